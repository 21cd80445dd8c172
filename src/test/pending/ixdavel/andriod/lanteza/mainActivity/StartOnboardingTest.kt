package ixdavel.andriod.lanteza.mainActivity

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.App
import ixdavel.andriod.lanteza.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program starts as the Android host starts it: the manifest's App, then the launcher intent
 * opens MainActivityCompose, which shows the onboarding pages; Skip moves on to pre-sign-in.
 * Pending: passed in three of four clean CI runs; in the fourth the signed-out state reached
 * LoginStatusCollector before the NavHost had a destination, so it went to PRE_SIGNIN at once.
 */
@RunWith(RobolectricTestRunner::class)
class StartOnboardingTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun startsOnOnboardingAndSkipOpensPreSignIn() {
        val context = ApplicationProvider.getApplicationContext<App>()
        ActivityScenario.launch<MainActivityCompose>(launcherIntent(context)).use {
            composeRule.onNodeWithText(context.getString(R.string.on_boarding_p1_caption)).assertIsDisplayed()
            composeRule.onNodeWithText("Skip").performClick()
            composeRule.waitForIdle()
            // Pre-sign-in scrolls: on a small screen its sign-up button sits below the logo and login.
            composeRule.onNodeWithText(context.getString(R.string.signup)).performScrollTo().assertIsDisplayed()
        }
    }

    companion object {
        /** The intent the launcher sends: MAIN / LAUNCHER for the manifest's launcher activity. */
        fun launcherIntent(context: android.content.Context): Intent =
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, MainActivityCompose::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
