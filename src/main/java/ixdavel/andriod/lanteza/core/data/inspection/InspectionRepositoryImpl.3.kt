package ixdavel.andriod.lanteza.core.data.inspection

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import dalsaLor.ScanOverlay
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import app.format.NextMillisHelper
import y6.e0_2

import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.util.Calendar

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.inspection.model.toInspectionDetails
import ixdavel.andriod.lanteza.core.data.inspection.model.toRenviToEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase

class InspectionRepositoryImpl(
    private val context: Context,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val inspectionDAO: InspectionDAO,
    private val showDueReminderUseCase: ShowDueReminderUseCase
) : InspectionRepository {

    override fun addRenviTo(
        renviToItem: RenviToItem,
        signatureState: ScanOverlay
    ) = channelFlow {
        val organisation = getOrganisationUseCase()
        // The fields set below are set on this copy, while the caller's original
        // renviToId still names the signature folder both here and in the later
        // rename.
        val renviToData: RenviToItem = renviToItem.copy()
        val inspectionSignatureBitmap = signatureState.renderOverlay()
        if (inspectionSignatureBitmap != null) {
            // The signature folder is keyed by the incoming submission ID, because a new ID is
            // only generated further down.
            val path =
                LocalPathHelper.getReceiptLocalPath(context, ReceiptType.INSPECTION) + renviToItem.renviToId + "/"
            val signFile = File(
                path,
                "Signature.png"
            )
            // Create the folder the first time a signature is saved for this submission.
            if (signFile.parentFile?.exists() == false) signFile.parentFile?.mkdirs()
            val fos = FileOutputStream(signFile)

            // PNG is lossless, so the quality value of 100 does not change the output.
            inspectionSignatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()

            // Only the file name is stored, and its folder is found again from the inspection ID.
            renviToData.signature = signFile.name
            inspectionSignatureBitmap.recycle()
        }

        renviToData.renviToId =
            generatePrimaryKeyUseCase.fromVehicleId(renviToData.vehId)
        val date = Calendar.getInstance()
        // Each task's detailId is the vehicle ID joined to a millisecond value from one shared
        // Calendar, for example "V12_<millis>".
        renviToData.inspectionTasks.forEach {
            it.detailId = "${renviToData.vehId}_${NextMillisHelper.plusOneMillis(date)}"
        }
        val renviToEntity = renviToData.toRenviToEntity(organisation)
        renviToEntity.mAction = 1
        val renviToDetails = renviToData.toInspectionDetails(organisation)
        // An odometer of null or -1.00 means no reading was entered, so there is nothing to validate
        val result: RepoEvent =
            if (renviToEntity.odo == null || renviToEntity.odo == BigDecimal("-1.00")) {
                RepoSuccess()
            } else {
                validateOdoUseCase(
                    renviToEntity.vehId,
                    renviToEntity.odo!!,
                    renviToEntity.inspectionDate
                )
            }

        when {
            // Success here also covers a skipped check, so reminders run only when a real odometer
            // reading exists.
            result.isSuccess -> {// VALID ODO
                renviToEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                if (renviToEntity.odo != null && renviToEntity.odo != BigDecimal("-1.00")) {
                    //CHECK AND SHOW DUE REMINDER(ODOMETER) BASED ON ODOMETER
                    showDueReminderUseCase(
                        renviToEntity.odo!!,
                        renviToEntity.inspectionDate,
                        renviToEntity.vehId
                    )
                    //SHOW INSPECTION REMINDER
                    showOdoInspectionReminder(
                        renviToEntity.odo!!,
                        renviToEntity.inspectionDate,
                        renviToEntity.vehId
                    )
                }
            }

            // A no-internet failure still saves the record, marked OdoNotValidated, so it can be
            // validated later. Any other error leaves syncStatus unchanged.
            result.isError -> {
                if ((result as RepoError).error == NoInternetException().message) {
                    renviToEntity.syncStatus = SyncStatus.OdoNotValidated
                }
            }
        }
        Log.d("InspectionRepository", renviToEntity.toString())
        Log.d("InspectionRepository", renviToDetails.toString())

        // Other errors are passed to the collector and nothing is written. Success or no-internet
        // goes on to save.
        if (!result.isSuccess && !(result.isError && (result as RepoError).error == NoInternetException().message)) {
            send(result)
        } else {
            val dir1 =
                File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.INSPECTION) + renviToItem.renviToId)
            val dir2 =
                File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.INSPECTION) + renviToEntity.inspectionId)
            // The signature folder moves from the original submission ID to the entity's
            // inspectionId. The rename is tried again if the source still exists.
            dir1.renameTo(dir2)
            if (dir1.exists()) {
                dir1.renameTo(dir2)
            }
            // The header row is written before its details, and both sync entries use the same
            // inspectionId.
            inspectionDAO.insertRenviTo(renviToEntity)
            inspectionDAO.insertAllSubmissionDetails(renviToDetails)
            enqueueToSyncQueueUseCase(
                "INSPECTIONS",
                SyncOperation.ADD,
                renviToEntity.inspectionId
            )
            enqueueToSyncQueueUseCase(
                "INSPECTION_DETAILS",
                SyncOperation.ADD,
                renviToEntity.inspectionId
            )

            val successMsg = context.getString(R.string.inspection_added)
            send((RepoSuccess(successMsg)))
        }

        // Every path sends exactly one event before the channel closes and the flow ends.
        delay(100)
        close()
    }.flowOn(e0_2.b())

}
