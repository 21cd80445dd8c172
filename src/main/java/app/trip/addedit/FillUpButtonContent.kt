/*
 * Builds the label row of a trip's fill-up button. renderFillUpButton needs a RowScope receiver.
 * It shows one text with the fill-up count, its plural noun, the summed cost and the
 * organisation's currency, then a forward arrow icon.
 */
package app.trip.addedit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import java.math.BigDecimal
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem

class FillUpButtonContent(
    private val item: TripItem,
    private val entity: OrganisationEntity?,
) {

    @Composable
    fun RowScope.renderFillUpButton() {
        val buttonModifier = Modifier.weight(1f)
        val fillUpCount = item.tripFillUps.size
        val fillUpText = pluralStringResource(R.plurals.bus_fill_up, fillUpCount)
        // Unlike the expense total, only rawTotalCost is summed, with no tax or discount. Two
        // fill-ups of 40 and 35 give 75, and none gives 0.
        val fillUpTotal = item.tripFillUps.fold(BigDecimal.valueOf(0L)) { acc, fill -> acc + fill.rawTotalCost }
        Text(
            text = stringResource(R.string.trip_button_string, fillUpCount, fillUpText, fillUpTotal, entity?.currency.orEmpty()),
            modifier = buttonModifier
        )
        Icon(
            imageVector = Icons.Filled.ArrowForward,
            contentDescription = "View Fillup"
        )
    }
}
