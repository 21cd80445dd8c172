package lazy.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.fastForEach
import kotlinx.coroutines.CoroutineScope

/**
 * Measure result of the lazy list, holding its layout info and the scroll position it was measured at.
 */
internal class LazyListMeasuredPage(
    override val items: List<LazyListMeasuredItem>,
    override val startPadding: Int,
    override val endPadding: Int,
    override val mainAxisSpacing: Int,
    override val arrangement: Arrangement.Horizontal,
    override val beforeContentPadding: Int,
    override val afterContentPadding: Int,
    override val reverseLayout: Boolean,
    override val beyondBoundsPageCount: Int,
    val firstItem: LazyListMeasuredItem?,
    val lastItem: LazyListMeasuredItem?,
    var scrollOffset: Float,
    var consumedScroll: Int,
    var canScrollForward: Boolean,
    override val density: Density,
    measureResult: MeasureResult,
    private val skipMeasure: Boolean,
    private val pinnedItems: List<LazyListMeasuredItem> = emptyList(),
    private val afterItems: List<LazyListMeasuredItem> = emptyList(),
    private val itemProvider: CoroutineScope,
) : MeasureResult by measureResult, LazyListLayoutInfo {

    /**
     * Built from the delegated MeasureResult's width and height, so it always matches the measured
     * size.
     */
    override val viewportSize: IntSize
        get() = IntSize(width, height)

    /**
     * Negative by the leading content padding; a padding of 16 gives -16.
     */
    override val startOffset: Int = -beforeContentPadding

    /**
     * A null firstItem counts as index 0, so a page with no items reports moved only when
     * consumedScroll is nonzero.
     */
    val hasMovedItems: Boolean
        get() = (firstItem?.index ?: 0) != 0 || consumedScroll != 0

    /**
     * Applies [delta] to the scroll position and to all the items, including the pinned ones and
     * the ones after the visible range, if this is possible without a remeasure.
     * Returns whether the scroll was applied.
     */
    fun applyScroll(delta: Int): Boolean {
        // consumedScroll must stay within [0, pageSize). When both paddings are 0, no delta passes
        // the range check, so the division below never divides by zero.
        val pageSize = startPadding + endPadding
        if (skipMeasure || this.items.isEmpty() || firstItem == null || consumedScroll - delta < 0 ||
            consumedScroll - delta >= pageSize
        ) {
            return false
        }
        val size = pageSize.toFloat()
        // Example: paddings 60 and 40 give pageSize 100. A delta of 20 gives 0.2, so a
        // scrollOffset of 0.3 becomes 0.1.
        val scrollToBe = delta / size
        val diff = scrollOffset - scrollToBe
        // Rejects a delta that would put the resulting offset half a page or more away in either
        // direction.
        if (lastItem == null || diff >= 0.5f || diff <= -0.5f) {
            return false
        }

        // check if there is no space beyond the corresponding edge
        val leftVisibleItem = this.items.first()
        val rightVisibleItem = this.items.last()
        val canConsume = if (delta < 0) {
            val beforeBound = leftVisibleItem.size + pageSize - beforeContentPadding
            val afterBound = rightVisibleItem.size + pageSize - afterContentPadding
            minOf(beforeBound, afterBound) > (-delta)
        } else {
            val beforeBound = beforeContentPadding - leftVisibleItem.size
            val afterBound = afterContentPadding - rightVisibleItem.size
            minOf(beforeBound, afterBound) > delta
        }
        if (
            !canConsume
        ) {
            return false
        }

        // Nothing changes until every check has passed, so returning false leaves the page
        // untouched.
        scrollOffset -= scrollToBe
        consumedScroll -= delta
        items.fastForEach {
            it.applyScroll(delta)
        }
        pinnedItems.fastForEach {
            it.applyScroll(delta)
        }
        afterItems.fastForEach {
            it.applyScroll(delta)
        }
        // This flag is only ever raised here, never cleared.
        if (!canScrollForward && delta > 0) {
            canScrollForward = true
        }
        return true
    }
}
