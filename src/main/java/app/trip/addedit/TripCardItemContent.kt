/*
 * Renders the exercise card for a lazy list item by placing TripCardContent inside a titled card.
 * The class holds the trip, user, vehicle and organisation values plus callbacks given at
 * construction and forwards them on each composition. tripItem is non-null, while user, vehicle
 * info and organisation may be null.
 */
package app.trip.addedit

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.TitleCardComponent
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

class TripCardItemContent(
    private val modifier: Modifier,
    private val tripItem: TripItem,
    private val flag: Boolean,
    private val userItem: UserItem?,
    private val onEditAction: () -> Unit,
    private val info: ActiveVehicleInfo?,
    private val onTripDistance: (TripItem) -> Unit,
    private val regexA: Regex,
    private val regexB: Regex,
    private val onSave: () -> Unit,
    private val organisation: OrganisationEntity?,
    private val onCancel: () -> Unit,
    private val onDone: () -> Unit,
) {
    @Composable
    fun LazyItemScope.content() {
        TitleCardComponent(title = R.string.st_excercise_m2, modifier = modifier.padding(horizontal = 8.dp)) {
            // Arguments map by role, not by name. flag becomes showSections. onEditAction runs on
            // record-by click, onSave on fill-up, onCancel on expense and onDone on income. regexA
            // and regexB become the distance and decimal-distance patterns.
            TripCardContent(
                modifier = modifier,
                item = tripItem,
                showSections = flag,
                userItem = userItem,
                onRecordByClick = onEditAction,
                activeVehicleInfo = info,
                onTripUpdated = onTripDistance,
                distanceRegex = regexA,
                distanceDecimalRegex = regexB,
                onFillUpClick = onSave,
                entity = organisation,
                onExpenseClick = onCancel,
                onIncomeClick = onDone,
            )
        }
    }
}
