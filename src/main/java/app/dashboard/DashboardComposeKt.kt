/*
 * Composables that render the dashboard's recent-activity feed: vehicle rows for trips, SEM
 * records, inspection submissions and fill-ups, plus section title, empty-state and view-more
 * helpers. `recentRecords` is the entry point. It wraps one `LazyColumn` in a pull-to-refresh box,
 * puts optional highlighted in-progress rows (incomplete SEM, ongoing trip) first, then four
 * titled sections filled from `DashboardData`. Each row composable builds the same layout: a
 * `VehicleImage` fed by a remote URL and a local file path, then a weighted text column. Inactive
 * vehicles (`vehActive` false) are not clickable and their text is drawn at 50% alpha. Click
 * callbacks are passed down unchanged from `recentRecords` to the rows.
 */
package app.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import components.SyncTooltip
import components.VehicleImage
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.uiModel.DashboardData

/**
 * Fixed 60dp full-width placeholder that centres a string resource; `recentRecords` uses it only
 * when the inspection list is empty. `title` must be a valid string resource id, because
 * `stringResource` looks it up during composition.
 */
@Composable
fun dashboardNoRecent(title: Int) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .height(60.dp)
){
    // `align` is available because this `Text` sits in the `BoxScope` of the enclosing `Box`, so
    // centring ignores how long the message is.
    Text(
        text = stringResource(id = title),
        modifier = Modifier.align(Alignment.Center),
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Full-width row holding a right-aligned text button that invokes `onClick`. Each dashboard
 * section ends with one, wired to that section's `viewMore*` callback from `recentRecords`.
 */
@Composable
fun dashboardViewMore(onClick: () -> Unit) = Box(
    modifier = Modifier
        .fillMaxWidth()
) {
    // `CenterEnd` pins the button to the right edge of the full-width `Box`, and the 8dp
    // horizontal padding keeps it off the screen edge.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(horizontal = 8.dp),
        shape = MaterialTheme.shapes.small
    ) {
        Text(text = "")
    }

}

/**
 * Section header: a padded `titleMedium` label over a full-width 1dp divider in `outlineVariant`.
 * The label text comes from the `title` string resource id.
 */
@Composable
fun dashboardTitle(title: Int) =
    Column(modifier = Modifier.fillMaxWidth()) {
        // Padding goes on the `Text` instead of the `Column`, so the divider below still spans the
        // full width.
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp),
            text = stringResource(id = title),
            style = MaterialTheme.typography.titleMedium
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }

/**
 * Highlighted row for a trip still in progress. It has the same layout as `tripRecentListItem`,
 * but the third line shows only the departure location and a fourth line adds the underlined
 * primary-colour "ongoing" label. `onItemClick` defaults to a no-op, and it fires only when
 * `item.vehActive` is true.
 */
