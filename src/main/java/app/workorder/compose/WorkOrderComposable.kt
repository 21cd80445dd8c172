/*
 * Builds the Compose pieces of a work-order screen: technician display and picker sheet, log-entry
 * headers, due-in, due-on and priority selectors, associated-issue lists, the total-time row and
 * the pause, close, delete and time-edit dialogs. Callers own most visibility flags and pass them
 * in as booleans; the composables report results through callbacks. When a dialog or sheet closes
 * on a user choice, it usually calls the dismiss callback before the result callback. Small
 * private helpers read and write MutableState holders so that lambdas can share them. Editing
 * total time runs from WorkOrderTotalTimeAndPause through EditTotalWOTimeDialog to
 * emitUpdatedTotalTime, which hands a copied WorkOrderItem to the caller.
 */
package app.workorder.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.config2.UserSelectionViewModel
import components.GenericModalBottomSheet
import components.SearchBar
import components.VerticalLabel
import components.equalSpaceModifier
import components.searchBarModifier
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import java.util.Locale
import components.BaseExposedDropdown
import app.config2.VehicleListContract
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderLogItem
import android.content.res.Configuration
import app.format.DateTimeUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import components.noRippleClickable
import components.DatePickerSheet
import java.util.Calendar
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.setValue
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextField
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.window.DialogProperties
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.style.TextDecoration
import coil.ImageLoader
import components.DeleteRecordDialog
import components.ReceiptComposable
import components.Tooltip
import theme.AppTheme
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.ui.composed
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.PauseCircle
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material.icons.outlined.StopCircle
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.colorResource
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import java.util.concurrent.TimeUnit

/**
 * Displays the selected technician and, when editable, a button to trigger the assignment flow.
 * Shows "Unassigned" when no technician is selected.
 *
 * @param technician The selected technician user object, or null if unassigned
 * @param onAssignClick Callback when assign button is clicked
 */
@SuppressLint("StringFormatInvalid")
@Composable
fun TechnicianSelection(
    modifier: Modifier,
    showRate: Boolean,
    editable: Boolean,
    currencyCode: OrganisationEntity? = null,
    technician: UserListItem?,
    onAssignClick: () -> Unit = {}
) {
    // displayText is null when no technician is given, so the label falls back to the unassigned
    // text. When showRate is false and the rate is not "-", the rate is appended in brackets with
    // an optional currency prefix. For example, user "Sam", currency "USD" and rate "25" give "Sam
    // (USD 25)", and a null currency gives "Sam (25)".
    val displayText =
        technician?.userName?.plus(
            if (!showRate && technician.ratePerHour != "-") " (${currencyCode?.currency?.let { "$it " } ?: ""}${technician?.ratePerHour})" else ""
        )
    Row(
        modifier = modifier
    ) {
        // The label and the optional button each take an equal share of the row through
        // equalSpaceModifier, so the label keeps the same width whether or not the button is
        // shown.
        VerticalLabel(
            modifier = equalSpaceModifier(),
            labelId = R.string.wo_detail_technician,
            text = displayText,
            fallbackText = stringResource(R.string.unassigned)
        )
        // In read-only mode the row holds only the label, and onAssignClick can never fire.
        if (editable) {
            Box(
                modifier = equalSpaceModifier()
            ) {
                OutlinedButton(
                    onClick = onAssignClick,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    shape = MaterialTheme.shapes.small
                ) {
                    // The button caption tells the user whether they are replacing an existing
                    // technician or assigning the first one.
                    Text(
                        text = if (technician != null)
                            stringResource(R.string.changeTechnician)
                        else
                            stringResource(R.string.assignTechnician)
                    )
                }
            }
        }
    }
}

