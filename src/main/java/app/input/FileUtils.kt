package app.input

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** File actions of the document screens. */
object FileUtils {

    /** Offers [file] to other apps through the app's FileProvider (the share sheet). */
    fun shareFile(file: File, context: Context) {
        if (!file.exists()) return
        val uri = FileProvider.getUriForFile(context, "ixdavel.andriod.lanteza.provider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(context.contentResolver.getType(uri) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
