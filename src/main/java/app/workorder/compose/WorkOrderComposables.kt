/*
 * Holds reusable pieces of Compose UI as composable lambdas stored in fields of a singleton
 * object, so each lambda is created once and passed as slot content to other composables. The
 * receiver type of each field decides where it can go: RowScope lambdas fill row slots,
 * LazyItemScope lambdas become lazy-list items, and plain lambdas fit any slot. Text lambdas look
 * up their string resource during composition, so the text follows the current configuration. No
 * state is shared, and no call order is needed.
 */
package app.workorder.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.ChevronRight

// Stateless composable content shared by the work order screen.
internal object WorkOrderComposables {
    /**
     * uppercase() runs after the lookup and uses Kotlin's locale-independent casing rules, not the
     * device locale.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(2131755038).uppercase()
        )
    }


    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755989))
    }


    val lambda3: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755214))
    }


    /**
     * Shows the same resource as lambda3, but in upper case, so callers can pick either casing.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(2131755214).uppercase()
        )
    }


    val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(2131756125).uppercase()
        )
    }


    val lambda6: @Composable () -> Unit = {
        Text(stringResource(2131755216))
    }


    /**
     * Modifier.size sets both width and height, so this list item leaves an empty 150dp square.
     */
    val lambda7: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(150.dp))
    }


    /**
     * The text never wraps and stays on one line, so any overflow is cut short with an ellipsis.
     */
    val lambda8: @Composable () -> Unit = {
        Text(
            stringResource(2131756055),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }


    val lambda9: @Composable () -> Unit = {
        Text(stringResource(2131756571))
    }


    /**
     * The icon comes first and the padded text follows it in the row. The icon's description is a
     * fixed literal, not a string resource.
     */
    val lambda10: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Add Issue"
        )
        Text(
            stringResource(2131755171),
            modifier = Modifier.padding(horizontal = 4.dp)
        )
    }


    val lambda11: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(150.dp))
    }


    val lambda12: @Composable () -> Unit = {
        Text(stringResource(2131755812))
    }


    val lambda13: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.ChevronRight,
            contentDescription = ""
        )
    }


    val lambda14: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131756549))
    }


    /**
     * Same as lambda7 and lambda11. Each is a separate field, so each lazy list can use its own
     * instance.
     */
    val lambda15: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(150.dp))
    }

    /** The check mark of a selected issue chip (IssueItemsSlot). */
    val selectedIssueIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Done, contentDescription = null)
    }

}
