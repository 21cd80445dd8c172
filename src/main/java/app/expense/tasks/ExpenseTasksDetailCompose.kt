package app.expense.tasks

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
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
import java.math.BigDecimal
import theme.appBarIconColor

/**
 * The task detail screen of an expense (written from its caller, the expense graph): the tasks of
 * the expense, each with its cost, and below them the vehicle's expense tasks that can be added.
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
                    Icon(Icons.Filled.Done, contentDescription = stringResource(R.string.done), tint = appBarIconColor(true))
                }
            },
        ),
    )
    BackHandler { onNavigateBack() }
    LazyColumn(Modifier.fillMaxSize()) {
        itemsIndexed(tasks.data) { index, task ->
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(task.taskName, modifier = Modifier.weight(1f))
                OutlinedTextField(
                    value = task.totalCost.toPlainString(),
                    onValueChange = { text ->
                        text.toBigDecimalOrNull()?.let { expenseTaskViewModel.updateTask(index, task.copy(totalCost = it)) }
                            ?: if (text.isEmpty()) expenseTaskViewModel.updateTask(index, task.copy(totalCost = BigDecimal("0.00"))) else Unit
                    },
                    label = { Text(stringResource(R.string.total_cost)) },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = { expenseTaskViewModel.removeTask(task) }) { Text(stringResource(R.string.delete)) }
            }
        }
        item { Text(stringResource(R.string.add_task), modifier = Modifier.padding(12.dp)) }
        itemsIndexed(vehicleTasks.filter { candidate -> tasks.data.none { it.taskId == candidate.expenseTaskId } }) { _, candidate ->
            TextButton(onClick = { expenseTaskViewModel.addTask(candidate) }, modifier = Modifier.fillMaxWidth()) {
                Text(candidate.expenseTaskName, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
