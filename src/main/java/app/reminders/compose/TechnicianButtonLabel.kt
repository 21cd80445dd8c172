package app.reminders.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R
/** Content lambda that shows either "change" or "select" technician based on whether one is set. */
@Suppress("ktlint")
internal class TechnicianButtonLabel(
    private val item: ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // isNullOrEmpty treats null and "" alike, so an empty technicianId shows the select
        // option, not the change one.
        val label = if (!item.technicianId.isNullOrEmpty()) {
            stringResource(R.string.option_title_change_technician)
        } else {
            stringResource(R.string.select_technician_option)
        }
        Text(text = label)
    }
}
