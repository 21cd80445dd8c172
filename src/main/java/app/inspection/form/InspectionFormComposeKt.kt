/*
 * Builds the edit screen for one inspection form. It joins two view models to a form body, a
 * task-picker bottom sheet, a delete dialog, and save and delete actions in the app bar. The form
 * item, payment item, task list and operation result arrive as collected flows. Edits go back
 * through updateFormItem, while save and delete call editForm and deleteForm, whose outcome
 * returns on the result flow. Task edits change two lists in the same step: a local
 * SnapshotStateList that the form and sheet display, and the form item's taskInfo.
 */
package app.inspection.form

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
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
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import components.DeleteRecordDialog
import components.LoaderOverlay
import components.move
import inspection.viewmodel.InspectionViewModel
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import theme.iconTint
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done

/**
 * The opt-in is needed because rememberModalBottomSheetState is experimental in Material3. popBack
 * receives true after a successful operation and false when the user presses back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun EditInspectionFormCompose(mainActivityViewModel: DashboardViewModel, addEditInspectionFormViewModel: InspectionViewModel, goToBilling: () -> Unit, popBack: (Boolean) -> Unit) {
    val context = LocalContext.current
    val paymentItem = mainActivityViewModel.paymentItem.collectAsState()
    val inspectionFormItem = addEditInspectionFormViewModel.formItem.collectAsState()
    // This list is kept with plain remember, so nothing restores it. Instead, the keyed effect
    // below refills it from taskInfo whenever a new form item value arrives.
    val selectedTasks = remember { mutableStateListOf<InspectionTaskItem>() }
    // rememberSaveable keeps this sheet flag across configuration changes, and a Boolean
    // MutableState works with the default saver.
    val showDialog = rememberSaveable { createDialogState() }
    val sheetState = rememberModalBottomSheetState()
    // This reads the same result flow as state, to disable the app-bar actions and drive the
    // loader while the result reports loading.
    val performing = addEditInspectionFormViewModel.result.collectAsState()
    // Reports the outcome of repository operations; a success also closes the screen.
    LaunchedEffect(Unit) {
        // The Unit key starts one collector for the whole time the screen is in composition, so
        // recomposition does not restart collection.
        addEditInspectionFormViewModel.result.collectLatest {
            it.onSuccess { message -> onSuccessHandler(mainActivityViewModel, popBack, message) }
                .onError { message -> onErrorHandler(mainActivityViewModel, message) }
        }
    }
    // System back closes the screen without a result and passes false.
    BackHandler { dismissWith(popBack) }
    val showDeleteDialog = rememberSaveable { createFlagState() }
    val title = context.getString(2131755346)
    AppBarConfiguration(AppBarState(title, isDrawerEnabled = false, isTopDestination = false, actions = {
        IconButton(onClick = { saveFormItem(addEditInspectionFormViewModel, inspectionFormItem) }, enabled = !getRepoEvent(performing).isLoading()) {
            Icon(imageVector = Icons.Filled.Done, contentDescription = null, tint = iconTint(!getRepoEvent(performing).isLoading()))
        }
        IconButton(onClick = { openDeleteDialog(showDeleteDialog) }, enabled = !getRepoEvent(performing).isLoading()) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = null, tint = iconTint(!getRepoEvent(performing).isLoading()))
        }
    }))
    // Deletion runs only from the dialog's confirm action, and dismissing the dialog just clears
    // the flag.
    DeleteRecordDialog(messageRes = 2131755267, showDialog = isShowingDialog(showDeleteDialog), onDelete = { deleteFormItem(addEditInspectionFormViewModel, inspectionFormItem) }, onDismiss = { hideDeleteDialog(showDeleteDialog) })
    LaunchedEffect(Unit) {
        // This hides the shared floating action button once, when the screen enters composition.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }
    // Keeps the selected task list in step with the form's tasks.
    LaunchedEffect(getInspectionFormItem(inspectionFormItem)) {
        // Clear followed by addAll replaces the whole local list with taskInfo, so a new form item
        // value replaces any order or selection held locally.
        selectedTasks.clear()
        selectedTasks.addAll(getInspectionFormItem(inspectionFormItem).taskInfo)
    }
    InspectionFormCompose(
        paymentItem = getPaymentItem(paymentItem),
        onPayClick = goToBilling,
        inspectionFormItem = getInspectionFormItem(inspectionFormItem),
        inspectionTasksSnapshot = selectedTasks,
        addInspectionTask = { openDialog(showDialog) },
        removeInspectionTask = { index, task -> removeTask(addEditInspectionFormViewModel, selectedTasks, inspectionFormItem, index, task) },
        onTaskMoved = { fromIndex, toIndex -> moveTask(addEditInspectionFormViewModel, selectedTasks, inspectionFormItem, fromIndex, toIndex) },
        updateData = { applyFormItemChange(addEditInspectionFormViewModel, it) }
    )
    // The sheet's query callback feeds setSearchQuery, and the sheet shows whatever task list the
    // view model emits here.
    val tasks = addEditInspectionFormViewModel.tasks.collectAsState().value
    InspectionTaskSelectionSheet(tasks, selectedTasks, isDialogOpen(showDialog), sheetState, { closeDialog(showDialog) }, { updateSearchQuery(addEditInspectionFormViewModel, it) }, { task, isSelected -> toggleTask(addEditInspectionFormViewModel, selectedTasks, inspectionFormItem, isSelected, task) })
    LoaderOverlay(getRepoEvent(performing))
}

/**
 * Each of these accessors reads State.value, so calling one during composition subscribes that
 * scope to changes.
 */
