package app.issue.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.format.UnitConversions
import coil.ImageLoader
import dalsaLor.DateTimePickerTextField
import dalsaLor.OdometerTextField
import dalsaLor.RecordBy
import dalsaLor.VehicleDropdown
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * The issue form shared by the add and edit screens: vehicle, reported date, odometer, reporter,
 * issue, description (with the location button), priority, out-of-service, comments and the
 * attached photos. Each field is enabled as [issueUIStatus] says; every change goes out through
 * [onIssueChange] as a new copy of [issueItem].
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
    Column(Modifier.padding(12.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        VehicleDropdown(
            modifier = Modifier.fillMaxWidth(),
            list = vehicleList,
            imagePrefix = baseUrl,
            activeVehicleInfo = activeVehicleInfo,
            onSelectionChanged = onVehicleSelected,
            onTextChanged = onVehicleSearch,
            imageLoader = imageLoader
        )
        DateTimePickerTextField(
            modifier = Modifier.fillMaxWidth(),
            initialDateTime = issueItem.reportedDate,
            enabled = issueUIStatus.isDateTimeEnabled,
            label = stringResource(R.string.reported_date),
            onDateTimeChanged = { onIssueChange(issueItem.copy(reportedDate = it)) }
        )
        OdometerTextField(
            modifier = Modifier.fillMaxWidth(),
            odo = { issueItem.odoDisp },
            activeVehicleInfo = { activeVehicleInfo },
            enabled = issueUIStatus.isOdometerEnabled,
            onChange = { onIssueChange(issueItem.copy(odoDisp = it, odo = UnitConversions.parseScaledOrZero(it))) }
        )
        RecordBy(
            modifier = Modifier.fillMaxWidth(),
            enabled = issueUIStatus.isReportedByEnabled,
            labelRes = R.string.reported_by,
            value = issueItem.reportedByInfo?.userName ?: "",
            changeUser = onReportedByClick
        )
        OutlinedTextField(
            value = issueItem.issue,
            onValueChange = { onIssueChange(issueItem.copy(issue = it)) },
            enabled = issueUIStatus.isIssueNameEnabled,
            label = { Text(stringResource(R.string.issue)) },
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = issueItem.issueDesc,
            onValueChange = { onIssueChange(issueItem.copy(issueDesc = it)) },
            enabled = issueUIStatus.isIssueDescEnabled,
            label = { Text(stringResource(R.string.issue_desc_cap)) },
            trailingIcon = {
                IconButton(onClick = onLocationClick, enabled = issueUIStatus.isIssueDescEnabled) {
                    Icon(Icons.Filled.LocationOn, contentDescription = null)
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
        val priorities = stringArrayResource(R.array.issue_priority_options)
        var showPriorities by remember { mutableStateOf(false) }
        OutlinedButton(onClick = { showPriorities = true }, enabled = issueUIStatus.isIssuePriorityEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.priority_label) + ": " + priorities.getOrElse(issueItem.priority) { "" })
            DropdownMenu(expanded = showPriorities, onDismissRequest = { showPriorities = false }) {
                priorities.forEachIndexed { index, name ->
                    DropdownMenuItem(text = { Text(name) }, onClick = {
                        showPriorities = false
                        onIssueChange(issueItem.copy(priority = index))
                    })
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.vehicle_out_of_service), Modifier.weight(1f))
            Switch(
                checked = issueItem.vehicleOOS,
                onCheckedChange = { onIssueChange(issueItem.copy(vehicleOOS = it)) },
                enabled = issueUIStatus.isVehicleOOSEnabled
            )
        }
        OutlinedTextField(
            value = issueItem.comments,
            onValueChange = { onIssueChange(issueItem.copy(comments = it)) },
            enabled = issueUIStatus.isCommentsEnabled,
            label = { Text(stringResource(R.string.comments)) },
            modifier = Modifier.fillMaxWidth()
        )
        receipts.forEach { receipt ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedButton(onClick = { onReceiptClick(receipt) }, modifier = Modifier.weight(1f)) { Text(receipt) }
                IconButton(onClick = { onRemoveReceipt(receipt) }, enabled = issueUIStatus.isReceiptsEnabled) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
        OutlinedButton(
            onClick = onAddReceipt,
            enabled = issueUIStatus.isReceiptsEnabled && isAttachmentPickerReady(),
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.add_photo)) }
    }
}
