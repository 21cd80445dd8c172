package app.document.source

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import java.io.File

/** Where a picked attachment may come from. */
enum class ImageSource { GALLERY, CAMERA, PDF }

/**
 * Picks an image or document for a form: one chooser offers the given sources (gallery, camera,
 * PDF). The picked content is copied into a file in the app's cache, which the launcher hands to
 * its callbacks. [cameraPath] is the file the camera writes to; it is kept in saved state while
 * the camera is in front.
 */
class AttachmentPicker(var cameraPath: String? = null) {

    companion object {
        fun imagePickerSaver(): Saver<AttachmentPicker, String> = Saver(
            save = { it.cameraPath ?: "" },
            restore = { AttachmentPicker(it.ifEmpty { null }) }
        )
    }

    /**
     * The launcher for [launch]. A cancelled pick calls nothing; otherwise [onImageSelected] and
     * then [onImageReady] get the picked file.
     */
    @Composable
    fun createLauncher(
        onImageSelected: (File) -> Unit,
        onImageReady: (File) -> Unit,
    ): ManagedActivityResultLauncher<Intent, ActivityResult> {
        val context = LocalContext.current
        return rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                val file = if (uri != null) copyToCache(context, uri) else cameraPath?.let { File(it) }
                if (file != null && file.length() > 0) {
                    onImageSelected(file)
                    onImageReady(file)
                }
            }
        }
    }

    fun launch(
        context: Context,
        sources: List<ImageSource>,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    ) {
        val intents = sources.map { source ->
            when (source) {
                ImageSource.GALLERY -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                ImageSource.PDF -> Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf")
                ImageSource.CAMERA -> {
                    val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                    cameraPath = file.absolutePath
                    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                }
            }
        }
        if (intents.isEmpty()) return
        val chooser = Intent.createChooser(intents.first(), null)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.drop(1).toTypedArray())
        launcher.launch(chooser)
    }

    private fun copyToCache(context: Context, uri: Uri): File? {
        val type = context.contentResolver.getType(uri)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: "jpg"
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.$extension")
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
