/*
 * Supplies shared composable lambdas for billing UI slots: an animated bold create label,
 * uppercased title and plan labels, an underlined manage action, and a slider indicator. Each is a
 * property of a singleton object, so one instance is reused wherever it is passed.
 */
package app.navigation.billing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import components.CustomSliderDefaults
import ixdavel.andriod.lanteza.R

internal object BillingComposeSingletons {
    /**
     * The AnimatedVisibilityScope receiver fits the content slot of AnimatedVisibility, so this
     * label appears and disappears with that animation.
     */
    val animatedTextLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create),
            modifier = Modifier.padding(vertical = 12.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }


    /**
     * uppercase() is locale-invariant, so the title is capitalised the same way under every device
     * locale.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.title).uppercase(),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    val labelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.plan).uppercase(),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * Ignores its Int argument and renders the indicator with a fixed value, whatever slider
     * position is passed in.
     */
    val emptyTextLambda: @Composable ((Int) -> Unit) = {
        CustomSliderDefaults.Indicator(indicatorValue = "")
    }

    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.manage),
            textDecoration = TextDecoration.Underline
        )
    }
}
