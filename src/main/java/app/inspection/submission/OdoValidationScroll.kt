/*
 * Checks the task at index, writes the result into the shared state and, when it is valid,
 * animates the pager back one page.
 */
package app.inspection.submission

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import ixdavel.andriod.lanteza.screens.inspection.inspectionSubmission.TaskState

@OptIn(ExperimentalFoundationApi::class)
class OdoValidationScroll(
    private val index: Int,
    private val item: InspectionSubmissionItem,
    private val state: MutableState<TaskState>,
    private val pagerState: PagerState,
) {
    suspend operator fun invoke() {
        // An index equal to the task count has no task and counts as valid. For example, with 3
        // tasks, index 3 scrolls to page 2.
        if (index != item.inspectionTasks.size) {
            if (item.inspectionTasks[index].isOdoValid && item.inspectionTasks[index].isValidTask) {
                state.value = TaskState.Valid
                pagerState.animateScrollToPage(index - 1)
            } else {
                // If invalidTaskDetail is null, the method returns and leaves both the state and
                // the page unchanged.
                val invalidTaskDetail =
                    item.inspectionTasks[index].invalidTaskDetail ?: return
                state.value = TaskState.Invalid(invalidTaskDetail, index)
            }
        } else {
            state.value = TaskState.Valid
            pagerState.animateScrollToPage(index - 1)
        }
    }
}
