/*
 * Compose building blocks for the vehicle add/edit screens: dialogs for custom specs and a custom
 * vehicle type, dropdowns for vehicle type and primary meter, bottom sheets that pick users or a
 * group, a document card and a profile image. Each composable keeps only local UI state, such as
 * text fields, toggles and snapshot lists. It reports changes outward through callbacks like
 * updateData, onSave, onChange, onToggle and onSelect, so the caller owns the real data. Dialogs
 * and sheets draw nothing unless their show flag is true. The group sheet forwards its search text
 * to its view model, and the user sheet resets its view model's query on dismiss.
 */
package ixdavel.andriod.lanteza.screens.vehicle.addEditVehicle

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.paging.compose.collectAsLazyPagingItems
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import components.SwitchableCardDefaults
import components.BaseExposedDropdown
import components.GenericModalBottomSheet
import components.ReceiptDialogImage
import components.SwitchableCard
import kotlinx.coroutines.launch
import java.io.File
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import app.config2.VehicleUserSelectionViewModel
import app.format.ComposeUtils
import app.format.LocaleMaps
import ui.vehicle.viewmodel.VehicleDetailViewModel
import app.vehicle.ui.VehicleViewModel

/**
 * Edits the item's customSpecs through a local snapshot list. The list is seeded from item once,
 * rows can be deleted and one new title/details pair can be added. After every change, updateData
 * receives a copy of item whose customSpecs is that same local list. Editing controls are shown or
 * enabled only when userItem's roleId is 1 or 2. Any other user, or a null userItem, sees the list
 * read-only.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleSpecsFieldsDialog(
    showDialog : Boolean,
    userItem: UserItem?,
    onDismiss: () -> Unit,
    item: VehicleItem,
    updateData:(VehicleItem)-> Unit
) {

    // This is the local working copy. It is remembered outside the showDialog check, so hiding and
    // reshowing the dialog keeps the edits made here while the composable stays composed.
    val specsList = remember { mutableStateListOf<VehicleItem.Specs>() }
    val tempTitle = remember { mutableStateOf("") }
    val tempDetails = remember { mutableStateOf("") }
    val currentConfiguration = LocalConfiguration.current
    val density = LocalDensity.current
    // remember has no keys and the lambda reads no snapshot state, so the cap is computed from the
    // density and configuration of the first composition and is not recomputed afterwards.
    // Example: a screen 800 dp tall at density 2.625 gives 2100 px × 0.6 = 1260 px, which converts
    // back to 480 dp.
    val dialogHeight = remember {
        derivedStateOf { computeDialogHeight(density, currentConfiguration) }
    }

    // Keyed on Unit, so this runs once when the composable enters composition. Later changes to
    // item.customSpecs do not reload the list, and every copy sent through updateData carries this
    // local list instead.
    LaunchedEffect(Unit) {
        specsList.clear()
        specsList.addAll(item.customSpecs)
    }


    if(showDialog)
    // Nothing is drawn while showDialog is false, but the remembered state above is kept.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .padding(horizontal = 14.dp, vertical = 20.dp),
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column {
            Text(
                text = stringResource(R.string.additional_details),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            // When there are no specs, the header row and list are skipped entirely. Only the
            // title remains, plus the add form for permitted roles.
            if(specsList.isNotEmpty()){
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.name),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.labelLarge
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = stringResource(R.string.details),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.labelLarge
                    )
                    // Invisible placeholder that keeps the header aligned with the rows' delete buttons
                    IconButton(onClick = {}) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null, tint = Color.Transparent)
                    }
                }
                // Height is capped at dialogHeight, so a long spec list scrolls inside the dialog
                // instead of pushing the add form off screen.
                LazyColumn(
                    modifier = Modifier
                        .heightIn(max = dialogHeight.value)
                        .padding(vertical = 8.dp)
                ) {
                    // Rows are addressed by position with no key. After a removal, the rows below
                    // shift up and recompose with their new index.
                    items(specsList.size) { index ->
                        val (title, details) = specsList[index]
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = title, modifier = Modifier.weight(1f))
                            Spacer(modifier = Modifier.width(10.dp))
                            Text(text = details, modifier = Modifier.weight(1f))
                            // Deletion removes the entry at this row's index, then reports the
                            // shortened list, and the dialog stays open. With specs A, B, C,
                            // tapping the second button leaves A, C and sends a copy holding those
                            // two.
                            IconButton(
                                onClick = {
                                    specsList.removeAt(index)
                                    updateData(item.copy(customSpecs = specsList))
                                },
                                enabled = userItem?.roleId == 1 || userItem?.roleId == 2
                            ) {
                                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                            }
                        }
                    }
                }
            }
            // Only roleId 1 or 2 gets the add form. A null userItem fails both comparisons.
            if(userItem?.roleId == 1 || userItem?.roleId == 2) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.add_custom_spec),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A change that would contain '~' or ':::' is rejected as a whole, and the
                    // field keeps its previous text. For example, pasting 'a~b' into an empty
                    // field leaves it empty.
                    OutlinedTextField(
                        value = tempTitle.value,
                        onValueChange = {
                            if(!it.contains("~") && !it.contains(":::")){
                                tempTitle.value = it
                            }
                        },
                        modifier = Modifier.weight(1f),
                        label = {
                            Text(text = stringResource(R.string.name))
                        },
                        singleLine = true
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    // Same filter as the name field, so neither part of a spec can hold '~' or
                    // ':::'.
                    OutlinedTextField(
                        value = tempDetails.value,
                        onValueChange = {
                            if(!it.contains("~") && !it.contains(":::")){
                                tempDetails.value = it
                            }
                        },
                        modifier = Modifier.weight(1f),
                        label = {
                            Text(text = stringResource(R.string.details))
                        },
                        singleLine = true
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))

                // Both fields must be non-blank after trimming, and the check appears in both
                // onClick and enabled. The stored values are the trimmed ones, so '  Color ' and '
                // Red' become Specs('Color', 'Red').
                Button(
                    onClick = {
                        if(tempTitle.value.trim().isNotEmpty() && tempDetails.value.trim().isNotEmpty()){
                            specsList.add(VehicleItem.Specs(tempTitle.value.trim(),tempDetails.value.trim()))

                            // The new spec is appended before updateData, so the copy already
                            // includes it. The fields are then cleared and the dialog closes, so
                            // each opening adds at most one spec.
                            updateData(item.copy(customSpecs = specsList))
                            tempTitle.value = ""
                            tempDetails.value = ""
                            onDismiss()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = tempTitle.value.trim().isNotEmpty() && tempDetails.value.trim().isNotEmpty(),
                    shape = MaterialTheme.shapes.medium
                ) {
                    Text(text = stringResource(R.string.add_custom_spec))
                }
            }
        }
    }
}

/**
 * Asks for a new vehicle type name and passes it to onSave only when it is non-blank and not
 * already in vehicleTypes. The duplicate check compares case-insensitively after trimming.
 * Otherwise an error message appears under the field and the dialog stays open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomVehicleType(modifier: Modifier = Modifier,vehicleTypes : List<String>,showDialog: Boolean,onSave : (String) -> Unit,onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Both values are saveable, so the typed text and any error survive configuration changes
    // while the dialog is open.
    val customVehicleType = rememberSaveable { mutableStateOf("") }
    val errorText = rememberSaveable { mutableStateOf("") }

    // Clears the typed text whenever the dialog is hidden, so the next opening starts with an
    // empty field. errorText is left as is here and clears on the next keystroke.
    LaunchedEffect(showDialog) {
        if (!showDialog) {
            customVehicleType.value = ""
        }
    }
    if(showDialog)
        BasicAlertDialog(
            onDismissRequest = { onDismiss() },
            modifier = modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Column{
                Text(
                    text = stringResource(R.string.type_of_vehicle),
                    modifier = Modifier.padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )

                // Any edit clears the previous error, so the message reflects only the last Save
                // attempt.
                OutlinedTextField(
                    value = customVehicleType.value,
                    onValueChange = {
                        errorText.value = ""
                        customVehicleType.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    label = {
                        Text(text = stringResource(R.string.vehicle_type))
                    },
                    supportingText = if (errorText.value.isNotEmpty()) {
                        { Text(text = errorText.value, color = MaterialTheme.colorScheme.error) }
                    } else {
                        // With no error, supportingText is null, so no message line is drawn under
                        // the field.
                        null
                    },
                    isError = errorText.value.isNotEmpty(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                ) {
                    Spacer(modifier = Modifier.weight(1f))

                    // The checks run in order: blank first, then duplicate. With vehicleTypes
                    // ['Car', 'Truck'], ' truck ' trims and lowercases to 'truck', matches, and
                    // shows the already-exists error. 'Van' passes and is saved.
                    Button(
                        onClick = {
                            if(customVehicleType.value.trim().isEmpty()){
                                // context.getString is used because stringResource can only be
                                // called during composition, not inside a click handler.
                                errorText.value = context.getString(R.string.enter_vehicle_type)
                            } else if(vehicleTypes.map { it.lowercase() }.contains(customVehicleType.value.trim().lowercase())){
                                errorText.value = context.getString(R.string.vehicle_type_already_exists)
                            } else {
                                // onSave gets the text as typed, untrimmed; only the checks above
                                // use the trimmed form. onDismiss follows, and the reset effect
                                // above clears the field once the caller turns showDialog false.
                                onSave(customVehicleType.value)
                                onDismiss()
                            }
                        },
                        shape = MaterialTheme.shapes.medium
                    ) {
                        Text(text = stringResource(R.string.type_of_vehicle))
                    }
                }
            }
        }
}

// 60% of the screen height, rounded down to whole pixels
private fun computeDialogHeight(density: Density, configuration: Configuration) =
    with(density) { (configuration.screenHeightDp.dp.toPx() * 0.6).toInt().toDp() }

/**
 * Wraps BaseExposedDropdown, passing the options and the selection as lambdas so they are read
 * when the dropdown needs them. The shown selection falls back to the first entry of vehicleTypes
 * when selectedType returns null. It is null when the list is empty as well.
 */
