/*
 * Shows the organisation's currency from the shared State as text. It recomposes when that value
 * changes, and shows an empty string while the organisation is null.
 */
package app.service.serviceparts

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity

class CurrencyText (private val organisation: State<OrganisationEntity?>) {
    @Composable
    fun Content() {
        Text(
            text = organisation.value?.currency ?: "",
        )
    }
}
