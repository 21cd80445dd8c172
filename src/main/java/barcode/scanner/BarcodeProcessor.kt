/*
 * Runs one ML Kit barcode scan on a single camera frame and sends each text, product or ISBN code
 * to a known-part path or a new-part path. run() awaits the scanner result and looks up each raw
 * value through the scan view model. It hands the value to the view model's helper when one is
 * set; otherwise it calls addBatch or addPart on the main thread. Failures other than cancellation
 * show an invalid-barcode snackbar, and onClose runs after a one-second pause unless the coroutine
 * is cancelled.
 */
package barcode.scanner

import app.inventory.batch.BarcodeScanViewModel
import app.auth.ui.DashboardViewModel
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose

class BarcodeProcessor( val scanner: BarcodeScanner, val image: InputImage, val onClose: () -> Unit,
    val viewModel: DashboardViewModel,
    val activity: MainActivityCompose
    , val controller: BarcodeScanViewModel, val addPart:(String)->Unit, val addBatch:(String)->Unit
){


    /**
     * Handles each barcode in the frame in turn; return@forEach only moves on to the next barcode,
     * so a frame holding two readable codes can trigger two callbacks.
     */
    suspend fun run() {
        try {
            val barcodes: List<Barcode> = scanner.process(image).await()
            barcodes.forEach { barcode ->
                when(barcode.valueType){
                    Barcode.TYPE_TEXT,Barcode.TYPE_PRODUCT, Barcode.TYPE_ISBN-> {
                        val value = barcode.rawValue

                        // A null or empty raw value skips the lookup and falls through to the
                        // invalid-barcode snackbar below.
                        if (!value.isNullOrEmpty()) {
                            val partId:String?=controller.findPartByBarcode(value)
                          if(!partId.isNullOrEmpty()){
                                // Without a helper the known part goes to addBatch on the main thread
                                val helper = controller.barcodeScannerHelper
                                if (helper != null) {
                                    helper.handleFoundPart(partId)
                                } else {
                                    withContext(Dispatchers.Main) { addBatch(partId) }
                                }
                                return@forEach
                            }
                            // Without a helper the unknown code goes to addPart on the main thread
                            val helper = controller.barcodeScannerHelper
                            if (helper != null) {
                                helper.handleRawBarcode(barcode.rawValue!!)
                            } else {
                                withContext(Dispatchers.Main) { addPart(barcode.rawValue!!) }
                            }
                            return@forEach
                        }
                        // Reached only for a text, product or ISBN code with no raw value; every
                        // other value type is ignored without feedback.
                        viewModel.showSnackBarDefault(activity.getString(R.string.invalid_barcode))

                    }

                    else -> {
                    }
                }

            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the launching scope ends the coroutine instead of being
            // shown as an invalid barcode; in that case onClose is not reached.
            throw e
        } catch (e: Exception) {
            println("BARCODE EXCEPTION :" + e.message)
            viewModel.showSnackBarDefault(activity.getString(R.string.invalid_barcode))
        }
        // The one-second pause applies to every frame, including one that failed, and delays
        // onClose by that long.
        delay(1000)
        onClose()
    }



}
