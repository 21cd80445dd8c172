package app.dimension

/**
 * Creates a [Size2] with the specified [width] and [height] in pixels.
 */
fun create(
    width: Int,
    height: Int,
): Size2 = Size2(
    width = dimensionOf(width),
    height = dimensionOf(height),
)

/**
 * Checks if the given [size] is undefined.
 */
fun isUndefined(size: Size2): Boolean = size == Size2.UNDEFINED
