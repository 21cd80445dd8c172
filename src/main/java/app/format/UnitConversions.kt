/*
 * Converts distance and volume amounts by multiplying or dividing BigDecimals by fixed factors
 * chosen from a pair of unit names, maps unit names to short labels, and rounds or parses amounts
 * to fixed scales. A caller gets a factor from distanceConversionFactor or volumeConversionFactor
 * and passes it to the matching multiply or divide method. An unrecognised pair gives a factor of
 * one, so the amount only changes scale. formatRateWithDuration builds localized rate text from
 * string resources.
 */
package app.format

import ixdavel.andriod.lanteza.R
import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode

/** The short unit label of a vehicle's primary meter ("Kilometers" km, "Miles" mi, "Hours" hr). */
fun String.getUOMLabel(): String = UnitConversions.distanceUnitLabel(this)

object UnitConversions {

    // The product is rounded half-up to 2 places: 10.00 × 0.621371 = 6.21371 gives 6.21.
    fun multiplyByDistance(decimal: BigDecimal, distFactor: BigDecimal): BigDecimal = decimal.multiply(distFactor).setScale(2, RoundingMode.HALF_UP)

    // Both gallon-per-hour names collapse to G/hr, and any other string, unknown ones included,
    // gives L/hr.
    fun fuelConsumptionUnit(consumption: String): String {
        return when (consumption) {
            "G (US)/Hr", "G (UK)/Hr" -> "G/hr"
            else -> "L/hr"
        }
    }

    // Full and short unit names are accepted on both sides. The first branch covers an org in
    // miles with a vehicle in kilometers, and the second covers the reverse.
    fun distanceConversionFactor(orgUnit: String, vehiclePrimaryUnit: String): BigDecimal {
        return when {
            (orgUnit == "Miles" || orgUnit == "mi") && (vehiclePrimaryUnit == "Kilometers" || vehiclePrimaryUnit == "km") -> BigDecimal("0.621371")
            (orgUnit == "Kilometers" || orgUnit == "km") && (vehiclePrimaryUnit == "Miles" || vehiclePrimaryUnit == "mi") -> BigDecimal("1.609343")
            else -> BigDecimal("1.000000")
        }
    }

    fun normalizeConsumptionUnit(consumption: String): String {
        return when (consumption) {
            "km/g (UK)", "km/g (US)" -> "km/g"
            "mpg (UK)", "mpg (US)" -> "mpg"
            else -> consumption
        }
    }

    // recCreatedAt is in seconds, so it is multiplied by 1000 before formatting, and 0 selects the
    // resource without a date. Vehicles metered in hours get the hour strings, and all others pass
    // the unit name as an argument.
    fun formatRateWithDuration(rate: BigDecimal, vehiclePrimaryUnit: String, recCreatedAt: Long, ctx: Context): String {
        return if (vehiclePrimaryUnit == "Hours" || vehiclePrimaryUnit == "hr") {
            if (recCreatedAt != 0L) ctx.getString(R.string.unit_hr_hour_format, rate, DateTimeUtils.formatDateLongSlash(recCreatedAt * 1000)) else ctx.getString(R.string.unit_hr_hour, rate)
        } else {
            if (recCreatedAt != 0L) ctx.getString(R.string.with_date_hrly_rates, rate, vehiclePrimaryUnit, DateTimeUtils.formatDateLongSlash(recCreatedAt * 1000)) else ctx.getString(R.string.hourly_rates, rate, vehiclePrimaryUnit)
        }
    }

    // Only the full names Kilometers and Miles map to distance labels, and every other string,
    // short forms included, gives hr.
    fun distanceUnitLabel(distance: String): String = when (distance) {
        "Kilometers" -> "km"
        "Miles" -> "mi"
        else -> "hr"
    }

    // Short names are accepted here as well as full ones, and anything else gives an empty string.
    fun speedUnitLabel(distance: String): String = when (distance) {
        "Kilometers", "km" -> "kmph"
        "Miles", "mi" -> "mph"
        else -> ""
    }

    // Looks up by org unit first, then by record unit, and same-unit or unknown pairs give 1.00.
    // Example: org Liters with record Gallons (US) gives 3.78.
    fun volumeConversionFactor(orgUnit: String, recordUnit: String): BigDecimal {
        return when (orgUnit) {
            "Liters" -> when (recordUnit) {
                "Gallons (US)" -> BigDecimal("3.78")
                "Gallons (UK)" -> BigDecimal("4.54")
                else -> BigDecimal("1.00")
            }

            "Gallons (US)" -> when (recordUnit) {
                "Liters" -> BigDecimal("0.26")
                "Gallons (UK)" -> BigDecimal("1.20")
                else -> BigDecimal("1.00")
            }

            "Gallons (UK)" -> when (recordUnit) {
                "Gallons (US)" -> BigDecimal("0.833")
                "Liters" -> BigDecimal("0.22")
                else -> BigDecimal("1.00")
            }

            else -> BigDecimal("1.00")
        }
    }

    /**
     * The quotient is rounded up to 2 places, so 10 / 1.609343 gives 6.22.
     */
    fun divideByDistance(decimal: BigDecimal, distFactor: BigDecimal): BigDecimal = decimal.divide(distFactor, 2, RoundingMode.UP).setScale(2, RoundingMode.UP)

    /**
     * Rounds the quotient up at the dividend's scale, then sets scale 2 rounding up.
     */
    fun divideByVolume(decimal: BigDecimal, volumeFactor: BigDecimal): BigDecimal = decimal.divide(volumeFactor, RoundingMode.UP).setScale(2, RoundingMode.UP)

    // The product is rounded half-up to 2 places: 10 × 3.78 gives 37.80.
    fun multiplyByVolume(decimal: BigDecimal, volumeFactor: BigDecimal): BigDecimal = decimal.multiply(volumeFactor).setScale(2, RoundingMode.HALF_UP)

    // Only Liters gives Ltr, and every other name gives gal.
    fun volumeUnitLabel(volume: String): String = if (volume == "Liters") "Ltr" else "gal"

    fun roundToThreeDecimals(decimal: BigDecimal): BigDecimal {
        return decimal.setScale(3, RoundingMode.HALF_UP)
    }

    fun roundToTwoDecimals(decimal: BigDecimal): BigDecimal {
        return decimal.setScale(2, RoundingMode.HALF_UP)
    }

    // BigDecimal(Double) takes the exact binary value, so 1.005 rounds to 1.00, not 1.01.
    fun fromDoubleRounded(d: Double): BigDecimal = BigDecimal(d).setScale(2, RoundingMode.HALF_UP)

    // Text that is not a decimal number throws NumberFormatException.
    fun parseScaled(s: String, scale: Int = 2): BigDecimal = BigDecimal(s).setScale(scale, RoundingMode.HALF_UP)

    // Null or empty text gives 0.00 at scale 2 whatever scale is passed, and any other text goes
    // to parseScaled.
    fun parseScaledOrZero(s: String?, scale: Int = 2): BigDecimal = if (s.isNullOrEmpty()) BigDecimal("0.00") else parseScaled(s, scale)
}
