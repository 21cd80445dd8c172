package app.nav.vehicle

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Displays the vehicle status label: out of service, active or inactive.
 *
 * The color comes from the surrounding badge surface.
 *
 * @param item Vehicle data model.
 */
internal class VehicleStatusText(
    private val item: VehicleListItem
) {
    /**
     * Draws the status text.
     */
    @Composable
    fun drawStatusText() {
        // Out of service is checked first, so a vehicle that is both active and out of service
        // shows the out-of-service label. This matches the badge colour rule.
        val statusText = when {
            item.vehOOS -> stringResource(2131755960)
            item.vehActive -> stringResource(2131755039)
            else -> stringResource(2131755625)
        }

        Text(
            text = statusText,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
