package ixdavel.andriod.lanteza.core.data.sync.model

/**
 * Change that a SYNC_QUEUE row asks the server to make. Stored by entry name through
 * StringToSyncOperationConverter. NOTHING is the default of an enqueue call that names no change.
 */
enum class SyncOperation {
    ADD,
    EDIT,
    DELETE,
    NOTHING
}