/**
 * Reusable technician selection bottom sheet
 * Shows a searchable list of technicians to assign to work order
 *
 * @param organisation Organisation entity passed to each technician row
 * @param visible Whether the bottom sheet is visible
 * @param onDismiss Callback when sheet is dismissed
 * @param onTechnicianSelected Callback when technician is selected
 * @param technicians Technicians passed to each technician row
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun TechnicianSelectionBottomSheet(
    userViewModel: UserSelectionViewModel,
    organisation: OrganisationEntity? = null,
    visible: Boolean = false, sheetState: SheetState,
    onDismiss: () -> Unit = {},
    onTechnicianSelected: (UserListItem) -> Unit = {},
    technicians: List<UserListItem> = emptyList()
) {

    val state = sheetState
    val scope = rememberCoroutineScope()
    // The technician list comes from the view model's paging source, so rows load page by page and
    // the search query set on the view model changes what is paged.
    val users = userViewModel.userListSource.collectAsLazyPagingItems()
    // Remembered once for as long as this composable stays in composition, so later changes to
    // userViewModel.vehicleSource do not reach the rows already shown.
    val imageLoader = remember { userViewModel.vehicleSource }
    // Collected as State and read per row through baseUrl.value, so a new base URL recomposes the
    // visible rows.
    val baseUrl = userViewModel.baseUrl.collectAsState()
    val listState = rememberLazyListState()
    // The paging flow, scope and list state are created above this check, so they survive while
    // the sheet is hidden and the scroll position is kept between openings.
    if (visible) {
        // Dismissing by swipe or scrim also clears the search query, so the next opening starts
        // with the full list.
        GenericModalBottomSheet(
            onDismissRequest = {
                onDismiss()
                userViewModel.setSearchQuery("")
            },
            sheetState = state
        ) {

            Text(
                text = stringResource(R.string.search),
                modifier = Modifier.padding(horizontal = 12.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Each search submission is forwarded to the view model, which drives the paging
            // source used below.
            SearchBar(
                modifier = searchBarModifier(),
                onSearch = { message -> userViewModel.setSearchQuery(message) }
            )

            LazyColumn(
                state = listState
            ) {
                // Rows are keyed by userId, so every paged item must be a UserListItem with a
                // distinct userId. The cast in the key lambda fails for any other item type.
                items(
                    count = users.itemCount,
                    key = users.itemKey { (it as UserListItem).userId },
                    contentType = users.itemContentType { it }
                ) { index ->
                    val technician = users[index] as UserListItem?
                    if (technician != null) {
                        // Placeholder (null) rows are skipped. A row counts as selected when any
                        // entry in technicians has the same userId. On selection, the caller is
                        // told first, then the sheet animates closed, and onDismiss runs when that
                        // hide coroutine completes. This path does not reset the search query the
                        // way the swipe dismissal does.
                        TechnicianSelectionItem(
                            technician = technician,
                            selected = technicians.any { it.userId == technician.userId },
                            imageLoader = imageLoader,
                            baseUrl = baseUrl.value,
                            organisation = organisation,
                            onTechnicianSelected = { selected ->
                                onTechnicianSelected(selected)
                                scope.launch { state.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }
                }

                // The trailing spacer lets the last technician scroll clear of the sheet's bottom
                // edge.
                item {
                    Spacer(
                        modifier = Modifier.height(40.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows one log line as "timestamp - user name" on the left and, for every log type except NORMAL,
 * the type's label and matching icon on the right.
 */
@Composable
fun WOLogHeader(
    modifier: Modifier = Modifier,
    item: WorkOrderLogItem,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes the timestamp and user text take all free width, which pushes the type
        // label and icon to the row's end.
        Text(
            text = "${item.formattedTimeStamp} - ${item.userName}",
            modifier = Modifier.weight(1f)
        )
        // The array is indexed by the enum ordinal, so R.array.work_order_tracker must list its
        // labels in WO_LOG_TYPE declaration order. It must also have an entry for every ordinal
        // rendered here, or the lookup throws an index error.
        val stringArray = stringArrayResource(R.array.work_order_tracker)
        // Each branch repeats the same text-plus-icon pattern and differs only in the icon. The
        // label text doubles as the icon's content description.
        when (item.logType) {
            WO_LOG_TYPE.CREATE -> {
                Text(
                    text = stringArray[item.logType.ordinal],
                    modifier = Modifier.padding(horizontal = 3.dp),
                    color = MaterialTheme.colorScheme.outline
                )
                Icon(
                    imageVector =
                    Icons.Outlined.Add,
                    contentDescription = stringArray[item.logType.ordinal],
                    tint = MaterialTheme.colorScheme.outline
                )
            }

            // NORMAL entries show only the timestamp and user name.
            WO_LOG_TYPE.NORMAL -> {}
            WO_LOG_TYPE.ACCEPT -> {
                Text(
                    text = stringArray[item.logType.ordinal],
                    modifier = Modifier.padding(horizontal = 3.dp),
                    color = MaterialTheme.colorScheme.outline
                )
                Icon(
                    imageVector =
                    Icons.Outlined.CheckCircle,
                    contentDescription = stringArray[item.logType.ordinal],
                    tint = MaterialTheme.colorScheme.outline
                )
            }

            WO_LOG_TYPE.PAUSE -> {
                Text(
                    text = stringArray[item.logType.ordinal],
                    modifier = Modifier.padding(horizontal = 3.dp),
                    color = MaterialTheme.colorScheme.outline
                )
                Icon(
                    imageVector =
                    Icons.Outlined.PauseCircle,
                    contentDescription = stringArray[item.logType.ordinal],
                    tint = MaterialTheme.colorScheme.outline
                )
            }

            WO_LOG_TYPE.RESUME -> {
                Text(
                    text = stringArray[item.logType.ordinal],
                    modifier = Modifier.padding(horizontal = 3.dp),
                    color = MaterialTheme.colorScheme.outline
                )
                Icon(
                    imageVector =
                    Icons.Outlined.PlayCircle,
                    contentDescription = stringArray[item.logType.ordinal],
                    tint = MaterialTheme.colorScheme.outline
                )
            }


            WO_LOG_TYPE.CLOSE -> {
                Text(
                    text = stringArray[item.logType.ordinal],
                    modifier = Modifier.padding(horizontal = 3.dp),
                    color = MaterialTheme.colorScheme.outline
                )
                Icon(
                    imageVector =
                    Icons.Outlined.StopCircle,
                    contentDescription = stringArray[item.logType.ordinal],
                    tint = MaterialTheme.colorScheme.outline
                )
            }
        }
    }
}

