/*
 * Holds reusable composable lambdas for billing screen slots: button labels read from string
 * resources, add icons, and fixed 60 dp spacers for lazy lists. Because they are properties of a
 * singleton object, each lambda is built once and the same instance is passed on every
 * composition.
 */
package app.navigation.billing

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

internal object BillingComposableSingletons {

    val planButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.current))
    }

    val headerIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = "")
    }

    /**
     * The LazyItemScope receiver lets this be handed straight to a lazy list item as its content,
     * giving 60 dp of blank space.
     */
    val itemSpacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(60.dp))
    }

    val trailingIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = "")
    }

    val outlinedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.outlined_action))
    }

    val lastSpacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(60.dp))
    }

}
