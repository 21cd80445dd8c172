/*
 * Builds a snackbar action slot: a composable that shows the given text as a padded label which
 * calls onClick when tapped, with no ripple.
 */
package app.snackbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

fun snackbarAction(
    text: String,
    onClick: () -> Unit
): @Composable () -> Unit = {
    Text(
        modifier = Modifier
            // Clickable without a ripple indication
            .composed {
                // remember keeps one interaction source across recompositions of this modifier, so
                // the click state is not recreated each time.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { onClick() }
            }
            .padding(start = 4.dp, end = 8.dp),
        text = text
    )
}
