/*
 * Turns a file-scheme Uri into a File built from its path.
 */
package app.files

import android.net.Uri
import java.io.File

object UriUtils {

    fun uriToFile(uri: Uri): File {
        // Other schemes or a null path throw IllegalArgumentException.
        require(uri.scheme == "file") {
            "Uri lacks 'file' scheme: $uri"
        }
        val filePath = uri.path
        requireNotNull(filePath) {
            "Uri path is null: $uri"
        }
        return File(filePath)
    }
}
