package ixdavel.andriod.lanteza.core.data.inspection

import android.content.Context
import android.util.Log
import format.parseScaledDefaultScale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase
import java.io.File
import java.util.Calendar

class InspectionRepositoryImpl(
    private val context: Context,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getMaxOdoFromDBUseCase: GetMaxOdoFromDBUseCase,
    private val issueDAO: IssueDAO,
    private val inspectionDAO: InspectionDAO,
) : InspectionRepository {
    override fun addInspectionTask(inspectionTaskEntity: InspectionTaskEntity): Flow<RepoEvent> =
        channelFlow {
            send(RepoLoading)
            // check if the record is valid
            val validationResult = validateInspectionTask(inspectionTaskEntity)
            // On a validation error nothing is stored or queued; the error is emitted and the flow
            // closes.
            if (validationResult.isError()) {
                send(validationResult)
            } else {

                // The changes go onto a copy, so the caller's entity keeps its fields, and any
                // taskId it carried is replaced.
                val newTask = inspectionTaskEntity.copy().apply {
                    taskId = generatePrimaryKeyUseCase.fromUserId()
                    taskName = taskName.trim()
                    orgId = getOrganisationUseCase.invoke().orgId
                    syncStatus = SyncStatus.OdoValidatedNotSynced
                }
                // The row is written before its id is queued for sync.
                inspectionDAO.insertInspectionTask(newTask)
                enqueueToSyncQueueUseCase.invoke(
                    "INSPECTION_TASKS",
                    SyncOperation.ADD,
                    newTask.taskId
                )
                send(RepoSuccess(successMessage = context.getString(R.string.inspection_task_added_successfully)))
            }
            delay(100)
            close()
        }

    override suspend fun createIssuesFromInspection(
        renviToId: String,
        operation: SyncOperation
    ) {
        val renviToWithDetailsAndTask =
            inspectionDAO.getRenviTo(renviToId)
        val inspectionDetailsWithFail = renviToWithDetailsAndTask
            .inspectionDetails.filter {
                // Only details with pass equal to 0 count as failures. Any other value creates no
                // issue.
                it.inspectionDetail.pass == 0
            }

        val odometerDetail = renviToWithDetailsAndTask.inspectionDetails.find {
            // The first detail whose taskId contains "odometer" is used as the reading.
            it.inspectionDetail.taskId.contains("odometer")
        }

        val odometerValue = odometerDetail?.inspectionDetail?.value
        val odo = odometerValue?.let { parseScaledDefaultScale(it) }
            // If the odometer was skipped (or its value could not be parsed),
            // we fetch explicitly from the DB!
            ?: getMaxOdoFromDBUseCase(renviToWithDetailsAndTask.entity.vehId).maxOdo
        val date = Calendar.getInstance()

        // Every failed detail is handled on its own, so one submission can raise several issues.
        inspectionDetailsWithFail.forEach { inspectionDetailWithTask ->

            // before creating an issue check if one exists for this vehicle and inspection task
            val issue = renviToWithDetailsAndTask.entity.vehId.let { vehId ->
                inspectionDetailWithTask.inspectionTask.taskName.let {
                    issueDAO.checkIfIssueExists(vehId, it)
                }
            }
            // An issue is only created when none exists for this vehicle and task name. A task
            // that fails again in a later submission adds no duplicate.
            if(issue == null) {
                val inspRefId = renviToWithDetailsAndTask.entity
                val issueEntity = IssueEntity(
                    // increasing by 1 ms so that every generated issue id is different
                    date.add(Calendar.MILLISECOND, 1).let {
                        inspRefId.vehId + "_" + date.timeInMillis
                    },
                    inspectionDetailWithTask.inspectionTask.taskName,
                    inspectionDetailWithTask.inspectionDetail.comments,
                    if (operation == SyncOperation.ADD) {
                        inspectionDetailWithTask.inspectionDetail.inspectionImage.filter { it != "-1000" }
                    } else emptyList(),
                    odo,
                    inspRefId.orgId,
                    inspRefId.inspectionBy,
                    inspRefId.inspectionDate,
                    0L,
                    0,
                    0,
                    renviToWithDetailsAndTask.dalvoVo.formId,
                    "",
                    inspRefId.vehId,
                    renviToId,
                    null,
                    null,
                    isFromInspection = 1
                )

                if (operation == SyncOperation.ADD) {
                    // Copy the issue images to the issue receipt folder
                    val sourcePath =
                        LocalPathHelper.getReceiptLocalPath(context = context, ReceiptType.INSPECTION) + renviToId +"/"
                    val destinationPath = LocalPathHelper.getReceiptLocalPath(context = context, ReceiptType.ISSUE)
                    // A failed copy stops the remaining images for this detail, but the issue
                    // below is still inserted.
                    try {
                        // This is the same filter used for the issue's image list, so the names
                        // stored on the issue match the files copied. Entries equal to "-1000" are
                        // never copied.
                        val filteredImages = inspectionDetailWithTask.inspectionDetail.inspectionImage.filter { it != "-1000" }
                        filteredImages.forEach {
                            val sourceFile = File(sourcePath, it)
                            val destinationFile = File(destinationPath, it)
                            // the filename remains the same when copied
                            sourceFile.copyTo(destinationFile, overwrite = true)
                        }
                    } catch (e: Exception) {
                        Log.d("IssueRepository", e.message ?: "Failed to copy image")
                    }
                }
                // The issue is inserted whether or not the images were copied.
                issueDAO.insert(issueEntity)

                // queue the new issue for sync
                enqueueToSyncQueueUseCase.invoke(
                    "ISSUES",
                    SyncOperation.ADD,
                    issueEntity.issueId
                )

            }
        }
    }
}
