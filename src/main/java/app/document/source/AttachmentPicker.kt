package app.document.source

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Picks one file (a receipt, a photo, a PDF) from the camera, the gallery or the documents, and
 * hands it, copied into the app's cache, to the screen. Kept with rememberSaveable(saver = Saver)
 * so a pick survives the recreation of the activity while the camera or chooser is open.
 */
class AttachmentPicker {

    /** The file the camera writes into (EXTRA_OUTPUT) while a pick is open. */
    var cameraFile: File? = null
    var pickerState: PickerState by mutableStateOf(PickerState.IdleState)
    var pickerResult: PickerResult by mutableStateOf(PickerResult.IdealResult())

    /** True from launch until the picked file has been handed on (or the pick is cancelled). */
    fun isProcessing(): Boolean = pickerState is PickerState.LoadingState

    /**
     * Opens a chooser with the given sources; the result comes back through the launcher of
     * rememberLauncher.
     */
    fun launch(context: Context, options: List<ImageSource>, launcher: ActivityResultLauncher<Intent>) {
        val intents = options.map { source ->
            when (source) {
                ImageSource.CAMERA -> {
                    val file = File(context.cacheDir, "attachment_${System.currentTimeMillis()}.jpg")
                    cameraFile = file
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                    ).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                }
                ImageSource.GALLERY -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                ImageSource.PDF -> Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf")
            }
        }
        val chooser = Intent.createChooser(intents.first(), null)
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.drop(1).toTypedArray())
        pickerState = PickerState.LoadingState
        launcher.launch(chooser)
    }

    /**
     * The launcher to hand to launch. A picked file is first given to transform (e.g. compressed
     * in place, off the main thread), then to onPicked.
     */
    @Composable
    fun rememberLauncher(
        transform: suspend (File) -> Unit,
        onPicked: (File) -> Unit
    ): ManagedActivityResultLauncher<Intent, ActivityResult> {
        val context = LocalContext.current
        val result = pickerResult
        LaunchedEffect(result) {
            if (result is PickerResult.ImportedResult) {
                try {
                    val file = withContext(Dispatchers.IO) {
                        val file = result.uri?.let { copyToCache(context, it) } ?: cameraFile!!
                        transform(file)
                        file
                    }
                    onPicked(file)
                    pickerState = PickerState.IdleState
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e(TAG, "Attachment not picked", e)
                    pickerState = PickerState.ErrorState(e)
                }
                cameraFile = null
                pickerResult = PickerResult.IdealResult()
            }
        }
        return rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A camera result carries no data: the photo is already in cameraFile.
                pickerResult = PickerResult.ImportedResult(it.data?.data)
            } else {
                cameraFile = null
                pickerState = PickerState.IdleState
            }
        }
    }

    /** Copies a picked document into the cache, named with the extension of its MIME type. */
    private fun copyToCache(context: Context, uri: Uri): File {
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
        val file = File(context.cacheDir, "attachment_${System.currentTimeMillis()}.$extension")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    companion object {
        private const val TAG = "AttachmentPicker"

        // Index order is the restore contract: camera file path, picker state, pending result.
        val Saver: Saver<AttachmentPicker, Any> = listSaver(
            save = { listOf(it.cameraFile?.absolutePath, it.pickerState, it.pickerResult) },
            restore = {
                AttachmentPicker().apply {
                    cameraFile = (it[0] as String?)?.let { path -> File(path) }
                    pickerState = it[1] as PickerState
                    pickerResult = it[2] as PickerResult
                }
            }
        )
    }
}
