/*
 * Shows a vehicle fault-code screen built from the state flows of three view models. A loading
 * flag picks between content driven by the fault event and an unauthorized message whose wording
 * depends on the current user's roleId. The event can be an error, a loading placeholder, or
 * success data. Success data shows either an empty-state message or a pull-to-refresh list of
 * VehicleFaultListItem rows. Retry and refresh both call faultCodeViewModel.retry(), and refresh
 * first sets the dashboard refreshing flag. Tapping a row passes its VehicleFaultItem to
 * goToDetail, but only when that vehicle is active.
 */
package app.faultcode

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import components.VehicleImage

/**
 * Reads every value through collectAsState, so any new emission recomposes the screen. It sets the
 * app bar title and hides the floating action button when the screen enters composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FaultCodeCompose(
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    faultCodeViewModel: FaultCodeViewModel,
    goToDetail: (VehicleFaultItem) -> Unit
) {
    val context = LocalContext.current
    val event by faultCodeViewModel.events.collectAsState()
    val loading by faultCodeViewModel.loading.collectAsState()
    // sheetOpen holds the dashboard's isRefreshing flag and drives the pull-to-refresh indicator.
    // This screen only ever sets that flag to true, in onRefresh.
    val sheetOpen by mainActivityViewModel.isRefreshing.collectAsState()
    val franchiseUser by mainActivityViewModel.currentUser.collectAsState()
    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()

    // Runs on every composition, rebuilding the app bar state with the title read from resources.
    AppBarConfiguration(AppBarState(title = context.getString(R.string.fault_code_label)))

    // LaunchedEffect keyed on Unit runs once when the composable enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    // When loading is false, none of the event-driven content is shown and the else branch shows
    // the unauthorized text.
    if (loading) {
        // AnimatedContent passes each branch the state it is drawing as evt, which can differ from
        // event during a transition. That is why every branch reads evt.
        AnimatedContent(targetState = event) { evt ->
            when (evt) {
                is RepoError -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A null error message falls back to the generic something_went_wrong
                            // string.
                            Text(
                                text = evt.error ?: stringResource(R.string.something_went_wrong),
                                modifier = Modifier.padding(horizontal = 8.dp),
                                textAlign = TextAlign.Center
                            )
                            TextButton(
                                onClick = { faultCodeViewModel.retry() },
                                shape = MaterialTheme.shapes.small
                            ) { Text("") }
                        }
                    }
                }

                // Shows a fixed count of six shimmer placeholder rows, whatever the final list
                // size.
                RepoLoading -> {
                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        repeat(6) {
                            ShimmerItem()
                        }
                    }
                }

                is RepoSuccessWithData<*> -> {
                    // The list state is remembered inside this branch's content. It lives only as
                    // long as AnimatedContent keeps this content composed.
                    val listState = rememberLazyListState()
                    // The cast is unchecked because of type erasure. Data that is not a List fails
                    // here, but wrongly typed elements fail only when they are read as
                    // VehicleFaultItem.
                    @Suppress("UNCHECKED_CAST")
                    val items = evt.data as List<VehicleFaultItem>
                    // An empty success list gets a centered no_faults_data_found message with a
                    // retry button instead of an empty LazyColumn.
                    if (items.isEmpty()) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            Column(
                                modifier = Modifier.align(Alignment.Center),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = stringResource(R.string.no_faults_data_found),
                                    modifier = Modifier.padding(horizontal = 8.dp),
                                    textAlign = TextAlign.Center
                                )
                                TextButton(
                                    onClick = { faultCodeViewModel.retry() },
                                    shape = MaterialTheme.shapes.small
                                ) { Text("") }
                            }
                        }
                    } else {
                        // onRefresh sets the shared refreshing flag before calling retry, so the
                        // indicator shown through sheetOpen switches on at once.
                        PullToRefreshBox(
                            isRefreshing = sheetOpen,
                            onRefresh = {
                                mainActivityViewModel.setRefreshing(true)
                                faultCodeViewModel.retry()
                            }
                        ) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Each vehicle row is followed by a one-dp divider inset 60dp from
                                // the start, using the outlineVariant colour.
                                items(items) { item ->
                                    VehicleFaultListItem(
                                        item = item,
                                        vehicleBaseUrl = baseUrl,
                                        onClick = goToDetail,
                                        imageLoader = vehicleGroupListingViewModel.coilImageLoader
                                    )
                                    HorizontalDivider(
                                        modifier = Modifier.padding(start = 60.dp),
                                        thickness = 1.dp,
                                        color = MaterialTheme.colorScheme.outlineVariant
                                    )
                                }
                                // A trailing 80dp spacer adds scroll room after the last row, so
                                // it can be scrolled above the bottom edge.
                                item {
                                    Spacer(modifier = Modifier.height(80.dp))
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    } else {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A roleId equal to 4 selects the unauthorized string. Any other roleId, or a null
                // user, selects unauthorized_app_user. Unlike the other messages, this text is
                // start-aligned.
                Text(
                    text = if (franchiseUser?.roleId == 4)
                        stringResource(R.string.unauthorized)
                    else
                        stringResource(R.string.unauthorized_app_user),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * Draws one vehicle row: its image, its name, a fault count and a comma-separated list of fault
 * short codes. An inactive vehicle is drawn at half alpha and ignores taps.
 */
