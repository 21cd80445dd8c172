/*
 * Shows the picker for adding parts to a service as modal bottom sheets. ServicePartBottomSheet
 * lists paged parts with a search bar and a scan button, and ServicePartConflictBottomSheet lists
 * a plain list under a conflict message with neither. Each sheet composes nothing while isVisible
 * is false, so it stays open until the caller clears that flag, usually from onDismiss. Both drop
 * any part whose batch id already appears in partInfos. Both draw the remaining rows with
 * ServicePartsMetasItem, which passes the tapped item back through onPartClick.
 */
package app.service.serviceparts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import components.GenericModalBottomSheet
import components.SearchBar
import components.searchBarModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inventory.model.ServicePartListItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartInfo
import app.format.DateTimeUtils

/**
 * Search text only leaves through onSearchTextChange. The rows come entirely from serviceParts, so
 * any filtering by query happens wherever that paging source is built.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicePartBottomSheet(
    serviceParts: LazyPagingItems<ServicePartListItem>,
    partInfos: List<ServicePartInfo> = emptyList(),
    isVisible: Boolean = false,
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
    onSearchTextChange: (String) -> Unit = {},
    onPartClick: (ServicePartListItem) -> Unit,
    onScanClick: () -> Unit
) {
    if (isVisible) {
        // Dismissing calls onDismiss first and then reports an empty search text, so the query is
        // reset together with closing.
        GenericModalBottomSheet(
            onDismissRequest = {
                onDismiss()
                onSearchTextChange("")
            },
            sheetState = sheetState
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the title all leftover width, which pushes the scan button to
                // the right edge.
                Text(
                    text = stringResource(R.string.service_part_title),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                // Scanning is handed to the caller, and this sheet does not change its own
                // visibility when the button is tapped.
                IconButton(onClick = onScanClick) {
                    Icon(
                        painter = painterResource(R.drawable.scan_ic),
                        contentDescription = null
                    )
                }
            }

            SearchBar(
                modifier = searchBarModifier(),
                placeholderId = R.string.service_serial_number_search_market,
                onSearch = onSearchTextChange
            )

            LazyColumn(
                modifier = Modifier.padding(bottom = 2.dp)
            ) {
                // Keys are batch ids, so each batch may appear only once in the paged data,
                // because LazyColumn rejects duplicate keys. itemKey supplies its own key for
                // items that are not loaded yet.
                items(
                    count = serviceParts.itemCount,
                    key = serviceParts.itemKey { it.partsBatchId },
                    contentType = serviceParts.itemContentType { it }
                ) { index ->
                    val item = serviceParts[index]
                    // Null placeholders and already added batches both draw nothing, but they
                    // still hold an index slot. For example, with batches 5, 7 and 9 on the page
                    // and batch 7 in partInfos, three slots exist but only two rows appear.
                    item?.let {
                        // Parts whose batch is already added are not offered again
                        if (partInfos.none { partItem -> partItem.partBatchId == it.partsBatchId }) {
                            ServicePartsMetasItem(
                                servicePartListItem = it,
                                onPartClick = onPartClick
                            )
                        }
                    }
                }
                // Adds 50dp of empty space after the last row, even when every part has been
                // filtered out.
                item {
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }
        }
    }
}

/**
 * This is the same row filter over an ordinary list, with no paging, no search and no scan.
 * Dismissing only calls onDismiss, because there is no query to reset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicePartConflictBottomSheet(
    serviceParts: List<ServicePartListItem>,
    partInfos: List<ServicePartInfo> = emptyList(),
    isVisible: Boolean = false,
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
    onPartClick: (ServicePartListItem) -> Unit
) {
    if (isVisible) {
        GenericModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState
        ) {
            Text(
                text = stringResource(R.string.service_part_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 4.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = stringResource(R.string.service_part_conflict_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 4.dp),
                style = MaterialTheme.typography.bodySmall
            )

            LazyColumn(
                modifier = Modifier.padding(bottom = 2.dp)
            ) {
                // There is no key, so rows are tracked by their position, and changing the list
                // reuses row state by index.
                items(
                    count = serviceParts.size,
                    itemContent = { index ->
                        val item = serviceParts[index]
                        // Parts whose batch is already added are not offered again
                        if (partInfos.none { it.partBatchId == item.partsBatchId }) {
                            ServicePartsMetasItem(
                                servicePartListItem = item,
                                onPartClick = onPartClick
                            )
                        }
                    }
                )
                item {
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }
        }
    }
}

/**
 * The whole row and the add button both call onPartClick with the same item, so a tap on either
 * reports the item once. The caller's modifier is applied before clickable and padding.
 */
@Composable
fun ServicePartsMetasItem(
    modifier: Modifier = Modifier,
    servicePartListItem: ServicePartListItem,
    onPartClick: (ServicePartListItem) -> Unit
) {
    Row(
        modifier = modifier
            .clickable { onPartClick(servicePartListItem) }
            .padding(vertical = 4.dp)
            .padding(end = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onPartClick(servicePartListItem) }) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null
            )
        }
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f lets long part names wrap or shrink within the row while the quantity
                // text keeps its natural width.
                Text(
                    text = servicePartListItem.partName,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                )
                // The available quantity goes through DateTimeUtils.toStringOrZeroDefault and is
                // then placed into the service_parts_available string resource.
                Text(
                    text = stringResource(
                        R.string.service_parts_available,
                        DateTimeUtils.toStringOrZeroDefault(servicePartListItem.availableQuantity)
                    ),
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            Row(
                modifier = Modifier.padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The batch name and the formatted unit cost fill the two arguments of
                // service_parts_batch_details, in that order.
                Text(
                    text = stringResource(
                        R.string.service_parts_batch_details,
                        servicePartListItem.batchName,
                        DateTimeUtils.toStringOrZeroDefault(servicePartListItem.purchaseCostPerUnit)
                    )
                )
            }
        }
    }
}
