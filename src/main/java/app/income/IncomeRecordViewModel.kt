/*
 * Holds one income record while a trip's income is added or edited, driven by navigation arguments
 * read from the saved state. An edit id loads the stored record into incomeItemState, and a
 * vehicle id fills the current item's vehicle and date. Add, edit and delete each run a use-case
 * flow on the IO dispatcher and pass every event it emits to idealState. A failing flow sets
 * idealState back to RepoIdeal. Both observers are attached in init and must be detached in
 * onCleared.
 */
package app.income

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.trip.nav.TripRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeItem
import ixdavel.andriod.lanteza.core.domain.trip.usecase.AddIncomeRecordUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.DeleteIncomeRecordUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.EditIncomeRecordUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetIncomeRecordUseCase

internal class IncomeRecordViewModel(
    savedStateHandle: SavedStateHandle,
    private val getRecordUseCase: GetIncomeRecordUseCase,
    private val addRecordUseCase: AddIncomeRecordUseCase,
    private val editRecordUseCase: EditIncomeRecordUseCase,
    private val deleteRecordUseCase: DeleteIncomeRecordUseCase
) : ViewModel() {

    /**
     * The first AddIncome argument, used as tripId when adding; null if the route did not supply
     * it.
     */
    private val recordId: String? =
        savedStateHandle[TripRoute.AddIncome.argNames[0]]

    private val idealFlow = MutableStateFlow<RepoEvent>(RepoIdeal)
    var idealState: StateFlow<RepoEvent> = idealFlow.asStateFlow()
        private set

    private val incomeItemFlow = MutableStateFlow(IncomeItem())
    val incomeItemState: StateFlow<IncomeItem> = incomeItemFlow.asStateFlow()

    private val editIdLiveData = savedStateHandle.getLiveData<String>(TripRoute.EditIncome.argName)

    /**
     * A non-null edit id replaces the whole current item with the loaded record.
     */
    private val editIdObserver = Observer<String?> {
        it?.let { loadRecord(it) }
    }

    private val vehIdLiveData = savedStateHandle.getLiveData<String>(TripRoute.AddIncome.argNames[1])

    /**
     * Copies the current item with the vehicle id and the date from the third AddIncome argument,
     * which must be present and parse as a Long or the observer throws.
     */
    private val vehIdObserver = Observer<String?> {
            it?.let {
                updateIncomeItem(
                    incomeItem = incomeItemFlow.value.copy(
                        vehId = it,
                        incomeDate = savedStateHandle.get<String>(TripRoute.AddIncome.argNames[2])!!.toLong()
                    )
                )
            }
    }

    /**
     * observeForever is used because a ViewModel has no lifecycle owner, so each call needs the
     * matching removal in onCleared or the observer outlives the ViewModel.
     */
    init {
        editIdLiveData.observeForever(editIdObserver)
        vehIdLiveData.observeForever(vehIdObserver)
    }

    override fun onCleared() {
        editIdLiveData.removeObserver(editIdObserver)
        vehIdLiveData.removeObserver(vehIdObserver)
        super.onCleared()
    }

    private fun loadRecord(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The use case's result is written from the IO thread, which MutableStateFlow allows.
            getRecordUseCase(id).apply {
                updateIncomeItem(this)
            }
        }
    }

    fun addRecord(incomeItem: IncomeItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Requires recordId to be non-null, otherwise the launched coroutine throws before the
            // use case runs.
            addRecordUseCase(
                incomeItem = incomeItem,
                tripId = recordId!!
            ).catch {
                // An error is swallowed and idealState is reset, so observers see no separate
                // failure event.
                idealFlow.emit(RepoIdeal)
            }.collectLatest {
                idealFlow.emit(it)
            }
        }
    }

    fun deleteRecord(incomeItem: IncomeItem) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteRecordUseCase(incomeItem)
                .catch {
                    idealFlow.emit(RepoIdeal)
                }
                .collectLatest {
                    idealFlow.emit(it)
                }
        }
    }

    fun editRecord(incomeItem: IncomeItem) {
        viewModelScope.launch(Dispatchers.IO) {
            editRecordUseCase(incomeItem)
                .catch {
                    idealFlow.emit(RepoIdeal)
                }
                .collectLatest {
                    idealFlow.emit(it)
                }
        }
    }

    /**
     * Replaces the item outright with no field merge, so callers pass a complete copy.
     */
    fun updateIncomeItem(incomeItem: IncomeItem) {
        incomeItemFlow.update {
            incomeItem
        }
    }
}
