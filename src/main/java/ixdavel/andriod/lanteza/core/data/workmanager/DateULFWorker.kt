/*
 * Runs the date ULF load from DateULFRepository inside WorkManager and turns each status the
 * repository's flow emits into a progress code under ULF_PROGRESS, which observers of the work can
 * read. The login, reset and invalidate flags and an optional scrolling table name come from the
 * input data and are passed straight to initULF. getForegroundInfo reads the login flag again to
 * choose the notification title. When the flow completes, the worker cancels notification 2000,
 * the same id given in getForegroundInfo. It then succeeds with WORKER_UNDEFINED as its output.
 */
package ixdavel.andriod.lanteza.core.data.workmanager

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFError
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFLoading
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFPreFetched
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFReset
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFSuccess
import ixdavel.andriod.lanteza.core.domain.ulf.repository.DateULFRepository

class DateULFWorker(
    private val context: Context,
    private val params: WorkerParameters,
    private val dateULFRepository: DateULFRepository
) : CoroutineWorker(context, params) {
    /**
     * These keys and codes form the contract with code that enqueues this worker and reads its
     * progress.
     */
    companion object {
        const val TAG = "DATE_ULF_WORKER"
        const val WORKER_NAME = "SF_DATE_ULF_WORKER"
        const val ULF_PROGRESS = "DATE_ULF_PROGRESS"
        const val ULF_ERROR = "DATE_ULF_ERROR"

        const val CHANNEL_NAME = "SF_DATE_ULF_CHANNEL"
        const val CHANNEL_ID = "SF_DATE_ULF_CHANNEL_ID"

        const val IS_LOGIN = "isLogin"
        const val IS_RESET = "isReset"
        const val INVALIDATE = "invalidate"
        const val SCROLLING_TABLE = "scrollingTable"


        /**
         * Codes 1 to 6 are sent as progress while the worker runs; 0 appears only in the final
         * success output.
         */
        const val WORKER_UNDEFINED = 0
        const val WORKER_LOADING = 1
        const val WORKER_RESETTING = 2
        const val WORKER_PREFETCHED = 3
        const val WORKER_SUCCESS_INVALIDATE = 4
        const val WORKER_SUCCESS = 5
        const val WORKER_ERROR = 6
    }

    override suspend fun doWork(): Result {
        // IS_LOGIN, IS_RESET and INVALIDATE must all be present as booleans; the non-null casts
        // throw if any key is missing.
        val setLogin = params.inputData.keyValueMap[IS_LOGIN] as Boolean
        val setReset = params.inputData.keyValueMap[IS_RESET] as Boolean
        val setInvalidate = params.inputData.keyValueMap[INVALIDATE] as Boolean
        // The scrolling table name is optional: a missing value reaches initULF as an empty
        // string.
        val setScrollingTable = params.inputData.keyValueMap[SCROLLING_TABLE] as String?

        dateULFRepository.initULF(
            setLogin,
            setReset,
            setInvalidate,
            setScrollingTable ?: ""
        ).collect { response ->
            when (response) {
                is ULFLoading -> setProgress(
                    Data.Builder().putInt(ULF_PROGRESS, WORKER_LOADING)
                        .build()
                )
                is ULFReset -> setProgress(
                    Data.Builder().putInt(ULF_PROGRESS, WORKER_RESETTING)
                        .build()
                )
                is ULFPreFetched -> setProgress(
                    Data.Builder().putInt(ULF_PROGRESS, WORKER_PREFETCHED)
                        .build()
                )
                is ULFSuccess -> {
                    // The success code depends on the response's invalidate flag: true reports 4,
                    // false reports 5.
                    if (response.invalidate) setProgress(
                        Data.Builder().putInt(ULF_PROGRESS, WORKER_SUCCESS_INVALIDATE)
                            .build()
                    )
                    else setProgress(
                        Data.Builder().putInt(ULF_PROGRESS, WORKER_SUCCESS)
                            .build()
                    )
                }
                is ULFError -> setProgress(
                    Data.Builder().putInt(ULF_PROGRESS, WORKER_ERROR)
                        .putString(ULF_ERROR, response.error)
                        .build()
                )
                // The other statuses report no progress here.
                else -> {}
            }
        }
        // collect suspends until the repository's flow finishes, so the notification is cancelled
        // only after every status has been reported.
        stopForeground()
        return Result.success(Data.Builder().putInt(ULF_PROGRESS, WORKER_UNDEFINED).build())
    }

    private fun stopForeground() {
        val notificationService =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id 2000 must match foreGroundInfo in getForegroundInfo, or the ongoing notification
        // would stay on screen.
        notificationService.cancel(2000)
    }

    /**
     * Supplies the ongoing notification that WorkManager shows when it runs this worker in the
     * foreground.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val setLogin = params.inputData.keyValueMap[IS_LOGIN] as Boolean
        // For example, isLogin = true gives the title "Fetching data", and false gives "Fetching
        // past data".
        val notificationTitle = if (setLogin) "Fetching data" else "Fetching past data"
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(notificationTitle)
            .setContentText(notificationTitle)
            .setSmallIcon(R.drawable.logo_sf)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()

        val foreGroundInfo = 2000

        // From API 34 a foreground service type must be declared, so the data-sync type is passed;
        // older versions use the two-argument form in both branches.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(foreGroundInfo, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundInfo(foreGroundInfo, notification)
            } else {
                ForegroundInfo(foreGroundInfo, notification)
            }
        }
    }
}
