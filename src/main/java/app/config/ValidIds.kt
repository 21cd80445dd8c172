/*
 * Holds a fixed set of two integer ids, read through the companion object.
 */
package app.config

abstract class ValidIds {

    companion object {
        private const val version = 1
        val ids = setOf(
            7,
            20
        )
    }

}
