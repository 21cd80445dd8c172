/*
 * Builds the reminder service screen. It derives a paid flag and a trial flag from the payment
 * item and hosts a premium-only dialog that leads to billing. It shows the reminder content in a
 * LazyColumn only when the status is "paid". Both flags are passed down as State objects, so the
 * child reads their current values. The child also receives the MutableState tied to the dialog.
 */
package app.reminders.compose

import app.format.rememberDecimalInputPattern
import app.format.rememberDecimalPattern
import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.GenericDialog
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader

@Composable
fun ReminderServiceCompose(modifier: Modifier = Modifier,
    paymentItem: PaymentItem?,
    goToBilling: () -> Unit,
    showProDialog: () -> Unit,
    vehicleBaseUrl: String,
    vehicleList: LazyPagingItems<VehicleListItem>,
    activeVehicleInfo: ActiveVehicleInfo,
    vehicleMaxOdoEntity: VehicleMaxOdoEntity?,
    onVehicleSelect: (VehicleListItem) -> Unit,
    reminderServiceItem: ReminderServiceItem,
    updateData: (ReminderServiceItem) -> Unit,
    searchVehicle: (String) -> Unit,
    imageLoader: ImageLoader,
    showTechnicianSelectionSheet: () -> Unit,
    showEmailRecipientSheet: () -> Unit,
    selectTask: () -> Unit)
{
    val decimalInputPattern = rememberDecimalInputPattern()
    val decimalInputPattern1 = rememberDecimalPattern()
    // Keying remember on paymentItem rebuilds the derived state when a different payment item
    // arrives. A null item gives false, because null never equals "paid".
    val isProTrial = remember(paymentItem) { derivedStateOf { paymentItem?.status == "paid" } }
    // Trial status or one of the product ids 1..4 and 6
    val isTrial = remember(paymentItem) {
        derivedStateOf {
            paymentItem?.status == "trial" || paymentItem?.myProdId in 1..4 || paymentItem?.myProdId == 6
        }
    }
    // rememberSaveable keeps this flag across configuration changes and activity recreation. It
    // starts at false.
    val showPremiumDialog = rememberSaveable { mutableStateOf(false) }
    // The dismiss callback resets the saved flag to false, and confirming calls goToBilling. The
    // flag is bound to dismissOnBackPress.
    GenericDialog(
        dismissOnBackPress = showPremiumDialog.value,
        title = stringResource(R.string.title_premium_only),
        message = stringResource(R.string.premium_service),
        onConfirm = goToBilling,
        onDismiss = {
            showPremiumDialog.value = false
        }
    )
    // The list holds exactly one item. When the status is not "paid", that item emits nothing, so
    // the list appears empty.
    LazyColumn(modifier = modifier) {
        item {
            if (isProTrial.value) {
                // Both remembered number patterns are passed here. The output of
                // rememberDecimalPattern is named decimalInputPattern1 in this function and is
                // passed as decimalPattern.
                ReminderServiceItemContent(
                    modifier = Modifier.padding(top = 12.dp),
                    reminderServiceItem = reminderServiceItem,
                    vehicleList = vehicleList,
                    vehicleBaseUrl = vehicleBaseUrl,
                    activeVehicleInfo = activeVehicleInfo,
                    onVehicleSelect = onVehicleSelect,
                    updateData = updateData,
                    imageLoader = imageLoader,
                    searchVehicle = searchVehicle,
                    decimalInputPattern = decimalInputPattern,
                    decimalPattern = decimalInputPattern1,
                    vehicleMaxOdoEntity = vehicleMaxOdoEntity,
                    isProTrial = isProTrial,
                    showProDialog = showProDialog,
                    isTrial = isTrial,
                    isTrialOrProDialog = showPremiumDialog,
                    selectTask = selectTask,
                    showEmailRecipientSheet = showEmailRecipientSheet,
                    showTechnicianSelectionSheet = showTechnicianSelectionSheet
                )
            }
        }
    }
}
