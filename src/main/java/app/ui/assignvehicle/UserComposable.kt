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
import dalsaLor.VehicleImage
import coil.ImageLoader

    @Composable
    fun AssignVehicleSheetContent(
        pagedVehicles: LazyPagingItems<VehicleListItem>,
        vehicleList: List<VehicleListItem>,
        wrapper: ListWrapper,
        context: Context,
        imageLoader: ImageLoader,
        imageBasePath: State<String>,
        buttonLabel: State<String>,
        onButtonClick: () -> Unit,
        onItemSelect: (VehicleListItem, Boolean) -> Unit
    ) {
        // Vehicles ordered by name, ignoring case
        val sortedVehicles = remember(vehicleList) {
            // Locale.ROOT keeps the order the same on every device; some locales lowercase letters
            // differently. The sort is stable, so equal names keep their input order.
            vehicleList.sortedBy { it.vehName.lowercase(Locale.ROOT) }
        }

        Column {
            TextButton(onClick = onButtonClick) {
                AnimatedContent(targetState = buttonLabel.value, label = "") { label ->
                    Text(label)
                }
            }
            LazyColumn {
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
                // Paged vehicles follow the sorted list. Reading an index here lets the paging
                // library load that page.
                items(pagedVehicles.itemCount) { index ->
                    val item = pagedVehicles[index]
                    // A null entry is a placeholder for a page not yet loaded, and it takes no
                    // space until it arrives.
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

    @Composable
    fun VehicleListItem(
        item: VehicleListItem,
        wrapper: ListWrapper,
        context: Context,
        imageLoader: ImageLoader,
        imageBasePath: State<String>,
        onToggleSelect: (VehicleListItem, Boolean) -> Unit
    ) {
        // Re-evaluated whenever the selected list changes
        val checked by remember(wrapper.data) { derivedStateOf { isVehicleSelected(wrapper, item) } }

        // A row tap asks for the opposite of the current state, the same value the checkbox passes
        // on its own click.
        Row(
            modifier = androidx.compose.ui.Modifier
                .clickable { onToggleSelect(item, !checked) }
                .padding(horizontal = 2.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The URL is plain concatenation, e.g. base "b/", id 7, image "a.jpg" gives
            // "b/7/a.jpg".
            VehicleImage(
                size = 40.dp,
                imageUrl = item.vehImg,
                active = item.vehActive,
                outOfService = item.vehOOS,
                url = (imageBasePath.value + item.vehId + "/" + item.vehImg),
                localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, item.vehId, item.vehImg),
                imageLoader = imageLoader
            )
            // weight(1f) takes the leftover width, keeping the checkbox at the row's end.
            Text(text = item.vehName, modifier = Modifier.weight(1f).padding(horizontal = 4.dp))
            Checkbox(
                checked = checked,
                onCheckedChange = { isCheck -> onToggleSelect(item, isCheck) }
            )
        }
    }

    /**
     * Matches by vehId, not object equality, so a different instance of the same vehicle counts as
     * selected. Returns false when wrapper.data is empty.
     */
    private fun isVehicleSelected(wrapper: ListWrapper, item: VehicleListItem): Boolean =
        wrapper.data.any { it.vehId == item.vehId }
