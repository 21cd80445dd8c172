package app.expense.tasks

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.vehicle.ui.VehicleViewModel
import expense.viewmodel.ExpenseTaskViewModel
import ixdavel.andriod.lanteza.R

/**
 * The task detail screen of an expense (written from its caller, the expense graph): the tasks of
 * the expense, each with its cost (ExpenseTaskInfoItem), the first commit's card of discount, tax and
 * total (ExpenseTaskItemContent), and below them the vehicle's expense tasks that can be added.
 * Done hands the tasks, tax and discount back to the expense form that opened it
 * ([ExpenseTaskViewModel.tasksCallback]) and goes back; back leaves without handing them on.
 */
@Composable
fun ExpenseTasksDetailCompose(
    mainActivityViewModel: DashboardViewModel,
    expenseTaskViewModel: ExpenseTaskViewModel,
    vehicleViewModel: VehicleViewModel,
    onNavigateBack: () -> Unit,
    showBilling: () -> Unit,
) {
    val context = LocalContext.current
    val tasks by expenseTaskViewModel.tasksWrapperFlow.collectAsState()
    val vehicleTasks by expenseTaskViewModel.expenseTasksFlow.collectAsState()
    val status = expenseTaskViewModel.statusFlow.collectAsState()
    val organisation = vehicleViewModel.orgState.collectAsState()
    val discount = expenseTaskViewModel.discountFlow.collectAsState()
    val tax = expenseTaskViewModel.taxAmount.collectAsState()
    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.select_task),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(onClick = {
                    expenseTaskViewModel.tasksCallback?.updateTaxAndDiscount(
                        expenseTaskViewModel.taxAmount.value, expenseTaskViewModel.discountFlow.value
                    )
                    expenseTaskViewModel.tasksCallback?.updateTasks(expenseTaskViewModel.tasks)
                    onNavigateBack()
                }) {
                    ExpenseTaskLoadingContent(status).RenderLoadingIndicator()
                }
            },
        ),
    )
    BackHandler { onNavigateBack() }
    LazyColumn(Modifier.fillMaxSize()) {
        val taskItem = ExpenseTaskItemsLambda(tasks.data, expenseTaskViewModel, organisation)
        items(tasks.data.size) { taskItem(this, it) }
        item { with(ExpenseTaskItemContent(expenseTaskViewModel, discount, organisation, tax)) { RenderItem() } }
        item { Text(stringResource(R.string.add_task), modifier = Modifier.padding(12.dp)) }
        itemsIndexed(vehicleTasks.filter { candidate -> tasks.data.none { it.taskId == candidate.expenseTaskId } }) { _, candidate ->
            TextButton(onClick = { expenseTaskViewModel.addTask(candidate) }, modifier = Modifier.fillMaxWidth()) {
                Text(candidate.expenseTaskName, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
