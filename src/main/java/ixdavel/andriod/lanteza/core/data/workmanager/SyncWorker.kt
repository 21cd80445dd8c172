/*
 * Drains a local sync queue to the server as a WorkManager coroutine worker. doWork fetches a
 * fresh auth token, then takes the head item of SyncQueueRepository over and over, picks a
 * SendRecordToServerUseCase call from the item's table name, keeps any non-null result, and
 * dequeues the item. Progress goes out through setProgress under SYNC_PROGRESS: syncing at the
 * start, then synced or sync error with dialog and snack flags and messages at the end.
 * getForegroundInfo builds the notification under id 2003, and stopForeground cancels that same id
 * once the queue is drained.
 */
package ixdavel.andriod.lanteza.core.data.workmanager

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import kotlinx.coroutines.delay

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenError
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.SendRecordToServerUseCase

/**
 * The constructor takes three use-case and repository arguments besides Context and
 * WorkerParameters, so WorkManager's default reflection factory cannot build it; a WorkerFactory
 * that supplies these arguments is required.
 */
class SyncWorker(
    private val context: Context,
    private val params: WorkerParameters,
    private val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    private val syncQueueRepository: SyncQueueRepository,
    private val sendRecordToServerUseCase: SendRecordToServerUseCase
) : CoroutineWorker(context, params) {

    /**
     * Cancels notification 2003, the id that getForegroundInfo uses. If either id changes without
     * the other, the sync notification is left on screen.
     */
    private fun stopForeground() {

        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(2003)
    }

    override suspend fun doWork(): Result {

        // runAttemptCount starts at 0 and rises by one on each retry. Runs 0, 1, 2 and 3 go ahead,
        // and from the fifth run (count 4) the work fails at once. Only the RETRY path below
        // raises the count.
        if(runAttemptCount > 3){
            return Result.failure()
        }

        // Holds every non-null response, successes included, for the error summary at the end.
        val syncErrorList = mutableListOf<SyncResult>()

        // forceRefresh always fetches a fresh token. A token error ends the run as a failure, not a
        // retry, and leaves the queue untouched.
        val tokenStatus = fetchAuthTokenUseCase.invoke(forceRefresh = true)
        if (tokenStatus is TokenError) {
            return Result.failure()
        }

        // Reports WORKER_SYNCING before the queue is touched, so observers see the start even if
        // the queue is empty.
        setProgress(workDataOf(SYNC_PROGRESS to WORKER_SYNCING))

        // Pauses 1.5 seconds after the syncing state is published and before the first queue read.
        delay(1500)

        // Queue items are only sent with a successfully fetched token
        if (tokenStatus is TokenSuccess) {
            val token = tokenStatus.token

            // Each pass handles the head item and removes it only after its send call returns. An
            // item whose send asks for a retry is therefore still at the head when the next run
            // starts.
            while (!syncQueueRepository.isQueueEmpty()) {
                // The !! relies on a non-empty queue always yielding a first item. A null here
                // throws and ends the run with an exception.
                val item = syncQueueRepository.getFirstItem()!!

                // The first matching table name wins. An unknown table name gives null, which is
                // not recorded, but the item is still dequeued and so is dropped.
                val response = when {
                    // This table name is read from a string resource, while the others are
                    // literals.
                    item.tableName == context.getString(R.string.notification_table_name) -> {
                        sendRecordToServerUseCase.sendNotification(
                            token,
                            item.id1,
                            item.id2,
                            item.id3
                        )
                    }

                    item.tableName == "ORGANISATION" -> {
                        sendRecordToServerUseCase.sendOrganisation(
                            token = token
                        )
                    }

                    item.tableName == "OPERATOR_DAILY_TIMESHEET" -> {
                        sendRecordToServerUseCase.sendTimeSheet(
                            token = token,
                            timeSheetId = item.id1,
                            operation = item.operation
                        )
                    }

                    item.tableName == "SUBSCRIBE" -> {
                        sendRecordToServerUseCase.sendSubscription(
                            token = token,
                            purchaseToken = item.id1
                        )
                    }

                    item.tableName == "MAKE_ORG_TRIAL" -> {
                        sendRecordToServerUseCase.sendOrgTrial(
                            token = token,
                            vehIds = item.id1
                        )
                    }

                    item.tableName == "OPERATOR_VEHICLE" -> {
                        // For this table id2 is a mode marker. With "operator_vehicle_update", id1
                        // is sent as a user id; any other id2 sends id1 as a vehicle id.
                        if (item.id2 == "operator_vehicle_update") {
                            sendRecordToServerUseCase.sendOpVehicle(
                                token = token,
                                userId = item.id1,
                                vehId = null
                            )
                        } else {
                            sendRecordToServerUseCase.sendOpVehicle(
                                token = token,
                                userId = null,
                                vehId = item.id1
                            )
                        }
                    }

                    item.tableName == "USERS" -> {
                        sendRecordToServerUseCase.sendUser(token = token, userId = item.id1, operation = item.operation)
                    }

                    item.tableName == "VEHICLE" -> {
                        sendRecordToServerUseCase.sendVehicle(token = token, vehId = item.id1, operation = item.operation)
                    }

                    item.tableName == "FILLUPS" -> {
                        sendRecordToServerUseCase.sendFillUp(token = token, fillUpId = item.id1, operation = item.operation)
                    }

                    item.tableName == "SERVICE_TASKS" -> {
                        // When id1 is MULTIPLE_SYNC, id2 holds the batched entities and goes out
                        // in one call; otherwise id1 is a single task id.
                        if (item.id1 == MULTIPLE_SYNC) {
                            sendRecordToServerUseCase.sendMultipleServiceTask(
                                token = token,
                                serviceTaskEntities = item.id2
                            )
                        } else {
                            sendRecordToServerUseCase.sendServiceTask(
                                token = token, serviceTaskId = item.id1, operation = item.operation
                            )
                        }
                    }

                    item.tableName == "SERVICE_TASK_DETAILS" -> {
                        // id1 names the parent table and id2 its record id. For example, id1
                        // "SERVICES" sends serviceId = id2 and workOrderId = null. Any other id1
                        // sends both as null.
                        sendRecordToServerUseCase.sendServiceTaskDetail(
                            token = token,
                            serviceId = if(item.id1 == "SERVICES") item.id2 else null,
                            workOrderId = if(item.id1 == "WORK_ORDERS") item.id2 else null
                        )
                    }

                    item.tableName == "SERVICES" -> {
                        sendRecordToServerUseCase.sendService(
                            token = token, serviceId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "EXPENSE_TASKS" -> {
                        sendRecordToServerUseCase.sendExpenseTask(
                            token = token, expenseTaskId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "EXPENSES" -> {
                        sendRecordToServerUseCase.sendExpense(
                            token = token, expenseId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "STARTING_ENDING_MILEAGE" -> {
                        sendRecordToServerUseCase.sendSEM(
                            token = token, semId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "TRIPS" -> {
                        sendRecordToServerUseCase.sendTrip(
                            token = token, tripId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "INCOME" -> {
                        sendRecordToServerUseCase.sendIncome(
                            token = token, incomeId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "REMINDERS" -> {
                        // Same batching rule as SERVICE_TASKS: MULTIPLE_SYNC in id1 means id2
                        // carries the reminder batch.
                        if (item.id1 == MULTIPLE_SYNC) {
                            sendRecordToServerUseCase.sendMultipleReminder(
                                token = token,
                                reminderEntities = item.id2
                            )
                        } else {
                            sendRecordToServerUseCase.sendReminder(
                                token = token, reminderId = item.id1, operation = item.operation
                            )
                        }
                    }

                    item.tableName == "INSPECTION_TASKS" -> {
                        sendRecordToServerUseCase.sendInspectionTask(
                            token = token, taskId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "INSPECTION_FORMS" -> {
                        sendRecordToServerUseCase.sendInspectionForm(
                            token = token, formId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "INSPECTION_SCHEDULE" -> {
                        sendRecordToServerUseCase.sendInspectionSchedule(
                            token = token, inspectionScheduleId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "INSPECTIONS" -> {
                        sendRecordToServerUseCase.sendInspectionSubmission(
                            token = token, inspectionSubmissionId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "INSPECTION_DETAILS" -> {
                        sendRecordToServerUseCase.sendInspectionDetails(
                            token = token, inspectionSubmissionId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "ISSUES" -> {
                        sendRecordToServerUseCase.sendIssue(
                            token = token, issueId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "WORK_ORDERS" -> {
                        sendRecordToServerUseCase.sendWorkOrder(
                            token = token, workOrderId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "WO_PAUSE" -> {
                        sendRecordToServerUseCase.sendWorkOrderPause(
                            token = token, woPauseId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "PARTS" -> {
                        sendRecordToServerUseCase.sendPart(
                            token = token, partId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "PARTS_BATCHES" -> {
                        sendRecordToServerUseCase.sendPartBatch(
                            token = token, partsBatchId = item.id1, operation = item.operation
                        )
                    }

                    item.tableName == "BATCH_TRANSACTIONS" -> {
                        // Unlike most branches, no operation is passed, only the transaction id.
                        sendRecordToServerUseCase.sendPartBatchTransaction(
                            token = token, transactionId = item.id1
                        )
                    }

                    item.tableName == "PARTS_CONSUMED_DETAILS" -> {
                        // Here id1 is the parent table name and id2 the parent record id, not a
                        // record id of this table.
                        sendRecordToServerUseCase.sendPartConsumed(
                            token = token, parentTableName = item.id1, parentRecordId = item.id2
                        )
                    }

                    item.tableName == "PARTS_CATEGORY" -> {
                        sendRecordToServerUseCase.sendPartsCategory(
                            token = token, partsCategoryId = item.id1, operation = item.operation
                        )
                    }

                    else -> {
                        null
                    }
                }


                // A RecordSyncError with RETRY ends the run as a retry before dequeue. The item
                // stays queued, and any errors gathered so far are never published. Every other
                // non-null response is kept, and the item is removed.
                if(response!=null) {
                    if(response is RecordSyncError) {
                        if(response.action == SyncAction.RETRY)
                            return Result.retry()
                    }

                    syncErrorList.add(response)
                }
                // Dequeue comes last, so an item leaves the queue only after its send call has
                // returned.
                syncQueueRepository.dequeue(item)
            }
        }

        Log.d("SYNC_WORKER", "ENDED ${System.currentTimeMillis()}")

        // The notification is cancelled before the final progress is set, even though the worker
        // is still running.
        stopForeground()

        // syncErrorList holds every non-null response, so only RecordSyncError entries count as
        // errors here. The show flags need a non-empty message. The snack message is the first
        // SHOW_SNACK error with a non-empty message, and the dialog message is the first
        // SHOW_DIALOG error with a non-empty message.
        if(syncErrorList.any {it is RecordSyncError}){
         // Example: the errors are SHOW_SNACK "a", SHOW_DIALOG with a null message, and SHOW_SNACK
         // "b". The result is SYNC_PROGRESS 2, dialog flag false, dialog message null, snack flag
         // true and snack message "a". Null messages are stored as null values in the Data.
         setProgress(workDataOf(
             SYNC_PROGRESS to WORKER_SYNC_ERROR,
             FLAG_SHOW_DIALOG to syncErrorList.any { errorItem -> errorItem is RecordSyncError && errorItem.action == SyncAction.SHOW_DIALOG && !errorItem.message.isNullOrEmpty() },
             SYNC_ERROR_DIALOG_MESSAGE to syncErrorList.filterIsInstance<RecordSyncError>().firstOrNull { errorItem -> errorItem.action == SyncAction.SHOW_DIALOG && !errorItem.message.isNullOrEmpty() }?.message,
             FLAG_SHOW_SNACK to syncErrorList.any { errorItem -> errorItem is RecordSyncError && errorItem.action == SyncAction.SHOW_SNACK && !errorItem.message.isNullOrEmpty() },
             SYNC_ERROR_SNACK_MESSAGE to syncErrorList.filterIsInstance<RecordSyncError>().firstOrNull { errorItem -> errorItem.action == SyncAction.SHOW_SNACK && !errorItem.message.isNullOrEmpty()}?.message))
        }else {
            // Reached when no RecordSyncError was kept, including an empty queue or only successes
            // or non-error results.
            setProgress(workDataOf(SYNC_PROGRESS to WORKER_SYNCED))
        }

        // WorkManager exposes progress only while work is running. This 100 ms pause keeps the
        // final progress readable before success ends the work.
        delay(100)


        // Success is returned even when errors were reported, since errors travel only through
        // progress.
        return Result.success()
    }

    /**
     * WorkManager calls this when the worker must run as foreground or expedited work. The
     * notification is built on CHANNEL_ID with the same text for title and content.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {

        val notification = NotificationCompat.Builder(context,CHANNEL_ID)
            .setContentText("Auto Syncing")
            .setContentTitle("Auto Syncing")
            .setSmallIcon(R.drawable.sync)
            .setAutoCancel(true)
            .setOngoing(true)
            .build()

        // From API 34 the dataSync foreground service type is passed with id 2003. Below that,
        // both remaining branches build ForegroundInfo without a type.
        return when {
            Build.VERSION.SDK_INT>=Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                ForegroundInfo(2003, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            }
            Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q -> {
                ForegroundInfo(2003, notification)
            }
            else -> ForegroundInfo(2003, notification)
        }
    }

    /**
     * WORKER_SYNCING, WORKER_SYNCED and WORKER_SYNC_ERROR are the values written under
     * SYNC_PROGRESS. The flag and message strings are the Data keys of the error summary, and
     * MULTIPLE_SYNC is the id1 marker for batched items. Observers reading progress must use these
     * same keys.
     */
    companion object{
        const val WORKER_SYNCING = 0
        const val WORKER_SYNCED = 1
        const val WORKER_SYNC_ERROR = 2
        const val FLAG_SHOW_DIALOG = "SHOW_DIALOG"
        const val SYNC_ERROR_DIALOG_MESSAGE = "SYNC_ERROR_DIALOG_MESSAGE"
        const val FLAG_SHOW_SNACK = "SHOW_SNACK"
        const val SYNC_ERROR_SNACK_MESSAGE = "SYNC_ERROR_SNACK_MESSAGE"
        const val MULTIPLE_SYNC = "MULTIPLE"
        const val TAG = "SYNC_WORKER"
        const val SYNC_PROGRESS = "SYNC_PROGRESS"
        const val CHANNEL_ID = "SF_SYNC_CHANNEL_ID"
        const val CHANNEL_NAME = "SF_SYNC_CHANNEL"
        const val WORKER_NAME = "SF_SYNC_WORKER"
    }
}
