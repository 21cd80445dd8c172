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

import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet

import expense.viewmodel.ExpenseViewModel


import java.io.File

import kotlinx.coroutines.flow.collectLatest

import app.auth.ui.DashboardViewModel

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done


import app.config2.UserSelectionViewModel

import theme.appBarIconColor
import app.format.compressImage
import app.format.DateTimeUtils

import app.vehicle.ui.VehicleViewModel
import app.vehicle.ui.VehicleListViewModel

import app.ui.main.VisibilityState

/**
 * Screen for adding a new expense. It reads state from the vehicle, vehicle list, dashboard and
 * expense view models, keeps local lists of the expense's tasks and receipt file names, and passes
 * everything to ExpenseCompose. The Done action in the app bar saves the expense. A success event
 * from eventFlow then reports true through onBooleanChanged, while back press and the
 * no-active-vehicle dialog report false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddReminderExpenseCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    expenseViewModel: ExpenseViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    goToBilling: () -> Unit,
    onTasksChanged: (List<ExpenseItemTask>, String) -> Unit = { _, _ -> },
    onBooleanChanged: (Boolean) -> Unit = {}
) {

    val context = LocalContext.current

    val billingDetails by mainActivityViewModel.paymentItem.collectAsState()
    val selectedBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    // This second base URL comes from the expense view model and is read lazily through
    // getBaseUrl, while the vehicle list URL goes to baseUrlState.
    val selectedBaseUrl2 by expenseViewModel.baseUrl.collectAsState()
    val vehicles = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val vehicleDetails by commonViewModel.vehicleDetails.collectAsState()
    val activeVehicleDetails by commonViewModel.activeVehicle.collectAsState()
    val organisation by commonViewModel.orgState.collectAsState()
    val expenseItem by expenseViewModel.expenseItemFlow.collectAsState()
    val userItem by mainActivityViewModel.currentUser.collectAsState()

    // These snapshot lists mirror expenseItem.expenseItemTasks and receiptImgName. The effect
    // keyed on expenseItem refills them on every new item, and the picker callbacks edit
    // receiptImages directly.
    val tasksSnapshotState = remember { mutableStateListOf<ExpenseItemTask>() }
    val receiptImages = remember { mutableStateListOf<String>() }


    NoActiveVehicleDialog(activeVehicleDetails) {
        onBooleanChanged(false)
    }

    // Sets the spender to the current user only while no spender is set yet, so a user chosen from
    // the sheet is kept when userItem emits again. It mutates the current item and then pushes a
    // copy, so the state holder receives a new instance.
    LaunchedEffect(userItem) {
        if (expenseItem.expenseByInfo == null) {
            expenseItem.expenseBy = userItem?.userId
            expenseItem.expenseByInfo = userItem?.toUserListItem()
            expenseViewModel.setExpenseItem(expenseItem.copy())
        }
    }

    // The keys make the lambda capture the latest expenseItem and active vehicle, so Done never
    // saves a stale item. It writes vehId and primaryMeter into the item in place before calling
    // addExpenseItem.
    val applyActiveVehicle = remember(expenseViewModel, expenseItem, activeVehicleDetails) {
        {
            expenseItem.vehId =
                activeVehicleDetails.vehicleEntity.vehId
            expenseItem.primaryMeter =
                activeVehicleDetails.vehicleEntity.primaryMeter
            expenseViewModel.addExpenseItem(expenseItem)
        }
    }

    val eventData by expenseViewModel.eventFlow.collectAsState()
    // Done is enabled only while the latest event is not loading, so a second save cannot start
    // while one is running.
    val browseIconVisible = remember(eventData) {
        !eventData.isLoading()
    }

    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.expenses),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = { applyActiveVehicle.invoke() },
                    enabled = browseIconVisible
                ) {
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = null,
                        tint = appBarIconColor(browseIconVisible)
                    )
                }
            }
        )
    )

    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    // Keyed on Unit, so one collector lives as long as this composable. A success shows its
    // message and closes the screen with true. An error only shows the snackbar and leaves the
    // screen open for correction.
    LaunchedEffect(Unit) {
        expenseViewModel.eventFlow.collectLatest { event ->
            event.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
                onBooleanChanged(true)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    // rememberSaveable keeps the user sheet open or closed across configuration changes.
    var isDialogVisible by rememberSaveable { mutableStateOf(false) }
    BackHandler {
        onBooleanChanged.invoke(false)
    }

    // Date and vehicle id are used as effect keys, so the odometer lookup runs again only when one
    // of them changes.
    val oTime = expenseItem.expenseDate
    val vehId = expenseItem.vehId

    LaunchedEffect(
        oTime,
        vehId
    ) {
        // The date is divided by 1000 before the call, so 1_700_000_000_000 becomes 1_700_000_000.
        commonViewModel.updateOdometerAndVehicle(
            expenseItem.expenseDate.div(1000),
            expenseItem.vehId
        )
    }
    LaunchedEffect(activeVehicleDetails) {
        // An empty vehId means there is no active vehicle. Tasks and the sheet's vehicle are
        // loaded only for a real one.
        if (activeVehicleDetails.vehicleEntity.vehId.isNotEmpty()) {
            expenseViewModel.loadTasksForVehicle(activeVehicleDetails.vehicleEntity.vehId)
            userSelectionViewModel.showVehicle(activeVehicleDetails.vehicleEntity.toVehicleListItem())
        }
    }
    LaunchedEffect(expenseItem) {
        tasksSnapshotState.run {
            clear()
            addAll(expenseItem.expenseItemTasks)
        }
        receiptImages.run {
            clear()
            addAll(expenseItem.receiptImgName)
        }
    }

    // The picker is saved with its own Saver, so its state survives activity recreation.
    val attachmentViewModel = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    val onCompressed: suspend (File) -> Unit = remember {
        { file: File ->
            file.compressImage()
        }
    }
    // The transform compresses each picked file first. onPicked then copies the file into the
    // expense receipt folder as userId_currentMillis.extension. It needs a non-null current user.
    // copyTo with overwrite false throws if that name already exists. The new list is written into
    // expenseItem in place, not through setExpenseItem.
    val imagePickerLauncher = attachmentViewModel.rememberLauncher(
        transform = onCompressed,
        onPicked = { selectedFile ->
            val destinationFile = java.io.File(
                LocalPathHelper.getReceiptLocalPath(context, ReceiptType.EXPENSE),
                "${userItem!!.userId}_${System.currentTimeMillis()}.${selectedFile.extension}"
            )
            selectedFile.copyTo(destinationFile, overwrite = false)
            val fileName = destinationFile.name
            receiptImages.add(fileName)
            expenseItem.receiptImgName = receiptImages.toList()

        }
    )

    // Removes the first matching name and writes the list back into the item in place. The file on
    // disk is left untouched here.
    val onRemoveReceipt = { fileName: String ->
        receiptImages.remove(fileName)
        expenseItem.receiptImgName = receiptImages.toList()
    }
    // Prefill the odometer with the vehicle's latest reading
    LaunchedEffect(vehicleDetails, expenseItem) {
        val latestOdoText = vehicleDetails?.run {
            latestOdo
        }

        latestOdoText?.let {
            // isDetailsLoading works as a one-shot guard. After the first prefill it is set to
            // true, so later edits of expenseItem do not replace an odometer value the user typed.
            // The prefill happens only when the expense requires an odometer.
            if (!commonViewModel.isDetailsLoading) {
                if (expenseItem.odoRequired) {
                    expenseViewModel.setExpenseItem(
                        expenseItem.copy(
                            odo = latestOdoText,
                            odoDisp = DateTimeUtils.toStringOrEmpty(latestOdoText)
                        )
                    )
                    commonViewModel.isDetailsLoading = true
                }
            }
        }
    }
    // Edits from the form come back through these callbacks. Vehicle choice and field changes go
    // to setExpenseItem, and the group text becomes a vehicle name search. isPickerLoading stays
    // true while the picker is still processing a file.
    ExpenseCompose(
        paymentItemState = billingDetails,
        goToBilling = goToBilling,
        userState = userItem,
        isEditMode = false,
        baseUrlState = selectedBaseUrl,
        vehicleListState = vehicles,
        vehicleDetailsState = vehicleDetails,
        activeVehicleState = activeVehicleDetails,
        organisationState = organisation,
        onVehicle = { item ->
            onVehicleSelected(
                expenseViewModel,
                commonViewModel,
                expenseItem,
                item
            )
        },
        expenseItemState = expenseItem,
        saveExpense = { item ->
            onExpenseChanged(expenseViewModel, item)
        },
        onGroupSelected = { item ->
            selectVehicleGroup(vehicleGroupListingViewModel, item)
        },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        getBaseUrl = { selectedBaseUrl2 },
        getReceiptLocalPath = { getReceiptLocalPath(context) },
        onShowUserSelection = { isDialogVisible = true },
        expenseTaskList = tasksSnapshotState,
        ignoreTasks = { tasks, vehicleId -> onTasksChanged.invoke(tasks, vehicleId) },
        receiptImageList = receiptImages,
        isPickerLoading = { !isPickerAvailable(attachmentViewModel) },
        onNewImage = {
            attachmentViewModel.launch(
                context,
                listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF),
                imagePickerLauncher
            )
        },
        onImageRemoved = onRemoveReceipt
    )

    // The sheet shows while isDialogVisible is true. Picking a user stores a copy of the item that
    // carries that user's id and info.
    UserSelectionBottomSheet(
        userViewModel = userSelectionViewModel,
        isVisible = isDialogVisible,
        sheetState = rememberModalBottomSheetState(),
        onDismiss = { isDialogVisible = false },
        onItemSelected = { item ->
            onUserSelected(expenseViewModel, expenseItem, item)
        }
    )



    // The overlay is driven by the same event that disables the Done button.
    LoaderOverlay(
        repoEvent = eventData
    )
}

/**
 * The picker counts as available whenever it is not processing.
 */
