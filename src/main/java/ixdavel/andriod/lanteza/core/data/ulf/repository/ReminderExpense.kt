/*
 * Suspend extension that fetches reminder-expense data through commonULFRepository, passing the
 * receiver's token.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

suspend fun DateULFRepositoryImpl.reminderExpense() = commonULFRepository.fetchReminderExpense(token)
