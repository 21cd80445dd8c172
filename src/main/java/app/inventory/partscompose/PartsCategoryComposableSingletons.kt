/*
 * Holds nine composable lambdas for labels, icons and spacing, each created once when the object
 * initializes and then reused by every caller. Labels read localized strings through
 * stringResource, so they follow the locale in effect at composition time. Lambdas with a RowScope
 * or LazyItemScope receiver can only be invoked inside that scope, such as button content in a row
 * or an item of a lazy list.
 */
package app.inventory.partscompose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info

internal object PartsCategoryComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.category_menu_identify),
        )
    }

    /**
     * The icon has no content description, so accessibility services announce only the label after
     * it, and the 4dp end padding keeps the icon from touching the text.
     */
    val lambda2: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Filled.Add, null, Modifier.padding(end = 4.dp))
        Text(
            text = stringResource(R.string.category_menu_apply_identification)
        )
    }

    val lambda3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.pref_search_name),
        )
    }

    /**
     * A null content description marks this icon as decorative, so accessibility services skip it.
     */
    val lambda4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null
        )
    }

    val lambda5: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.parts_select_category),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }


    /**
     * Emitted as a lazy list item, this adds 80dp of blank space at that position in the list.
     */
    val lambda6: @Composable (LazyItemScope.() -> Unit) =
        {
            Spacer(modifier = Modifier.height(80.dp))
        }


    val lambda7: @Composable () -> Unit = {
        Text(text = stringResource(R.string.search))
    }

    val lambda8: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.button_remove)
        )
    }

    val lambda9: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.button_add)
        )
    }
}
