/*
 * Runs the add-inspection screen: it reads the edited form and the save result from
 * InspectionViewModel and payment data from DashboardViewModel, puts a submit action in the app
 * bar, and renders InspectionFormCompose with a task selection bottom sheet. Each task edit
 * (remove, reorder, check or uncheck) is applied twice: to a local snapshot list and to a copy of
 * the form sent back through updateFormItem. The snapshot is rebuilt from the form whenever the
 * form changes. Submitting calls addForm. Success shows a snackbar and pops back with true, an
 * error only shows the snackbar, and system back pops with false.
 */
package app.inspection.form

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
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
import androidx.compose.ui.platform.LocalContext
import app.appbar.AppBarState
import app.appbar.AppBarConfiguration
import app.auth.ui.DashboardViewModel
import theme.appBarIconColor
import app.ui.main.VisibilityState
import components.LoaderOverlay
import components.move
import inspection.viewmodel.InspectionViewModel
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddInspectionFormCompose(
    mainActivityViewModel: DashboardViewModel,
    addEditInspectionFormViewModel: InspectionViewModel,
    goToBilling: () -> Unit,
    popBack: (Boolean) -> Unit,
) {
    // =====================================================
    // Context
    // =====================================================
    val context = LocalContext.current

    // =====================================================
    // ViewModel state collectors
    // =====================================================
    val paymentItemFlow by mainActivityViewModel
        .paymentItem
        .collectAsState()

    // The form being edited. Every edit path below copies this value, changes taskInfo and hands
    // the copy to updateFormItem rather than mutating it in place.
    val addInspectionItem by addEditInspectionFormViewModel
        .formItem
        .collectAsState()

    // =====================================================
    // Local UI state
    // =====================================================
    val taskItemsList = remember { mutableStateListOf<InspectionTaskItem>() }
    // rememberSaveable keeps the sheet's open flag across configuration changes. showPanel sets it
    // and hidePanel clears it.
    val bottomPanelState = rememberSaveable { mutableStateOf(false) }

    // Modal bottom sheet state, passed to InspectionTaskSelectionSheet as sheetState.
    val coroutineScope = rememberModalBottomSheetState()

    // The same result flow drives both this state, which gates the check button and the loader,
    // and the one-off collector below.
    val repoEvent by addEditInspectionFormViewModel
        .result
        .collectAsState()

    // =====================================================
    // Collectors & side effects
    // =====================================================
    LaunchedEffect(Unit) {
        // collectLatest is inside LaunchedEffect(Unit), so it is started once per composition
        // entry and not restarted on recomposition.
        addEditInspectionFormViewModel.result.collectLatest { event ->
            event.onSuccess { message ->
                mainActivityViewModel.showSnackBarDefault(message)
                // Only the success branch leaves the screen, passing true. An error keeps the user
                // on the form.
                popBack(true)
            }.onError { message ->
                mainActivityViewModel.showSnackBarDefault(message)
            }
        }
    }

    // Keyed on popBack, so BackHandler gets a stable lambda unless the callback itself changes.
    val popBackFalse = remember(popBack) {
        { popBack(false) }
    }

    // System back pops the screen
    BackHandler(onBack = popBackFalse)

    // =====================================================
    // Top app bar
    // =====================================================
    val title = context.getString(R.string.inspection_added_message)
    // The check action submits the current form. It is disabled while the result reports loading,
    // so it can't be tapped again until that state clears.
    AppBarConfiguration(
        AppBarState(
            title = title,
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = { addEditInspectionFormViewModel.addForm(addInspectionItem) },
                    enabled = !repoEvent.isLoading()
                ) {
                    Icon(
                        Icons.Filled.Check,
                        contentDescription = null,
                        tint = appBarIconColor(!repoEvent.isLoading())
                    )
                }
            }
        )
    )

    // =====================================================
    // Fab visibility
    // =====================================================
    LaunchedEffect(Unit) {
        // Hides the FAB once, when the screen first enters composition.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    // =====================================================
    // Inspection form initialization
    // =====================================================
    LaunchedEffect(addInspectionItem) {
        // Rebuilds the local snapshot from the form's taskInfo each time the collected form
        // changes, so reorders and removals made through updateFormItem are mirrored here.
        taskItemsList.clear()
        taskItemsList.addAll(addInspectionItem.taskInfo)
    }

    val paymentItem = paymentItemFlow

    val showPanel = remember(bottomPanelState) {
        { bottomPanelState.value = true }
    }

    // Keyed on addInspectionItem so the lambda copies the current form. With a stale key, it would
    // start from an older form and drop edits made since.
    val removeTaskItem = remember<(Int, InspectionTaskItem) -> Unit>(
        addEditInspectionFormViewModel,
        taskItemsList,
        addInspectionItem
    ) {
        { index: Int, item: InspectionTaskItem ->

            // Work on a copy of the current form
            val inspectionItem: InspectionFormItem =
                addInspectionItem.copy()

            // List minus element returns a new list without the first entry equal to item, leaving
            // the copied form's original list unchanged.
            inspectionItem.taskInfo =
                inspectionItem.taskInfo - item

            addEditInspectionFormViewModel.updateFormItem(inspectionItem)

            taskItemsList.remove(item) // keep list in sync
        }
    }

    val moveTaskItem = remember(
        taskItemsList,
        addEditInspectionFormViewModel,
        addInspectionItem
    ) {
        { from: Int, to: Int ->

            taskItemsList.move(from, to)

            // The same from/to move is applied to the snapshot and to a mutable copy of taskInfo,
            // so both keep an identical order.
            val inspectionItem: InspectionFormItem =
                addInspectionItem.copy()

            val updatedTaskInfo =
                inspectionItem.taskInfo.toMutableList().apply {
                    move(from, to)
                }

            inspectionItem.taskInfo = updatedTaskInfo

            addEditInspectionFormViewModel.updateFormItem(inspectionItem)
        }
    }

    val updateFormItem = remember(addEditInspectionFormViewModel) {
        { inspectionFormItem: InspectionFormItem ->
            addEditInspectionFormViewModel.updateFormItem(inspectionFormItem)
        }
    }

    // =====================================================
    // Inspection Form UI (Body)
    // =====================================================
    InspectionFormCompose(
        paymentItem = paymentItem,
        onPayClick = goToBilling,
        inspectionFormItem = addInspectionItem,
        inspectionTasksSnapshot = taskItemsList,
        addInspectionTask = showPanel,
        removeInspectionTask = removeTaskItem,
        onTaskMoved = moveTaskItem,
        updateData = updateFormItem,
    )

    // =====================================================
    // Bottom sheet
    // =====================================================
    val taskItems = addEditInspectionFormViewModel.tasks.collectAsState().value
    // Reading the flag's value here makes this composable recompose when the sheet is opened or
    // closed.
    val isBottomSheetVisible = bottomPanelState.value

    val hidePanel = remember(bottomPanelState) {
        { bottomPanelState.value = false }
    }

    // Sheet search text is forwarded to setSearchQuery. The tasks collected above are what the
    // sheet lists.
    val updateTitle = remember(addEditInspectionFormViewModel) {
        { title: String ->
            addEditInspectionFormViewModel.setSearchQuery(title)
        }
    }

    // Unchecking removes the task by equality from both the form and the snapshot. Checking adds
    // the task only if no snapshot entry has its taskId. For example, with snapshot ids [1, 2],
    // checking id 2 changes nothing, while checking id 3 appends it to both.
    val updateTask = remember(
        taskItemsList,
        addEditInspectionFormViewModel,
        addInspectionItem
    ) {
        { checked: Boolean, inspectionTaskItem: InspectionTaskItem ->

            if (!checked) {

                val inspectionItem = addInspectionItem.copy()

                inspectionItem.taskInfo =
                    inspectionItem.taskInfo - inspectionTaskItem

                addEditInspectionFormViewModel.updateFormItem(inspectionItem)

                taskItemsList.remove(inspectionTaskItem)

            } else {

                // Duplicates are judged by taskId, not by whole-item equality, so a differing copy
                // of an already chosen task is still refused.
                val taskIdList = taskItemsList.map { it.taskId }

                if (!taskIdList.contains(inspectionTaskItem.taskId)) {

                    val inspectionItem = addInspectionItem.copy()

                    inspectionItem.taskInfo =
                        inspectionItem.taskInfo + inspectionTaskItem

                    addEditInspectionFormViewModel.updateFormItem(inspectionItem)

                    taskItemsList.add(inspectionTaskItem)
                }
            }
        }
    }

    // taskCheckedChange supplies (item, checked), and updateTask takes (checked, item), so the
    // lambda swaps the order.
    InspectionTaskSelectionSheet(
        inspectionTaskItems = taskItems,
        currentTaskItems = taskItemsList,
        showSheet = isBottomSheetVisible,
        sheetState = coroutineScope,
        onDismiss = hidePanel,
        search = updateTitle,
        taskCheckedChange = { item, checked -> updateTask(checked, item) },
    )

    // Takes the same result event that disables the submit button.
    LoaderOverlay(repoEvent)
}
