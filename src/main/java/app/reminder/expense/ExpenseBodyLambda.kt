/*
 * Renders the body of an expense reminder entry as one of two layouts, chosen by a paid flag.
 * Every button in either layout calls the same stored click callback. The callback and the expense
 * item are fixed at construction, and renderAnimatedContent reads them on each composition, so a
 * new instance is needed to change either.
 */
package app.reminder.expense

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ixdavel.andriod.lanteza.R

import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem

/**
 * The item is read only in the unpaid branch, while onClick is shared by both buttons.
 */
class ExpenseBodyLambda(private val onClick: () -> Unit, private val item: ReminderExpenseItem) {

    @Composable
    fun renderAnimatedContent(scope: AnimatedContentScope, isPaid: Boolean) {
        // When isPaid is true, only the select-task button shows; the task name and last-expensed
        // text appear only when it is false.
        if (isPaid) {
            Button(
                modifier = Modifier,
                onClick = onClick,
                content = {
                    Text(stringResource(R.string.select_task))
                },
                shape = MaterialTheme.shapes.small,
            )
        } else {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column all the width left after the button, so the button
                // stays at the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null expenseTaskItem or a null name yields an empty string, so the row
                    // still lays out with a blank title.
                    Text(
                        text = item.expenseTaskItem?.expenseTaskName ?: "", fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Text(
                        text = item.expenseTaskItem?.lastExpensed ?: "",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Button(
                    modifier = Modifier,
                    onClick = onClick,
                    content = {
                        Text(stringResource(R.string.select_task))
                    },
                    shape = MaterialTheme.shapes.small,
                )
            }
        }
    }

}
