package kotlin.text

/**
 * Sequentially appends all specified [value] strings to the StringBuilder and returns this.
 */
public fun StringBuilder.appendStrings(vararg value: String): StringBuilder  {
    for (s in value)
        append(s)
    // Returns the receiver so calls can be chained.
    return this
}
