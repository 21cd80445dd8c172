package ixdavel.andriod.lanteza.mainActivity

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowApplication
import ixdavel.andriod.lanteza.testing.HostNetwork
import standin.ai.AiStandIn
import standin.backend.BackendStandIn
import java.io.File

/**
 * The start command (`mvn -B -o test -Pstart`, see README "Starting the program"): brings up the
 * backend's stand-in, starts the program under Robolectric as the Android host would (the
 * manifest's App, then MainActivityCompose from the launcher intent), prints the Compose semantics
 * tree of the first screen and saves a screenshot (Robolectric's native graphics for this run).
 * Not a test: surefire runs it only under the profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("Application: ${context.javaClass.name}")
        // The host's part, as Android gives it: the app runs in its main process (WorkManager runs
        // its workers there) on a connected default network (the workers' network constraint).
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        HostNetwork.announceConnected(context)
        ActivityScenario.launch<Activity>(android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER).setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose").addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)).use { scenario ->
            composeRule.waitForIdle()
            scenario.onActivity { println("Activity: ${it.javaClass.name}") }
            println(composeRule.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE))
            val file = File(System.getProperty("lanteza.screenshot", "target/start-screen.png")).absoluteFile
            file.parentFile.mkdirs()
            file.outputStream().use {
                composeRule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println("Screenshot: $file")
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val url = BackendStandIn.start()
            System.setProperty("lanteza.baseUrl", url)
            System.setProperty("lanteza.s3Endpoint", url)
            println("Backend stand-in: $url")
            System.setProperty("lanteza.aiUrl", AiStandIn.start())
        }
    }
}
