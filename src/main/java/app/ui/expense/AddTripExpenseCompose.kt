/*
 * Builds the add-trip expense screen by reading several view model flows and passing their state,
 * with callbacks, into ExpenseCompose, plus a user-selection sheet and a loader overlay. Two local
 * lists mirror the current expense item's tasks and receipt names, and the file picker and the
 * remove callback write receipt-name changes back into the item. The app-bar Done action stamps
 * the active vehicle's id and primary meter onto the item and asks the expense view model to save
 * it. A success event that carries an ExpenseItem shows a snackbar and passes the saved item to
 * onExpenseSaved, while the back button and the no-active-vehicle dialog pass null.
 */
package app.ui.expense

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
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
import app.auth.ui.DashboardViewModel
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import theme.appBarIconColor
import app.format.compressImage
import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import app.config2.UserSelectionViewModel
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import expense.viewmodel.ExpenseViewModel
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import androidx.compose.material.icons.filled.Done

/**
 * The default callbacks do nothing, so a caller that leaves out onTasksSelected or onExpenseSaved
 * ignores task selection or leaving the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddTripExpenseCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    expenseViewModel: ExpenseViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    goToBilling: () -> Unit,
    onTasksSelected: (List<ExpenseItemTask>, String) -> Unit = { _, _ -> },
    onExpenseSaved: (ExpenseItem?) -> Unit = {}
) {
    val context = LocalContext.current
    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val paymentItem by mainActivityViewModel.paymentItem.collectAsState()
    val expenseBaseUrl by expenseViewModel.baseUrl.collectAsState()
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicle by commonViewModel.activeVehicle.collectAsState()
    val vehicleDetails by commonViewModel.vehicleDetails.collectAsState()
    val organisationEntity by commonViewModel.orgState.collectAsState()
    val expenseItem by expenseViewModel.expenseItemFlow.collectAsState()
    val userItem by mainActivityViewModel.currentUser.collectAsState()
    // Both lists are refilled from expenseItem whenever a new item value arrives. Between refills,
    // only the picker and the remove callback edit receiptLocalName, and each edit copies it back
    // into expenseItem.receiptImgName.
    val receiptList = remember { mutableStateListOf<ExpenseItemTask>() }
    val receiptLocalName = remember { mutableStateListOf<String>() }


    NoActiveVehicleDialog(activeVehicle) {
        onExpenseSaved(null)
    }
    // Fills expense-by from the current user only while expenseByInfo is still null, so a user
    // picked in the sheet is not overwritten when the user flow emits again; pushing a copy makes
    // the flow emit a new value.
    LaunchedEffect(userItem) {
        if (expenseItem.expenseByInfo == null) {
            expenseItem.expenseBy = userItem?.userId
            expenseItem.expenseByInfo = userItem?.toUserListItem()
            expenseViewModel.setExpenseItem(expenseItem.copy())
        }

    }
    /**
     * Bottom sheet
     */
    var sheetState by rememberSaveable { mutableStateOf(false) }
    val bottomSheetState = rememberModalBottomSheetState()

    val eventFlow by expenseViewModel.eventFlow.collectAsState()
    // The Done button and its tint both depend on eventFlow not loading, so a second tap cannot
    // start another save while one is in progress.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.l_add_trip),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = {
                        expenseItem.vehId = activeVehicle.vehicleEntity.vehId
                        expenseItem.primaryMeter = activeVehicle.vehicleEntity.primaryMeter
                        expenseViewModel.addExpenseForVehicle(expenseItem)
                    },
                    enabled = eventFlow.isLoading().not()
                ) {
                    Icon(
                        Icons.Filled.Done, null,
                        tint = appBarIconColor(eventFlow.isLoading().not())
                    )
                }
            }
        )
    )
    // Hides the floating action button once, when the screen enters composition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }
    // Collects for as long as the screen is composed; collectLatest drops handling of an older
    // event when a newer one arrives. Success events whose data is not an ExpenseItem are ignored,
    // and error messages go to the snackbar.
    LaunchedEffect(Unit) {
        expenseViewModel.eventFlow.collectLatest { event ->
            if (event is RepoSuccessWithData<*> && event.data is ExpenseItem) {
                val savedItem = event.data
                mainActivityViewModel.showSnackBarDefault(event.message)
                onExpenseSaved(savedItem)
            }
            event.onError { mainActivityViewModel.showSnackBarDefault(it) }
        }
    }
    // Leaving with back reports no saved item, the same as dismissing the no-active-vehicle
    // dialog.
    BackHandler {
        onExpenseSaved(null)
    }

    // The expense date is divided by 1000 before the odometer lookup, so a value of 90000 is
    // passed as 90; this runs again each time the date changes.
    LaunchedEffect(expenseItem.expenseDate) {
        commonViewModel.updateOdometerAndVehicle(expenseItem.expenseDate / 1000, expenseItem.vehId)
    }

    // Runs again whenever the active vehicle changes, reloading that vehicle's tasks and showing
    // it in the user-selection view model.
    LaunchedEffect(activeVehicle) {
        expenseViewModel.loadTasksForVehicle(activeVehicle.vehicleEntity.vehId)
        userSelectionViewModel.showVehicle(activeVehicle.vehicleEntity.toVehicleListItem())
    }
    // Effect keys are compared with equals, so in-place edits to the same item, such as those from
    // the picker, do not restart this; a new item value set through the view model does.
    LaunchedEffect(expenseItem) {
        receiptList.clear()
        receiptList.addAll(expenseItem.expenseItemTasks)
        receiptLocalName.clear()
        receiptLocalName.addAll(expenseItem.receiptImgName)
    }

    // The picker is saved with its own Saver so it keeps its state across recreation. Each picked
    // file is first compressed, then copied into the expense receipt folder as
    // userId_timestamp.extension, for example user 42 at 1234 ms with a jpg gives 42_1234.jpg.
    // userItem must be loaded by then, because the !! throws on null.
    val pdfPickHelper = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    val launcher = pdfPickHelper.rememberLauncher(
        transform = { file -> file.compressImage() }, // Transformation
        onPicked = { file ->
            val path = LocalPathHelper.getReceiptLocalPath(
                context,
                ReceiptType.EXPENSE
            )
            val fileName = "${userItem!!.userId}_${System.currentTimeMillis()}.${file.extension}"
            val renamedFile = File(path, fileName)
            file.copyTo(renamedFile)
            val name = renamedFile.name
            receiptLocalName.add(name)
            expenseItem.receiptImgName = receiptLocalName.toList()
        }
    )
    LaunchedEffect(activeVehicle) {
        userSelectionViewModel.showVehicle(
            activeVehicle.vehicleEntity.toVehicleListItem()
        )
    }
    // Copies the latest odometer into the item only if the item needs one and isDetailsLoading is
    // still false. Setting the flag afterwards stops later emissions from overwriting an odometer
    // the user has edited.
    LaunchedEffect(vehicleDetails, expenseItem) {
        vehicleDetails?.latestOdo?.let { odo ->
            if (!commonViewModel.isDetailsLoading) {
                if (expenseItem.odoRequired) {
                    expenseViewModel.setExpenseItem(
                        expenseItem.copy(
                            odo = odo,
                            odoDisp = DateTimeUtils.toStringOrEmpty(odo)
                        )
                    )
                    commonViewModel.isDetailsLoading = true
                }
            }
        }
    }
    // saveExpense only stores the edited item in the view model, and the Done action does the real
    // save. onVehicle sets vehId in place and then switches the active vehicle, which reruns the
    // task and selection effects.
    ExpenseCompose(
        paymentItemState = paymentItem,
        goToBilling = goToBilling,
        userState = userItem,
        isEditMode = false,
        baseUrlState = baseUrl,
        vehicleListState = vehicleList,
        vehicleDetailsState = vehicleDetails,
        activeVehicleState = activeVehicle,
        organisationState = organisationEntity,
        onVehicle = {
            expenseItem.vehId = it.vehId
            expenseViewModel.setExpenseItem(expenseItem)
            commonViewModel.updateActiveVehicle(it)
            commonViewModel.updateVehicleId(it.vehId)
        },
        expenseItemState = expenseItem,
        saveExpense = { it ->
            expenseViewModel.setExpenseItem(it)
        },
        onGroupSelected = { query ->
            vehicleGroupListingViewModel.onVehicleNameSearch(query)
        },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        getBaseUrl = {
            expenseBaseUrl
        },
        getReceiptLocalPath = {
            LocalPathHelper.getReceiptLocalPath(
                context,
                ReceiptType.EXPENSE
            )
        },
        onShowUserSelection = {
            sheetState = true
        },
        expenseTaskList = receiptList,
        ignoreTasks = { tasks, vehicleId -> onTasksSelected(tasks, vehicleId) },
        receiptImageList = receiptLocalName,
        isPickerLoading = { pdfPickHelper.isProcessing() },
        onNewImage = {
            pdfPickHelper.launch(
                context,
                options = listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF),
                launcher = launcher
            )
        },
        onImageRemoved = {
            receiptLocalName.remove(it)
            expenseItem.receiptImgName = receiptLocalName.toList()
        }

    )
    // Picking a user stores a copy with expenseBy and expenseByInfo set; because expenseByInfo is
    // then non-null, the current-user effect leaves it alone.
    UserSelectionBottomSheet(userSelectionViewModel, isVisible = sheetState, sheetState = bottomSheetState,
        onDismiss = { sheetState = false }) { it ->
        expenseViewModel.setExpenseItem(expenseItem.copy(expenseBy = it.userId, expenseByInfo = it))

    }
    // Drawn last so it covers the screen while eventFlow is loading.
    LoaderOverlay(eventFlow)

}
