/*
 * Shows a paged, filterable list of expenses. RootExpenseListing collects state from three view
 * models, keeps the chosen vehicle and group in saveable state, and passes data and callbacks down
 * to ExpenseListContent. ExpenseListContent puts vehicle and group dropdowns and a search bar
 * above a pull-to-refresh LazyColumn. Each loaded expense is drawn by ExpenseListItemCard. Every
 * filter change goes back to the view models, which supply new paging data that recomposes the
 * list.
 */
package screens.expense

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil.ImageLoader
import components.ListingGroupDropdown
import components.HeaderWithContent
import components.SearchBar
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.SyncTooltip
import components.VehicleListingDropdown
import components.VehicleImage
import components.searchBarModifier
import expense.viewmodel.ExpenseListViewModel
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseListItem
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.vehicle.ui.VehicleListViewModel

// region Root Composable (ViewModel wrapper)

/**
 * RootExpenseListing - Top-level composable for the Expense Listing screen.
 * Handles ViewModel integration and state collection.
 */
@Composable
fun RootExpenseListing(
    expenseViewModel: ExpenseListViewModel,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    onItemClick: (ExpenseListItem) -> Unit,
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current

    // Built once and kept across recompositions, so the effect below installs the same instance
    // each time. Its listener holds the onBack passed on the first composition.
    val basicFab = remember {
        FabItem.IconItem().apply { setClickListener { onBack() } }
    }

    // The title is read from resources on every composition, so it follows locale changes on
    // recreation.
    val title = context.getString(R.string.title_expenses_listing)
    AppBarConfiguration(AppBarState(title = title))

    // The Unit key runs this once when the screen enters composition. It shows the FAB and then
    // sets its content.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        mainActivityViewModel.setFabState(basicFab)
    }
    val isLoggedIn = mainActivityViewModel.ulf.collectAsState()

    // Keyed on the collected value, so this re-runs on each change. Only a success whose value is
    // true clears the group filter in both the expense and vehicle view models, which leaves both
    // lists unfiltered by group.
    LaunchedEffect(isLoggedIn.value) {
        isLoggedIn.value.onSuccess { success ->
            if (success) {
                expenseViewModel.filterByGroup(null)
                vehicleGroupListingViewModel.onGroupSelected(null)
            }
        }
    }

    // The shared loading flag drives the pull-to-refresh indicator, so the indicator only stops
    // when this view model clears it.
    val loading = mainActivityViewModel.loading.collectAsState()
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val groups = vehicleGroupListingViewModel.groups.collectAsState()
    val partsUrl = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val expenses = (expenseViewModel.expenseList as Flow<PagingData<ExpenseListItem>>).collectAsLazyPagingItems()

    // rememberSaveable with the model's Saver keeps the chosen vehicle across configuration
    // changes. It starts as null, meaning no vehicle filter.
    val selectedVehicle = rememberSaveable(saver = VehicleListItem.Saver) {
        mutableStateOf<VehicleListItem?>(null)
    }
    val selectedGroup = rememberSaveable(saver = GroupListItem.Saver) {
        mutableStateOf<GroupListItem?>(null)
    }
    // Despite its name, this is the base URL that the list cards use to build vehicle image
    // addresses.
    val query = partsUrl.value

    // Selecting a vehicle updates local state and the expense filter. Selecting a group first
    // clears the vehicle selection, then stores the group, then updates the vehicle listing and
    // the expense filter. After a group change the vehicle dropdown shows nothing selected.
    ExpenseListContent(
        items = expenses,
        vehicleBaseUrl = query,
        onExpenseClick = { onItemClick(it) },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        vehicleList = vehicleList,
        groupList = groups.value,
        onVehicleSelected = { vehicle ->
            selectedVehicle.value = vehicle
            expenseViewModel.filterByVehicle(vehicle)
        },
        onVehicleSearch = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        selectedVehicle = selectedVehicle.value,
        onGroupSelectedAction = { group ->
            selectedVehicle.value = null
            selectedGroup.value = group
            vehicleGroupListingViewModel.onGroupSelected(group)
            expenseViewModel.filterByGroup(group)
        },
        onGroupSearch = { vehicleGroupListingViewModel.updateGroupSearch(it) },
        selectedGroup = selectedGroup.value,
        isRefreshing = loading.value,
        onRefresh = {
            mainActivityViewModel.setRefreshing(true)
        },
        onQueryChange = { expenseViewModel.filterBySearchQuery(it) }
    )
}

// endregion
// region Stateless Content Composable

