/*
 * Checks the task at index and, when both its odometer and task checks pass, marks the shared
 * state valid and animates the pager forward one page.
 */
package app.inspection.submission

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import ixdavel.andriod.lanteza.screens.inspection.inspectionSubmission.TaskState

@OptIn(ExperimentalFoundationApi::class)
class TaskValidationScroll(
    private val item: InspectionSubmissionItem,
    private val index: Int,
    private val state: MutableState<TaskState>,
    private val pagerState: PagerState,
) {
    suspend operator fun invoke() {
        // The index must lie within inspectionTasks, because there is no check for an index equal
        // to the list size here.
        if (item.inspectionTasks[index].isOdoValid && item.inspectionTasks[index].isValidTask) {
            state.value = TaskState.Valid
            pagerState.animateScrollToPage(index + 1)
        } else {
            // A null invalidTaskDetail makes the method return early, so the previous state and
            // page stay as they were.
            val invalidTaskDetail =
                item.inspectionTasks[index].invalidTaskDetail ?: return
            state.value = TaskState.Invalid(invalidTaskDetail, index)
        }
    }
}
