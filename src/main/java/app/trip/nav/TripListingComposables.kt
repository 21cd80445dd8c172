/*
 * Holds reusable composable lambdas for the trip listing screen: icons and labels for group choice
 * options, the add-trip button body, paging shimmer placeholders, a trailing spacer and a sample
 * trip row. Because they are vals on one object, each lambda is built once and can be passed
 * straight into list, button or menu slots.
 */
package app.trip.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem

/**
 * Composable singletons and lambdas used across the Trip Listing screen.
 */
internal object TripListingComposables {

    val secondOptionIcon = @Composable {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = ""
        )
    }

    /**
     * Reads entry 1 of choose_group_options, so that array must hold at least two entries or
     * composition fails with an index error; the third and fourth labels read entries 2 and 3 the
     * same way.
     */
    val secondOptionText = @Composable {
        androidx.compose.material.Text(
            androidx.compose.ui.res.stringArrayResource(R.array.choose_group_options)[1]
        )
    }

    val thirdOptionIcon = @Composable {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = ""
        )
    }

    val thirdOptionText = @Composable {
        androidx.compose.material.Text(
            androidx.compose.ui.res.stringArrayResource(R.array.choose_group_options)[2]
        )
    }

    val fourthOptionIcon = @Composable {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = ""
        )
    }

    val fourthOptionText = @Composable {
        androidx.compose.material.Text(
            androidx.compose.ui.res.stringArrayResource(R.array.choose_group_options)[3]
        )
    }

    /**
     * The RowScope receiver lets this fill a row-based button's content slot, placing the icon
     * beside the localized label.
     */
    val addNewTripButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Add New Trip"
        )
        Text(androidx.compose.ui.res.stringResource(R.string.add_new_trip))
    }

    /**
     * Emits six shimmer rows inside one lazy item while the first page loads; appendLoadingShimmer
     * does the same at the list end for later pages.
     */
    val initialLoadingShimmer: @Composable LazyItemScope.() -> Unit = {
        repeat(6) {
            ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem()
        }
    }

    val appendLoadingShimmer: @Composable LazyItemScope.() -> Unit = {
        repeat(6) {
            ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem()
        }
    }

    /**
     * Adds 80 dp of blank space below the last list item.
     */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(
            androidx.compose.ui.Modifier.height(
                80.dp
            )
        )
    }

    private val tripItemPreview = @Composable {
        val item = TripListItem(
            "",
            tripBy = "Test",
            tripDistance = "200 km",
            tripDuration = "2h",
            tripDate = "2 jan 2024",
            vehName = "Sam",
            tripStatus = 3
        )
        val context = LocalContext.current
        // remember keeps one ImageLoader across recompositions instead of creating a new one each
        // run.
        val imageLoader = remember { ImageLoader(context) }
        TripItem(item, "", { }, imageLoader)
    }

}
