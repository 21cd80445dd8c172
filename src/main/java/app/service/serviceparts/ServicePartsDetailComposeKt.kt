/*
 * Shows the editable list of service parts for a task: each row edits the consumed quantity or
 * deletes a batch, and bottom sheets add parts by search or scan. Row data comes from the view
 * model's `serviceParts` state. Quantity edits go back through `replacePart`, and deletions go
 * through `removePartByBatchId`. Saving runs `findFirstInvalidIndex`, then `completeTaskEdit` and
 * `popBack`. Leaving with `partsModified` set opens an unsaved-changes dialog first. The view
 * model flags `noPartsForTask` and `batchListReady` open their sheets, and this screen clears them
 * once they are read.
 */
package app.service.serviceparts

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import app.appbar.AppBarConfiguration
import app.appbar.AppBarState

import components.ConfirmationDialog
import components.DeleteRecordDialog
import components.SwitchableCard
import components.VerticalLabel
import components.equalSpaceModifier
import components.noRippleClickable

import app.auth.ui.DashboardViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartInfo

import app.format.DateTimeUtils
import app.format.DecimalDefaults
import app.format.UnitConversions
import app.util.rememberDisplayRegex
import app.util.rememberNumberRegex
import theme.appBarIconColor

import app.vehicle.ui.VehicleViewModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.inventory.model.ServicePartListItem

import app.service.viewmodel.ServicePartScanViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.Delete

