/*
 * Sync failure with a required message; showDialog defaults to false and is passed on by
 * onSyncFail.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data class SyncError(val message: String, val showDialog: Boolean = false) : SyncResult
