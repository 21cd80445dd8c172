package app.ui.measure

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density

/**
 * Density-aware scope that creates the [LayoutNode] used for drawing.
 */
class DensityScope : Density {
    private var densityDelegate: DensityDelegate = DensityDelegateDefaults.Empty
    private var layoutNode: LayoutNode? = null
    private var drawScope: ContentDrawScope? = null
    private var onDraw: (() -> Unit)? = null


    /**
     * Reads the delegate, which is DensityDelegateDefaults.Empty until setDensityDelegate is
     * called.
     */
    override val density: Float
        get() = densityDelegate.density.density

    override val fontScale: Float
        get() = densityDelegate.density.fontScale

    val viewportSize get() = densityDelegate.viewportSize
    val layoutDirection get() = densityDelegate.layoutDirection
    fun getLayoutNode() = layoutNode

    /**
     *  Returns a [LayoutNode] that calls the supplied block and then draws the content.
     * @param block a lambda expression to be called when node is drawn
     *
     */
    fun drawWith(block: ContentDrawScope.() -> Unit): LayoutNode {
        // The caller's block runs before drawContent, so anything it draws sits behind the
        // content.
        return createNode {
            block()
            drawContent()
        }
    }

    /**
     * Creates a [LayoutNode] for the given block and keeps it as the current node.
     * @param block a lambda expression to be called when node is drawn
     */
    fun createNode(block: ContentDrawScope.() -> Unit): LayoutNode {
        val node = LayoutNode(block)
        // Each call replaces the stored node, so only the most recently created node is returned
        // by getLayoutNode.
        this.layoutNode = node
        return node
    }

    internal fun setDensityDelegate(density: DensityDelegate) {
        this.densityDelegate = density
    }

    internal fun setDrawScope(scope: ContentDrawScope) {
        this.drawScope = scope
    }
    /**
     * Accepts null so the current node can be cleared.
     */
    internal fun setLayoutNode(node: LayoutNode?) {
        this.layoutNode = node
    }

    internal fun setOnDraw(block: (() -> Unit)?) {
        this.onDraw = block
    }
}
