/*
 * Holds reusable composable content as fixed lambda values: text labels read from string
 * resources, row content for add buttons pairing a label with a plus icon, and a tall spacer for
 * lazy lists. As properties of one object, each lambda is created once and shared by every caller.
 */
package app.trip.addedit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
object TripComposableSingletons2 {

    val textLambda1: @Composable () -> Unit = { Text(stringResource(R.string.expense)) }

    val textLambda2: @Composable () -> Unit = { Text(stringResource(R.string.expense)) }
    val textLambda3: @Composable () -> Unit = { Text(stringResource(R.string.category)) }

    val textLambda4: @Composable () -> Unit = { Text(stringResource(R.string.fuel)) }
    val textLambda5: @Composable () -> Unit = { Text(stringResource(R.string.odometer)) }

    /**
     * Runs in a RowScope, so weight(1f) gives the label all width the icon leaves, pushing the
     * icon to the row's end.
     */
    val addFillupButtonLambda6: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.add_fillup), modifier = Modifier.weight(1f))
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Add Fillup"
        )
    }

    /**
     * Same layout as the fillup row, with the add-expenses label.
     */
    val addExpensesButtonLambda7: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.add_expenses), modifier = Modifier.weight(1f))
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Add Expenses"
        )
    }

    /**
     * Same layout again, with the add-income label.
     */
    val addIncomeButtonLambda8: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.add_income), modifier = Modifier.weight(1f))
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Add Income"
        )
    }

    val textLambda9: @Composable () -> Unit = { Text(stringResource(R.string.add_expense)) }

    /**
     * Its LazyItemScope receiver lets it be passed as a lazy list item, adding 150 dp of blank
     * space there.
     */
    val itemSpacerLambda10: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(150.dp)) }
}
