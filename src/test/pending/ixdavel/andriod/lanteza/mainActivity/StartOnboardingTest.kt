package ixdavel.andriod.lanteza.mainActivity

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.R
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program starts as the Android host starts it: the manifest's App, then the launcher intent
 * opens MainActivityCompose, which shows the onboarding pages; Skip moves on to pre-sign-in.
 * The classes are named, not linked, so this compiles while they are still on build/left-out.txt
 * (the test is then skipped). Pending: outside src/test/java until the start runs through without a fatal error (see README).
 */
@RunWith(RobolectricTestRunner::class)
class StartOnboardingTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun startsOnOnboardingAndSkipOpensPreSignIn() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        assumeTrue(context.javaClass.name == APP)
        ActivityScenario.launch<Activity>(launcherIntent(context)).use {
            composeRule.onNodeWithText(context.getString(R.string.on_boarding_p1_caption)).assertIsDisplayed()
            composeRule.onNodeWithText("Skip").performClick()
            composeRule.waitForIdle()
            composeRule.onNodeWithText(context.getString(R.string.signup)).assertIsDisplayed()
        }
    }

    companion object {
        const val APP = "ixdavel.andriod.lanteza.App"
        const val LAUNCHER = "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose"

        /** The intent the launcher sends: MAIN / LAUNCHER for the manifest's launcher activity. */
        fun launcherIntent(context: android.content.Context): Intent =
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        private fun present(name: String) = runCatching { Class.forName(name) }.isSuccess

        @JvmStatic
        @BeforeClass
        fun startIsInTheBuild() {
            assumeTrue("App and MainActivityCompose are still left out of the build", present(APP) && present(LAUNCHER))
        }
    }
}
