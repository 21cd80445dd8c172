package app.documentrenewal

import theme.palette.getIconColor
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

/**
 * Each member is a single val, so every caller receives the same lambda instance.
 */
object DocumentRenewalsListingSingletons {

    val filterIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.FilterList,
            contentDescription = "Filter"
        )
    }

    /**
     * Draws six placeholder rows in one list item.
     */
    val shimmerItems: @Composable LazyItemScope.() -> Unit = {
        repeat(6) { ShimmerItem() }
    }

    /**
     * Renders the same six placeholder rows as shimmerItems.
     */
    val shimmerItemsLoadingMore: @Composable LazyItemScope.() -> Unit = {
        repeat(6) { ShimmerItem() }
    }

    /**
     * Adds 80 dp of empty vertical space as one list item.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    /**
     * Tint is read from the current MaterialTheme color scheme, so it follows the active theme.
     */
    val createExpenseButton: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "Create Expense",
            tint = MaterialTheme.colorScheme.getIconColor()
        )
    }

}
