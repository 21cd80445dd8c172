package components

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

/**
 * A linear bar showing how far a due item has progressed, in percent.
 */
@Composable
fun DueProgressBar(modifier: Modifier = Modifier, progress: Int) {
    // Examples: progress 100 or above takes the first color, 90 to 99 the second, and anything
    // lower, including negatives, the third.
    // Bar color switches at 100 and at 90 percent
    val color = if (progress >= 100) {
        colorResource(2131100149)
    } else if (progress >= 90) {
        colorResource(2131100176)
    } else {
        colorResource(2131099744)
    }
    // Converts percent to a fraction without clamping: 45 gives 0.45f, and 150 gives 1.5f. The
    // provider is remembered per progress value.
    val progressProvider = remember(progress) { { progress / 100.0f } }
    LinearProgressIndicator(progress = progressProvider, modifier = modifier, color = color)
}