/**
 * ExpenseListContent - Stateless UI component for displaying expense list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpenseListContent(
    items: LazyPagingItems<ExpenseListItem>,
    vehicleBaseUrl: String = "",
    onExpenseClick: (ExpenseListItem) -> Unit = {},
    imageLoader: ImageLoader,
    vehicleList: LazyPagingItems<VehicleListItem>,
    groupList: List<GroupListItem>,
    onVehicleSelected: (VehicleListItem?) -> Unit = {},
    onVehicleSearch: (String) -> Unit = {},
    selectedVehicle: VehicleListItem? = null,
    onGroupSelectedAction: (GroupListItem?) -> Unit = {},
    onGroupSearch: (String) -> Unit = {},
    selectedGroup: GroupListItem? = null,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit,
    onQueryChange: (String) -> Unit = {}
) {
    // rememberLazyListState is saveable, so the scroll position survives recomposition and
    // recreation.
    val listState = rememberLazyListState()

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
    ) {
        HeaderWithContent(
            Modifier.background(MaterialTheme.colorScheme.surface),
            {
                // The weights 1f and 0.7f split the shared space about 59% to 41% (1/1.7 and
                // 0.7/1.7) between the vehicle and group dropdowns.
                VehicleListingDropdown(
                    modifier = Modifier.weight(1f),
                    list = vehicleList,
                    selected = selectedVehicle,
                    baseUrl = vehicleBaseUrl,
                    onSearch = onVehicleSearch,
                    imageLoader = imageLoader,
                    onSelect = onVehicleSelected,
                )
                // Wraps the group in a lambda that is rebuilt only when selectedGroup changes. The
                // dropdown then gets the same provider instance while the selection stays the
                // same.
                val selectedGroupProvider = remember(selectedGroup) { { selectedGroup } }
                ListingGroupDropdown(
                    modifier = Modifier.weight(0.7f),
                    list = groupList,
                    onSearch = onGroupSearch,
                    onSelect = onGroupSelectedAction,
                    selected = selectedGroupProvider
                )
            },
            {
                // Each search callback goes straight to the expense view model. No debounce is
                // applied here.
                SearchBar(
                    modifier = searchBarModifier().padding(bottom = 8.dp),
                    placeholderId = R.string.expense_list_search_hint,
                    onSearch = onQueryChange
                )
            }
        )

        // A pull gesture only calls onRefresh. The spinner follows isRefreshing, so it stays
        // visible until the caller sets that flag back to false.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // While the refresh load is Loading, the list shows one full-size spinner in place
                // of all items. Rows from before the refresh are hidden until it ends.
                if (items.loadState.refresh == LoadState.Loading) {
                    // Full-list loader while the first page loads
                    item {
                        Box(
                            modifier = Modifier.fillParentMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    // itemKey uses expenseId, and LazyColumn needs keys to be unique. Two loaded
                    // expenses with the same id would make the list throw.
                    this.items(
                        count = items.itemCount,
                        key = items.itemKey { it.expenseId },
                        contentType = items.itemContentType { it }
                    ) { index ->
                        val item = items[index]
                        // Reading items[index] also tells Paging which index is in view, which
                        // triggers loading of nearby pages. A null means a placeholder whose data
                        // is not loaded yet, so that slot draws nothing.
                        if (item != null) {
                            ExpenseListItemCard(
                                item = item,
                                vehicleBaseUrl = vehicleBaseUrl,
                                onClick = onExpenseClick,
                                imageLoader = imageLoader
                            )
                        }
                    }
                }
                // This check runs whether or not a refresh is in progress. A spinner footer
                // appears while the next page loads, and otherwise a 16dp spacer gives bottom
                // padding.
                if (items.loadState.append == LoadState.Loading) {
                    // Footer loader while the next page loads
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

// endregion

// region List Item Composable


/**
 * ExpenseListItemCard - Composable for rendering individual expense list items.
 * Includes image loading and click handling.
 */
@Composable
fun ExpenseListItemCard(
    item: ExpenseListItem,
    vehicleBaseUrl: String,
    onClick: (ExpenseListItem) -> Unit = {},
    imageLoader: ImageLoader
) {
    val context = LocalContext.current
    val colors = SwitchableCardDefaults.whiteCardColors()
    SwitchableCard(
        onClick = { if (item.vehActive) { onClick(item) } },
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        colors = colors
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The remote image address is plain concatenation with no separator before vehId. For
            // example, base "img/", vehId 7 and vehImg "a.jpg" give "img/7/a.jpg", so the base URL
            // must end with its own separator. The next argument is the path from LocalPathHelper
            // for the same vehicle and image.
            VehicleImage(
                45f,
                item.vehImg,
                item.vehActive,
                item.vehOOS,
                vehicleBaseUrl + item.vehId + "/" + item.vehImg,
                LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, item.vehId, item.vehImg),
                imageLoader
            )
            Spacer(modifier = Modifier.padding(start = 12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The name is dimmed to half alpha for inactive vehicles, matching the total
                    // cost text below.
                    Text(
                        text = item.vehName,
                        modifier = Modifier.weight(1f),
                        color = if (item.vehActive) {
                            MaterialTheme.colorScheme.onSurface
                        } else {
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                        },
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // SyncTooltip receives the item's sync status next to the name.
                    SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The date and odometer text use alpha 0.7 for active vehicles and 0.4 for
                    // inactive ones.
                    Text(
                        text = item.expenseDate,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (item.vehActive) 0.7f else 0.4f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The odometer text is shown only when odoRequired is true. It then takes only
                    // the width the date text leaves over.
                    if (item.odoRequired) {
                        Text(
                            text = item.odo,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (item.vehActive) 0.7f else 0.4f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    // With weight 1f the total cost takes the free width, and the vendor text is
                    // pushed to the row's end.
                    Text(
                        text = item.totalCost,
                        modifier = Modifier.weight(1f),
                        color = if (item.vehActive) {
                            MaterialTheme.colorScheme.onSurface
                        } else {
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                        },
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The vendor and task text use alpha 0.8 for active vehicles and 0.4 for
                    // inactive ones, a slightly stronger contrast than the date row.
                    Text(
                        text = item.vendor,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (item.vehActive) 0.8f else 0.4f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The divider and task section appear only when at least one task name exists.
                // Names are joined with ", ", so ["Oil", "Filter"] shows "Oil, Filter", and the
                // text is cut to two lines with an ellipsis.
                if (item.expenseTaskName.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Divider(
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = item.expenseTaskName.joinToString(", "),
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

// endregion
