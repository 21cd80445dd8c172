/*
 * Labels a button with the number of tasks. A count of zero uses the
 * task_list_relocate_vehicle_short string instead.
 */
package app.service.serviceparts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

class TaskCountButtonLabel(private val count: Int){
    @Composable
    fun Content(buttonScope: RowScope) {
        Text(
            if (count == 0) {
                stringResource(R.string.task_list_relocate_vehicle_short)
            } else {
                // Count is passed twice, once to choose the plural form and once as the format
                // argument, so 3 fills in 3.
                pluralStringResource(R.plurals.task_count, count, count)
            }
        )
    }
}
