/*
 * Builds a clickable modifier with no visual indication that reports the fault's issue id to
 * onIssueClick.
 */
package app.faultcode.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem

class NoRippleClickableModifier(
    private val fault: VehicleFaultItem.Fault,
    private val onIssueClick: (String) -> Unit
) {
    @Composable
    fun Modifier.createModifier(): Modifier {
        // Remembered so the same interaction source is kept across recompositions at this call
        // site.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        return this.clickable(
            interactionSource = interactionSource,
            indication = null  // This removes the ripple effect
        ) {
            // A fault without an issueId makes the click do nothing.
            fault.issueId?.let { issueId ->
                onIssueClick(issueId)
            }
        }
    }
}
