/*
 * Builds the card where a user writes a note, sees linked issue chips and adds the note to the
 * work order as a new log entry. The caller owns every piece of mutable state: notesState holds
 * the typed text, issueChips decides whether the chip row appears and how many chips it has, and
 * issueList supplies the issue values saved with the note. The add button reads flagState to
 * decide whether it is enabled. On click it hands a changed copy of the work order to
 * onWorkOrderChanged, then clears the text and issueList.
 */
package app.workorder.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderLogItem
import app.format.DateTimeUtils.formatDateTimeLong
import app.format.DateTimeUtils.toArrayList
import components.SwitchableCard
import components.SwitchableCardDefaults

// Row content listing the issue chips shown above the add-note button.
private fun notesIssueRows(
    issueListState: SnapshotStateList<IssueItem>,
    issueList: SnapshotStateList<IssueItem>,
    scope: LazyListScope
) {
    // The item count comes from issueListState, the chip list. Both lists are handed to
    // IssueItemsSlot for each index.
    scope.items(issueListState.size) { index ->
        with(IssueItemsSlot(issueListState, issueList)) { renderIssueItem(index) }
    }
}

class NotesItemContent(
    private val notesState: MutableState<String>,
    private val issueChips: SnapshotStateList<IssueItem>,
    private val user: UserItem?,
    private val workOrder: WorkOrderItem,
    private val onWorkOrderChanged: (WorkOrderItem) -> Unit,
    private val issueList: SnapshotStateList<IssueItem>,
    private val flagState: State<Boolean>
) {
    @Composable
    fun composeNotesItem(itemScope: LazyItemScope) {
        SwitchableCard(
            enabled = false,
            colors = SwitchableCardDefaults.whiteCardColors()
        ) {
            // The field is fixed at three visible lines and capitalises sentences. Every edit is
            // written straight back to the caller's notesState.
            OutlinedTextField(
                value = notesState.value,
                onValueChange = { notesState.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                label = { Text(stringResource(R.string.notes)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                maxLines = 3,
                minLines = 3
            )

            // When there are no chips, the title and the row are left out entirely, not shown
            // empty.
            if (issueChips.isNotEmpty()) {
                Text(
                    stringResource(R.string.issues_linked_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(horizontal = 12.dp),
                    style = MaterialTheme.typography.bodyMedium
                )

                LazyRow(
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    notesIssueRows(issueChips, issueList, this)
                }
            }

            // When user is null, no entry is added, but the text and issueList are still cleared.
            // An empty or blank note is not rejected here; only flagState controls whether the
            // button can be pressed.
            Button(
                onClick = {
                    user?.let {
                        // The new entry goes at index 0, so the list is newest first. The clock is
                        // read three times, giving an id such as "u1_1700000000123" for userId
                        // "u1" and a timeStamp in seconds, 1700000000. The three readings can
                        // differ by a few milliseconds. Linked issues come from issueList, not
                        // issueChips.
                        val workOrderLogs = toArrayList(workOrder.workOrderLogs)
                        workOrderLogs.add(
                            0,
                            WorkOrderLogItem(
                                logId = "${it.userId}_${System.currentTimeMillis()}",
                                userName = it.userName,
                                userId = it.userId,
                                timeStamp = System.currentTimeMillis() / 1000,
                                message = notesState.value.trim(),
                                formattedTimeStamp = formatDateTimeLong(System.currentTimeMillis()),
                                linkedIssues = issueList.map { it.issue },
                                logType = WO_LOG_TYPE.NORMAL
                            )
                        )
                        // Only workOrderLogs differs in the copy. This instance still holds the
                        // old workOrder, so a second click before the caller supplies the new one
                        // would build from the old log list.
                        onWorkOrderChanged(
                            workOrder.copy(
                                workOrderLogs = workOrderLogs
                            )
                        )
                    }
                    notesState.value = ""
                    issueList.clear()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                enabled = flagState.value,
                shape = MaterialTheme.shapes.large
            ) {
                Text(stringResource(R.string.add_notes))
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
