package app.dimension

/**
 * Represents a dimension value, which can be defined in pixels or undefined.
 */
sealed class Dimension {

    /**
     * Represents a dimension defined in pixels.
     * @property px The pixel value. Must be greater than 0.
     */
    class Px(
        val px: Int,
    ) : Dimension() {
        /**
         * Zero and negative values throw IllegalArgumentException, so every Px holds a positive
         * pixel count.
         */
        init {
            require(px > 0) { "px must be > 0." }
        }

        /**
         * Value equality: two Px(100) instances compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Px && px == other.px
        }

        /**
         * Hash is the pixel value itself, consistent with equals.
         */
        override fun hashCode(): Int = px

        override fun toString(): String = "$px"
    }

    /**
     * Represents an undefined dimension.
     */
    object Undefined : Dimension() {
        override fun toString(): String = "Dimension.Undefined"
    }
}