@Composable
fun tripOnGoingListItem(
    item: TripListItem,
    vehicleBaseUrl: String,
    onItemClick: (TripListItem) -> Unit = {},
    imageLoader: ImageLoader
) {

    // The context is read during composition because `LocalPathHelper` needs it to resolve the
    // vehicle's local profile image path.
    val context = LocalContext.current

    // `clickable` is added conditionally with `then`, so rows for inactive vehicles get no click
    // handling at all rather than a disabled handler. It is applied before `padding`, so the 4dp
    // vertical padding is inside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (item.vehActive) Modifier.clickable { onItemClick(item) } else Modifier)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Arguments are positional up to `localPath`. The remote URL is plain concatenation with
        // no separator after `vehicleBaseUrl`, so with base "B/", vehId 12 and vehImg "a.jpg" it
        // becomes "B/12/a.jpg". The base must therefore end with its own separator.
        VehicleImage(
            45f,
            item.vehImg,
            item.vehActive,
            item.vehOOS,
            vehicleBaseUrl + item.vehId + "/" + item.vehImg,
            localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(
                context,
                item.vehId,
                item.vehImg),
            imageLoader,
        )
        // `weight(1f)` gives the text column all the row width left after the image, so long text
        // ellipsizes instead of pushing the row wider.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp)
        ) {
            // Header line of the text column: the vehicle name with the sync indicator on the same
            // baseline row.
            Row(
                modifier = Modifier.padding(bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Its weight takes the remaining width and pushes `SyncTooltip` to the row's end.
                // No `maxLines` is set here, so a long vehicle name can wrap.
                Text(
                    text = item.vehName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // Receives the item's `syncStatus` and keeps its intrinsic width because only the
                // name is weighted.
                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            // Date line is capped to one line and ellipsized.
            Row(modifier = Modifier.padding(vertical = 3.dp)) {
                Text(
                    text = item.tripDate,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // While the trip is ongoing, only the departure location is shown here, capped at two
            // lines.
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    text = item.departureLocation,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // The status label uses the primary colour and an underline whatever the value of
            // `vehActive`, unlike the dimmed lines above it.
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    text = stringResource(R.string.ongoing),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

//endregion

//region Trip Recent List Item
@Composable
fun tripRecentListItem(
    item: TripListItem,
    vehicleBaseUrl: String,
    onItemClick: (TripListItem) -> Unit = {},
    imageLoader: ImageLoader
) {
    // Row for a completed recent trip: the same image, name and date lines as
    // `tripOnGoingListItem`, but the last line joins the departure and arrival locations and there
    // is no status label.
    val context = LocalContext.current
    // Clickability and dimming follow `item.vehActive`, the same as every other row in this file.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (item.vehActive) Modifier.clickable { onItemClick(item) } else Modifier)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Image source is built as in the other rows: base URL + vehId + "/" + vehImg, plus a
        // local path for the same file name.
        VehicleImage(
            45f, item.vehImg, item.vehActive, item.vehOOS,
            vehicleBaseUrl + item.vehId + "/" + item.vehImg,
            localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(
                context,
                item.vehId,
                item.vehImg
            ),
            imageLoader
        )
        // Weighted text column so the lines share the width left after the image.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp)
        ) {
            Row(
                modifier = Modifier.padding(bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Vehicle name in bold `titleSmall`, dimmed to 50% alpha for inactive vehicles.
                Text(
                    text = item.vehName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // Sync indicator for this trip's `syncStatus`, at the end of the name row.
                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            // Trip date, one line, ellipsized.
            Row(modifier = Modifier.padding(vertical = 3.dp)) {
                Text(
                    text = item.tripDate,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Route line, allowed two lines before ellipsizing.
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                // The `if` expression is the last operand of the concatenation, so an arrival of
                // "-" is replaced by nothing. For example, "Depot" and "Airport" give "Depot -
                // Airport", while "Depot" and "-" give "Depot - " with the separator kept.
                Text(
                    text = item.departureLocation + " - " +
                            if (item.arrivalLocation != "-") item.arrivalLocation else "",
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

//endregion

//region SEM Incomplete List Item


@Composable
fun semIncompleteListItem(
    item: SEMListItem,
    vehicleBaseUrl: String,
    onItemClick: (SEMListItem) -> Unit = {},
    imageLoader: ImageLoader
) {

    // Highlighted row for an incomplete SEM record; the context is needed to resolve the vehicle's
    // local image path.
    val context = LocalContext.current

    // Taps call `onItemClick` only for active vehicles. The same callback as the recent SEM rows
    // is passed in by `recentRecords`.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (item.vehActive) Modifier.clickable { onItemClick(item) } else Modifier)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Image call is identical to the other rows: remote URL from base, vehId and vehImg, plus
        // a local file path.
        VehicleImage(
            45f,
            item.vehImg,
            item.vehActive,
            item.vehOOS,
            vehicleBaseUrl + item.vehId + "/" + item.vehImg,
            localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(
                context,
                item.vehId,
                item.vehImg),
            imageLoader
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp)
        ) {
            Row(
                modifier = Modifier.padding(bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.vehName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            // SEM date, one line.
            Row(modifier = Modifier.padding(vertical = 3.dp)) {
                Text(
                    text = item.semDate,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Shows `startingOdo` as given (a string), instead of the `odo` field used by
            // `semRecentListItem`.
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    text = item.startingOdo,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // Fixed underlined "incomplete" label in the primary colour, mirroring the "ongoing"
            // label on `tripOnGoingListItem`.
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    text = stringResource(R.string.txt_in_complete),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

//endregion

//region SEM Recent List Item


@Composable
fun semRecentListItem(
    item: SEMListItem,
    vehicleBaseUrl: String,
    onItemClick: (SEMListItem) -> Unit = {},
    imageLoader: ImageLoader
) {

    // Row for a recent SEM record: name and sync row, then date, then `item.odo`. It has no status
    // label, and both data lines are limited to one line.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (item.vehActive) Modifier.clickable { onItemClick(item) } else Modifier)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VehicleImage(
            45f,
            item.vehImg,
            item.vehActive,
            item.vehOOS,
            vehicleBaseUrl + item.vehId + "/" + item.vehImg,
            localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(
                context,
                item.vehId,
                item.vehImg),
            imageLoader
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp)
        ) {
            Row(
                modifier = Modifier.padding(bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.vehName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            // SEM date, dimmed with the rest of the text when the vehicle is inactive.
            Row(modifier = Modifier.padding(vertical = 3.dp)) {
                Text(
                    text = item.semDate,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Odometer text from `item.odo`, capped to one line.
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    text = item.odo,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

//endregion


//region Inspection Recent List Item

@Composable
fun inspectionRecentListItem(
    item: InspectionSubmissionListItem,
    vehicleBaseUrl: String,
    onItemClick: (InspectionSubmissionListItem) -> Unit = {},
    imageLoader: ImageLoader
) {
    // Row for a recent inspection submission, following the shared row layout; the context is read
    // for the local image path lookup.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (item.vehActive) Modifier.clickable { onItemClick(item) } else Modifier)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VehicleImage(
            45f,
            item.vehImg,
            item.vehActive,
            item.vehOOS,
            vehicleBaseUrl + item.vehId + "/" + item.vehImg,
            localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(
                context,
                item.vehId,
                item.vehImg),
            imageLoader
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp)
        ) {
            Row(
                modifier = Modifier.padding(bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.vehName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            // Second line pairs a localized label with the form name.
            Row(modifier = Modifier.padding(vertical = 3.dp)) {
                // The prefix comes from the same `key_inspection` resource used as the section
                // title, giving text such as "<label>: <form name>". No `maxLines` is set, so a
                // long form name can wrap.
                Text(
                    text = "${stringResource(id = R.string.key_inspection)}: ${item.inspectionFormName}",
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Submission date, one line, ellipsized.
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    text = item.inspectionDate,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

//endregion

//region Fill Up Recent List Item
@Composable
fun fillUpRecentListItem(
    item: FillUpListItem,
    vehicleBaseUrl: String,
    onItemClick: (FillUpListItem) -> Unit = {},
    imageLoader: ImageLoader
) {
    // Row for a recent fill-up. After the name row, the date comes first, then a line splitting
    // quantity and `eff` side by side.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (item.vehActive) Modifier.clickable { onItemClick(item) } else Modifier)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VehicleImage(
            45f,
            item.vehImg,
            item.vehActive,
            item.vehOOS,
            vehicleBaseUrl + item.vehId + "/" + item.vehImg,
            localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(
                context,
                item.vehId,
                item.vehImg),
            imageLoader
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp)
        ) {
            Row(
                modifier = Modifier.padding(bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.vehName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            // Fill-up date, one line.
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    text = item.fillupDate,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Both texts in this row carry `weight(1f)`, so quantity and `eff` each get half of
            // the column width, and each is ellipsized independently.
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                // Quantity string from the item, shown as given.
                Text(
                    text = item.qty,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // `eff` string from the item, in the right half of the row.
                Text(
                    text = item.eff,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
//endregion

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.recentRecords(
    dashboardData: DashboardData,
    semItem: SEMListItem?,
    tripItem: TripListItem?,
    vehicleBaseUrl: String,
    imageLoader: ImageLoader,
    onSemItemClick: (SEMListItem) -> Unit,
    viewMoreSem: () -> Unit,
    onInspectionItemClick: (InspectionSubmissionListItem) -> Unit,
    viewMoreInspection: () -> Unit,
    onTripItemClick: (TripListItem) -> Unit,
    viewMoreTrip: () -> Unit,
    onFillUpItemClick: (FillUpListItem) -> Unit,
    viewMoreFillUp: () -> Unit,
    isExpanded: Boolean,
    onRefresh: () -> Unit
) {
    // Extension on `ColumnScope` so `Modifier.weight(1f)` can claim the caller's remaining height;
    // it must be called inside a `Column`. `isExpanded` drives the refresh indicator directly, and
    // pulling calls `onRefresh`.
    PullToRefreshBox(
        isRefreshing = isExpanded,
        onRefresh = onRefresh,
        modifier = Modifier.weight(1f)
    ) {
        // Items are separated by 14dp. The 12dp top padding sits inside the refresh box, so it
        // scrolls with the list.
        LazyColumn(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            //SEM incomplete , Trip ongoing
            semItem?.let {
                // Incomplete SEM row appears first, and only when `semItem` is non-null.
                item {
                    semIncompleteListItem(
                        it,
                        vehicleBaseUrl,
                        onSemItemClick,
                        imageLoader
                    )
                }
            }
            // Ongoing trip row follows the SEM one, also only when `tripItem` is non-null. With
            // both null, the list starts at the SEM section title.
            tripItem?.let {
                item {
                    tripOnGoingListItem(
                        it,
                        vehicleBaseUrl,
                        onTripItemClick,
                        imageLoader
                    )
                }
            }

            // SEM
            item {
                // Each section is a single lazy item that holds its title, every row and its
                // view-more button, so all rows in a section are composed together rather than one
                // by one.
                dashboardTitle(R.string.key_sem)
                // When `recentSem` is empty, nothing appears between the title and the view-more
                // button, because this section has no placeholder.
                dashboardData.recentSem.forEach { sem ->
                    semRecentListItem(
                        sem,
                        vehicleBaseUrl,
                        onSemItemClick,
                        imageLoader
                    )
                }
                // View-more for SEM always appears, even when there are no rows.
                dashboardViewMore(viewMoreSem)
            }

            // Inspection
            item {
                // Inspection is the only section with an explicit empty state.
                dashboardTitle(R.string.key_inspection)
                // `apply` is used only to get `dashboardData` as the receiver for
                // `recentInspection`; its return value is discarded.
                dashboardData.apply {
                    // A non-empty list renders one row per submission; an empty one falls through
                    // to the placeholder.
                    if (recentInspection.isNotEmpty()) {
                        recentInspection.forEach { inspectionItem ->
                            inspectionRecentListItem(
                                inspectionItem,
                                vehicleBaseUrl,
                                onInspectionItemClick,
                                imageLoader
                            )
                        }
                    } else {
                        // Shows the "no inspection submissions" message in the fixed 60dp box.
                        dashboardNoRecent(R.string.msg_no_inspection_submissions)
                    }
                }
                // Placed after the `apply` block so the button shows for both the list and the
                // empty state.
                dashboardViewMore(viewMoreInspection)
            }

            // Trip
            item {
                dashboardTitle(R.string.key_trip)
                // Trip rows use `tripRecentListItem` and share `onTripItemClick` with the ongoing
                // row above; an empty list leaves only the title and button.
                dashboardData.recentTrip.forEach { trip ->
                    tripRecentListItem(
                        trip,
                        vehicleBaseUrl,
                        onTripItemClick,
                        imageLoader
                    )
                }
                // View-more for trips, wired to `viewMoreTrip`.
                dashboardViewMore(viewMoreTrip)
            }

            // FillUp
            item {
                dashboardTitle(R.string.key_fillup)
                // Fill-up rows in list order; like SEM and trips, this section has no empty-state
                // message.
                dashboardData.recentFillUp.forEach { fillUp ->
                    fillUpRecentListItem(
                        fillUp,
                        vehicleBaseUrl,
                        onFillUpItemClick,
                        imageLoader
                    )
                }
                // Last section's view-more button, wired to `viewMoreFillUp`.
                dashboardViewMore(viewMoreFillUp)
            }

            // Space after the last section
            item {
                // Trailing 16dp item. It is added on top of the 14dp item spacing, so the last
                // button is not flush against the bottom edge when fully scrolled.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

}
