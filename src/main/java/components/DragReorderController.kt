/*
 * Adds long-press drag-to-reorder to a vertical lazy list. dragReorderContainer sends the gesture
 * to the controller's onDragStart, then onDrag for each move, then onDragStop on release or
 * cancel. The controller keeps the dragged index and total drag distance in Compose state. When
 * the dragged row's centre crosses another row, it asks onMove to reorder the data. It sends
 * edge-scroll amounts through a channel that rememberDragReorderController passes to scrollBy.
 * DraggableItem reads the same state to shift the dragged row and spring the dropped row back.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Rows below indexOffset are never picked up or used as drop targets, and onMove gets indices
 * shifted down by it: with indexOffset 1, dragging list item 3 onto item 4 calls onMove(2, 3).
 */
class DragReorderController(
    private val haptic: HapticFeedback,
    private val state: LazyListState,
    private val indexOffset: Int,
    private val scope: CoroutineScope,
    private val onMove: (Int, Int) -> Unit,
) {
    /**
     * Full list index of the dragged row, null when idle; it moves to the target's index after
     * each swap, so findDraggedItem keeps finding the row once the caller has reordered its data.
     */
    private val dragIndexState = mutableStateOf(null as Int?)
    // Receives the scroll amounts requested while a dragged item passes the viewport edge
    private val dragAnimatable = Channel<Float>()
    /**
     * Total vertical pointer movement since the drag began, positive downwards; its sign picks
     * which viewport edge onDrag checks for auto-scroll.
     */
    private val dragOffset = mutableFloatStateOf(0f)
    private val targetIndexState = mutableIntStateOf(0)

    /**
     * Index of the row just dropped, non-null only while its return spring runs, so DraggableItem
     * keeps it raised and translated until the animation ends.
     */
    private val settledIndexState = mutableStateOf(null as Int?)
    private val offsetAnimatable = Animatable(0f)

    val dragIndex: Int?
        get() = dragIndexState.value

    private val dragOffsetValue: Float
        get() = dragOffset.floatValue

    private val targetIndex: Int
        get() = targetIndexState.intValue

    val dragTargetOffset: Float
        get() {
            // Returns 0 while the dragged row is outside the visible items, so nothing is
            // translated then.
            val dragged = findDraggedItem() ?: return 0f
            // targetIndex holds the item's offset from drag start. With offset 200 and a drag of 50,
            // this gives 50; once the offset becomes 260, it gives -10.
            return targetIndex + dragOffsetValue - dragged.offset
        }

    val settledIndex: Int?
        get() = settledIndexState.value

    private fun LazyListItemInfo.getItemEnd(): Int =
        offset + size

    val offsetAnimatable_: Animatable<Float, AnimationVector1D>
        get() = offsetAnimatable

    val dragAnimatable_: Channel<Float>
        get() = dragAnimatable

    private fun findDraggedItem(): LazyListItemInfo? =
        state.layoutInfo.visibleItemsInfo.firstOrNull {
            it.index == dragIndex
        }

    fun onDrag(dragAmount: Offset) {
        // Added before the lookup, so movement still counts while the dragged row is off screen or
        // no row was picked up.
        dragOffset.floatValue = dragOffsetValue + dragAmount.y

        val draggedItem = findDraggedItem() ?: return

        if (draggedItem.index < indexOffset) return

        // The row's current visual span is its slot offset plus translation: slot 300, translation
        // 40 and size 100 give start 340, end 440, centre 390.
        val draggedStart = draggedItem.offset + dragTargetOffset
        val draggedEnd = draggedItem.size + draggedStart
        val delta = (draggedEnd - draggedStart) / 2f
        val deltaCentered = draggedStart + delta

        // The target is another draggable visible row whose span, ends included, holds the
        // truncated centre; with the numbers above, a row at offset 350 of size 100 matches 390.
        val targetItem = state.layoutInfo.visibleItemsInfo.firstOrNull {
            it.offset <= deltaCentered.toInt() && deltaCentered.toInt() <= it.getItemEnd() &&
                    draggedItem.index != it.index && it.index >= indexOffset
        }

        if (targetItem != null) {
            // If the swap involves the first visible row, the list is first scrolled to the other
            // index of the pair at the same pixel offset, and only then is the data moved.
            val needsScroll = when {
                targetItem.index == state.firstVisibleItemIndex -> draggedItem.index
                draggedItem.index == state.firstVisibleItemIndex -> targetItem.index
                else -> null
            }
            if (needsScroll != null) {
                // When either item is at firstVisibleItemIndex, onMove runs only after scrollToItem, inside the
                // coroutine.
                scope.launch {
                    state.scrollToItem(needsScroll, state.firstVisibleItemScrollOffset)
                    onMove(draggedItem.index - indexOffset, targetItem.index - indexOffset)
                }
            } else {
                onMove(draggedItem.index - indexOffset, targetItem.index - indexOffset)
            }
            // Set at once, even while onMove still waits in the coroutine, so later onDrag calls
            // already treat the target index as the dragged row.
            dragIndexState.value = targetItem.index
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        } else {
            // No item under the dragged one: scroll when it is dragged beyond the visible area
            val scrollOffset = when {
                // Only overshoot past the edge being dragged towards counts: an end of 1100
                // against a viewport end of 1000 sends 100, while an end of 900 sends nothing.
                dragOffsetValue > 0 -> (draggedEnd - state.layoutInfo.viewportEndOffset).coerceAtLeast(0f)
                dragOffsetValue < 0 -> (draggedStart - state.layoutInfo.viewportStartOffset).coerceAtMost(0f)
                else -> 0f
            }
            if (scrollOffset != 0f) {
                // Channel() is a rendezvous channel, so trySend delivers only while the collector
                // waits; amounts arriving during a running scrollBy are dropped, and the next drag
                // event asks again.
                dragAnimatable.trySend(scrollOffset)
            }
        }
    }

    fun onDragStop() {
        if (dragIndex != null) {
            settledIndexState.value = dragIndex
            // Read before the reset below, because dragTargetOffset depends on dragIndex and
            // dragOffset and would return 0 afterwards.
            val targetOffset = dragTargetOffset
            scope.launch {
                offsetAnimatable.snapTo(targetOffset)
                // Springs the row from where it was released back to its slot; settledIndex clears
                // only after the spring ends.
                offsetAnimatable.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 1f))
                settledIndexState.value = null
            }
        }
        // Reset on both drop and cancel, even when no row was picked up.
        dragOffset.floatValue = 0f
        dragIndexState.value = null
        targetIndexState.intValue = 0
    }

    fun onDragStart(dragAmount: Offset) {
        val item = state.layoutInfo.visibleItemsInfo.firstOrNull {
            // Matches the press position against item offsets; a press outside every draggable
            // visible row leaves dragIndex null, so onDrag only adds to dragOffset.
            it.offset <= dragAmount.y.toInt() &&
            dragAmount.y.toInt() <= it.getItemEnd() && it.index >= indexOffset
        }
        if (item != null) {
            dragIndexState.value = item.index
            targetIndexState.intValue = item.offset
        }
    }
}

