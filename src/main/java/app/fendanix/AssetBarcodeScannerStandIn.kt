package app.fendanix

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * STAND-IN for the camera barcode scanner (a device: the CameraX / ML Kit screen of
 * AssetBarcodeScannerKt.kt stays out of the build). The code is typed into a text field and the
 * button hands it to the view model's scanBarcode, as the camera's analyzer would; the outcome
 * offers the callbacks of AssetBarcodeNav: a vehicle's quick adds, the found part, or adding the
 * unknown code as a part or a vehicle.
 */
@Composable
fun AssetBarcodeScanner(
    barcodeScanViewModel: BarcodeScanViewModel,
    onNavigateBack: () -> Unit,
    currentUser: UserItem?,
    onSaveAsset: (String) -> Unit,
    onNavigateToBarcodeResult: (String) -> Unit,
    onNavigateToPartFound: (String) -> Unit,
    onAddAction: (String, ScanMode) -> Unit,
) {
    val scanState by barcodeScanViewModel.scanFlow.collectAsState()
    val message by barcodeScanViewModel.messageFlow.collectAsState()
    val vehicle by barcodeScanViewModel.vehicleFlow.collectAsState()
    var code by rememberSaveable { mutableStateOf("") }
    BackHandler {
        if (scanState == ScanState.SCANNING) onNavigateBack() else barcodeScanViewModel.reset()
    }
    Column(Modifier.padding(16.dp)) {
        when (scanState) {
            ScanState.SCANNING -> {
                OutlinedTextField(value = code, onValueChange = { code = it }, label = { Text(stringResource(R.string.barcode)) })
                Button(onClick = { barcodeScanViewModel.scanBarcode(code.trim()) }, enabled = code.isNotBlank()) {
                    Text(stringResource(R.string.scan))
                }
            }
            ScanState.VEHICLE_ACTIONS -> {
                Text(vehicle?.vehName ?: stringResource(R.string.vehicle_default))
                ScanMode.entries.forEach { mode ->
                    Button(onClick = { vehicle?.let { onAddAction(it.vehId, mode) } }) { Text(mode.name) }
                }
            }
            else -> {
                message?.let { result ->
                    Text(stringResource(result.titleResId))
                    Text(result.errorMessage ?: stringResource(result.messageResId))
                    result.partId?.let { Button(onClick = { onNavigateToPartFound(it) }) { Text(stringResource(R.string.part_found)) } }
                    if (result.type == BarcodeType.NOT_FOUND) {
                        // the unknown code as a new part, or as a new vehicle's VIN
                        Button(onClick = { onNavigateToBarcodeResult(result.barcode) }) { Text(stringResource(R.string.add_part)) }
                        Button(onClick = { onSaveAsset(result.barcode) }) { Text(stringResource(R.string.vehicle_details)) }
                    }
                }
                Button(onClick = { barcodeScanViewModel.reset() }) { Text(stringResource(R.string.retry)) }
            }
        }
    }
}
