/*
 * Collects per-vehicle dashboard data by forwarding each call to one of five repositories, passing
 * along the vehicle id it is given. The suspend methods return one-off results, such as latest
 * records and work-order counts. The two plain methods take no vehicle id and hand back whatever
 * the SEM and trip repositories expose for the ongoing record.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.usecase

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository

class GetRecordsForDashboardUseCase(
    private val semRepository: SEMRepository,
    private val inspectionRepository: InspectionRepository,
    private val tripRepository: TripRepository,
    private val fillupRepository: FillupRepository,
    private val workOrderRepository: WorkOrderRepository
) {

    suspend fun getRecentSEM(vehId: String) = semRepository.getRecentForDashboard(vehId)

    /**
     * The open and overdue counts come from two separate repository calls, so the two values are
     * read independently.
     */
    suspend fun getOpenWorkOrderCount(vehId: String) =
        workOrderRepository.getOpenWorkOrdersCount(vehId)

    suspend fun getOverdueWorkOrderCount(vehId: String) =
        workOrderRepository.getOverdueWorkOrdersCount(vehId)

    suspend fun getRecentInspection(vehId: String) =
        inspectionRepository.getRecentForDashboard(vehId)

    suspend fun getRecentTrip(vehId: String) = tripRepository.getRecentForDashboard(vehId)

    suspend fun getRecentFillUp(vehId: String) = fillupRepository.getRecentForDashboard(vehId)

    suspend fun getRecentWorkOrder(vehId: String) =
        workOrderRepository.getRecentForDashboard(vehId)

    /**
     * This is not suspend, so it can be called outside a coroutine, and it is not scoped to a
     * vehicle id.
     */
    fun getOngoingSEM() = semRepository.observeTodayRecord()

    fun getOnGoingTrip() = tripRepository.getOnGoingTrip()
}
