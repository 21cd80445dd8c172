/*
 * Renders the organisation's currency as plain text and updates whenever the observed state
 * changes.
 */
package app.expense.tasks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity

class OrganisationCurrencyText(
    private val organisationState: State<OrganisationEntity?>
) {

    @Composable
    fun Content() {
        // A null organisation yields blank text rather than an error.
        Text(text = organisationState.value?.currency ?: "")
    }

}
