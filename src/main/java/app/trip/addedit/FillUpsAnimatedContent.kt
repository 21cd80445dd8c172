package app.trip.addedit

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem

/**
 * Animated fill-up button: shows the add label when [visible] is true,
 * otherwise the fill-up count and total.
 */
class FillUpsAnimatedContent(
    private val onClick: () -> Unit,
    private val item: TripItem,
    private val entity: OrganisationEntity?,
) {

    @Composable
    fun AnimatedContentScope.renderFillUpsTransition(visible: Boolean) {
        // Both branches use the same click handler; only the button content differs, showing the
        // add label when visible is true.
        if (visible) {
            Button(onClick = onClick, shape = MaterialTheme.shapes.medium) {
                AddFillupButtonContent()
            }
        } else {
            Button(onClick = onClick, shape = MaterialTheme.shapes.medium) {
                // The Button content lambda runs in a RowScope, which satisfies the RowScope
                // receiver that renderFillUpButton needs; with() supplies the FillUpButtonContent
                // instance.
                with(FillUpButtonContent(item, entity)) {
                    renderFillUpButton()
                }
            }
        }
    }
}

/** The label of the fill-up button while the trip has no fill-ups. */
@Composable
fun AddFillupButtonContent() {
    Text(stringResource(id = R.string.add_fillup))
}
