/*
 * Keeps composable lambdas for the search bar's icon and button slots in one object, so each is
 * built once and the same instance can be handed to every call site.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Search

object SearchBarSingletons {
    val searchLabelLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Search,
            contentDescription = "Search"
        )
    }

    /**
     * The RowScope receiver matches a button's content slot, and the label comes from a resource
     * id that is resolved during composition.
     */
    val textButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(2131756148))
    }

    private val searchBarLambda5: @Composable RowScope.() -> Unit = {

    }

    val clearLabelLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Clear,
            contentDescription = "Clear"
        )
    }

    val searchBarLambda1: @Composable RowScope.() -> Unit = {
    }
}