/**
 * Screen entry point, which wires view-model state into the app bar, two dialogs, the part list,
 * the bottom action bar and two bottom sheets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicePartsDetailCompose(
    servicePartsDetailViewModel: ServicePartScanViewModel,
    mainActivityViewModel: DashboardViewModel,
    commonViewModel: VehicleViewModel,
    popBack: () -> Unit,
    onScanClick: () -> Unit,
    goToBilling: () -> Unit,
){

    // Only its `isLoading()` is used here, to disable and tint the app bar Done action while
    // loading.
    val servicePartFilterState by servicePartsDetailViewModel.vehicleState.collectAsState()
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Kept as a `State` rather than a delegated value, so `onPartRowActionClick` reads `.value` at
    // click time instead of a snapshot captured at composition.
    val servicePartList = servicePartsDetailViewModel.serviceParts.collectAsState()
    // Despite its name, this flag controls the unsaved-changes dialog: `onPrimaryActionClick` sets
    // it and the dialog's dismiss request clears it.
    val showProgress = remember { mutableStateOf(false) }
    val branch by mainActivityViewModel.currentUser.collectAsState()
    // Its `isAdvanced()` gates scanning; a null value counts as not advanced and leads to the
    // upgrade dialog.
    val currentTrip by mainActivityViewModel.paymentItem.collectAsState()


    // Role ids 1 and 2 may open billing
    val hasAtleastOneManager by remember(branch) {
        // A null user yields false, so the dialog falls back to the contact-your-manager wording.
        derivedStateOf {
            branch?.roleId == 1 || branch?.roleId == 2
        }
    }

    // Opens the upgrade dialog whenever a scan is attempted without `isAdvanced()` on
    // `currentTrip`.
    val flagRegisterPayment = remember { mutableStateOf(false) }
    val flowTitle = context.getString(R.string.service_parts_list)

    // The Done action runs the same save-and-validate path as the unsaved-changes dialog's Save
    // button.
    AppBarConfiguration(
        AppBarState(
            title = flowTitle,
            actions = {
                IconButton(
                    onClick = {
                        onPartRowActionClick(
                            servicePartsDetailViewModel,
                            popBack,
                            mainActivityViewModel,
                            context,
                            coroutineScope,
                            servicePartList,
                            listState
                        )
                    },
                    enabled = !servicePartFilterState.isLoading()
                ) {
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = null,
                        tint = appBarIconColor(!servicePartFilterState.isLoading())
                    )
                }
            },
            onBackPress = { ->
                onPrimaryActionClick(servicePartsDetailViewModel, popBack, showProgress)
            },
            isTopDestination = false,
            isDrawerEnabled = false
        )
    )

    // System back follows the same rule as the app bar back arrow, so unsaved edits are never
    // dropped without the dialog.
    BackHandler {
        onPrimaryActionClick(servicePartsDetailViewModel, popBack, showProgress)
    }

    // Save runs validation and pops only if every row is valid, otherwise it scrolls to the
    // failing row. Discard pops without saving, and an outside dismiss only hides the dialog.
    ConfirmationDialog(
        showDialog = showProgress.value,
        title = R.string.unsaved_changes,
        message = R.string.unsaved_changes_message,
        confirmText = R.string.save,
        dismissText = R.string.discard,
        onConfirm = {
            onPartRowActionClick(
                servicePartsDetailViewModel,
                popBack,
                mainActivityViewModel,
                context,
                coroutineScope,
                servicePartList,
                listState
            )
        },
        onDismiss = { popBack() },
        onDismissRequest = { showProgress.value = false }
    )

    // For managers, confirm goes to billing. For other roles the confirm lambda does nothing, and
    // only Cancel clears the flag here.
    ConfirmationDialog(
        showDialog = flagRegisterPayment.value,
        title = R.string.upgrade_required,
        message = if (hasAtleastOneManager) R.string.upgrade_message_manager else R.string.upgrade_message_contact_manager,
        confirmText = if (hasAtleastOneManager) R.string.upgrade else R.string.ok,
        dismissText = R.string.cancel,
        onConfirm = {
            if (hasAtleastOneManager) {
                goToBilling()
            }
        },
        onDismiss = { flagRegisterPayment.value = false }
    )

    val organisation by commonViewModel.orgState.collectAsState()
    var showSearchSheet by rememberSaveable { mutableStateOf(false) }
    var showScanResultsSheet by rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    // The cast is unchecked because `PagingData`'s type argument is erased at runtime, so a
    // mismatched element type would only fail when an item is read.
    @Suppress("UNCHECKED_CAST")
    val partItems = (servicePartsDetailViewModel.pagingData as Flow<PagingData<ServicePartListItem>>).collectAsLazyPagingItems()
    val findResults by servicePartsDetailViewModel.searchResults.collectAsState()

    // Keyed on `Unit`, so one collector lives for as long as this screen stays composed.
    // `collectLatest` cancels a pending 150 ms wait when a newer index arrives, so only the latest
    // requested row is scrolled to.
    LaunchedEffect(Unit) {
        servicePartsDetailViewModel.scrollEvents.collectLatest {
            delay(150)
            listState.scrollToItem(it)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The 80 dp bottom padding keeps the last card from sitting under the action bar, which is
        // overlaid in the same `Box`.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 8.dp),
            state = listState,
            contentPadding = PaddingValues(top = 4.dp, bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keys come from `partBatchId`, so each batch id must be unique in the list, because
            // `LazyColumn` rejects duplicate keys. The `index` captured for `replacePart` is the
            // row's position at composition time.
            itemsIndexed(
                servicePartList.value,
                key = { idx, item -> getPartKey(idx, item) }
            ) { index, item ->
                ServicePartInfoItem(
                    currency = organisation?.currency ?: "",
                    part = item,
                    onDeletePart = servicePartsDetailViewModel::removePartByBatchId,
                    onQuantityChange = { servicePartsDetailViewModel.replacePart(index, it) }
                )
            }
        }

        // Empty-state message drawn over the empty list.
        if (servicePartList.value.isEmpty()) {
            Text(
                text = stringResource(R.string.no_parts_added),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // Bottom action bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.colorScheme.background)
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.8f)
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Opens the search sheet; both sheets are shown by `ServicePartBottomSheet` and
                // `ServicePartConflictBottomSheet` further down.
                Button(
                    onClick = { showSearchSheet = true },
                    modifier = Modifier.weight(1f),
                    shape = MaterialTheme.shapes.small
                ) {
                    Text(stringResource(R.string.add_part_title))
                }
                // Scanning requires `isAdvanced()`; otherwise the upgrade dialog is raised instead
                // of calling `onScanClick`.
                Button(
                    onClick = {
                        if (currentTrip?.isAdvanced() == true) {
                            onScanClick()
                        } else {
                            flagRegisterPayment.value = true
                        }
                    },
                    modifier = Modifier.padding(horizontal = 4.dp),
                    shape = MaterialTheme.shapes.small,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
                ) {
                    Text(stringResource(R.string.scan))
                }
            }
        }
    }

    // These one-shot flags are consumed during composition. The sheet flag is set and the view
    // model flag is cleared right away, so each raise opens the sheet once.
    if (servicePartsDetailViewModel.noPartsForTask) {
        showSearchSheet = true
        servicePartsDetailViewModel.noPartsForTask = false
    }
    if (servicePartsDetailViewModel.batchListReady) {
        showScanResultsSheet = true
        servicePartsDetailViewModel.batchListReady = false
    }

    // The arguments are, in order: paged search items, the current parts, visibility, the shared
    // sheet state, dismiss, the query callback, add-and-close on pick, and the scan action. The
    // scan action uses the same upgrade gate as the Scan button and closes the sheet either way.
    ServicePartBottomSheet(
        partItems,
        servicePartList.value,
        showSearchSheet,
        sheetState,
        { showSearchSheet = false },
        { servicePartsDetailViewModel.applySearchQuery(it) },
        {
            servicePartsDetailViewModel.addPart(it)
            showSearchSheet = false
        },
        {
            if (currentTrip?.isAdvanced() == true) {
                onScanClick()
            } else {
                flagRegisterPayment.value = true
            }
            showSearchSheet = false
        }
    )

    // Shows scan results once `batchListReady` has been raised. A picked result is added directly
    // through `addPart`, and this sheet shares `sheetState` with the search sheet.
    ServicePartConflictBottomSheet(
        findResults,
        servicePartList.value,
        showScanResultsSheet,
        sheetState,
        { showScanResultsSheet = false },
        servicePartsDetailViewModel::addPart
    )
}

/** Stable list key for a part row. */
private fun getPartKey(idx: Int, item: ServicePartInfo): Any = item.partBatchId

