package ixdavel.andriod.lanteza.core.domain.ulf.model

/**
 * The server took the reminder sync and reports the reminders as deleted. Not an error, so the sync
 * worker dequeues the item.
 */
class SyncedRemindersDeletedSuccessfully : SyncResult
