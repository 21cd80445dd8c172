package app.sem.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import sem.viewmodel.SemListViewModel

/**
 * An operator's own daily mileage records (SemListViewModel's operator paging), with one button
 * that adds today's record or, when today's record exists, opens it (onAdd gets it or null).
 */
@Composable
fun RootSEMOperatorListing(
    semListViewModel: SemListViewModel,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    onItemClick: (SEMListItem) -> Unit,
    onAdd: (SEMListItem?) -> Unit
) {
    val context = LocalContext.current
    AppBarConfiguration(AppBarState(title = context.getString(R.string.semlist)))
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }
    val ulf by mainActivityViewModel.ulf.collectAsState()
    LaunchedEffect(ulf) {
        ulf.onSuccess { success -> if (success) semListViewModel.invalidatePagingSource() }
    }
    val today by semListViewModel.sharedState.collectAsState()
    val items = semListViewModel.semList.collectAsLazyPagingItems()
    val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    Column {
        Button(
            onClick = { onAdd(today) },
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            content = SemOperatorListingComposables.addButtonContent
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            if (items.loadState.refresh == LoadState.Loading) {
                item(content = SemOperatorListingComposables.shimmerItems)
            } else {
                items(count = items.itemCount, key = items.itemKey { it.semId }) { index ->
                    items[index]?.let {
                        SEMListItemCard(it, vehicleBaseUrl, onItemClick, vehicleGroupListingViewModel.coilImageLoader)
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 60.dp),
                            thickness = 1.dp,
                            color = MaterialTheme.colorScheme.outlineVariant
                        )
                    }
                }
            }
            if (items.loadState.append == LoadState.Loading) {
                item(content = SemOperatorListingComposables.moreShimmerItems)
            } else {
                item(content = SemOperatorListingComposables.bottomSpacer)
            }
        }
    }
}
