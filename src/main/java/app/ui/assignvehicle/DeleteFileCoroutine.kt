/*
 * Runs fixOrientation on the file, then compressImage on its result.
 */
package app.ui.assignvehicle

import app.format.compressImage
import app.format.fixOrientation
import java.io.File

suspend fun deleteFileCoroutine(file: File) {
    file.fixOrientation().compressImage()
}
