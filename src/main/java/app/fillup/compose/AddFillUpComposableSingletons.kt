/*
 * Holds reusable composable lambdas for the fill-up screen: an AI image, an Edit icon tinted with
 * the app-bar colour, a row-scoped "done" label and an empty content block.
 */
package app.fillup.compose

import ixdavel.andriod.lanteza.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import theme.appBarIconColor

object AddFillUpComposableSingletons {
    val lambda_1: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.ic_ai),
            "Ai",
            Modifier.size(Dp(24f)).scale(1.2f),
        )
    }

    val lambda_2: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Edit,
            null,
            tint = appBarIconColor(true),
        )
    }

    /**
     * The RowScope receiver lets this label be passed where row content is expected.
     */
    val lambda_3: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.done))
    }

    /**
     * Draws nothing.
     */
    val lambda_4: @Composable () -> Unit = {}
}
