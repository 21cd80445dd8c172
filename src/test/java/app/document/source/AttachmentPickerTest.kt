package app.document.source

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttachmentPickerTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val picker = AttachmentPicker()
    private val picked = mutableListOf<String>()
    private lateinit var launcher: ManagedActivityResultLauncher<Intent, ActivityResult>

    private fun pick(sources: List<ImageSource>, result: Intent?) {
        picker.launch(activity, sources, launcher)
        assertTrue(picker.isProcessing())
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        // The copy and the transform run on the IO dispatcher, the hand-on on the main thread.
        repeat(100) {
            if (picker.isProcessing()) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
        }
        assertFalse(picker.isProcessing())
    }

    @Test
    fun aCameraPhotoThenAPickedPdfAreTransformedAndHandedOn() {
        activity.setContent {
            launcher = picker.rememberLauncher({ it.appendText("+compressed") }, { picked.add(it.name + ":" + it.readText()) })
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        // A camera result carries no data: the file the camera was told to write is handed back
        // (the camera wrote nothing here, so only the transform's text is in it).
        pick(listOf(ImageSource.CAMERA), null)
        assertEquals(1, picked.size)
        assertTrue(picked[0], picked[0].matches(Regex("attachment_\\d+\\.jpg:\\+compressed")))

        // A picked document is copied into the cache under its own extension; the source stays.
        val source = File(activity.filesDir, "receipt.pdf").apply { writeText("%PDF") }
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", source)
        // Robolectric can't open the provider's file descriptor, so its stream is handed in.
        shadowOf(activity.contentResolver).registerInputStream(uri, source.inputStream())
        pick(listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF), Intent().setData(uri))
        assertEquals(2, picked.size)
        assertTrue(picked[1], picked[1].matches(Regex("attachment_\\d+\\.pdf:%PDF\\+compressed")))
        assertEquals("%PDF", source.readText())
    }
}
