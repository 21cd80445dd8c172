/*
 * Draws one editable row for an expense task and reports edits and deletes to its caller through
 * two listener objects. The row keeps the typed text for the cost field itself and, on each
 * accepted keystroke, sends a copy of the task carrying the parsed cost. The caller owns the task
 * list and decides what the row is recomposed with.
 */
package app.expense.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.format.DateTimeUtils
import app.format.UnitConversions
import app.format.rememberDecimalInputPattern
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask

/**
 * One task of an expense on its task-detail screen (written from its caller, ExpenseTaskItemsLambda):
 * the task's name, its cost in the organisation's currency, which hands a changed copy to
 * [onChanged], and a delete button that hands the task to [onRemove].
 */
@Composable
fun ExpenseTaskInfoItem(
    currency: String,
    expenseTask: ExpenseItemTask,
    onRemove: TaskRemoveReference,
    onChanged: TaskChangeListener,
) {
    val decimalInputPattern = rememberDecimalInputPattern()
    // the text as typed; the task gets its parsed value
    var costText by remember(expenseTask.taskId, expenseTask.taskName) { mutableStateOf(DateTimeUtils.toStringOrEmpty(expenseTask.totalCost)) }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(expenseTask.taskName, modifier = Modifier.weight(1f))
        // Text is taken only when empty or matching the decimal pattern. Any other keystroke is
        // dropped, so the field keeps its old text and no change is reported.
        OutlinedTextField(
            value = costText,
            onValueChange = {
                if (it.isEmpty() || decimalInputPattern.matches(it)) {
                    costText = it
                    // The text is remembered on taskId and taskName only, so a new totalCost
                    // coming back from the caller does not rewrite what the user typed.
                    onChanged.onTaskChanged(expenseTask.copy(totalCost = UnitConversions.parseScaledOrZero(it)))
                }
            },
            label = { Text(stringResource(R.string.total_cost)) },
            trailingIcon = { Text(currency) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            modifier = Modifier.weight(1f),
        )
        // The task handed over is the one this row was composed with. If the caller has not yet
        // recomposed the row with an edited copy, it differs in totalCost from the last copy sent
        // to onChanged.
        IconButton(onClick = { onRemove.onTaskRemove(expenseTask) }) {
            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
        }
    }
}
