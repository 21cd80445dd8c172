/*
 * Builds reminders about an incomplete daily trip sheet and about missing starting or ending
 * mileage, queues them for later sync, and sends single notifications to the server. The three
 * notify methods share one flow on the IO dispatcher: fetch the current user, stop quietly if
 * there is none, format a localized message with the user's name and today's date, then enqueue an
 * ADD on the notification table with the message, user id and a category tag.
 * sendNotificationToServer builds a request from the signed-in account and maps the response's
 * success, error and exception callbacks onto a SyncResult for the caller.
 */
package ixdavel.andriod.lanteza.core.data.notification

import android.content.Context
import android.util.Log
import app.format.DateTimeUtils
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.notification.request.NotificationRequest
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.notification.NotificationRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase

class NotificationRepositoryImpl(
    private val context: Context,
    private val errorLoggerHelper: ErrorLoggerHelper,
    private val syncServiceV2: SyncServiceV2,
    private val getUserUseCase: GetUserUseCase,
    private val firebaseAuth: FirebaseAuth,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase
) : NotificationRepository {
    override suspend fun notifyIncompleteDTS() {
        coroutineScope {
            withContext(Dispatchers.IO) {
                // A null user returns from the block before anything is formatted, logged or
                // enqueued, so no user means nothing is queued.
                val user = getUserUseCase() ?: return@withContext

                val message = context.getString(
                    R.string.notification_dts_incomplete,
                    user.userName,
                    DateTimeUtils.formatDateMedium(System.currentTimeMillis())
                )

                Log.d("NotificationRepository", message)
                val messageTopic = context.getString(R.string.daily_trip_sheet_message_topic)

                // Enqueue the notification to the sync queue
                enqueueToSyncQueueUseCase(
                    tableName = context.getString(R.string.notification_table_name),
                    operation = SyncOperation.ADD,
                    id1 = message,
                    id2 = user.userId,
                    id3 = "DTS"
                )
            }
        }
    }

    /**
     * Follows the same steps as notifyIncompleteDTS with the ending-mileage message. Its queue
     * entry uses the tag "SEM", which the starting-mileage reminder also uses, so only the message
     * text tells the two apart.
     */
    override suspend fun notifyIncompleteEndingMileage() {
        coroutineScope {
            withContext(Dispatchers.IO) {
                val user = getUserUseCase() ?: return@withContext

                val message = context.getString(
                    R.string.notification_sem_incomplete_end,
                    user.userName,
                    DateTimeUtils.formatDateMedium(System.currentTimeMillis())
                )

                Log.d("NotificationRepository", message)
                val messageTopic = context.getString(R.string.daily_trip_sheet_message_topic)

                // Enqueue the notification to the sync queue
                enqueueToSyncQueueUseCase(
                    tableName = context.getString(R.string.notification_table_name),
                    operation = SyncOperation.ADD,
                    id1 = message,
                    id2 = user.userId,
                    id3 = "SEM"
                )
            }
        }
    }

    /**
     * Starting-mileage counterpart of notifyIncompleteEndingMileage, with the same "SEM" tag and a
     * different message resource.
     */
    override suspend fun notifyIncompleteStartingMileage() {
        coroutineScope {
            withContext(Dispatchers.IO) {
                val user = getUserUseCase() ?: return@withContext

                val message = context.getString(
                    R.string.notification_sem_incomplete_start,
                    user.userName,
                    DateTimeUtils.formatDateMedium(System.currentTimeMillis())
                )

                Log.d("NotificationRepository", message)
                val messageTopic = context.getString(R.string.daily_trip_sheet_message_topic)

                // Enqueue the notification to the sync queue
                enqueueToSyncQueueUseCase(
                    tableName = context.getString(R.string.notification_table_name),
                    operation = SyncOperation.ADD,
                    id1 = message,
                    id2 = user.userId,
                    id3 = "SEM"
                )
            }
        }
    }

    /**
     * Unlike the notify methods, this one sends directly instead of going through the queue, and
     * it runs on the caller's dispatcher. The returned SyncResult tells the caller whether to
     * retry later.
     */
    override suspend fun sendNotificationToServer(
        token: String,
        message: String,
        userId: String,
        pageSource: String
    ): SyncResult {
        // The request's email is the signed-in user's e-mail address, null when nobody is signed in.
        val loginRequest =
            NotificationRequest(email = firebaseAuth.currentUser?.email, message = message, userId = userId, pageSource = pageSource)

        // Starts as an error with the default action, so any path that assigns nothing returns it.
        // For example, a 500 response or an exception other than NoInternetException leaves this
        // value in place.
        var syncRes: SyncResult = RecordSyncError()

        val response = syncServiceV2.sendNotificationToServer(token, loginRequest)

        response.onSuccess { payload ->
            try {
                // Only the first payload element is read. An empty payload throws here and falls
                // into the catch, which yields a plain error.
                val isSuccess = payload[0].value.success
                // Only a flag of exactly 1 counts as success. A value of 0 or any other number is
                // passed to the error logger and returns a plain error.
                if (isSuccess == 1) {
                    syncRes = SyncSuccess
                } else {
                    errorLoggerHelper.handleError(response)
                    syncRes = RecordSyncError()
                }
            } catch (e: Exception) {
                Log.d("SYNC_WORKER_ERROR", e.message.toString())
                errorLoggerHelper.handleError(response)
                syncRes = RecordSyncError()
            }
        }.onError { code, message ->
            Log.d("SYNC_WORKER_ERROR", "$code : $message")
            errorLoggerHelper.handleError(response)
            // Only a 403 becomes retryable. Any other code, for example 404, keeps the initial
            // error with its default action.
            if (code == 403) {
                syncRes = RecordSyncError(action = SyncAction.RETRY)
            }
        }.onException { e ->
            Log.d("SYNC_WORKER_ERROR", e.message.toString())
            errorLoggerHelper.handleError(response)
            // A missing connection is marked for retry so the send can be attempted again. Other
            // exceptions are logged and keep the default error.
            if (e is NoInternetException) {
                syncRes = RecordSyncError(action = SyncAction.RETRY)
            }
        }
        // Returns the last value assigned by the callback that matched the response, or the
        // initial error if none assigned one.
        return syncRes
    }
}
