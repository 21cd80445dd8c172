/*
 * Shows a paged, filterable list of inventory parts and connects it to three view models.
 * RootInventoryListing collects state from the inventory, dashboard and vehicle view models and
 * checks payment status and user role before letting actions through. It then passes plain values
 * and callbacks to InventoryListing, which lays out the vehicle and category filters, a search bar
 * and a pull-to-refresh list of InventoryListItem cards. Card actions travel back up as callbacks.
 * At the root, delete becomes a confirmation dialog and a tap on the vehicle count opens a bottom
 * sheet.
 */
package app.inventory

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.appbar.AppBarState
import app.appbar.AppBarConfiguration
import coil.ImageLoader
import components.LabelValueText
import components.ListingCategoryDropdown
import components.DeleteRecordDialog
import components.GenericDialog
import components.HeaderWithContent
import components.SearchBar
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.SyncTooltip
import components.VehicleListingDropdown
import components.asyncImage
import components.equalSpaceModifier
import components.searchBarModifier
import app.inventory.batch.InventoryListingViewModel
import kotlinx.coroutines.flow.collectLatest
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartListItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import app.ui.assignvehicle.AssignVehicleBottomSheet
import app.vehicle.ui.VehicleListViewModel
import androidx.compose.material.icons.automirrored.outlined.Sort
import androidx.compose.material.icons.outlined.DragIndicator
import androidx.compose.material.icons.outlined.List

/**
 * Draws one part as a card: an optional category strip, the image with name and number, an
 * overflow menu, a sync indicator, quantity and cost, and an assigned-vehicle summary. Every
 * action passes the whole item to a callback. The only state kept here is whether the menu is
 * expanded, and imageSize affects only the thumbnail.
 */
@Composable
fun InventoryListItem(
    item: PartListItem,
    baseUrl: String,
    imageLoader: ImageLoader,
    onItemClick: (PartListItem) -> Unit,
    onAddBatch: (PartListItem) -> Unit,
    onEditPart: (PartListItem) -> Unit,
    onDeletePart: (PartListItem) -> Unit,
    showVehicleDetails: (PartListItem) -> Unit,
    imageSize: Dp = 60.dp
) {
    SwitchableCard(
        onClick = {
            onItemClick(item)

        },
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 8.dp),
        colors = SwitchableCardDefaults.defaultCardColors(),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    ) {
        // The context is read only to find the local inventory image directory for asyncImage
        // below.
        val context: Context = LocalContext.current
        // The category strip and its divider appear only for a non-empty categoryName, so parts
        // without a category start directly with the image row.
        if (item.categoryName.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Outlined.List,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 8.dp)
                )
                Text(
                    text = item.categoryName,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            HorizontalDivider()
        }

        Row {
            // weight(1f) gives this row all the width left over after the menu button and the sync
            // indicator, which keep their own sizes.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 3.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The URL is baseUrl, then partId, then a slash: a baseUrl of "base/" and a partId
                // of "42" give "base/42/". A null partImage is passed on as an empty imageId.
                asyncImage(
                    modifier = Modifier
                        .padding(8.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .size(imageSize),
                    imageLoader = imageLoader,
                    fallbackRes = R.drawable.new_inventory_icon,
                    url = baseUrl + item.partId + "/",
                    localPath = LocalPathHelper.getInventoryLocalPath(context),
                    imageId = item.partImage ?: ""
                )

                Column(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Text(
                        text = item.partName,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The part number line is left out entirely when it is empty, so no blank text
                    // takes up space under the name.
                    if (item.partNumber.isNotEmpty()) {
                        Text(
                            text = item.partNumber,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            Box {
                // The flag is saveable and lives inside one card, so each card keeps its own menu
                // state. A list key on partId ties that state to the part rather than to a row
                // position.
                var isExpanded by rememberSaveable { mutableStateOf(false) }
                IconButton(
                    onClick = { isExpanded = true }
                ) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
                DropdownMenu(
                    expanded = isExpanded,
                    onDismissRequest = { isExpanded = false }
                ) {
                    // Each menu action closes the menu before calling its callback, so the menu
                    // does not stay open behind a dialog or screen that the callback opens.
                    DropdownMenuItem(
                        text = { Text(text = stringResource(id = R.string.ADD_BATCH)) },
                        onClick = {
                            isExpanded = false
                            onAddBatch(item)
                        }
                    )
                    DropdownMenuItem(
                        text = { Text(text = stringResource(id = R.string.EDIT)) },
                        onClick = {
                            isExpanded = false
                            onEditPart(item)
                        }
                    )
                    DropdownMenuItem(
                        text = { Text(text = stringResource(id = R.string.DELETE)) },
                        onClick = {
                            isExpanded = false
                            onDeletePart(item)
                        }
                    )
                }
            }
            // A fixed 48dp row, centred vertically, holds the sync indicator beside the menu
            // button.
            Row(
                modifier = Modifier
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Passes the item's syncStatus and a string resource id to SyncTooltip.
                SyncTooltip(
                    Modifier.padding(horizontal = 4.dp),
                    item.syncStatus,
                    2131756252
                )
            }
        }
        HorizontalDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both label and value pairs use the same modifier, so quantity and average cost are
            // laid out alike at the two ends of the row.
            LabelValueText(
                modifier = equalSpaceModifier(),
                stringRes = R.string.AVAILABLE_QTY,
                value = item.availableQty
            )

            LabelValueText(
                modifier = equalSpaceModifier(),
                stringRes = R.string.AVG_COST,
                value = item.avgCostUnit
            )
        }
        HorizontalDivider()
        Row(
            modifier = Modifier
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Outlined.DragIndicator,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 8.dp)
            )
            // With no assigned vehicles the label is plain text that cannot be tapped. Otherwise
            // the count text is the tap target that calls showVehicleDetails.
            if (item.assignedVehicles.isEmpty())
                Text(
                    text = stringResource(id = R.string.NO_VEHICLE_ASSIGNED),
                    style = MaterialTheme.typography.labelSmall
                )
            else {
                // The size is passed twice: first as the quantity that picks the plural form, then
                // as the format argument. Three vehicles therefore produce the plural form for 3,
                // filled with 3.
                Text(
                    text = pluralStringResource(
                        id = R.plurals.VEHICLE_ASSIGNED,
                        item.assignedVehicles.size,
                        item.assignedVehicles.size
                    ),
                    modifier = Modifier.composed {
                        clickable { showVehicleDetails(item) }
                    },
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.labelSmall
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.Sort,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(start = 6.dp)
                )
            }
        }
    }
}


