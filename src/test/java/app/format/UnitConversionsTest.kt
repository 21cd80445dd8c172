/*
 * Checks the distance and volume factors, multiplying and dividing by them, and rate labels read
 * from the app's resources.
 */
package app.format

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The unit rules that fill-ups and the odometer hint rest on, with the app's own strings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitConversionsTest {

    @Test
    fun distanceAndVolumeFactorsConvertBetweenOrganisationAndRecordUnits() {
        val miles = UnitConversions.distanceConversionFactor("Miles", "km")
        // Ten units times the Miles-to-km factor gives 6.21 in two places.
        assertEquals(BigDecimal("6.21"), UnitConversions.multiplyByDistance(BigDecimal("10"), miles))
        assertEquals(BigDecimal("1.000000"), UnitConversions.distanceConversionFactor("km", "km"))
        assertEquals(BigDecimal("3.78"), UnitConversions.volumeConversionFactor("Liters", "Gallons (US)"))
        assertEquals(BigDecimal("1.00"), UnitConversions.volumeConversionFactor("Liters", "Liters"))
    }

    @Test
    fun aWholeDistanceDividesToItsQuotientInTwoPlaces() {
        val kmToMiles = UnitConversions.distanceConversionFactor("km", "Miles")
        // Dividing by the reverse factor gives 6.22, not the 6.21 above, in its last place.
        assertEquals(BigDecimal("6.22"), UnitConversions.divideByDistance(BigDecimal("10"), kmToMiles))
    }

    @Test
    fun rateReadsHoursOrTheVehicleUnitFromTheResources() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Hours gives a "/hr" suffix, while another unit is written as " per " and the unit's
        // name.
        assertEquals("12.5/hr", UnitConversions.formatRateWithDuration(BigDecimal("12.5"), "Hours", 0, context))
        assertEquals("12.5 per Kilometers", UnitConversions.formatRateWithDuration(BigDecimal("12.5"), "Kilometers", 0, context))
    }
}
