package app.assetbarcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/** The scanned vehicle's quick adds: each opens its form for the vehicle. */
@Composable
fun VehicleActionsContent(onAction: (ScanMode) -> Unit, item: UserItem?) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ScanMode.entries.forEach { mode ->
            OutlinedButton(onClick = { onAction(mode) }, modifier = Modifier.fillMaxWidth()) { Text(mode.name) }
        }
    }
}

/** A part has the scanned code: its name, and a button that opens it. */
@Composable
fun PartFoundContent(barcode: String, partName: String, onOpen: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        PartFoundContentSingletons.content(this)
        Text(partName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(barcode, style = MaterialTheme.typography.bodySmall)
        Button(onClick = onOpen) { Text(stringResource(R.string.part_found)) }
    }
}

/** Nothing has the scanned code: it may be added as a part (not for role 3, whom the scan finds no parts) or as a vehicle. */
@Composable
fun BarcodeNotFoundContent(barcode: String, item: UserItem?, onAddPart: () -> Unit, onAddVehicle: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.alert_not_found_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.scan_status_not_found))
        Text(barcode, style = MaterialTheme.typography.bodySmall)
        if (item?.roleId != 3) Button(onClick = onAddPart) { Text(stringResource(R.string.add_part)) }
        Button(onClick = onAddVehicle) { Text(stringResource(R.string.add_vehicle_title)) }
    }
}

/** The lookup of the scanned code failed: scan again, or leave. */
@Composable
fun BarcodeErrorContent(barcode: String, onRetry: () -> Unit, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.scan_status_error))
        Text(barcode, style = MaterialTheme.typography.bodySmall)
        Button(onClick = onRetry) { Text(stringResource(R.string.retry)) }
        OutlinedButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
