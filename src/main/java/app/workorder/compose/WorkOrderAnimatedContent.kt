/*
 * Renders the action controls for a work order from an integer state: 0 shows one full-width add
 * button, 1 shows two buttons that each open a dialog before reporting a choice, and 2 shows a
 * close button with its dialog beside a button that calls its callback at once. The caller passes
 * in the ColumnScope the content sits in, and the class enters it with scope.run so column-only
 * modifiers such as align can be used outside the column's own lambda. Dialog visibility lives in
 * rememberSaveable flags inside each row, so it survives configuration changes. Results leave only
 * through the constructor callbacks: onAddClick, onFirstChanged with a Boolean, onSecondChanged
 * with a String, and onThirdClick.
 */
package app.workorder.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.ConfirmationDialog
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo

/**
 * WorkOrderAnimatedContent - Composable that displays different content based on
 * the current state of a WorkOrder task and vehicle information.
 *
 * @property scope The Column scope to use for layout
 * @property onAddClick Callback when the add button is clicked
 * @property vehicleInfo Information about the active vehicle
 * @property onFirstChanged Callback for the first state change
 * @property onSecondChanged Callback for the second state change
 * @property onThirdClick Callback when the third button is clicked
 */
class WorkOrderAnimatedContent(
    private val scope: ColumnScope,
    private val onAddClick: () -> Unit,
    private val vehicleInfo: ActiveVehicleInfo,
    private val onFirstChanged: (Boolean) -> Unit,
    private val onSecondChanged: (String) -> Unit,
    private val onThirdClick: () -> Unit
) {

    /**
     * Delegates straight to renderContent, passing the AnimatedContentScope and target state
     * through unchanged.
     */
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, targetState: Int) {
        renderContent(animatedVisibilityScope, targetState)
    }

    @Composable
    fun renderContent(animatedVisibilityScope: AnimatedContentScope, targetState: Int) {
        // targetState picks the layout; any value other than 0, 1 or 2 reaches the empty else
        // branch, so nothing is drawn.
        when (targetState) {
            0 -> {
                // Read from the theme at composition time, so the add button follows the current
                // theme's small shape.
                val buttonShape = MaterialTheme.shapes.small

                // onAddClick is passed as is, so a tap calls it directly with no dialog or state
                // change here.
                Button(
                    onClick = onAddClick,
                    modifier = scope.run {
                        // Built inside scope.run because align(Alignment.CenterHorizontally) is a
                        // ColumnScope extension and only resolves with the column scope as
                        // receiver.
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    },
                    shape = buttonShape
                ) {
                    Text(text = stringResource(R.string.add_action))
                }
            }
            // State 1 puts pause (second_action) on the left as an outlined button and close
            // (first_action) on the right as a filled one; each tap only raises a flag, and the
            // dialogs further down read it.
            1 -> {
                // The two flags are remembered inside this branch, so they are forgotten when
                // targetState leaves 1 and the branch drops out of composition.
                scope.run {
                    // Both buttons use weight(1f) in the RowScope, so they split the row's width
                    // equally after the 8 dp gap; the start and end padding keep them off the
                    // edges.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            var showSecondDialog by rememberSaveable { mutableStateOf(false) }
                            var showFirstDialog by rememberSaveable { mutableStateOf(false) }

                            // Left button
                            OutlinedButton(
                                onClick = { showSecondDialog = true },
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 8.dp)
                                    .padding(vertical = 4.dp),
                                shape = MaterialTheme.shapes.small
                            ) {
                                // Opens the pause dialog; its String result goes straight to
                                // onSecondChanged, and dismissing only clears showSecondDialog.
                                Text(text = stringResource(R.string.second_action))
                            }
                            // Right button
                            Button(
                                onClick = { showFirstDialog = true },
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 8.dp)
                                    .padding(vertical = 4.dp),
                                shape = MaterialTheme.shapes.small
                            ) {
                                // Opens CloseWorkOrderDialog, whose checkbox label is a formatted
                                // string resource filled with the active vehicle's name; its
                                // Boolean result is forwarded to onFirstChanged.
                                Text(text = stringResource(R.string.first_action))
                            }
                            CloseWorkOrderDialog(
                                visible = showFirstDialog,
                                checkBoxText = stringResource(2131755213, vehicleInfo.vehicleEntity.vehName),
                                onPositiveClick = { onFirstChanged(it) },
                                onDismiss = { showFirstDialog = false }
                            )
                            showWorkOrderPauseDialog(
                                visible = showSecondDialog,
                                onPositiveClick = onSecondChanged,
                                onDismiss = { showSecondDialog = false }
                            )
                        }
                    )
                }
            }
            // State 2 swaps the sides: close becomes the filled left button, and the outlined
            // right button takes the place of pause with third_action.
            2 -> {
                scope.run {
                    // The flags declared here are separate from the ones in state 1 because they
                    // belong to a different branch of the when.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            var showThirdDialog by rememberSaveable { mutableStateOf(false) }
                            var showFirstDialog by rememberSaveable { mutableStateOf(false) }

                            // Left button
                            Button(
                                onClick = { showFirstDialog = true },
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 8.dp)
                                    .padding(vertical = 4.dp),
                                shape = MaterialTheme.shapes.small
                            ) {
                                // Same close flow as in state 1: the tap sets showFirstDialog, and
                                // the dialog reports its Boolean to onFirstChanged.
                                Text(text = stringResource(R.string.first_action))
                            }
                            CloseWorkOrderDialog(
                                visible = showFirstDialog,
                                checkBoxText = stringResource(2131755213, vehicleInfo.vehicleEntity.vehName),
                                onPositiveClick = { onFirstChanged(it) },
                                onDismiss = { showFirstDialog = false }
                            )
                            // Right button calls onThirdClick directly; the dialog below is only ever dismissed
                            OutlinedButton(
                                onClick = onThirdClick,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 8.dp)
                                    .padding(vertical = 4.dp),
                                shape = MaterialTheme.shapes.small
                            ) {
                                // ConfirmationDialog below takes its title and its confirm and
                                // cancel labels as resource ids, has no message, and hands
                                // onThirdClick to its confirm action.
                                Text(text = stringResource(R.string.third_action))
                            }
                            ConfirmationDialog(
                                showDialog = showThirdDialog,
                                title = 2131756540,
                                message = null,
                                confirmText = R.string.dialog_confirm,
                                dismissText = R.string.dialog_cancel,
                                onConfirm = onThirdClick,
                                onDismiss = { showThirdDialog = false }
                            )
                        }
                    )
                }
            }
            else -> {
                // Nothing is shown for other states
            }
        }
    }
}
