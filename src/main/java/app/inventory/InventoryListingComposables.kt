/*
 * Holds ready-made composable lambdas for the inventory list screen as vals on a single object, so
 * callers always receive the same instances. There are loading placeholders, a bottom spacer, an
 * edit icon, a scanner icon and a sample row for previews. The list-scope lambdas can only be
 * passed where a LazyItemScope receiver is available. The other lambdas can be used as plain icon
 * or preview slots.
 */
package app.inventory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.imageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartListItem
import theme.palette.getIconColor

object InventoryListingComposables {
    // Static composable lambdas to prevent recreations
    val shimmerItems: @Composable LazyItemScope.() -> Unit = {
        repeat(6) { ShimmerItem() }
    }

    /**
     * Has the same body as shimmerItems, so both give six placeholders. Either can be passed
     * wherever one is expected.
     */
    val shimmerItems2: @Composable LazyItemScope.() -> Unit = {
        repeat(6) { ShimmerItem() }
    }

    /**
     * Adds 80 dp of blank height as a list entry.
     */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    /**
     * The tint is read from the current color scheme at composition time, so it follows theme
     * changes.
     */
    val modifyPartTitle: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = "Modify part",
            tint = MaterialTheme.colorScheme.getIconColor()
        )
    }

    val scannerIcon: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.baseline_qr_code_scanner_24)
        Image(
            painter = painter,
            contentDescription = "Scanner",
            modifier = Modifier.size(24.dp).scale(1.2f)
        )
    }

    /**
     * Builds a sample part with fixed text, an empty list and no-op callbacks. The image loader
     * comes from LocalContext, so this must run inside a composition that has an Android context.
     */
    val previewItem: @Composable () -> Unit = {
        InventoryListItem(
            item = PartListItem(
                "", "Test", "123456",
                "", "2 Locations", "35",
                "30 usd", SyncStatus.OdoValidatedNotSynced,
                emptyList()
            ),
            baseUrl = "",
            imageLoader = LocalContext.current.imageLoader,
            onItemClick = { },
            onAddBatch = { },
            onEditPart = {},
            onDeletePart = {},
            showVehicleDetails = {})
    }
}
