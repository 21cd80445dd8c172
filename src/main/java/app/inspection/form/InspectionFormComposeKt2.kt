/*
 * Renders an inspection form editor as one lazy list: a single header item holding the form
 * fields, a signature option gated on payment and an add-task button, followed by one draggable
 * row per task. The composable keeps no form data of its own. Every edit is sent out through
 * updateData as an edited result of inspectionFormItem.copy(), and the fields change only when the
 * caller passes the new item back in. Task rows come from the caller's SnapshotStateList, so
 * adding, removing or moving entries there recomposes the list. Drag gestures are reported through
 * onTaskMoved via the drag controller, which shares the list state with the column.
 */
package app.inspection.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import components.InfoAlertDialog
import components.Priority
import components.DraggableItem
import components.dragReorderContainer
import components.noRippleClickable
import components.rememberDragReorderController
import ixdavel.andriod.lanteza.screens.components.rowItemModifier
import theme.palette.getIconColor

@Composable
fun InspectionFormCompose(
    modifier: Modifier = Modifier,
    paymentItem: PaymentItem?,
    onPayClick: () -> Unit = {},
    inspectionFormItem: InspectionFormItem,
    inspectionTasksSnapshot: SnapshotStateList<InspectionTaskItem>,
    addInspectionTask: () -> Unit,
    removeInspectionTask: (Int, InspectionTaskItem) -> Unit,
    onTaskMoved: (fromIndex: Int, toIndex: Int) -> Unit = { _, _ -> },
    updateData: (InspectionFormItem) -> Unit,
) {
    // Passed both to the drag controller and to the LazyColumn, so both work against the same
    // scroll and layout state.
    val listState = rememberLazyListState()
    // The form header occupies the first list item, so dragging starts at index 1
    val dragController = rememberDragReorderController(listState, 1, onTaskMoved)

    // dragReorderContainer attaches the controller to the whole column, and each task row opts in
    // through DraggableItem below.
    LazyColumn(
        modifier = modifier.dragReorderContainer(dragController),
        state = listState,
    ) {
        // One shared top padding keeps the header rows evenly spaced.
        val rowModifier = Modifier.padding(top = 12.dp)

        // All header controls sit in this single item, which is why task positions are offset by
        // one.
        item {
            Row(modifier = rowModifier) {
                // The field is controlled: each keystroke sends a whole form item to updateData,
                // and if the caller does not store it and pass it back, the text reverts to the
                // old name.
                OutlinedTextField(
                    value = inspectionFormItem.formName,
                    onValueChange = { name ->
                        updateData(inspectionFormItem.copy().apply { formName = name })
                    },
                    modifier = rowItemModifier(),
                    label = { Text(text = "Form name") },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    singleLine = true,
                )
            }

            Row(modifier = rowModifier) {
                OutlinedTextField(
                    value = inspectionFormItem.description,
                    onValueChange = { desc ->
                        updateData(inspectionFormItem.copy().apply { description = desc })
                    },
                    modifier = rowItemModifier(),
                    label = { Text(text = "Description") },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 2,
                )
            }

            Row(
                modifier = rowModifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = inspectionFormItem.odoRequired,
                    onCheckedChange = { checked ->
                        updateData(inspectionFormItem.copy().apply { odoRequired = checked })
                    },
                )
                // The label toggles the same flag as the checkbox. It reads the current value
                // inside apply, so tapping either one flips the flag once.
                Text(
                    text = stringResource(2131755935),
                    modifier = Modifier.noRippleClickable {
                        updateData(inspectionFormItem.copy().apply { odoRequired = !odoRequired })
                    },
                )
            }

            Row(
                modifier = rowModifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Keyed on paymentItem, so a new payment object recomputes the flag. A null item,
                // or any status other than exactly "paid", counts as unpaid. For example, a status
                // of "Paid" gives false because the comparison is case-sensitive.
                val isPaid by remember(paymentItem) { derivedStateOf { paymentItem?.status == "paid" } }
                // rememberSaveable keeps the dialog request across recreation, and only onDismiss
                // clears it.
                var showUpgradeDialog by rememberSaveable { mutableStateOf(false) }

                // Visibility is driven by showUpgradeDialog through validate, and confirming hands
                // off to onPayClick.
                InfoAlertDialog(
                    titleRes = 2131756244,
                    messageRes = 2131756034,
                    confirmRes = 2131755581,
                    cancelRes = 2131755289,
                    alertLevel = Priority.MEDIUM,
                    validate = showUpgradeDialog,
                    onConfirm = onPayClick,
                    onDismiss = { showUpgradeDialog = false },
                )

                // Requiring a signature is only available with a paid plan
                Checkbox(
                    checked = inspectionFormItem.signRequired,
                    onCheckedChange = { checked ->
                        if (!isPaid) {
                            // When unpaid, the tap only raises the dialog and updateData is not
                            // called, so the box keeps its previous state.
                            showUpgradeDialog = true
                        } else {
                            updateData(inspectionFormItem.copy().apply { signRequired = checked })
                        }
                    },
                )
                Text(
                    text = stringResource(2131756217),
                    modifier = Modifier.noRippleClickable {
                        // Mirrors the checkbox gate so that tapping the label cannot bypass it.
                        if (!isPaid) {
                            showUpgradeDialog = true
                        } else {
                            updateData(inspectionFormItem.copy().apply { signRequired = !signRequired })
                        }
                    },
                )
            }

            Row(modifier = rowModifier) {
                // The button only calls addInspectionTask. A new row appears once an entry lands
                // in inspectionTasksSnapshot.
                Button(
                    onClick = addInspectionTask,
                    modifier = rowItemModifier(),
                    shape = MaterialTheme.shapes.small,
                ) {
                    Text(text = "Add task")
                }
            }

            // Reading the snapshot list here makes the hint fade in with the first task and fade
            // out when the last one is removed.
            AnimatedVisibility(
                visible = !inspectionTasksSnapshot.isEmpty(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Row(modifier = rowModifier) {
                    Text(
                        text = stringResource(2131755653),
                        modifier = rowItemModifier(),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }

        // Keys by taskId so each row's composition follows its task when the list is reordered.
        // Compose requires keys to be unique, so two tasks sharing a taskId fail at runtime. The
        // index is the task's position in inspectionTasksSnapshot, while DraggableItem gets index
        // + 1 to match the header offset. For example, the first task has index 0 but is list item
        // 1.
        itemsIndexed(
            items = inspectionTasksSnapshot,
            key = { _, item -> item.taskId },
        ) { index, item ->
            DraggableItem(dragController, index + 1) { isDragging ->
                val dragBackground = if (isDragging) {
                    // A half-transparent tint marks the row being dragged; otherwise the plain
                    // Modifier adds nothing.
                    Modifier.background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
                } else {
                    Modifier
                }

                Row(
                    modifier = Modifier.then(dragBackground),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has no handler of its own and only signals that the row can be
                    // reordered.
                    Icon(
                        imageVector = Icons.Default.Menu,
                        contentDescription = "Reorder",
                        modifier = Modifier.padding(start = 12.dp),
                        tint = MaterialTheme.colorScheme.getIconColor(),
                    )
                    Text(
                        text = item.taskName,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Passes the task-list index, not the lazy-list position, together with the
                    // item, so the caller can remove by either. The index is captured at
                    // composition, so it reflects the order as of the last recomposition.
                    IconButton(onClick = { removeInspectionTask(index, item) }) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }
                }

                // Every row, the last one included, ends with its own divider inside the draggable
                // content, so the divider moves with the row.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant,
                )
            }
        }
    }
}
