/*
 * Schedules and observes the app's background WorkManager jobs under fixed unique names, and turns
 * their progress data into domain status values. The execute methods build one-time requests and
 * enqueue them with KEEP, so a new request is dropped while unfinished work under the same name
 * exists; the date and time requests are further gated by the InQueueOrRunning checks across
 * workers. Observers get flows built once in the constructor that wrap WorkManager's WorkInfo
 * flows and map an integer progress key to ULFStatus or SyncResult. That mapping has side effects:
 * a time progress code of 5 enqueues a reset date run, and a finished or failed sync enqueues a
 * forced time run.
 */
package ixdavel.andriod.lanteza.core.data.workmanager

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncIdeal
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.ulf.model.Syncing
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFEmailDeleted
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFEmailInactive
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFError
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFLoading
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFPreFetched
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFReset
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFSuccess
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFSuccessTrialDialog
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFUndefined

class WorkerRepositoryImpl(
    private val context: Context,
    private val workManager: WorkManager,
) : WorkerRepository {

    /**
     * Each flow is cold: every collect starts a new WorkManager query for its unique name and
     * wraps the collector in a fresh mapping collector, so several observers each run the mapping
     * and its side effects.
     */
    private val timeUlfWorkerFlow: Flow<ULFStatus> = TimeUlfStateFlow(workManager.getWorkInfosForUniqueWorkFlow(TIME_ULF_WORKER))
    private val dateUlfWorkerFlow: Flow<ULFStatus> = DateUlfStateFlow(workManager.getWorkInfosForUniqueWorkFlow(DATE_ULF_WORKER))
    private val syncWorkerFlow: Flow<SyncResult> = SyncStateFlow(workManager.getWorkInfosForUniqueWorkFlow(SYNC_WORKER))

    /**
     * Returns true only when the request was enqueued; when not a login it also suspends until
     * that date run reaches a finished state, so the caller resumes after success, failure or
     * cancellation.
     */
    override suspend fun executeDateULFWorker(isLogin: Boolean, invalidate: Boolean,scrollingTable:String?): Boolean {
        val dateULFWorker = OneTimeWorkRequest.Builder(DateULFWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(
                Data.Builder()
                    .put("isLogin", isLogin)
                    .put("isReset", false)
                    .put("invalidate", invalidate)
                    .put("scrollingTable", scrollingTable)
                    .build()
            )
            .build()


        // Enqueues only when no sync, time or date work is ENQUEUED or RUNNING, so at most one of
        // these three runs at a time through this path; otherwise nothing is scheduled and false
        // is returned.
        return if (!isSyncWorkerInQueueOrRunning() && !isTimeWorkerInQueueOrRunning() && !isDateWorkerInQueueOrRunning()) {
            workManager.enqueueUniqueWork(
                DATE_ULF_WORKER, ExistingWorkPolicy.KEEP, dateULFWorker
            )
            // On login the call returns right after enqueueing and does not wait for the worker.
            if (!isLogin) {
                val workInfoFlow = workManager.getWorkInfosForUniqueWorkFlow(DATE_ULF_WORKER)

                // Suspends on the date worker's state flow
                DateWorkerFlow(workInfoFlow).takeWhile { state ->
                    !state.isFinished
                }.collect()

            }
            true
        } else {
            false
        }


    }

    /**
     * Called from the time progress mapping on code 5; it checks only the date worker, so it can
     * enqueue while sync or time work is active.
     */
    fun executeDateULFWorkerAfterReset() {
        val dateULFWorker = OneTimeWorkRequest.Builder(DateULFWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(
                Data.Builder()
                    .put("isLogin", false)
                    .put("isReset", true)
                    .put("invalidate", true)
                    .put("scrollingTable", "")
                    .build()
            )
            .build()


        // Together with KEEP this keeps repeated code-5 emissions, one per observer or update,
        // from stacking date runs.
        if (!isDateWorkerInQueueOrRunning()) {
            workManager.enqueueUniqueWork(
                DATE_ULF_WORKER, ExistingWorkPolicy.KEEP, dateULFWorker
            )
        }
    }

    /**
     * Requires a connected network; if the worker asks for a retry, LINEAR backoff waits 10 s
     * times the attempt count, so 10 s, 20 s, 30 s and so on.
     */
    override fun executeFileWorker() {
        val fileWorker =
            OneTimeWorkRequest.Builder(FileWorker::class.java).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(
                        NetworkType.CONNECTED
                    ).build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS
                )
                .build()

        // KEEP drops this request while a file run is still unfinished, so repeated calls do not
        // queue duplicates.
        workManager.enqueueUniqueWork(
            FILE_WORKER, ExistingWorkPolicy.KEEP, fileWorker
        )

    }

    /**
     * Same network constraint and backoff as the file worker; its progress is read by
     * SyncStateCollector under SYNC_WORKER.
     */
    override fun executeSyncWorker() {
        val syncWorker =
            OneTimeWorkRequest.Builder(SyncWorker::class.java).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(
                        NetworkType.CONNECTED
                    ).build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS
                )
                .build()

        workManager.enqueueUniqueWork(
            SYNC_WORKER, ExistingWorkPolicy.KEEP, syncWorker
        )
    }

    /**
     * forceRefresh reaches the worker as input data; the when below decides whether to enqueue and
     * what to report.
     */
    override suspend fun executeTimeULFWorker(executeRequired: Boolean, forceRefresh: Boolean): Boolean {
        val timeULFWorker = OneTimeWorkRequest.Builder(TimeULFWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(Data.Builder().put("forceRefresh", forceRefresh).build()).setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
        .build()
        return when {
            // executeRequired skips the cross-worker gate and only needs the time worker idle;
            // e.g. with sync running and time idle this branch still enqueues and returns true.
            executeRequired && !isTimeWorkerInQueueOrRunning() -> {
                workManager.enqueueUniqueWork(
                    TIME_ULF_WORKER, ExistingWorkPolicy.KEEP, timeULFWorker
                )
                true
            }
            // Reached when executeRequired is false or the time worker is already busy; the result
            // is true only if time work is itself queued or running, so with executeRequired
            // false, sync running and time idle it returns false without enqueueing.
            isSyncWorkerInQueueOrRunning() || isTimeWorkerInQueueOrRunning() || isDateWorkerInQueueOrRunning() -> {
                if (isTimeWorkerInQueueOrRunning()) {
                    true
                } else {
                    false
                }
            }
            else -> {
                // Nothing is active, so the run is enqueued regardless of executeRequired.
                workManager.enqueueUniqueWork(
                    TIME_ULF_WORKER, ExistingWorkPolicy.KEEP, timeULFWorker
                )
                true
            }
        }

    }

    /**
     * No constraints or backoff here; the run lasts until the worker finishes or stopTripWorker
     * cancels it.
     */
    override fun executeTripTrackWorker() {

        val tripTrack =
            OneTimeWorkRequest.Builder(TripTrackWorker::class.java).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

        workManager.enqueueUniqueWork(
            TRIP_TRACK_WORKER, ExistingWorkPolicy.KEEP, tripTrack
        )

    }

    override fun stopTripWorker() {
        // Cancels by the same unique name used to enqueue, reaching whichever trip run is current.
        workManager.cancelUniqueWork(
            TRIP_TRACK_WORKER
        )
    }

    /**
     * get() blocks the calling thread until WorkManager answers; only the first WorkInfo is
     * checked, and states such as BLOCKED or finished count as not running.
     */
    override fun isDateWorkerInQueueOrRunning(): Boolean {
        val workInfos = workManager.getWorkInfosForUniqueWork(DATE_ULF_WORKER).get()
        return if (workInfos.isEmpty()) {
            false
        } else {
            workInfos[0].state == WorkInfo.State.ENQUEUED || workInfos[0].state == WorkInfo.State.RUNNING

        }

    }

    /**
     * Same rule as the date check: an empty list or any state other than ENQUEUED or RUNNING gives
     * false.
     */
    override fun isSyncWorkerInQueueOrRunning(): Boolean {
        val workInfos = workManager.getWorkInfosForUniqueWork(SYNC_WORKER).get()
        return if (workInfos.isEmpty()) {
            false
        } else {
            workInfos[0].state == WorkInfo.State.ENQUEUED || workInfos[0].state == WorkInfo.State.RUNNING
        }
    }

    /**
     * Called up to three times in one executeTimeULFWorker call, each a separate blocking query.
     */
    override fun isTimeWorkerInQueueOrRunning(): Boolean {
        val workInfos = workManager.getWorkInfosForUniqueWork(TIME_ULF_WORKER).get()
        return if (workInfos.isEmpty()) {
            false
        } else {
            workInfos[0].state == WorkInfo.State.ENQUEUED || workInfos[0].state == WorkInfo.State.RUNNING

        }
    }

    override fun observeDateULFWorker(): Flow<ULFStatus> = dateUlfWorkerFlow

    override fun observeSyncWorker(): Flow<SyncResult> = syncWorkerFlow

    override fun observeTimeULFWorker(): Flow<ULFStatus> = timeUlfWorkerFlow

    /**
     * These names key enqueueing, cancelling, the state checks and the observed flows, so changing
     * one breaks the link between them.
     */
    companion object {
        const val TIME_ULF_WORKER = "SF_TIME_ULF_WORKER"
        const val DATE_ULF_WORKER = "SF_DATE_ULF_WORKER"
        const val SYNC_WORKER = "SF_SYNC_WORKER"
        const val FILE_WORKER = "SF_FILE_WORKER"
        const val TRIP_TRACK_WORKER = "SF_TRIP_TRACK_WORKER"
    }

    /**
     * Inner class so the collector it creates can reach executeDateULFWorkerAfterReset on the
     * enclosing repository.
     */
    private inner class TimeUlfStateFlow(private val upstream: Flow<List<WorkInfo>>) :
        Flow<ULFStatus> {
        override suspend fun collect(collector: FlowCollector<ULFStatus>) {
            upstream.collect(TimeUlfStateCollector(collector))
        }
    }

    private inner class TimeUlfStateCollector(
        private val downstream: FlowCollector<ULFStatus>
    ) : FlowCollector<List<WorkInfo>> {
        override suspend fun emit(value: List<WorkInfo>) {
            // Only the first WorkInfo for the unique name is mapped; later entries are ignored.
            val info = value.firstOrNull()

            // Progress counts only when stored as an Int. A missing key, a non-Int value, or an
            // empty list all give ULFUndefined, and so does a finished work: a worker cancelled mid-run
            // (sign-out's cancelAllWork) keeps its last progress, which every new observer would show again.
            val state = if (info != null && !info.state.isFinished && info.progress.hasKeyWithValueOfType(
                    "TIME_ULF_PROGRESS", Int::class.javaObjectType
                )
            ) {
                val i = info.progress.keyValueMap["TIME_ULF_PROGRESS"]
                when (i) {
                    0 -> ULFUndefined
                    1 -> ULFLoading
                    2 -> ULFPreFetched
                    3 -> ULFSuccess(true)
                    4 -> ULFSuccessTrialDialog(true)
                    // Besides emitting success, this code starts a date run flagged as a reset
                    // with invalidate set, each time such an update is seen.
                    5 -> {
                        executeDateULFWorkerAfterReset()
                        ULFSuccess(true)
                    }
                    6 -> ULFEmailDeleted
                    7 -> ULFEmailInactive
                    // The error text is read as a nullable String, so a missing TIME_ULF_ERROR key
                    // yields ULFError(null).
                    8 -> ULFError(info.progress.keyValueMap["TIME_ULF_ERROR"] as String?)
                    else -> ULFUndefined
                }
            } else {
                ULFUndefined
            }
            downstream.emit(state)
        }
    }

    /**
     * Nested rather than inner, since the date mapping calls nothing on the repository.
     */
    private class DateUlfStateFlow(private val upstream: Flow<List<WorkInfo>>) :
        Flow<ULFStatus> {
        override suspend fun collect(collector: FlowCollector<ULFStatus>) {
            upstream.collect(DateUlfStateCollector(collector))
        }
    }

    private class DateUlfStateCollector(
        private val downstream: FlowCollector<ULFStatus>
    ) : FlowCollector<List<WorkInfo>> {
        override suspend fun emit(value: List<WorkInfo>) {
            val info = value.firstOrNull()

            // Unlike the time mapping, finished work is not filtered out, so whatever progress
            // data a finished run still carries is mapped as if current.
            val state = if (info != null && info.progress.hasKeyWithValueOfType(
                    "DATE_ULF_PROGRESS", Int::class.javaObjectType
                )
            ) {
                val i = info.progress.keyValueMap["DATE_ULF_PROGRESS"]
                // Codes are compared with DateULFWorker's constants; any other Int, including ones
                // the worker does not define, maps to ULFUndefined.
                when (i) {
                    DateULFWorker.WORKER_LOADING -> ULFLoading
                    DateULFWorker.WORKER_RESETTING -> ULFReset
                    DateULFWorker.WORKER_PREFETCHED -> ULFPreFetched
                    DateULFWorker.WORKER_SUCCESS_INVALIDATE -> ULFSuccess(true)
                    DateULFWorker.WORKER_SUCCESS -> ULFSuccess(false)
                    DateULFWorker.WORKER_ERROR -> ULFError(info.progress.keyValueMap["DATE_ULF_ERROR"] as String?)
                    else -> ULFUndefined
                }
            } else {
                ULFUndefined
            }
            downstream.emit(state)
        }
    }

    /**
     * Used only by executeDateULFWorker to wait on a single date run's lifecycle state rather than
     * its progress.
     */
    private class DateWorkerFlow(private val upstream: Flow<List<WorkInfo>>) :
        Flow<WorkInfo.State> {
        override suspend fun collect(collector: FlowCollector<WorkInfo.State>) {
            upstream.collect(DateWorkerCollector(collector))
        }
    }

    private class DateWorkerCollector(
        private val downstream: FlowCollector<WorkInfo.State>
    ) : FlowCollector<List<WorkInfo>> {
        override suspend fun emit(value: List<WorkInfo>) {
            // An empty list, which can arrive before the enqueued work is visible, emits nothing,
            // so the caller keeps waiting.
            val info = value.firstOrNull() ?: return

            downstream.emit(info.state)

        }
    }

    /**
     * Inner so the collector can call executeTimeULFWorker and read a string resource through the
     * repository's context.
     */
    private inner class SyncStateFlow(private val upstream: Flow<List<WorkInfo>>) :
        Flow<SyncResult> {
        override suspend fun collect(collector: FlowCollector<SyncResult>) {
            upstream.collect(SyncStateCollector(collector))
        }
    }

    private inner class SyncStateCollector(
        private val downstream: FlowCollector<SyncResult>
    ) : FlowCollector<List<WorkInfo>> {
        override suspend fun emit(value: List<WorkInfo>) {
            // A null info or a missing or non-Int SYNC_PROGRESS falls to the last branch and emits
            // SyncIdeal.
            val info = value.firstOrNull()

             when {
                (info != null && info.progress.hasKeyWithValueOfType(
                    "SYNC_PROGRESS", Int::class.javaObjectType
                )) -> {
                    when (info.progress.keyValueMap["SYNC_PROGRESS"]) {
                        SyncWorker.WORKER_SYNCING -> {
                            downstream.emit(Syncing)
                        }
                        SyncWorker.WORKER_SYNCED -> {
                            // The forced time run is awaited before SyncSuccess is emitted; with
                            // executeRequired true it is enqueued unless time work is already
                            // queued or running.
                            executeTimeULFWorker(executeRequired = true, forceRefresh = true)
                            downstream.emit(SyncSuccess)
                        }
                        SyncWorker.WORKER_SYNC_ERROR -> {
                            executeTimeULFWorker(executeRequired = true, forceRefresh = true)
                            // The dialog flag is checked before the snack flag, so when both are
                            // true only the dialog message is emitted.
                            when {
                                (info.progress.hasKeyWithValueOfType("SHOW_DIALOG", Boolean::class.javaObjectType) && info.progress.keyValueMap["SHOW_DIALOG"] as Boolean) -> {
                                    downstream.emit(SyncError(info.progress.keyValueMap["SYNC_ERROR_DIALOG_MESSAGE"] as String, true))
                                }
                                (info.progress.hasKeyWithValueOfType("SHOW_SNACK", Boolean::class.javaObjectType) && info.progress.keyValueMap["SHOW_SNACK"] as Boolean) -> {
                                    downstream.emit(SyncError(info.progress.keyValueMap["SYNC_ERROR_SNACK_MESSAGE"] as String))
                                }
                                else ->{
                                    // With neither flag set to true, a generic error message from
                                    // resources is emitted.
                                    downstream.emit(
                                        SyncError(
                                            context.getString(R.string.general_error_message)
                                        )
                                    )
                                }
                            }
                        }
                        else -> {
                            // Any other progress code maps to SyncIdeal.
                            downstream.emit(SyncIdeal)
                        }
                    }
                }

                else -> {
                    downstream.emit(SyncIdeal)
                }
            }
        }
    }

}
