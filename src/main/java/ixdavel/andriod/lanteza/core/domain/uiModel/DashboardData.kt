/*
 * Holds what one dashboard shows: recent lists of five record kinds, plus open and overdue work
 * order counts kept apart from those lists.
 */
package ixdavel.andriod.lanteza.core.domain.uiModel

import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem

/**
 * Every field has a default, so DashboardData() gives an empty state with no records and zero
 * counts.
 */
data class DashboardData(
    val recentSem: List<SEMListItem> = emptyList(),
    val recentInspection: List<InspectionSubmissionListItem> = emptyList(),
    val recentTrip: List<TripListItem> = emptyList(),
    val recentFillUp: List<FillUpListItem> = emptyList(),
    val recentWorkOrder: List<WorkOrderListItem> = emptyList(),
    val openWorkOrderCount: Int = 0,
    val overdueWorkOrderCount: Int = 0,
)
