/*
 * Compose screen where the user reorders dashboard KPI widgets by dragging and switches each one
 * on or off. The view model's kpiListFlow is copied into a local snapshot list, and the LazyColumn
 * renders that list. A drag moves rows in both the local list and a copy of the source list, and
 * the copy goes back through setKpiList. Checkbox changes go through updateKpiAt. The Done action
 * sends kpiList to refreshKpis, and idealFlow's loading state disables that button. Each idealFlow
 * result shows a snackbar through the main view model. Success also calls
 * onVisibilityChange(true), and back calls it with false.
 */
package app.dashboard

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import components.DraggableItem
import components.dragReorderContainer
import components.move
import components.noRippleClickable
import components.rememberDragReorderController
import app.ui.main.VisibilityState
import theme.iconTint
import kotlinx.coroutines.flow.collectLatest
import app.auth.ui.DashboardViewModel as MainDashboardViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpi
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.dashboard.model.getTitle
import theme.palette.getIconColor
import app.dashboard2.DashboardViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.Reorder

/**
 * Displays the widget config screen.
 *
 * @param onVisibilityChange called with false when back is pressed and with true when the widgets event succeeds.
 */
@Composable
fun ConfigureWidgets(mainActivityViewModel: MainDashboardViewModel,
                     configureWidgetsViewModel: DashboardViewModel,
                     onVisibilityChange : (Boolean) -> Unit = {},
) {
    val context: Context = LocalContext.current
    val idealFlow by configureWidgetsViewModel.idealFlow.collectAsState()
    val kpiList by configureWidgetsViewModel.kpiListFlow.collectAsState()

    // The local list lets a drag move rows on screen at once, without waiting for the flow to emit
    // again. Each new kpiList replaces its whole contents.
    val kpis = remember { mutableStateListOf<DashboardKpi>() }

    // Update the mutable list whenever source data changes
    LaunchedEffect(kpiList) {
        kpis.clear()
        kpis.addAll(kpiList)
    }

    // Handle success / error
    LaunchedEffect(Unit) {
        // collectLatest drops work on an older event when a newer one arrives. An error only shows
        // the snackbar, so the screen stays open.
        configureWidgetsViewModel.idealFlow.collectLatest { event ->
            event.onSuccess { message ->
                mainActivityViewModel.showSnackBarDefault(
                    headLine = message,
                )
                onVisibilityChange(true)
            }.onError { message ->
                mainActivityViewModel.showSnackBarDefault(
                    headLine = message,
                )
            }
        }
    }

    BackHandler {
        onVisibilityChange(false)
    }

    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.configure_widget),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = { configureWidgetsViewModel.refreshKpis(kpiList) },
                    enabled = !idealFlow.isLoading(),
                ) {
                    // The tint uses the same loading flag as enabled, so the icon looks disabled
                    // exactly while clicks are ignored.
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = null,
                        tint = iconTint(!idealFlow.isLoading()),
                    )
                }
            },
        )
    )

    // Hide FAB on first composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the FAB is hidden once each time this screen enters composition, not
        // on every recomposition.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    val listState = rememberLazyListState()

    // The same fromIndex and toIndex are applied to both kpis and a copy of kpiList. For example,
    // moving 3 to 0 puts item 3 first in both lists and shifts items 0 to 2 down by one. The
    // indices only match while the two lists share the same order.
    val dragController = rememberDragReorderController(listState, 0) { fromIndex, toIndex ->
        kpis.move(fromIndex, toIndex)
        // Apply the same move to the source list and save it
        val newOrder = kpiList.toMutableList()
        newOrder.move(fromIndex, toIndex)
        configureWidgetsViewModel.setKpiList(newOrder)
    }

    LazyColumn(
        modifier = Modifier.dragReorderContainer(dragController),
        state = listState
    ) {
        // Rows are keyed by kpiId, so Compose keeps each row tied to its KPI across reorders.
        // LazyColumn rejects duplicate keys, so every kpiId must be unique.
        itemsIndexed(
            items = kpis,
            key = { _, item -> item.kpiId },
            contentType = { _, _ -> null }
        ) { index, kpi ->
            DraggableItem(dragController, index) { isDragging ->
                val itemModifier = Modifier
                    .then(
                        // simple "drag style" when active
                        if (isDragging) {
                            // A half-transparent onBackground fill marks the dragged row. The
                            // plain Modifier in the other branch adds nothing.
                            Modifier.background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f))
                        } else {
                            Modifier
                        }
                    )

                KpiListItem(
                    modifier = itemModifier,
                    item = kpi
                ) { visible ->
                    val updatedKpi = kpi.copy(visible = visible)
                    // index is the row's position in kpis when it was composed. It points at the
                    // right view model entry only while both orders agree.
                    configureWidgetsViewModel.updateKpiAt(index, updatedKpi)
                }
            }
        }
    }
}

/**
 * A stateless row: both the checkbox and a tap on the title report the new visibility to the
 * caller. The checkbox changes only when the caller passes an updated item.
 */
@Composable
fun KpiListItem(modifier: Modifier = Modifier, item: DashboardKpi, onVisibleChange: (Boolean) -> Unit) {
    val context = LocalContext.current
    Row(modifier = modifier , verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = item.visible , onCheckedChange = onVisibleChange)
        Text(
            item.kpiType.getTitle(context),
            modifier = Modifier
                .weight(1f)
                .noRippleClickable {
                    // The title tap inverts the current flag, so a visible item sends false, with
                    // no ripple shown.
                    onVisibleChange(!item.visible)
                }
        )
        Icon(
            imageVector = Icons.Outlined.Reorder,
            contentDescription = "Reorder",
            modifier = Modifier.padding(horizontal = 3.dp),
            tint = MaterialTheme.colorScheme.getIconColor()
        )
    }
}
