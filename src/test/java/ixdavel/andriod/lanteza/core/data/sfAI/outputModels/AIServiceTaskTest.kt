/*
 * Checks how AIServiceTask turns a number of days into a count and a plural unit string.
 */
package ixdavel.andriod.lanteza.core.data.sfAI.outputModels

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The interval an AI service suggestion shows (VehicleAIUI's "Due in" line), with the app's plurals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIServiceTaskTest {

    @Test
    fun anIntervalOfNoWholeWeeksIsShownInDays() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Joins getParsedTime with the unit read through the context. 14 days divides into 2 whole
        // weeks and shows as "2 weeks", while 10 does not and stays in days.
        fun shown(days: Int) = AIServiceTask(timeInterval = days).let { "${it.getParsedTime()} ${it.getParsedTimeUnit(context)}" }
        assertEquals("10 days", shown(10))
        assertEquals("2 weeks", shown(14))
    }
}
