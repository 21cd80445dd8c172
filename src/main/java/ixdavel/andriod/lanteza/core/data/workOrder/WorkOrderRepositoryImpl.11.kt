package ixdavel.andriod.lanteza.core.data.workOrder

import android.content.Context
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoErrorAction
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem

/**
 * Work order repository; validation messages come from the context's string resources and issue
 * lookups go through issueDAO.
 */
class WorkOrderRepositoryImpl(
    val context: Context,
    val issueDAO: IssueDAO,
) : WorkOrderRepository {

  /**
   * Checks run in a fixed order and only the first failure is returned. ODO, task and issue checks
   * apply only when closing, while priority is checked on every call.
   */
  suspend fun validateRecord(workOrderItem: WorkOrderItem, isClosing: Boolean): RepoEvent {
    // Validation for ODO
    if (isClosing && workOrderItem.odo == BigDecimal("0.00")) {
      return RepoError(
        actionMessage = context.getString(R.string.wr_odo_validated_error),
        errorCode = RepoErrorAction.ODO_ERROR,
      )
    }
    // Validation for Task Added
    if (isClosing && workOrderItem.serviceTaskInfos.isEmpty()) {
      return RepoError(actionMessage = context.getString(R.string.service_task_empty_error))
    }
    // Validation of Invalidated item
    val issues = issueDAO.getIssuesForWorkOrder(workOrderItem.workOrderId)
    val isInvalidatedFound =
      issues.any{ issue: IssueEntityVehicleOrganisationRef -> issue.entity.syncStatus != SyncStatus.OdoValidated }
    if (isClosing && isInvalidatedFound) {
      return RepoError(context.getString(R.string.wr_invalidated_issue_found_error))
    }
    // Priority must be set
    if (workOrderItem.priority == 0) {
      return RepoError(context.getString(R.string.priority_validation_message))
    }
    return RepoSuccess()
  }

  override suspend fun getPage(
    limit: Int,
    offset: Int,
    workOrderSortFilter: WorkOrderSortFilter,
    vehicleListItem: VehicleListItem,
    searchQuery: String,
  ): List<WorkOrderListItem> {
    return coroutineScope {
      // Any exception yields an empty list, so a failed load looks like an empty page.
      try {
        getPage(this@WorkOrderRepositoryImpl, limit, offset, vehicleListItem, workOrderSortFilter, searchQuery)
      } catch (exception: Exception) {
        exception.printStackTrace()
        listOf()
      }
    }
  }

  override suspend fun getPage(
    limit: Int,
    offset: Int,
    workOrderSortFilter: WorkOrderSortFilter,
    groupListItem: GroupListItem,
    searchQuery: String,
  ): List<WorkOrderListItem> {
    return coroutineScope {
      // Unlike the vehicle overload, this one runs the query on the IO dispatcher.
      withContext(Dispatchers.IO) {
        try {
          getPage(this@WorkOrderRepositoryImpl, groupListItem, workOrderSortFilter, limit, offset, searchQuery)
        } catch (exception: Exception) {
          exception.printStackTrace()
          listOf()
        }
      }
    }
  }

}
