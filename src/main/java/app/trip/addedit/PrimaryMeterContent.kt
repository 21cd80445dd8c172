package app.trip.addedit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.format.UnitConversions.speedUnitLabel
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo

/**
 * Shows the label of the active vehicle's primary meter.
 */
class PrimaryMeterContent(
    private val info: ActiveVehicleInfo,
) {

    @Composable
    fun renderPrimaryMeter() {
        // Label is derived from the active vehicle's primary meter setting.
        Text(text = speedUnitLabel(info.vehicleEntity.primaryMeter))
    }
}
