package app.dimension

/**
 * [SizeProvider] that returns a [size].
 *
 * @property size The fixed [Size2] to be returned.
 */
class FixedSize(private val size: Size2) : SizeProvider {

    /**
     * Equality follows the wrapped size, so equal sizes give equal providers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSize && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()

    override suspend fun getSize(): Size2 = size
}
