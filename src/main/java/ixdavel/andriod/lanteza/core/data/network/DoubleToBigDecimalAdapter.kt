/*
 * Moshi adapter that reads JSON numbers as Double and turns them into BigDecimal through
 * UnitConversions.fromDoubleRounded. It writes BigDecimal back as Double, so digits beyond double
 * precision are lost on output.
 */
package ixdavel.andriod.lanteza.core.data.network

import app.format.UnitConversions
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object DoubleToBigDecimalAdapter {

    @FromJson
    fun fromJson(d: Double): BigDecimal {
        return UnitConversions.fromDoubleRounded(d)
    }

    @ToJson
    fun toJson(value: BigDecimal): Double {
        return value.toDouble()
    }
}
