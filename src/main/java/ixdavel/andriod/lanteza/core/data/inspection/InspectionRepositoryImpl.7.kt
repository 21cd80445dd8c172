package ixdavel.andriod.lanteza.core.data.inspection

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import dalsaLor.ScanOverlay
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.toInspectionDetails
import ixdavel.andriod.lanteza.core.data.inspection.model.toRenviToEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase

class InspectionRepositoryImpl(
    private val context: Context,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val inspectionDAO: InspectionDAO,
    private val showDueReminderUseCase: ShowDueReminderUseCase
) : InspectionRepository {

    override fun editRenviTo(
        renviToItem: RenviToItem,
        signatureState: ScanOverlay
    ): Flow<RepoEvent> = channelFlow {
        val org = getOrganisationUseCase.invoke()
        // The signature file name is set on this copy, so the caller's item is left unchanged.
        val item =
            renviToItem.copy()

        val imageBitmap = signatureState.renderOverlay()
        // With no rendered bitmap, the signature value carried over by the copy is kept.
        imageBitmap?.let {
            val file = File(
                LocalPathHelper.getReceiptLocalPath(
                    context,
                    ReceiptType.INSPECTION
                ) + renviToItem.renviToId + "/",
                "Signature.png"
            )
            // The file name is fixed per submission id, so a new signature overwrites the previous
            // one.
            file.parentFile?.takeIf { !it.exists() }?.mkdirs()

            val fos = FileOutputStream(file)

            imageBitmap.compress(
                Bitmap.CompressFormat.PNG, 100, fos
            )

            fos.flush()
            fos.close()
            item.signature = file.name
            // The bitmap cannot be drawn again after recycle, so this runs only after it has been
            // written.
            imageBitmap.recycle()
        }
        val renviToEntity =
            item.toRenviToEntity(org).apply { mAction = 1 shl 1 }

        val listInspectionDetailEntity =
            item.toInspectionDetails(org)

        val validateEvent =
            if (renviToEntity.odo == null || renviToEntity.odo == BigDecimal("-1.00")) {
                RepoSuccess()
            } else {
                validateOdoUseCase.invoke(
                    renviToEntity.vehId,
                    renviToEntity.odo!!,
                    renviToEntity.inspectionDate,
                    renviToEntity.inspectionId,
                    "INSPECTIONS"
                )
            }

        if (validateEvent.isSuccess()) {
            renviToEntity.syncStatus =
                SyncStatus.OdoValidatedNotSynced
            // Due reminders are checked only for a real reading, never for a null or -1.00 odo.
            if (renviToEntity.odo != null && renviToEntity.odo != BigDecimal(
                    "-1.00"
                )
            ) {
                showDueReminderUseCase.invoke(
                    renviToEntity.odo!!,
                    renviToEntity.inspectionDate,
                    renviToEntity.vehId
                )
                showOdoInspectionReminder(
                    renviToEntity.odo!!,
                    renviToEntity.inspectionDate,
                    renviToEntity.vehId
                )
            }

        } else if (validateEvent.isError()) {
            // The no-internet case is recognised by comparing message strings, so changing that
            // exception's message changes this branch.
            if ((validateEvent as RepoError).error == NoInternetException().message) {
                renviToEntity.syncStatus =
                    SyncStatus.OdoNotValidated
            }
        }
        Log.d("InspectionRepository", renviToEntity.toString())
        Log.d("InspectionRepository", listInspectionDetailEntity.toString())

        // Without internet the edit is still saved locally and queued for sync
        if (validateEvent.isSuccess() or (validateEvent.isError() && (validateEvent as RepoError).error == NoInternetException().message)) {
            // The submission and its detail rows are both written and queued under the same
            // inspectionId.
            inspectionDAO.updateRenviTo(renviToEntity)
            inspectionDAO.updateAllSubmissionDetails(listInspectionDetailEntity)
            enqueueToSyncQueueUseCase.invoke(
                "INSPECTIONS",
                SyncOperation.EDIT,
                renviToEntity.inspectionId
            )
            enqueueToSyncQueueUseCase.invoke(
                "INSPECTION_DETAILS",
                SyncOperation.EDIT,
                renviToEntity.inspectionId
            )
            send(RepoSuccess(context.getString(R.string.updated_sccessfully)))
        } else {
            send(validateEvent)
        }

        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    override fun editInspectionTask(
        inspectionTaskEntity: InspectionTaskEntity
    ): Flow<RepoEvent> = channelFlow {
        // This flow has no flowOn, so the DAO and queue calls run on the collector's context.
        send(RepoLoading)
        val event = validateInspectionTask(inspectionTaskEntity)

        // Any event that is not an error counts as passing validation.
        if (!event.isError()) {
            val updated = inspectionTaskEntity.copy()
            // The task name is stored trimmed.
            updated.taskName = updated.taskName.trim()
            updated.syncStatus = SyncStatus.OdoValidatedNotSynced
            inspectionDAO.updateInspectionTask(updated)
            enqueueToSyncQueueUseCase.invoke(
                "INSPECTION_TASKS",
                SyncOperation.EDIT,
                updated.taskId
            )
            send(RepoSuccess(context.getString(R.string.task_edit_sccessfully)))
        } else {
            send(event)
        }

        delay(100)
        close()
    }

    override suspend fun getBaseUrl(): Flow<String> =
        getRootImageURLUseCase.invoke().map { it ?: "" }
}
