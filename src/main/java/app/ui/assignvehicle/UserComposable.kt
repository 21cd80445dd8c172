/*
 * Provides Compose building blocks for assigning vehicles to a user and for showing user details:
 * vehicle pickers, a role dropdown, a success dialog, a profile image and document and license
 * rows. Vehicle selection is always matched by vehId rather than by object equality. In the simple
 * picker, the caller's ListWrapper decides each checkbox. In the bottom sheet, a local snapshot
 * list is seeded from the assigned vehicles and edited directly on each tap. Either way, every
 * toggle is also reported through a callback, so the caller keeps the authoritative selection. The
 * remaining composables are stateless rows, apart from the dialog's message and the image's
 * preview flags.
 */
package app.ui.assignvehicle

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import java.util.Locale
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import components.VehicleImage
import coil.ImageLoader
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import components.BaseExposedDropdown
import components.GenericModalBottomSheet
import components.ReceiptDialogImage
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo
import app.vehicle.ui.VehicleListViewModel
import java.io.File

    /**
     * Draws a label button above one scrolling list. The list holds the plain vehicle list sorted
     * by name, followed by the paged vehicles in paging order. Both groups render through
     * VehicleListItem. Nothing removes a vehicle that appears in both sources, so it shows twice.
     */
    @Composable
    fun AssignVehicleSheetContent(
        pagedVehicles: LazyPagingItems<VehicleListItem>,
        vehicleList: List<VehicleListItem>,
        wrapper: ListWrapper<VehicleListItem>,
        context: Context,
        imageLoader: ImageLoader,
        imageBasePath: State<String>,
        buttonLabel: State<String>,
        onButtonClick: () -> Unit,
        onItemSelect: (VehicleListItem, Boolean) -> Unit
    ) {
        // Vehicles ordered by name, ignoring case
        val sortedVehicles = remember(vehicleList) {
            // Locale.ROOT makes the lowercase step independent of the device language. For
            // example, names "bus", "Alpha", "car" come out as "Alpha", "bus", "car". The sort
            // reruns only when vehicleList changes by equality.
            vehicleList.sortedBy { it.vehName.lowercase(Locale.ROOT) }
        }

        Column {
            TextButton(onClick = onButtonClick) {
                // Reading buttonLabel.value here subscribes this button to the State, and
                // AnimatedContent animates from the old text to the new one.
                AnimatedContent(targetState = buttonLabel.value, label = "") { label ->
                    Text(label)
                }
            }
            LazyColumn {
                // These rows carry no keys, so they are identified by position within the list.
                items(sortedVehicles) { item ->
                    VehicleListItem(
                        item = item,
                        wrapper = wrapper,
                        context = context,
                        imageLoader = imageLoader,
                        imageBasePath = imageBasePath,
                        onToggleSelect = onItemSelect
                    )
                }
                // Indexing into LazyPagingItems also tells Paging which position was accessed,
                // which is how further pages get requested as the user scrolls.
                items(pagedVehicles.itemCount) { index ->
                    val item = pagedVehicles[index]
                    // Slots whose page has not arrived yet are null and render nothing until the
                    // data loads.
                    if (item != null) {
                        VehicleListItem(
                            item = item,
                            wrapper = wrapper,
                            context = context,
                            imageLoader = imageLoader,
                            imageBasePath = imageBasePath,
                            onToggleSelect = onItemSelect
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws one vehicle row with image, name and checkbox. The checked state is read from the
     * wrapper and never stored locally. Tapping only calls onToggleSelect, so the box changes only
     * after the caller updates wrapper.data.
     */
    @Composable
    fun VehicleListItem(
        item: VehicleListItem,
        wrapper: ListWrapper<VehicleListItem>,
        context: Context,
        imageLoader: ImageLoader,
        imageBasePath: State<String>,
        onToggleSelect: (VehicleListItem, Boolean) -> Unit
    ) {
        // Re-evaluated whenever the selected list changes
        val checked by remember(wrapper.data) { derivedStateOf { isVehicleSelected(wrapper, item) } }

        // A tap anywhere on the row requests the opposite of the current state; an unchecked row
        // calls onToggleSelect(item, true).
        Row(
            modifier = androidx.compose.ui.Modifier
                .clickable { onToggleSelect(item, !checked) }
                .padding(horizontal = 2.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The URL is plain concatenation with no separator added after the base path. A base
            // of "v/", id 7 and image "a.png" gives "v/7/a.png", so the base must already end with
            // its separator.
            VehicleImage(
                size = 40f,
                imageKey = item.vehImg,
                colorEnabled = item.vehActive,
                outOfService = item.vehOOS,
                url = (imageBasePath.value + item.vehId + "/" + item.vehImg),
                localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, item.vehId, item.vehImg),
                imageLoader = imageLoader
            )
            // weight(1f) gives the name all leftover width, which pins the checkbox to the row's
            // end.
            Text(text = item.vehName, modifier = Modifier.weight(1f).padding(horizontal = 4.dp))
            // The checkbox passes its own new value, which matches what the row click sends.
            Checkbox(
                checked = checked,
                onCheckedChange = { isCheck -> onToggleSelect(item, isCheck) }
            )
        }
    }

    /**
     * Linear scan by vehId, run once per row; an empty selection always yields false.
     */
    private fun isVehicleSelected(wrapper: ListWrapper<VehicleListItem>, item: VehicleListItem): Boolean =
        wrapper.data.any { it.vehId == item.vehId }

/**
 * Shows a modal sheet with two views of the vehicles. The collapsed view lists the local
 * selection, and the expanded view lists the paged vehicles with checkboxes. Each tap edits
 * selectedVehicles and then reports the change through onVehicleSelect. While isLoading, only the
 * selection is shown and the view toggle is hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssignVehicleBottomSheet(
    vehicleGroupListingViewModel: VehicleListViewModel,
    assignedVehicles: ListWrapper<VehicleListItem>,
    onVehicleSelect: (VehicleListItem, Boolean) -> Unit = { _, _ -> },
    showSheet: Boolean = false,
    sheetState: SheetState,
    isLoading: Boolean = false,
    onDismiss: () -> Unit = {},
) {
    // Plain remember, so after a configuration change the sheet returns to the collapsed view.
    var isExpanded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // A snapshot list, so adding or removing entries recomposes every row that reads it.
    val selectedVehicles = remember { mutableStateListOf<VehicleListItem>() }

    // Reload the selection from the assigned vehicles whenever the sheet opens or the view switches
    LaunchedEffect(showSheet, isExpanded) {
        // Local edits are discarded each time the view switches. Suppose the assigned vehicles are
        // {1, 2} and the user taps 3 while expanded. After collapsing, the list is rebuilt from
        // assignedVehicles.data, so 3 stays only if the caller added it in response to
        // onVehicleSelect.
        selectedVehicles.clear()
        selectedVehicles.addAll(assignedVehicles.data.sortedBy { it.vehId })
    }
    // The paging flow is collected on every composition of this function, whether or not the sheet
    // is showing.
    val groups = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    // The loader read on first composition is kept for the life of this composable.
    val imageLoader = remember { vehicleGroupListingViewModel.coilImageLoader }
    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    // Created outside Crossfade, so both views share one scroll position.
    val listState = rememberLazyListState()

    if (showSheet) {
        GenericModalBottomSheet(
            onDismissRequest = {
                onDismiss()
                vehicleGroupListingViewModel.onVehicleNameSearch("")
            },
            sheetState = sheetState,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.assign_vehicles),
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // With the toggle hidden during loading, the view cannot switch, and the selection
                // cannot be reset, mid-load.
                if (!isLoading) {
                    FilledTonalButton(
                        onClick = { isExpanded = !isExpanded },
                        modifier = Modifier.padding(end = 12.dp),
                        shape = MaterialTheme.shapes.medium,
                    ) {
                        Icon(
                            imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                            contentDescription = null,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The loading view is read-only: rows have no click handlers.
            if (isLoading) {
                LazyColumn {
                    // Lazy keys must be unique, so selectedVehicles must never hold two entries
                    // with one vehId. Taps add a vehicle only when it is absent, so duplicates
                    // could only come from assignedVehicles.data.
                    items(selectedVehicles, key = { it.vehId }) { vehicle ->
                        Text(text = vehicle.toString())
                    }
                    // The trailing spacers keep the last row clear of the sheet edge and the
                    // navigation bar.
                    item { Spacer(modifier = Modifier.height(10.dp)) }
                    item { Spacer(modifier = Modifier.navigationBarsPadding()) }
                }
            } else {
                // Crossfade keeps the outgoing list composed while it fades, so both views briefly
                // render together.
                Crossfade(targetState = isExpanded, label = "") { expanded ->
                    LazyColumn(state = listState) {
                        if (expanded) {
                            items(count = groups.itemCount) { index ->
                                val vehicle = groups[index] ?: return@items
                                // isSelected is captured by the click lambda below. It is still
                                // current after a tap because changing the snapshot list
                                // recomposes this row.
                                val isSelected = selectedVehicles.any { it.vehId == vehicle.vehId }
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // For example, tapping a selected vehicle 5 removes
                                            // every entry with vehId 5 and then calls
                                            // onVehicleSelect(vehicle, false).
                                            if (isSelected) {
                                                selectedVehicles.removeAll { it.vehId == vehicle.vehId }
                                            } else {
                                                selectedVehicles.add(vehicle)
                                            }
                                            onVehicleSelect(vehicle, !isSelected)
                                        },
                                ) {
                                    // A null onCheckedChange makes the box display-only, so the
                                    // row click is the single tap target.
                                    Checkbox(checked = isSelected, onCheckedChange = null)
                                    Text(text = vehicle.toString())
                                }
                            }
                        } else {
                            // The collapsed view shows the local selection, which was sorted by
                            // vehId when seeded; vehicles added later are appended at the end.
                            items(selectedVehicles, key = { it.vehId }) { vehicle ->
                                Text(text = vehicle.toString())
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps between 1-based role numbers and the role_types string array, with 0 meaning none. With
 * three options, selectedIndex 2 shows the second option, and choosing the third calls
 * onSelect(3). A selectedIndex above the option count throws an index error. An unmatched string
 * gives indexOf -1, so onSelect receives 0. With duplicate strings, the first match wins.
 */
@Composable
fun RoleTypeDropDown(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedIndex: () -> Int = { 0 },
    onSelect: (Int) -> Unit = {},
) {
    // The array is read again on every recomposition, so the options follow the current resource
    // configuration.
    val options = stringArrayResource(R.array.role_types).toList()
    // Role indices are 1-based; 0 means no role selected
    BaseExposedDropdown(
        modifier = modifier,
        enabled = enabled,
        list = { options },
        selectedValue = { if (selectedIndex() != 0) options[selectedIndex() - 1] else null },
        onItemSelected = {
            onSelect(options.indexOf(it) + 1)
        },
        hintText = stringResource(R.string.role),
    )
}

/**
 * Shows a success dialog whose body text is the message of the latest RepoSuccess event. The
 * message lives in saveable state, so it survives configuration changes and persists when a later
 * event is not a success. modifier styles the dialog box, and modifier1 styles the inner column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserAddedDialog(
    modifier: Modifier = Modifier,
    modifier1: Modifier = Modifier,
    repoEvent: RepoEvent,
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    var message by rememberSaveable { mutableStateOf("") }
    // Keyed on repoEvent, so the effect runs again only when a different event arrives.
    LaunchedEffect(repoEvent) {
        if (repoEvent is RepoSuccess) {
            message = repoEvent.message
        }
    }
    if (visible) {
        // Back and outside taps are disabled, leaving the OK button as the way to close.
        // usePlatformDefaultWidth = false is what lets fillMaxWidth(0.9f) apply.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
        ) {
            Column(modifier = modifier1, horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = "User added",
                    modifier = Modifier.size(40.dp),
                    tint = Color.Green,
                )
                Text(
                    text = stringResource(R.string.user_added),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Two weighted spacers around a weighted button make the button one third of the
                // row, centred.
                Row(modifier = Modifier.padding(top = 20.dp)) {
                    Spacer(modifier = Modifier.weight(1f))
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f),
                        shape = MaterialTheme.shapes.medium,
                    ) {
                        Text("OK")
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * With a non-empty title, loads the image through Coil and lets the user open a preview once the
 * load succeeds. Without a title, it draws a generic account icon. onClick is invoked only from
 * the preview's delete action, never from tapping the image.
 */
@Composable
fun UserComposeProfileImage(
    modifier: Modifier = Modifier,
    size: Dp,
    title: String?,
    url: String,
    localPath: String,
    imageLoader: ImageLoader,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // The background is drawn before clipping and sizing, so both share the medium shape at the
    // given size.
    val imageModifier = modifier
        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.8f), MaterialTheme.shapes.medium)
        .clip(MaterialTheme.shapes.medium)
        .size(size)
    if (!title.isNullOrEmpty()) {
        // Prefer the locally stored copy of the image when it exists
        val image = remember(localPath) { if (File(localPath).exists()) localPath else url }
        var showPreview by rememberSaveable { mutableStateOf(false) }
        // isLoaded gates the click below, so a loading or failed image cannot open the preview. It
        // is saveable, so it survives configuration changes.
        var isLoaded by rememberSaveable { mutableStateOf(false) }
        // The request is rebuilt on every recomposition from the chosen local path or URL.
        val request = ImageRequest.Builder(context).crossfade(true).data(image).build()
        SubcomposeAsyncImage(
            model = request,
            contentDescription = "User Profile Image",
            imageLoader = imageLoader,
            modifier = imageModifier
                .then(if (isLoaded) Modifier.clickable { showPreview = true } else Modifier)
                .clip(MaterialTheme.shapes.medium),
            loading = { CircularProgressIndicator() },
            error = { Icon(imageVector = Icons.Filled.AccountCircle, contentDescription = null) },
            onSuccess = { isLoaded = true },
            contentScale = ContentScale.Crop,
        )
        if (showPreview) {
            // The delete action closes the preview before calling onClick.
            ReceiptDialogImage(
                imageLoader = imageLoader,
                path = image,
                displayName = title,
                onDismissRequest = { showPreview = false },
                onDelete = {
                    showPreview = false
                    onClick()
                },
            )
        }
    } else {
        // A null or empty title gets the same frame as the image but no click handling.
        Icon(imageVector = Icons.Filled.AccountCircle, contentDescription = "Profile", modifier = imageModifier)
    }
}

/**
 * Draws a clickable row with a PDF graphic, the document name and the author of the first entry in
 * items.
 */
@Composable
fun UserDocumentItem(item: DocumentUser, onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.pdf),
            contentDescription = "Pdf",
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.38f), MaterialTheme.shapes.medium)
                .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
                .padding(horizontal = 35.dp, vertical = 20.dp),
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.documentName,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // getOrNull covers an empty items list, which shows an empty author line.
            Text(
                text = item.items.getOrNull(0)?.author ?: "",
                modifier = Modifier.padding(vertical = 3.dp),
            )
        }
    }
}

/**
 * Draws a clickable row with a PDF graphic, a license heading, and the number and expiry taken
 * from license.
 */
@Composable
fun UserLicenseItem(item: LicenseInfo, onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.pdf),
            contentDescription = "Pdf",
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.38f), MaterialTheme.shapes.medium)
                .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
                .padding(horizontal = 35.dp, vertical = 20.dp),
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.license),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // Index 0 is read as the number and index 1 as the expiry, so a non-null license needs
            // at least two entries.
            Text(
                text = stringResource(R.string.license_number) + " " + item.license?.get(0),
                modifier = Modifier.padding(vertical = 3.dp),
            )
            Text(text = stringResource(R.string.license_expiry) + " " + item.license?.get(1))
        }
    }
}
