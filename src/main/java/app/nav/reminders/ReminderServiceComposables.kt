/*
 * Holds reusable composable lambdas for a service reminder list: a filter icon, shimmer rows, a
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

object ReminderServiceComposables {

    /**
     * No tint is given, so the icon uses the enclosing content color, while the create icon takes
     * a theme tint.
     */
    val serviceFilterButtonLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.FilterList,
            contentDescription = "Filter"
        )
    }

    /**
     * All six ShimmerItem calls land in one lazy list item, not six items.
     */
    val serviceShimmerLambda: @Composable LazyItemScope.() -> Unit = {
        repeat(6) {
            ShimmerItem()
        }
    }

    /**
     * Its body matches serviceShimmerLambda: six ShimmerItem calls in one item.
     */
    val serviceShimmerAltLambda: @Composable LazyItemScope.() -> Unit = {
        repeat(6) {
            ShimmerItem()
        }
    }

    /**
     * Adds one lazy item of blank space 80dp high.
     */
    val serviceSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    /**
     * The content description reads "Create Reminder", and the tint comes from getIconColor on the
     * theme.
     */
    val serviceCreateButtonLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Create Reminder",
            tint = MaterialTheme.colorScheme.getIconColor()
        )
    }

}
