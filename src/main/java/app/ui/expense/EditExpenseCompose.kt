/*
 * Edits an existing expense by reading state from several view models, passing it to the shared
 * ExpenseCompose form in edit mode, and sending form actions back to those view models. The app
 * bar's check button sends the expense to editExpense, and its delete button opens a confirmation
 * dialog. A collector on the expense event flow reports results as snackbars and hands a saved
 * ExpenseItem to onIgnoreExpense. Tasks and receipts are mirrored into local snapshot lists that
 * are rebuilt whenever the expense value changes, and new receipts come from an attachment picker
 * that compresses each file and copies it locally.
 */
package app.ui.expense

import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import components.DeleteRecordDialog
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import app.auth.ui.DashboardViewModel
import expense.viewmodel.ExpenseViewModel
import app.format.compressImage
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import app.config2.UserSelectionViewModel
import theme.iconTint
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel

/**
 * onIgnoreExpense receives null when the screen is left without a result and the saved ExpenseItem
 * after a successful save; both callbacks do nothing by default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditExpenseCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    expenseViewModel: ExpenseViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    goToBilling: () -> Unit,
    onIgnoreTasks: (List<ExpenseItemTask>, String) -> Unit = { _, _ -> },
    onIgnoreExpense: (ExpenseItem?) -> Unit = { },
) {
    val context = LocalContext.current

    // baseUrl feeds the form's baseUrlState, baseUrl1 is the payment item, and baseUrl2 is read
    // only when the form calls getBaseUrl.
    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val baseUrl1 by mainActivityViewModel.paymentItem.collectAsState()
    val baseUrl2 by expenseViewModel.baseUrl.collectAsState()

    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()

    val activeVehicleIno by commonViewModel.activeVehicle.collectAsState()
    val orgId by commonViewModel.orgState.collectAsState()

    val expense by expenseViewModel.expenseItemFlow.collectAsState()
    val isLoading by expenseViewModel.loadingFlow.collectAsState()

    val user by mainActivityViewModel.currentUser.collectAsState()

    // Dismissing this dialog leaves the screen the same way a back press does, with a null result.
    NoActiveVehicleDialog(activeVehicleIno) { onIgnoreExpense(null) }

    // An expense without an owner is assigned to the current user
    LaunchedEffect(key1 = user) {
        // The null check fills in only a missing owner, and the effect reruns when the current
        // user changes. This covers a user who loads after the expense does.
        if (expense.expenseByInfo == null) {
            expense.expenseBy = user?.userId
            expense.expenseByInfo = user?.toUserListItem()
            // A copy is passed so the view model receives a distinct instance rather than the
            // object that was just mutated.
            expenseViewModel.setExpenseItem(expense.copy())
        }
    }

    // sheetState is only the visibility flag for the user sheet and survives configuration
    // changes, while sheet is the Material sheet state.
    var sheetState by rememberSaveable { mutableStateOf(false) }
    val sheet = rememberModalBottomSheetState()
    // The same event state disables the app bar buttons and drives the loader overlay.
    val eventState by expenseViewModel.eventFlow.collectAsState()

    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }

    val title = context.getString(2131755342)
    AppBarConfiguration(
        AppBarState(
            title = title,
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    enabled = !eventState.isLoading(),
                    onClick = {
                        expense.vehId = activeVehicleIno.vehicleEntity.vehId
                        expense.primaryMeter = activeVehicleIno.vehicleEntity.primaryMeter
                        expenseViewModel.editExpense(expense)
                    }
                ) {
                    // The tint follows the same loading flag that disables the button, so both
                    // icons look inactive while a request is running.
                    Icon(Icons.Filled.Check, null, tint = iconTint(!eventState.isLoading()))
                }
                IconButton(
                    enabled = !eventState.isLoading(),
                    onClick = { showDeleteDialog = true }
                ) {
                    Icon(Icons.Filled.Delete, null, tint = iconTint(!eventState.isLoading()))
                }
            }
        )
    )

    // The trailing lambda only resets the flag that shows the dialog, and deletion itself goes
    // through deleteExpense.
    DeleteRecordDialog(
        messageRes = 2131755443,
        showDialog = showDeleteDialog,
        onDelete = { expenseViewModel.deleteExpense(expense) },
    ) {
        showDeleteDialog = false
    }

    // A saved expense goes back to the caller; repository errors are shown as messages
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so one collector lives for the whole composition, and collectLatest
        // cancels a handler that is still running when a newer event arrives.
        expenseViewModel.eventFlow.collectLatest { event ->
            if (event is RepoSuccessWithData<*> && event.data is ExpenseItem) {
                val message = event.message
                val data = event.data
                mainActivityViewModel.showSnackBarDefault(message)
                onIgnoreExpense(data)
            }
            // Every event is passed to onError, which supplies the message shown for a failure.
            event.onError { mainActivityViewModel.showSnackBarDefault(it) }
        }
    }

    BackHandler { onIgnoreExpense(null) }

    LaunchedEffect(key1 = expense.expenseDate) {
        // The date is divided by 1000 before use, so 1700000123456 becomes 1700000123. This reruns
        // whenever the expense date changes.
        commonViewModel.updateOdometerAndVehicle(expense.expenseDate / 1000, expense.vehId)
    }

    // Snapshot lists make ExpenseCompose recompose on each add or remove. They are not saved,
    // because they are rebuilt from the expense.
    val selectedItemIds = remember { mutableStateListOf<ExpenseItemTask>() }
    val receiptList = remember { mutableStateListOf<String>() }

    // Any new expense value clears both lists and refills them, so receipts stay only because the
    // add and remove paths write them back into the expense.
    LaunchedEffect(expense) {
        selectedItemIds.clear()
        selectedItemIds.addAll(expense.expenseItemTasks)
        receiptList.clear()
        receiptList.addAll(expense.receiptImgName)
    }

    // The Saver keeps picker state across configuration changes, and the launcher compresses each
    // file before the copy handler runs.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    val attachmentPickerLauncher = attachmentPicker.rememberLauncher(
        { file: File -> file.compressImage() },
        { file: File ->
            // The picked file is copied into the expense receipt folder under a unique name
            val receiptLocalPath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.EXPENSE)
            // For example, user id 42 at time 1700000000000 with a jpg file gives
            // "42_1700000000000.jpg". This requires user to be non-null.
            val fileName = "${user!!.userId}_${System.currentTimeMillis()}.${file.extension}"
            val savedFile = File(receiptLocalPath, fileName)
            // copyTo without overwrite throws if a file with this name already exists.
            file.copyTo(savedFile)
            // Only the file name is stored, since the folder comes from getReceiptLocalPath, and
            // the expense gets a read-only snapshot of the list.
            receiptList.add(savedFile.name)
            expense.receiptImgName = receiptList.toList()
        }
    )

    // remove drops only the first entry equal to name.
    val removeReceipt = { name: String ->
        receiptList.remove(name)
        expense.receiptImgName = receiptList.toList()
    }

    // onVehicle sets the new vehicle on the expense, loads that vehicle's tasks, then makes it the
    // active vehicle. The check button copies vehId from the active vehicle at save time, so the
    // two must agree.
    ExpenseCompose(
        isEditMode = true,
        paymentItemState = baseUrl1,
        goToBilling = goToBilling,
        userState = user,
        baseUrlState = baseUrl,
        vehicleListState = vehicleList,
        vehicleDetailsState = null,
        activeVehicleState = activeVehicleIno,
        organisationState = orgId,
        expenseItemState = expense,
        onVehicle = {
            expense.vehId = it.vehId
            expenseViewModel.loadTasksForVehicle(it.vehId)
            expenseViewModel.setExpenseItem(expense)
            commonViewModel.updateActiveVehicle(it)
            commonViewModel.updateVehicleId(it.vehId)
        },
        saveExpense = {
            expenseViewModel.setExpenseItem(it)
        },
        onGroupSelected = {
            vehicleGroupListingViewModel.onVehicleNameSearch(it)
        },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        getBaseUrl = { baseUrl2 },
        getReceiptLocalPath = { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.EXPENSE) },
        onShowUserSelection = { sheetState = true },
        expenseTaskList = selectedItemIds,
        ignoreTasks = { tasks, vehicleId ->
            onIgnoreTasks(tasks, vehicleId)
        },
        receiptImageList = receiptList,
        isPickerLoading = { attachmentPicker.isProcessing() },
        onNewImage = {
            attachmentPicker.launch(
                context,
                listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF),
                attachmentPickerLauncher
            )
        },
        onImageRemoved = removeReceipt,
    )

    // A chosen user replaces the expense with a copy carrying the new owner's id and list item.
    UserSelectionBottomSheet(
        userSelectionViewModel,
        isVisible = sheetState,
        sheetState = sheet,
        onDismiss = { sheetState = false },
    ) {
        expenseViewModel.setExpenseItem(expense.copy(expenseBy = it.userId, expenseByInfo = it))
    }

    // The overlay reflects the same event state that gates the app bar buttons.
    LoaderOverlay(eventState)
}