@Composable
fun VehicleTypeDropDown(modifier: Modifier = Modifier, enabled : Boolean, vehicleTypes : List<String>, selectedType: () -> String? = { null }, onChange:(String) -> Unit = {}) {
    BaseExposedDropdown(
        modifier,
        enabled,
        { vehicleTypes },
        onChange,
        { selectedType() ?: vehicleTypes.firstOrNull() },
        stringResource(R.string.vehicle_type)
    )
}

/**
 * The dropdown lists the localized labels in vCustomArray. A pick is looked up in byName, and
 * onChange runs only when that lookup finds an entry, so an unmatched pick is ignored. The
 * caller's current value is looked up in byId, and a miss shows the first entry of vCustomArray.
 */
@Composable
fun PrimaryMeterDropDown(
    modifier: Modifier = Modifier,
    enabled : Boolean,
    selectedType: () -> String = { "" },
    onChange:(String) -> Unit = {}
) {
    // Stored keys come from the default resources, shown labels from the localized ones
    val types = ComposeUtils.englishLocaleLocal.current.getStringArray(R.array.vehicle_type).toList()
    // The same array resource, read through the current locale, gives the labels shown in the
    // dropdown.
    val vCustomArray = stringArrayResource(R.array.vehicle_type).toList()
    // remember has no keys, so the maps are built on first composition and reused afterwards, even
    // if the arrays read on later recompositions differ.
    val (byId, byName) = remember { LocaleMaps.createBidirectionalMaps(types, vCustomArray) }
    val selectedItem: () -> List<String> = { vCustomArray }
    val selectType: (String) -> Unit = { byName[it]?.let(onChange) }
    val selectedValue: () -> String = { byId[selectedType()] ?: vCustomArray[0] }

    BaseExposedDropdown(modifier, enabled, selectedItem, selectType, selectedValue, stringResource(R.string.primary_meter_type))
}

