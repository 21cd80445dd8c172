/*
 * Builds the expense reminder screen from a billing dialog and a lazy list whose single card holds
 * SelectedTaskSection. Most inputs pass straight through to that section. Payment status is
 * derived from paymentItem into isPaid. Dialog visibility lives in a saveable boolean state that
 * is shared with the section; the dialog's dismiss sets it to false and its confirm runs
 * goToBilling. Input and display decimal patterns are remembered here and handed to the section.
 */
package app.reminder.expense

import app.format.rememberDecimalInputPattern
import app.format.rememberDecimalPattern
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp


import coil.ImageLoader

import components.GenericDialog
import androidx.compose.ui.res.stringResource

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem

import androidx.paging.compose.LazyPagingItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

@Composable
fun ReminderExpenseCompose(
    modifier: Modifier = Modifier,
    paymentItem: PaymentItem?,
    goToBilling: () -> Unit,
    vehicleBaseUrl: String,
    vehicleList: LazyPagingItems<VehicleListItem>,
    activeVehicleInfo: ActiveVehicleInfo,
    vehicleMaxOdo: VehicleMaxOdoEntity?,
    onVehicleSelect: (VehicleListItem) -> Unit,
    reminderExpenseItem: ReminderExpenseItem,
    updateData: (ReminderExpenseItem) -> Unit,
    searchVehicle: (String) -> Unit,
    imageLoader: ImageLoader,
    showEmailRecipientSheet: () -> Unit,
    selectTask: () -> Unit
) {
    val numPattern = rememberDecimalPattern()
    val inputPattern = rememberDecimalInputPattern()
    // Keyed on paymentItem, the derived state is rebuilt when a different payment object arrives.
    // isPaid is true only when status is exactly "paid", so a null paymentItem or any other status
    // gives false.
    val isPaid by remember(paymentItem) {
        derivedStateOf { isItemPaid(paymentItem) }
    }

    // rememberSaveable keeps the dialog's open flag across configuration changes, and it starts
    // false, so the dialog is hidden when the screen first appears.
    val showBillingDialog = rememberSaveable { createDialogState() }
    // Reading the value here subscribes this composable to the state, so any write to it
    // recomposes the dialog with the new visibility.
    val billingDialogVisible = getDialogVisible(showBillingDialog)

    // Dismiss only hides the dialog; confirm calls goToBilling without changing the flag here.
    GenericDialog(
        billingDialogVisible,
        title = stringResource(R.string.payment_incomplete),
        message = stringResource(R.string.paygo_desc),
        buttonRes = R.string.button_billing,
        dismissRes = R.string.cancel_button_text,
        onDismiss = { setDialogVisible(showBillingDialog, false) },
        onConfirm = goToBilling
    )

    LazyColumn(
        modifier = modifier,
        content = {
            item {
                // The whole form is one lazy item. numPattern receives the input pattern and
                // numPattern1 the display pattern, and isSmallButton always returns true.
                Card(
                    modifier = Modifier.padding(top = 12.dp),
                    content = {
                        SelectedTaskSection(
                            vehicleList = vehicleList,
                            vehicleBaseUrl = vehicleBaseUrl,
                            activeVehicleInfo = activeVehicleInfo,
                            onVehicleSelect = onVehicleSelect,
                            searchVehicle = searchVehicle,
                            imageLoader = imageLoader,
                            isSmallButton = { true },
                            item = reminderExpenseItem,
                            selectedTask = selectTask,
                            updateData = updateData,
                            numPattern = inputPattern,
                            numPattern1 = numPattern,
                            maxOdo = vehicleMaxOdo,
                            isPaid = isPaid,
                            showBillingDialog = showBillingDialog,
                            showEmailRecipientSheet = showEmailRecipientSheet
                        )
                    }
                )                    }
        }
    )
}

/**
 * The comparison is case-sensitive, so "Paid" or "PAID" gives false, as does a null item or a null
 * status.
 */
private fun isItemPaid(item: PaymentItem?) = item?.status == "paid"

/**
 * Creates the billing dialog visibility state, initially hidden.
 */
private fun createDialogState() = mutableStateOf(false)
private fun getDialogVisible(state: MutableState<Boolean>) = state.value

/**
 * Writing the value triggers recomposition of every reader, including the dialog visibility read
 * above.
 */
private fun setDialogVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