/**
 * A preview that renders one header per WO_LOG_TYPE value, in a column, inside the app theme.
 */
@Preview
@Composable
fun workOrderLogHeaderReview() {
    AppTheme {
        Column {
            WOLogHeader(
                item = WorkOrderLogItem(
                    logType = WO_LOG_TYPE.CREATE,
                    userName = "Jordan Sample",
                    formattedTimeStamp = "03/02/2012 1:03 PM"
                )
            )
            WOLogHeader(
                item = WorkOrderLogItem(
                    logType = WO_LOG_TYPE.ACCEPT,
                    userName = "Jordan Sample",
                    formattedTimeStamp = "03/02/2012 1:03 PM"
                )
            )
            WOLogHeader(
                item = WorkOrderLogItem(
                    logType = WO_LOG_TYPE.NORMAL,
                    userName = "Jordan Sample",
                    formattedTimeStamp = "03/02/2012 1:03 PM"
                )
            )
            WOLogHeader(
                item = WorkOrderLogItem(
                    logType = WO_LOG_TYPE.PAUSE,
                    userName = "Jordan Sample",
                    formattedTimeStamp = "03/02/2012 1:03 PM"
                )
            )
            WOLogHeader(
                item = WorkOrderLogItem(
                    logType = WO_LOG_TYPE.RESUME,
                    userName = "Jordan Sample",
                    formattedTimeStamp = "03/02/2012 1:03 PM"
                )
            )
            WOLogHeader(
                item = WorkOrderLogItem(
                    logType = WO_LOG_TYPE.CLOSE,
                    userName = "Jordan Sample",
                    formattedTimeStamp = "03/02/2012 1:03 PM"
                )
            )
        }
    }
}

/**
 * Lets the user pick a due-in option. The selection is reported as its index in
 * R.array.DUE_IN_TEXT_ITEM_LIST, and preSelect supplies the same kind of index, or null for no
 * selection.
 */
@Composable
fun WorkOrderDueInDropDown(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    preSelect: () -> Int?,
    onClick: (Int) -> Unit,
) {
    // Converted to a list so that the selection callback can map the chosen text back to its
    // position.
    val dueInOptionsList = stringArrayResource(R.array.DUE_IN_TEXT_ITEM_LIST).toList()
    // indexOf returns the first matching position, so if two array entries had the same text,
    // choosing the second would report the first one's index. A non-null preSelect must be a valid
    // index into the array.
    BaseExposedDropdown(
        modifier = modifier,
        enabled = enabled,
        list = { dueInOptionsList },
        onItemSelected = { item ->
            onClick(dueInOptionsList.indexOf(item))
        },
        selectedValue = {
            if (preSelect() == null)
                null
            else
                dueInOptionsList[preSelect()!!]
        },
        hintText = stringResource(R.string.DUE_IN)
    )
}

