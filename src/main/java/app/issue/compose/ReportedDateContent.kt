/*
 * Shows an issue's reported timestamp as a date picker and a time picker placed side by side. Both
 * pickers read the same item.reportedDate. Each picker change calls item.copy(), sets reportedDate
 * on the result and passes it to onItemChanged. The pickers show a new value only once the caller
 * supplies an updated item.
 */
package app.issue.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.DatePickerTextField
import components.TimePickerTextField
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus
import app.format.DateTimeUtils
import kotlin.Pair

/**
 * item is fixed at construction, so both update handlers start from its reportedDate. Two changes
 * made before a new instance is built each start from that same value, not from each other's
 * result.
 */
internal class ReportedDateContent(
    private val modifier: Modifier,
    private val item: IssueItem,
    private val status: IssueUIStatus,
    private val onItemChanged: (IssueItem) -> Unit
) {

    /**
     * Combines the current reportedDate with the picked date value through
     * DateTimeUtils.copyTimeOfDay and reports the updated copy.
     */
    private fun updateReportedDate(date: Long) {
        onItemChanged(item.copy().apply {
            reportedDate = DateTimeUtils.copyTimeOfDay(reportedDate, date)
        })
    }

    /**
     * The picked time arrives as a Pair of two Ints. It is merged into reportedDate through
     * DateTimeUtils.withTimeOfDay.
     */
    private fun updateReportedTime(time: Pair<Int, Int>) {
        onItemChanged(item.copy().apply {
            reportedDate = DateTimeUtils.withTimeOfDay(reportedDate, time)
        })
    }

    @Composable
    fun Content() {
        // Both pickers are enabled or disabled together by status.isDateTimeEnabled, and each
        // takes an equal share of the row width through equalSpaceModifier.
        Row(modifier = modifier) {
            DatePickerTextField(
                modifier = equalSpaceModifier(),
                enabled = status.isDateTimeEnabled,
                value = item.reportedDate,
                label = stringResource(R.string.reported_date),
                onDateChange = ::updateReportedDate
            )
            TimePickerTextField(
                modifier = equalSpaceModifier(),
                enabled = status.isDateTimeEnabled,
                value = item.reportedDate,
                label = stringResource(R.string.reported_time),
                onTimeChange = ::updateReportedTime
            )
        }
    }
}
