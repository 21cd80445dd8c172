package ixdavel.andriod.lanteza.core.data.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import format.parseScaledOrZeroDefaultScale
import app.format.DateTimeUtils.toStringOrZeroDefault
import java.math.BigDecimal

/**
 * BigDecimal values travel as JSON strings, both when parsing and when writing.
 */
internal object StringToBigDecimalAdapter {
    @FromJson
    fun fromJson(string: String): BigDecimal {
        return string.parseScaledOrZeroDefaultScale()
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return value.toStringOrZeroDefault()
    }
}