/**
 * Date selection oriented UI element.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param workOrderItem WorkOrder Item having all the data.
 * @param onDateSelect Lambda for date selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
 fun WorkOrderDueOn(
    modifier: Modifier,
    item: UserItem? = null,
    workOrderItem: WorkOrderItem,
    onDateSelect: (Long) -> Unit,
) {
    val configuration = LocalConfiguration.current

    // The due date is held in a Calendar that is rebuilt only when workOrderItem changes. A work
    // order without a due date starts from the current time.
    val rememberDueDate by remember(workOrderItem) {
        mutableStateOf(Calendar.getInstance().apply {
            timeInMillis = workOrderItem.dueDate ?: System.currentTimeMillis()
        })
    }

    // rememberSaveable keeps the sheet's open flag across configuration changes such as rotation.
    val showDatePickerSheet = rememberSaveable {
        mutableStateOf(false)
    }

    // Keyed on the open flag, the picker state is rebuilt whenever the sheet opens or closes. Each
    // opening therefore starts at the remembered due date, and a date picked but not confirmed is
    // dropped. Portrait orientation starts in calendar mode; landscape starts in text-input mode.
    val dueOnDatePickerState = remember(showDatePickerSheet.value) {
        DatePickerState(
            locale = Locale.getDefault(),
            initialSelectedDateMillis = rememberDueDate.timeInMillis,
            initialDisplayMode = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                DisplayMode.Picker
            } else {
                DisplayMode.Input
            }
        )
    }

    // derivedStateOf here reads no snapshot state, so the value is recomputed only when
    // workOrderItem or item changes through the remember keys. The date is editable only when the
    // user check passes, dueSelection equals 7 and status is not 3.
    val rememberDueDateIsSelectable by remember(workOrderItem, item) {
        derivedStateOf {
            var condition = false
            //Restricting due on selection for driver. Only selectable when workorder is enabled for the driver
            if (item == null || item.roleId != 4 || item.workorderEnabled) {  // 4 = driver role
                // A null dueSelection leaves condition false, so the date stays read-only.
                val dueOn = workOrderItem.dueSelection
                if (dueOn != null && dueOn == 7 && workOrderItem.status != 3)
                    condition = true
            }
            condition
        }
    }


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.lbl_DUE_ON),
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold
        )


        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When editable, the text shows the formatted due date or a "required" prompt if none
            // is set. When read-only, a work order with an empty ID shows the not-applicable text,
            // and otherwise the formatted date or "-". Tapping the text opens the picker only when
            // editable.
            Text(
                text = if (rememberDueDateIsSelectable) (workOrderItem.dueDate?.let {
                    DateTimeUtils.formatDateMedium(
                        it
                    )
                }
                    ?: stringResource(R.string.due_date_required)) else if (workOrderItem.workOrderId.isEmpty()) stringResource(
                    R.string.lbl_date_not_applicable
                ) else workOrderItem.dueDate?.let { DateTimeUtils.formatDateMedium(it) } ?: "-",
                modifier = Modifier.weight(1f).then(
                    if (rememberDueDateIsSelectable) Modifier.noRippleClickable {
                        showDatePickerSheet.value = true
                    } else Modifier
                ),
            )

            // The calendar button fades in and out with editability instead of appearing and
            // vanishing abruptly.
            AnimatedVisibility (rememberDueDateIsSelectable) {
                IconButton(
                    onClick = {
                        showDatePickerSheet.value = true
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.DateRange,
                        contentDescription = null
                    )
                }
            }


            // The sheet closes on both dismiss and confirm. onDateSelect is called only when the
            // confirmed value is non-null, so confirming with no date just closes the sheet.
            DatePickerSheet(
                state = dueOnDatePickerState,
                showBottomSheet = showDatePickerSheet.value,
                onDismiss = {
                    showDatePickerSheet.value = false
                },
                onConfirm = { time ->
                    showDatePickerSheet.value = false
                    time?.let {
                        onDateSelect.invoke(time)
                    }
                }
            )
        }
    }
}

/**
 * Shows a sheet of issues that can be linked to the work order. Search text and the empty-string
 * dismissal both go to onIgnore, and per-issue choices go to onSelect together with a Boolean.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssociatedIssuesBottomSheet(
    list: List<IssueItem> = emptyList(),
    workOrderItem: WorkOrderItem,
    showSheet: Boolean = false,
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
    onIgnore: (String) -> Unit = {},
    onSelect: (Boolean, IssueItem) -> Unit = { _, _ -> }
) {
    if (showSheet) {
        // Closing the sheet by swipe or scrim calls onIgnore with an empty string before
        // onDismiss, which gives the caller a chance to reset any search filter.
        GenericModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = {
                onIgnore("")
                onDismiss()
            }
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131756574),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // Every search submission goes straight to onIgnore, so the caller is responsible for
            // filtering the list passed back in.
            SearchBar(searchBarModifier(), onSearch = onIgnore)

            // One flag is shared by all rows: each IssueItemRow receives it and a setter, so a
            // change made from any row is seen by every row. It is saveable, but it lives only
            // while the sheet is shown.
            var viewItems by rememberSaveable {
                mutableStateOf(false)
            }

            LazyColumn(modifier = Modifier.padding(bottom = 2.dp)) {
                // Rows are keyed by issueId, and LazyColumn rejects duplicate keys, so each issue
                // in list must have a distinct issueId.
                itemsIndexed(list, key = { _, item -> item.issueId }) { _, item ->
                    IssueItemRow(item, workOrderItem, viewItems, { viewItems = it }, onSelect)
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * A dialog that asks for a pause reason. The confirm button sends the typed text to
 * onPositiveClick; the outlined button calls onDismiss and then onConfirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showWorkOrderPauseDialog(
    visible: Boolean,
    dialogProperties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    onPositiveClick: (String) -> Unit,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit
) {

    // Declared outside the visibility check, so typed text survives while the dialog is hidden and
    // is kept across configuration changes.
    var pauseReasonTextState = rememberSaveable { mutableStateOf("") }

    if (visible) {
        // Dismissing through back or an outside tap clears the typed reason before calling
        // onDismiss. The lambda is remembered against its inputs so the dialog gets a stable
        // callback.
        val onDialogDismiss = remember(onDismiss, pauseReasonTextState) {
            { onClearClick(onDismiss, pauseReasonTextState) }
        }
        BasicAlertDialog(
            onDismissRequest = onDialogDismiss,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = .3f),
                    shape = MaterialTheme.shapes.small
                )
                .background(
                    MaterialTheme.colorScheme.surface,
                    MaterialTheme.shapes.small
                )
                .padding(vertical = 20.dp, horizontal = 14.dp),
            properties = dialogProperties
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painterResource(id = R.drawable.workorder_icon),
                    "App Logo",
                    modifier = Modifier.size(80.dp)
                )

                Text(
                    stringResource(R.string.associated_pauses),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // Reads and writes go through the shared MutableState. Capitalization starts each
                // sentence, and the field grows to at most three lines.
                TextField(
                    value = getTextValue2(pauseReasonTextState),
                    onValueChange = { setTextValue2(pauseReasonTextState, it) },
                    label = WorkOrderComposables.lambda6,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 3
                )
                Row(
                    Modifier
                        .padding(top = 20.dp)
                ) {
                    // This button calls onDismiss then onConfirm and leaves the typed reason in
                    // place for the next time the dialog opens.
                    OutlinedButton(
                        onClick = {
                            onDismiss()
                            onConfirm()
                        },
                        shape = MaterialTheme.shapes.small,
                        content = WorkOrderComposableSingletons.`lambda-19`
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // Enabled only when the reason has at least one non-blank character, such as "
                    // x ". The text sent to onPositiveClick is not trimmed, so "  x " is passed on
                    // as typed.
                    Button(
                        onClick = {
                            onDismiss()
                            onPositiveClick(getTextValue2(pauseReasonTextState))
                        },
                        enabled = getTextValue2(pauseReasonTextState).trim().isNotEmpty(),
                        shape = MaterialTheme.shapes.small,
                        content = WorkOrderComposables.lambda2
                    )
                }
            }
        }
    }
}

private fun onClearAndDismiss(onDismiss: () -> Unit, onPositiveClick: (String) -> Unit) {
    onDismiss()
    onPositiveClick("")

}

/** Clears the typed pause reason, then dismisses. */
private fun onClearClick(onDismiss: () -> Unit, state: MutableState<String>) {
    setTextValue2(state, "")
    onDismiss()
}

