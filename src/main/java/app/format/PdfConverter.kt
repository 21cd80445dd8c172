/*
 * Builds a PDF at outputPath from one image, given as a file path or a bitmap, on the IO
 * dispatcher. If the output is missing or empty, a single page sized to the image is written.
 * Otherwise the existing pages are rasterized with PdfRenderer, redrawn into a new document, and
 * the image is added as the last page. Results are written to a temp file and copied over the
 * output only while the coroutine is still active.
 */
package app.format

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import java.io.File
import java.io.FileOutputStream

suspend fun convertImageToPdf(imagePath: String? = null, bitmap: Bitmap? = null, outputPath: String) =withContext(Dispatchers.IO) {
    // When both are given, imagePath takes precedence over bitmap.
    if(imagePath.isNullOrEmpty() && bitmap == null) throw Exception("Image file or bitmap required")
    val tempFile = File.createTempFile("temp",".pdf" )
    val outputFile = File(outputPath)
    // The renderer below reads the existing PDF from this temp copy, not from outputFile.
    if (outputFile.exists() && outputFile.length()!=0L){
        outputFile.copyTo(tempFile, true)
    }
    val pdfDocument = PdfDocument()

    val options = BitmapFactory.Options()
    val bmp = if (!imagePath.isNullOrEmpty()) {
        BitmapFactory.decodeFile(imagePath, options)
    } else {
        bitmap!!
    }
    if (!outputFile.exists()||outputFile.length()==0L) {
        // The page size in points equals the bitmap's pixel size, and the page number is 1.
        val pageInfo = PdfDocument.PageInfo.Builder(bmp.width, bmp.height, 1).create()

        val page = pdfDocument.startPage(pageInfo)
        val canvas: Canvas = page.canvas
        canvas.drawBitmap(bmp, 0f, 0f, null)
        pdfDocument.finishPage(page)
        FileOutputStream(tempFile).use { pdfDocument.writeTo(it) }
        pdfDocument.close()
        // A cancelled call leaves any previous output untouched.
        if(isActive) tempFile.copyTo(outputFile, true)
        tempFile.delete()
        return@withContext
    }
    // Re-render the existing pages and append the image as the last page.
    val inputPdf = PdfRenderer(ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY))
    try {
    // Each existing page becomes a raster image at its point size, so its text is no longer
    // selectable. Each page is closed before the next one opens, and yield lets cancellation stop
    // the loop between pages.
    for (i in 0 until inputPdf.pageCount){
        val page = inputPdf.openPage(i)
        val pageBitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()
        val newPage = pdfDocument.startPage(PdfDocument.PageInfo.Builder(pageBitmap.width, pageBitmap.height, i + 1).create())
        newPage.canvas.drawBitmap(pageBitmap, 0f, 0f, null)
        pageBitmap.recycle()
        pdfDocument.finishPage(newPage)
        yield()
    }
    val page = pdfDocument.startPage(PdfDocument.PageInfo.Builder(bmp.width, bmp.height, inputPdf.pageCount+1).create())
    page.canvas.drawBitmap(bmp, 0f, 0f, null)
    pdfDocument.finishPage(page)
    FileOutputStream(tempFile).use { pdfDocument.writeTo(it) }
    if (isActive) tempFile.copyTo(outputFile, true)
    } finally {
    pdfDocument.close()
    inputPdf.close()
    tempFile.delete()
    }
    // Only a bitmap decoded here is recycled; the caller's bitmap is left alone.
    if (bmp !== bitmap) bmp.recycle()
}
