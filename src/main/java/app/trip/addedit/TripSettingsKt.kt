/*
 * Shows a modal bottom sheet with two boolean trip settings kept through rememberPreference:
 * auto-populating the odometer and auto-detecting location. Each setting can be changed from its
 * checkbox or by tapping its label. The odometer setting always changes. The location setting
 * changes only when the payment item's status is "paid"; otherwise showProDialog is called and the
 * value is left as it is. The caller controls whether the sheet shows and how it is dismissed
 * through visible, sheetState and onDismiss.
 */
package app.trip.addedit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import components.GenericModalBottomSheet
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.rememberPreference
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import androidx.compose.material3.HorizontalDivider

@Composable
fun TripSettings(visible: Boolean = false, item: PaymentItem?, showProDialog:() ->Unit,
                 sheetState: SheetState, onDismiss:() -> Unit = {}){
    // The derived state is recreated whenever item changes. A null item counts as unpaid, because
    // null == "paid" is false.
    val isPaid = remember(item) {
        derivedStateOf { (item?.status == "paid") }
    }
    // Both settings pass false as their default. The key strings identify stored values, so
    // renaming a key would stop reading what was saved under the old name.
    val autoPopulateOdo = rememberPreference(booleanPreferencesKey("TRIP_AUTO_POPULATE_ODO"), false)
    val autoDetectLocation = rememberPreference(booleanPreferencesKey("TRIP_AUTO_DETECT_LOC"), false)

    // When visible is false, the sheet is not composed at all. The preferences above are still
    // read on every composition.
    if (visible) {
        GenericModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState
        ) {
            Text(text = stringResource(R.string.trip_settings) , modifier = Modifier.padding(horizontal = 12.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            Row(modifier = Modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The checkbox writes its new checked state straight into the preference.
                Checkbox(checked = autoPopulateOdo.value, onCheckedChange = { autoPopulateOdo.value = it
                })
                // Clickable label without ripple indication
                Text(stringResource(R.string.trip_auto_populate_odo), modifier = Modifier
                    .composed {
                        // The label inverts the current value, which has the same effect as
                        // tapping the checkbox. Remembering the interaction source inside composed
                        // keeps one instance for each label across recompositions.
                        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            autoPopulateOdo.value = !autoPopulateOdo.value
                        }
                    }
                    )
            }
            HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
            Row(modifier = Modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Unpaid users get the pro dialog instead of a change. For example, tapping an
                // unchecked box with status "pending" leaves the value false.
                Checkbox(checked = autoDetectLocation.value, onCheckedChange = {
                    if(isPaid.value) {
                        autoDetectLocation.value = it
                    } else {
                        showProDialog()
                    }
                })
                // Clickable label without ripple indication
                Text(stringResource(R.string.trip_auto_detect_location), modifier = Modifier
                    .composed {
                        // This applies the same paid check as the checkbox, so tapping the label
                        // cannot change the setting without it.
                        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            if(isPaid.value) {
                                autoDetectLocation.value = !autoDetectLocation.value
                            } else {
                                showProDialog()
                            }
                        }
                    }
                )
            }
            // Adds 80dp of empty space below the last row of the sheet.
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
