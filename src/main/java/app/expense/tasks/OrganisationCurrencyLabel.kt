/*
 * Shows the currency of the observed organisation. The state is read during composition, so the
 * label recomposes when the organisation changes.
 */
package app.expense.tasks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity

class OrganisationCurrencyLabel(
    private val organisationState: State<OrganisationEntity?>
) {

    @Composable
    fun Content() {
        // While the organisation is null, the label shows no text.
        Text(text = organisationState.value?.currency ?: "")
    }

}