/**
 * Back navigation goes straight back when nothing changed. Otherwise it only raises the
 * unsaved-changes dialog, which then decides between saving and discarding.
 */
private fun onPrimaryActionClick(servicePartsDetailViewModel: ServicePartScanViewModel, popBack: () -> Unit,setShowProgress: MutableState<Boolean>) {
    if (servicePartsDetailViewModel.partsModified) {
        setShowProgress.value = true
    } else {
        popBack()
    }
}

/**
 * An index of -1 means every row passed, so edits are committed before popping. Otherwise the
 * screen stays put and scrolls to the first failing row. For example, with three rows where row 1
 * has zero consumed, a snackbar names row 1's part and the list scrolls to index 1. The view
 * model's index is used against `servicePartList`, so both must describe the same list.
 */
private fun onPartRowActionClick(servicePartsDetailViewModel: ServicePartScanViewModel, popBack: () -> Unit, mainActivityViewModel: DashboardViewModel, context: Context, coroutineScope: CoroutineScope, servicePartList: State<List<ServicePartInfo>>, listState: LazyListState) {
    val taskIdx = servicePartsDetailViewModel.findFirstInvalidIndex()
    if (taskIdx == -1) {
        servicePartsDetailViewModel.completeTaskEdit()
        popBack()
    } else {
        // The snackbar only covers the zero-quantity case; other invalid rows are just scrolled to
        // without a message.
        if (servicePartList.value[taskIdx].quantityConsumed == DecimalDefaults.zero()) {
            val label = context.getString(R.string.part_id, servicePartList.value[taskIdx].partName)
            mainActivityViewModel.showSnackBarDefault(label)
        }
        coroutineScope.launch { listState.scrollToItem(taskIdx) }
    }
}

/**
 * Card showing one part batch with its editable consumed quantity and a delete action.
 */
