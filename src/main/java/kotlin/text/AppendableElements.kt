/*
 * Appends one element: a given transform wins; otherwise null, CharSequence and Char go directly,
 * anything else via toString().
 */
package kotlin.text

internal fun Appendable.appendElement(element: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element == null -> append(null as String?)
        element is CharSequence -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}
