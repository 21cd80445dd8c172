/*
 * Holds composable lambdas as object fields, so each is built once when the object initializes and
 * then shared by every caller. Six of them draw outlined icons with one 20.dp size and the tint
 * from outlinedTextTrailingIconColor(true), and they differ only in the vector drawn. Another is a
 * lazy-list item that adds vertical space. A private one renders ScheduleTripComposeContent with
 * sample data: a one-page paging flow of two vehicles collected as lazy paging items, an
 * ImageLoader built from the current context, and an active vehicle named V2.
 */
package app.trip.addedit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import common.VehicleMetadata
import app.format.ComposeUtils.outlinedTextTrailingIconColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.material.icons.outlined.Notes
import androidx.compose.material.icons.outlined.Route
import coil.ImageLoader
import kotlinx.coroutines.flow.flowOf
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/* ---------------------- Schedule screen ---------------------- */

@Suppress("KotlinNameConvention")
object ScheduleTripComposableSingletons {
    /**
     * The null contentDescription marks the icon as decorative, so accessibility services do not
     * announce it, and its size is fixed at 20.dp rather than the icon's default.
     */
    val `lambda-1`: @Composable () -> Unit =
        {
            Icon(
                Icons.Outlined.Notes, contentDescription = null, modifier = Modifier
                    .size(20.dp),
                tint = outlinedTextTrailingIconColor(true)
            )
        }

    /**
     * Same size and tint as the other icons here, since every icon in this object passes true to
     * outlinedTextTrailingIconColor.
     */
    val `lambda-2`: @Composable () -> Unit =
        {
            Icon(
                Icons.Outlined.CalendarToday, contentDescription = null, modifier = Modifier
                    .size(20.dp),
                tint = outlinedTextTrailingIconColor(true)
            )
        }
    /**
     * Changing the shared 20.dp size or tint means editing each icon lambda separately, because
     * nothing here factors those values out.
     */
    val `lambda-3`: @Composable () -> Unit =
        {
            Icon(
                Icons.Outlined.Route, contentDescription = null, modifier = Modifier
                    .size(20.dp),
                tint = outlinedTextTrailingIconColor(true)
            )
        }
    val `lambda-4`: @Composable () -> Unit =
        {
            Icon(
                Icons.Outlined.LocationOn, contentDescription = null, modifier = Modifier
                    .size(20.dp),
                tint = outlinedTextTrailingIconColor(true)
            )
        }
    val `lambda-5`: @Composable () -> Unit =
        {
            Icon(
                Icons.Outlined.Map, contentDescription = null, modifier = Modifier
                    .size(20.dp),
                tint = outlinedTextTrailingIconColor(true)
            )
        }
    val `lambda-6`: @Composable () -> Unit =
        {
            Icon(
                Icons.Outlined.MyLocation, contentDescription = null, modifier = Modifier
                    .size(20.dp),
                tint = outlinedTextTrailingIconColor(true)
            )
        }

    /**
     * The LazyItemScope receiver lets this be passed directly as item content in a lazy list,
     * where it takes up 100.dp of height and draws nothing.
     */
    val `lambda-7`: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(100.dp))
        }

    // Sample data for the schedule trip preview
    private val `lambda-8`: @Composable () -> Unit =
        {
            val vehicles = flowOf(
                PagingData.from(
                    listOf(
                        VehicleListItem(id = "1", name = "V1"),
                        VehicleListItem(name = "V2")
                    )
                )
            ).collectAsLazyPagingItems()
            val imageLoader = ImageLoader(LocalContext.current)
            ScheduleTripComposeContent(
                title = "", vehicles = vehicles,
                activeVehicle = ActiveVehicleInfo(VehicleEntity(name = "V2"), VehicleMetadata.create(), ""),
                tripItem = TripItem(), imageLoader = imageLoader, contentPadding = null
            )
        }
}
