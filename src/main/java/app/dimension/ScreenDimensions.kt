package app.dimension

import android.content.Context

/**
 * [SizeProvider] that returns the size of the screen or display.
 *
 * It provides the largest of the width and height of the screen as both dimensions.
 *
 * @property context The Android context used to access display metrics.
 */
class ScreenDimensions(
    private val context: Context,
) : SizeProvider {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Providers built on the same context compare equal.
        return other is ScreenDimensions && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override suspend fun getSize(): Size2 {
        val metrics = context.resources.displayMetrics
        // Both sides take the longer screen edge, so 1080x2400 gives 2400x2400 in either
        // orientation.
        val screenDimension = dimensionOf(maxOf(metrics.widthPixels, metrics.heightPixels))
        return Size2(width = screenDimension, height = screenDimension)
    }
}