/**
 * Shows a sheet of users in one of two modes. One is a name-sorted view of assignedUsers. The
 * other, opened by the edit button, is the full paged user list from userViewModel with a checkbox
 * per user. Ticking only calls onToggle, leaving the assignment to the caller, which passes back
 * an updated assignedUsers. readOnly shows the sorted list alone, with no edit button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserAssignBottomSheet(
    userViewModel: VehicleUserSelectionViewModel,
    assignedUsers: ListWrapper<UserListItem>,
    onToggle: (UserListItem, Boolean) -> Unit = { _, _ -> },
    showSheet: Boolean = false,
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
    text: String? = null,
    multi: Boolean = true,
    readOnly:Boolean = false,
    @StringRes titleRes: Int = R.string.select_user
) {
    // true shows the editable paged list and false the assigned-only list. It is also a key of the
    // effect below, so switching modes refreshes the snapshot.
    var builder by remember { mutableStateOf(false) }

    val users = userViewModel.getUserListSource().collectAsLazyPagingItems()

    // A sorted snapshot of assignedUsers for the display lists. It is refilled only when showSheet
    // or builder changes, so assignments toggled in edit mode appear here after switching back.
    val vList = remember { mutableStateListOf<UserListItem>() }

    // Example: if assignedUsers.data holds Zoe then Al, the snapshot becomes Al, Zoe.
    LaunchedEffect(showSheet, builder) {
        vList.clear()
        vList.addAll(assignedUsers.data.sortedBy { it.userName })
    }

    val imageLoader = remember { userViewModel.getVehicleSource() }
    val baseUrl by userViewModel.getBaseUrl().collectAsState()
    // Hoisted outside AnimatedContent, so the paged list keeps its scroll position when switching
    // between the two modes.
    val listState = rememberLazyListState()

    if (showSheet) {
        // Dismissing also resets the view model's search query before the sheet is shown again.
        GenericModalBottomSheet(
            onDismissRequest = {
                onDismiss()
                userViewModel.setSearchQuery("")
            },
            sheetState = sheetState
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The mode toggle exists only when editing is allowed. Its icon shows Close while
                // the editable list is open and Edit otherwise.
                if(!readOnly){
                    TextButton(
                        onClick = { builder = !builder },
                        modifier = Modifier.padding(end = 12.dp),
                        shape = MaterialTheme.shapes.medium
                    ) {
                        Icon(
                            imageVector = if (builder) Icons.Default.Close else Icons.Default.Edit,
                            contentDescription = null
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(10.dp))

            if (readOnly) {
                LazyColumn(contentPadding = PaddingValues(12.dp)) {
                    // userId is the item key, so assignedUsers must not contain the same userId
                    // twice; LazyColumn rejects duplicate keys.
                    items(vList, key = { it.userId }) { user ->
                        Text(
                            text = user.userName,
                            modifier = Modifier.padding(vertical = 8.dp),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    item { Spacer(modifier = Modifier.height(16.dp)) }
                    // Trailing spacers keep the last name clear of the navigation bar.
                    item { Spacer(modifier = Modifier.navigationBarsPadding()) }
                }
            } else {
                // Animates between the two lists whenever builder flips.
                AnimatedContent(targetState = builder, label = "") { showAll ->
                    if (showAll) {
                        LazyColumn(state = listState, contentPadding = PaddingValues(12.dp)) {
                            // Reading users[index] by position also tells the paging library which
                            // items are needed, so scrolling triggers further page loads. Null
                            // entries that are not loaded yet render nothing.
                            items(users.itemCount) { index ->
                                val user = users[index] as UserListItem?
                                if (user != null) {
                                    // Checked state is read from assignedUsers rather than vList,
                                    // so the checkbox follows the caller's data as soon as it
                                    // recomposes after onToggle.
                                    val assigned = assignedUsers.data.any { it.userId == user.userId }
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable(enabled = multi || !assigned) {
                                                onToggle(user, !assigned)
                                            },
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Checkbox(
                                            checked = assigned,
                                            onCheckedChange = { onToggle(user, it) }
                                        )
                                        Spacer(modifier = Modifier.width(8.dp))
                                        Text(
                                            text = user.userName,
                                            style = MaterialTheme.typography.bodyMedium
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        LazyColumn(contentPadding = PaddingValues(12.dp)) {
                            // The optional text appears as an empty-state message only when
                            // nothing is assigned.
                            if (vList.isEmpty() && text != null) {
                                item {
                                    Text(text = text, style = MaterialTheme.typography.bodyMedium)
                                }
                            }
                            items(vList, key = { it.userId }) { user ->
                                Text(
                                    text = user.userName,
                                    modifier = Modifier.padding(vertical = 8.dp),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one document as a clickable card with a PDF icon, the document name and the author of
 * its first entry. When present, it also shows an upload date taken from the entry titled exactly
 * 'Updated date'.
 */
