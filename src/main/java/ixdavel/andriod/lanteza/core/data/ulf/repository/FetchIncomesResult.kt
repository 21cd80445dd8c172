/*
 * Fetches income through commonULFRepository with this repository's token, the same call
 * fetchIncomeResult makes.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

internal suspend fun DateULFRepositoryImpl.fetchIncomesResult() =
    commonULFRepository.fetchIncome(token = token)
