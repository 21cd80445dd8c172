/*
 * Shows an issue in a read-only form by passing collected view-model state into AddEditIssueScreen
 * and leaving every edit callback empty. ViewOnlyIssueCompose collects flows from five view models
 * and keeps its own list of the issue's receipts. Its effects hide the FAB, update odometer and
 * vehicle data from the issue's reported date, and copy the active vehicle into
 * UserSelectionViewModel. Pressing back or dismissing the no-active-vehicle dialog both call
 * onToggleChange(false).
 */
package app.issue.compose

import ixdavel.andriod.lanteza.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.main.VisibilityState
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.config2.UserSelectionViewModel
import app.issue.viewmodel.IssueViewModel
import app.auth.ui.DashboardViewModel
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.NoActiveVehicleDialog
import androidx.activity.compose.BackHandler
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

@Composable
fun ViewOnlyIssueCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    issueViewModel: IssueViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    onToggleChange: (Boolean) -> Unit= {},
) {
    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    // Holds issueViewModel.baseUrl and reaches AddEditIssueScreen only through the getIssueBaseUrl
    // lambda.
    val disableCamera by issueViewModel.baseUrl.collectAsState()
    val pagingItems = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val vehicleCollectedData by commonViewModel.activeVehicle.collectAsState()
    val issueCollectedData by issueViewModel.issue.collectAsState()
    val userDataCollectedData by mainActivityViewModel.currentUser.collectAsState()
    // Kept across recompositions by remember and filled only by the issue effect below, so the
    // screen reads receipts from this list.
    val localPhotoList= remember { mutableStateListOf<String>() }
    val context = LocalContext.current
    val issueItemUI = issueCollectedData
    val userItemUI = userDataCollectedData

    // All eleven flags are false. A new instance is built only when the issue or user value
    // changes.
    val issueDataItem : IssueUIStatus = run {
        remember(issueItemUI,userItemUI) {
            IssueUIStatus(false, false, false, false, false, false, false, false, false, false, false)
        }
    }

    // Keyed on onToggleChange, so the lambda stays the same object across recompositions until the
    // callback changes.
    val onDismissDialog = remember(onToggleChange) {{  onToggleChange(false) } }
    NoActiveVehicleDialog(vehicleCollectedData, onDismissDialog )

    val closeSheet = remember(onToggleChange) {{ onToggleChange(false) }}
    // While this screen is composed, system back reports false through onToggleChange and does not
    // run the default back action.
    BackHandler(onBack = closeSheet)

    AppBarConfiguration(appBarState = AppBarState(
        title = context.getString(R.string.view_only),
        isDrawerEnabled = false
    ))

    // Control visibility of the bottom navigation bar
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once each time the screen enters composition.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    // Reload the local photo list whenever the issue changes
    LaunchedEffect(issueCollectedData) {
        // Clearing first makes a new issue's receipts replace the old ones instead of being
        // appended to them.
        localPhotoList.clear()
        localPhotoList.addAll(issueCollectedData.receiptsList)
    }

    LaunchedEffect(issueCollectedData.reportedDate) {
        // Keyed only on reportedDate, so a new vehId with the same date does not rerun this call.
        // The date is divided by 1000 first, so 1234567 becomes 1234 with integer division.
        commonViewModel.updateOdometerAndVehicle(issueCollectedData.reportedDate/1000,issueCollectedData.vehId)
    }
    // Sync Active Vehicle Info
    LaunchedEffect(vehicleCollectedData) {
        // Runs again each time the active vehicle value changes.
        userSelectionViewModel.showVehicle(vehicleCollectedData.vehicleEntity.toVehicleListItem())
    }
    AddEditIssueScreen(
        userItem = userDataCollectedData,
        paymentItem = null,
        baseUrl = baseUrl,
        goToBilling = {},
        vehicleList = pagingItems,
        vehicleDetails = null,
        activeVehicleInfo = vehicleCollectedData,
        issueItem = issueCollectedData,
        issueUIStatus = issueDataItem,
        imageLoader = commonViewModel.coilImageLoader,
        onVehicleSelected = {},
        onIssueChange = {},
        onVehicleSearch = {},
        getIssueBaseUrl = run { { disableCamera } },
        getReceiptLocalPath = run { { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ISSUE) } },
        onReportedByClick = {},
        onLocationClick = {},
        receipts = localPhotoList,
        onReceiptClick = {},
        isAttachmentPickerReady = { true },
        onAddReceipt = {},
        onRemoveReceipt = {}
    )
}
