package app.timesheet

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The daily time sheet of the started program opens while USERS holds no current user yet (as right
 * after a sign-in, before the first pull stores it): the sheet's folder URL is built without one, and
 * no uncaught error ends the program.
 */
@RunWith(RobolectricTestRunner::class)
class OpenDailyTimeSheetTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theTimeSheetOpensBeforeTheCurrentUserIsStored() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.navigate(NavRoute.NavRoot.route)
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(context.getString(R.string.daily_time_sheet))).fetchSemanticsNodes().isNotEmpty() }
            repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); composeRule.waitForIdle() }
        }
    }
}
