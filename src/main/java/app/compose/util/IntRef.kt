/*
 * Holds an Int in a mutable property, with a hex-hashed string form.
 */
package app.compose.util

class IntRef(
    var value: Int = 0
) {
    override fun toString(): String =
        "IntRef(element = $value)@${hashCode().toString(16)}"
}
