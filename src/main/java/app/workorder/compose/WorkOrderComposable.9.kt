package app.workorder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

//---------------------------Dialogs----------------------------------------------------
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteWorkOrderDialog(
    modifier: Modifier = Modifier,
    secondaryModifier: Modifier = Modifier,
    activeVehicleInfo: ActiveVehicleInfo,
    workOrderItem: WorkOrderItem,
    titleRes: Int = R.string.Delete_work_order,
    showDialog: Boolean,
    onDelete: (vehicle: Boolean, service: Boolean) -> Unit,
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    // Recomputed only when activeVehicleInfo changes. It is built even while the dialog is hidden.
    val vehicle = remember(activeVehicleInfo) { activeVehicleInfo.vehicleEntity.toVehicleListItem() }
    if (showDialog) {
        // usePlatformDefaultWidth = false lifts the platform's dialog width cap, so
        // fillMaxWidth(.90f) below takes effect. Padding comes last, so it insets the content
        // inside the border and background.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier
                .fillMaxWidth(.90f)
                .wrapContentHeight()
                .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f), MaterialTheme.shapes.small)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Column(
                modifier = secondaryModifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    Icons.Filled.Delete,
                    "Delete Icon",
                    modifier = Modifier.size(40.dp),
                    tint = colorResource(2131100176)
                )
                Text(
                    stringResource(2131755299),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    stringResource(titleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
                // These are declared inside the showDialog branch, so they are dropped whenever
                // the dialog is hidden. Each new showing starts with both boxes checked. Between
                // showings, rememberSaveable keeps them across configuration changes.
                var checkedVehicle by rememberSaveable {
                    mutableStateOf(true)
                }
                var checkedService by rememberSaveable {
                    mutableStateOf(true)
                }
                // The vehicle option appears only when vehOOS is set. Otherwise checkedVehicle
                // stays true.
                if (vehicle.vehOOS) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(
                            checked = checkedVehicle,
                            onCheckedChange = { checkedVehicle = it }
                        )
                        Text(
                            stringResource(2131755213, activeVehicleInfo.vehicleEntity.vehName),
                            modifier = Modifier.composed { clickable { checkedVehicle = !checkedVehicle } }
                        )
                    }
                }
                // The service option appears only for a work order linked to a service, meaning a
                // non-empty serviceId.
                if (workOrderItem.serviceId.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(
                            checked = checkedService,
                            onCheckedChange = { checkedService = it }
                        )
                        Text(
                            stringResource(2131756523),
                            modifier = Modifier.composed { clickable { checkedService = !checkedService } }
                        )
                    }
                }
                Row(
                    modifier = Modifier.padding(top = 20.dp)
                ) {

                    // onDismiss runs before onCancel, so the caller hides the dialog first in
                    // either outcome.
                    TextButton(
                        onClick = {
                            onDismiss()
                            onCancel()
                        },
                        shape = MaterialTheme.shapes.small
                    ) {
                        Icon(
                            Icons.Filled.Cancel,
                            "Cancel Icon"
                        )
                    }

                    Spacer(modifier = Modifier.width(12.dp))

                    // onDismiss runs before onDelete, so the dialog is hidden before the deletion
                    // callback acts.
                    Button(
                        onClick = {
                            onDismiss()
                            onDelete(checkedVehicle, checkedService)
                        },
                        shape = MaterialTheme.shapes.small
                    ) {
                        Icon(
                            Icons.Filled.Done,
                            "Done Icon"
                        )
                    }
                }
            }
        }
    }
}
