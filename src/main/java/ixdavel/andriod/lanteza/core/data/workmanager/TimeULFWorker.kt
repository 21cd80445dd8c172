/*
 * Runs a ULF load as background work and turns each status from the repository's flow into an
 * integer progress code that observers can read. doWork reads the forceRefresh flag and collects
 * TimeULFRepository.initULF until the flow completes, publishing one code per recognised status.
 * It then cancels the notification and finishes successfully with WORKER_UNDEFINED.
 * getForegroundInfo supplies a silent, ongoing notification under id 2001, and stopForeground
 * later cancels it by that same id. The companion holds the data keys, the channel values and the
 * progress codes.
 */
package ixdavel.andriod.lanteza.core.data.workmanager

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFEmailDeleted
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFEmailInactive
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFError
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFForceReset
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFLoading
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFPreFetched
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFSuccess
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFSuccessTrialDialog
import ixdavel.andriod.lanteza.core.domain.ulf.repository.TimeULFRepository

class TimeULFWorker(
    private val context: Context,
    private val params: WorkerParameters,
    private val timeUlfRepository: TimeULFRepository,
) : CoroutineWorker(context, params) {

    companion object {
        const val TAG = "TIME_ULF_WORKER"
        const val WORKER_NAME = "SF_TIME_ULF_WORKER"
        const val CHANNEL_NAME = "SF_TIME_ULF_CHANNEL"
        const val CHANNEL_ID = "SF_TIME_ULF_CHANNEL_ID"
        /**
         * These are the keys in the progress Data: ULF_PROGRESS holds one of the WORKER_ codes
         * below, and ULF_ERROR is set only together with WORKER_ERROR.
         */
        const val ULF_PROGRESS = "TIME_ULF_PROGRESS"
        const val ULF_ERROR = "TIME_ULF_ERROR"

        /**
         * Each progress code stands for one reported status; WORKER_UNDEFINED is never sent as
         * progress and appears only in the final output.
         */
        const val WORKER_UNDEFINED = 0
        const val WORKER_LOADING = 1
        const val WORKER_PREFETCHED = 2
        const val WORKER_SUCCESS = 3
        const val WORKER_SUCCESS_TRIAL = 4
        const val WORKER_SUCCESS_RESET = 5
        const val WORKER_EMAIL_DELETED = 6
        const val WORKER_EMAIL_INACTIVE = 7
        const val WORKER_ERROR = 8
    }

    /**
     * Removes the notification built in getForegroundInfo. The id here must stay equal to the 2001
     * used there, or this call does not cancel that notification.
     */
    private fun stopForeground() {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = 2001

        notificationManager.cancel(notificationId)
    }

    override suspend fun doWork(): Result {
        // The input must hold a Boolean under forceRefresh. If the key is absent, casting null
        // fails and doWork throws before collecting anything.
        val forceRefresh = params.inputData.keyValueMap["forceRefresh"] as Boolean
        // Report each ULF status as worker progress
        timeUlfRepository.initULF(forceRefresh).collect { result ->
            when (result) {
                is ULFLoading -> {
                    val data = workDataOf(ULF_PROGRESS to WORKER_LOADING)
                    setProgress(data)
                }

                is ULFPreFetched -> {
                    val data = workDataOf(ULF_PROGRESS to WORKER_PREFETCHED)
                    setProgress(data)
                }

                is ULFSuccess -> {
                    val data = workDataOf(ULF_PROGRESS to WORKER_SUCCESS)
                    setProgress(data)
                }

                is ULFForceReset -> {
                    val data = workDataOf(ULF_PROGRESS to WORKER_SUCCESS_RESET)
                    setProgress(data)
                }

                is ULFSuccessTrialDialog -> {
                    val data = workDataOf(ULF_PROGRESS to WORKER_SUCCESS_TRIAL)
                    setProgress(data)
                }

                is ULFError -> {
                    // An error update carries the repository's error value under ULF_ERROR beside
                    // the code, so observers get both in one progress update.
                    val data =
                        workDataOf(ULF_PROGRESS to WORKER_ERROR, ULF_ERROR to result.error)
                    setProgress(data)
                }

                is ULFEmailDeleted -> {
                    val data = workDataOf(ULF_PROGRESS to WORKER_EMAIL_DELETED)
                    setProgress(data)
                }

                is ULFEmailInactive -> {
                    val data = workDataOf(ULF_PROGRESS to WORKER_EMAIL_INACTIVE)
                    setProgress(data)
                }

                // ULFReset and ULFUndefined report no progress.
                else -> {}
            }
        }
        // This is reached only once the flow completes. The result is success whatever statuses
        // were seen, ULFError included.
        stopForeground()
        val data = workDataOf(ULF_PROGRESS to WORKER_UNDEFINED)
        return Result.success(data)
    }

    /**
     * Builds the ongoing, silent notification tied to CHANNEL_ID that is shown while the work runs
     * in the foreground.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val foregroundData = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle("Fetching latest data")
            .setTicker("Fetching latest data")
            .setSmallIcon(R.drawable.app_icon_notif)
            .setOngoing(true)
            .setSilent(true)
            .build()

        // From API 34 the foreground info also declares the data-sync service type; below that,
        // only the id and the notification are passed.
        return if (Build.VERSION.SDK_INT >= 34) {
            ForegroundInfo(
                2001,
                foregroundData,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else if (Build.VERSION.SDK_INT >= 29) {
            ForegroundInfo(2001, foregroundData)
        } else {
            ForegroundInfo(2001, foregroundData)
        }
    }
}
