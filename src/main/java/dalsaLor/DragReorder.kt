package dalsaLor

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
import androidx.compose.ui.zIndex

/**
 * Drag-to-reorder for the rows of a LazyColumn (written from its callers): a long press picks a
 * row up, dragging it over another row moves it there. [headerCount] rows at the top of the list
 * are not data rows: they cannot be picked up or dropped on, and [onMove] gets data indices
 * (list index less [headerCount]).
 */
class DragReorderController internal constructor(
    private val listState: LazyListState,
    private val headerCount: Int,
    private val onMove: State<(fromIndex: Int, toIndex: Int) -> Unit>,
) {
    /** The list index of the row being dragged, or null. */
    var draggingIndex by mutableStateOf<Int?>(null)
        private set

    /** How far the dragged row is drawn from where the list lays it out. */
    var draggingOffset by mutableFloatStateOf(0f)
        private set

    internal fun onDragStart(position: Offset) {
        listState.layoutInfo.visibleItemsInfo
            .firstOrNull { position.y.toInt() in it.offset..(it.offset + it.size) && it.index >= headerCount }
            ?.let { draggingIndex = it.index }
    }

    internal fun onDrag(amount: Offset) {
        val index = draggingIndex ?: return
        draggingOffset += amount.y
        val items = listState.layoutInfo.visibleItemsInfo
        val current = items.firstOrNull { it.index == index } ?: return
        val middle = (current.offset + draggingOffset + current.size / 2f).toInt()
        val target = items.firstOrNull {
            it.index != index && it.index >= headerCount && middle in it.offset..(it.offset + it.size)
        } ?: return
        onMove.value(index - headerCount, target.index - headerCount)
        // The row is laid out at the target's place from now on.
        draggingOffset += current.offset - target.offset
        draggingIndex = target.index
    }

    internal fun onDragEnd() {
        draggingIndex = null
        draggingOffset = 0f
    }
}

@Composable
fun rememberDragReorderController(
    listState: LazyListState,
    headerCount: Int,
    onMove: (fromIndex: Int, toIndex: Int) -> Unit,
): DragReorderController {
    val currentOnMove = rememberUpdatedState(onMove)
    return remember(listState, headerCount) { DragReorderController(listState, headerCount, currentOnMove) }
}

/** The LazyColumn's modifier: turns long-press drags on it into the controller's moves. */
fun Modifier.dragReorderContainer(controller: DragReorderController): Modifier =
    pointerInput(controller) {
        detectDragGesturesAfterLongPress(
            onDragStart = { controller.onDragStart(it) },
            onDrag = { change, amount ->
                change.consume()
                controller.onDrag(amount)
            },
            onDragEnd = { controller.onDragEnd() },
            onDragCancel = { controller.onDragEnd() },
        )
    }

/** One row of the list at list index [index]; the dragged row is drawn above the others. */
@Composable
fun DraggableItem(
    controller: DragReorderController,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(isDragging: Boolean) -> Unit,
) {
    val dragging = index == controller.draggingIndex
    val dragModifier = if (dragging) {
        Modifier.zIndex(1f).graphicsLayer { translationY = controller.draggingOffset }
    } else {
        Modifier
    }
    Column(modifier = modifier.then(dragModifier)) { content(dragging) }
}

/** Moves the element at [fromIndex] to [toIndex], shifting the ones between. */
fun <T> MutableList<T>.move(fromIndex: Int, toIndex: Int) {
    if (fromIndex == toIndex) return
    add(toIndex, removeAt(fromIndex))
}
