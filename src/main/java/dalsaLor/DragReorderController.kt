package dalsaLor

import C0.J0_2
import C0.j
import C0.m1_2
import U.k_2
import U0.g_2
import b0.D_2
import b0.l_2
import y6.O_2
import y6.d

/**
 * Items with index below indexOffset are never dragged or targeted, and onMove receives indexes
 * shifted down by indexOffset.
 */
class DragReorderController(
    private val haptic: d1.a_2,
    private val state: D_2,
    private val indexOffset: Int,
    private val scope: O_2,
    private val onMove: (Int, Int) -> Unit,
) {
    private val dragIndexState = j(null as Int?)
    // Receives the scroll amounts requested while a dragged item passes the viewport edge
    private val dragAnimatable = A6.j_2.b(0, null, null, 7, null)
    private val dragOffset = J0_2.a(0f)
    private val targetIndexState = m1_2.a(0)

    private val settledIndexState = j(null as Int?)
    private val offsetAnimatable = U.b_2.b(0f, 0f, 2, null)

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

    private fun l_2.getItemEnd(): Int =
        a() + e()

    val offsetAnimatable_: U.a_2
        get() = offsetAnimatable

    val dragAnimatable_: A6.g_2
        get() = dragAnimatable

    private fun findDraggedItem(): l_2? =
        state.w().k().firstOrNull {
            it.index == dragIndex
        }

    fun onDrag(dragAmount: Long) {
        dragOffset.h(dragOffsetValue + g_2.n(dragAmount))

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
            haptic.a(d1.b_2.a.a())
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
                offsetAnimatable.f(0f, k_2.l(0f, 400f, 1f, 1, null))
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
            it.a() <= g_2.n(dragAmount).toInt() &&
            g_2.n(dragAmount).toInt() <= it.getItemEnd() && it.index >= indexOffset
        }
        if (item != null) {
            dragIndexState.value = item.index
            targetIndexState.i(item.a())
        }
    }
}
