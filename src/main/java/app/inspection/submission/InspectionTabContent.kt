/*
 * Renders one tab header of a submission pager: the tab's title beside an icon button that checks
 * the matching inspection task. A click writes TaskState.Valid or TaskState.Invalid into the
 * shared validationState and calls onAllValid only on the valid outcome. Callers watch that state
 * and move on from the callback.
 */
package app.inspection.submission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import androidx.compose.runtime.snapshots.SnapshotStateList
import ixdavel.andriod.lanteza.core.domain.uiModel.TabItem
import ixdavel.andriod.lanteza.screens.inspection.inspectionSubmission.TaskDetail
import ixdavel.andriod.lanteza.screens.inspection.inspectionSubmission.TaskState

@OptIn(ExperimentalMaterial3Api::class)
class InspectionTabContent(
    private val tabs: SnapshotStateList<TabItem>,
    private val item: InspectionSubmissionItem,
    private val validationState: MutableState<TaskState>,
    private val onAllValid: () -> Unit,
) {
    /**
     * Titles are looked up in tabs by position, and a missing entry shows an empty string instead
     * of throwing.
     */
    @Composable
    fun ColumnScope.drawTabContent(pagerState: PagerState, index: Int) {
        Row(
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            Text(
                fontWeight = FontWeight.Bold,
                text = tabs.getOrNull(index)?.title ?: "",
                maxLines = 2,
                modifier = equalSpaceModifier(),
                style = MaterialTheme.typography.titleMedium
            )
            IconButton(
                onClick = { validateComments(index, item, validationState, onAllValid) },
                content = tabIconContent
            )
        }
    }

    // A failed task needs a trimmed comment of at least 15 characters.
    private fun validateComments(
        index: Int,
        item: InspectionSubmissionItem,
        validationState: MutableState<TaskState>,
        onAllValid: () -> Unit
    ) {
        // An index at or past the task count has no task to check, so it takes the valid branch.
        if (index < item.inspectionTasks.size) {
            // Only an explicit false marks a failed task, and any other value skips the comment
            // check.
            if (item.inspectionTasks[index].taskPassOrFail == false) {
                // Example: the comment "  too short  " trims to 9 characters, which is under 15,
                // so the state becomes Invalid for COMMENTS at this index and onAllValid is not
                // called.
                if (item.inspectionTasks[index].comments.trim().isEmpty()
                    || item.inspectionTasks[index].comments.trim().length < 15
                ) {
                    validationState.value = TaskState.Invalid(TaskDetail.COMMENTS, index)
                } else {
                    validationState.value = TaskState.Valid
                    // The state is set before the callback runs, so the callback already sees
                    // Valid.
                    onAllValid()
                }
            }else{
                validationState.value = TaskState.Valid
                onAllValid()
            }
        } else {
            validationState.value = TaskState.Valid
            onAllValid()
        }
    }
}
