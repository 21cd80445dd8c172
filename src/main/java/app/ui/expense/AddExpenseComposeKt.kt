/*
 * Builds the add-expense screen by reading state from several view models and passing it to
 * ExpenseCompose, a user-selection bottom sheet and a loader overlay. The expense being edited
 * comes from expenseViewModel.expenseItemFlow. Effects and callbacks either change fields on its
 * current value in place or push a new value through setExpenseItem. Two local snapshot lists hold
 * the item's tasks and receipt names and are refilled whenever the item value changes. Saving
 * starts from the app-bar Done action, and the result arrives on eventFlow, which drives the
 * snackbar, the loader and closing the screen.
 */
package app.ui.expense

import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import expense.viewmodel.ExpenseViewModel
import app.ui.main.VisibilityState
import app.format.DateTimeUtils
import android.util.Log
import app.document.file.describeFile
import kotlinx.coroutines.flow.collectLatest
import app.auth.ui.DashboardViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import app.config2.UserSelectionViewModel
import theme.appBarIconColor
import app.vehicle.ui.VehicleViewModel
import app.vehicle.ui.VehicleListViewModel
import java.io.File

/**
 * notifyFalseCallbackAlt closes the screen: it gets false on back press or from the
 * no-active-vehicle dialog, and true only after a successful save event. ignoreTasks is passed
 * unchanged to ExpenseCompose.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddExpenseCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    expenseViewModel: ExpenseViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    goToBilling: () -> Unit,
    ignoreTasks: (List<ExpenseItemTask>, String) -> Unit = { _, _ -> },
    notifyFalseCallbackAlt: (Boolean) -> Unit = {},
) {
    val context: Context = LocalContext.current
    val paymentItemState = mainActivityViewModel.paymentItem.collectAsState()
    val baseUrlState = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val expenseBaseUrlState = expenseViewModel.baseUrl.collectAsState()
    val vehicleListState = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val vehicleDetailsState: State<VehicleDetails?> = commonViewModel.vehicleDetails.collectAsState()
    val activeVehicleState: State<ActiveVehicleInfo> = commonViewModel.activeVehicle.collectAsState()
    val organisationState = commonViewModel.orgState.collectAsState()
    val expenseItemState: State<ExpenseItem> = expenseViewModel.expenseItemFlow.collectAsState()
    val userItemState: State<UserItem?> = mainActivityViewModel.currentUser.collectAsState()
    // Local lists that ExpenseCompose can observe; the effect keyed on the expense item overwrites
    // both whenever that item changes.
    val expenseTaskList = remember { mutableStateListOf<ExpenseItemTask>() }
    val receiptImageList = remember { mutableStateListOf<String>() }
    // When there is no active vehicle, the dialog's callback closes the screen with false.
    NoActiveVehicleDialog(activeVehicleState.value) {
        notifyFalseCallbackAlt(false)
    }
    // Default the expense's author to the current user when none is set
    LaunchedEffect(userItemState.value) {
        // This runs only while no author is set, so a user already chosen from the sheet is not
        // replaced when the current user changes. The fields are set on the current value, then a
        // copy is pushed to the view model.
        if (expenseItemState.value.expenseByInfo == null) {
            expenseItemState.value.expenseBy = userItemState.value?.userId
            expenseItemState.value.expenseByInfo = userItemState.value?.toUserListItem()
            expenseViewModel.setExpenseItem(expenseItemState.value.copy())
        }
    }
    // rememberSaveable keeps the sheet's open state across activity recreation.
    val dialogShown: MutableState<Boolean> = rememberSaveable { createBooleanState() }
    val sheetState = rememberModalBottomSheetState()
    val eventState = expenseViewModel.eventFlow.collectAsState()
    // The Done action is the only path that persists the item. It writes the active vehicle's id
    // and primary meter onto the current item in place and then calls addExpenseItem. It stays
    // disabled while eventFlow reports loading.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.title_expense),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                val isEnabled = !eventState.value.isLoading()
                IconButton(
                    onClick = {
                        expenseItemState.value.vehId = activeVehicleState.value.vehicleEntity.vehId
                        expenseItemState.value.primaryMeter = activeVehicleState.value.vehicleEntity.primaryMeter
                        expenseViewModel.addExpenseItem(expenseItemState.value)
                    },
                    enabled = isEnabled,
                ) {
                    // The tint uses the same loading check as enabled, so the icon looks dimmed
                    // exactly when it can't be tapped.
                    Icon(
                        Icons.Filled.Done,
                        contentDescription = null,
                        tint = appBarIconColor(!eventState.value.isLoading()),
                    )
                }
            },
        ),
    )
    // Keyed on Unit, so the FAB is hidden once when the screen enters composition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }
    // Collects events for as long as the screen is composed. On success it shows the message and
    // closes with true; on error it shows the message and keeps the screen open for another
    // attempt.
    LaunchedEffect(Unit) {
        expenseViewModel.eventFlow.collectLatest { event ->
            event.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
                notifyFalseCallbackAlt(true)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }
    // System back leaves without saving.
    BackHandler { notifyFalseCallbackAlt(false) }
    // Re-runs on each date change and passes the date divided by 1000 to updateOdometer, so 5000
    // becomes 5.
    LaunchedEffect(expenseItemState.value.expenseDate) {
        commonViewModel.updateOdometer(expenseItemState.value.expenseDate / 1000)
    }
    // An empty vehId means no vehicle is active, so tasks are not loaded and no vehicle is shown
    // in the selection view model.
    LaunchedEffect(activeVehicleState.value) {
        if (activeVehicleState.value.vehicleEntity.vehId.isNotEmpty()) {
            expenseViewModel.loadTasksForVehicle(activeVehicleState.value.vehicleEntity.vehId)
            userSelectionViewModel.showVehicle(activeVehicleState.value.vehicleEntity.toVehicleListItem())
        }
    }
    // Keyed on the whole item value, so any new item from the flow resets both local lists to its
    // tasks and receipt names.
    LaunchedEffect(expenseItemState.value) {
        expenseTaskList.clear()
        expenseTaskList.addAll(expenseItemState.value.expenseItemTasks)
        receiptImageList.clear()
        receiptImageList.addAll(expenseItemState.value.receiptImgName)
    }
    // The custom Saver keeps the picker across recreation. The launcher's first callback only logs
    // the file; the second stores a copy as a receipt.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) { newFilePicker() }
    val launcher = attachmentPicker.rememberLauncher(
        { file -> Log.d("AddExpense", describeFile(file)) },
        { file -> onReceiptFileSelected(context, receiptImageList, userItemState, expenseItemState, file) },
    )
    val onImageRemoved: (String) -> Unit = {
        onReceiptImageRemoved(receiptImageList, expenseItemState, it)
    }
    // Prefill the odometer from the vehicle's latest reading
    LaunchedEffect(vehicleDetailsState.value, expenseItemState.value) {
        // The odometer is prefilled only when details carry a latest reading, the item requires an
        // odometer, and isDetailsLoading is still false. For example, latestOdo 1200 sets odo to
        // 1200 and odoDisp to its string form.
        val latestOdo = vehicleDetailsState.value?.latestOdo
        if (latestOdo != null) {
            if (!commonViewModel.isDetailsLoading && expenseItemState.value.odoRequired) {
                expenseViewModel.setExpenseItem(
                    expenseItemState.value.copy(
                        odo = latestOdo,
                        odoDisp = DateTimeUtils.toStringOrEmpty(latestOdo),
                    )
                )
                // Setting the flag blocks later runs of this effect, which re-keys on every item
                // change, from overwriting an odometer the user has edited.
                commonViewModel.isDetailsLoading = true
            }
        }
    }
    // The saveExpense callback only stores the item in the view model; persisting it is left to
    // the Done action. Images come from gallery, camera or PDF, and getBaseUrl reads the expense
    // view model's URL rather than the listing one.
    ExpenseCompose(
        paymentItemState = paymentItemState.value,
        goToBilling = goToBilling,
        userState = userItemState.value,
        baseUrlState = baseUrlState.value,
        vehicleListState = vehicleListState,
        vehicleDetailsState = vehicleDetailsState.value,
        activeVehicleState = activeVehicleState.value,
        organisationState = organisationState.value,
        onVehicle = { onVehicleSelected(expenseViewModel, commonViewModel, expenseItemState, it) },
        expenseItemState = expenseItemState.value,
        saveExpense = { saveExpense(expenseViewModel, it) },
        onGroupSelected = { onGroupSelected(vehicleGroupListingViewModel, it) },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        getBaseUrl = { expenseBaseUrlState.value },
        getReceiptLocalPath = { getReceiptLocalPath(context) },
        onShowUserSelection = { dialogShown.value = true },
        expenseTaskList = expenseTaskList,
        ignoreTasks = { tasks, vehicleId -> ignoreTasks(tasks, vehicleId) },
        receiptImageList = receiptImageList,
        isPickerLoading = { attachmentPicker.isProcessing() },
        onNewImage = {
            attachmentPicker.launch(
                context,
                listOf(
                    ImageSource.GALLERY,
                    ImageSource.CAMERA,
                    ImageSource.PDF,
                ),
                launcher,
            )
        },
        onImageRemoved = onImageRemoved,
    )
    // Closing the sheet resets dialogShown. Picking a user replaces the item with a copy that
    // carries that user as author.
    UserSelectionBottomSheet(
        userSelectionViewModel,
        isVisible = dialogShown.value,
        sheetState = sheetState,
        onDismiss = { dialogShown.value = false },
        onItemSelected = { onUserSelected(expenseViewModel, expenseItemState, it) },
    )
    // The overlay follows the same event state that disables the Done action.
    LoaderOverlay(eventState.value)
}

private fun getReceiptLocalPath(context: Context): String = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.EXPENSE)

private fun newFilePicker(): AttachmentPicker = AttachmentPicker()

private fun createBooleanState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Copies the picked file into the expense receipt folder as userId_currentMillis.extension, so
 * user "u7" picking "scan.jpg" gets "u7_<millis>.jpg". It needs a current user, because the !!
 * throws on null. Because copyTo does not overwrite, it throws if that name already exists. Only
 * the bare file name is kept, and receiptImgName is replaced on the current item in place with a
 * snapshot of the list, without a push to the view model.
 */
