package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * The vehicle filter of a listing or the dashboard (written from its callers): shows the selected
 * vehicle's name; a tap opens the vehicles of [list] with a search field whose text goes to
 * [onSearch]. Picking a vehicle hands it to [onSelect]. Vehicle pictures load from the local copy
 * when it exists, else from [baseUrl] + the vehicle's id + "/" + its image name.
 */
@Composable
fun VehicleListingDropdown(
    modifier: Modifier = Modifier,
    list: LazyPagingItems<VehicleListItem>,
    baseUrl: String,
    selected: VehicleListItem?,
    onSelect: (VehicleListItem?) -> Unit,
    onSearch: (String) -> Unit,
    imageLoader: ImageLoader,
) {
    var expanded by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    Box(modifier = modifier) {
        OutlinedTextField(
            value = selected?.vehName ?: "",
            onValueChange = {},
            readOnly = true,
            singleLine = true,
            label = { Text(stringResource(R.string.select_vehicle)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // Covers the read-only field so a tap anywhere on it opens the menu.
        Box(Modifier.matchParentSize().clickable { expanded = true })
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; onSearch(it) },
                singleLine = true,
                label = { Text(stringResource(R.string.search)) },
            )
            for (index in 0 until list.itemCount) {
                val item = list[index] ?: continue
                DropdownMenuItem(
                    text = { Text(item.vehName) },
                    leadingIcon = item.vehImg?.let { image ->
                        { VehicleImage(40f, image, item.vehActive, item.vehOOS, baseUrl + item.vehId + "/" + image, LocalPathHelper.getVehicleProfileLocalPathWithFileName(LocalContext.current, item.vehId, image), imageLoader) }
                    },
                    onClick = {
                        expanded = false
                        onSelect(item)
                    },
                )
            }
        }
    }
}
