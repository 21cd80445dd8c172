/*
 * Room type converter that stores BigDecimal values as Double columns and reads them back.
 */
package ixdavel.andriod.lanteza.core.data.database

import androidx.room.TypeConverter
import app.format.UnitConversions
import java.math.BigDecimal
import java.math.RoundingMode

class BigDecimalRoomTypeConverter {

    @TypeConverter
    fun fromDouble(value: Double): BigDecimal = UnitConversions.fromDoubleRounded(value)

    @TypeConverter
    fun toDouble(value: BigDecimal): Double {
        // Rounds to two decimals half-up before converting, so 12.345 is stored as 12.35.
        return value.setScale(2, RoundingMode.HALF_UP).toDouble()

    }
}
