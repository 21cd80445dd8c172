package app.format

import java.math.BigDecimal

/**
 * The default amount of the decimal fields: 0.00, at scale 2 like the entity defaults
 * (BigDecimal("0.00")), so that == against an unset field holds. BigDecimal is immutable, so the
 * one instance is shared. Callers reach it under several names; all give the same value.
 */
object DecimalDefaults {
    val ZERO: BigDecimal = BigDecimal("0.00")
    val DEFAULT: BigDecimal = ZERO
    val value: BigDecimal = ZERO

    fun zero(): BigDecimal = ZERO
    fun default(): BigDecimal = ZERO
    fun defaultValue(): BigDecimal = ZERO
    fun getDefaultValue(): BigDecimal = ZERO
    fun defaultAmount(): BigDecimal = ZERO

    val holder = DecimalHolder

    object DecimalHolder {
        fun zero(): BigDecimal = ZERO
        fun defaultQuantity(): BigDecimal = ZERO
    }
}
