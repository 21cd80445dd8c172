/*
 * Shows a vehicle OOS row with a checkbox, a clickable label and a hint tooltip, only to users
 * whose roleId is 1 or 2. The checkbox and the label both report changes by passing onItemChange a
 * copy of the item with vehicleOOS changed. The shown state therefore comes only from the item the
 * caller passes back. status.isVehicleOOSEnabled gates both inputs and dims the label when it is
 * off.
 */
package app.issue.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.interaction.MutableInteractionSource
import components.Tooltip
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

internal class RoleVisibilityBlock(
    private val user: UserItem?,
    private val modifier: Modifier,
    private val item: IssueItem,
    private val status: IssueUIStatus,
    private val onItemChange: (IssueItem) -> Unit,
) {
    @Composable
    fun LazyItemScope.roleSection() {
        AnimatedVisibility(
            visible = (user?.roleId == 1) || (user?.roleId == 2),
        ) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val vehicleOOSChecked = item.vehicleOOS
                val vehicleOOSEnabled = status.isVehicleOOSEnabled
                // Remembered per item and callback so the copy starts from the latest item and not
                // from the one seen at first composition.
                val onIssueAcknowledgedChange = remember(onItemChange, item) {
                    { it: Boolean ->
                        onItemChange(item.copy(vehicleOOS = it))
                    }
                }
                Checkbox(
                    checked = vehicleOOSChecked,
                    onCheckedChange = onIssueAcknowledgedChange,
                    enabled = vehicleOOSEnabled
                )
                val vehicleOOSText = stringResource(R.string.vehicle_oos)

                // A disabled label uses onBackground at 38% alpha; an enabled label uses full
                // onBackground.
                val textColor =
                    if (status.isVehicleOOSEnabled) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.onBackground
                        .copy(alpha = 0.38f)
                // Clickable label without ripple indication
                val textModifier = Modifier.composed {
                    // composed lets remember run for each modified element, so the same
                    // interaction source is kept across recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    this.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            if (status.isVehicleOOSEnabled) {
                                onItemChange(item.copy(vehicleOOS = !item.vehicleOOS))
                            }
                        },
                    )
                }
                Text(
                    text = vehicleOOSText,
                    modifier = textModifier,
                    color = textColor,
                )
                Tooltip(
                    R.string.vehicle_oos_hint,
                    true,
                )
            }
        }
    }
}
