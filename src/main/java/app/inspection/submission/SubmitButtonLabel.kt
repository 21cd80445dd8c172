/*
 * Draws the upper-cased label for the submit button. An index equal to the task count means the
 * page after the last task, such as index 4 with 4 tasks, and shows the submit text; any other
 * index shows next.
 */
package app.inspection.submission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem

class SubmitButtonLabel(
    private val index: Int,
    private val item: InspectionSubmissionItem,
) {
    @Composable
    fun RowScope.drawLabel() {
        Text(
            if (index != item.inspectionTasks.size) {
                stringResource(R.string.next).uppercase()
            } else {
                stringResource(R.string.submit_registration).uppercase()
            }
        )
    }
}
