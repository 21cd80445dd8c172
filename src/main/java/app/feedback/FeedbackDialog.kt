/*
 * Shows a modal dialog where the user ticks one or more feedback categories from a fixed list and
 * sends them to the vehicle view model. The selection is a list of FeedbackItem copies plus one
 * boolean that drives a warning. Ticking a checkbox or tapping its label both replace the item at
 * its index and clear the warning. Send either forwards the whole list and closes the dialog, or
 * shows the warning when nothing is ticked.
 */
package app.feedback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.util.rememberMutableStateListOf
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.uiModel.FeedbackItem

/**
 * onDismiss is called from Cancel and after a successful send. The properties below turn off back
 * press and outside taps, so neither of those reaches it. BasicAlertDialog does not hide itself,
 * so with the default no-op lambda the dialog stays on screen until the caller stops composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackDialog(
    onDismiss: () -> Unit = {}
) {
    // hiltViewModel returns the VehicleViewModel held by the enclosing ViewModelStoreOwner. Other
    // callers under that owner get the same instance; it is not created for this dialog.
    val viewModel: VehicleViewModel = hiltViewModel()

    // usePlatformDefaultWidth = false is what lets fillMaxWidth(0.95f) size the dialog to 95% of
    // the available width instead of the platform's default dialog width.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .border(
                1.dp,
                MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                shape = MaterialTheme.shapes.medium
            )
            .background(
                MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.medium
            )
            .padding(horizontal = 14.dp, vertical = 20.dp),
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // The ten items keep this fixed order, and the same slot always holds the same category;
        // only the checked state is replaced over the dialog's life.
        val items = rememberMutableStateListOf(
            FeedbackItem(R.string.par_man, "PM"),
            FeedbackItem(R.string.vec_ins, "VI"),
            FeedbackItem(R.string.fleet_manager, "FM"),
            FeedbackItem(R.string.app_description_mgr, "ADM"),
            FeedbackItem(R.string.invoice_reminder, "IR"),
            FeedbackItem(R.string.flex_man, "Fl Ex M"),
            FeedbackItem(R.string.trip_limit, "Trip L"),
            FeedbackItem(R.string.work_order, "Work O"),
            FeedbackItem(R.string.gps, "GPS", true),
            FeedbackItem(R.string.invoice_mgr, "Inv M", true),
        )
        // Shown when the user tries to send without any item selected
        var isChecked by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.feedback),
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = stringResource(R.string.fF),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Rows are built by index so both toggle handlers can write a replaced copy back into
            // the same slot. Assigning a new element, rather than changing the old one, is the
            // change the list observes.
            items.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Any toggle resets the warning flag, so the hint disappears as soon as a row
                    // is touched, even when that touch unticks the last item.
                    Checkbox(
                        checked = item.isChecked,
                        onCheckedChange = { checked ->
                            items[index] = item.copy(isChecked = checked)
                            isChecked = false
                        }
                    )
                    // When hasAsterisk is true the label gets " *" after the resolved title;
                    // otherwise the title is shown as is.
                    Text(
                        text = stringResource(item.titleRes) + if (item.hasAsterisk) " *" else "",
                        // Click without ripple indication
                        modifier = Modifier.composed {
                            // Inside composed, the remember gets its own slot per row, so each
                            // label keeps a separate interaction source. Tapping the label flips
                            // the same item as its checkbox.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                items[index] = item.copy(isChecked = !item.isChecked)
                                isChecked = false
                            }
                        }
                    )
                }
            }
            AnimatedVisibility(
                visible = isChecked
            ) {
                // The stored lambda is invoked with this AnimatedVisibilityScope as its argument,
                // and the hint animates in while the flag is true.
                FeedbackDialogSingletons.getTitleContent()(this)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(
                    onClick = onDismiss,
                    shape = MaterialTheme.shapes.medium
                ) {
                    FeedbackDialogSingletons.getCancelButtonContent()(this)
                }
                // The weighted spacer takes all the free width, pushing Send to the right edge and
                // leaving Cancel at the left.
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = {
                        val isAnyItemChecked = items.any { it.isChecked }
                        if (isAnyItemChecked) {
                            // The full list is passed with the unticked items included, so
                            // sendFeedback sees every item together with its checked state.
                            // onDismiss is called right after, in the same click handler.
                            viewModel.sendFeedback(items)
                            onDismiss()
                        } else {
                            // For example, with all ten items unticked, any returns false, so the
                            // flag becomes true and the hint appears while the dialog stays open.
                            isChecked = true
                        }
                    },
                    shape = MaterialTheme.shapes.medium
                ) {
                    FeedbackDialogSingletons.getSendButtonContent()(this)
                }
            }
        }
    }
}
