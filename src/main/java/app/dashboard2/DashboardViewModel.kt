/*
 * Holds a list of dashboard KPIs and the latest repository event in two state flows that the UI
 * observes. Creating the view model loads every KPI once on the default dispatcher. The UI can
 * then replace the whole list or swap one entry. refreshKpis passes a list to the update use case
 * and copies each event it emits into the event flow, falling back to RepoIdeal if that flow
 * fails.
 */
package app.dashboard2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpi
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetAllKpiUseCase
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.UpdateKpiUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardViewModel(
    savedStateHandle: SavedStateHandle, private val getAllKpiUseCase: GetAllKpiUseCase,
    private val updateKpiUseCase: UpdateKpiUseCase,
    ) : ViewModel() {

    /**
     * Starts at RepoIdeal, and catch in refreshKpis resets it to this same value, so observers
     * cannot tell a failed update from no update.
     */
    private val _idealStateFlow = MutableStateFlow<RepoEvent>(RepoIdeal)

    val idealFlow = _idealStateFlow.asStateFlow()
    private val _kpiList = MutableStateFlow<List<DashboardKpi>>(emptyList())
    val kpiListFlow = _kpiList.asStateFlow()


    init {
        viewModelScope.launch(Dispatchers.Default) {
            // Runs once per view model instance; a later setKpiList or updateKpiAt can land before
            // this emit, and the loaded list would then overwrite it.
            _kpiList.emit(getAllKpiUseCase.invoke())
        }
    }

    fun refreshKpis(list: List<DashboardKpi>) {
        viewModelScope.launch(Dispatchers.Default) {
            // The catch sits upstream of collectLatest, so it handles errors from the use case's
            // flow and ends collection there.
            updateKpiUseCase(list).catch {
                _idealStateFlow.emit(RepoIdeal)
            }.collectLatest {
                _idealStateFlow.emit(it)
            }
        }
    }
    fun setKpiList(list: List<DashboardKpi>) {
        viewModelScope.launch(Dispatchers.Default) {
            _kpiList.emit(list)
        }
    }


    fun updateKpiAt(index: Int, item: DashboardKpi) {
        viewModelScope.launch(Dispatchers.Default) {
            // update retries its lambda on concurrent changes, and each attempt copies the current
            // list; an index outside 0 until size throws inside the coroutine.
            _kpiList.update { current ->
                current.toMutableList().also { it[index] = item }
            }
        }
    }
}
