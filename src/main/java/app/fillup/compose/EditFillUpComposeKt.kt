/*
 * Screen for editing an existing fill-up record. It reads state from the vehicle, vehicle-list,
 * dashboard and fill-up view models, passes it to FillUpCompose, and sends edits back through
 * FillUpViewModel.setFillUpItem. Save and delete go through editFillUp and deleteFillUp, and their
 * results arrive on setIntent: a success carrying a FillupEntityVehicleOrganisationRef shows a
 * snackbar and calls onSaved with it, and an error only shows a snackbar. A local list of receipt
 * file names is kept in step with fillUpItem.receiptImgName. System back and the no-active-vehicle
 * dialog both end the screen with onSaved(null).
 */
package app.fillup.compose

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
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
import app.config2.VehicleListContract
import app.document.file.describeFile
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.fillup2.FillUpViewModel
import theme.appBarIconColor
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import app.format.printLog
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.DeleteRecordDialog
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import java.io.File

/**
 * onSaved receives the saved record on success and null when the screen is left without saving.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditFillUpCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    fillupViewModel: FillUpViewModel,
    userSelectionViewModel: VehicleListContract,
    goToBilling: () -> Unit,
    onSaved: (FillupEntityVehicleOrganisationRef?) -> Unit = {}
) {
    val context = LocalContext.current
    val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val fillUpBaseUrl by fillupViewModel.baseUrl.collectAsState()
    val paymentItem by mainActivityViewModel.paymentItem.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicle by commonViewModel.activeVehicle.collectAsState()
    val organisationEntity by commonViewModel.orgState.collectAsState()
    val vehicleDetails by commonViewModel.vehicleDetails.collectAsState()
    val fillUpItem by fillupViewModel.state.collectAsState()
    val isOdometerEnabled by fillupViewModel.odoEnabled.collectAsState()
    val userItem by mainActivityViewModel.currentUser.collectAsState()

    // Receipt file names shown by the form. It is refilled from the item when the item changes,
    // grows when the picker copies a file, and shrinks when a receipt is selected. After each
    // local change it is written back by assigning receiptImgName on the current fillUpItem, not
    // through setFillUpItem.
    val receiptImageUrlList = remember { mutableStateListOf<String>() }

    // rememberSaveable keeps the sheet's visibility across configuration changes.
    var showUserSelection by rememberSaveable {
        mutableStateOf(false)
    }
    val sheetState = rememberModalBottomSheetState()
    // The latest repository event; its loading state disables the app bar actions and drives
    // LoaderOverlay.
    val repoEvent by fillupViewModel.setIntent.collectAsState()

    NoActiveVehicleDialog(activeVehicle) {
        onSaved(null)
    }

    // Keyed on Unit, so there is one collector for the composition. collectLatest drops unfinished
    // handling of an older event when a newer one arrives. Success events whose data is of another
    // type are ignored.
    LaunchedEffect(Unit) {
        fillupViewModel.setIntent.collectLatest { event ->
            if (event is RepoSuccessWithData<*> && event.data is FillupEntityVehicleOrganisationRef) {
                val message = event.message
                val res = event.data
                mainActivityViewModel.showSnackBarDefault(message)
                onSaved(res)
            }
            event.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    // Consumes system back and reports that nothing was saved.
    BackHandler {
        onSaved(null)
    }

    var showDeleteDialog by rememberSaveable {
        mutableStateOf(false)
    }

    // Done saves the current fillUpItem and Delete only opens the confirmation dialog. Both are
    // disabled while repoEvent is loading, which prevents a second request from starting mid-call.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.add_fillup),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(onClick = {
                    fillupViewModel.editFillUp(fillUpItem)
                }, enabled = !repoEvent.isLoading()) {
                    Icon(
                        Icons.Default.Done,
                        null,
                        tint = appBarIconColor(!repoEvent.isLoading())
                    )
                }
                IconButton(onClick = {
                    showDeleteDialog = true
                }, enabled = !repoEvent.isLoading()) {
                    Icon(
                        Icons.Default.Delete,
                        null,
                        tint = appBarIconColor(!repoEvent.isLoading())
                    )
                }

            }
        )
    )

    // The delete result is reported through setIntent, so the collector above handles it just as
    // it handles a save.
    DeleteRecordDialog(
        showDialog = showDeleteDialog,
        onDelete = {
            fillupViewModel.deleteFillUp(fillUpItem)
        },
        onDismiss = {
            showDeleteDialog = false
        }
    )

    // Runs once on entry and hides the dashboard's floating action button.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    // Clears the list before refilling it, so each new item fully replaces the previous names
    // instead of appending to them.
    LaunchedEffect(fillUpItem) {
        receiptImageUrlList.clear()
        receiptImageUrlList.addAll(fillUpItem.receiptImgName)
    }

    // Reruns only when the date changes. The date is divided by 1000, so 1700000000000 becomes
    // 1700000000, and it is sent with the item's vehicle id.
    LaunchedEffect(fillUpItem.fillupDate) {
        commonViewModel.updateOdometerAndVehicle(
            fillUpItem.fillupDate / 1000,
            fillUpItem.vehId
        )
    }

    // Each time the active vehicle changes, the selection contract receives it as a list item.
    LaunchedEffect(activeVehicle) {
        userSelectionViewModel.showVehicle(activeVehicle.vehicleEntity.toVehicleListItem())
    }

    // The custom Saver lets the picker's state survive activity recreation while the camera or
    // gallery is open.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) {
        AttachmentPicker()
    }

    // The first callback only logs a description of the file. The second stores the picked file as
    // a receipt.
    val attachmentLauncher = attachmentPicker.rememberLauncher(
        { file ->
            printLog(describeFile(file))
        },
        { file ->
            // Copy the picked file into the receipts folder under a unique name
            val receiptImgPath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)
            // Requires a non-null current user. A user id "42" picking a jpg at 1700000000000 ms
            // gives "42_1700000000000.jpg".
            val uniqueImgName = userItem!!.userId + "_" + System.currentTimeMillis() + "." + file.extension
            val destFile = File(receiptImgPath, uniqueImgName)
            // copyTo does not overwrite by default and throws if the target already exists. The
            // millisecond timestamp in the name keeps repeats unlikely.
            file.copyTo(destFile)
            // Only the name is kept. The folder reaches the form separately through
            // receiptSecondaryText.
            receiptImageUrlList.add(destFile.name)
            fillUpItem.receiptImgName = receiptImageUrlList.toList()
        }
    )

    // When a vehicle is selected, vehId is set on the current item and a copy is pushed, so the
    // state holds a new object. The active vehicle and vehicle id are then updated too.
    // canAddReceipt is false while the picker is still processing a file.
    FillUpCompose(
        paymentItem = paymentItem,
        onAddReceipt = goToBilling,
        user = userItem,
        vehicleSelectionEnabled = isOdometerEnabled,
        vehicleBaseUrl = vehicleBaseUrl,
        vehicleList = vehicleList,
        vehicleDetails = vehicleDetails,
        activeVehicleInfo = activeVehicle,
        organisation = organisationEntity,
        onVehicleSelect = {
            fillUpItem.vehId = it.vehId
            fillupViewModel.setFillUpItem(fillUpItem.copy())
            commonViewModel.updateActiveVehicle(it)
            commonViewModel.updateVehicleId(it.vehId)
        },
        fillUpItem = fillUpItem,
        onFillUpItemChanged = {
            fillupViewModel.setFillUpItem(it)
        },
        onVehicleSearch = {
            vehicleGroupListingViewModel.onVehicleNameSearch(it)
        },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        receiptPrimaryText = {
            fillUpBaseUrl
        },
        receiptSecondaryText = {
            LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)
        },
        onFilledByClick = {
            showUserSelection = true
        },
        receiptsSnapshot = receiptImageUrlList,
        canAddReceipt = {
            !attachmentPicker.isProcessing()
        },
        onScanReceipt = {
            attachmentPicker.launch(
                context,
                listOf(
                    ImageSource.GALLERY,
                    ImageSource.CAMERA,
                    ImageSource.PDF
                ), attachmentLauncher
            )
        },
        onReceiptSelect = {
            receiptImageUrlList.remove(it)
            fillUpItem.receiptImgName = receiptImageUrlList.toList()
        }
    )
    // Selecting a user pushes a copy of the item with both filledBy and filledByInfo set from that
    // user.
    UserSelectionBottomSheet(
        userSelectionViewModel,
        isVisible = showUserSelection,
        sheetState = sheetState,
        onDismiss = {
            showUserSelection = false
        },
        onItemSelected = {
            fillupViewModel.setFillUpItem(fillUpItem.copy(filledBy = it.userId, filledByInfo = it))
        }
    )
    // Drawn last so it sits above the form and the sheet while repoEvent is loading.
    LoaderOverlay(repoEvent)
}
