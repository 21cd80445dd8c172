package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.format.fixOrientation
import java.io.File
import java.io.IOException

/** A scanned page's image, turned upright as its EXIF orientation says. */
fun readImage(file: File): Bitmap =
    BitmapFactory.decodeFile(file.fixOrientation().absolutePath) ?: throw IOException("Not an image: ${file.name}")

/** A page no larger than 2000 px on its longer side, so that a document of many pages stays small. */
fun processImage(bitmap: Bitmap): Bitmap {
    val scale = 2000f / maxOf(bitmap.width, bitmap.height)
    if (scale >= 1f) return bitmap
    return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
}
