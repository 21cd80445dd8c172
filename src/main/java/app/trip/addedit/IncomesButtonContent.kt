/*
 * Renders the inside of the income button as one text line summarising a trip's incomes, followed
 * by an add icon. The text takes the row's remaining width through weight, leaving the icon its
 * natural size. renderButton needs a RowScope receiver, such as a Button's content lambda.
 */
package app.trip.addedit

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import java.math.BigDecimal

class IncomesButtonContent(private val item: TripItem, private val entity: OrganisationEntity?) {
    @Composable
    fun RowScope.renderButton() {
        // Format arguments are, in order: the income count, the R.plurals.income form for that
        // count, the summed amount and the currency. For example, incomes of 10.50 and 4.25 give
        // count 2 and total 14.75, while an empty list gives count 0 and a BigDecimal zero total.
        // A null entity leaves the currency blank.
        Text(
            stringResource(
                R.string.n_income_total,
                item.tripIncome.size,
                pluralStringResource(
                    id = R.plurals.income,
                    count  = item.tripIncome.size,
                ),
                item.tripIncome.fold(BigDecimal.valueOf(0)) { acc, income ->
                    acc.add(income.amount)
                },
                entity?.currency ?: ""
            ),
            modifier = Modifier.weight(1f)
        )
        Icon(Icons.Default.Add, contentDescription = "View Incomes")
    }
}
