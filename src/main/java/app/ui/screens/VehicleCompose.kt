/*
 * Draws the vehicle form as a controlled view: the vehicle arrives in vehicle, and each edit
 * leaves through onDocumentPick as a changed copy, so a change shows only once the caller passes
 * the new vehicle back. Four saveable locals hold the selected tab and whether the custom-type,
 * specs and delete dialogs are open, so they survive configuration changes. A when on the tab
 * chooses the content, while the save button, and for a stored vehicle the delete button, follow
 * under every tab. The delete confirmation sits outside the scrolling column. LabelledRow and
 * VehicleTextField keep the switch rows and text fields uniform.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.format.DateTimeUtils
import app.format.getUOMLabel
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle
import ixdavel.andriod.lanteza.core.domain.integration.model.IntegrationItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.screens.vehicle.addEditVehicle.CustomVehicleType
import ixdavel.andriod.lanteza.screens.vehicle.addEditVehicle.PrimaryMeterDropDown
import ixdavel.andriod.lanteza.screens.vehicle.addEditVehicle.VehicleDocumentItem
import ixdavel.andriod.lanteza.screens.vehicle.addEditVehicle.VehicleProfileImage
import ixdavel.andriod.lanteza.screens.vehicle.addEditVehicle.VehicleSpecsFieldsDialog
import ixdavel.andriod.lanteza.screens.vehicle.addEditVehicle.VehicleTypeDropDown
import java.math.BigDecimal

/**
 * The vehicle form of the add-vehicle screen (written from its caller, AddVehicleCompose), on the
 * first commit's widgets: three tabs ([onTabSelected]) for the details, the specs and the
 * documents. The details hold the photo ([onImage] picks one, [isImageProcessing] while it is
 * copied), the names, the type ([usersList] holds the vehicle types the view model loads), the
 * primary meter, the starting odometer in the meter's unit ([organisation]'s by default), the
 * group ([onCancel] opens its sheet), the assigned users ([onAssignUsers]), the telematics
 * provider ([info]), the active vehicle's latest odometer ([details], [activeInfo]), the AI
 * suggestions after saving ([isSavingClick]), and for a stored vehicle ([isNew] false) its active
 * and out-of-service states and the delete ([onDelete]). Each edit goes back through
 * [onDocumentPick] as a changed copy of [vehicle]; a document's row hands it to
 * [onDocumentIgnored].
 */
