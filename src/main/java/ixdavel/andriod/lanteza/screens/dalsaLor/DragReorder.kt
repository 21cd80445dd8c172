package ixdavel.andriod.lanteza.screens.dalsaLor

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Drag reordering of a LazyColumn's rows (written from its caller, the inspection form's task
 * list): a long press picks up the row under the finger, and each time the dragged row's middle
 * passes over another row from [firstIndex] on, [onMove] gets the two positions counted from
 * [firstIndex] (the rows before it, such as a header, never move).
 */
class DragReorderState(
    private val listState: LazyListState,
    private val firstIndex: Int,
    private val onMove: (Int, Int) -> Unit,
) {
    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set
    private var draggedDistance by mutableFloatStateOf(0f)
    private var startOffset = 0

    /** How far the dragged row is drawn from its place in the list. */
    val draggingItemOffset: Float
        get() {
            val index = draggingItemIndex ?: return 0f
            val info = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return 0f
            return startOffset + draggedDistance - info.offset
        }

    fun onDragStart(offset: Offset) {
        listState.layoutInfo.visibleItemsInfo
            .firstOrNull { offset.y.toInt() in it.offset..(it.offset + it.size) && it.index >= firstIndex }
            ?.let {
                draggingItemIndex = it.index
                startOffset = it.offset
                draggedDistance = 0f
            }
    }

    fun onDrag(delta: Offset) {
        draggedDistance += delta.y
        val index = draggingItemIndex ?: return
        val current = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return
        val middle = startOffset + draggedDistance + current.size / 2f
        val target = listState.layoutInfo.visibleItemsInfo.firstOrNull {
            it.index != index && it.index >= firstIndex && middle.toInt() in it.offset..(it.offset + it.size)
        } ?: return
        onMove(index - firstIndex, target.index - firstIndex)
        draggingItemIndex = target.index
    }

    fun onDragEnd() {
        draggingItemIndex = null
        draggedDistance = 0f
    }
}

@Composable
fun rememberDragReorderState(
    listState: LazyListState,
    firstIndex: Int,
    onMove: (Int, Int) -> Unit,
): DragReorderState {
    val currentOnMove by rememberUpdatedState(onMove)
    return remember(listState, firstIndex) {
        DragReorderState(listState, firstIndex) { from, to -> currentOnMove(from, to) }
    }
}

/** Starts a drag on a long press anywhere on the list. */
fun Modifier.dragContainer(state: DragReorderState): Modifier = pointerInput(state) {
    detectDragGesturesAfterLongPress(
        onDragStart = { state.onDragStart(it) },
        onDrag = { change, amount ->
            change.consume()
            state.onDrag(amount)
        },
        onDragEnd = { state.onDragEnd() },
        onDragCancel = { state.onDragEnd() },
    )
}

/** One row of a reorderable list; the row at [index] follows the finger while it is dragged. */
@Composable
fun LazyItemScope.DraggableItem(
    state: DragReorderState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(isDragging: Boolean) -> Unit,
) {
    val isDragging = index == state.draggingItemIndex
    val dragModifier = if (isDragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationY = state.draggingItemOffset }
    } else {
        Modifier.animateItem()
    }
    Column(modifier = modifier.then(dragModifier)) {
        content(isDragging)
    }
}

/** A full-width field of a form row, with the form's side margins. */
fun rowItemModifier(): Modifier = Modifier
    .fillMaxWidth()
    .padding(horizontal = 12.dp)
