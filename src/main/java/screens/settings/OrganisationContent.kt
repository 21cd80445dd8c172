/*
 * Draws a scrolling form over one OrganisationItem without keeping any state of its own. Every
 * field reads from the item passed in. Every change calls onUpdate with a copy that differs in one
 * or two fields, so an edit only appears once the caller passes the updated item back. One flag
 * locks all inputs at once. The logo control gets both a remote URL and a local file path, each
 * built from the same file name.
 */
package screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem
import java.io.File

/**
 * The organisation form (written from its caller, the sign-up's organisation setup): name,
 * address, phone, hourly machines with their consumption, country, currency and the logo (the
 * first commit's CountrySelectDropdown, CurrencySelectDropdown and OrganisationProfileImage). Each edit hands a copy of
 * the item to [onUpdate]; nothing is saved here. The logo shows from the local organisation folder
 * when the file is there, else from [baseUrl].
 */
@Composable
fun OrganisationContent(
    organisationItem: OrganisationItem,
    isEditable: Boolean,
    isSaving: Boolean,
    onFabClick: () -> Unit,
    baseUrl: String,
    imageLoader: ImageLoader,
    onUpdate: (OrganisationItem) -> Unit,
    onUploadLogo: () -> Unit,
    onClearLogo: () -> Unit,
) {
    // Read here only to resolve the local organisation folder for the logo path.
    val context = LocalContext.current
    // Fields are locked on a read-only screen and also while a save runs. For example, isEditable
    // true with isSaving true gives false, so no field, checkbox, dropdown or logo edit control
    // responds during the save.
    val enabled = isEditable && !isSaving
    // Shared by every control so they line up at 90% of the column's width.
    val fieldModifier = Modifier.fillMaxWidth(0.9f)
    // The scroll state is remembered across recompositions, so the form keeps its position as each
    // edit rebuilds it.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedTextField(
            value = organisationItem.orgName,
            onValueChange = { onUpdate(organisationItem.copy(orgName = it)) },
            label = { Text(stringResource(R.string.organisation)) },
            enabled = enabled,
            singleLine = true,
            modifier = fieldModifier,
        )
        // A null address shows as an empty field. Any edit stores the typed text, so from then on
        // the value is a string, possibly empty.
        OutlinedTextField(
            value = organisationItem.address1 ?: "",
            onValueChange = { onUpdate(organisationItem.copy(address1 = it)) },
            label = { Text(stringResource(R.string.address)) },
            enabled = enabled,
            modifier = fieldModifier,
        )
        OutlinedTextField(
            value = organisationItem.phoneNumber ?: "",
            onValueChange = { onUpdate(organisationItem.copy(phoneNumber = it)) },
            label = { Text(stringResource(R.string.phone)) },
            enabled = enabled,
            singleLine = true,
            modifier = fieldModifier,
        )
        Row(modifier = fieldModifier, verticalAlignment = Alignment.CenterVertically) {
            // The flag is an Int. Only 1 shows as checked, any other value shows unchecked, and
            // toggling writes back 1 or 0.
            Checkbox(
                checked = organisationItem.hourlyMachinesPresent == 1,
                onCheckedChange = { onUpdate(organisationItem.copy(hourlyMachinesPresent = if (it) 1 else 0)) },
                enabled = enabled,
            )
            Text(stringResource(R.string.hourly_machines_present))
        }
        // Unchecking hides this field but leaves hourlyConsumption unchanged, so a value typed
        // earlier stays in the item.
        if (organisationItem.hourlyMachinesPresent == 1) {
            OutlinedTextField(
                value = organisationItem.hourlyConsumption ?: "",
                onValueChange = { onUpdate(organisationItem.copy(hourlyConsumption = it)) },
                label = { Text(stringResource(R.string.hourly_consumption)) },
                enabled = enabled,
                singleLine = true,
                modifier = fieldModifier,
            )
        }
        // Picking a country also sets the currency from the pair's second element, replacing any
        // currency picked earlier. The currency dropdown below changes only the currency.
        CountrySelectDropdown(
            modifier = fieldModifier,
            enabled = enabled,
            onClick = { onUpdate(organisationItem.copy(country = it.first, currency = it.second)) },
            label = organisationItem.country,
        )
        CurrencySelectDropdown(
            modifier = fieldModifier,
            enabled = enabled,
            onClick = { onUpdate(organisationItem.copy(currency = it.second)) },
            label = organisationItem.currency,
        )
        // A null logo becomes an empty name. The URL is then just baseUrl, and the local path is
        // the organisation folder itself.
        val logo = organisationItem.orgImg ?: ""
        OrganisationProfileImage(
            modifier = fieldModifier,
            showEdit = enabled,
            title = logo,
            url = baseUrl + logo,
            localPath = File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ORGANISATION), logo).path,
            imageLoader = imageLoader,
            addImage = onUploadLogo,
            onDelete = onClearLogo,
        )
    }
}
