/*
 * Sync failure carrying a follow-up action, NOTHING by default, and an optional message.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data class RecordSyncError(
    val action: SyncAction = SyncAction.NOTHING,
    val message: String? = null
) : SyncResult
