/*
 * Builds the card section for assigning a technician to a work order. All of its children sit in
 * one content lambda that is handed to SwitchableCard. Inside that lambda, a tap on assign either
 * calls onAssign at once or first opens a confirmation dialog. The dialog's visibility is kept in
 * rememberSaveable state, so it survives activity recreation. When the work order already carries
 * technician info, a divider and an underlined count button with a tooltip are added below.
 */
package app.workorder.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import components.InfoAlertDialog
import components.Tooltip
import components.Priority
import components.SwitchableCard
import components.SwitchableCardDefaults

/**
 * The state parameter is read only through isSelectedState(). Its result turns on the rate display
 * and also feeds the editable flag. Editable is true when that result is false, or when user is
 * non-null with workorderEnabled, and in either case only while the status is not 3. For example,
 * a selected state, a null user and status 0 give editable false.
 */
@Composable
fun TechnicianAssignmentItem(
    modifier: Modifier = Modifier,
    user: UserItem? = null,
    workOrder: WorkOrderItem,
    organisation: OrganisationEntity?,
    onAssign: () -> Unit = {},
    state: State<Boolean>,
    technicians: List<*>,
    onItemClick: () -> Unit = {}
) {
    // Declared as a ColumnScope extension, so the card lays these children out in a column.
    // Assigning asks for confirmation only when the status is not 0 and technicianId is non-null
    // and non-empty. At status 0, assignment always goes straight to onAssign, even if a
    // technician is already set.
    val content: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(2131756263),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp).fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge,
        )

        // State to track if the confirmation dialog should be shown
        val (showConfirmationDialog, setShowConfirmationDialog) = rememberSaveable { mutableStateOf(false) }
        val enabled = state.isSelectedState()
        val showCancelButton = (!enabled || (user != null && user.workorderEnabled)) && workOrder.status != 3

        TechnicianSelection(
            modifier = modifier,
            showRate = enabled,
            editable = showCancelButton,
            currencyCode = organisation,
            technician = workOrder.technicianInfo,
            onAssignClick = {
                val techId = workOrder.technicianId
                if (workOrder.status != 0 && techId != null && techId.isNotEmpty()) {
                    // A technician is already set: ask for confirmation first
                    setShowConfirmationDialog(true)
                } else {
                    // Otherwise assign directly
                    onAssign()
                }
            }
        )

        // Confirmation dialog; confirming runs the assignment
        InfoAlertDialog(
            titleRes = R.string.assignConfirmationTitle,
            messageRes = R.string.assignConfirmationMessage,
            alertLevel = Priority.MEDIUM,
            validate = showConfirmationDialog,
            onDismiss = { setShowConfirmationDialog(false) },
            onConfirm = onAssign
        )

        if ((workOrder.technicianInfo != null)) {
            // Runs only when technicianInfo is non-null, so a work order with no technician ends
            // right after the dialog and the spacer.
            HorizontalDivider(
                modifier = modifier.padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.surfaceVariant
            )
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tap is forwarded unchanged to the caller's onItemClick.
                TextButton(onClick = { onItemClick() }, shape = MaterialTheme.shapes.small) {
                    // An empty list uses a fixed string resource. Otherwise the list size is
                    // passed both as the plural quantity and as the format argument, so 3
                    // technicians select the plural form for 3 and insert the number 3.
                    Text(
                        text = if (technicians.isEmpty()) {
                            stringResource(2131756564)
                        } else {
                            pluralStringResource(R.plurals.technician_selection_list_with_s, technicians.size, technicians.size)
                        },
                        textDecoration = TextDecoration.Underline
                    )
                }
                // Tooltip shown beside the count button, inside the same centre-aligned row.
                Tooltip(2131756565, true)
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

    }

    // Wraps the whole section in a card that uses the white colour set from
    // SwitchableCardDefaults.
    SwitchableCard (
        colors = SwitchableCardDefaults.whiteCardColors(),
        content = content
    )
}