private fun getRepoEvent(performingState: State<RepoEvent>): RepoEvent {
    return performingState.value
}

private fun getInspectionFormItem(inspectionFormItemState: State<InspectionFormItem>): InspectionFormItem {
    return inspectionFormItemState.value
}

private fun getPaymentItem(paymentItemState: State<PaymentItem?>): PaymentItem? {
    return paymentItemState.value
}

/**
 * The sheet flag and the delete flag both start closed.
 */
private fun createDialogState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

private fun isDialogOpen(showDialogState: MutableState<Boolean>): Boolean {
    return showDialogState.value
}

private fun setDialogOpen(showDialogState: MutableState<Boolean>, value: Boolean) {
    showDialogState.value = value
}

private fun createFlagState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

private fun isShowingDialog(showDeleteDialogState: MutableState<Boolean>): Boolean {
    return showDeleteDialogState.value
}

private fun setShowingDialog(showDeleteDialogState: MutableState<Boolean>, value: Boolean) {
    showDeleteDialogState.value = value
}

private fun dismissWith(popBack: (Boolean) -> Unit) {
    popBack.invoke(false)
}

/**
 * The message is shown first, then the screen closes with true, unlike the back path, which passes
 * false.
 */
private fun onSuccessHandler(mainActivityViewModel: DashboardViewModel, popBack: (Boolean) -> Unit, it: String) {
    mainActivityViewModel.showSnackBarDefault(it)
    popBack.invoke(true)
}

/**
 * On an error the screen stays open with its current edits, so save or delete can be tried again.
 */
private fun onErrorHandler(mainActivityViewModel: DashboardViewModel, it: String) {
    mainActivityViewModel.showSnackBarDefault(it)
}

private fun saveFormItem(addEditInspectionFormViewModel: InspectionViewModel, inspectionFormItemState: State<InspectionFormItem>) {
    addEditInspectionFormViewModel.editForm(getInspectionFormItem(inspectionFormItemState))
}

private fun openDeleteDialog(showDeleteDialogState: MutableState<Boolean>) {
    setShowingDialog(showDeleteDialogState, true)
}

private fun deleteFormItem(addEditInspectionFormViewModel: InspectionViewModel, inspectionFormItemState: State<InspectionFormItem>) {
    addEditInspectionFormViewModel.deleteForm(getInspectionFormItem(inspectionFormItemState))
}

