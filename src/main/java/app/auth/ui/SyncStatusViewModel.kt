/*
 * Keeps a screen's sync state in step with background workers: on construction it starts three
 * viewModelScope coroutines that request the sync and file workers when their queues fill and that
 * derive a busy flag, while init mirrors the sync worker's status into statusFlow and logs each
 * change. The date and time ULF worker states are merged the same way in two places, with the date
 * state winning unless it is ULFUndefined. All collection stops when the ViewModel is cleared.
 */
package app.auth.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.domain.sync.usecase.GetFileQueueItemsEmptyUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.GetQueueItemsEmptyUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncIdeal
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.Syncing
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFLoading
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFPreFetched
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFUndefined
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteFileWorkerUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteSyncWorkerUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ObserverWorkerUseCase

class SyncStatusViewModel(
    private val getQueueItemsEmptyUseCase: GetQueueItemsEmptyUseCase,
    private val executeSyncWorkerUseCase: ExecuteSyncWorkerUseCase,
    private val getFileQueueItemsEmptyUseCase: GetFileQueueItemsEmptyUseCase,
    private val executeFileWorkerUseCase: ExecuteFileWorkerUseCase,
    private val observerWorkerUseCase: ObserverWorkerUseCase
) : ViewModel() {
    /**
     * Starts as true, so the UI reads busy until every combined source has emitted once, because
     * combine waits for a first value from each.
     */
    private val busyStateFlow = MutableStateFlow(true)
    val busyFlow: StateFlow<Boolean> = busyStateFlow.asStateFlow()

    /**
     * Holds SyncIdeal until observeSyncWorker emits its first status.
     */
    private val ulfStatusState = MutableStateFlow<SyncResult>(SyncIdeal)
    private val ulfStatusFlow: StateFlow<SyncResult> = ulfStatusState.asStateFlow()

    val statusFlow: StateFlow<SyncResult>
        get() = ulfStatusFlow

    init {
        startWorkers()
        viewModelScope.launch(Dispatchers.Main) {
            // Each worker status is copied into the private state, and StateFlow skips a value
            // equal to the current one.
            observerWorkerUseCase.observeSyncWorker().collectLatest {
                ulfStatusState.emit(it)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            statusFlow.collectLatest {
                Log.d("STATUS_SYNC", it.toString())
            }
        }
    }

    private fun startWorkers() {
        // Start the sync worker once no ULF work is pending and the queue has items
        viewModelScope.launch(Dispatchers.Main) {
            // The time worker's state is used only when the date worker is ULFUndefined; for
            // example, date ULFUndefined with time ULFLoading yields ULFLoading.
            val dateStatus = observerWorkerUseCase.observeDateULFWorker()
                .combine(observerWorkerUseCase.observeTimeULFWorker()) { a, b ->
                    if (a is ULFUndefined) b else a
                }
            // With distinctUntilChanged, the sync worker is requested only when the condition
            // first becomes true or turns from false to true, so a queue growing from 3 to 4 items
            // while ULF is undefined does not request it again.
            dateStatus
                .combine(getQueueItemsEmptyUseCase.invoke()) { ulf, items ->
                    ulf is ULFUndefined && items.isNotEmpty()
                }.distinctUntilChanged()
                .collectLatest {
                    if (it) {
                        runSyncWorker()
                    }
                }
        }

        // Busy while ULF data is loading/prefetched or a sync is running
        viewModelScope.launch(Dispatchers.Main) {
            observerWorkerUseCase.observeDateULFWorker()
                .combine(observerWorkerUseCase.observeTimeULFWorker()) { a, b ->
                    if (a is ULFUndefined) b else a
                }
                .combine(observerWorkerUseCase.observeSyncWorker()) { a, b ->
                    a is ULFLoading ||
                            a is ULFPreFetched ||
                            b is Syncing
                }
                .distinctUntilChanged()
                .collectLatest {
                    busyStateFlow.emit(it)
                }
        }

        viewModelScope.launch(Dispatchers.Main) {
            // The file worker is requested whenever the file queue turns non-empty, whatever the
            // ULF or sync state.
            getFileQueueItemsEmptyUseCase.invoke()
                .map { it.isNotEmpty() }
                .distinctUntilChanged()
                .collectLatest {
                    if (it) {
                        runFileWorker()
                    }
                }
        }
    }

    private fun runFileWorker() {
        executeFileWorkerUseCase.invoke()
    }

    private fun runSyncWorker() {
        executeSyncWorkerUseCase.invoke()
    }
}
