/*
 * Collects the issue, user, vehicle and repository-event state from the view models, works out
 * which parts of the form are enabled, and passes everything to AddEditIssueScreen. Each field
 * change goes back through issueViewModel.updateIssue, which feeds the issue flow, so the form
 * recomposes from that one source. All app bar actions are disabled while the repository event is
 * loading. One collector of that event shows its message as a snackbar and leaves the screen on
 * success. The delete dialog and the reporter sheet are driven by saveable flags, so they survive
 * recreation.
 */
package app.issue.compose

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import app.issue.viewmodel.IssueViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.DeleteRecordDialog
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus
import kotlinx.coroutines.flow.collectLatest
import theme.iconTint

/**
 * An issue opened from the listing (or a notification): the issue form on the record that the
 * route's id loads, with save, close, delete, and hand-over to a new service or work order.
 * Leaving is reported through onCloseClick: true after a successful change, false on back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditIssueCompose(
    vehicleViewModel: VehicleViewModel,
    vehicleListViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    issueViewModel: IssueViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    onAddService: () -> Unit,
    onAddWorkOrder: () -> Unit,
    onPremiumFeature: () -> Unit,
    onCloseClick: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val vehicleBaseUrl by vehicleListViewModel.baseUrl.collectAsState()
    val issueBaseUrl by issueViewModel.baseUrl.collectAsState()
    val paymentItem by mainActivityViewModel.paymentItem.collectAsState()
    val vehicleList = vehicleListViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicleInfo by vehicleViewModel.activeVehicle.collectAsState()
    val vehicleDetails by vehicleViewModel.vehicleDetails.collectAsState()
    val issueItem by issueViewModel.issue.collectAsState()
    val userItem by mainActivityViewModel.currentUser.collectAsState()
    // The same ideal flow read as state: it drives the loading checks on the actions and the
    // overlay, while the collector below reacts to each new event.
    val repoEvent by issueViewModel.ideal.collectAsState()
    var showUserSheet by rememberSaveable { mutableStateOf(false) }
    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }
    // Kept outside the sheet's visibility flag, so the sheet state lives for the whole screen.
    val sheetState = rememberModalBottomSheetState()

    // The same access rules as the add screen; a closed issue (status 2) is read only.
    val issueUIStatus = remember(issueItem, userItem) {
        // Roles 1 and 2 get full rights, and a user with workorderEnabled gets the same. Roles 3
        // and 4 are limited, and only while the status is 0 or below. For example, role 3 on an
        // issue with status 0 gets the second, fourth, fifth, eighth and ninth arguments true and
        // the rest false; the same role on status 1 gets all of them false.
        val full = userItem?.roleId == 1 || userItem?.roleId == 2
        val workOrder = userItem?.workorderEnabled == true
        val limited = (userItem?.roleId == 3 || userItem?.roleId == 4) && issueItem.status <= 0
        // Every argument except the eighth is gated by open. A role 1 user on a status 2 issue
        // therefore gets only the eighth argument true.
        val open = issueItem.status != 2
        IssueUIStatus(
            open && (full || workOrder), open && (full || workOrder || limited), open && (full || workOrder),
            open && (full || workOrder || limited), open && (full || workOrder || limited), open && (full || workOrder),
            open && (full || workOrder), full || workOrder || limited, open && (full || workOrder || limited),
            open && full, open && full,
        )
    }

    // With no active vehicle the dialog leaves the screen as a plain back, reporting no change.
    NoActiveVehicleDialog(activeVehicleInfo) { onCloseClick(false) }
    LaunchedEffect(Unit) {
        // collectLatest handles only the newest event. The success and error payloads are both
        // shown as snackbar messages.
        issueViewModel.ideal.collectLatest { event ->
            event.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
                // Save, close and delete all report through this one success path, so any of them
                // ends the screen.
                onCloseClick(true)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }
    BackHandler { onCloseClick(false) }
    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.issue),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                val enabled = !repoEvent.isLoading()
                if (issueUIStatus.showCloseButtons) {
                    // Service and work order only navigate away; they do not save the form first.
                    IconButton(onClick = onAddService, enabled = enabled) { Icon(Icons.Filled.Build, null, tint = iconTint(enabled)) }
                    IconButton(onClick = onAddWorkOrder, enabled = enabled) { Icon(Icons.Filled.Assignment, null, tint = iconTint(enabled)) }
                    // Receives the issueItem of the current composition, including any unsaved
                    // edits.
                    IconButton(onClick = { issueViewModel.validateAndCloseIssue(issueItem) }, enabled = enabled) {
                        Icon(Icons.Filled.DoneAll, null, tint = iconTint(enabled))
                    }
                }
                if (issueUIStatus.isManageIssueEnabled) {
                    // Only opens the dialog; the deletion itself runs from the dialog's onDelete.
                    IconButton(onClick = { showDeleteDialog = true }, enabled = enabled) { Icon(Icons.Filled.Delete, null, tint = iconTint(enabled)) }
                }
                IconButton(onClick = { issueViewModel.editIssue(issueItem) }, enabled = enabled) {
                    Icon(Icons.Filled.Check, null, tint = iconTint(enabled))
                }
            }
        )
    )
    // The delete result comes back through the ideal collector above, which shows its message and
    // leaves on success.
    DeleteRecordDialog(
        showDialog = showDeleteDialog,
        onDelete = { issueViewModel.deleteIssue(issueItem, false) },
        onDismiss = { showDeleteDialog = false }
    )
    LaunchedEffect(Unit) { mainActivityViewModel.setFabVisible(VisibilityState.Hidden) }
    // Reruns whenever the reported date or the vehicle changes. The date is divided by 1000 before
    // it is passed on; for example, 1_500_000 becomes 1_500.
    LaunchedEffect(issueItem.reportedDate, issueItem.vehId) {
        vehicleViewModel.updateOdometerAndVehicle(issueItem.reportedDate / 1000, issueItem.vehId)
    }

    // A receipt tap in the form calls onReceiptClick and then onRemoveReceipt, so here it removes
    // that name from the issue's receiptsList. Choosing a vehicle writes its id and out-of-service
    // flag into the issue and also makes it the active vehicle.
    AddEditIssueScreen(
        userItem = userItem,
        paymentItem = paymentItem,
        baseUrl = vehicleBaseUrl,
        goToBilling = onPremiumFeature,
        vehicleList = vehicleList,
        vehicleDetails = vehicleDetails,
        activeVehicleInfo = activeVehicleInfo,
        issueItem = issueItem,
        issueUIStatus = issueUIStatus,
        imageLoader = vehicleViewModel.coilImageLoader,
        onVehicleSelected = { item ->
            issueViewModel.updateIssue(issueItem.copy(vehId = item.vehId, vehicleOOS = item.vehOOS))
            vehicleViewModel.updateActiveVehicle(item)
            vehicleViewModel.updateVehicleId(item.vehId)
        },
        onIssueChange = { issueViewModel.updateIssue(it) },
        onVehicleSearch = { vehicleListViewModel.onVehicleNameSearch(it) },
        getIssueBaseUrl = { issueBaseUrl },
        getReceiptLocalPath = { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ISSUE) },
        onReportedByClick = { showUserSheet = true },
        onLocationClick = { issueViewModel.fillAddressFromLocation() },
        receipts = issueItem.receiptsList,
        onReceiptClick = {},
        isAttachmentPickerReady = { true },
        onAddReceipt = {},
        onRemoveReceipt = { name -> issueViewModel.updateIssue(issueItem.copy(receiptsList = issueItem.receiptsList - name)) },
    )
    // A chosen user is written into both reportedBy and reportedByInfo on the current issue copy.
    UserSelectionBottomSheet(
        userSelectionViewModel,
        isVisible = showUserSheet,
        sheetState = sheetState,
        onDismiss = { showUserSheet = false },
        onItemSelected = { user -> issueViewModel.updateIssue(issueItem.copy(reportedBy = user.userId, reportedByInfo = user)) }
    )
    // Shown over the form whenever repoEvent reports loading.
    LoaderOverlay(repoEvent)
}