private fun onReceiptFileSelected(
    context: Context,
    receiptImageList: SnapshotStateList<String>,
    userState: State<UserItem?>,
    expenseState: State<ExpenseItem>,
    file: File
) {
    val receiptLocalPath: String = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.EXPENSE)
    val item: UserItem? = userState.value
    val name: String = "${item!!.userId}_${System.currentTimeMillis()}.${file.extension}"
    val file2 = File(receiptLocalPath, name)
    file.copyTo(file2)
    receiptImageList.add(file2.name)
    expenseState.value.receiptImgName = receiptImageList.toList()
}

/**
 * Removes the first entry equal to the given name, then writes a snapshot of the list onto the
 * current item in place.
 */
private fun onReceiptImageRemoved(
    receiptImageList: SnapshotStateList<String>,
    expenseState: State<ExpenseItem>,
    it: String
) {
    receiptImageList.remove(it)
    expenseState.value.receiptImgName = receiptImageList.toList()
}

/**
 * Sets vehId on the current item and pushes that same instance. Updating the active vehicle then
 * re-runs the effect that loads that vehicle's tasks.
 */
private fun onVehicleSelected(
    expenseViewModel: ExpenseViewModel,
    commonViewModel: VehicleViewModel,
    expenseState: State<ExpenseItem>,
    it: VehicleListItem
) {
    expenseState.value.vehId = it.vehId
    expenseViewModel.setExpenseItem(expenseState.value)
    commonViewModel.updateActiveVehicle(it)
    commonViewModel.updateVehicleId(it.vehId)
}

/**
 * Only replaces the view model's item; nothing is persisted here.
 */
private fun saveExpense(expenseViewModel: ExpenseViewModel, item: ExpenseItem) {
    expenseViewModel.setExpenseItem(item)
}

/**
 * A picked group is applied as a vehicle-name search on the listing.
 */
private fun onGroupSelected(vehicleGroupListingViewModel: VehicleListViewModel, it: String) {
    vehicleGroupListingViewModel.onVehicleNameSearch(it)
}

/**
 * Uses copy so the view model receives a new instance carrying the chosen author's id and list
 * item.
 */
private fun onUserSelected(
    expenseViewModel: ExpenseViewModel,
    expenseState: State<ExpenseItem>,
    it: UserListItem
) {
    expenseViewModel.setExpenseItem(
        expenseState.value.copy(
            expenseBy = it.userId,
            expenseByInfo = it,
        )
    )
}
