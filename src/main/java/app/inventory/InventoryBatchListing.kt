package app.inventory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.inventory.batch.InventoryBatchViewModel
import app.ui.main.VisibilityState
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem

/**
 * The batches of one part (the ListingBatches route of the inventory graph): the part's name in
 * the app bar, the batch locations to filter by (tapping the chosen one again shows all), and one
 * row per batch with its location and available quantity. A row opens that batch; "Add batch"
 * opens a new batch for the part. [goToBilling] is the graph's upgrade path, which this listing
 * does not need.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun showRootBatchListing(
    inventoryBatchViewModel: InventoryBatchViewModel,
    mainActivityViewModel: DashboardViewModel,
    onBatchClicked: (PartsBatchItem) -> Unit,
    onPartEdit: (PartItem) -> Unit,
    goToBilling: () -> Unit
) {
    val part by inventoryBatchViewModel.partItemFlow.collectAsState()
    val batches by inventoryBatchViewModel.batchesFlow.collectAsState()
    val locations by inventoryBatchViewModel.locationsFlow.collectAsState()
    val location by inventoryBatchViewModel.locationFlow.collectAsState()

    AppBarConfiguration(AppBarState(title = part.partName, isTopDestination = false))
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
        inventoryBatchViewModel.loadLocations()
    }

    Column {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(locations) { name ->
                FilterChip(
                    selected = name == location,
                    onClick = { inventoryBatchViewModel.selectLocation(if (name == location) null else name) },
                    label = { Text(name) }
                )
            }
        }
        TextButton(onClick = { onPartEdit(part) }, modifier = Modifier.padding(horizontal = 4.dp)) {
            Text(stringResource(R.string.ADD_BATCH))
        }
        if (batches.isEmpty()) {
            Text(stringResource(R.string.no_records), modifier = Modifier.padding(16.dp))
        }
        LazyColumn {
            items(batches, key = { it.partsBatchId }) { batch ->
                ListItem(
                    headlineContent = { Text(batch.location) },
                    supportingContent = { Text(stringResource(R.string.available_quantity, batch.availableQuantity.toPlainString())) },
                    modifier = Modifier.clickable { onBatchClicked(batch) }
                )
                HorizontalDivider()
            }
        }
    }
}