/**
 * A [DragReorderController] for [listState], kept across recompositions; [onMove] always calls
 * the latest lambda. While an item is dragged past an edge, the list scrolls by the amounts the
 * controller asks for.
 */
@Composable
fun rememberDragReorderController(
    listState: LazyListState,
    indexOffset: Int = 0,
    onMove: (Int, Int) -> Unit,
): DragReorderController {
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    val currentOnMove by rememberUpdatedState(onMove)
    // Rebuilt only when listState or indexOffset change, starting with no drag; haptic and scope
    // come from the composition that built it.
    val controller = remember(listState, indexOffset) {
        DragReorderController(haptic, listState, indexOffset, scope) { from, to -> currentOnMove(from, to) }
    }
    // Restarts with each new controller and scrolls the list by every amount received, one after
    // another.
    LaunchedEffect(controller) {
        for (amount in controller.dragAnimatable_) listState.scrollBy(amount)
    }
    return controller
}

/** The list's drag handling: a long press picks an item up, dragging moves it, lifting drops it. */
fun Modifier.dragReorderContainer(controller: DragReorderController): Modifier =
    pointerInput(controller) {
        // The start callback gets the press position; each change is consumed so an enclosing
        // scroll or gesture handler ignores it, and a cancelled gesture settles the row like a
        // drop.
        detectDragGesturesAfterLongPress(
            onDragStart = { controller.onDragStart(it) },
            onDrag = { change, dragAmount ->
                change.consume()
                controller.onDrag(dragAmount)
            },
            onDragEnd = { controller.onDragStop() },
            onDragCancel = { controller.onDragStop() },
        )
    }

/**
 * One row of a reorderable list: follows the finger while dragged, eases back to its slot once
 * dropped; [content] learns whether it is being dragged.
 */
@Composable
fun LazyItemScope.DraggableItem(
    controller: DragReorderController,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(isDragging: Boolean) -> Unit,
) {
    // index must be the full list index, the numbering dragIndex uses, not the one shifted by
    // indexOffset.
    val dragging = index == controller.dragIndex
    val placement = when {
        // Raised rows draw above their neighbours and move only by translation, so their layout
        // slot is unchanged; other rows use animateItem to glide to new slots after onMove
        // reorders the data.
        dragging -> Modifier.zIndex(1f).graphicsLayer { translationY = controller.dragTargetOffset }
        index == controller.settledIndex ->
            Modifier.zIndex(1f).graphicsLayer { translationY = controller.offsetAnimatable_.value }
        else -> Modifier.animateItem()
    }
    Column(modifier = modifier.then(placement)) { content(dragging) }
}
