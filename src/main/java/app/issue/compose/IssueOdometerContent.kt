/*
 * Places an odometer input and a reported-by picker side by side in one lazy-list row. Odometer
 * edits go through onOdometerChanged, which checks the text against two separate regexes and
 * builds a new IssueItem before passing it to onIssueChange. Taps on the picker go straight to
 * onReportedByClick. As in the other field classes, item is captured at construction, so the
 * caller must rebuild this object with each updated item.
 */
package app.issue.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.format.UnitConversions
import components.OdometerTextFieldV2
import components.RecordBy
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus

/**
 * Renders the Odometer field and Reported-By picker in a column as a lazy-column item.
 */
internal class IssueOdometerContent(
    private val modifier: Modifier,
    private val status: IssueUIStatus,
    private val details: VehicleDetails?,
    private val item: IssueItem,
    private val info: ActiveVehicleInfo?,
    private val onIssueChange: (IssueItem) -> Unit,
    private val odoDispRegex: Regex,
    private val odoRegex: Regex,
    private val onReportedByClick: () -> Unit
) {
    /**
     * The displayed text and the stored number are updated independently. Input that only
     * odoDispRegex accepts changes odoDisp but leaves odo unchanged. Input that only odoRegex
     * accepts changes odo but leaves the displayed text unchanged.
     */
    private val onOdometerChanged: (String) -> Unit = { newValue ->
        val updatedValue = item.copy()
        // Updates odometer as per user input
        if (odoDispRegex.matches(newValue)){
            // Mutating the copy leaves the captured item unchanged.
            updatedValue.odoDisp = newValue
        }
        if (newValue.isEmpty() || odoRegex.matches(newValue)) {
            // Empty input skips the odoRegex check and is always parsed, so clearing the field
            // still resets odo.
            updatedValue.odo = UnitConversions.parseScaledOrZero(newValue)
        }
        onIssueChange(updatedValue)
    }

    val render: @Composable LazyItemScope.() -> Unit = {
        Row(modifier = modifier) {
            val odometerEnabled = status.isOdometerEnabled
            // The field reads its text from odoDisp, not odo, through a lambda.
            OdometerTextFieldV2(
                modifier = equalSpaceModifier(),
                details = details,
                odo = { item.odoDisp },
                activeVehicleInfo = { info },
                enabled = odometerEnabled,
                onChange = onOdometerChanged
            )

            val reportedByEnabled = status.isReportedByEnabled
            // If no reporter is set, an empty name is shown.
            val reportedByName = item.reportedByInfo?.userName ?: ""
            RecordBy(
                modifier = equalSpaceModifier(),
                enabled = reportedByEnabled,
                labelRes = R.string.reported_by,
                value = reportedByName,
                changeUser = onReportedByClick
            )
        }
    }
}