@Composable
fun VehicleCompose(
    vehicle: VehicleItem,
    info: IntegrationItem?,
    user: UserItem?,
    isEditable: Boolean,
    isSavingClick: MutableState<Boolean>,
    usersList: List<Any>,
    groups: List<Any>,
    organisation: OrganisationEntity?,
    onDocumentPick: (VehicleItem) -> Unit,
    onNoop: () -> Unit,
    onCancel: () -> Unit,
    onDocumentIgnored: (Int, DocumentVehicle) -> Unit,
    isImageProcessing: () -> Boolean,
    onImage: () -> Unit,
    baseUrl: String,
    imageLoader: ImageLoader,
    onTabSelected: (Int) -> Unit,
    onSave: () -> Unit,
    details: VehicleDetails?,
    activeInfo: ActiveVehicleInfo,
    onDelete: () -> Unit,
    isNew: Boolean = true,
    assignedUsers: List<UserListItem> = emptyList(),
    onAssignUsers: () -> Unit = {}
) {
    // The context is needed to build the vehicle image's local path.
    val context = LocalContext.current
    // This local index alone decides which content shows; onTabSelected is only told of the
    // change, and nothing is read back from it.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    // While this is true, the dialog for typing a type of one's own is shown.
    var showCustomType by rememberSaveable { mutableStateOf(false) }
    var showSpecs by rememberSaveable { mutableStateOf(false) }
    var showDelete by rememberSaveable { mutableStateOf(false) }
    // Each element is turned into text with toString, and those strings are the dropdown's
    // choices.
    val vehicleTypes = usersList.map { it.toString() }
    // A chosen type is compared with this string to spot the "others" entry.
    val otherType = stringResource(R.string.label_vehicle_type_others)
    // The vehicle's own meter wins, then the organisation's distance unit; if both are null, the
    // dropdown and the odometer label get an empty string.
    val meter = vehicle.primaryMeter ?: organisation?.distance
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // The TabRow highlights the same index that the when below switches on.
        TabRow(selectedTabIndex = tab) {
            // The three labels take indices 0, 1 and 2; index 2 falls to the when's else branch.
            listOf(R.string.details, R.string.additional_details, R.string.vehicle_documents).forEachIndexed { index, label ->
                Tab(selected = tab == index, onClick = { tab = index; onTabSelected(index) }, text = { Text(stringResource(label)) })
            }
        }
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            when (tab) {
                // Tab 0 holds the core details.
                0 -> {
                    // A tap on the photo hands back a copy with vehImg set to null. The URL is
                    // built as baseUrl + vehId + "/" + vehImg, so baseUrl must end with a slash.
                    VehicleProfileImage(
                        imageName = vehicle.vehImg,
                        url = baseUrl + vehicle.vehId + "/" + vehicle.vehImg,
                        localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, vehicle.vehId, vehicle.vehImg),
                        imageLoader = imageLoader,
                        onClick = { onDocumentPick(vehicle.copy(vehImg = null)) }
                    )
                    // isImageProcessing is checked on every recomposition, and the spinner shows
                    // only while it returns true.
                    if (isImageProcessing()) CircularProgressIndicator()
                    // The image can only be changed when the form is editable.
                    TextButton(onClick = onImage, enabled = isEditable, content = VehicleComposeSingletons.editImageButtonLambda)
                    // The name field writes its raw text, with no trimming.
                    VehicleTextField(R.string.name, vehicle.vehName, isEditable) { onDocumentPick(vehicle.copy(vehName = it)) }
                    // A null make is shown as empty; once typed into, the field stores text, never
                    // null.
                    VehicleTextField(R.string.vehicle_make, vehicle.make.orEmpty(), isEditable) { onDocumentPick(vehicle.copy(make = it)) }
                    VehicleTextField(R.string.vehicle_model, vehicle.model.orEmpty(), isEditable) { onDocumentPick(vehicle.copy(model = it)) }
                    VehicleTextField(R.string.year, vehicle.year, isEditable) { onDocumentPick(vehicle.copy(year = it)) }
                    VehicleTextField(R.string.license_number, vehicle.licenseNo.orEmpty(), isEditable) { onDocumentPick(vehicle.copy(licenseNo = it)) }
                    VehicleTextField(R.string.vehicle_vin, vehicle.vinNo.orEmpty(), isEditable) { onDocumentPick(vehicle.copy(vinNo = it)) }
                    // The last type, "others", asks for a type of the user's own.
                    VehicleTypeDropDown(Modifier.fillMaxWidth(), isEditable, vehicleTypes, { vehicle.vehType }) {
                        // Picking "others" only opens the dialog and leaves vehType unchanged; any
                        // other pick is stored at once.
                        if (it == otherType) showCustomType = true else onDocumentPick(vehicle.copy(vehType = it))
                    }
                    // The saved custom type is trimmed, so " Van " is stored as "Van".
                    CustomVehicleType(vehicleTypes = vehicleTypes, showDialog = showCustomType,
                        onSave = { onDocumentPick(vehicle.copy(vehType = it.trim())) }, onDismiss = { showCustomType = false })
                    // The dropdown shows the fallback meter when the vehicle has none, and a pick
                    // stores it as primaryMeter.
                    PrimaryMeterDropDown(Modifier.fillMaxWidth(), isEditable, { meter.orEmpty() }) { onDocumentPick(vehicle.copy(primaryMeter = it)) }
                    // A readable number stores both the text and its value, so "120.5" gives
                    // startingOdo 120.5. Empty text stores "" and 0.00. Any other text, such as
                    // "1a", is dropped, and the field keeps its last text.
                    OutlinedTextField(
                        value = vehicle.startingOdoDisp,
                        onValueChange = { text ->
                            text.toBigDecimalOrNull()?.let { onDocumentPick(vehicle.copy(startingOdoDisp = text, startingOdo = it)) }
                                ?: if (text.isEmpty()) onDocumentPick(vehicle.copy(startingOdoDisp = "", startingOdo = BigDecimal("0.00"))) else Unit
                        },
                        enabled = isEditable,
                        singleLine = true,
                        label = { Text(stringResource(R.string.starting_odometer) + " (" + meter.orEmpty().getUOMLabel() + ")") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        modifier = Modifier.fillMaxWidth()
                    )
                    // The group button calls onCancel and shows the group name, or a prompt when
                    // there is none.
                    OutlinedButton(onClick = onCancel, enabled = isEditable, modifier = Modifier.fillMaxWidth()) {
                        Text(vehicle.groupName ?: stringResource(R.string.select_group))
                    }
                    // Assigned user names are joined with ", ", and an empty list shows the prompt
                    // instead.
                    OutlinedButton(onClick = onAssignUsers, enabled = isEditable, modifier = Modifier.fillMaxWidth()) {
                        Text(assignedUsers.joinToString { it.userName }.ifEmpty { stringResource(R.string.select_user) })
                    }
                    // The telematics provider's name shows only when info is present.
                    info?.let { Text(stringResource(it.providerNameRes)) }
                    // The active vehicle's latest reading, when this is the active vehicle.
                    if (activeInfo.vehicleEntity.vehId == vehicle.vehId) {
                        // The latest odometer is formatted through DateTimeUtils.toStringOrEmpty,
                        // and nothing shows when details or latestOdo is null.
                        VehicleComposeSingletons.subtitleTextLambda()
                        details?.latestOdo?.let { Text(stringResource(R.string.odometer) + ": " + DateTimeUtils.toStringOrEmpty(it)) }
                    }
                    // For a new vehicle, the checkbox writes straight into the caller's
                    // isSavingClick state rather than through onDocumentPick.
                    if (isNew) {
                        LabelledRow(stringResource(R.string.ai_suggestions_title)) {
                            Checkbox(checked = isSavingClick.value, onCheckedChange = { isSavingClick.value = it })
                        }
                    } else {
                        // The switch is on only when vehActive is 1, and toggling it writes 1 or
                        // 0.
                        LabelledRow(stringResource(R.string.user_status_active)) {
                            Switch(checked = vehicle.vehActive == 1, enabled = isEditable,
                                onCheckedChange = { onDocumentPick(vehicle.copy(vehActive = if (it) 1 else 0)) })
                        }
                        // Out of service maps to secondaryStatus 1 and 0 in the same way.
                        LabelledRow(stringResource(R.string.vehicle_out_of_service)) {
                            Switch(checked = vehicle.secondaryStatus == 1, enabled = isEditable,
                                onCheckedChange = { onDocumentPick(vehicle.copy(secondaryStatus = if (it) 1 else 0)) })
                        }
                    }
                }
                // Tab 1 lists the specs as "title: detail" lines.
                1 -> {
                    vehicle.customSpecs.forEach { Text(it.specTitle + ": " + it.specDetail) }
                    // This button only opens the specs dialog.
                    OutlinedButton(onClick = { showSpecs = true }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.additional_details))
                    }
                    // The dialog closes through its lambda and sends its edits through
                    // onDocumentPick.
                    VehicleSpecsFieldsDialog(showSpecs, user, { showSpecs = false }, vehicle, onDocumentPick)
                }
                else -> vehicle.additionalDocuments.forEachIndexed { index, document ->
                    VehicleDocumentItem(document) { onDocumentIgnored(index, document) }
                }
            }
            // Save sits below whichever tab is shown and is disabled when the form is not
            // editable.
            Button(onClick = onSave, enabled = isEditable, modifier = Modifier.fillMaxWidth(), content = { VehicleComposeSingletons.saveButtonLabelLambda() })
            // Delete is offered only for a stored vehicle, and it only opens the confirmation
            // dialog.
            if (!isNew) {
                OutlinedButton(onClick = { showDelete = true }, enabled = isEditable, modifier = Modifier.fillMaxWidth(),
                    content = VehicleComposeSingletons.buttonLambda)
            }
        }
    }
    // Confirming closes the dialog first, then calls onDelete; dismissing or tapping outside just
    // closes it.
    if (showDelete) {
        AlertDialog(
            onDismissRequest = { showDelete = false },
            title = VehicleComposeSingletons.titleTextLambda,
            text = VehicleComposeSingletons.detailTextLambda,
            confirmButton = { TextButton(onClick = { showDelete = false; onDelete() }, content = VehicleComposeSingletons.buttonLambda) },
            dismissButton = { TextButton(onClick = { showDelete = false }, content = { VehicleComposeSingletons.cancelButtonLabelLambda() }) }
        )
    }
}

/**
 * The label takes all the width the control leaves, so the control sits at the row's end.
 */
@Composable
private fun LabelledRow(label: String, control: @Composable () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        control()
    }
}

/**
 * A single-line field labelled from a string resource; it shows value as given and passes the raw
 * text to onChange.
 */
@Composable
private fun VehicleTextField(label: Int, value: String, enabled: Boolean, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        enabled = enabled,
        singleLine = true,
        label = { Text(stringResource(label)) },
        modifier = Modifier.fillMaxWidth()
    )
}