private fun isPickerAvailable(viewModel: AttachmentPicker): Boolean = !viewModel.isProcessing()

private fun getReceiptLocalPath(context: Context): String =
    LocalPathHelper.getReceiptLocalPath(context, ReceiptType.EXPENSE)




/**
 * Writes the vehicle id into the current item and passes that same instance, not a copy, to
 * setExpenseItem. It then updates both the active vehicle and the vehicle id in VehicleViewModel.
 */
private fun onVehicleSelected(
    viewModel: ExpenseViewModel,
    commonViewModel: VehicleViewModel,
    expenseItem: ExpenseItem,
    vehicle: VehicleListItem
) {
    expenseItem.vehId = vehicle.vehId
    viewModel.setExpenseItem(expenseItem)
    commonViewModel.updateActiveVehicle(vehicle)
    commonViewModel.updateVehicleId(vehicle.vehId)
}

private fun onExpenseChanged(
    viewModel: ExpenseViewModel,
    expenseItem: ExpenseItem
) {
    viewModel.setExpenseItem(expenseItem)
}

/**
 * The group selection text is used as a vehicle name search query on the list view model.
 */
private fun selectVehicleGroup(
    viewModel: VehicleListViewModel,
    query: String
) {
    viewModel.onVehicleNameSearch(query)
}

/**
 * Builds a copy, so the state holder receives a new instance with both the spender id and the
 * spender info replaced together.
 */
private fun onUserSelected(
    viewModel: ExpenseViewModel,
    expenseItem: ExpenseItem,
    user: UserListItem
) {
    viewModel.setExpenseItem(
        expenseItem.copy(
            expenseBy = user.userId,
            expenseByInfo = user
        )
    )
}
