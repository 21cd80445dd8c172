/*
 * Helpers for image and file handling on Android: copying content between URIs, downloading a file
 * once from a composable, deriving names from URLs, shrinking large images in place and rotating
 * images to match their EXIF orientation. The helpers share no state. compressImage and
 * fixOrientation both overwrite the file they are called on. Both choose JPEG when the absolute
 * path contains a jpg or jpeg spelling, and PNG otherwise.
 */
package app.format

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * Streams bytes from this URI to pathTo through the content resolver in 1 KB chunks. If either
 * stream cannot be opened, the null result skips the copy silently. use closes both streams.
 */
fun Uri.copyUriContent(mContext: Context, pathTo: Uri) {
    mContext.contentResolver?.openInputStream(this)?.use { inputStream ->
        mContext.contentResolver?.openOutputStream(pathTo)?.use { outputStream ->
            val buffer = ByteArray(1024)
            while (true) {
                val read = inputStream.read(buffer)
                if (read <= 0) break
                outputStream.write(buffer, 0, read)
            }
        }
    }
}

/**
 * Parent directories are created on every recomposition. The LaunchedEffect keyed on Unit runs
 * once per entry into composition. The download URL is url and fileName joined with no separator,
 * so "base/" plus "a.png" gives "base/a.png".
 */
@Composable
fun File.downloadIfAbsent(
    url: String,
    fileName: String,
    onComplete: () -> Unit
){
    val scope = rememberCoroutineScope()
    val dirs = parentFile
    if(dirs != null && !dirs.exists()){
        dirs.mkdirs()
    }

    LaunchedEffect(Unit) {
        // When the file is already present, onComplete runs at once and the check below skips the
        // download.
        if (this@downloadIfAbsent.exists()){
            onComplete()
        }
        if(!this@downloadIfAbsent.exists()){
            // The download runs on the IO dispatcher in the composition's scope, so it is
            // cancelled when the composable leaves composition.
            scope.launch(Dispatchers.IO) {
                var success=true
            runCatching {
                val inputSream = BufferedInputStream(URL(url+fileName).openStream())
                inputSream.use {
                FileOutputStream(this@downloadIfAbsent.absolutePath).use { outputStream ->
                    val data = ByteArray(1024)
                    var count: Int
                    while (inputSream.read(data, 0, 1024).also { count = it } != -1) {
                        outputStream.write(data, 0, count)
                    }
                    inputSream.close()
                }
                }
            }.onFailure {
                // Any failure deletes the partial file, so a later call downloads again instead of
                // treating a truncated file as present. onComplete is not called on failure.
                success=false
                this@downloadIfAbsent.delete()
            }
                // onComplete runs on an IO thread here, not on the main thread.
                if (success) {
                    onComplete()
                }
            }
        }
    }
}
/**
 * Returns the last path segment without its extension, so "/docs/report.pdf" gives "report". A
 * segment with no dot gives "" because of the default argument, and a URL with no path gives null.
 */
fun fileNameFromUrl(url: String): String? {
    return Uri.parse(url).lastPathSegment?.substringBeforeLast('.', "")
}
// Images of 2 MB or more are scaled so that the longer side is 1000 px.
fun File.compressImage(){
    // Files under 2,000,000 bytes are left untouched.
    if (length()<2000000) return
    val tempFile = File.createTempFile("tempCompress", "."+extension)
    copyTo(tempFile,true)
    val options = BitmapFactory.Options()
    options.inPreferredConfig = Bitmap.Config.ARGB_8888
    val bitmap = BitmapFactory.decodeFile(tempFile.absolutePath)

    // For 4000x3000 the ratio is 1.333 and the result is 1000x750. For 3000x4000 it is 0.75,
    // giving 750x1000. A square image takes the else branch and becomes 1000x1000.
    val aspectRatio = bitmap.width.toFloat() / bitmap.height

    val scaledBitmap = if (aspectRatio > 1) {
        Bitmap.createScaledBitmap(bitmap,
            1000,
            (1000 / aspectRatio).toInt(), true)
    } else {
        Bitmap.createScaledBitmap(bitmap,
            (1000 * aspectRatio).toInt(),
            1000, true)
    }

    var outputStream: FileOutputStream? = null
    try {
        outputStream = FileOutputStream(tempFile)
        // The match is against the whole absolute path, not just the extension.
        val format = if (listOf("jpg","jpeg","JPG","JPEG").any{absolutePath.contains(it)}){
            Bitmap.CompressFormat.JPEG
        }else{
            Bitmap.CompressFormat.PNG
        }
        scaledBitmap.compress(format, 100, outputStream)
        scaledBitmap.recycle()
        // The scaled image overwrites this file only after compress has written the temp file.
        tempFile.copyTo(this,true)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            outputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The temp copy is removed on success and on failure.
        tempFile.delete()
    }
}
/**
 * Swaps the extension of the URL's last path segment, so "/img/photo.png" with "webp" gives
 * "/img/photo.webp". buildUpon keeps the scheme, authority and query. A name with no dot gets the
 * new extension appended. A URL with no path is returned unchanged.
 */
fun replaceUrlExtension(url: String, newExtension: String): String {
    val uri = Uri.parse(url)
    val path = uri.path ?: return url

    val lastSlashIndex = path.lastIndexOf('/')
    // With no slash, lastSlashIndex is -1, so the whole path becomes the filename and the prefix
    // is empty.
    val filename = path.substring(lastSlashIndex + 1)
    val filenameWithoutExtension = filename.substringBeforeLast('.')


    val newFilename = "$filenameWithoutExtension.$newExtension"
    val newPath = path.substring(0, lastSlashIndex + 1) + newFilename

    return uri.buildUpon()
        .path(newPath)
        .build()
        .toString()
}
/**
 * Only 90, 180 and 270 degree tags cause a rewrite. Every other orientation, including flips,
 * returns the file unchanged. The re-encoded file is written from pixels alone, so the old EXIF
 * tags are not carried over.
 */
fun File.fixOrientation(): File{
    val bitmap = BitmapFactory.decodeFile(absolutePath)
    val ei = ExifInterface(absolutePath)
    val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)


    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        else -> return this
    }

    // For a 90 or 270 degree rotation, the width and height of the result are swapped.
    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    FileOutputStream(absolutePath).use { out ->
        val format = if (listOf("jpg","jpeg","JPG","JPEG").any{absolutePath.contains(it)}){
            Bitmap.CompressFormat.JPEG
        }else{
            Bitmap.CompressFormat.PNG
        }
        rotatedBitmap.compress(format, 100, out)
    }

return this
}
