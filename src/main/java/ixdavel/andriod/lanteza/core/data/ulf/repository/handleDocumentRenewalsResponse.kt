package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.documentRenewal.model.DocumentRenewalEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

private suspend fun handleDocumentRenewalsResponse(
    response: ULFResponse<DocumentRenewalEntity>,
    recordsSize: Ref.IntRef,
    repository: CommonULFRepositoryImpl,
    lastSyncTime: SyncTimeEntity
) {
    // recordsSize is owned by the caller, so this count adds up across calls.
    recordsSize.element += response.data.size
    repository.documentRenewalsDAO.insertAll(response.data)
    if (response.data.isNotEmpty()) {
        // Whole seconds, e.g. 1700000000123 ms becomes 1700000000; an empty batch leaves the sync
        // time unchanged.
        lastSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
        repository.syncDAO.updateTime(lastSyncTime)
    }
    Log.d("ULF_COUNT_DOC_RENEWAL", recordsSize.element.toString())
}