private fun getTextValue2(state: MutableState<String>): String = state.value

private fun setTextValue2(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Renders each issue as a clickable, underlined title with optional receipt toggle and delete
 * buttons, followed by its expandable receipt list. Dividers separate the entries.
 */
@Composable
fun AssociatedIssuesV2(
    issues: SnapshotStateList<IssueItem> = SnapshotStateList(),
    workOrderItem: WorkOrderItem,
    payment: PaymentItem?,
    isRemoveIssueButtonEnabled: Boolean,
    imageLoader: ImageLoader,
    getBasePath: () -> String = { "" },
    getImagePath: () -> String = { "" },
    onIssueClick: (IssueItem) -> Unit,
    onRemoveIssue: (IssueItem) -> Unit
) {
    // Each issue's block is wrapped in key(issueId), so its expanded flag and delete-dialog flag
    // follow the issue when the list is reordered or an item is removed.
    issues.forEachIndexed { index, issue -> key(issue.issueId) {
        // Per-issue and saveable, so an expanded receipt list stays open across configuration
        // changes.
        var issueMenuExpanded by rememberSaveable { mutableStateOf(false) }

        Column(modifier = Modifier.animateContentSize()) {
            // Tapping anywhere on the row, except the icon buttons, reports the issue through
            // onIssueClick. The minimum height of 40dp keeps short rows easy to tap.
            Row(
                modifier = Modifier
                    .heightIn(min = 40.dp)
                    .clickable {
                        onIssueClick(issue)
                    }
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = issue.issue,
                    modifier = Modifier.weight(1f),
                    textDecoration = TextDecoration.Underline
                )
                if (issue.receiptsList.isNotEmpty()) {
                    // Shows or hides the receipts of this issue
                    IconButton(onClick = { issueMenuExpanded = !issueMenuExpanded }) {
                        Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
                    }
                }

                // AlertDialog management
                if (isRemoveIssueButtonEnabled) {
                    // This flag exists only while the remove button is enabled, so disabling
                    // removal also drops any pending dialog state.
                    var deleteDialogOpen by rememberSaveable { mutableStateOf(false) }

                    // On a saved work order, with a non-empty ID, removal first asks for
                    // confirmation. On an unsaved one, the issue is removed at once.
                    IconButton(onClick = {
                        if (workOrderItem.workOrderId.isNotEmpty()) {
                            deleteDialogOpen = true
                        } else {
                            onRemoveIssue(issue)
                        }
                    }) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }

                    // The title and message come from fixed resource IDs; deleting calls
                    // onRemoveIssue, and closing resets the flag.
                    DeleteRecordDialog(
                        showDialog = deleteDialogOpen,
                        titleRes = 2131755299,
                        messageRes = 2131756526,
                        onDelete = { onRemoveIssue(issue) },
                        onDismiss = { deleteDialogOpen = false }
                    )
                }
            }

            AnimatedVisibility(
                visible = issueMenuExpanded,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Created inside AnimatedVisibility, so the list is dropped when the section
                // finishes hiding and is refilled from the issue each time it expands.
                val receipts = remember { mutableStateListOf<String>() }

                // Reloads the receipts whenever the issue changes
                LaunchedEffect(issue) {
                    // Clearing before adding keeps the list an exact copy of issue.receiptsList
                    // instead of piling up duplicates on each reload.
                    receipts.clear()
                    receipts.addAll(issue.receiptsList)
                }

                // The receipt path is the base path, the issue ID and a slash joined together:
                // base "a/" and issueId "42" give "a/42/". Both path suppliers default to empty
                // strings.
                ReceiptComposable(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    paymentItem = payment,
                    user = null,
                    primaryText = getBasePath() + issue.issueId + "/",
                    secondaryText = getImagePath(),
                    receiptsSnapshot = receipts,
                    imageLoader = { imageLoader }
                )
            }

            // A divider follows every issue except the last, so three issues get dividers after
            // the first and second only.
            if (index < issues.size - 1) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    color = MaterialTheme.colorScheme.outlineVariant
                )
            }
        }
    } }
}

