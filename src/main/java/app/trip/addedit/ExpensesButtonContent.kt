/*
 * Builds the label row of a trip's expenses button. renderExpensesButton needs a RowScope
 * receiver. It shows one text with the expense count, its plural noun, the summed cost and the
 * organisation's currency, followed by a forward arrow icon.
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

class ExpensesButtonContent(
    private val item: TripItem,
    private val entity: OrganisationEntity?,
) {

    @Composable
    fun RowScope.renderExpensesButton() {
        // Weight 1 lets the text fill the space the icon leaves, which keeps the icon at the row's
        // end.
        val buttonModifier = Modifier.weight(1f)
        val expensesCount = item.tripExpenses.size
        val expensesText = pluralStringResource(R.plurals.bus_expense, expensesCount)
        // Each expense adds its total cost plus tax minus discount, starting from zero. For
        // example, expenses of 100 + 5 - 10 and 50 + 0 - 0 give 145, and an empty list gives 0.
        val expensesTotal = item.tripExpenses.fold(BigDecimal.valueOf(0L)) { acc, exp -> acc + (exp.expenseTotalCost + exp.tax - exp.discount) }
        Text(
            text = stringResource(R.string.trip_button_string, expensesCount, expensesText, expensesTotal, entity?.currency.orEmpty()),
            modifier = buttonModifier
        )
        Icon(
            imageVector = Icons.Filled.ArrowForward,
            contentDescription = "View Expenses"
        )
    }
}
