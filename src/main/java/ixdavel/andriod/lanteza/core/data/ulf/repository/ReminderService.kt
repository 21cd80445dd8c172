/*
 * Suspend extension that fetches reminder-service data through commonULFRepository, passing the
 * receiver's token.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

suspend fun DateULFRepositoryImpl.reminderService() = commonULFRepository.fetchReminderService(token)
