/*
 * Shows the essentials-plan button label, using the current-plan string when isSelected is true
 * and the select string otherwise; isSelected is fixed at construction, so a changed selection
 * needs a new instance.
 */
package app.navigation.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

public class EssentialPlanButtonLabel(private val isSelected: Boolean) {
    @Composable
    public fun renderLabel(button: RowScope): Unit {
        Text(
            text = stringResource(if (isSelected) R.string.compose_current_plan else R.string.compose_select)
        )
    }
}
