/*
 * Follow-up choices that a RecordSyncError hands to the onRecordSyncFail callback.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

enum class SyncAction {
    NOTHING, RETRY, INVALIDATE, SHOW_DIALOG, SHOW_SNACK
}
