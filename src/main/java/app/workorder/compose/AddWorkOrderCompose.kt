package app.workorder.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import app.workorder.WorkOrderViewModel
import dalsaLor.VehicleListingDropdown
import dalsaLor.LoaderOverlay
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

/**
 * The form that creates a work order (ADD_WORK_ORDER, and from an issue or a fault code, whose
 * route hands the view model the work order to start from). Written from the work order graph's
 * calls in its plainest form: the vehicle, the work order number the view model fetches, the
 * priority (which the repository requires), the comments and the linked issues; Save hands the
 * work order to [WorkOrderViewModel.addWorkOrder], and its success closes the screen with a
 * refresh of the listing.
 */
@Composable
fun AddWorkOrderCompose(
    vehicleViewModel: VehicleViewModel,
    vehicleListViewModel: VehicleListViewModel,
    dashboardViewModel: DashboardViewModel,
    workOrderViewModel: WorkOrderViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    onNavigateToBilling: () -> Unit,
    onNavigateToIssues: (String) -> Unit,
    onClose: (Boolean) -> Unit,
) = WorkOrderForm(
    R.string.button_create_work_order, vehicleListViewModel, dashboardViewModel, workOrderViewModel,
    onNavigateToIssues, onClose, onSave = { workOrderViewModel.addWorkOrder(it) }, isNew = true
)

/**
 * The same form for a stored work order (EDIT_WORK_ORDER/{id}, whose id the view model loads):
 * Save hands it to [WorkOrderViewModel.editWorkOrder], and Service tasks opens the service task
 * listing for the work order's tasks and vehicle. (EditWorkOrderComposeKt.kt holds a decompiled
 * screen of another version, out of the build.)
 */
@Composable
fun EditWorkOrderCompose(
    vehicleViewModel: VehicleViewModel,
    vehicleListViewModel: VehicleListViewModel,
    dashboardViewModel: DashboardViewModel,
    workOrderViewModel: WorkOrderViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    onNavigateToBilling: () -> Unit,
    onNavigateToService: (List<ServiceTaskInfo>, String) -> Unit,
    onNavigateToIssues: (String) -> Unit,
    onClose: (Boolean) -> Unit,
    onTaskModified: () -> Unit,
) = WorkOrderForm(
    R.string.edit_work_order_title, vehicleListViewModel, dashboardViewModel, workOrderViewModel,
    onNavigateToIssues, onClose, onSave = { workOrderViewModel.editWorkOrder(it) }, onNavigateToService
)

@Composable
private fun WorkOrderForm(
    titleRes: Int,
    vehicleListViewModel: VehicleListViewModel,
    dashboardViewModel: DashboardViewModel,
    workOrderViewModel: WorkOrderViewModel,
    onNavigateToIssues: (String) -> Unit,
    onClose: (Boolean) -> Unit,
    onSave: (WorkOrderItem) -> Unit,
    onNavigateToService: ((List<ServiceTaskInfo>, String) -> Unit)? = null,
    isNew: Boolean = false,
) {
    val workOrder by workOrderViewModel.workOrderFlow.collectAsState()
    val event by workOrderViewModel.eventFlow.collectAsState()
    val user by dashboardViewModel.currentUser.collectAsState()
    val vehicleList = vehicleListViewModel.pagingData.collectAsLazyPagingItems()
    val vehicleBaseUrl by vehicleListViewModel.baseUrl.collectAsState()
    var selectedVehicle by rememberSaveable { mutableStateOf<VehicleListItem?>(null) }

    BackHandler { onClose(false) }
    AppBarConfiguration(AppBarState(title = stringResource(titleRes), isTopDestination = false))
    LaunchedEffect(Unit) {
        dashboardViewModel.setFabVisible(VisibilityState.Hidden)
        // A work order that comes with a number (from an issue) keeps it.
        if (isNew && workOrder.woNumber.isEmpty()) workOrderViewModel.generateWorkOrderNumber()
    }
    LaunchedEffect(event) {
        event.onSuccess { message ->
            dashboardViewModel.showSnackBarDefault(message)
            onClose(true)
        }.onError { error -> dashboardViewModel.showSnackBarDefault(error) }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            VehicleListingDropdown(
                Modifier.fillMaxWidth(),
                vehicleList,
                vehicleBaseUrl,
                selectedVehicle,
                { vehicle ->
                    selectedVehicle = vehicle
                    if (vehicle != null) workOrderViewModel.setWorkOrderState(workOrder.copy(vehId = vehicle.vehId))
                },
                { vehicleListViewModel.onVehicleNameSearch(it) },
                vehicleListViewModel.coilImageLoader
            )
            Text(
                text = stringResource(R.string.work_order_title, workOrder.woNumber),
                style = MaterialTheme.typography.titleMedium
            )
            Text(text = stringResource(R.string.priority_label))
            // Index 0 of the array is "no priority", which the repository refuses.
            val priorities = stringArrayResource(R.array.work_order_priority)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (priority in 1 until priorities.size) {
                    FilterChip(
                        selected = workOrder.priority == priority,
                        onClick = { workOrderViewModel.setWorkOrderState(workOrder.copy(priority = priority)) },
                        label = { Text(priorities[priority]) }
                    )
                }
            }
            OutlinedTextField(
                value = workOrder.comments,
                onValueChange = { workOrderViewModel.setWorkOrderState(workOrder.copy(comments = it)) },
                label = { Text(stringResource(R.string.comments)) },
                modifier = Modifier.fillMaxWidth()
            )
            workOrder.issueList.forEach { issue ->
                Text(
                    text = issue.issue,
                    modifier = Modifier.fillMaxWidth().clickable { onNavigateToIssues(issue.issueId) }.padding(vertical = 4.dp)
                )
            }
            if (onNavigateToService != null) {
                Button(
                    onClick = { onNavigateToService(workOrder.serviceTaskInfos, workOrder.vehId) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(R.string.service_tasks))
                }
            }
            Button(
                // The repository stores the creator; a new work order is created by the signed-in user.
                onClick = { onSave(workOrder.copy(createdBy = workOrder.createdBy ?: user?.userId)) },
                enabled = workOrder.vehId.isNotEmpty() && !event.isLoading(),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.save))
            }
        }
        LoaderOverlay(event)
    }
}
