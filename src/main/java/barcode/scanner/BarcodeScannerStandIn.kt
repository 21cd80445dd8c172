package barcode.scanner

// STAND-IN for the camera barcode scanner (BarcodeScannerKt.kt: CameraX preview and ML Kit
// decoding, a device that is not rebuilt here; that file stays left out). The barcode is typed
// into a text field; Scan hands it on as BarcodeProcessor hands on a decoded code: a part that has
// it goes to the helper's handleFoundPart or to addBatch, an unknown code to handleRawBarcode or
// to addPart.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.inventory.batch.BarcodeScanViewModel
import ixdavel.andriod.lanteza.R
import kotlinx.coroutines.launch

@Composable
fun BarcodeScanner(
    barcodeScannerViewModel: BarcodeScanViewModel,
    popBack: () -> Unit,
    addPart: (String) -> Unit,
    addBatch: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    var barcode by rememberSaveable { mutableStateOf("") }
    AppBarConfiguration(AppBarState(title = stringResource(R.string.scan_barcode), isTopDestination = false))
    Column(Modifier.padding(16.dp)) {
        OutlinedTextField(barcode, { barcode = it }, label = { Text(stringResource(R.string.scan_barcode)) })
        Button(enabled = barcode.isNotBlank(), onClick = {
            scope.launch {
                val partId = barcodeScannerViewModel.findPartByBarcode(barcode)
                val helper = barcodeScannerViewModel.barcodeScannerHelper
                if (!partId.isNullOrEmpty()) {
                    if (helper != null) helper.handleFoundPart(partId) else addBatch(partId)
                } else {
                    if (helper != null) helper.handleRawBarcode(barcode) else addPart(barcode)
                }
            }
        }) { Text(stringResource(R.string.scan)) }
    }
}
