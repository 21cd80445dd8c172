/*
 * Lets the user create or edit a work order on one shared screen. The two public entry points pass
 * a title, their callbacks and `isNew` into one private composable. That composable collects the
 * view models' flows, keeps its own sheet and dialog flags, and feeds everything to
 * composeWorkOrderScreen. Every form edit goes through `update`, which hands a changed copy of the
 * work order to the view model; the collected `workOrder` then recomposes the form. Saving, status
 * changes and deletion pass the current work order to the view model, and effects keyed on the
 * event flows show errors, run the odometer handler or report a task change.
 */
package app.workorder.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import app.document.file.describeFile
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.format.printLog
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import app.workorder.WorkOrderViewModel
import components.InfoAlertDialog
import components.LoaderOverlay
import components.Priority
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * The screen that creates a work order (ADD_WORK_ORDER, and from an issue or a fault code, whose
 * route hands the view model the work order to start from): composeWorkOrderScreen on the view
 * models' state, with the number the view model fetches; the app bar's check saves it through
 * [WorkOrderViewModel.addWorkOrder], and its success closes the screen with a refresh.
 */
@Composable
fun AddWorkOrderCompose(
    vehicleViewModel: VehicleViewModel,
    vehicleListViewModel: VehicleListViewModel,
    dashboardViewModel: DashboardViewModel,
    workOrderViewModel: WorkOrderViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    onNavigateToBilling: () -> Unit,
    onNavigateToIssues: (String) -> Unit,
    onClose: (Boolean) -> Unit,
) = WorkOrderScreen(
    R.string.button_create_work_order, vehicleViewModel, vehicleListViewModel, dashboardViewModel, workOrderViewModel,
    userSelectionViewModel, onNavigateToBilling, onNavigateToIssues, onClose, isNew = true
)

/**
 * The same screen for a stored work order (EDIT_WORK_ORDER/{id}, whose id the view model loads), as
 * the first commit's decompiled EditWorkOrderComposeKt.kt holds it: the save goes through
 * [WorkOrderViewModel.editWorkOrder], the app bar also deletes it, the status bar starts, pauses,
 * resumes and closes it, and the tasks card opens the service task listing for its tasks and
 * vehicle.
 */
@Composable
fun EditWorkOrderCompose(
    vehicleViewModel: VehicleViewModel,
    vehicleListViewModel: VehicleListViewModel,
    dashboardViewModel: DashboardViewModel,
    workOrderViewModel: WorkOrderViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    onNavigateToBilling: () -> Unit,
    onNavigateToService: (List<ServiceTaskInfo>, String) -> Unit,
    onNavigateToIssues: (String) -> Unit,
    onClose: (Boolean) -> Unit,
    onTaskModified: () -> Unit,
) = WorkOrderScreen(
    R.string.edit_work_order_title, vehicleViewModel, vehicleListViewModel, dashboardViewModel, workOrderViewModel,
    userSelectionViewModel, onNavigateToBilling, onNavigateToIssues, onClose, onNavigateToService, onTaskModified
)