private fun hideDeleteDialog(showDeleteDialogState: MutableState<Boolean>) {
    setShowingDialog(showDeleteDialogState, false)
}

private fun openDialog(showDialogState: MutableState<Boolean>) {
    setDialogOpen(showDialogState, true)
}

private fun closeDialog(showDialogState: MutableState<Boolean>) {
    setDialogOpen(showDialogState, false)
}

private fun updateSearchQuery(addEditInspectionFormViewModel: InspectionViewModel, query: String) {
    addEditInspectionFormViewModel.setSearchQuery(query)
}

/**
 * Adding first checks for a duplicate by taskId. For example, selecting a task with id 7 while the
 * list already holds id 7 changes nothing. Deselecting removes the first element equal to task
 * from both lists.
 */
private fun toggleTask(addEditInspectionFormViewModel: InspectionViewModel, selectedTasks: SnapshotStateList<InspectionTaskItem>, inspectionFormItemState: State<InspectionFormItem>, isSelected: Boolean, task: InspectionTaskItem) {
    if (isSelected) {
        if (!selectedTasks.map { it.taskId }.contains(task.taskId)) {
            val updatedFormItem = getInspectionFormItem(inspectionFormItemState)
                .copy()
            // plus builds a new list rather than changing the old one in place. For example, [A,
            // B] plus C gives [A, B, C].
            updatedFormItem.taskInfo = updatedFormItem.taskInfo.plus(task)
            addEditInspectionFormViewModel.updateFormItem(updatedFormItem)
            // add also appends, so the new task ends up last in both the local list and taskInfo.
            selectedTasks.add(task)
        }
    } else {
        val updatedFormItem = getInspectionFormItem(inspectionFormItemState)
            .copy()
        updatedFormItem.taskInfo = updatedFormItem.taskInfo.minus(task)
        addEditInspectionFormViewModel.updateFormItem(updatedFormItem)
        selectedTasks.remove(task)
    }
}

private fun moveTask(addEditInspectionFormViewModel: InspectionViewModel, selectedTasks: SnapshotStateList<InspectionTaskItem>, inspectionFormItemState: State<InspectionFormItem>, fromIndex: Int, toIndex: Int) {
    // The same two indices are applied to the local list and to taskInfo. Both lists must already
    // be in the same order, or the indices would point at different tasks.
    selectedTasks.move(fromIndex, toIndex)
    val updatedFormItem = getInspectionFormItem(inspectionFormItemState)
        .copy()
    // toMutableList makes a fresh list, so moving within it leaves the list held by the current
    // form item unchanged.
    val updatedTaskList = updatedFormItem.taskInfo.toMutableList()
    updatedTaskList.move(fromIndex, toIndex)
    updatedFormItem.taskInfo = updatedTaskList
    addEditInspectionFormViewModel.updateFormItem(updatedFormItem)
}

/**
 * The task is removed by equality from both taskInfo and the local list.
 */
private fun removeTask(addEditInspectionFormViewModel: InspectionViewModel, selectedTasks: SnapshotStateList<InspectionTaskItem>, inspectionFormItemState: State<InspectionFormItem>, index: Int, task: InspectionTaskItem) {
    val updatedFormItem = getInspectionFormItem(inspectionFormItemState)
        .copy()
    updatedFormItem.taskInfo = updatedFormItem.taskInfo.minus(task)
    // The view model is updated before the local list, the same order that toggleTask uses.
    addEditInspectionFormViewModel.updateFormItem(updatedFormItem)
    selectedTasks.remove(task)
}

/**
 * Whole-form edits from the form body pass straight through. Unlike the task helpers, this does
 * not touch the local list, which the keyed effect refills when a new form item arrives.
 */
private fun applyFormItemChange(addEditInspectionFormViewModel: InspectionViewModel, it: InspectionFormItem) {
    addEditInspectionFormViewModel.updateFormItem(it)
}
