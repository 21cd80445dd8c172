package app.document.source

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntSize
import app.format.convertImageToPdf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * One PDF document of a screen (e.g. the daily time sheet): loads it from its source (a local
 * file, a URL or none) into the cache and renders its pages, and lets the user import a new one
 * (a photo or an image, added as a page, or a picked PDF) through an [AttachmentPicker].
 * PickerState: IdleState no document, LoadingState loading, ReadyState importing, DoneState
 * loaded, ErrorState failed. Kept with rememberSaveable(saver = Saver).
 */
class DocumentPickerLauncher(val source: SourceType) {

    var state: PickerState by mutableStateOf(PickerState.IdleState)
    var pages: List<PageViewState> by mutableStateOf(emptyList())
    private var file: File? = null
    private var modified = false
    private var pageSize = IntSize(1000, 1414)
    private var attachment = AttachmentPicker()

    fun readState(): PickerState = state
    fun readFile(): File? = file

    /** True once the user imported a document, i.e. it differs from the one the source holds. */
    fun isNew(): Boolean = modified

    /** Loads the document of the source and renders its pages to fit cropSize. */
    suspend fun capture(context: Context, coroutineScope: CoroutineScope, cropSize: IntSize, isP: Boolean, custom: File?) {
        if (cropSize.width > 0 && cropSize.height > 0) pageSize = cropSize
        if (file != null) return try { show(file!!) } catch (e: CancellationException) { throw e } catch (e: Exception) { state = PickerState.ErrorState(e) }
        state = PickerState.LoadingState
        try {
            val loaded = custom ?: withContext(Dispatchers.IO) {
                val target = File(context.cacheDir, "document_${System.currentTimeMillis()}.pdf")
                val input = when (source) {
                    is SourceType.Local -> context.contentResolver.openInputStream(source.uri)
                    is SourceType.Remote -> URL(source.url).openConnection().apply {
                        source.headers.forEach { (k, v) -> setRequestProperty(k, v) }
                    }.getInputStream()
                    is SourceType.BlankDocument -> source.uri?.let { context.contentResolver.openInputStream(it) }
                    is SourceType.Asset -> context.resources.openRawResource(source.assetId)
                    SourceType.Custom, is SourceType.Camera -> null
                } ?: return@withContext null
                input.use { i -> target.outputStream().use { i.copyTo(it) } }
                target
            }
            if (loaded == null) state = PickerState.IdleState else show(loaded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state = PickerState.ErrorState(e)
        }
    }

    private suspend fun show(document: File) {
        // drawn as the scanner draws its pages (scanner.renderPdfPages), also where the host has no PDF renderer
        pages = scanner.renderPdfPages(document, pageSize).map { PageViewState.LoadedState(it) }
        file = document
        state = PickerState.DoneState
    }

    /**
     * The launcher to hand to launchPicker. A picked image is first given to transform, then
     * added to the document as its last page; a picked PDF replaces the document.
     */
    @Composable
    fun rememberPickerLauncher(transform: suspend (File) -> Unit): ManagedActivityResultLauncher<Intent, ActivityResult> =
        attachment.rememberLauncher(
            transform = { picked ->
                state = PickerState.ReadyState
                if (picked.extension.equals("pdf", true)) {
                    show(picked)
                } else {
                    transform(picked)
                    val document = file ?: File(picked.parentFile, "document_${System.currentTimeMillis()}.pdf")
                    convertImageToPdf(imagePath = picked.absolutePath, outputPath = document.absolutePath)
                    show(document)
                }
                modified = true
            },
            onPicked = {}
        ).also { if (attachment.pickerState is PickerState.ErrorState) state = attachment.pickerState }

    /** Opens a chooser of the camera, the gallery and the PDF documents. */
    fun launchPicker(context: Context, launchDocPicker: ActivityResultLauncher<Intent>) {
        attachment.launch(context, listOf(ImageSource.CAMERA, ImageSource.GALLERY, ImageSource.PDF), launchDocPicker)
    }

    companion object {
        // Index order is the restore contract: source, file path, modified, attachment picker.
        val Saver: Saver<DocumentPickerLauncher, Any> = listSaver(
            save = {
                listOf(it.source, it.file?.absolutePath, it.modified, with(AttachmentPicker.Saver) { save(it.attachment) })
            },
            restore = {
                DocumentPickerLauncher(it[0] as SourceType).apply {
                    file = (it[1] as String?)?.let { path -> File(path) }
                    modified = it[2] as Boolean
                    it[3]?.let { saved -> attachment = AttachmentPicker.Saver.restore(saved)!! }
                }
            }
        )
    }
}
