/*
 * Records the outcome of one expense sync call in two places: the local database and a
 * Ref.ObjectRef that the caller owns, which the caller reads after this returns. Each status write
 * goes through a copy of finalRecord.entity, so the passed record itself is never changed. An
 * exception anywhere in the success path falls through to the same SyncFailed handling as a
 * rejected response.
 */
package ixdavel.andriod.lanteza.core.data.expense

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

/**
 * Applies the expense sync response: on success == 1 marks the record OdoValidated and enqueues
 * its receipt files, otherwise marks it SyncFailed and reports the error.
 */
internal suspend fun ExpenseRepositoryImpl.applyExpenseSyncResponse(
    apiResponse: List<SyncResponse>,
    operation: SyncOperation,
    finalRecord: ExpenseVehicleOrganisationRef,
    syncResult: Ref.ObjectRef<SyncResult>,
    result: ApiResult<List<SyncResponse>>
) {
    try {
        // Only the first response entry is checked. An empty list throws
        // IndexOutOfBoundsException, which the catch below turns into SyncFailed.
        if (apiResponse[0].value.success == 1) {
            expenseDAO.update(finalRecord.entity.copy(syncStatus = SyncStatus.OdoValidated))
            // Each receipt name gets its own queue entry under the same local receipt path and the
            // "expenses" folder; isAdd is false only when the operation is DELETE.
            finalRecord.entity.receiptImgName.forEach { receiptImgName ->
                fileQueueRepository.enqueueFile(
                    FileQueueEntity(
                        s3Folder = "expenses",
                        filePath = LocalPathHelper.getReceiptLocalPath(
                            context = context,
                            receiptType = ReceiptType.EXPENSE
                        ),
                        fileName = receiptImgName,
                        isAdd = operation != SyncOperation.DELETE
                    )
                )
            }
            syncResult.element = SyncSuccess
        } else {
            expenseDAO.update(finalRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
            errorLoggerHelper.handleError(result)
            syncResult.element = RecordSyncError()
        }
    } catch (e: Exception) {
        // Also reached if the DAO update or an enqueue call above throws, so a record can end up
        // SyncFailed after some of its files were already queued.
        expenseDAO.update(finalRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        errorLoggerHelper.handleError(result)
        syncResult.element = RecordSyncError()
    }
}
