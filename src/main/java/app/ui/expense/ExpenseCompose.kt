/*
 * Lays out the expense form as one scrolling column with no state of its own. Every field reads
 * expenseItemState and writes by passing a changed copy to saveExpense, so an edit appears only
 * once the caller feeds the saved item back in. The task list and receipt list are snapshot lists
 * owned by the caller; this form reads them and hands them on. Vehicle choice, user choice, task
 * editing and receipt capture are delegated to callbacks, so the form itself never navigates.
 */
package app.ui.expense

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import components.VehicleDropdown
import components.noRippleClickable
import components.ReceiptComposable
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import java.math.BigDecimal

/**
 * The expense form shared by the add, add-from-reminder and edit screens (written from its
 * callers): the vehicle, whether an odometer reading is needed and the reading, the expense's
 * tasks (edited on the task detail screen through [ignoreTasks]), vendor, comments, who made the
 * expense (picked in the user sheet through [onShowUserSelection]) and the receipts. Every change
 * is handed to [saveExpense] as a new copy of [expenseItemState].
 */
@Composable
fun ExpenseCompose(
    paymentItemState: PaymentItem?,
    goToBilling: () -> Unit,
    userState: UserItem?,
    isEditMode: Boolean = false,
    baseUrlState: String,
    vehicleListState: LazyPagingItems<VehicleListItem>,
    vehicleDetailsState: VehicleDetails?,
    activeVehicleState: ActiveVehicleInfo,
    organisationState: OrganisationEntity?,
    onVehicle: (VehicleListItem) -> Unit,
    expenseItemState: ExpenseItem,
    saveExpense: (ExpenseItem) -> Unit,
    onGroupSelected: (String) -> Unit,
    imageLoader: ImageLoader,
    getBaseUrl: () -> String,
    getReceiptLocalPath: () -> String,
    onShowUserSelection: () -> Unit,
    expenseTaskList: SnapshotStateList<ExpenseItemTask>,
    ignoreTasks: (List<ExpenseItemTask>, String) -> Unit,
    receiptImageList: SnapshotStateList<String>,
    isPickerLoading: () -> Boolean,
    onNewImage: () -> Unit,
    onImageRemoved: (String) -> Unit,
) {
    // One modifier is shared by every field, so they all keep the same width and spacing.
    val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)
    // The form is a plain scrolling Column, not a lazy list, so every field is composed at once.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // In edit mode the dropdown's trailing icon is hidden, and text typed into it goes to
        // onGroupSelected.
        VehicleDropdown(
            modifier = fieldModifier,
            list = vehicleListState,
            imagePrefix = baseUrlState,
            activeVehicleInfo = activeVehicleState,
            onSelectionChanged = onVehicle,
            onTextChanged = onGroupSelected,
            imageLoader = imageLoader,
            showTrailingIcon = !isEditMode,
        )
        // The flag is read through a lambda, and toggling it saves a copy with the new
        // odoRequired.
        OdoRequiredDropDown(
            modifier = fieldModifier,
            expanded = false,
            isOdoRequired = { expenseItemState.odoRequired },
            odoRequiredChange = { saveExpense(expenseItemState.copy(odoRequired = it)) },
        )
        // Hiding the field does not clear odo or odoDisp; they stay in the item as they were.
        if (expenseItemState.odoRequired) {
            // odoDisp keeps the raw text while odo holds the parsed value, so "12.5" stores 12.5
            // and unreadable text such as "abc" stores 0.00 while the field still shows "abc".
            OutlinedTextField(
                value = expenseItemState.odoDisp,
                onValueChange = { text ->
                    saveExpense(expenseItemState.copy(odoDisp = text, odo = text.toBigDecimalOrNull() ?: BigDecimal("0.00")))
                },
                label = { Text(stringResource(R.string.odometer)) },
                singleLine = true,
                modifier = fieldModifier,
            )
        }
        // The currency is empty when no organisation is loaded. The add action hands a snapshot
        // copy of the task list plus the active vehicle's id to ignoreTasks.
        ExpenseTasksCard(
            modifier = fieldModifier,
            currency = organisationState?.currency.orEmpty(),
            expenseTasks = expenseTaskList,
            expenseItem = expenseItemState,
            onAddExpenseClick = { ignoreTasks(expenseTaskList.toList(), activeVehicleState.vehicleEntity.vehId) },
        )
        // Vendor is single-line, and each keystroke saves a new copy.
        OutlinedTextField(
            value = expenseItemState.vendor,
            onValueChange = { saveExpense(expenseItemState.copy(vendor = it)) },
            label = { Text(stringResource(R.string.vendor)) },
            singleLine = true,
            modifier = fieldModifier,
        )
        // Comments has no singleLine flag, so it may wrap over several lines.
        OutlinedTextField(
            value = expenseItemState.comments,
            onValueChange = { saveExpense(expenseItemState.copy(comments = it)) },
            label = { Text(stringResource(R.string.comments)) },
            modifier = fieldModifier,
        )
        // Read only: a tap opens the user sheet, whose pick becomes expenseBy.
        Box(fieldModifier) {
            // The field shows the chosen user's name, falls back to the current user's name, and
            // is empty if neither is known.
            OutlinedTextField(
                value = expenseItemState.expenseByInfo?.userName ?: userState?.userName.orEmpty(),
                onValueChange = {},
                readOnly = true,
                label = { Text(stringResource(R.string.select_user)) },
                modifier = Modifier.fillMaxWidth(),
            )
            // The overlay is declared after the field, so it lies on top and takes the taps the
            // read-only field would otherwise consume.
            Box(Modifier.matchParentSize().noRippleClickable { onShowUserSelection() })
        }
        // This heading labels the receipt block below.
        Text(stringResource(R.string.receipt_section), modifier = fieldModifier)
        // The base URL and local path are fetched on each recomposition. Adding a receipt is
        // blocked while isPickerLoading returns true; the add action goes to goToBilling, a scan
        // to onNewImage and a selected receipt to onImageRemoved.
        ReceiptComposable(
            fieldModifier,
            paymentItemState,
            userState,
            primaryText = getBaseUrl(),
            secondaryText = getReceiptLocalPath(),
            receiptsSnapshot = receiptImageList,
            canAddReceipt = { !isPickerLoading() },
            imageLoader = { imageLoader },
            onAddReceipt = goToBilling,
            onScanReceipt = onNewImage,
            onReceiptSelect = onImageRemoved,
        )
    }
}