@Composable
fun VehicleDocumentItem(
    item: DocumentVehicle,
    onClick: () -> Unit = {}
) {
    // The date comes from the author field of that entry. A missing entry, or a null or empty
    // author, hides the date row below.
    val updatedDate = item.items.find { it.title == "Updated date" }?.author
    val border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
    val colors = SwitchableCardDefaults.defaultCardColors()
    SwitchableCard(
        onClick = { onClick() },
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        colors = colors,
        border = border
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.picture_as_pdf_24px),
                contentDescription = "Pdf",
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.38f),
                        MaterialTheme.shapes.medium
                    )
                    .border(1.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium)
                    .padding(horizontal = 20.dp, vertical = 16.dp)
            )

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = item.documentName,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // Shows the first entry's author, or nothing when items is empty or that author is
                // null.
                Text(
                    text = item.items.firstOrNull()?.author.orEmpty(),
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.bodySmall
                )

                if (!updatedDate.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.CloudUpload,
                            contentDescription = "Cloud Upload",
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.outlineVariant
                        )
                        Text(
                            text = "Updated: $updatedDate",
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the vehicle's photo at full width and 200 dp tall, or a camera placeholder when imageName
 * is null or empty. Once the image has loaded, tapping it opens ReceiptDialogImage. onClick runs
 * only from that dialog's delete action, never from the tap itself.
 */
@Composable
fun VehicleProfileImage(
    modifier: Modifier = Modifier,
    imageName: String?,
    url: String,
    localPath: String,
    imageLoader: ImageLoader,
    onClick: () -> Unit = {}
) {
    val localContext = LocalContext.current

    if (!imageName.isNullOrEmpty()) {
        // Prefer the local copy when it is still on disk
        val imageSource = remember(localPath) {
            // The file check runs only when localPath changes. If the file later disappears, the
            // remembered local path is still used.
            if (File(localPath).exists()) localPath else url
        }
        var showActions by rememberSaveable { mutableStateOf(false) }
        // Saved across configuration changes. It gates the tap below, so the dialog cannot open
        // over the spinner or the error image.
        var isLoaded by rememberSaveable { mutableStateOf(false) }
        // crossfade(true) fades the result in when loading finishes.
        val request = ImageRequest.Builder(localContext)
            .crossfade(true)
            .data(imageSource)
            .build()

        var clickModifier: Modifier = Modifier
        // Tapping is attached only after onSuccess sets isLoaded. Before that, and after an error,
        // the image ignores taps.
        if (isLoaded) {
            clickModifier = clickModifier.clickable { showActions = true }
        }

        // The subcompose variant lets the loading and error slots hold composables. onSuccess is
        // the only place isLoaded turns true.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = "Vehicle Profile Image",
            imageLoader = imageLoader,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .then(clickModifier),
            loading = {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            },
            error = {
                Image(
                    painter = painterResource(R.drawable.photo_camera_24px),
                    contentDescription = "Image"
                )
            },
            onSuccess = { isLoaded = true },
            contentScale = ContentScale.Crop
        )

        if (showActions) {
            // The dialog receives the source that was actually displayed, local file or URL, plus
            // the display name. Dismissing just hides it; deleting hides it and then calls
            // onClick.
            ReceiptDialogImage(
                imageLoader = imageLoader,
                path = imageSource,
                displayName = imageName,
                onDismissRequest = { showActions = false },
                onDelete = {
                    showActions = false
                    onClick()
                }
            )
        }
    } else {
        // With no image name there is nothing to load, so the placeholder is drawn at the same
        // size as a loaded image.
        Image(
            painter = painterResource(R.drawable.photo_camera_24px),
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
        )
    }
}

