/*
 * Renders the technician dashboard as a pull-to-refresh lazy list with two KPI tiles, a card of
 * recent work orders and a trailing spacer, plus the row composable used for each recent order.
 * TechnicianDashboard reads the counts and the recent list from DashboardData and hands each
 * WorkOrderListItem to WorkOrderRecentListItem, along with the click callback, vehicle base URL
 * and image loader. The caller owns refresh state: isRefreshing and onRefresh go unchanged to
 * PullToRefreshBox, so the caller must set isRefreshing back to false once loading ends.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.dashboard.model.KPITYPE
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.dashboard.model.darkIcon
import ixdavel.andriod.lanteza.core.domain.dashboard.model.lightIcon
import ixdavel.andriod.lanteza.core.domain.uiModel.DashboardData
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem
import components.SwitchableCard
import components.SyncTooltip
import components.VehicleImage

/**
 * Technician dashboard with pull-to-refresh.
 *
 * Widgets:
 *  - Open WO count
 *  - Overdue WO count
 *  - Recent Work Orders list
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.TechnicianDashboard(
    dashboardData: DashboardData,
    onWorkOrderClick: (WorkOrderListItem) -> Unit,
    viewMoreWorkOrder: () -> Unit,
    vehicleBaseUrl: String,
    imageLoader: ImageLoader,
    isRefreshing: Boolean,
    onRefresh: () -> Unit
) {
    // The context is read once per composition and used only to resolve the two KPI title strings.
    val context = LocalContext.current
    // weight(1f) needs the ColumnScope receiver, which is why this function is an extension on
    // ColumnScope. The box takes whatever height the parent column has left after its unweighted
    // siblings.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.weight(1f)
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The first item holds the two KPI tiles side by side, and each tile's weight(1f)
            // splits the row width equally.
            item {
                Row {
                    // The description is the raw count as text, so openWorkOrderCount 7 shows "7".
                    // The icon variant follows the system dark setting rather than the app theme.
                    showKpiItem(
                        modifier = Modifier.padding(horizontal = 10.dp).weight(1f),
                        title = context.getString(R.string.tech_open_wo),
                        description = dashboardData.openWorkOrderCount.toString(),
                        icon = if (isSystemInDarkTheme()) KPITYPE.OPEN_WO.darkIcon else KPITYPE.OPEN_WO.lightIcon
                    )

                    showKpiItem(
                        modifier = Modifier.padding(horizontal = 10.dp).weight(1f),
                        title = context.getString(R.string.tech_overdue_wo),
                        description = dashboardData.overdueWorkOrderCount.toString(),
                        icon = if (isSystemInDarkTheme()) KPITYPE.OVERDUE_WO.darkIcon else KPITYPE.OVERDUE_WO.lightIcon
                    )
                }
            }
            // The whole recent list sits inside one lazy item, so every row in it composes
            // together rather than on demand as it scrolls into view.
            item {
                SwitchableCard(
                    isSystemInDarkTheme(),
                    Modifier.padding(horizontal = 8.dp),
                    MaterialTheme.shapes.medium
                ) {
                    dashboardTitle(2131756073)
                    // A divider follows every row, the last one included, which separates the
                    // final row from the view-more link below it.
                    dashboardData.recentWorkOrder.forEach { woItem ->
                        WorkOrderRecentListItem(
                            item = woItem,
                            vehicleBaseUrl = vehicleBaseUrl,
                            onClick = onWorkOrderClick,
                            imageLoader = imageLoader
                        )
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = MaterialTheme.colorScheme.outlineVariant
                        )
                    }

                    // A non-empty list ends with a view-more link that calls viewMoreWorkOrder; an
                    // empty list shows the no-recent message instead, so the card always has
                    // content under its title.
                    if (dashboardData.recentWorkOrder.isNotEmpty()) {
                        dashboardViewMore(viewMoreWorkOrder)
                    } else {
                        dashboardNoRecent(R.string.dashboard_no_recent)
                    }
                }
            }
            // The trailing spacer leaves 16dp of room below the card at the end of the scroll.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Draws one recent work order as a vehicle thumbnail followed by a weighted column of four rows:
 * name with status badge, description, created date and due date.
 */
@Composable
fun WorkOrderRecentListItem(
    item: WorkOrderListItem,
    vehicleBaseUrl: String,
    onClick: (WorkOrderListItem) -> Unit = {},
    imageLoader: ImageLoader
) {
    val context = LocalContext.current
    // The thumbnail URL is built by plain concatenation, vehicleBaseUrl + vehId + "/" + vehImg;
    // for example, base "b/", id 42 and image "a.jpg" give "b/42/a.jpg". The base must therefore
    // already end with a separator. The local path is derived from the same vehId and vehImg.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 3.dp, vertical = 4.dp)
            // Inactive vehicles are still shown but not clickable
            .then(if (item.vehActive) Modifier.clickable { onClick(item) } else Modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Vehicle thumbnail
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
        // weight(1f) gives this column all the row width left after the 45-size thumbnail.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp)
        ) {
            Row(
                modifier = Modifier.padding(bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Text for an inactive vehicle is drawn at 50% alpha, and the three text rows
                // below repeat the same rule.
                Text(
                    text = item.vehName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Status badge: outlined in dark theme, filled in light theme
                Text(
                    text = stringArrayResource(2130903074)[item.workOrderStatus],
                    modifier = Modifier
                        .then(
                            if (item.syncStatus == SyncStatus.OdoValidatedNotSynced) Modifier.padding(horizontal = 4.dp)
                            else Modifier
                        )
                        .then(
                            if (isSystemInDarkTheme()) {
                                // workOrderStatus indexes both the label string array and the
                                // colour integer array, so it must be a valid index into each. The
                                // colour int is read by Color(Int) as ARGB. The 4dp padding for
                                // OdoValidatedNotSynced comes before the border or background, so
                                // it acts as an outer margin, while the closing 6dp by 4dp padding
                                // sits inside the badge around the label.
                                Modifier.border(
                                    1.5.dp,
                                    Color(integerArrayResource(2130903075)[item.workOrderStatus]),
                                    MaterialTheme.shapes.medium
                                )
                            } else {
                                // In light theme the badge is filled with the status colour rather
                                // than outlined.
                                Modifier.background(
                                    Color(integerArrayResource(2130903075)[item.workOrderStatus]),
                                    MaterialTheme.shapes.medium
                                )
                            }
                        )
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelSmall
                )
                // The sync indicator receives the same syncStatus that decides the badge's extra
                // margin.
                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            Row(modifier = Modifier.padding(vertical = 3.dp)) {
                // The description falls back in order: issues if non-empty, then reminderName,
                // then a fixed string resource. For example, empty issues with reminderName "Oil"
                // shows "Oil". It is kept to one ellipsized line.
                Text(
                    text = item.issues.ifEmpty { item.reminderName.ifEmpty { stringResource(2131756529) } },
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                // The created label is joined with ": " and createDate exactly as stored, since no
                // date formatting happens here.
                Text(
                    text = stringResource(2131756567) + ": " + item.createDate,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                // The due date follows the same pattern, using dueDate unformatted after its
                // label.
                Text(
                    text = stringResource(2131756569) + ": " + item.dueDate,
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
