/*
 * Finishes syncing one inspection submission once the server has replied: on success it creates
 * issues from the inspection and queues every photo of each detail for file transfer, returning
 * SyncSuccess; otherwise it reports the API result to the error logger and returns
 * RecordSyncError.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

suspend fun InspectionRepositoryImpl.sendInspectionDetailsToServer(
    inspectionSubmissionId: String,
    operation: SyncOperation,
    inspectionSubmissionRecord: InspectionSubmissionVehicleOrganisationRef,
    apiRes: ApiResult<List<SyncResponse>>,
    response: List<SyncResponse>
): SyncResult {
  try {
      // Only the first response entry is checked; an empty list throws IndexOutOfBoundsException,
      // which the catch turns into a logged RecordSyncError.
      if (response[0].value.success == 1) {
          createIssuesFromInspection(inspectionSubmissionId, operation)

        // Enqueue inspection photos for upload, or for deletion when the operation is DELETE
        inspectionSubmissionRecord.inspectionDetails.forEach { inspDetailWithItem ->
            inspDetailWithItem.inspectionDetail.inspectionImage.forEach { todo ->

                fileQueueRepository.enqueueFile(
                    fileQueueEntity = FileQueueEntity(
                        s3Folder = "inspections/$inspectionSubmissionId",
                        filePath = "${LocalPathHelper.getReceiptLocalPath(context, ReceiptType.INSPECTION)}$inspectionSubmissionId/",
                        fileName = todo,
                        isAdd = operation != SyncOperation.DELETE
                    )
                )
            }
        }

        return SyncSuccess
    } else {
        errorLoggerHelper.handleError(apiRes)
    }
} catch (e: Exception) {
    Log.d("SYNC_WORKER_ERROR", e.message.toString())
    errorLoggerHelper.handleError(apiRes)
}

// Reached after a non-success reply or any caught exception, including ones from issue creation or
// enqueueing.
return RecordSyncError()

}
