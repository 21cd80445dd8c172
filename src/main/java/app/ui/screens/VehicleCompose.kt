package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle
import ixdavel.andriod.lanteza.core.domain.integration.model.IntegrationItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem

/**
 * The vehicle form of the add-vehicle screen (written from its caller, AddVehicleCompose, in its
 * plainest working form): the vehicle's name, make, model, year, licence plate and VIN, each edit
 * handed back through [onDocumentPick] as a changed copy of [vehicle]; the group button opens the
 * group sheet ([onCancel]) and Save calls [onSave]. The other parameters are what the caller
 * passes for the fuller form (images, documents, specs, users, integrations), which this one does
 * not show.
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
    onDelete: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        VehicleTextField(R.string.name, vehicle.vehName, isEditable) { onDocumentPick(vehicle.copy(vehName = it)) }
        VehicleTextField(R.string.vehicle_make, vehicle.make.orEmpty(), isEditable) { onDocumentPick(vehicle.copy(make = it)) }
        VehicleTextField(R.string.vehicle_model, vehicle.model.orEmpty(), isEditable) { onDocumentPick(vehicle.copy(model = it)) }
        VehicleTextField(R.string.year, vehicle.year, isEditable) { onDocumentPick(vehicle.copy(year = it)) }
        VehicleTextField(R.string.license_number, vehicle.licenseNo.orEmpty(), isEditable) { onDocumentPick(vehicle.copy(licenseNo = it)) }
        VehicleTextField(R.string.vehicle_vin, vehicle.vinNo.orEmpty(), isEditable) { onDocumentPick(vehicle.copy(vinNo = it)) }
        OutlinedButton(onClick = onCancel, enabled = isEditable, modifier = Modifier.fillMaxWidth()) {
            Text(vehicle.groupName ?: stringResource(R.string.select_group))
        }
        Button(onClick = onSave, enabled = isEditable, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.save))
        }
    }
}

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
