package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.App
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.auth.model.LoggedOut
import ixdavel.andriod.lanteza.testing.launcherIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program starts as the Android host starts it: the manifest's App, then the launcher intent
 * opens MainActivityCompose, which shows the onboarding pages; the signed-out answer of the auth
 * service leaves them in place, and Skip moves on to pre-sign-in.
 * On a device the first frame is drawn before that answer has been through the data store; under
 * Robolectric either may come first, so the view models' main-thread work is held on a test
 * dispatcher until the first frame is up, then let run.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class StartOnboardingTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val main = StandardTestDispatcher()

    @Before
    fun holdMain() = Dispatchers.setMain(main)

    @After
    fun releaseMain() = Dispatchers.resetMain()

    @Test
    fun startsOnOnboardingAndSkipOpensPreSignIn() {
        val context = ApplicationProvider.getApplicationContext<App>()
        ActivityScenario.launch<MainActivityCompose>(launcherIntent(context)).use { scenario ->
            val caption = context.getString(R.string.on_boarding_p1_caption)
            composeRule.onNodeWithText(caption).assertIsDisplayed()
            lateinit var activity: MainActivityCompose
            scenario.onActivity { activity = it }
            runMainUntil { activity.mainViewModel.loginStateHolder.value == LoggedOut }
            runMainUntil { false }
            composeRule.onNodeWithText(caption).assertIsDisplayed()
            composeRule.onNodeWithText("Skip").performClick()
            composeRule.waitForIdle()
            // Pre-sign-in scrolls: on a small screen its sign-up button sits below the logo and login.
            composeRule.onNodeWithText(context.getString(R.string.signup)).performScrollTo().assertIsDisplayed()
        }
    }

    /** Runs the held main-thread work (and what it waits for off the main thread) for up to 3 s. */
    private fun runMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 3_000
        while (!done() && System.currentTimeMillis() < end) {
            main.scheduler.advanceUntilIdle()
            composeRule.waitForIdle()
            Thread.sleep(20)
        }
    }
}
