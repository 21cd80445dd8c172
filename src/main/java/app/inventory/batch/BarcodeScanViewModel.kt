/*
 * Holds a barcode-scan screen's state: a fixed title resource, a writable message resource, and a
 * lookup that forwards each barcode to the use case.
 */
package app.inventory.batch

import ixdavel.andriod.lanteza.R
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetPartForBarcodeUseCase

class BarcodeScanViewModel(
    savedStateHandle: SavedStateHandle,
    private val getPartForBarcodeUseCase: GetPartForBarcodeUseCase
) : ViewModel() {

    /**
     * Stays null until initBarcodeScannerHelper stores one; only that method can set it.
     */
    var barcodeScannerHelper: PartDetailActions? = null
        private set
    val titleRes = R.string.scan_barcode
    var messageResId = R.string.no_part_for_barcode

    suspend fun findPartByBarcode(barcode: String) =
        getPartForBarcodeUseCase(barcode)

    fun initBarcodeScannerHelper(barcodeScannerHelper: PartDetailActions) {
        this.barcodeScannerHelper = barcodeScannerHelper
    }
}
