package utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * Makes [file] hold the receipt [displayName]: a local copy is used as it is, else it is fetched from
 * the receipts' server folder [path]; [onDone] runs once either is settled (a failed fetch leaves no file).
 */
@Composable
fun FileDownloader(file: File, path: String, displayName: String, onDone: () -> Unit) {
    LaunchedEffect(file, path, displayName) {
        if (!file.exists()) withContext(Dispatchers.IO) {
            val part = File(file.path + ".part")
            runCatching { URL(path + displayName).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }; check(part.renameTo(file)) }
                .onFailure { part.delete() }
        }
        onDone()
    }
}
