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
import app.ui.main.MainActivityViewModel
import app.vehicle.ui.VehicleGroupListingViewModel
import app.vehicle.ui.VehicleViewModel
import dalsaLor.NoActiveVehicleDialog
import androidx.activity.compose.BackHandler
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

@Composable
fun ViewOnlyIssueCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleGroupListingViewModel,
    mainActivityViewModel: MainActivityViewModel,
    issueViewModel: IssueViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    onToggleChange: (Boolean) -> Unit= {},
) {
    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val disableCamera by issueViewModel.baseUrl.collectAsState()
    val pagingItems = vehicleGroupListingViewModel.getPagingData().collectAsLazyPagingItems()
    val vehicleCollectedData by commonViewModel.activeVehicleInfo.collectAsState()
    val issueCollectedData by issueViewModel.getIssue().collectAsState()
    val userDataCollectedData by mainActivityViewModel.franchise.collectAsState()
    val localPhotoList= remember { mutableStateListOf<ReceiptImageList>() }
    val context = LocalContext.current
    val issueItemUI = issueCollectedData
    val userItemUI = userDataCollectedData

    val issueDataItem : IssueUIStatus = run {
        // Every flag is false, so nothing is editable or configurable. The keys only force a fresh
        // object when the issue or franchise data changes.
        remember(issueItemUI,userItemUI) {
            IssueUIStatus(
                isViewOnly = false,
                isConfigIssuePriority = false,
                isConfigIssueType = false,
                isConfigLocation = false,
                isConfigDepartment = false,
                isConfigDriver = false,
                isIssueNameEditable = false,
                isEditable = false,
                isConfigReportedUser = false,
                isAddIssue = false
            )
        }
    }

    // Keyed on onToggleChange so the same lambda is reused across recompositions until the
    // callback itself changes.
    val onDismissDialog = remember(onToggleChange) {{  onToggleChange(false) } }
    NoActiveVehicleDialog(vehicleCollectedData, onDismissDialog )

    // A back press closes the sheet through onToggleChange(false), the same as dismissing the
    // dialog.
    val closeSheet = remember(onToggleChange) {{ onToggleChange(false) }}
    BackHandler(onBack = closeSheet)

    AppBarConfiguration(state = AppBarState(
        title = context.getString(R.string.view_only),
        isBackButtonVisible = false
    ))

    // Control visibility of the bottom navigation bar
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when first composed, not on recomposition.
        mainActivityViewModel.hideBottomNavigation(VisibilityState.Hidden)
    }

    // Reload the local photo list whenever the issue changes
    LaunchedEffect(issueCollectedData) {
        // Clearing first makes the list mirror receiptsList exactly; without it each new issue
        // value would append its receipts to the previous ones.
        localPhotoList.clear()
        localPhotoList.addAll(issueCollectedData.receiptsList)
    }

    LaunchedEffect(issueCollectedData.reportedDate) {
        // Reruns only when reportedDate changes, not on other issue edits; the value is divided by
        // 1000 first, so 1700000000000 is passed as 1700000000.
        commonViewModel.updateOdometerAndVehicle(issueCollectedData.reportedDate/1000,issueCollectedData.vehId)
    }
    // Sync Active Vehicle Info
    LaunchedEffect(vehicleCollectedData) {
        // Reruns whenever the active vehicle info changes, so the user selection follows it.
        userSelectionViewModel.selectActiveVehicle(vehicleCollectedData.vehicleEntity.toVehicleListItem())
    }
    // All action callbacks are no-ops and navController is null, so nothing on this screen
    // navigates or changes the issue.
    issueCompose(
        isLoading = false,
        onRefreshPagingListing = {},
        navController = null,
        baseUrl = baseUrl,
        pagingItems = pagingItems,
        activeVehicleInfo = vehicleCollectedData,
        userProfile = userDataCollectedData,
        issueUIItem = issueDataItem,
        onVehicleItemClick = {},
        issueItem = issueCollectedData,
        onIssueItemClick = {},
        onCallBtnClick = {},
        imageLoader = commonViewModel.getCoilImageLoader(),
        receiptImagePath = run { { disableCamera } },
        selectedImagePath = run { { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ISSUE) } },
        onUserIconSelected = {},
        photoList = localPhotoList,
        onAddImageClick = {},
        isCameraDisabled = { false },
        onDeleteClick = {},
        onTextValueChange = {}
    )
}
