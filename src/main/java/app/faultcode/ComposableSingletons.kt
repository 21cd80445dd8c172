package app.faultcode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R

/**
 * Composable lambdas shared by the fault code screens.
 */
internal object ComposableSingletons {

    /** Button content showing the first label */
    val buttonLabelOne: @Composable (RowScope.() -> Unit) =
        { Text(stringResource(R.string.app_label_one)) }

    /** Button content showing the second label */
    val buttonLabelTwo: @Composable (RowScope.() -> Unit) =
        { Text(stringResource(R.string.app_label_two)) }

    /** A list item that only takes up 80dp of empty height */
    val itemSpacer: @Composable (LazyItemScope.() -> Unit) =
        { Spacer(modifier = Modifier.height(80.dp)) }
}