private fun createDropDownExpanded() = mutableStateOf(false)

private fun readDropDownExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun writeDropDownExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// A work order that already exists opens the dialog instead of selecting the issue directly.
private fun onIssueSelected(
    workOrderItem: WorkOrderItem,
    onSelect: (IssueItem) -> Unit,
    issue: IssueItem,
    state: MutableState<Boolean>,
) {
    if (workOrderItem.workOrderId.isNotEmpty()) {
        writeDropDownExpanded(state, true)
    } else {
        onSelect(issue)
    }
}

private fun identityList(list: List<String>): List<String> = list

private fun invokeWithIssue(onSelect: (IssueItem) -> Unit, item: IssueItem) {
    onSelect(item)
}

/**
 * Reports the chosen text's position in priorities. indexOf returns the first match, so repeated
 * texts resolve to the earliest index.
 */
private fun selectIndexOf(onClick: (Int) -> Unit, priorities: List<String>, item: String) {
    onClick(priorities.indexOf(item))
}

/**
 * preSelect must return an index from 0 to priorities.size - 1; any other value throws an
 * IndexOutOfBoundsException.
 */
private fun getSelectedPriority(
    priorities: List<String>,
    preSelect: () -> Int,
): String = priorities[preSelect()]

private fun readDialogOpen(state: MutableState<Boolean>): Boolean = state.value

private fun writeDialogOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun emptyText(): String = ""

private fun emptyTextInput(): String = ""

/**
 * Unlike the due-in dropdown, a selection is always expected here: preSelect returns a plain Int,
 * and the chosen item is reported as its index in R.array.issue_priority_options.
 */
@Composable
fun WorkOrderPriorityDropDown(
    modifier: Modifier = Modifier,
    expandAll: Boolean = true,
    preSelect: () -> Int,
    onClick: (Int) -> Unit,
) {
    val priorities = stringArrayResource(R.array.issue_priority_options).toList()
    // Arguments are passed by position, so they must stay in the order that BaseExposedDropdown
    // declares its parameters.
    BaseExposedDropdown(
        modifier,
        expandAll,
        { identityList(priorities) },
        { item: String -> selectIndexOf(onClick, priorities, item) },
        { getSelectedPriority(priorities, preSelect = preSelect) },
        stringResource(R.string.issue_priority_hint),
    )
}

@Composable
fun WorkOrderTotalTimeAndPause(
    modifier: Modifier,
    user: UserItem?,
    workOrderItem: WorkOrderItem,
    updateWorkOrder: (WorkOrderItem) -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = equalSpaceModifier(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Status 3 shows the total-time label; every other status shows the paused-time
                // label. The value text below is the same in both cases.
                Text(
                    text =
                        if (workOrderItem.status == 3) {
                            stringResource(R.string.total_time_text)
                        } else {
                            stringResource(R.string.paused_time_text)
                        },
                    modifier = Modifier,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelSmall,
                )
                Tooltip(2131756272, true)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // formatTime is expected to return an empty string when there is nothing to show;
                // that case is displayed as "-".
                Text(
                    text = workOrderItem.formatTime().ifEmpty { "-" },
                    modifier = Modifier.wrapContentWidth(),
                )
                // The edit control appears only for status 3 and for users whose roleId is not 4;
                // a null user is treated as allowed.
                if (workOrderItem.status == 3 && (user == null || user.roleId != 4)) {
                    // The dialog's open flag is saveable, so an open edit dialog survives
                    // rotation. It exists only while the edit condition holds.
                    val timeDialogState = rememberSaveable { createTimeDialogOpen() }
                    Icon(
                        Icons.Filled.Edit,
                        "Edit total time",
                        Modifier
                            .alpha(0.8f)
                            .padding(horizontal = 4.dp)
                            .noRippleClickable { writeTimeDialogOpen(timeDialogState, true) },
                    )
                    // A confirmed value is forwarded through emitUpdatedTotalTime, and the
                    // trailing lambda closes the dialog. The dialog calls that close lambda before
                    // it reports the new time.
                    EditTotalWOTimeDialog(
                        readTimeDialogOpen(timeDialogState),
                        workOrderItem,
                        { updatedTotalWorkOrderTime: Long ->
                            emitUpdatedTotalTime(updateWorkOrder, workOrderItem, updatedTotalWorkOrderTime)
                        },
                    ) {
                        writeTimeDialogOpen(timeDialogState, false)
                    }
                }
            }
        }
    }
}

