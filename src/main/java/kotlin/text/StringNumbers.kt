package kotlin.text

/**
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseIntOrNull(): Int?  = parseIntOrNull(radix = 10)

/**
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 *
 * @param radix is the base used to parse the string to a number.
 */
public fun String.parseIntOrNull(radix: Int): Int? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var start: Int
    val isNegative: Boolean
    val limit: Int

    val firstChar = this[0]
    // '+' and '-' sort below '0', so only they pass the sign check. Any other such character
    // returns null.
    if (firstChar < '0') { // Possible leading sign
        // A lone sign has no digits.
        if (length == 1) return null

        start = 1
        when (firstChar) {
            '-' -> {
                isNegative = true
                limit = Int.MIN_VALUE
            }
            '+' -> {
                isNegative = false
                limit = -Int.MAX_VALUE
            }
            else -> return null
        }
    } else {
        start = 0
        isNegative = false
        limit = -Int.MAX_VALUE
    }

    // Coarse overflow bound that holds for every radix; replaced by limit / radix when first exceeded
    val limitForMaxRadix = -59652323
    var limitBeforeMul = limitForMaxRadix

    // The value is built as a negative number because the negative range is one larger, so
    // "-2147483648" fits. For example, "123" goes 0, -1, -12, -123 and is negated at the end.
    var result = 0

    while (start < length) {
        val digit = digitOf(this[start], radix)
        // A negative digit means the character is invalid in this radix.
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            // The exact bound is already in use, so another multiply would overflow.
            if (limitBeforeMul != limitForMaxRadix) return null

            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) return null
        }
        result *= radix
        // Checks that result - digit stays at or above limit without doing an overflowing
        // subtraction.
        if (result < limit + digit) return null
        result -= digit
        start++
    }

    return if (isNegative) result else -result
}

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseLongOrNull(): Long? = parseLongOrNull(10)

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 *
 * @param radix is the base used to parse the string to a number.
 */
public fun String.parseLongOrNull(radix: Int): Long? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var start: Int
    val isNegative: Boolean
    val limit: Long

    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading "+" or "-"
        if (length == 1) return null

        start = 1
        when (firstChar) {
            '-' -> {
                isNegative = true
                limit = Long.MIN_VALUE
            }
            '+' -> {
                isNegative = false
                limit = -Long.MAX_VALUE
            }
            else -> return null
        }
    } else {
        start = 0
        isNegative = false
        limit = -Long.MAX_VALUE
    }

    // Coarse overflow bound that holds for every radix; replaced by limit / radix when first exceeded
    val limitForMaxRadix = -256204778801521550L
    var limitBeforeMul = limitForMaxRadix

    // Accumulates negatively against the Long limits, as in parseIntOrNull.
    var result = 0L
    while (start < length) {
        val digit = digitOf(this[start], radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null

            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) return null
        }
        result *= radix
        if (result < limit + digit) return null
        result -= digit
        start++
    }

    return if (isNegative) result else -result
}
