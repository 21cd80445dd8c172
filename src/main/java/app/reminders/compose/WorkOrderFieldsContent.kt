/*
 * Lays out the work order part of a reminder in three rows: a header with the technician's name or
 * a placeholder and a button that runs onClick, a priority dropdown, and an instruction field.
 * Edits never change item in place. Each edit builds a copy with one field replaced and hands it
 * to onItemChange. The caller must pass the new item back before the fields show the change.
 */
package app.reminders.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.workorder.compose.WorkOrderPriorityDropDown
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem

/**
 * Holds its inputs as properties so invoke can read them, and onClick is used only by the
 * technician button.
 */
internal class WorkOrderFieldsContent(
    val modifier: Modifier,
    val onClick: () -> Unit,
    val item: ReminderServiceItem,
    val onItemChange: (ReminderServiceItem) -> Unit
) {
    // Content shown inside the work order AnimatedVisibility
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            // All three rows reuse the caller's modifier, so padding or sizing set there applies
            // to each row alike.
            Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = equalSpaceModifier()) {
                    Text(
                        text = stringResource(R.string.workOrderFields),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    // Falls back to the placeholder string when there is no technicianInfo or its
                    // userName is null.
                    Text(
                        text = item.technicianInfo?.userName ?: stringResource(R.string.fleetIssueTechnicianPlacement),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Button(
                    onClick = onClick,
                    modifier = Modifier.padding(8.dp),
                    shape = MaterialTheme.shapes.medium
                ) {
                    // The label is built from the whole item and drawn in the button's content
                    // scope.
                    TechnicianButtonLabel(item)(this)
                }
            }
            // Priority dropdown
            Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                // preSelect reads the priority of this item, and a selection copies the item with
                // only workOrderPriority replaced.
                WorkOrderPriorityDropDown(
                    modifier = equalSpaceModifier(),
                    preSelect = { item.workOrderPriority },
                    onClick = { selectedPriority ->
                        onItemChange(item.copy(workOrderPriority = selectedPriority))
                    }
                )
                // The empty spacer takes the same modifier as the dropdown and fills the second
                // slot of the row.
                Spacer(modifier = equalSpaceModifier())
            }
            // Work order instruction
            Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                // The field always shows item.workOrderInstruction, so typed text appears only
                // once the copied item comes back. maxLines = 2 limits the visible height, not the
                // length of the text.
                OutlinedTextField(
                    value = item.workOrderInstruction,
                    onValueChange = {
                        onItemChange(item.copy(workOrderInstruction = it))
                    },
                    modifier = equalSpaceModifier(),
                    label = { Text(text = stringResource(R.string.workOrderInstruction)) },
                    placeholder = { Text(text = stringResource(R.string.workOrderInstructionHint)) },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences
                    ),
                    maxLines = 2
                )
            }
        }
    }
}
