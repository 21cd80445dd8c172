/*
 * Shows a paged list of work orders with vehicle and group dropdowns, a text search, two
 * checkboxes and status chips that narrow the list, plus pull-to-refresh. RootWorkOrderListing
 * reads user, payment, refresh and ulf state from the dashboard view model, sets up the floating
 * action button and billing dialog, and hands paging data and callbacks to WorkOrderListing.
 * WorkOrderListing holds the filter selections and draws one card per loaded item through
 * WorkOrderListItem. Filter changes reach the view models only as calls; the composables keep just
 * the current selections for display. A successful ulf result reloads both the work order and
 * vehicle paging data.
 */
package app.workorder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.util.rememberMutableStateListOf
import app.format.simpleVerticalScrollbar
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.workorder.WorkOrderListingViewModel
import coil.ImageLoader
import components.GenericDialog
import components.HeaderWithContent
import components.ListingGroupDropdown
import components.VehicleListingDropdown
import components.SearchBar
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.SyncTooltip
import components.VehicleImage
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem

/**
 * Connects the three view models to the stateless listing. The onRefresh parameter is used only by
 * the floating action button; pull-to-refresh inside the list calls runTimeUlfWorker instead.
 */
@Composable
fun RootWorkOrderListing(
    workOrderViewModel: WorkOrderListingViewModel,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    goToBilling : () -> Unit  ,
    onItemClick: (WorkOrderListItem) -> Unit,
    onRefresh: () -> Unit = {}
) {

    val context = LocalContext.current

    // Both flows are collected here, so a change in either recomposes this screen and rebuilds the
    // keyed derived states below.
    val payment by mainActivityViewModel.paymentItem.collectAsState()
    val user by mainActivityViewModel.currentUser.collectAsState()

    // Keyed on user, so a new user object rebuilds the derived state; a null user or any roleId
    // other than 1 or 2 gives false.
    val isAdminOrManager by remember(user) {
        derivedStateOf { user?.roleId == 1 || user?.roleId == 2 }
    }
    // A null payment gives false, so the action button runs onRefresh until a payment item with
    // myProdId 5 arrives.
    val billingEnabled by remember(payment) {
        derivedStateOf { payment?.myProdId == 5 }
    }

    // rememberSaveable keeps the dialog flag across configuration changes, so a dialog that was
    // opened stays requested after rotation.
    var showDialog by rememberSaveable { mutableStateOf(false) }

    // Message and confirm button both depend on isAdminOrManager, and the same flag gates the
    // confirm action, so confirming runs no action for a user without it. Dismissing only clears
    // showDialog.
    GenericDialog(
        dismissOnBackPress = showDialog,
        titleRes = 2131756244,
        message = stringResource(if (isAdminOrManager) 2131756032 else 2131756037),
        buttonRes = if (isAdminOrManager) 2131755581 else 2131755292,
        dismissRes = 2131755289,
        onConfirm = {
            if (isAdminOrManager) {
                goToBilling()
            }
        },
        onDismiss = { showDialog = false }
    )

    // On product 5 the action opens the billing dialog instead of running onRefresh
    val fabAction = remember(billingEnabled) {
        // Rebuilt only when billingEnabled changes. The click lambda writes the showDialog state
        // object rather than a copied value, so it still opens the dialog after later
        // recompositions.
        FabItem.IconItem().apply {
            setClickListener {
                if (billingEnabled) {
                    showDialog = true
                } else {
                    onRefresh()
                }
            }
        }
    }

    // Sets the app bar title from a string resource each time this screen composes.
    AppBarConfiguration(AppBarState(context.getString(2131756575)))

    val ulfStatus by mainActivityViewModel.ulf.collectAsState()
    val isRefreshing by mainActivityViewModel.isRefreshing.collectAsState()

    // Restarts whenever ulfStatus holds a different value. Only a success carrying true reloads
    // the lists: work orders through refresh() and vehicles by invalidating their paging source. A
    // false result leaves both unchanged.
    LaunchedEffect(ulfStatus) {
        ulfStatus.onSuccess { success ->
            if (success) {
                workOrderViewModel.refresh()
                vehicleGroupListingViewModel.invalidatePagingSource()
            }
        }
    }

    // Both paging flows are collected at this level and passed down; groups start as an empty list
    // until their flow emits.
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val groupList by vehicleGroupListingViewModel.groups.collectAsState(initial = emptyList())
    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val workOrders = workOrderViewModel.workOrders.collectAsLazyPagingItems()

    // Selections are kept here rather than in WorkOrderListing so the group callback can clear the
    // vehicle; they are passed back down for display.
    var selectedVehicle by rememberSaveable {
        mutableStateOf<VehicleListItem?>(null)
    }
    var selectedGroup by rememberSaveable {
        mutableStateOf<GroupListItem?>(null)
    }

    // Runs again when user or fabAction changes, so a billingEnabled change pushes the rebuilt
    // action to the main view model. A null user or a workorderEnabled that is not true hides the
    // button and skips setFabState.
    LaunchedEffect(user, fabAction) {
        if (user?.workorderEnabled == true) {
            mainActivityViewModel.setFabVisible(VisibilityState.Visible)
            mainActivityViewModel.setFabState(fabAction)
        } else {
            mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
        }
    }

    // Choosing a group clears the local vehicle selection before storing the group and telling
    // both the vehicle list and the work order list. This callback does not reload the paging
    // lists itself; that reload happens in the ulf effect above when ulf reports success.
    WorkOrderListing(
        items = workOrders,
        userItem = user,
        vehicleBaseUrl = baseUrl,
        onItemClick = { onItemClick(it) },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        vehicleList = vehicleList,
        groupList = groupList,
        onVehicleSelect = { vehicle ->
            selectedVehicle = vehicle
            workOrderViewModel.selectVehicle(vehicle)
        },
        onVehicleSearch = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        selectedVehicle = selectedVehicle,
        onGroupSelect = { group ->
            selectedVehicle = null
            selectedGroup = group
            vehicleGroupListingViewModel.onGroupSelected(group)
            workOrderViewModel.selectGroup(group)
        },
        onGroupSearch = { vehicleGroupListingViewModel.updateGroupSearch(it) },
        selectedGroup = selectedGroup,
        onRefresh = { mainActivityViewModel.runTimeUlfWorker(true) },
        isRefreshing = isRefreshing,
        updateIssueSort = { workOrderStatus, showInactive, retainOldValues ->
            workOrderViewModel.updateIssueSort(workOrderStatus, showInactive, retainOldValues)
        },
        onSearchFilter = { workOrderViewModel.updateSearch(it) }
    )
}

