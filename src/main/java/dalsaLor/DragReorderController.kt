package dalsaLor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Items with index below indexOffset are never dragged or targeted, and onMove receives indexes
 * shifted down by indexOffset.
 */
class DragReorderController(
    private val haptic: HapticFeedback,
    private val state: LazyListState,
    private val indexOffset: Int,
    private val scope: CoroutineScope,
    private val onMove: (Int, Int) -> Unit,
) {
    private val dragIndexState = mutableStateOf(null as Int?)
    // Receives the scroll amounts requested while a dragged item passes the viewport edge
    private val dragAnimatable = Channel<Float>()
    private val dragOffset = mutableFloatStateOf(0f)
    private val targetIndexState = mutableIntStateOf(0)

    private val settledIndexState = mutableStateOf(null as Int?)
    private val offsetAnimatable = Animatable(0f, 0f, 2, null)

    val dragIndex: Int?
        get() = dragIndexState.value

    private val dragOffsetValue: Float
        get() = dragOffset.b()

    private val targetIndex: Int
        get() = targetIndexState.d()

    val dragTargetOffset: Float
        get() {
            val dragged = findDraggedItem() ?: return 0f
            // targetIndex holds the item's a() from drag start. With a() 200 and a drag of 50,
            // this gives 50; once a() becomes 260, it gives -10.
            return targetIndex + dragOffsetValue - dragged.a()
        }

    val settledIndex: Int?
        get() = settledIndexState.value

    private fun LazyListItemInfo.getItemEnd(): Int =
        a() + e()

    val offsetAnimatable_: Animatable
        get() = offsetAnimatable

    val dragAnimatable_: Channel<Float>
        get() = dragAnimatable

    private fun findDraggedItem(): LazyListItemInfo? =
        state.w().k().firstOrNull {
            it.index == dragIndex
        }

    fun onDrag(dragAmount: Long) {
        dragOffset.h(dragOffsetValue + Offset.n(dragAmount))

        val draggedItem = findDraggedItem() ?: return

        if (draggedItem.index < indexOffset) return

        val draggedStart = draggedItem.a() + dragTargetOffset
        val draggedEnd = draggedItem.e() + draggedStart
        // This is the midpoint of the dragged item; for example, start 100 and end 160 give 130.
        val delta = (draggedEnd - draggedStart) / 2f
        val deltaCentered = draggedStart + delta

        val targetItem = state.w().k().firstOrNull {
            // Both bounds are inclusive, so a midpoint on a shared edge matches the first listed
            // item.
            it.a() <= deltaCentered.toInt() && deltaCentered.toInt() <= it.getItemEnd() &&
                    draggedItem.index != it.index && it.index >= indexOffset
        }

        if (targetItem != null) {
            val needsScroll = when {
                targetItem.index == state.r() -> draggedItem.index
                draggedItem.index == state.r() -> targetItem.index
                else -> null
            }
            if (needsScroll != null) {
                // When either item is at state.r(), onMove runs only after state.J, inside the
                // coroutine.
                scope.d {
                    state.J(needsScroll, state.s())
                    onMove(draggedItem.index - indexOffset, targetItem.index - indexOffset)
                }
            } else {
                onMove(draggedItem.index - indexOffset, targetItem.index - indexOffset)
            }
            // This follows the moved item so that the next onDrag finds it at its new index.
            dragIndexState.value = targetItem.index
            haptic.a(HapticFeedbackType.LongPress)
        } else {
            // No item under the dragged one: scroll when it is dragged beyond the visible area
            val scrollOffset = when {
                dragOffsetValue > 0 -> (draggedEnd - state.w().e()).coerceAtLeast(0f)
                dragOffsetValue < 0 -> (draggedStart - state.w().h()).coerceAtMost(0f)
                else -> 0f
            }
            if (scrollOffset != 0f) {
                dragAnimatable.h(scrollOffset)
            }
        }
    }

    fun onDragStop() {
        if (dragIndex != null) {
            settledIndexState.value = dragIndex
            // This must be read before the reset below, which nulls dragIndex and makes
            // dragTargetOffset return 0.
            val targetOffset = dragTargetOffset
            scope.d {
                offsetAnimatable.t(targetOffset)
                offsetAnimatable.f(0f, spring(0f, 400f, 1f, 1, null))
                // This is cleared only after the return animation to 0 finishes.
                settledIndexState.value = null
            }
        }
        dragOffset.h(0f)
        dragIndexState.value = null
        targetIndexState.i(0)
    }

    fun onDragStart(dragAmount: Long) {
        val item = state.w().k().firstOrNull {
            it.a() <= Offset.n(dragAmount).toInt() &&
            Offset.n(dragAmount).toInt() <= it.getItemEnd() && it.index >= indexOffset
        }
        if (item != null) {
            dragIndexState.value = item.index
            targetIndexState.i(item.a())
        }
    }
}
