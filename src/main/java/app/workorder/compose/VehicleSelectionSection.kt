/*
 * Shows an outlined card with a heading and an odometer field for one work order. invoke wraps
 * renderVehicleSelection in a SwitchableCard. The field reads workOrderItem.odoDisp and, on each
 * edit, reports a changed copy of the item through onChange rather than altering workOrderItem.
 * The two regexes split each edit: odoRegex gates the shown text, and odoPartialRegex gates the
 * parsed odo value.
 */
package app.workorder.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import components.OdometerTextField
import components.SwitchableCard
import components.SwitchableCardDefaults
import kotlin.text.Regex
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import app.format.UnitConversions

/**
 * Vehicle selection section with odometer input
 */
internal class VehicleSelectionSection(
    private val user: UserItem?,
    private val workOrderItem: WorkOrderItem,
    private val details: VehicleDetails?,
    private val info: ActiveVehicleInfo?,
    private val onChange: (WorkOrderItem) -> Unit,
    private val odoRegex: Regex,
    private val odoPartialRegex: Regex
) {

    @Composable
    fun invoke(itemScope: LazyItemScope) {
        SwitchableCard(
            colors = SwitchableCardDefaults.whiteCardColors(),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
        ) {
            // The card's content lambda provides the ColumnScope receiver passed here.
            renderVehicleSelection(this)
        }
    }

    @Composable
    fun renderVehicleSelection(cardScope: ColumnScope) {
        Column {
            Text(
                text = stringResource(R.string.select_vehicle),
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )

            // The field is disabled only when a user is present with roleId 4, status 3 and
            // workorderEnabled false. A null user or any other role leaves it enabled; for
            // example, roleId 4 with status 2 stays editable.
            OdometerTextField(

                odo = { workOrderItem.odoDisp },
                activeVehicleInfo = { info },
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 6.dp)
                    .fillMaxWidth(),
                enabled = user?.let {
                    // Role 4 may only edit while the status isn't 3, unless work orders are enabled for the user
                    (it.roleId == 4 && workOrderItem.status != 3) ||

                            it.roleId != 4 ||
                            it.workorderEnabled
                } ?: true,
                onChange = { typedOdoDisplay: String ->
                    val newOdo = workOrderItem.copy()
                    if (odoRegex.matches(typedOdoDisplay)) {
                        // Text that fails odoRegex leaves the copy's odoDisp at its earlier value.
                        // Since the field shows odoDisp, the rejected text disappears once the
                        // caller feeds the copy back.
                        newOdo.odoDisp = typedOdoDisplay
                    }
                    if (typedOdoDisplay.isEmpty() || odoPartialRegex.matches(typedOdoDisplay)) {
                        // Empty text is let through here so that clearing the field still updates
                        // odo. Text that matches odoPartialRegex but not odoRegex updates odo
                        // while odoDisp stays unchanged. onChange is called even when neither
                        // check matches, in which case it gets an unchanged copy.
                        newOdo.odo = UnitConversions.parseScaledOrZero(typedOdoDisplay)
                    }
                    onChange(newOdo)
                })

        }
    }
}
