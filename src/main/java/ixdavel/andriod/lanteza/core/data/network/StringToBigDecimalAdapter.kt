/*
 * Moshi adapter converting between JSON strings and BigDecimal. Parsing goes through
 * UnitConversions.parseScaledOrZero and formatting through DateTimeUtils.toStringOrZeroDefault. It
 * is registered in NetworkModule.provideMoshi.
 */
package ixdavel.andriod.lanteza.core.data.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.format.DateTimeUtils
import app.format.UnitConversions
import java.math.BigDecimal

internal object StringToBigDecimalAdapter {
    @FromJson
    fun fromJson(string: String): BigDecimal {
        return UnitConversions.parseScaledOrZero(string)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return DateTimeUtils.toStringOrZeroDefault(value)
    }
}
