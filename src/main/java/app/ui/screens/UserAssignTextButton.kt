/*
 * Animates the button label between its two forms, swapping content whenever the shown flag read
 * from state changes between recompositions.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class UserAssignTextButton(private val state: MutableState<String>) {
    @Composable
    fun renderContent(scope: RowScope) {
        AnimatedContent(targetState = isUserSheetShown(state), label = "") { shown ->
            UserAssignButtonLabel(shown)
        }
    }
}
