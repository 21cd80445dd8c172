/*
 * Builds the inspection task screen in Compose. RootInspectionTaskListing collects tasks, payment
 * state and refresh state from two view models and passes them into the callback-driven
 * InspectionTaskListing. It also owns the flags for an add dialog, an edit dialog and a forms
 * bottom sheet. Tapping a row stores the task in selectedItem and opens the edit instance of
 * InspectionTaskDialog; each dialog instance edits a local InspectionTaskEntity draft and hands it
 * to the view model on save or delete. Saving does not close a dialog; both close when the task
 * view model's ideal flow emits, or on dismissal. From the edit dialog, forms links close it and
 * open InspectionFormsBottomSheet, which reads the same selectedItem.
 */
package app.inspection.tasklist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import components.BaseExposedDropdownText
import components.DeleteRecordDialog
import components.GenericModalBottomSheet
import components.InfoAlertDialog
import components.Priority
import components.SearchBar
import components.Tooltip
import components.searchBarModifier
import components.WalkThroughDialog
import ixdavel.andriod.lanteza.mainActivity.FabItem
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.toInspectionTaskEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import inspection.viewmodel2.InspectionTaskViewModel
import app.ui.main.VisibilityState

/** Bottom sheet listing the forms attached to an inspection task. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InspectionFormsBottomSheet(
    inspectionTaskItem: InspectionTaskItem?,
    isSheetShown: Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onFormClick: (String) -> Unit
) {
    // Remembered outside the isSheetShown check, so the scroll position survives hiding and
    // reshowing the sheet while this composable stays in composition.
    val listState = rememberLazyListState()
    // When false nothing is emitted and the sheet leaves composition; sheetState belongs to the
    // caller.
    if (isSheetShown) {
        GenericModalBottomSheet(onDismiss, sheetState = sheetState) {
            Text(
                text = stringResource(2131755642),
                modifier = Modifier.padding(horizontal = 12.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(12.dp)
            ) {
                // A null item yields an empty list, leaving only the title and the trailing
                // spacer.
                val formIds = inspectionTaskItem?.formIds ?: emptyList()
                items(formIds) { formId ->
                    Text(
                        text = formId,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The id is reported first, then onDismiss clears the caller's
                                // sheet flag.
                                onFormClick(formId)
                                onDismiss()
                            }
                            .padding(vertical = 8.dp)
                    )
                }
                item {
                    // Empty space after the last form id so it is not flush with the sheet's
                    // bottom edge.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Edits one task draft in either add mode (isAddTask true, item null) or edit mode (draft built
 * from inspectionTaskItem); the draft only reaches the caller through onSave or onDelete. The
 * delete confirmation and the forms info dialog are composed outside the showDialog check, so they
 * can stay up after the main dialog closes. isPaid is combined with the matching checkbox flag as
 * the second argument of each dropdown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InspectionTaskDialog(
    isAddTask: Boolean,
    inspectionTaskItem: InspectionTaskItem?,
    showDialog: Boolean,
    onDismiss: () -> Unit,
    showFormSheet: () -> Unit,
    onDelete: (InspectionTaskEntity) -> Unit,
    onSave: (InspectionTaskEntity) -> Unit,
    isPaid: Boolean = true
) {
    // Plain remember survives recomposition but not recreation; edit mode rebuilds the draft from
    // the item in the effect below, and add mode then starts from an empty entity.
    var updatedTask by remember { mutableStateOf(InspectionTaskEntity()) }
    // Saveable flags, so an open confirmation survives recreation.
    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }
    var showFormsInfoDialog by rememberSaveable { mutableStateOf(false) }

    // The add draft is cleared once its dialog closes; the edit draft follows the selected item
    LaunchedEffect(isAddTask, inspectionTaskItem, showDialog) {
        if (isAddTask) {
            // In add mode the draft is kept while the dialog is open and wiped only when
            // showDialog turns false. Example: type "Pump", press Cancel, showDialog goes false,
            // the draft resets, and the next add starts empty.
            if (!showDialog) updatedTask = InspectionTaskEntity()
        } else {
            // In edit mode any change of item or visibility overwrites the draft, so unsaved edits
            // are dropped when the dialog is closed and reopened; a null item gives an empty
            // entity.
            updatedTask = inspectionTaskItem?.toInspectionTaskEntity() ?: InspectionTaskEntity()
        }
    }

    if (showDialog) {
        // usePlatformDefaultWidth = false lets fillMaxWidth(0.95f) take 95% of the window width
        // instead of the platform dialog width.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Scrolls the whole form so the buttons stay reachable on short screens.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(2131755690),
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Each keystroke stores a new copy, so the state holder sees a changed value and
                // recomposes.
                OutlinedTextField(
                    value = updatedTask.taskName,
                    onValueChange = { updatedTask = updatedTask.copy(taskName = it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = "Task name") },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(20.dp))
                // A null description shows as empty; the first edit stores a string in its place.
                OutlinedTextField(
                    value = updatedTask.description ?: "",
                    onValueChange = { updatedTask = updatedTask.copy(description = it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = "Description") },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(2131755644),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Flags are Ints; the box is checked only when passRequired is exactly 1.
                        Checkbox(
                            checked = updatedTask.passRequired == 1,
                            onCheckedChange = { checked ->
                                val entity = updatedTask.copy()
                                if (checked) {
                                    // Checking also sets passMandatory to 1, so the dropdown
                                    // starts on entry 1.
                                    entity.passRequired = 1
                                    entity.passMandatory = 1
                                } else {
                                    // Unchecking clears passMandatory and imageMandatory too. The
                                    // value 2 for imageMandatory comes only from the longer image
                                    // list, which is offered only while passRequired is 1.
                                    entity.passRequired = 0
                                    entity.passMandatory = 0
                                    entity.imageMandatory = 0
                                }
                                updatedTask = entity
                            }
                        )
                        Text(
                            text = stringResource(2131755698),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Tooltip(2131755699, true)
                    }
                    // The same array backs the image dropdown while pass is not required.
                    val passOptions = stringArrayResource(2130903052).toList()
                    // The shown choice derives from passMandatory: 1 shows entry 1, any other
                    // value shows entry 0.
                    BaseExposedDropdownText(
                        Modifier.weight(1f),
                        updatedTask.passRequired == 1 && isPaid,
                        true,
                        {},
                        { passOptions },
                        { selected ->
                            when (passOptions.indexOf(selected)) {
                                // Selections map by position in passOptions. Text not found gives
                                // -1 and no branch runs. Entry 0 also resets imageMandatory, so an
                                // image choice of 1 or 2 falls back to 0.
                                0 -> {
                                    val entity = updatedTask.copy()
                                    entity.passMandatory = 0
                                    entity.imageMandatory = 0
                                    updatedTask = entity
                                }
                                1 -> {
                                    val entity = updatedTask.copy()
                                    entity.passMandatory = 1
                                    updatedTask = entity
                                }
                            }
                        },
                        { if (updatedTask.passMandatory == 1) passOptions[1] else passOptions[0] }
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // valueRequired has no dropdown and is not linked to any other flag.
                    Checkbox(
                        checked = updatedTask.valueRequired == 1,
                        onCheckedChange = { checked ->
                            updatedTask = updatedTask.copy(valueRequired = if (checked) 1 else 0)
                        }
                    )
                    Text(
                        text = stringResource(2131755695),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Tooltip(2131755696, true)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Checking leaves imageMandatory unchanged; unchecking resets it to 0, so
                        // the dropdown falls back to entry 0.
                        Checkbox(
                            checked = updatedTask.imageRequired == 1,
                            onCheckedChange = { checked ->
                                val entity = updatedTask.copy()
                                if (checked) {
                                    entity.imageRequired = 1
                                } else {
                                    entity.imageRequired = 0
                                    entity.imageMandatory = 0
                                }
                                updatedTask = entity
                            }
                        )
                        Text(
                            text = stringResource(2131755700),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Tooltip(2131755701, true)
                    }
                    // A third image option is offered only while a pass is required
                    val imageOptions = if (updatedTask.passRequired == 1) {
                        // The display lambda reads index 2 of this list, so it needs at least
                        // three entries.
                        stringArrayResource(2130903053).toList()
                    } else {
                        stringArrayResource(2130903052).toList()
                    }
                    // The second argument is true only when imageRequired is 1 and isPaid holds.
                    BaseExposedDropdownText(
                        Modifier.weight(1f),
                        updatedTask.imageRequired == 1 && isPaid,
                        true,
                        {},
                        { imageOptions },
                        { selected ->
                            when (imageOptions.indexOf(selected)) {
                                // Entries map by position to imageMandatory 0, 1 or 2.
                                0 -> {
                                    val entity = updatedTask.copy()
                                    entity.imageMandatory = 0
                                    updatedTask = entity
                                }
                                1 -> {
                                    val entity = updatedTask.copy()
                                    entity.imageMandatory = 1
                                    updatedTask = entity
                                }
                                // Example: picking the third entry of the longer list stores
                                // imageMandatory = 2.
                                2 -> {
                                    val entity = updatedTask.copy()
                                    entity.imageMandatory = 2
                                    updatedTask = entity
                                }
                            }
                        },
                        {
                            // Reverse mapping for display: 1 and 2 pick those entries, and any
                            // other value, including 0, shows entry 0.
                            when (updatedTask.imageMandatory) {
                                1 -> imageOptions[1]
                                2 -> imageOptions[2]
                                else -> imageOptions[0]
                            }
                        }
                    )
                }
                // Add mode has no item and so no forms; a spacer takes the button's place.
                if (!isAddTask) {
                    // Hidden when formIds is null or empty.
                    AnimatedVisibility(visible = !inspectionTaskItem?.formIds.isNullOrEmpty()) {
                        // Closes this dialog before asking the caller to show the forms sheet.
                        TextButton(
                            onClick = {
                                onDismiss()
                                showFormSheet()
                            }
                        ) {
                            Text(text = stringResource(2131755642))
                        }
                    }
                } else {
                    Spacer(modifier = Modifier.height(10.dp))
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Edit mode offers Delete; add mode offers Cancel, which only dismisses.
                    if (!isAddTask) {
                        OutlinedButton(
                            onClick = {
                                // Tasks with linked forms show the forms info dialog instead of the delete confirmation
                                if (!inspectionTaskItem?.formIds.isNullOrEmpty()) {
                                    // The info dialog's confirm then closes this dialog and opens
                                    // the forms sheet, so a task with forms never reaches the
                                    // delete confirmation from here.
                                    showFormsInfoDialog = true
                                } else {
                                    showDeleteDialog = true
                                }
                            },
                            shape = MaterialTheme.shapes.medium
                        ) {
                            Text(text = "Delete")
                        }
                    } else {
                        OutlinedButton(
                            onClick = onDismiss,
                            shape = MaterialTheme.shapes.medium
                        ) {
                            Text(text = "Cancel")
                        }
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // Hands the current draft to the caller without closing; the caller decides
                    // when showDialog turns false.
                    Button(
                        onClick = { onSave(updatedTask) },
                        shape = MaterialTheme.shapes.medium
                    ) {
                        Text(text = "Save")
                    }
                }
            }
        }
    }

    // Composed regardless of showDialog, so its visibility depends only on showDeleteDialog.
    DeleteRecordDialog(
        showDialog = showDeleteDialog,
        onDelete = {
            if (inspectionTaskItem != null) {
                // Passes the edited draft rather than the original item, so unsaved field edits go
                // along with it; the null check keeps add mode from deleting.
                onDelete(updatedTask)
            }
        },
        onDismiss = { showDeleteDialog = false }
    )

    // A null item counts as 0 forms for choosing the plural form.
    val formsLabel = pluralStringResource(2131623945, inspectionTaskItem?.formIds?.size ?: 0)
    val message = stringResource(2131755692, "${inspectionTaskItem?.formIds?.size} $formsLabel")
    // Shown while showFormsInfoDialog is true; its confirm closes this dialog and opens the forms
    // sheet.
    InfoAlertDialog(
        titleRes = 2131755298,
        message = message,
        confirmRes = 2131755703,
        alertLevel = Priority.MEDIUM,
        validate = showFormsInfoDialog,
        onDismiss = { showFormsInfoDialog = false },
        onConfirm = {
            onDismiss()
            showFormSheet()
        }
    )
}

/**
 * Renders a pull-to-refresh, searchable list of inspection tasks.
 * Consumes explicit callbacks so this composable can stay stateless from a business-logic standpoint.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InspectionTaskListing(
    inspectionTasks: List<InspectionTaskItem>,
    onRefresh: () -> Unit,
    isRefreshing: Boolean,
    onSearch: (String) -> Unit,
    editTask: (InspectionTaskItem) -> Unit
) {
    // Search bar sits above the refreshable list; onSearch gets each query as the user types.
    Column {
        // Search Bar
        SearchBar(searchBarModifier(), 2131756148, onSearch = onSearch)

        // isRefreshing comes from the caller; onRefresh only reports the pull gesture.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh
        ) {
            LazyColumn {
                // Rows are keyed by taskId, which keeps row identity across filtering; Compose
                // throws if two tasks share a taskId.
                itemsIndexed(inspectionTasks, key = { _, item -> item.taskId }) { _, task ->
                    Text(
                        text = task.taskName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { editTask(task) }
                            .padding(16.dp)
                    )
                }
                item {
                    // Extra 80dp of scroll space below the last task.
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
        }
    }
}

/**
 * Connects DashboardViewModel and InspectionTaskViewModel to the listing, the two dialog instances
 * and the forms sheet. It owns the visibility flags and the selected task, and registers the FAB
 * that opens the add dialog. onTaskClick receives the form id chosen in the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RootInspectionTaskListing(
    mainActivityViewModel: DashboardViewModel,
    inspectionTaskViewModel: InspectionTaskViewModel,
    onTaskClick: (String) -> Unit
) {
    val paymentItem by mainActivityViewModel.paymentItem.collectAsState()
    // True only when status equals "paid" exactly; a null paymentItem gives false.
    val isPaid by remember(paymentItem) { derivedStateOf { paymentItem?.status == "paid" } }
    val inspectionTasks by inspectionTaskViewModel.tasks.collectAsState()
    val platformContext = LocalContext.current
    var showAddDialog by rememberSaveable { mutableStateOf(false) }
    var showEditDialog by rememberSaveable { mutableStateOf(false) }
    // Uses InspectionTaskItem.saver so the selected task survives recreation along with the flags.
    var selectedItem by rememberSaveable(saver = InspectionTaskItem.saver) {
        mutableStateOf<InspectionTaskItem?>(null)
    }
    var showSheet by rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    // Built once with no keys; its listener writes showAddDialog through the delegated state.
    val fabClickHandler = remember {
        FabItem.IconItem().apply {
            setClickListener { showAddDialog = true }
        }
    }
    // Title text read through the platform context and set on the app bar on every composition.
    val taskListing = platformContext.getString(2131755704)
    AppBarConfiguration(AppBarState(taskListing))
    // Runs once on entry: shows the FAB and installs this screen's handler.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        mainActivityViewModel.setFabState(fabClickHandler)
    }
    val ulfStatus by mainActivityViewModel.ulf.collectAsState()
    val isRefreshing by mainActivityViewModel.isRefreshing.collectAsState()
    // Reruns on each ulfStatus change and loads tasks only on success with true; other states do
    // nothing.
    LaunchedEffect(ulfStatus) {
        ulfStatus.onSuccess { isSuccess ->
            if (isSuccess) {
                inspectionTaskViewModel.loadTasks()
            }
        }
    }
    LaunchedEffect(Unit) {
        // Collects for as long as the screen stays composed; every emission closes both dialogs,
        // which is how a save or delete ends a dialog.
        inspectionTaskViewModel.ideal.collectLatest {
            showAddDialog = false
            showEditDialog = false
        }
    }
    // The preference key names a stored boolean flag for this walkthrough.
    WalkThroughDialog(
        booleanPreferencesKey("WALKTHROUGH_INSPECTION_TASK"),
        2131230966,
        2131755690,
        2131755659
    )
    // onRefresh only sets the dashboard's refreshing flag and does not call loadTasks here;
    // isRefreshing flows back from the same view model.
    InspectionTaskListing(
        inspectionTasks = inspectionTasks,
        onRefresh = { mainActivityViewModel.setRefreshing(true) },
        isRefreshing = isRefreshing,
        onSearch = { inspectionTaskViewModel.updateSearchQuery(it) },
        editTask = { item ->
            selectedItem = item
            showEditDialog = true
        }
    )

    // Add instance: no item, and the forms and delete callbacks do nothing because add mode shows
    // neither button.
    InspectionTaskDialog(
        isAddTask = true,
        inspectionTaskItem = null,
        showDialog = showAddDialog,
        onDismiss = { showAddDialog = false },
        showFormSheet = {},
        onDelete = {},
        onSave = { inspectionTaskViewModel.addTask(it) },
        isPaid = isPaid
    )

    // Edit instance: bound to selectedItem and routes save and delete to the view model.
    InspectionTaskDialog(
        isAddTask = false,
        inspectionTaskItem = selectedItem,
        showDialog = showEditDialog,
        onDismiss = { showEditDialog = false },
        showFormSheet = { showSheet = true },
        onDelete = { inspectionTaskViewModel.deleteTask(it) },
        onSave = { inspectionTaskViewModel.editTask(it) },
        isPaid = isPaid
    )

    // Reads selectedItem, which stays set after the edit dialog closes, so the sheet lists that
    // task's forms.
    InspectionFormsBottomSheet(
        inspectionTaskItem = selectedItem,
        isSheetShown = showSheet,
        sheetState = sheetState,
        onDismiss = { showSheet = false },
        onFormClick = onTaskClick
    )
}
