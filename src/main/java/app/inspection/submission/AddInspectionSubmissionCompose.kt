/*
 * Builds the screen for a new inspection submission from the vehicle, vehicle-list, dashboard and
 * inspection view models, whose flows are collected as state and passed to
 * InspectionSubmissionCompose, the task dialog and two prompts. Saveable local flags decide which
 * dialog or sheet is open and which task page it shows. The submit lambda is shared by the
 * signature skip and the dialog's Submit button, so both run the same checks. A single collector
 * on idealFlow turns a repository success into leaving with onSaved(true).
 */
package app.inspection.submission

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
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
import app.config2.VehicleListContract
import app.inspection.schedule.InspectionFormSelectionBottomSheet
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import inspection.paging.FormStatus
import inspection.paging.InspectionViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import kotlinx.coroutines.flow.collectLatest
import validation.InspectionValidationState

/**
 * New inspection submission: pick the vehicle and the form, start the inspection, answer the tasks
 * in InspectionSubmissionDialog (a tap on a task opens it at that task; before the start it asks to start), then
 * submit, which ends the inspection and saves it. A task that fails its form's rules is shown in
 * the dialog instead; an unanswered pass / fail task asks first (PromptIncompleteInspectionDialog).
 * Leaving is reported through onSaved: true after a successful save, false on back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddInspectionSubmissionCompose(
    commonViewModel: VehicleViewModel, vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel, inspectionSubmissionViewModel: InspectionViewModel,
    userSelectionViewModel: VehicleListContract,
    goToBilling: () -> Unit, onSaved: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val paymentItem by mainActivityViewModel.paymentItem.collectAsState()
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicleInfo by commonViewModel.activeVehicle.collectAsState()
    val submission by inspectionSubmissionViewModel.submissionFlow.collectAsState()
    val forms by inspectionSubmissionViewModel.formsFlow.collectAsState()
    val loggedInUser by mainActivityViewModel.currentUser.collectAsState()
    val event by inspectionSubmissionViewModel.idealFlow.collectAsState()
    // Any idealFlow value that is not a RepoEvent falls back to RepoIdeal, so isLoading() and
    // LoaderOverlay always get a usable event.
    val repoEvent = event as? RepoEvent ?: RepoIdeal
    // This is rebuilt only when the submission id changes, and the trailing "/" lets a photo or
    // signature file name be appended directly to the id folder.
    val photosPath = remember(submission.inspectionSubmissionId) {
        LocalPathHelper.getReceiptLocalPath(context, ReceiptType.INSPECTION) + submission.inspectionSubmissionId + "/"
    }
    // These flags and the page index survive activity recreation, while validationState below uses
    // remember only and starts again as Valid.
    var showForms by rememberSaveable { mutableStateOf(false) }
    var showTaskDialog by rememberSaveable { mutableStateOf(false) }
    var taskIndex by rememberSaveable { mutableStateOf(0) }
    var showStartPrompt by rememberSaveable { mutableStateOf(false) }
    var showIncompletePrompt by rememberSaveable { mutableStateOf(false) }
    val validationState = remember { mutableStateOf<InspectionValidationState>(InspectionValidationState.Valid) }
    // The checks run in a fixed order: a task that breaks its form's rules wins first, then a pass
    // / fail task with no answer, and only then does the inspection end.
    val submit = {
        val (index, field) = submission.getInvalidTaskDetail()
        if (field != null) {
            // The index from getInvalidTaskDetail doubles as the page to open, so the dialog lands
            // on the failing task with its error row shown.
            validationState.value = InspectionValidationState.Invalid(field, index)
            taskIndex = index
            showTaskDialog = true
        } else if (submission.inspectionTasks.any { it.passRequired && it.taskPassOrFail == null }) {
            // For example, with all rules met but one passRequired task still at null, this prompt
            // opens instead of ending the inspection.
            showIncompletePrompt = true
        } else {
            // The dialog is closed before endInspection, so it is already gone when the success
            // event arrives.
            showTaskDialog = false
            inspectionSubmissionViewModel.endInspection()
        }
    }
    val formSheetState = rememberModalBottomSheetState()

    NoActiveVehicleDialog(activeVehicleInfo) { onSaved(false) }
    // Keyed on Unit, this collector starts once. A success shows its message and leaves, while an
    // error only shows the message and keeps the screen open.
    LaunchedEffect(Unit) {
        inspectionSubmissionViewModel.idealFlow.collectLatest { result ->
            (result as? RepoEvent)?.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
                onSaved(true)
            }?.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }
    BackHandler { onSaved(false) }
    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.inspection_submission),
            isDrawerEnabled = false,
            isTopDestination = false
        )
    )
    LaunchedEffect(Unit) { mainActivityViewModel.setFabVisible(VisibilityState.Hidden) }
    // The date is passed divided by 1000, so 1,700,000,000,000 becomes 1,700,000,000.
    LaunchedEffect(submission.inspectionDate) { commonViewModel.updateOdometer(submission.inspectionDate / 1000) }
    // The signed-in user inspects unless another inspector is picked, as the issue form does.
    LaunchedEffect(loggedInUser) {
        val user = loggedInUser ?: return@LaunchedEffect
        // An inspector already set on the submission is kept, so only an empty field takes the
        // signed-in user.
        if (submission.inspectionById == null) {
            inspectionSubmissionViewModel.updateSubmission(submission.copy(inspectionById = user.userId, inspectionByInfo = user.toUserListItem()))
        }
    }
    // The submission follows the active vehicle, as in the edit screen.
    LaunchedEffect(activeVehicleInfo) {
        // An empty vehId is skipped, so a blank vehicle never overwrites the submission's vehId or
        // primaryMeter.
        if (activeVehicleInfo.vehicleEntity.vehId.isNotEmpty()) {
            // The vars are set on the result of copy(), and that copy is what goes to
            // updateSubmission.
            inspectionSubmissionViewModel.updateSubmission(submission.copy().apply {
                vehId = activeVehicleInfo.vehicleEntity.vehId
                primaryMeter = activeVehicleInfo.vehicleEntity.primaryMeter
            })
        }
    }

    // isLoading and canSubmit come from the same event as opposites, so submitting is off while a
    // request is loading. Closing the form sheet starts the inspection through onSheetDismiss.
    // baseReceiptUrl returns "", so a signature not found locally resolves to its bare file name.
    InspectionSubmissionCompose(
        paymentItem = paymentItem,
        goToBilling = goToBilling,
        userItem = loggedInUser,
        isLoading = repoEvent.isLoading(),
        canSubmit = !repoEvent.isLoading(),
        formStatus = inspectionSubmissionViewModel.status,
        signatureState = inspectionSubmissionViewModel.eventChannel,
        vehicleBaseUrl = baseUrl,
        vehicleList = vehicleList,
        activeVehicleInfo = activeVehicleInfo,
        onVehicleSelect = { commonViewModel.updateVehicleId(it) },
        inspectionSubmissionItem = submission,
        updateData = { inspectionSubmissionViewModel.updateSubmission(it) },
        searchVehicle = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        imageLoader = commonViewModel.coilImageLoader,
        baseReceiptUrl = { "" },
        baseLocalPath = { photosPath },
        showUserSelectionSheet = {},
        selectForm = { showForms = true },
        onSheetDismiss = { inspectionSubmissionViewModel.startInspection() },
        onSignatureSkip = submit,
        onTaskClick = { task ->
            // The signature card (null) opens the page after the last task.
            taskIndex = task?.let { submission.inspectionTasks.indexOf(it) } ?: submission.inspectionTasks.size
            if (inspectionSubmissionViewModel.status == FormStatus.Started) showTaskDialog = true else showStartPrompt = true
        }
    )

    // Starting runs before the task dialog opens, at the taskIndex that the task tap already set.
    PromptStartInspectionDialog(
        showDialog = showStartPrompt,
        startInspection = {
            inspectionSubmissionViewModel.startInspection()
            showTaskDialog = true
        },
        onDismiss = { showStartPrompt = false }
    )
    // isPermitted is true only while the status is Started, and the dialog's Submit runs submit
    // only when it is permitted and paid.
    InspectionSubmissionDialog(
        payment = paymentItem,
        goToBilling = goToBilling,
        signatureState = inspectionSubmissionViewModel.eventChannel,
        isPermitted = inspectionSubmissionViewModel.status == FormStatus.Started,
        info = activeVehicleInfo,
        user = loggedInUser,
        imageLoader = commonViewModel.coilImageLoader,
        baseReceiptUrl = { "" },
        baseLocalPath = { photosPath },
        showDialog = showTaskDialog,
        inspectionSubmissionItem = submission,
        taskIndex = taskIndex,
        updateData = { inspectionSubmissionViewModel.updateSubmission(it) },
        onSubmit = submit,
        onDismiss = { showTaskDialog = false },
        inspectionValidationState = validationState,
    )
    // Confirming skips the pass / fail check and ends the inspection straight away, after closing
    // the task dialog.
    PromptIncompleteInspectionDialog(
        showDialog = showIncompletePrompt,
        submitInspection = {
            showTaskDialog = false
            inspectionSubmissionViewModel.endInspection()
        },
        onDismiss = { showIncompletePrompt = false }
    )

    // Picking a form goes straight to selectForm, and only the sheet's own dismiss clears
    // showForms.
    InspectionFormSelectionBottomSheet(
        inspectionForms = forms,
        isVisible = showForms,
        sheetState = formSheetState,
        onDismiss = { showForms = false },
        search = { inspectionSubmissionViewModel.searchForms(it) },
        onClick = { inspectionSubmissionViewModel.selectForm(it) }
    )
    // Composed last, so the overlay is drawn above the screen and its dialogs.
    LoaderOverlay(repoEvent)
}
