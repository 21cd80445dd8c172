/*
 * Holds six fixed composable lambdas, each with a RowScope receiver that shows one Text from a
 * string resource; odd-numbered ones share one resource id and even-numbered ones share another.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Each lambda is created once, when the object is initialized, so every use gets the same
 * instance.
 */
internal object ComposableSingletons {
    /**
     * The RowScope receiver matches the extraContent parameter type of VerticalLabel.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = 2131755289))
    }
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = 2131755292))
    }
    val lambda3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = 2131755289))
    }
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = 2131755292))
    }
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = 2131755289))
    }
    val lambda6: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = 2131755292))
    }
}
