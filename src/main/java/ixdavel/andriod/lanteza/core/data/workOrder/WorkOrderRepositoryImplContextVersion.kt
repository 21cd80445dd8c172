package ixdavel.andriod.lanteza.core.data.workOrder

// Another version of WorkOrderRepositoryImpl (built from a Context, with DAOs from AppModule and
// asset/work-item/vehicle-issue DAOs), kept as it was and left out of the build; the current class
// is WorkOrderRepositoryImpl.kt (see README.md, "Split files").

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem

class WorkOrderRepositoryImpl(context: Context) : WorkOrderRepository {

    private val getRootImageURLUseCase = GetRootImageURLUseCase(context)

    private val workOrderDAO: WorkOrderDAO = AppModule.provideWorkOrderDao(context)
    private val assetDAO: AssetDAO = AppModule.provideAssetDao(context)
    private val workOrdItemDAO: WorkOrdItemDAO = AppModule.provideWorkOrdItemDao(context)
    private val vehIssueDAO: VehIssueDAO = AppModule.provideVehIssueDao(context)

    override suspend fun getBaseUrl(): Flow<String> {
        return getRootImageURLUseCase.invoke().let { urlFlow ->
            urlFlow.map { baseUrl ->
                if (baseUrl.isEmpty()) {
                    // An empty URL from the use case falls back to the build-time base URL with a
                    // slash appended, so a base of "host" becomes "host/". A non-empty value
                    // passes through unchanged, with no slash added.
                    BuildConfig.BASE_URL.plus("/")
                } else {
                    baseUrl
                }
            }
        }
    }

    // WorkOrder

    override suspend fun getPage(
        limit: Int,
        offset: Int,
        workOrderSortFilter: WorkOrderSortFilter,
        searchQuery: String
    ): List<WorkOrderListItem> {
        return coroutineScope {
            withContext(Dispatchers.Default) {
                // Arguments are positional and several share a type, so the order here must match
                // the DAO signature exactly. Swapping two CSV filters would still compile but
                // would filter on the wrong field. This query runs on the Default dispatcher, not
                // IO like the other one-shot reads.
                workOrderDAO.getPage(
                    workOrderSortFilter.orgId,
                    limit,
                    offset,
                    workOrderSortFilter.assetIDs,
                    workOrderSortFilter.fleetIDs,
                    workOrderSortFilter.vehTypeCSV,
                    workOrderSortFilter.vehCodeCSV,
                    workOrderSortFilter.budget,
                    workOrderSortFilter.dateFrom,
                    workOrderSortFilter.dateTo,
                    workOrderSortFilter.statusCSV,
                    searchQuery
                )
            }
        }
    }

    override suspend fun getRecord(workOrderId: String): WorkOrderItem? {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                // Only the first returned row is converted. An id with no matching row yields null
                // instead of throwing.
                workOrderDAO.getRecord(workOrderId).firstOrNull()?.toDomain()
            }
        }
    }

    override suspend fun saveWorkOrder(workOrderItem: WorkOrderItem) {
        withContext(Dispatchers.IO) {
            // The domain item is converted with toEntity before it reaches the DAO.
            workOrderDAO.saveWorkOrder(workOrderItem.toEntity())
        }
    }

    override suspend fun getWorkOrderNumber(): String {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                // The DAO's value is returned unchanged inside the IO context.
                workOrderDAO.getNextWorkOrderNumber()
            }
        }
    }

    override suspend fun getTotalWorkItemCost(workOrdId: String): Flow<Int?> {
        // No dispatcher switch happens here, because the DAO flow is returned as is for the caller
        // to collect.
        return workOrdItemDAO.getTotalWorkItemCost(workOrdId)
    }

    override suspend fun getOpenWorkOrdersCount(vehId: String): Flow<Int?> {
        // An empty vehId selects the parameterless DAO overload rather than querying with an empty
        // id. The overdue count and recent list below make the same choice.
        return if (vehId.isNotEmpty()) {
            workOrderDAO.getOpenWorkOrderCount(vehId)
        } else {
            workOrderDAO.getOpenWorkOrderCount()
        }
    }

    override suspend fun getOverdueWorkOrdersCount(vehId: String): Flow<Int?> {
        return if (vehId.isNotEmpty()) {
            workOrderDAO.getOverdueWorkOrderCount(vehId)
        } else {
            workOrderDAO.getOverdueWorkOrderCount()
        }
    }

    override suspend fun getRecentForDashboard(vehId: String): Flow<List<WorkOrderListItem>> {
        return if (vehId.isNotEmpty()) {
            // Each emitted entity list is converted element by element on every emission, so the
            // dashboard sees updated items as the source changes.
            workOrderDAO.getRecent(vehId).map { list ->
                list.map { it.toListItem() }
            }
        } else {
            workOrderDAO.getRecent().map { list ->
                list.map { it.toListItem() }
            }
        }
    }

    // Issue

    override suspend fun getIssuesForVehIdWithWorkOrder(
        workOrderId: String,
        vehId: String,
        searchQuery: String
    ): List<IssueItem> {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                // The DAO takes the vehicle id before the work order id, the reverse of this
                // method's parameters. Each row is then mapped to an IssueItem.
                vehIssueDAO.getPageForWorkOrder(vehId, workOrderId, searchQuery).map { it.toDomain() }
            }
        }
    }
}
