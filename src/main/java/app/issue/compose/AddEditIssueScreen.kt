package app.issue.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * The issue form shared by the add and edit screens, holding the first commit's pieces in order:
 * the vehicle and status header, reported date and time, odometer and reporter, issue, description
 * (with the location button), priority and closure time, out-of-service, source, comments and the
 * receipts (each opens in the receipt viewer, where it can be deleted). Each field is enabled
 * as [issueUIStatus] says; every change goes out through [onIssueChange] as a new copy of [issueItem].
 */
@Composable
fun AddEditIssueScreen(
    userItem: UserItem?,
    paymentItem: PaymentItem?,
    baseUrl: String,
    goToBilling: () -> Unit,
    vehicleList: LazyPagingItems<VehicleListItem>,
    vehicleDetails: VehicleDetails?,
    activeVehicleInfo: ActiveVehicleInfo,
    issueItem: IssueItem,
    issueUIStatus: IssueUIStatus,
    imageLoader: ImageLoader,
    onVehicleSelected: (VehicleListItem) -> Unit,
    onIssueChange: (IssueItem) -> Unit,
    onVehicleSearch: (String) -> Unit,
    getIssueBaseUrl: () -> String,
    getReceiptLocalPath: () -> String,
    onReportedByClick: () -> Unit,
    onLocationClick: () -> Unit,
    receipts: List<String>,
    onReceiptClick: (String) -> Unit,
    isAttachmentPickerReady: () -> Boolean,
    onAddReceipt: () -> Unit,
    onRemoveReceipt: (String) -> Unit,
) {
    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)
    // the list the receipt section shows: the form's own state list (the add form's, which the picker
    // fills), else a copy of the receipts handed in, made again when another list comes
    @Suppress("UNCHECKED_CAST")
    val receiptImages = remember(receipts) { receipts as? SnapshotStateList<String> ?: receipts.toMutableStateList() }
    LazyColumn(Modifier.fillMaxWidth()) {
        item {
            IssueFormItemContent(vehicleList, baseUrl, activeVehicleInfo, onVehicleSelected, onVehicleSearch,
                imageLoader, true, issueItem).Content()
        }
        item { ReportedDateContent(rowModifier, issueItem, issueUIStatus, onIssueChange).Content() }
        item(content = IssueOdometerContent(rowModifier, issueUIStatus, vehicleDetails, issueItem, activeVehicleInfo,
            onIssueChange, Regex("^\\d*(\\.\\d{0,2})?$"), Regex("^\\d+(\\.\\d{0,2})?$"), onReportedByClick).render)
        item(content = IssueNameFieldContent(rowModifier, issueUIStatus, issueItem, onIssueChange).render)
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { IssueDescFieldContent(rowModifier, issueUIStatus, issueItem, onIssueChange).render(this@item) }
                IconButton(onClick = onLocationClick, enabled = issueUIStatus.isIssueDescEnabled) {
                    Icon(Icons.Filled.LocationOn, contentDescription = null)
                }
            }
        }
        item(content = IssueRoleGatedContent(userItem, rowModifier, issueUIStatus, issueItem, onIssueChange).render)
        item { with(RoleVisibilityBlock(userItem, rowModifier, issueItem, issueUIStatus, onIssueChange)) { roleSection() } }
        item { with(SourceBlock(rowModifier, issueItem, null, onIssueChange)) { sourceField() } }
        item { with(CommentsBlock(rowModifier, issueUIStatus, issueItem, onIssueChange)) { commentsField() } }
        item {
            PaymentSectionContent(
                rowModifier, { getIssueBaseUrl() }, { getReceiptLocalPath() }, issueUIStatus, paymentItem,
                userItem, receiptImages, { !isAttachmentPickerReady() }, imageLoader, goToBilling,
                { if (isAttachmentPickerReady()) onAddReceipt() }, { onReceiptClick(it); onRemoveReceipt(it) }
            ).Content()
        }
    }
}
