package app.workorder.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

/**
 * A Modifier factory for creating noRippleClickable without visual feedback
 *
 * @property userItem Current user information
 * @property workOrderItem The work order being copied
 * @property onCopy Callback for copying a work order
 * @property isReadOnly State that, when true, lets only users with work orders enabled trigger the click
 */
class NoRippleClickableModifier(
    private val userItem: UserItem?,
    private val workOrderItem: WorkOrderItem,
    private val onCopy: (WorkOrderItem) -> Unit,
    private val isReadOnly: State<Boolean>
) {

    /**
     * Creates a modifier that makes a composable clickable without visual ripple effect
     *
     * @return Modifier with no ripple clickable behavior
     */
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // Rebuilt on each composition, so a click always uses the current constructor values; only
        // the interaction source is remembered.
        val copyAction = WorkOrderCopyAction(
            userItem = userItem,
            workOrderItem = workOrderItem,
            onCopy = onCopy,
            state = isReadOnly
        )

        // indication = null suppresses the ripple. When the copy checks fail, the click is still
        // consumed but nothing happens.
        return composed.clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() }
        ) {
            copyAction()
        }
    }
}
