/*
 * Shows the active vehicle's image and name in a tappable row that opens a modal bottom sheet with
 * a search bar and a paged list of vehicles. The local `expanded` flag controls the trailing icon
 * and whether the sheet exists. Choosing a row closes the sheet and passes the vehicle to
 * onSelectionChanged. Search text goes out through onTextChanged and is reset to empty each time
 * the sheet closes. Every image URL is built as imagePrefix + vehId + "/" + vehImg, and a local
 * file path from LocalPathHelper is passed alongside it.
 */
package components

import ixdavel.andriod.lanteza.R
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

@Composable
fun VehicleDropdown(
    modifier: Modifier = Modifier,
    list: LazyPagingItems<VehicleListItem>,
    imagePrefix: String = "",
    activeVehicleInfo: ActiveVehicleInfo,
    onSelectionChanged: (VehicleListItem) -> Unit,
    onTextChanged: (String) -> Unit = {},
    imageLoader: ImageLoader,
    showTrailingIcon: Boolean = true
) {

    val ctx = LocalContext.current

    // The flag is held with remember, not rememberSaveable, so a configuration change recreates it
    // as false and closes the sheet.
    var expanded by remember { mutableStateOf(false) }
    // Clear the search query whenever the sheet is closed
    LaunchedEffect(expanded) {
        // The effect also runs on first composition while expanded is false, so onTextChanged("")
        // fires once when the dropdown first appears and again each time the sheet closes.
        if (!expanded) {
            onTextChanged("")
        }
    }

    Row(
        modifier = modifier.composed {
            clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) {
                // With showTrailingIcon false, the row ignores taps and the sheet can never open.
                if (showTrailingIcon) {
                    expanded = !expanded
                }
            }
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val vehicleEntity = activeVehicleInfo.vehicleEntity
        val vehImg = vehicleEntity.vehImg
        // Keyed on activeVehicleInfo, the conversion reruns only when a different active info
        // arrives. Only the active and out-of-service flags are read from it.
        val item = remember(activeVehicleInfo) { vehicleEntity.toVehicleListItem() }
        // With the default empty imagePrefix, vehId 7 and vehImg "a.png", the url becomes
        // "7/a.png".
        VehicleImage(
            size = 40f,
            imageKey = vehImg,
            colorEnabled = item.vehActive,
            outOfService = item.vehOOS,
            url = imagePrefix + vehicleEntity.vehId + "/" + vehImg,
            localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(ctx,
                vehicleEntity.vehId,
                vehImg),
            imageLoader = imageLoader
        )

        // weight(1f) gives the name the width left over by the image and icon, so a long name is
        // cut to one ellipsized line and does not push the icon off the row.
        Text(
            text = vehicleEntity.vehName,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp, vertical = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        if (showTrailingIcon) {
            DropdownTrailingIcon(expanded = expanded)
        }

    }

    // The sheet is composed only while expanded. Dismissing it sets the flag back to false.
    if (expanded) {
        GenericModalBottomSheet(onDismissRequest = { expanded = false }) {

            Text(
                text = stringResource(id = R.string.select_a_vehicle),
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            SearchBar(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 4.dp),
                placeholderId = ixdavel.andriod.lanteza.R.string.search_here,
                onSearch = onTextChanged)

            LazyColumn {

                // vehId is the item key, and LazyColumn requires keys to be unique. Two vehicles
                // sharing a vehId would make it throw.
                items(
                    count = list.itemCount,
                    key = list.itemKey { it.vehId },
                    contentType = list.itemContentType { item -> item }
                ) {
                    // Indexing LazyPagingItems can trigger loading of further pages. A null entry
                    // is a placeholder and renders no row and no divider.
                    list[it]?.let {

                        Row(modifier = Modifier
                            .padding(horizontal = 2.dp, vertical = 4.dp)
                            .clickable {
                                // The sheet is closed before the callback runs. Because expanded
                                // becomes false, the effect above also clears the search text.
                                expanded = false
                                onSelectionChanged(it)
                            },
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            VehicleImage(
                                size = 40f,
                                imageKey = it.vehImg,
                                colorEnabled = it.vehActive,
                                outOfService = it.vehOOS,
                                localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(
                                    ctx,
                                    it.vehId,
                                    it.vehImg),
                                imageLoader = imageLoader,
                                url = imagePrefix + it.vehId + "/" + it.vehImg
                            )

                            Text(
                                text = it.vehName,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 4.dp)
                            )
                        }
                        HorizontalDivider(modifier = Modifier.padding(vertical = 3.dp))
                    }

                }

                // Adds one extra item after every vehicle row, built from the shared lambda.
                item(content = VehicleDropdownSingletons.spacerLambda)
            }

        }
    }
}
