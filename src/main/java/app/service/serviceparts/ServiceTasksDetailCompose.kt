package app.service.serviceparts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.format.DateTimeUtils
import app.service.viewmodel.ServiceTaskViewModel
import app.vehicle.ui.VehicleViewModel
import components.ConfirmationDialog
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo

/**
 * The task screen of a service being added or edited (written from its caller, the service part
 * graph): the tasks that [serviceTaskViewModel] holds for the form (the first commit's
 * ServiceTaskItemContent rows: a tap opens a task's parts through [onTaskClick], its delete button
 * removes it), the first commit's discount / tax / total card (ServicePartsFormItem), an add button that picks one of the
 * vehicle's service tasks, and Save, which hands the tasks back to the form ([onSave]) and closes.
 * Back closes without handing them back. Scanning a task's parts ([onScanClick]) needs the
 * advanced plan, as on the parts screen: otherwise the upgrade question is asked, and only a
 * manager (role 1 or 2) is taken to billing ([goToBilling]).
 */
@Composable
fun ServiceTasksDetailCompose(
    mainActivityViewModel: DashboardViewModel,
    serviceTaskViewModel: ServiceTaskViewModel,
    commonViewModel: VehicleViewModel,
    onSave: () -> Unit,
    onTaskClick: (ServiceTaskInfo, Int) -> Unit,
    popBack: () -> Unit,
    onScanClick: (ServiceTaskInfo, Int) -> Unit,
    goToBilling: () -> Unit,
) {
    val context = LocalContext.current
    val tasksState = serviceTaskViewModel.taskListState.collectAsState()
    val tasks by tasksState
    val vehicleTasks by serviceTaskViewModel.serviceTasksState.collectAsState()
    val paymentState = mainActivityViewModel.paymentItem.collectAsState()
    val user by mainActivityViewModel.currentUser.collectAsState()
    val organisationState = commonViewModel.orgState.collectAsState()
    val discountState = serviceTaskViewModel.discountFlow.collectAsState()
    val taxState = serviceTaskViewModel.taxFlow.collectAsState()
    var picking by rememberSaveable { mutableStateOf(false) }
    val askUpgradeState = rememberSaveable { mutableStateOf(false) }
    var askUpgrade by askUpgradeState
    val isManager = user?.roleId == 1 || user?.roleId == 2

    BackHandler(onBack = popBack)
    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.service_tasks),
            isDrawerEnabled = false,
            isTopDestination = false,
            onBackPress = popBack,
            actions = {
                IconButton(onClick = { onSave(); popBack() }) {
                    Icon(Icons.Filled.Done, stringResource(R.string.servise_task_details_save_changes))
                }
            }
        )
    )

    LazyColumn(contentPadding = PaddingValues(8.dp)) {
        val taskItem = ServiceTaskItemContent(tasks.data, serviceTaskViewModel, true, paymentState, onScanClick, onTaskClick,
            organisationState, askUpgradeState)
        items(tasks.data.size) { taskItem(this, it) }
        item {
            ServicePartsFormItem(serviceTaskViewModel, discountState, organisationState, taxState, tasksState).renderItem(this)
        }
        item {
            TextButton(onClick = { picking = true }) {
                Icon(Icons.Filled.Add, null)
                Text(stringResource(R.string.add))
            }
        }
    }

    if (picking) {
        AlertDialog(
            onDismissRequest = { picking = false },
            title = { Text(stringResource(R.string.service_tasks)) },
            text = {
                LazyColumn {
                    items(vehicleTasks) { item ->
                        Text(item.serviceTaskName, Modifier.fillMaxWidth().clickable {
                            serviceTaskViewModel.addTask(item)
                            picking = false
                        }.padding(12.dp))
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { picking = false }) { Text(stringResource(R.string.cancel)) } }
        )
    }

    ConfirmationDialog(
        showDialog = askUpgrade,
        title = R.string.upgrade_required,
        message = if (isManager) R.string.upgrade_message_manager else R.string.upgrade_message_contact_manager,
        confirmText = if (isManager) R.string.upgrade else R.string.ok,
        dismissText = R.string.cancel,
        onConfirm = {
            askUpgrade = false
            if (isManager) goToBilling()
        },
        onDismiss = { askUpgrade = false }
    )
}