@Composable
fun VehicleFaultListItem(
    item: VehicleFaultItem,
    vehicleBaseUrl: String,
    onClick: (VehicleFaultItem) -> Unit = {},
    imageLoader: ImageLoader
) {
    val context = LocalContext.current
    // The clickable modifier is added only when vehActive is true. Otherwise an empty Modifier is
    // chained, so inactive rows never call onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 3.dp, vertical = 4.dp)
            .then(
                if (item.vehActive) Modifier.clickable {
                    onClick(item)
                } else Modifier
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image URL is plain concatenation, with no separator added before vehId. For example,
        // base "B/", vehId 12 and vehImg "a.jpg" give "B/12/a.jpg", so baseUrl must already end
        // with a separator. A local path for the same id and file name is passed alongside.
        VehicleImage(
            size = 45f,
            imageKey = item.vehImg,
            colorEnabled = item.vehActive,
            outOfService = item.vehOOS,
            url = vehicleBaseUrl + item.vehId + "/" + item.vehImg,
            localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(
                context, item.vehId, item.vehImg
            ),
            imageLoader = imageLoader
        )
        // weight(1f) gives the text column all the width left after the 45-size image.
        Column(modifier = Modifier.weight(1f).padding(vertical = 4.dp)) {
            Row(
                modifier = Modifier.padding(bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every text line in the row uses the same colour rule: full onSurface when
                // active, onSurface at 0.5 alpha when inactive.
                Text(
                    text = item.vehName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive)
                        MaterialTheme.colorScheme.onSurface
                    else
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                // The format receives the count and the plural word chosen for that same count.
                // For example, three faults pass 3 and the faults plural form for 3.
                Text(
                    text = stringResource(
                        R.string.total_faults,
                        item.faults.size,
                        pluralStringResource(R.plurals.faults, item.faults.size)
                    ),
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive)
                        MaterialTheme.colorScheme.onSurface
                    else
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                // Short codes are joined with ", ", so codes A and B give "A, B". An empty fault
                // list, or faults whose codes are all empty strings, joins to "" and is replaced
                // by no_faults_found.
                val dtcDescription = item.faults.joinToString(", ") {
                    it.dtcShortCode
                }.ifEmpty { context.getString(R.string.no_faults_found) }
                // The code list is cut to one line with an ellipsis, so long lists never grow the
                // row's height.
                Text(
                    text = dtcDescription,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive)
                        MaterialTheme.colorScheme.onSurface
                    else
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
