package dalsaLor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * The vehicle filter of a listing header: shows the selected vehicle's name; a tap opens the paged
 * vehicles of [list] under a search field whose text goes to [onSearch]. Picking a vehicle hands it
 * to [onSelect]. Images are [imagePrefix] + vehId + "/" + vehImg, as in [VehicleDropdown].
 */
@Composable
fun ListingVehicleDropdown(
    modifier: Modifier = Modifier,
    list: LazyPagingItems<VehicleListItem>,
    imagePrefix: String,
    selected: VehicleListItem?,
    onSelect: (VehicleListItem) -> Unit,
    onSearch: (String) -> Unit,
    imageLoader: ImageLoader,
) {
    val ctx = LocalContext.current
    var expanded by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    Box(modifier = modifier) {
        OutlinedTextField(
            value = selected?.vehName ?: "",
            onValueChange = {},
            readOnly = true,
            singleLine = true,
            label = { Text(stringResource(R.string.select_vehicle), maxLines = 1) },
            trailingIcon = { DropdownTrailingIcon(expanded = expanded) },
            modifier = Modifier.fillMaxWidth(),
        )
        // Covers the read-only field so a tap anywhere on it opens the menu.
        Box(Modifier.matchParentSize().noRippleClickable { expanded = true })
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; onSearch(it) },
                singleLine = true,
                label = { Text(stringResource(R.string.search)) },
                modifier = Modifier.padding(horizontal = 8.dp),
            )
            for (index in 0 until list.itemCount) {
                val item = list[index] ?: continue
                DropdownMenuItem(
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            VehicleImage(
                                size = 32f,
                                imageKey = item.vehImg,
                                colorEnabled = item.vehActive,
                                outOfService = item.vehOOS,
                                url = imagePrefix + item.vehId + "/" + item.vehImg,
                                localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(ctx, item.vehId, item.vehImg),
                                imageLoader = imageLoader
                            )
                            Text(item.vehName, modifier = Modifier.padding(start = 8.dp))
                        }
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
