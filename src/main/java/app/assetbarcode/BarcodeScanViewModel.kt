/*
 * Turns a scanned barcode into screen state by trying it first as a vehicle VIN and then as a
 * part, and publishing the outcome through several StateFlows. The vehicle path fills vehicleFlow
 * and vinFlow, the part path fills partFlow and a message, and a miss or an exception publishes a
 * message with a not-found or error type instead. scanFlow names which outcome is current, and
 * reset puts every flow back to its empty SCANNING start before the next scan.
 */
package app.assetbarcode

import ixdavel.andriod.lanteza.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetPartForBarcodeUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.PartModificationUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleByVINUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase
import kotlinx.coroutines.Dispatchers

class BarcodeScanViewModel(
    private val getVehicleByVINUseCase: GetVehicleByVINUseCase,
    private val getPartForBarcodeUseCase: GetPartForBarcodeUseCase,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val partModificationUseCase: PartModificationUseCase,
    private val getCurrentUserUseCase: GetUserUseCase,
) : ViewModel() {

    /**
     * Starts at SCANNING and is changed only by scanBarcode and reset.
     */
    private val _scanState = MutableStateFlow(ScanState.SCANNING)
    val scanFlow = _scanState.asStateFlow()

    private val _messageState: MutableStateFlow<BarcodeResult?> = MutableStateFlow(null)
    val messageFlow = _messageState.asStateFlow()
    val titleResId = R.string.barcode

    private val _loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val loadingFlow = _loadingState.asStateFlow()

    private val _vehicleState: MutableStateFlow<VehicleItem?> = MutableStateFlow(null)
    val vehicleFlow = _vehicleState.asStateFlow()

    private val _partState: MutableStateFlow<PartItem?> = MutableStateFlow(null)
    val partFlow = _partState.asStateFlow()

    private val _vinState: MutableStateFlow<String?> = MutableStateFlow(null)
    val vinFlow = _vinState.asStateFlow()

    /**
     * Each call launches its own coroutine on the IO dispatcher in viewModelScope. Earlier results
     * are not cleared here: a part scan after a vehicle scan leaves vehicleFlow and vinFlow set
     * until reset is called.
     */
    fun scanBarcode(barcode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _loadingState.value = true
            try {
                val vinResult = getVehicleByVINUseCase(barcode)
                // A non-null VIN lookup counts as a vehicle scan, and its result, not the raw
                // barcode, is both stored and passed on to getVehicleUseCase.
                if (vinResult != null) {
                    val vehicleItem = getVehicleUseCase(vinResult)
                    _vehicleState.value = vehicleItem
                    _vinState.value = vinResult
                    // The state is switched only after vehicleFlow and vinFlow are filled, so code
                    // that reacts to VEHICLE_ACTIONS reads the new values.
                    _scanState.value = ScanState.VEHICLE_ACTIONS
                } else {
                    // A null user has no roleId of 3, so the part lookup still runs for it.
                    val user = getCurrentUserUseCase()
                    // Part lookup is skipped for users with role id 3
                    val partResult =
                        if (user?.roleId == 3) null else getPartForBarcodeUseCase(
                            barcode
                        )
                    // Null here covers two cases: a user with role id 3, and a barcode the part
                    // lookup did not resolve.
                    if (partResult == null) {
                        _messageState.value = BarcodeResult(
                            barcode = barcode,
                            type = BarcodeType.NOT_FOUND,
                            messageResId = R.string.scan_status_not_found,
                            titleResId = R.string.alert_not_found_title,
                        )
                        _scanState.value = ScanState.BARCODE_NOT_FOUND
                    } else {
                        // partFlow holds the modified item, while partId in the message keeps the
                        // raw lookup result.
                        val partItem = partModificationUseCase(partResult)
                        _partState.value = partItem
                        _messageState.value = BarcodeResult(
                            barcode = barcode,
                            type = BarcodeType.PART_FOUND,
                            messageResId = R.string.part_found,
                            titleResId = R.string.alert_success_title,
                            partId = partResult
                        )
                        _scanState.value = ScanState.PART_FOUND
                    }
                }
            } catch (exception: Exception) {
                // Any exception from the lookups lands here, and errorMessage may be null when the
                // exception carries no message.
                _messageState.value = BarcodeResult(
                    barcode = barcode,
                    type = BarcodeType.ERROR,
                    messageResId = R.string.scan_status_error,
                    titleResId = R.string.alert_title_error_default,
                    errorMessage = exception.message,
                )
                _scanState.value = ScanState.BARCODE_ERROR
            } finally {
                // Runs after every outcome, so loading never stays true after a scan ends.
                _loadingState.value = false
            }
        }
    }

    /**
     * Runs synchronously and does not cancel a scan that is still in flight, so that scan can
     * still write its results after the reset.
     */
    fun reset() {
        _messageState.value = null
        _loadingState.value = false
        _scanState.value = ScanState.SCANNING
        _vehicleState.value = null
        _vinState.value = null
        _partState.value = null
    }
}