@Composable
private fun ServicePartInfoItem(
    idModifier: Modifier = Modifier,
    currency: String = "",
    part: ServicePartInfo,
    onDeletePart: (String) -> Unit,             // called with the part batch id
    onQuantityChange: (ServicePartInfo) -> Unit = {}
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val editRegex3Digit = rememberNumberRegex()
    val editRegex = rememberDisplayRegex()
    // Local to the card, this flag opens the delete confirmation dialog, not a payment dialog.
    var flagRegisterPayment by remember { mutableStateOf(false) }
    // Keyed on `part`, so the field text is rebuilt from `quantityConsumed` whenever a different
    // part value reaches this card.
    val editableQuantity =
        remember(part) { mutableStateOf(DateTimeUtils.toStringOrEmpty(part.quantityConsumed)) }
    SwitchableCard(enabled = true) {

        Column(
            modifier = Modifier
                .then(idModifier)
                .padding(8.dp)
        ) {

            // Row: part name + delete icon
            Row( verticalAlignment = Alignment.CenterVertically) {
                // Deleted parts show the deleted label in place of the batch name, combined with
                // the part name through `concat_strings`.
                val display = if(part.isDeleted) stringResource(R.string.concat_strings, part.partName, stringResource(
                    R.string.deleted
                )
                ) else   stringResource(R.string.concat_strings, part.partName, part.batchName)
               Text(
                   modifier = Modifier
                       .weight(1f)
                       .padding(end = 8.dp),
                   text = display,
                   overflow = TextOverflow.Ellipsis,
                   maxLines = 1,
                   style = MaterialTheme.typography.titleSmall
               )
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = null,
                    modifier = Modifier.noRippleClickable {
                        flagRegisterPayment = true
                    },
                    tint = MaterialTheme.colorScheme.error
                )
            }

            // Row: editable quantity + cost per unit
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Recomputed whenever `quantityConsumed` changes. A negative `finalAvlQuantity`,
                // for example -2, replaces the available-quantity hint with an error and turns the
                // field red.
                val qtyErrorMessage = remember(part.quantityConsumed) {
                    if (part.finalAvlQuantity < DecimalDefaults.zero())
                        context.getString(R.string.lesser_parts_avial_job_cardid)
                    else null
                }
                // Input passes two filters: `editRegex` decides what text is shown, and
                // `editRegex3Digit` (or empty input) decides what is stored as the quantity,
                // parsed with scale 3. Text that passes only the first is shown without changing
                // the stored quantity. `onQuantityChange` runs on every keystroke, including
                // rejected ones.
                OutlinedTextField(
                    value = editableQuantity.value,
                    onValueChange = {
                        if (editRegex.matches(it)) {
                            editableQuantity.value = it
                        }
                        if (it.isEmpty()|| editRegex3Digit.matches(it)) {
                            // `part` is changed in place before it is handed to
                            // `onQuantityChange`, so the view model receives the same object this
                            // card holds.
                            part.quantityConsumed = UnitConversions.parseScaledOrZero(it, 3)
                        }
                        onQuantityChange(part)
                    },
                    modifier = equalSpaceModifier(0.dp),
                    enabled = !part.isDeleted,
                    label = { Text(stringResource(R.string.quantity_consumed)) },
                    trailingIcon = { Text(currency) },
                    supportingText = {
                        Text(
                            qtyErrorMessage ?: stringResource(
                                R.string.available_quantity,
                                DateTimeUtils.toStringOrZeroDefault(part.finalAvlQuantity)
                            )
                        )
                    },
                    isError = qtyErrorMessage != null,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    }),
                    singleLine = true
                )
                // Separates the quantity field from the cost-per-unit label.
                Spacer(modifier = Modifier.width(16.dp))
                Box {
                    // Read-only cost per unit, formatted with `toStringOrZeroDefault` and followed
                    // by the organisation currency.
                    VerticalLabel(
                        Modifier.align(Alignment.CenterEnd),
                        R.string.cost_per_unit,
                        DateTimeUtils.toStringOrZeroDefault(part.costPerUnit) + " " + currency,
                        false
                    )
                }
            }
        }
    }

    // Delete passes this card's `partBatchId` to `onDeletePart`; the dialog flag is cleared only
    // by `onDismiss` here.
    DeleteRecordDialog(
        titleRes = R.string.delete_part,
        messageRes = R.string.delete_part_message,
        cancelRes = R.string.cancel,
        deleteRes = R.string.delete,
        showDialog = flagRegisterPayment,
        onDelete = { onDeletePart(part.partBatchId) },
        onDismiss = { flagRegisterPayment = false }
    )
}
