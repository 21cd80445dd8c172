/*
 * Declares the work-order data contract that the domain layer codes against: record edits and
 * status changes, paged list reads, single-record lookup, per-record upload, and vehicle-scoped
 * dashboard streams. Paged reads come in three getPage overloads that differ only in scope (a
 * vehicle, a group or none) and share the limit, offset, sort and search arguments. Upload methods
 * take a token plus an id and a SyncOperation, and they return a SyncResult.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder

import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem

/**
 * Contract for work order storage and server sync. State changes (add, edit, delete, accept,
 * pause, resume, close) return a Flow of RepoEvent rather than a single value.
 */
interface WorkOrderRepository {
    companion object {
        /**
         * This constant lives on the companion, so it can be read as WorkOrderRepository.TAG
         * without an implementation instance.
         */
        const val TAG = "WorkOrderRepository"
    }

    suspend fun getWorkOrderNumber(): String
    suspend fun getBaseUrl(): kotlinx.coroutines.flow.Flow<String>

    suspend fun addRecord(workOrderItem: WorkOrderItem): kotlinx.coroutines.flow.Flow<RepoEvent>
    suspend fun editRecord(workOrderItem: WorkOrderItem): kotlinx.coroutines.flow.Flow<RepoEvent>

    /**
     * The two Boolean flags are handed to the implementation alongside the record, so one call
     * carries the vehicle and service-record choices together with the deletion.
     */
    suspend fun deleteRecord(
        workOrderItem: WorkOrderItem, makeVehicleActive: Boolean,
        deleteServiceRecord: Boolean
    ): kotlinx.coroutines.flow.Flow<RepoEvent>

    suspend fun acceptWorkOrder(workOrderItem: WorkOrderItem): kotlinx.coroutines.flow.Flow<RepoEvent>

    suspend fun pauseWorkOrder(
        workOrderItem: WorkOrderItem,
        pauseReason: String
    ): kotlinx.coroutines.flow.Flow<RepoEvent>

    suspend fun resumeWorkOrder(workOrderItem: WorkOrderItem): kotlinx.coroutines.flow.Flow<RepoEvent>

    suspend fun closeWorkOrder(
        workOrderItem: WorkOrderItem,
        makeVehicleActive: Boolean
    ): kotlinx.coroutines.flow.Flow<RepoEvent>

    /**
     * Limit and offset page by rows: limit 20 with offset 40 asks for the third page of twenty
     * items.
     */
    suspend fun getPage(
        limit: Int, offset: Int, workOrderSortFilter: WorkOrderSortFilter,
        vehicleListItem: VehicleListItem, searchQuery: String
    ): List<WorkOrderListItem>

    suspend fun getPage(
        limit: Int, offset: Int, workOrderSortFilter: WorkOrderSortFilter,
        searchQuery: String
    ): List<WorkOrderListItem>

    suspend fun getPage(
        limit: Int, offset: Int, workOrderSortFilter: WorkOrderSortFilter,
        groupListItem: GroupListItem, searchQuery: String
    ): List<WorkOrderListItem>

    /**
     * The nullable result lets an implementation report that no record matches the id.
     */
    suspend fun getRecord(workOrderId: String): WorkOrderItem?

    suspend fun sendWorkOrderToServer(
        token: String,
        workOrderId: String,
        operation: SyncOperation
    ): SyncResult

    /**
     * Pauses are uploaded by their own woPauseId, separate from the work-order record that
     * sendWorkOrderToServer sends.
     */
    suspend fun sendWorkOrderPauseToServer(
        token: String,
        woPauseId: String,
        operation: SyncOperation
    ): SyncResult

    suspend fun getRecentForDashboard(vehId: String): kotlinx.coroutines.flow.Flow<List<WorkOrderListItem>>

    /**
     * Both counts are Flows keyed by vehId, so they can emit more than once, unlike the suspend
     * list reads.
     */
    suspend fun getOpenWorkOrdersCount(vehId: String): kotlinx.coroutines.flow.Flow<Int>
    suspend fun getOverdueWorkOrdersCount(vehId: String): kotlinx.coroutines.flow.Flow<Int>

    /**
     * Unlike getPage, this issue lookup takes both ids plus a search string and returns a full
     * list with no limit or offset.
     */
    suspend fun getIssuesForVehIdWithWorkOrder(
        workOrderId: String,
        vehId: String,
        searchQuery: String
    ): List<IssueItem>
}
