package ixdavel.andriod.lanteza.core.data.sync.model

/**
 * Sync state of a locally stored record. StringToSyncStatusConverter stores the entry name, so
 * renaming an entry breaks existing rows. OdoValidated is the settled state: the odometer reading
 * was checked and the record is in step with the server.
 */
enum class SyncStatus {
    OdoValidated,
    OdoValidatedNotSynced,
    OdoNotValidated,
    OdoValidationFailed,
    SyncFailed,
    SyncFailedDuplicateRecord,
    Synced,
    SyncFailedServerError,
    SyncFailedException,
    DeleteFailed
}
