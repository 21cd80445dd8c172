package app.workorder.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import common.DropDownField
import common.ResourceLabel
import common.rowCellModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.screens.dalsaLor.noRippleClickable

private fun createDropDownExpanded() = mutableStateOf(false)

private fun readDropDownExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun writeDropDownExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// A work order that already exists opens the dialog instead of selecting the issue directly.
private fun onIssueSelected(
    workOrderItem: WorkOrderItem,
    onSelect: (IssueItem) -> Unit,
    issue: IssueItem,
    state: MutableState<Boolean>,
) {
    if (workOrderItem.workOrderId.isNotEmpty()) {
        writeDropDownExpanded(state, true)
    } else {
        onSelect(issue)
    }
}

private fun identityList(list: List<String>): List<String> = list

private fun invokeWithIssue(onSelect: (IssueItem) -> Unit, item: IssueItem) {
    onSelect(item)
}

/**
 * indexOf returns the first matching position, so duplicate labels always map to the earlier
 * index, and a label not in the list yields -1.
 */
private fun selectIndexOf(onClick: (Int) -> Unit, priorities: List<String>, item: String) {
    onClick(priorities.indexOf(item))
}

/**
 * preSelect must return an index from 0 until priorities.size, otherwise the list access throws
 * IndexOutOfBoundsException.
 */
private fun getSelectedPriority(
    priorities: List<String>,
    preSelect: () -> Int,
): String = priorities[preSelect()]

private fun readDialogOpen(state: MutableState<Boolean>): Boolean = state.value

private fun writeDialogOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun emptyText(): String = ""

private fun emptyTextInput(): String = ""

@Composable
fun WorkOrderPriorityDropDown(
    modifier: Modifier = Modifier,
    expandAll: Boolean = true,
    preSelect: () -> Int,
    onClick: (Int) -> Unit,
) {
    // The array order defines the priority indexes: the index passed to onClick and the one
    // returned by preSelect both refer to positions in this list.
    val priorities = stringArrayResource(R.array.issue_priority_options).toList()
    DropDownField(
        modifier,
        expandAll,
        { identityList(priorities) },
        { item: String -> selectIndexOf(onClick, priorities, item) },
        { getSelectedPriority(priorities, preSelect = preSelect) },
        stringResource(R.string.issue_priority_hint),
    )
}

@Composable
fun WorkOrderTotalTimeAndPause(
    modifier: Modifier,
    user: UserItem?,
    workOrderItem: WorkOrderItem,
    updateWorkOrder: (WorkOrderItem) -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = rowCellModifier(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text =
                        if (workOrderItem.status == 3) {
                            stringResource(R.string.total_time_text)
                        } else {
                            stringResource(R.string.paused_time_text)
                        },
                    modifier = Modifier,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelSmall,
                )
                ResourceLabel(2131756272, true)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = workOrderItem.formatTime().ifEmpty { "-" },
                    modifier = Modifier.wrapContentWidth(),
                )
                // The edit icon and its dialog exist only when status is 3 and either no user is
                // given or the user's roleId is not 4.
                if (workOrderItem.status == 3 && (user == null || user.roleId != 4)) {
                    // rememberSaveable keeps the open flag across configuration changes, but
                    // because it sits inside this branch, the flag resets once the branch stops
                    // composing.
                    val timeDialogState = rememberSaveable { createTimeDialogOpen() }
                    Icon(
                        Icons.Filled.Edit,
                        "Edit total time",
                        Modifier
                            .alpha(0.8f)
                            .padding(horizontal = 4.dp)
                            .noRippleClickable { writeTimeDialogOpen(timeDialogState, true) },
                    )
                    // The dialog is always composed here, and its first argument decides whether
                    // it is visible; the trailing lambda closes it.
                    EditTotalWOTimeDialog(
                        readTimeDialogOpen(timeDialogState),
                        workOrderItem,
                        { updatedTotalWorkOrderTime: Long ->
                            emitUpdatedTotalTime(updateWorkOrder, workOrderItem, updatedTotalWorkOrderTime)
                        },
                    ) {
                        writeTimeDialogOpen(timeDialogState, false)
                    }
                }
            }
        }
    }
}

private fun readTimeDialogOpen(state: MutableState<Boolean>): Boolean = state.value

private fun createTimeDialogOpen() = mutableStateOf(false)

private fun writeTimeDialogOpen(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun emitUpdatedTotalTime(
    updateWorkOrder: (WorkOrderItem) -> Unit,
    workOrderItem: WorkOrderItem,
    updatedTotalWorkOrderTime: Long,
) {
    // copy replaces only totalTime, so every other field of the work order is passed on as it was.
    updateWorkOrder(workOrderItem.copy(totalTime = updatedTotalWorkOrderTime))
}
