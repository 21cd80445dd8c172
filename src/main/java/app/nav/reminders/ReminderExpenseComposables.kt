/*
 * Holds reusable composable lambdas for an expense reminder list: a filter icon, shimmer rows, a
 * bottom spacer and a create icon.
 */
package app.nav.reminders

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem
import theme.palette.getIconColor

object ReminderExpenseComposables {

    /**
     * No tint is passed, so this icon takes the surrounding content color, unlike the create icon.
     */
    val expenseFilterButtonLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.FilterList,
            contentDescription = "Filter"
        )
    }

    /**
     * Calls ShimmerItem six times inside a single lazy list item rather than emitting six separate
     * items.
     */
    val expenseShimmerLambda: @Composable LazyItemScope.() -> Unit = {
        repeat(6) {
            ShimmerItem()
        }
    }

    /**
     * Same body as expenseShimmerLambda: six ShimmerItem calls in one item.
     */
    val expenseShimmerAltLambda: @Composable LazyItemScope.() -> Unit = {
        repeat(6) {
            ShimmerItem()
        }
    }

    /**
     * Adds one lazy item of 80dp blank height.
     */
    val expenseSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    /**
     * The tint comes from the theme color scheme through getIconColor.
     */
    val expenseCreateButtonLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Create Expense",
            tint = MaterialTheme.colorScheme.getIconColor()
        )
    }

}