/**
 * Lets the user pick one group from vehicleViewModel.groupListFlow, filtered by a search field
 * whose text is forwarded to setSearchQuery on every change. A tap reports the group through
 * onSelect, animates the sheet closed and then calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupSelectionBottomSheet(
    vehicleViewModel: VehicleDetailViewModel,
    showSheet: Boolean = false,
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
    onSelect: (GroupListItem) -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    // Kept outside the show check, so the search text, and the view model's query, persist when
    // the sheet is closed and reopened.
    val mSearchString = rememberSaveable { mutableStateOf("") }

    // Collected even while the sheet is hidden; the view model decides which groups match the
    // query.
    val vGroups by vehicleViewModel.groupListFlow.collectAsState()
    val listState = rememberLazyListState()

    if (showSheet) {
        GenericModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.select_group),
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            OutlinedTextField(
                value = mSearchString.value,
                onValueChange = {
                    mSearchString.value = it
                    vehicleViewModel.setSearchQuery(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                label = { Text(stringResource(R.string.search)) },
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                trailingIcon = {
                    if (mSearchString.value.isNotEmpty()) {
                        // Clearing resets both the local text and the view model's query, keeping
                        // the field and the list in step.
                        IconButton(onClick = {
                            mSearchString.value = ""
                            vehicleViewModel.setSearchQuery("")
                        }) {
                            Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                        }
                    }
                },
                singleLine = true
            )

            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(12.dp)
            ) {
                // groupId is the item key, so groups in the list must have distinct ids. Each row
                // reads its group by index from the current snapshot.
                items(vGroups.size, key = { vGroups[it].groupId }) { index ->
                    val group = vGroups[index]
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // onSelect runs first, then the hide animation. invokeOnCompletion
                                // calls onDismiss when the hide coroutine ends, whether it
                                // finished or was cancelled, so the caller's show flag is cleared
                                // either way.
                                onSelect(group)
                                coroutineScope
                                    .launch { sheetState.hide() }
                                    .invokeOnCompletion { onDismiss() }
                            }
                            .padding(vertical = 12.dp)
                    ) {
                        Text(text = group.groupName)
                    }
                }
                // Bottom spacer so the last group is not flush against the sheet edge.
                item { Spacer(modifier = Modifier.height(16.dp)) }
            }
        }
    }
}
