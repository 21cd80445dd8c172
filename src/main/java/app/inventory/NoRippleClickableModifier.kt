/*
 * Builds a Modifier that, on tap, calls the stored handler with the stored item and shows no
 * ripple or other indication.
 */
package app.inventory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartListItem

class NoRippleClickableModifier(
    private val onItemClick: (PartListItem) -> Unit,
    private val item: PartListItem
) {
    @Composable
    fun Modifier.createModifier(): Modifier {
        // remember keeps one interaction source across recompositions, so this extension must be
        // called from composable code.
        val interactionSource = remember { MutableInteractionSource() }
        return clickable(
            interactionSource = interactionSource,
            indication = null, // No ripple
        ) { onItemClick(item)
        }
    }
}
