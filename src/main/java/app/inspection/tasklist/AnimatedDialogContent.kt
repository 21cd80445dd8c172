/*
 * Renders a small-shaped text button inside an animated-visibility scope, its label drawn by
 * FormCountButtonText for the same item; a click runs onFirst and then onSecond.
 */
package app.inspection.tasklist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem

/** Content shown inside the dialog's AnimatedVisibility: a text button with the processed form count. */
class AnimatedDialogContent(
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val item: InspectionTaskItem?
) {
    @Composable
    fun AnimatedVisibilityScope.renderContent() {
        val buttonShape = MaterialTheme.shapes.small
        // onSecond runs only after onFirst returns, so anything onFirst changes is already in
        // place when onSecond runs.
        TextButton(onClick = { onFirst(); onSecond() }, shape = buttonShape) {
            // The button's content lambda is a RowScope, which renderButtonText needs as its
            // receiver.
            with(FormCountButtonText(item)) { renderButtonText() }
        }
    }
}
