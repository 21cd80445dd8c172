/*
 * Helpers that always throw; their Nothing type ends the caller's flow.
 */
package app.util

fun requireArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun checkState(message: String): Nothing {
    throw IllegalStateException(message)
}
