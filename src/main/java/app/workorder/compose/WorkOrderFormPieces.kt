package app.workorder.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import components.UserProfileImage
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

// Small pieces that the work order form (WorkOrderComposeKt.kt, WorkOrderComposable.kt and the item
// pieces beside them) calls and that existed nowhere; each is written from its callers.

/** The form pieces' flag (the signed-in user is a driver, role 4) read as a plain Boolean. */
fun State<Boolean?>.isSelectedState(): Boolean = value == true

/**
 * One technician of TechnicianSelectionBottomSheet: picture, name and rate; tapping the row (or its
 * radio button, on while [selected]) hands the technician to [onTechnicianSelected].
 */
@Composable
fun TechnicianSelectionItem(
    technician: UserListItem,
    selected: Boolean,
    imageLoader: ImageLoader,
    baseUrl: String,
    organisation: OrganisationEntity?,
    onTechnicianSelected: (UserListItem) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onTechnicianSelected(technician) }.padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = { onTechnicianSelected(technician) })
        UserProfileImage(
            size = 40.dp,
            userImg = technician.userImg,
            url = baseUrl.replace("xxx", technician.userId) + technician.userImg,
            localPath = LocalPathHelper.getUserProfileLocalPathWithFileName(LocalContext.current, technician.userId, technician.userImg),
            imageLoader = imageLoader
        )
        Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
            Text(technician.userName, style = MaterialTheme.typography.titleSmall)
            if (technician.ratePerHour.isNotEmpty() && technician.ratePerHour != "-") {
                Text("${organisation?.currency ?: ""} ${technician.ratePerHour}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * One open issue of AssociatedIssuesBottomSheet: checked while the work order holds it; a tap hands
 * the new state and the issue to [onSelect]. The arrow turns the shared [viewItems] flag, which shows
 * each issue's description.
 */
@Composable
fun IssueItemRow(
    item: IssueItem,
    workOrderItem: WorkOrderItem,
    viewItems: Boolean,
    onViewItems: (Boolean) -> Unit,
    onSelect: (Boolean, IssueItem) -> Unit,
) {
    val linked = workOrderItem.issueList.any { it.issueId == item.issueId }
    Column(modifier = Modifier.fillMaxWidth().clickable { onSelect(!linked, item) }.padding(horizontal = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = linked, onCheckedChange = { onSelect(it, item) })
            Text(item.issue, modifier = Modifier.weight(1f))
            if (item.issueDesc.isNotEmpty()) {
                IconButton(onClick = { onViewItems(!viewItems) }) {
                    Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
                }
            }
        }
        if (viewItems && item.issueDesc.isNotEmpty()) {
            Text(item.issueDesc, modifier = Modifier.padding(start = 48.dp, bottom = 6.dp), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The status actions of composeWorkOrderScreen's bottom bar, laid out by WorkOrderAnimatedContent in
 * a column: start an open work order, pause (with a reason) or close one in progress, resume or close
 * a paused one.
 */
@Composable
fun AnimatedContentScope.WorkOrderStatusActions(
    status: Int,
    onPrimaryAction: () -> Unit,
    activeVehicleInfo: ActiveVehicleInfo,
    onCheckedChange: (Boolean) -> Unit,
    onCommentChange: (String) -> Unit,
    onSecondaryAction: () -> Unit,
) {
    Column {
        WorkOrderAnimatedContent(this, onPrimaryAction, activeVehicleInfo, onCheckedChange, onCommentChange, onSecondaryAction)
            .renderContent(this@WorkOrderStatusActions, status)
    }
}
