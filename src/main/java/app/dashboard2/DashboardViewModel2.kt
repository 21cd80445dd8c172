/*
 * Holds the dashboard state for one selected vehicle, which is set through setVehicleId. The id
 * flow drives two pipelines: one combines seven recent-record and count flows into dashboardData,
 * and the other resolves the KPI list into items. Both pipelines restart when the id changes. Two
 * flag flows are copied into vehicleFlag and userFlag independently of the vehicle, and
 * refreshKpis reruns the KPI lookup on demand.
 */
package app.dashboard2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetAddVehicleUserFlagUseCase
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetRecordsForDashboardUseCase
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetVisibleKpiUseCase
import ixdavel.andriod.lanteza.core.domain.uiModel.DashboardData
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem

/**
 * Vehicle-scoped dashboard state, keyed on the selected vehicle id.
 * All loading and collection runs on the Default dispatcher and is exposed
 * as StateFlows.
 */
class DashboardViewModel2(
    savedStateHandle: SavedStateHandle,
    private val visibleKpiUseCase: GetVisibleKpiUseCase,
    private val addVehicleUserFlagUseCase: GetAddVehicleUserFlagUseCase,
    private val recordsForDashboardUseCase: GetRecordsForDashboardUseCase
) : ViewModel() {

    /**
     * Written only by setVehicleId. It is read directly by refreshKpis and, through
     * vehicleIdChanges, by both vehicle pipelines in init.
     */
    private val _vehicleId = MutableStateFlow("")

    // Single vehicle-id source. Everything keyed on the vehicle below
    // uses latest-only operators off this, so a new id cancels the previous work.
    val vehicleIdChanges: Flow<String> = _vehicleId
        .asStateFlow()
        .distinctUntilChanged { old, new -> old == new }

    private val _dashboardData = MutableStateFlow(DashboardData())
    val dashboardData = _dashboardData.asStateFlow()


    /**
     * Typed as List<Any> so it holds whatever the KPI use case returns. The list is replaced whole
     * on each update and never mutated in place.
     */
    private val _items = MutableStateFlow<List<Any>>(listOf())
    val items: StateFlow<List<Any>> = _items.asStateFlow()

    /**
     * These two flows are passed through as they are. They are not keyed on the selected vehicle
     * and are not collected here.
     */
    val ongoingSemFlow = recordsForDashboardUseCase.getOngoingSEM()
    val ongoingTripFlow = recordsForDashboardUseCase.getOnGoingTrip()

    private val _vehicleFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val vehicleFlag: StateFlow<Boolean> = _vehicleFlag.asStateFlow()

    private val _userFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val userFlag: StateFlow<Boolean> = _userFlag.asStateFlow()

    /**
     * Written by refreshKpis and read by the KPI collector running on the Default dispatcher, so
     * it is volatile for visibility across threads.
     */
    @Volatile
    private var refreshJob: Job? = null

    init {
        // Recent records: each vehicle id -> transformLatest into a single
        // combined flow -> collected directly into dashboardData.
        viewModelScope.launch(Dispatchers.Default) {
            // transformLatest cancels the previous combine when a new id arrives, so flows for the
            // old vehicle stop emitting.
            vehicleIdChanges.transformLatest { vehId ->
                val flows = arrayOf(
                    recordsForDashboardUseCase.getRecentSEM(vehId),
                    recordsForDashboardUseCase.getRecentInspection(vehId),
                    recordsForDashboardUseCase.getRecentTrip(vehId),
                    recordsForDashboardUseCase.getRecentFillUp(vehId),
                    recordsForDashboardUseCase.getRecentWorkOrder(vehId),
                    recordsForDashboardUseCase.getOpenWorkOrderCount(vehId),
                    recordsForDashboardUseCase.getOverdueWorkOrderCount(vehId)
                )
                // combine emits only after each of the seven flows has emitted at least once, then
                // again whenever any of them emits. Array positions must match the indexes below.
                // For example, index 5 is getOpenWorkOrderCount and is cast to Int. A mismatch
                // throws ClassCastException at runtime.
                emitAll(
                    combine(*flows) { arr ->
                        DashboardData(
                            recentSem = arr[0] as List<SEMListItem>,
                            recentInspection = arr[1] as List<InspectionSubmissionListItem>,
                            recentTrip = arr[2] as List<TripListItem>,
                            recentFillUp = arr[3] as List<FillUpListItem>,
                            recentWorkOrder = arr[4] as List<WorkOrderListItem>,
                            openWorkOrderCount = arr[5] as Int,
                            overdueWorkOrderCount = arr[6] as Int
                        )
                    }
                )
            }.collectLatest {
                // StateFlow ignores a value equal to its current one, so an identical
                // DashboardData does not reach observers.
                _dashboardData.value = it
            }
        }

        // Visible KPI grid: recomputes only when the vehicle context changes.
        viewModelScope.launch(Dispatchers.Default) {
            vehicleIdChanges.collectLatest {
                // Cancels a manual refresh that is still running, so it cannot overwrite items
                // resolved for the new id.
                refreshJob?.cancel()
                _items.value = visibleKpiUseCase(it)

                // Replaces the one-argument result with the result of the two-argument call, which
                // passes false. Observers may briefly see the first value.
                _items.value = visibleKpiUseCase(false, it)

            }
        }

        viewModelScope.launch(Dispatchers.Default) {
            addVehicleUserFlagUseCase.getVehicleFlag().collectLatest {
                // emit on a MutableStateFlow does not suspend; it just sets the value.
                _vehicleFlag.emit(it)
            }
        }

        viewModelScope.launch(Dispatchers.Default) {
            addVehicleUserFlagUseCase.getUserFlag().collectLatest {
                _userFlag.emit(it)
            }
        }
    }

    /** Re-resolve KPIs against the CURRENT vehicle id (does not clear it). */
    fun refreshKpis(fetch:Boolean = false) {
        // Reads the id once, when it runs. A later id change cancels it.
        refreshJob = viewModelScope.launch(Dispatchers.Default) {
            // Each of these two calls reads _vehicleId.value separately, using the id current at
            // that moment. The second result replaces the first.
            _items.value = visibleKpiUseCase(_vehicleId.value)
            _items.value = visibleKpiUseCase(fetch,_vehicleId.value)
        }
    }

    /**
     * Setting the same id again is ignored by the StateFlow, so no pipeline restarts.
     */
    fun setVehicleId(vehId: String) { _vehicleId.value = vehId }
}