private fun readTimeDialogOpen(state: MutableState<Boolean>): Boolean = state.value

private fun createTimeDialogOpen() = mutableStateOf(false)

private fun writeTimeDialogOpen(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

/**
 * Sends a copy of the work order that differs only in totalTime, in milliseconds. The caller
 * decides whether to store it.
 */
private fun emitUpdatedTotalTime(
    updateWorkOrder: (WorkOrderItem) -> Unit,
    workOrderItem: WorkOrderItem,
    updatedTotalWorkOrderTime: Long,
) {
    updateWorkOrder(workOrderItem.copy(totalTime = updatedTotalWorkOrderTime))
}

/**
 * A confirmation dialog for closing a work order. It carries one checkbox, which defaults to
 * checked, and reports that checkbox value through onPositiveClick after calling onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseWorkOrderDialog(
    visible: Boolean,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    checkBoxText: String,
    onPositiveClick: (Boolean) -> Unit,
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    if (visible) {
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                    MaterialTheme.shapes.small
                )
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = MaterialTheme.shapes.small
                )
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = properties
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier.size(80.dp),
                    painter = painterResource(id = R.drawable.mechanic_bordered),
                    contentDescription = "App Logo"
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    text = stringResource(id = R.string.app_name),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    text = stringResource(R.string.are_you_sure_you_want_to_close_the_work_order),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )

                // Created inside the visible branch, so the checkbox returns to checked every time
                // the dialog is opened again.
                val checked = rememberSaveable {
                    mutableStateOf(true)
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = checked.value,
                        onCheckedChange = {
                            checked.value = it
                        })
                    Text(
                        // Tapping the label toggles the checkbox without a ripple
                        modifier = Modifier.composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { checked.value = !checked.value }
                        },
                        text = checkBoxText
                    )
                }

                Row(
                    modifier = Modifier.padding(top = 20.dp)
                ) {
                    // Cancel calls onDismiss and then onCancel; the checkbox value is not
                    // reported.
                    OutlinedButton(
                        onClick = {
                            onDismiss()
                            onCancel()
                        }, shape = MaterialTheme.shapes.small
                    ) {
                        Text(
                            text = stringResource(id = R.string.cancel)
                        )
                    }
                    Spacer(modifier = Modifier.width(12.dp))

                    // The checkbox value is read at click time, so a toggle made through the label
                    // text is included.
                    Button(
                        onClick = {
                            onDismiss()
                            onPositiveClick(checked.value)
                        }, shape = MaterialTheme.shapes.small
                    ) {
                        Text(
                            text = stringResource(id = R.string.confirm)
                        )
                    }
                }
            }
        }
    }
}

//---------------------------Dialogs----------------------------------------------------
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteWorkOrderDialog(
    modifier: Modifier = Modifier,
    secondaryModifier: Modifier = Modifier,
    activeVehicleInfo: ActiveVehicleInfo,
    workOrderItem: WorkOrderItem,
    titleRes: Int = R.string.Delete_work_order,
    showDialog: Boolean,
    onDelete: (vehicle: Boolean, service: Boolean) -> Unit,
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    // The vehicle entity is converted once per activeVehicleInfo value, so the out-of-service
    // check does not redo the conversion on every recomposition.
    val vehicle = remember(activeVehicleInfo) { activeVehicleInfo.vehicleEntity.toVehicleListItem() }
    // The checkbox flags below are created inside this branch, so each opening of the dialog
    // starts with both boxes checked.
    if (showDialog) {
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier
                .fillMaxWidth(.90f)
                .wrapContentHeight()
                .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f), MaterialTheme.shapes.small)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Column(
                modifier = secondaryModifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    Icons.Filled.Delete,
                    "Delete Icon",
                    modifier = Modifier.size(40.dp),
                    tint = colorResource(2131100176)
                )
                Text(
                    stringResource(2131755299),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    stringResource(titleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
                // The two flags are sent to onDelete as (vehicle, service). A flag whose checkbox
                // is hidden stays true and is still sent as true.
                var checkedVehicle by rememberSaveable {
                    mutableStateOf(true)
                }
                var checkedService by rememberSaveable {
                    mutableStateOf(true)
                }
                // The vehicle checkbox is shown only when the active vehicle is marked vehOOS, and
                // its label includes the vehicle name. Tapping the label text also toggles the
                // box.
                if (vehicle.vehOOS) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(
                            checked = checkedVehicle,
                            onCheckedChange = { checkedVehicle = it }
                        )
                        Text(
                            stringResource(2131755213, activeVehicleInfo.vehicleEntity.vehName),
                            modifier = Modifier.composed { clickable { checkedVehicle = !checkedVehicle } }
                        )
                    }
                }
                // The service checkbox is shown only when the work order has a non-empty
                // serviceId.
                if (workOrderItem.serviceId.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(
                            checked = checkedService,
                            onCheckedChange = { checkedService = it }
                        )
                        Text(
                            stringResource(2131756523),
                            modifier = Modifier.composed { clickable { checkedService = !checkedService } }
                        )
                    }
                }
                Row(
                    modifier = Modifier.padding(top = 20.dp)
                ) {

                    TextButton(
                        onClick = {
                            onDismiss()
                            onCancel()
                        },
                        shape = MaterialTheme.shapes.small
                    ) {
                        Icon(
                            Icons.Filled.Cancel,
                            "Cancel Icon"
                        )
                    }

                    Spacer(modifier = Modifier.width(12.dp))

                    // onDismiss runs first, then onDelete receives the current values of both
                    // checkboxes.
                    Button(
                        onClick = {
                            onDismiss()
                            onDelete(checkedVehicle, checkedService)
                        },
                        shape = MaterialTheme.shapes.small
                    ) {
                        Icon(
                            Icons.Filled.Done,
                            "Done Icon"
                        )
                    }
                }
            }
        }
    }
}

/**
 * Dialog for editing the total time of a work order, split into days, hours and minutes.
 * The new total is passed to [onPositiveClick] in milliseconds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditTotalWOTimeDialog(
    showDialog: Boolean,
    workOrderItem: WorkOrderItem,
    onPositiveClick: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    // The fields below are created when the dialog is shown, so closing and reopening it reloads
    // them from workOrderItem.totalTime.
    if (showDialog) {
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                    MaterialTheme.shapes.medium
                )
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Keyed on workOrderItem, the three fields reset whenever a different work order
                // is passed in. Whole days come first, and the hours and minutes fields hold only
                // the remainders.
                var days by rememberSaveable(workOrderItem) {
                    mutableStateOf(TimeUnit.MILLISECONDS.toDays(workOrderItem.totalTime).toString())
                }
                var hours by rememberSaveable(workOrderItem) {
                    // An example of the split: a totalTime of 93,780,000 ms gives 1 day, then 26
                    // total hours % 24 = 2 hours, then 1563 total minutes % 60 = 3 minutes.
                    mutableStateOf((TimeUnit.MILLISECONDS.toHours(workOrderItem.totalTime) % 24).toString())
                }
                // Seconds and milliseconds are not shown, so confirming without changes drops
                // them: 93,785,000 ms comes back as 93,780,000 ms.
                var minutes by rememberSaveable(workOrderItem) {
                    mutableStateOf((TimeUnit.MILLISECONDS.toMinutes(workOrderItem.totalTime) % 60).toString())
                }

                Text(
                    text = stringResource(2131756555),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )

                Row(
                    modifier = Modifier.padding(top = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The number keyboard is only a hint. Typed text is stored as-is and is parsed
                    // only when the user confirms.
                    OutlinedTextField(
                        value = days,
                        onValueChange = { days = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.days)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        )
                    )
                    OutlinedTextField(
                        value = hours,
                        onValueChange = { hours = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.hours)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        )
                    )
                    OutlinedTextField(
                        value = minutes,
                        onValueChange = { minutes = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.minutes)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        )
                    )
                }

                Row(
                    modifier = Modifier.padding(top = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextButton(
                        onClick = { onDismiss() },
                        shape = MaterialTheme.shapes.medium
                    ) {
                        Text(stringResource(R.string.cancel))
                    }
                    // The weighted spacer pushes Cancel to the left edge and OK to the right edge.
                    Spacer(Modifier.weight(1f))
                    // The result adds the three fields without limiting hours or minutes: "1", "2"
                    // and "3" give 86,400,000 + 7,200,000 + 180,000 = 93,780,000 ms. Entering "30"
                    // hours adds 108,000,000 ms rather than being rejected.
                    Button(
                        onClick = {
                            onDismiss()
                            // Fields that are not numbers count as zero
                            val daysMillis = (days.toIntOrNull() ?: 0) * 86400 * 1000L
                            val hoursMillis = (hours.toIntOrNull() ?: 0) * 3600 * 1000L
                            onPositiveClick(daysMillis + hoursMillis + (minutes.toIntOrNull() ?: 0) * 60 * 1000L)
                        },
                        shape = MaterialTheme.shapes.medium
                    ) {
                        Text(stringResource(R.string.ok))
                    }
                }
            }
        }
    }
}