/**
 * Draws one work order as a card. Clicks are dropped when vehActive is false, and every text
 * colour is dimmed for such items: labels to 0.5 alpha, values to 0.4 instead of 0.7, and issue
 * text to 0.4 instead of 0.8.
 */
@Composable
fun WorkOrderListItem(
    item: WorkOrderListItem,
    userItem: UserItem?,
    vehicleBaseUrl: String,
    onClick: (WorkOrderListItem) -> Unit = {},
    imageLoader: ImageLoader
) {
    val context = LocalContext.current
    val colors = SwitchableCardDefaults.defaultCardColors()
    SwitchableCard(
           onClick =  {
               if(item.vehActive) {
                   onClick(item)
               }
           },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            colors = colors
        ) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically) {

                // The URL is plain concatenation with no separator before vehId, so vehicleBaseUrl
                // must end with one. For example, base "B/", vehId 7 and vehImg "a.png" give
                // "B/7/a.png". A local path built from the same id and image name is passed
                // alongside it.
                VehicleImage(size = 45f,
                    imageKey = item.vehImg,
                    colorEnabled = item.vehActive,
                    outOfService = item.vehOOS,
                    url = "${vehicleBaseUrl}${item.vehId}/${item.vehImg}",
                    localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, item.vehId, item.vehImg),
                    imageLoader = imageLoader)

                Spacer(Modifier.width(12.dp))

                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight with fill = false lets a short name keep its natural width, while
                        // a long one is cut to one line with an ellipsis before the status row.
                        Text(
                            text = item.vehName,
                            modifier = Modifier.weight(1f, fill = false),
                            color = if (item.vehActive) {
                                MaterialTheme.colorScheme.onSurface
                            } else {
                                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                            },
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // For OdoValidatedNotSynced, this padding comes before the background
                            // or border in the modifier chain, so it acts as an outer margin
                            // around the coloured label, next to the sync tooltip.
                            val syncPadding = if (item.syncStatus == SyncStatus.OdoValidatedNotSynced) {
                                Modifier.padding(horizontal = 4.dp)
                            } else {
                                Modifier
                            }
                            // Dark theme outlines the status label, light theme fills it
                            val statusBackground = if (isSystemInDarkTheme()) {
                                Modifier.border(
                                    1.5.dp,
                                    Color(integerArrayResource(2130903075)[item.workOrderStatus]),
                                    MaterialTheme.shapes.small
                                )
                            } else {
                                Modifier.background(
                                    Color(integerArrayResource(2130903075)[item.workOrderStatus]),
                                    MaterialTheme.shapes.small
                                )
                            }
                            // Label text and colour are looked up with the same status index; a
                            // workOrderStatus outside either array throws
                            // ArrayIndexOutOfBoundsException. The trailing padding comes after the
                            // background, so it is inner padding inside the coloured area.
                            Text(
                                text = stringArrayResource(2130903074)[item.workOrderStatus],
                                modifier = Modifier.then(syncPadding).then(statusBackground)
                                    .padding(horizontal = 6.dp, vertical = 4.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.labelSmall
                            )
                            SyncTooltip(syncStatus = item.syncStatus)
                        }
                    }

                    Spacer(Modifier.height(8.dp))

                    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        // The second line depends first on status and then on role. Status 3 shows
                        // completedOn whatever the role; otherwise roleId 4 shows the priority;
                        // any other role, including a null userItem, shows assignedTechnician.
                        if (item.workOrderStatus == 3) {
                            Row {
                                Text(
                                    text = stringResource(2131756520),
                                    color = if (item.vehActive) {
                                        MaterialTheme.colorScheme.onSurface
                                    } else {
                                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                                    },
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.bodySmall
                                )
                                Text(
                                    text = ": ${item.completedOn}",
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (item.vehActive) 0.7f else 0.4f),
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        } else if (userItem?.roleId == 4) {
                            Row {
                                Text(
                                    text = stringResource(2131755753),
                                    color = if (item.vehActive) {
                                        MaterialTheme.colorScheme.onSurface
                                    } else {
                                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                                    },
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.bodySmall
                                )
                                // Priority 0 is shown as "-". Any other value indexes the priority
                                // array directly, so entry 0 of that array is never displayed and
                                // a value past its end throws.
                                val priority = if (item.workOrderPriority == 0) {
                                    "-"
                                } else {
                                    stringArrayResource(2130903073)[item.workOrderPriority]
                                }
                                Text(
                                    text = ": $priority",
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (item.vehActive) 0.7f else 0.4f),
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        } else {
                            // The technician name is passed as a format argument to the string
                            // resource rather than appended after a colon like the other rows.
                            Row {
                                Text(
                                    text = stringResource(2131756516, item.assignedTechnician),
                                    color = if (item.vehActive) {
                                        MaterialTheme.colorScheme.onSurface
                                    } else {
                                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                                    },
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }

                        Row {
                            // Status 0 pairs its own label with createDate. Every other status
                            // uses formatTime(), so status 3 differs from the rest only in its
                            // label.
                            val dateLabel = when (item.workOrderStatus) {
                                0 -> stringResource(2131756567)
                                3 -> stringResource(2131756555)
                                else -> stringResource(2131756554)
                            }
                            Text(
                                text = dateLabel,
                                color = if (item.vehActive) {
                                    MaterialTheme.colorScheme.onSurface
                                } else {
                                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                                },
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.bodySmall
                            )
                            val date = when (item.workOrderStatus) {
                                0 -> item.createDate
                                3 -> item.formatTime()
                                else -> item.formatTime()
                            }
                            Text(
                                text = ": $date",
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (item.vehActive) 0.7f else 0.4f),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }

                    // Falls back to the reminder name, then to a placeholder text
                    val issues = item.issues.ifEmpty {
                        item.reminderName.ifEmpty { stringResource(2131756529) }
                    }
                    // The divider and issue text appear only when the fallback chain still yields
                    // a non-empty string; the text is capped at two lines with an ellipsis.
                    if (issues.isNotEmpty()) {
                        Spacer(Modifier.height(8.dp))
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = issues,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (item.vehActive) 0.8f else 0.4f),
                            lineHeight = MaterialTheme.typography.bodySmall.lineHeight,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }

/**
 * Keeps only filter selections and scroll position as its own state. The header holds the
 * dropdowns, search bar, two checkboxes and four status chips; the body is a pull-to-refresh list
 * driven by paging load states. isRefreshing controls only the pull indicator, while the paging
 * refresh shows its own spinner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkOrderListing(
    items: LazyPagingItems<WorkOrderListItem>,
    userItem: UserItem?,
    vehicleBaseUrl: String = "",
    onItemClick: (WorkOrderListItem) -> Unit = {},
    imageLoader: ImageLoader,
    vehicleList: LazyPagingItems<VehicleListItem>,
    groupList: List<GroupListItem>,
    onVehicleSelect: (VehicleListItem?) -> Unit = {},
    onVehicleSearch: (String) -> Unit = {},
    selectedVehicle: VehicleListItem? = null,
    onGroupSelect: (GroupListItem?) -> Unit = {},
    onGroupSearch: (String) -> Unit = {},
    selectedGroup: GroupListItem? = null,
    onRefresh: () -> Unit,
    isRefreshing: Boolean = false,
    updateIssueSort: (List<Int>, Boolean, Boolean) -> Unit,
    onSearchFilter: (String) -> Unit = {}
) {
    val listState = rememberLazyListState()

    Column(modifier = Modifier.background(MaterialTheme.colorScheme.surfaceContainer)) {
        // All four statuses start selected and both checkboxes start true. These starting values
        // are not sent to updateIssueSort on first composition. The first call comes with the
        // first checkbox or chip change, and each call carries the full current set.
        val statusList = rememberMutableStateListOf(0, 1, 2, 3)
        var showInactive by rememberSaveable { mutableStateOf(true) }
        var retainOldValues by rememberSaveable { mutableStateOf(true) }

        HeaderWithContent(
            Modifier.background(MaterialTheme.colorScheme.primary),
            {
                VehicleListingDropdown(
                    Modifier.weight(1f),
                    vehicleList,
                    vehicleBaseUrl,
                    selectedVehicle,
                    onVehicleSelect,
                    onVehicleSearch,
                    imageLoader
                )
                // selectedGroup is passed as a lambda, so the dropdown reads the latest value
                // whenever it calls it instead of a value captured at this composition.
                ListingGroupDropdown(
                    Modifier.weight(0.7f),
                    groupList,
                    { selectedGroup },
                    onGroupSelect,
                    onGroupSearch
                )
            }
        ) {
            SearchBar(onSearch = onSearchFilter) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The state write happens before the call, and reading a MutableState right
                    // after writing it returns the new value. So updateIssueSort receives the
                    // toggled flag together with the unchanged other flag and status list.
                    Checkbox(
                        checked = showInactive,
                        onCheckedChange = {
                            showInactive = it
                            updateIssueSort(statusList, showInactive, retainOldValues)
                        }
                    )
                    Checkbox(
                        checked = retainOldValues,
                        onCheckedChange = {
                            retainOldValues = it
                            updateIssueSort(statusList, showInactive, retainOldValues)
                        }
                    )
                }
            }
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One chip for each status from 0 to 3, matching the initial list. Each chip gets
                // the same shared list and the current flags.
                item { StatusFilterChip(0, statusList, showInactive, retainOldValues, updateIssueSort) }
                item { StatusFilterChip(1, statusList, showInactive, retainOldValues, updateIssueSort) }
                item { StatusFilterChip(2, statusList, showInactive, retainOldValues, updateIssueSort) }
                item { StatusFilterChip(3, statusList, showInactive, retainOldValues, updateIssueSort) }
            }
        }

        // The pull gesture calls onRefresh; the indicator follows the isRefreshing parameter, not
        // the paging load state.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().simpleVerticalScrollbar(listState),
                state = listState
            ) {
                // While the first page loads, the items are replaced by one spinner that fills the
                // viewport via fillParentMaxSize. Items that were already loaded are hidden during
                // such a refresh.
                if (items.loadState.refresh == LoadState.Loading) {
                    item {
                        Box(
                            modifier = Modifier.fillParentMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    // Keys are workOrderId, so ids must be unique across all loaded pages or
                    // LazyColumn throws on the duplicate key. Reading items[index] signals Paging
                    // which position is shown, which drives further page loads; a null placeholder
                    // draws nothing.
                    items(
                        count = items.itemCount,
                        key = items.itemKey { it.workOrderId },
                        contentType = items.itemContentType { it }
                    ) { index ->
                        items[index]?.let { workOrder ->
                            WorkOrderListItem(
                                item = workOrder,
                                userItem = userItem,
                                vehicleBaseUrl = vehicleBaseUrl,
                                onClick = onItemClick,
                                imageLoader = imageLoader
                            )
                        }
                    }
                }
                // The footer shows a spinner while the next page is appended; otherwise an 80dp
                // spacer leaves empty space below the last card.
                if (items.loadState.append == LoadState.Loading) {
                    item {
                        Box(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    item {
                        Spacer(Modifier.height(80.dp))
                    }
                }
            }
        }
    }
}

/**
 * Toggles one status in the shared list and reports the new set. Removing deletes the value and
 * adding appends it, so order follows taps: from [0, 1, 2, 3], tapping 1 twice gives [0, 2, 3] and
 * then [0, 2, 3, 1]. Every chip may be deselected, which sends an empty list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StatusFilterChip(
    status: Int,
    statusList: SnapshotStateList<Int>,
    showInactive: Boolean,
    retainOldValues: Boolean,
    updateIssueSort: (List<Int>, Boolean, Boolean) -> Unit
) {
    // The live SnapshotStateList is passed to updateIssueSort, not a copy, so anything keeping
    // that reference sees later toggles. The chip label uses the same string array and status
    // index as the status label on each card.
    FilterChip(
        selected = status in statusList,
        onClick = {
            if (status in statusList) {
                statusList.remove(status)
            } else {
                statusList.add(status)
            }
            updateIssueSort(statusList, showInactive, retainOldValues)
        },
        label = { Text(stringArrayResource(2130903074)[status]) }
    )
}
