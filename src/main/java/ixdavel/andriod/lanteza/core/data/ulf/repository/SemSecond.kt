/*
 * Suspend extension that delegates to fetchSEM with no arguments, exactly as semFirst does.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

suspend fun DateULFRepositoryImpl.semSecond() = fetchSEM()