/**
 * `isNew` picks add or edit on save, hides the delete action, lets the vehicle be chosen and
 * triggers number generation; with `onNavigateToService` null, the add-task action does nothing
 * because it is called through `?.`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WorkOrderScreen(
    titleRes: Int,
    vehicleViewModel: VehicleViewModel,
    vehicleListViewModel: VehicleListViewModel,
    dashboardViewModel: DashboardViewModel,
    workOrderViewModel: WorkOrderViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    onNavigateToBilling: () -> Unit,
    onNavigateToIssues: (String) -> Unit,
    onClose: (Boolean) -> Unit,
    onNavigateToService: ((List<ServiceTaskInfo>, String) -> Unit)? = null,
    onTaskModified: () -> Unit = {},
    isNew: Boolean = false,
) {
    // Used for the missing-vehicle message, the receipt folder paths and launching the attachment
    // picker.
    val context = LocalContext.current
    // The one source of the form's values; the lambdas below read the value from the latest
    // composition, so each edit copies the newest work order.
    val workOrder by workOrderViewModel.workOrderFlow.collectAsState()
    // Drives the loader overlay, the save button's enabled state and the odometer error handler
    // effect.
    val event by workOrderViewModel.eventFlow.collectAsState()
    // Success of this flow calls `onTaskModified`; its error text fills the alert.
    val statusEvent by workOrderViewModel.closeEventFlow.collectAsState()
    // Its userId fills `createdBy` on add when the work order has none, and starts each picked
    // file's new name.
    val user by dashboardViewModel.currentUser.collectAsState()
    val paymentItem by dashboardViewModel.paymentItem.collectAsState()
    val organisation by vehicleViewModel.orgState.collectAsState()
    val activeVehicle by vehicleViewModel.activeVehicle.collectAsState()
    val vehicleDetails by vehicleViewModel.vehicleDetails.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val vehicleList = vehicleListViewModel.pagingData.collectAsLazyPagingItems()
    val vehicleBaseUrl by vehicleListViewModel.baseUrl.collectAsState()
    val workOrderBaseUrl by workOrderViewModel.baseUrl.collectAsState()
    // The view model's "technicians" flow holds the vehicle's open issues (loadIssues).
    val openIssues by workOrderViewModel.techniciansFlow.collectAsState()
    // Holds its list in `data`, which serves as both the assistant sheet's selection and the
    // form's assignees.
    val assistants by workOrderViewModel.selectedUsersFlow.collectAsState()
    // Sheet and dialog flags use rememberSaveable, so an open sheet stays open across
    // configuration changes.
    var showTechnicians by rememberSaveable { mutableStateOf(false) }
    var showAssistants by rememberSaveable { mutableStateOf(false) }
    var showIssues by rememberSaveable { mutableStateOf(false) }
    var showDelete by rememberSaveable { mutableStateOf(false) }
    // Kept as a MutableState object so OdoErrorHandler can write the same error text that
    // `errorMessage` delegates to.
    val errorState = rememberSaveable { mutableStateOf<String?>(null) }
    var errorMessage by errorState
    // The page the odometer error turns to (OdoErrorHandler), and the flag its success reads.
    val odoPage = remember { mutableStateOf<Int?>(null) }
    // Only passed on to OdoErrorHandler.
    val sheetFlag = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Snapshot copies of the work order's issues and receipt names, refilled by the effect below
    // and handed to the form.
    val issues = remember { mutableStateListOf<IssueItem>() }
    val receipts = remember { mutableStateListOf<String>() }
    // Every form edit goes through here, replacing the view model's work order with the given
    // copy.
    val update: (ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem) -> Unit = { workOrderViewModel.setWorkOrderState(it) }

    // System back closes the screen with false and saves nothing.
    BackHandler { onClose(false) }
    AppBarConfiguration(AppBarState(title = stringResource(titleRes), isTopDestination = false, actions = {
        if (!isNew) {
            // Only opens the confirmation dialog; the deletion runs from that dialog's `onDelete`.
            IconButton(onClick = { showDelete = true }) { Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.Delete_work_order)) }
        }
        IconButton(onClick = {
            // The form refuses a work order without a vehicle before it reaches the view model.
            if (workOrder.vehId.isEmpty()) errorMessage = context.getString(R.string.select_vehicle)
            else if (isNew) workOrderViewModel.addWorkOrder(workOrder.copy(createdBy = workOrder.createdBy ?: user?.userId))
            else workOrderViewModel.editWorkOrder(workOrder)
        }, enabled = !event.isLoading()) { Icon(Icons.Filled.Check, contentDescription = stringResource(R.string.save)) }
    }))
    // Keyed on Unit, so it runs once each time the screen enters composition, not on every work
    // order change.
    LaunchedEffect(Unit) {
        dashboardViewModel.setFabVisible(VisibilityState.Hidden)
        // The header's vehicle (and its odometer) is looked up as of the work order's creation.
        vehicleViewModel.updateOdometer(workOrder.createDate / 1000)
        // A work order that comes with a number (from an issue) keeps it.
        if (isNew && workOrder.woNumber.isEmpty()) workOrderViewModel.generateWorkOrderNumber()
    }
    // Runs again for each new event value; `OdoErrorHandler(...)` builds a handler with the
    // screen's state, which is then called with the event.
    LaunchedEffect(event) {
        OdoErrorHandler(dashboardViewModel, onClose, sheetFlag, scope, errorState, odoPage)(event)
    }
    LaunchedEffect(statusEvent) {
        statusEvent.onSuccess { onTaskModified() }.onError { errorMessage = it }
    }
    // Clearing before adding keeps the snapshots equal to the work order: removing a receipt name
    // via `onTaskTextChange` shrinks `woImgName`, and this effect copies the shorter list.
    LaunchedEffect(workOrder.issueList, workOrder.woImgName) {
        issues.clear()
        issues.addAll(workOrder.issueList)
        receipts.clear()
        receipts.addAll(workOrder.woImgName)
    }
    // A stored work order shows its own vehicle in the header.
    LaunchedEffect(workOrder.vehId) {
        // Skips a new order's empty vehicle id, and skips the request when the header already
        // shows this vehicle.
        if (workOrder.vehId.isNotEmpty() && activeVehicle.vehicleEntity.vehId != workOrder.vehId) {
            vehicleViewModel.updateVehicleId(workOrder.vehId)
        }
    }
    LaunchedEffect(activeVehicle) {
        // An empty id means no vehicle is loaded yet, so nothing is shown in the user selection.
        if (activeVehicle.vehicleEntity.vehId.isNotEmpty()) {
            userSelectionViewModel.showVehicle(activeVehicle.vehicleEntity.toVehicleListItem())
        }
    }

    // Saved through its own Saver, so an attachment pick in progress survives activity recreation.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    // The first callback only logs the file's description; the second stores the file. For
    // example, user "u7" picking "scan.jpg" at millis 123456 gives "u7_123456.jpg".
    val pickerLauncher = attachmentPicker.rememberLauncher({ printLog(describeFile(it)) }, { file: File ->
        // The picked file is copied into the work order receipts folder under a new name.
        val target = File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.WORK_ORDER), "${user!!.userId}_${System.currentTimeMillis()}.${file.extension}")
        // Kotlin's `copyTo` defaults to no overwrite and throws if the target name already exists.
        file.copyTo(target)
        // Only the new file name is appended to the receipt list; the copied file stays in the
        // receipts folder.
        update(workOrder.copy(woImgName = workOrder.woImgName + target.name))
    })

    // The form's callbacks map to view model actions: `onPrimaryAction` accepts, `onCheckedChange`
    // closes with the make-vehicle-active flag, `onCommentChange` pauses with the reason, and
    // `onSecondaryAction` resumes. `isTaskBusy` is true while the picker is not processing,
    // `onTaskDone` opens it for gallery, camera or PDF, and `selectedTab` follows `odoPage`.
    composeWorkOrderScreen(
        modifier = Modifier.padding(horizontal = 12.dp),
        paymentItem = paymentItem,
        onCancel = onNavigateToBilling,
        // The vehicle is picked when the work order is created; a stored one keeps it.
        isEnabled = isNew,
        vehicleBaseUrl = vehicleBaseUrl,
        vehicleList = vehicleList,
        details = vehicleDetails,
        activeVehicleInfo = activeVehicle,
        userItem = user,
        entity = organisation,
        onVehicleSelect = { vehicle ->
            update(workOrder.copy(vehId = vehicle.vehId))
            vehicleViewModel.updateActiveVehicle(vehicle)
            vehicleViewModel.updateVehicleId(vehicle.vehId)
            workOrderViewModel.loadIssues(workOrder.workOrderId, vehicle.vehId, "")
        },
        workOrderItem = workOrder,
        onSelect = update,
        onChange = { vehicleListViewModel.onVehicleNameSearch(it) },
        imageLoader = vehicleViewModel.coilImageLoader,
        detailsText = { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ISSUE) },
        primaryTaskText = { workOrderBaseUrl },
        secondaryTaskText = { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.WORK_ORDER) },
        onAssigneeClick = { showTechnicians = true },
        addIssues = { showIssues = true },
        onIssueClick = { onNavigateToIssues(it.issueId) },
        onIssueRemove = { issue -> update(workOrder.copy(issueList = ArrayList(workOrder.issueList.filter { it.issueId != issue.issueId }))) },
        receiptImages = issues,
        onAddTask = { onNavigateToService?.invoke(workOrder.serviceTaskInfos, workOrder.vehId) },
        onPrimaryAction = { workOrderViewModel.acceptWorkOrder(workOrder) },
        onCheckedChange = { makeVehicleActive -> workOrderViewModel.closeWorkOrder(workOrder, makeVehicleActive) },
        onCommentChange = { reason -> workOrderViewModel.pauseWorkOrder(workOrder, reason) },
        onSecondaryAction = { workOrderViewModel.resumeWorkOrder(workOrder) },
        receiptsSnapshot = receipts,
        isTaskBusy = { !attachmentPicker.isProcessing() },
        onTaskDone = { attachmentPicker.launch(context, listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF), pickerLauncher) },
        onTaskTextChange = { name -> update(workOrder.copy(woImgName = workOrder.woImgName - name)) },
        assignees = assistants.data,
        onAddAssignee = { showAssistants = true },
        selectedTab = odoPage.value,
    )

    // Picking a technician replaces both the technicianId and the stored info; the sheet marks the
    // current technician, or none.
    val technicianSheet = rememberModalBottomSheetState()
    TechnicianSelectionBottomSheet(
        userSelectionViewModel, organisation, showTechnicians, technicianSheet, { showTechnicians = false },
        { technician -> update(workOrder.copy(technicianId = technician.userId, technicianInfo = technician)) },
        listOfNotNull(workOrder.technicianInfo)
    )
    val assistantSheet = rememberModalBottomSheetState()
    // `toggleUser` gets true when the picked user is not yet an assistant, and false when they
    // are.
    TechnicianSelectionBottomSheet(
        userSelectionViewModel, organisation, showAssistants, assistantSheet, { showAssistants = false },
        { assistant -> workOrderViewModel.toggleUser(assistant, assistants.data.none { it.userId == assistant.userId }) },
        assistants.data
    )
    val issueSheet = rememberModalBottomSheetState()
    // Each search query reloads the open issues for this work order's vehicle.
    AssociatedIssuesBottomSheet(
        openIssues, workOrder, showIssues, issueSheet, { showIssues = false },
        { query -> workOrderViewModel.loadIssues(workOrder.workOrderId, workOrder.vehId, query) },
        { selected, issue ->
            val others = workOrder.issueList.filter { it.issueId != issue.issueId }
            // The issue is removed first so selecting it twice adds no duplicate; with [A, B],
            // selecting B gives [A, B] and deselecting A gives [B].
            update(workOrder.copy(issueList = ArrayList(if (selected) others + issue else others)))
        }
    )
    // Deletion passes the dialog's two choices, making the vehicle active and deleting the
    // service, to the view model.
    DeleteWorkOrderDialog(
        activeVehicleInfo = activeVehicle, workOrderItem = workOrder, showDialog = showDelete,
        onDelete = { makeVehicleActive, deleteService -> workOrderViewModel.deleteWorkOrder(workOrder, makeVehicleActive, deleteService) },
        onDismiss = { showDelete = false }
    )
    // Shown while `errorMessage` is non-null; both buttons clear it, which hides the dialog.
    InfoAlertDialog(
        titleRes = R.string.error, message = errorMessage, cancelRes = null, alertLevel = Priority.HIGH, validate = errorMessage != null,
        onDismiss = { errorMessage = null }, onConfirm = { errorMessage = null }
    )
    // Covers the screen while the view model's event is loading.
    LoaderOverlay(event)
}
