/*
 * Keeps operator daily timesheet records in a local store and queues each add or delete as an
 * OPERATOR_DAILY_TIMESHEET sync entry keyed by dtsId. A later sync pass calls sendToServer, which
 * reads the row back by that id, posts or deletes it on the server and, on success, queues the
 * entry image for file transfer. addRecord and deleteRecord return flows that emit RepoLoading,
 * then RepoError or RepoSuccess, then close. showTimeSheetPrompt decides whether to remind the
 * user and keeps its throttle in the in-memory field lastPrompted.
 */
package ixdavel.andriod.lanteza.core.data.dailyTimeSheet

import android.content.Context
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.request.toDTSRequest
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.domain.billing.model.toPaymentItem
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetCurrentActiveVehicleUseCase

/**
 * Holds no record state of its own apart from lastPrompted; all timesheet data lives in dtsDAO.
 */
class DailyTimeSheetRepositoryImpl(
    private val context: Context,
    private val errorLoggerHelper: ErrorLoggerHelper,
    private val firebaseAuth: FirebaseAuth,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val syncServiceV2: SyncServiceV2,
    private val fileQueueRepository: FileQueueRepository,
    private val getUserUseCase: GetUserUseCase,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getCurrentActiveVehicleUseCase: GetCurrentActiveVehicleUseCase,
    private val dtsDAO: DTSDAO,
    private val paymentDAO: PaymentDAO
) : DailyTimeSheetRepository {

    /**
     * When isModified is false nothing is stored or queued, yet the flow still emits RepoSuccess.
     */
    override suspend fun addRecord(dtsEntity: DTSEntity, isModified: Boolean): Flow<Any> {
        return channelFlow {
            send(RepoLoading)

            if (isModified) {
                // An empty entryImg rejects the record before any local write or queue entry is
                // made.
                if (dtsEntity.entryImg.isEmpty()) {
                    send(RepoError(context.getString(R.string.image_empty)))
                    delay(100)
                    close()
                    return@channelFlow
                }

                // A missing id falls back to the image file name, so the row and its queue entry
                // always share a non-empty key that sendToServer can look up.
                if (dtsEntity.dtsId.isEmpty()) {
                    dtsEntity.dtsId = dtsEntity.entryImg
                }
                dtsDAO.insertTimeSheet(dtsEntity)
                enqueueToSyncQueueUseCase.invoke(
                    "OPERATOR_DAILY_TIMESHEET", SyncOperation.ADD,
                    dtsEntity.dtsId
                )
            }

            send(RepoSuccess(context.getString(R.string.added_successfully)))
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike addRecord, this has no image or id check and always reports success once the write
     * and enqueue return.
     */
    override suspend fun deleteRecord(dtsEntity: DTSEntity): Flow<Any> {
        return channelFlow {
            send(RepoLoading)

            // The row is kept with mAction 3 rather than removed, because sendToServer reads it
            // back by id when the queued DELETE is sent.
            val dtsEntityLocal = dtsEntity.copy(mAction = 3)
            dtsDAO.insertTimeSheet(dtsEntityLocal)
            enqueueToSyncQueueUseCase.invoke(
                "OPERATOR_DAILY_TIMESHEET",
                SyncOperation.DELETE, dtsEntity.dtsId
            )
            send(RepoSuccess(context.getString(R.string.deleted_successfully)))
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Maps each URL the root flow emits; a root R with userId 7 yields "R/user_7/daily_sheet/".
     */
    override suspend fun getBaseUrl(): Flow<String> {
        // If no user is found, the folder segment becomes "user_null". (The current-user lookup
        // throws when USERS holds no current user, e.g. right after a sign-in before the pull stores it.)
        return getRootImageURLUseCase.invoke().map { url ->
            val user = runCatching { getUserUseCase.invoke() }.getOrNull()
            "$url/user_${user?.userId}/daily_sheet/"
        }
    }

    /**
     * Runs the DAO query on the IO dispatcher and returns null when no matching sheet exists.
     */
    override suspend fun getTodayTimeSheet(vehId: String): DTSEntity? = coroutineScope {
        withContext(Dispatchers.IO) {
            dtsDAO.getTodayTimeSheet(vehId)
        }
    }

    /**
     * Starts from a plain RecordSyncError with no action, and only a server success, a 403 or a
     * missing connection replace it.
     */
    override suspend fun sendToServer(
        token: String,
        timeSheetId: String,
        operation: SyncOperation
    ): SyncResult {
        var syncResult: SyncResult = RecordSyncError()
        val user = getUserUseCase.invoke()

        // The row must still exist for this id, since deleteRecord keeps it with mAction 3; a
        // missing row throws NullPointerException out of this method.
        val dailyTimeSheet = dtsDAO.getTodayTimeSheetById(timeSheetId)!!
        var request = dailyTimeSheet.toDTSRequest()
        request.email = firebaseAuth.currentUser?.email
        // Every operation other than DELETE, ADD included, sends the full converted record; DELETE
        // sends only the type, the email and the id.
        val result = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendDTSToServer(token, request)
        } else {
            syncServiceV2.deleteRecordFromServer(
                token, DeleteRequest(
                    "OPERATOR_DAILY_TIMESHEET", firebaseAuth.currentUser?.email,
                    dailyTimeSheet.dtsId
                )
            )
        }
        result.onSuccess {
            syncResult = SyncSuccess
            // The image is queued with isAdd false for a DELETE and true otherwise, under the same
            // user folder that getBaseUrl builds.
            if (dailyTimeSheet.entryImg.isNotEmpty()) {
                val file = FileQueueEntity(
                    s3Folder = "user_${user?.userId}/daily_sheet",
                    filePath = LocalPathHelper.getReceiptLocalPath(
                        context,
                        ReceiptType.DAILY_TIME_SHEET
                    ),
                    fileName = dailyTimeSheet.entryImg,
                    isAdd = operation != SyncOperation.DELETE
                )
                fileQueueRepository.enqueueFile(file)
            }
        }.onError { code, message ->
            Log.d("SYNC_WORKER_ERROR", "$code : $message")
            errorLoggerHelper.handleError(result)
            // Only 403 is marked for retry; any other error code returns the plain
            // RecordSyncError.
            if (code == 403) {
                syncResult = RecordSyncError(SyncAction.RETRY)
            }
        }.onException {
            Log.d("SYNC_WORKER_ERROR", "${it.message}")
            errorLoggerHelper.handleError(result)
            // Only a lost connection is marked for retry; other exceptions return the plain
            // RecordSyncError.
            if (it is NoInternetException) {
                syncResult = RecordSyncError(SyncAction.RETRY)
            }
        }

        return syncResult
    }

    /**
     * Last time, in epoch milliseconds, that a prompt was shown. It is per instance and not
     * persisted, and it starts at 0, so the first check passes.
     */
    private var lastPrompted = 0L

    override suspend fun showTimeSheetPrompt(): Boolean {
        val user = getUserUseCase.invoke()
        // Users with roleId 1 or 2 are never prompted.
        if (user?.roleId == 1 || user?.roleId == 2) return false

        // Without a stored payment record there is no prompt.
        val payment = paymentDAO.getPayment()?.toPaymentItem() ?: return false
        val organisation = getOrganisationUseCase.invoke()
        // A null organisation passes this check, because null is not 0, but it then returns false
        // where dailyTimesheetReminderTime is read.
        if (organisation?.dailyTimesheetRequired == 0) return false

        // Skip if no vehicle is currently active
        val activeVehicle = getCurrentActiveVehicleUseCase.invoke() ?: return false

        // Throttles to one prompt per hour, since 1000 * 60 * 60 = 3,600,000 ms.
        if (System.currentTimeMillis() - lastPrompted < 1000 * 60 * 60) return false

        val now = Calendar.getInstance()
        // Skip if dailyTimesheetReminderTime is not set for the organisation
        val reminderTimeString = organisation?.dailyTimesheetReminderTime ?: return false
        // Only the hour part is used, so "17:30" gives 17 and prompting can start at 17:00. A
        // non-numeric hour throws NumberFormatException.
        val hour = reminderTimeString.split(":")[0].toInt()
        val noTimeSheet = dtsDAO.getTodayTimeSheet() == null

        // All three conditions must hold. lastPrompted is updated only when true is returned, so a
        // false result does not restart the hour.
        return if (noTimeSheet && payment.status == "paid" && now.get(Calendar.HOUR_OF_DAY) >= hour) {
            lastPrompted = System.currentTimeMillis()
            true
        } else {
            false
        }
    }
}