/**
 * A stateless layout of the listing: the filter header, the search bar and a pull-to-refresh list.
 * Every value and action comes in as a parameter, so RootInventoryListing owns all selection,
 * search and refresh state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InventoryListing(
    items: LazyPagingItems<PartListItem>,
    partBaseUrl: String,
    onItemClick: (PartListItem) -> Unit,
    onAddBatch: (PartListItem) -> Unit,
    onEditPart: (PartListItem) -> Unit,
    onDeletePart: (PartListItem) -> Unit,
    imageLoader: ImageLoader,
    onRefresh: () -> Unit,
    isRefreshing: Boolean,
    onSearch: (String) -> Unit,
    vehicleBaseUrl: String,
    vehicleList: LazyPagingItems<VehicleListItem>,
    categoryList: List<PartsCategoryItem>,
    onVehicleSelect: (VehicleListItem?) -> Unit,
    searchVehicle: (String) -> Unit,
    selectedVehicle: VehicleListItem?,
    onCategorySelect: (PartsCategoryItem?) -> Unit,
    searchCategory: (String) -> Unit,
    selectedCategory: PartsCategoryItem?,
    showVehicleDetails: (PartListItem) -> Unit,
) {
    // The list state is remembered outside the refresh box, so the scroll position outlives
    // recompositions of the list content.
    val listState = rememberLazyListState()
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant)) {
        // The vehicle and category dropdowns split the header in a 1 : 0.7 weight ratio, giving
        // about 59% and 41% of the space.
        HeaderWithContent(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            header = {
                VehicleListingDropdown(
                    Modifier.weight(1f),
                    vehicleList,
                    vehicleBaseUrl,
                    selectedVehicle,
                    onVehicleSelect,
                    searchVehicle,
                    imageLoader
                )
                ListingCategoryDropdown(
                    Modifier.weight(0.7f),
                    categoryList,
                    { selectedCategory },
                    onCategorySelect,
                    searchCategory
                )
            },
            content = {
                SearchBar(
                    modifier = searchBarModifier().padding(bottom = 8.dp),
                    placeholderId = R.string.SEARCH_INVENTORY_PART,
                    onSearch = onSearch
                )
            }
        )
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // While the refresh load is running, one spinner replaces every row, so old rows
                // stay hidden until the first page of the new load arrives.
                if (items.loadState.refresh == LoadState.Loading) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    // Keys come from partId, so row identity and its saved state follow the part
                    // across page loads. LazyColumn needs these keys to be unique, so duplicate
                    // partIds in one snapshot would break the list.
                    items(
                        count = items.itemCount,
                        key = items.itemKey { it.partId },
                        contentType = items.itemContentType { it }
                    ) { index ->
                        items[index]?.let {
                            InventoryListItem(
                                item = it,
                                baseUrl = partBaseUrl,
                                imageLoader = imageLoader,
                                onItemClick = onItemClick,
                                onAddBatch = onAddBatch,
                                onEditPart = onEditPart,
                                onDeletePart = onDeletePart,
                                showVehicleDetails = showVehicleDetails
                            )
                        }
                    }
                }
                // While the next page loads, a bottom spinner is shown; otherwise an 80dp spacer
                // leaves empty room after the last card.
                if (items.loadState.append == LoadState.Loading) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    item {
                        Spacer(modifier = Modifier.height(80.dp))
                    }
                }
            }
        }
    }
}

/**
 * Screen entry point. It gathers state from the inventory, dashboard and vehicle view models and
 * sets the app bar and floating action button. It applies payment and role rules to scanning,
 * adding and opening parts, then shows the listing, the dialogs and the assigned-vehicle sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RootInventoryListing(
    inventoryViewModel: InventoryListingViewModel,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    onItemClick: (PartListItem) -> Unit,
    onAddBatch: (PartListItem) -> Unit,
    onEditPart: (PartListItem) -> Unit,
    onFabClick: () -> Unit,
    onScanClick: () -> Unit,
    goToBilling: () -> Unit,
) {
    // paymentItem can be null. Every check below compares with == true or == false, so a null
    // payment item counts as neither advanced nor unpaid.
    val paymentItem by mainActivityViewModel.paymentItem.collectAsState()
    val user by mainActivityViewModel.currentUser.collectAsState()
    // True only when the user's roleId is 1 or 2. It is recomputed when user changes, and a null
    // user gives false.
    val hasElevatedRole by remember(user) {
        derivedStateOf { user?.roleId == 1 || user?.roleId == 2 }
    }
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val lazyItems = (inventoryViewModel.itemList as Flow<PagingData<PartListItem>>).collectAsLazyPagingItems()
    val partCount by inventoryViewModel.itemCount.collectAsState()
    var showLimitDialog by remember { mutableStateOf(false) }
    var showPaymentDialog by remember { mutableStateOf(false) }
    val vehicleLazyItems = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val categories by vehicleGroupListingViewModel.categories.collectAsState()
    val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    // The Saver objects let the chosen vehicle and category survive configuration changes and
    // restored state.
    var selectedVehicle by rememberSaveable(saver = VehicleListItem.Saver) {
        mutableStateOf<VehicleListItem?>(null)
    }
    var selectedCategory by rememberSaveable(saver = PartsCategoryItem.saver) {
        mutableStateOf<PartsCategoryItem?>(null)
    }

    val title = context.getString(2131756289)
    // The search action opens the scanner only on an advanced plan; in every other case, including
    // a null payment item, it opens the payment dialog.
    AppBarConfiguration(
        AppBarState(
            title = title,
            actions = {
                IconButton(
                    onClick = {
                        if (paymentItem?.isAdvanced() == true)
                            onScanClick()
                        else
                            showPaymentDialog = true
                    }
                ) {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                }
            }
        )
    )

    // The FabItem is created once. Its listener reads paymentItem and partCount through their
    // delegates, so it uses their values at the moment of the click. On an advanced plan it adds a
    // part. With isPaid false, adding is allowed while partCount is under 3: 2 parts opens the add
    // flow, 3 shows the limit dialog. A paid plan that is not advanced, or a null payment item,
    // also shows the limit dialog.
    val fab = remember {
        FabItem.IconItem(2131755462).apply {
            setClickListener {
                if (paymentItem?.isAdvanced() == true)
                    onFabClick()
                else if (paymentItem?.isPaid() == false) {
                    if (partCount < 3)
                        onFabClick()
                    else
                        showLimitDialog = true
                } else
                    showLimitDialog = true
            }
        }
    }

    // Keyed on Unit, this runs once each time the screen enters composition. It makes the FAB
    // visible and gives the dashboard this screen's item.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        mainActivityViewModel.setFabState(fab)
    }

    // Reloads the vehicle paging source once on entry, so the vehicle dropdown starts from fresh
    // data.
    LaunchedEffect(Unit) {
        vehicleGroupListingViewModel.invalidatePagingSource()
    }

    // The limit dialog follows showLimitDialog. Its message depends on whether isPaid is false.
    // Only users with an elevated role get a confirm action, which goes to billing; for other
    // users confirm does nothing.
    GenericDialog(
        dismissOnBackPress = showLimitDialog,
        titleRes = R.string.INFO,
        message = stringResource(if (paymentItem?.isPaid() == false) 2131755571 else 2131756032),
        buttonRes = if (hasElevatedRole) 2131755581 else 2131755292,
        dismissRes = R.string.BACK,
        onConfirm = {
            if (hasElevatedRole)
                goToBilling()
        },
        onDismiss = { showLimitDialog = false },
    )

    // The payment dialog follows showPaymentDialog, and its message depends on the role. The
    // confirm rule is the same as the limit dialog's: only an elevated role is sent to billing.
    GenericDialog(
        dismissOnBackPress = showPaymentDialog,
        titleRes = R.string.INFO,
        message = stringResource(if (hasElevatedRole) 2131756032 else 2131756037),
        buttonRes = if (hasElevatedRole) 2131755581 else 2131755292,
        dismissRes = R.string.BACK,
        onConfirm = {
            if (hasElevatedRole)
                goToBilling()
        },
        onDismiss = { showPaymentDialog = false },
    )

    val ulfStatus by mainActivityViewModel.ulf.collectAsState()
    val isRefreshing by mainActivityViewModel.isRefreshing.collectAsState()

    // This runs again on every change to ulfStatus. A successful true result reloads both paging
    // sources, so the parts list and the vehicle dropdown reflect the new data. A false value or a
    // non-success result does nothing.
    LaunchedEffect(key1 = ulfStatus) {
        ulfStatus.onSuccess { success ->
            if (success) {
                inventoryViewModel.invalidatePagingSource()
                vehicleGroupListingViewModel.invalidatePagingSource()
            }
        }
    }
    // Both success and error events from the repository appear as a snackbar with their payload.
    // collectLatest cancels the handling of an earlier event once a newer one arrives.
    LaunchedEffect(key1 = Unit) {
        inventoryViewModel.repoEvent.collectLatest { event ->
            event.onSuccess { mainActivityViewModel.showSnackBarDefault(it) }.onError { mainActivityViewModel.showSnackBarDefault(it) }
        }
    }

    val partBaseUrl by inventoryViewModel.baseUrl.collectAsState()
    // The pending delete id and the dialog flag are saveable, so an open confirmation survives a
    // configuration change.
    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }
    var deletePartId by rememberSaveable { mutableStateOf<String?>(null) }
    // A non-null value means the vehicle sheet is open. Plain remember means the sheet does not
    // reopen after a configuration change.
    var assignedVehicles by remember { mutableStateOf<ListWrapper<VehicleListItem>?>(null) }

    InventoryListing(
        items = lazyItems,
        partBaseUrl = partBaseUrl,
        onItemClick = { item ->
            if (paymentItem?.isPaid() == false || paymentItem?.isAdvanced() == true)
                onItemClick(item)
            else
                showPaymentDialog = true
        },
        onAddBatch = {
            if (paymentItem?.isPaid() == false || paymentItem?.isAdvanced() == true)
                onAddBatch(it)
            else
                showPaymentDialog = true
        },
        onEditPart = onEditPart,
        onDeletePart = {
            deletePartId = it.partId
            showDeleteDialog = true
        },
        imageLoader = inventoryViewModel.coilImageLoader,
        onRefresh = { mainActivityViewModel.setRefreshing(true) },
        isRefreshing = isRefreshing,
        onSearch = { inventoryViewModel.setSearchQuery(it) },
        vehicleBaseUrl = vehicleBaseUrl,
        vehicleList = vehicleLazyItems,
        categoryList = categories,
        onVehicleSelect = {
            selectedVehicle = it
            inventoryViewModel.selectVehicle(it)
        },
        searchVehicle = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        selectedVehicle = selectedVehicle,
        onCategorySelect = {
            selectedCategory = it
            vehicleGroupListingViewModel.onCategorySelected(it)
            inventoryViewModel.selectCategory(it)
        },
        searchCategory = { vehicleGroupListingViewModel.updatePartsSearch(it) },
        selectedCategory = selectedCategory,
        showVehicleDetails = {
            assignedVehicles = ListWrapper(it.assignedVehicles)
        }
    )

    // onDelete does nothing while no id is pending. Dismissing clears the id and hides the dialog.
    DeleteRecordDialog(
        showDialog = showDeleteDialog,
        onDelete = {
            deletePartId?.let { inventoryViewModel.deletePart2(it) }
        },
        onDismiss = {
            deletePartId = null
            showDeleteDialog = false
        },
    )

    // The sheet is shown while assignedVehicles is non-null, with an empty ListWrapper standing in
    // when it is null. Picking a vehicle is ignored here, and dismissing clears assignedVehicles,
    // which closes the sheet.
    AssignVehicleBottomSheet(
        vehicleGroupListingViewModel,
        assignedVehicles ?: ListWrapper(),
        { vehicle, _ -> },
        assignedVehicles != null,
        rememberModalBottomSheetState(),
        true,
        { assignedVehicles = null }
    )

}
