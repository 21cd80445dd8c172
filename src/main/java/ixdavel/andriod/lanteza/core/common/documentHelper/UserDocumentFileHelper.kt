/*
 * Keeps three local copies of one user document under basePath: a download copy directly in
 * basePath, an edit copy under documents_edit and a pending upload copy under documents_to_upload,
 * all sharing the same file name. getDocument and getDocumentFromUrl choose the copy that becomes
 * actualDocument: an existing edit copy wins, seeded from the upload copy when only that exists,
 * and otherwise the remote document is fetched into the download copy. The two private download
 * routines stream into a temp file, then copy a PDF, pass any other file to convertImageToPdf, or
 * decode a base64 data text file. moveToUploadFolder promotes the edit copy once editing ends, and
 * updateName must run after a rename because every path is computed from documentName. The Saver
 * carries basePath, documentName and the actualDocument path across Compose state restoration.
 */
package ixdavel.andriod.lanteza.core.common.documentHelper

import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import app.format.convertImageToPdf
import app.format.fileNameFromUrl
import app.format.replaceUrlExtension
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.net.URL
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser

/**
 * documentName is the bare file name used in all three paths; companion createDocumentName builds
 * it with a ".pdf" suffix.
 */
class UserDocumentFileHelper(private val basePath: String, private var documentName: String) {
    /**
     * Path basePath/documentName; it is deleted before each download and after moveToUploadFolder
     * promotes an edit.
     */
    var downloadDocumentFile: File
    /**
     * Holds the file last chosen by getDocument, getDocumentFromUrl or updateName, always a fresh
     * File built from an absolute path.
     */
    var actualDocument: File? = null
        set(value) {
            field = value
            Log.d(TAG, "Document File Set ${value?.absolutePath}")
        }
    var documentToUploadFile: File
    var documentEditFile: File

    init {
        Log.d(TAG, "INIT FILES")
        // Only basePath itself is created here; Kotlin's copyTo creates the documents_edit and
        // documents_to_upload directories when a file is first copied into them.
        File(basePath).apply {
            if (!exists()) mkdirs()
        }
        this.downloadDocumentFile = File(basePath + "/" + this.documentName)
        // The constants start and end with a separator, so basePath "/data/docs" and name "cv.pdf"
        // give "/data/docs/documents_to_upload/cv.pdf".
        this.documentToUploadFile = File(basePath + DOCUMENT_TO_UPLOAD + this.documentName)
        this.documentEditFile = File(basePath + DOCUMENT_EDIT +  this.documentName)
    }

    /**
     * The File fields are computed once, so any change to documentName needs this rebuild or the
     * fields keep pointing at the old name.
     */
    private fun refreshFiles(){
        Log.d(TAG, "REFRESH FILES")
        File(basePath).apply {
            if (!exists()) mkdirs()
        }
        this.downloadDocumentFile = File(basePath + "/" + documentName)
        this.documentToUploadFile = File(basePath + DOCUMENT_TO_UPLOAD + this.documentName)
        this.documentEditFile = File(basePath + DOCUMENT_EDIT +this.documentName)
    }

    /**
     * File.delete returns false for a missing file and the result is ignored, so calling this with
     * some copies absent is harmless.
     */
    fun deleteDocument(){
        downloadDocumentFile.delete()
        documentToUploadFile.delete()
        documentEditFile.delete()
    }

    /**
     * Removes only the edit copy file; the directory and the other copies stay.
     */
    fun deleteEditFolder(){
        documentEditFile.delete()
    }

    suspend fun getDocument(userBaseUrl: String, documentUser: DocumentUser, isNewDocument: Boolean): File {
        Log.d(TAG, "Getting document file")
        // A pending upload with no edit copy is copied into the edit slot, so editing resumes from
        // the locally saved version instead of downloading again.
        if (documentToUploadFile.exists() && !documentEditFile.exists()){
            documentToUploadFile.copyTo(target = documentEditFile, overwrite = true)
        }
        // A new document with no edit copy skips the download and takes the else branch, returning
        // the edit path even though no file exists there yet.
        if (!documentEditFile.exists() && !isNewDocument) {
                downloadDocumentFile.delete()
                // onError rethrows, so a failure leaves withContext and getDocument as an
                // exception carrying the mapped message; the download routine's finally still runs
                // first.
                downloadUserDocument(userBaseUrl, downloadDocumentFile, documentUser,
                    onSuccess = {
                        actualDocument = File(downloadDocumentFile.absolutePath)
                    Log.d(TAG, "Download success")
                    },
                    onError = { e ->
                    throw e
                    }
                )
        } else {
            actualDocument = File(documentEditFile.absolutePath)
            Log.d(TAG, "Already downloaded")
        }

        Log.d(TAG, "File path ${actualDocument?.absolutePath}")
        // Non-null when onSuccess ran or the else branch assigned it; a reported error has already
        // thrown before this point.
        return actualDocument!!
    }

    /**
     * Same selection as getDocument, but with no new-document flag, so a download is attempted
     * whenever no edit copy exists.
     */
    suspend fun getDocumentFromUrl(url: String): File {
        Log.d(TAG, "Getting document file")
        if (documentToUploadFile.exists() && !documentEditFile.exists()){
            documentToUploadFile.copyTo(target = documentEditFile, overwrite = true)
        }
        if (!documentEditFile.exists()) {
            downloadDocumentFile.delete()
            downloadUserDocumentFromUrl(url, downloadDocumentFile,
                onSuccess = {
                    actualDocument = File(downloadDocumentFile.absolutePath)
                    Log.d(TAG, "Download success")
                },
                onError = { e ->
                    throw e
                }
            )
        } else {
            actualDocument = File(documentEditFile.absolutePath)
            Log.d(TAG, "Already downloaded")
        }

        Log.d(TAG, "File path ${actualDocument?.absolutePath}")
        return actualDocument!!
    }

    /**
     * Copy before deleting, so a failed copy throws before the edit and download copies are
     * removed; nothing happens if no edit copy exists.
     */
    fun moveToUploadFolder(){
        if (documentEditFile.exists()) {
            documentEditFile.copyTo(target = documentToUploadFile, overwrite = true)
            documentEditFile.delete()
            downloadDocumentFile.delete()
        }
    }

    /**
     * Files stored under the old name are neither moved nor deleted; only the paths and
     * actualDocument switch to the new name.
     */
    fun updateName(document: DocumentUser){
        documentName = createDocumentName(document)
        refreshFiles()
        actualDocument = File(documentEditFile.absolutePath)
    }

    private suspend fun downloadUserDocument(
        userBaseUrl: String,
        file: File, document: DocumentUser, onSuccess: () -> Unit, onError: (Exception) -> Unit){
        // Blocking network and file work runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            var input: BufferedInputStream? = null
            var tempFile: File? = null
            try {
                var fileExt: String
                try {
                    // The first image entry acts as a type string: "application/pdf" becomes
                    // "pdf", "image/png" becomes "png", and any other non-empty value is used as
                    // is; with no first entry, the indexing throws into the generic catch below.
                    fileExt = document.image[0]
                    if(fileExt.isNotEmpty()) {
                        if (fileExt.contains("pdf")){
                            fileExt = "pdf"
                        } else if (fileExt.contains("image")){
                            fileExt = fileExt.split("/")[1]
                        }
                    } else {
                        throw Exception("Error loading file")
                    }
                    // String.replace swaps every "profile" in the base URL, so ".../profile/" with
                    // name "cv" and ext "pdf" gives ".../Documents/cv.pdf".
                    val url = userBaseUrl.replace("profile", "Documents") + document.documentName + "." + fileExt
                    Log.d(TAG, "URL $url")
                    // For HTTP URLs, a 404 makes openStream throw FileNotFoundException, which
                    // switches to the ".txt" fallback below; if that also fails, the outer catch
                    // reports "File not found".
                    input = BufferedInputStream(URL(url).openStream())
                    // The temp-file suffix carries the extension that picks the conversion branch
                    // below.
                    tempFile  = File.createTempFile("tmp", "." + fileExt)
                } catch (e: FileNotFoundException) {
                    // No file with that extension: try the text variant holding base64 data
                    val url = userBaseUrl.replace("profile", "Documents") + document.documentName + ".txt"
                    Log.d(TAG, "URL $url")
                    input = BufferedInputStream(URL(url).openStream())
                    tempFile  = File.createTempFile("tmp", ".txt")
                }
                if (input != null && tempFile != null) {
                    FileOutputStream(tempFile.absolutePath).use {
                        // Copies in 1024-byte chunks and checks isActive before each read, so
                        // cancellation stops the transfer early.
                        val dataBuffer = ByteArray(1024)
                        var bytesRead = 0
                        while (this@withContext.isActive
                        && input.read(dataBuffer, 0, 1024).also { bytesRead = it } != -1) {
                            it.write(dataBuffer, 0, bytesRead)
                        }
                        input.close()
                    }

                    val f = InputStreamReader(FileInputStream(tempFile))
                    // Only "pdf" is copied unchanged; every other non-txt extension is treated as
                    // an image and passed to convertImageToPdf.
                    if (tempFile.extension != "txt"){
                        f.close()
                        if (tempFile.extension == "pdf"){
                            tempFile.copyTo(target = file, overwrite = true)
                        } else {
                            convertImageToPdf(imagePath = tempFile.absolutePath, outputPath = file.absolutePath)
                        }
                    } else {
                        // Lines are rejoined with "\n", so the text gains a trailing newline after
                        // its last line.
                        val sb = StringBuilder()
                        f.forEachLine {
                            sb.append(it).append("\n")
                        }
                        f.close()

                        if (sb.contains("data") && sb.contains("base64")) {
                            // The + 5 skips "data:", so "data:image/png;base64,AAAA" yields
                            // "image/png;" as fileFormat.
                            val fileFormat = sb.substring(sb.indexOf("data") + 5, sb.indexOf("base64"))
                            if (fileFormat.contains("image") || fileFormat.contains("pdf")) {
                                // The + 7 skips "base64,", leaving only the encoded payload.
                                var encoded = sb.substring(sb.indexOf("base64,") + 7)
                                // Strip a trailing "scrollbar" fragment after the encoded data
                                if (encoded.substring(encoded.length - 12).contains("scrollbar")) {
                                    encoded = encoded.substring(0, encoded.length - 13)
                                }
                                // Flag 0 is Base64.DEFAULT; malformed input throws
                                // IllegalArgumentException, which lands in the generic catch.
                                val decoded = Base64.decode(encoded, 0)
                                if (fileFormat.contains("image")) {
                                    // Image bytes are first decoded into a Bitmap and then written
                                    // out through the bitmap overload of convertImageToPdf.
                                    val bmp = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                                    convertImageToPdf(bitmap = bmp, outputPath = file.absolutePath)
                                } else {
                                    // PDF bytes are written to the target unchanged.
                                    FileOutputStream(file.absolutePath).use { fos ->
                                        fos.write(decoded)
                                    }
                                }
                                Log.d("DOC_INFO", "${"" + file.length()}$document")
                            } else {
                                throw Exception("Error loading file")
                            }
                        } else {
                            throw Exception("Error loading file")
                        }
                    }
                    // Callbacks fire only while the coroutine is still active, so a cancelled
                    // download reports neither success nor error.
                    if (this.isActive)
                        onSuccess()
                } else {
                    // Lands in the FileNotFoundException handler below and is reported as "File
                    // not found".
                    throw FileNotFoundException()
                }
            } catch (e: FileNotFoundException) {
                // The target is deleted on every failure so that no partial output can be picked
                // up by a later call.
                file.delete()
                if (this@withContext.isActive)
                    onError(Exception("File not found"))
            } catch (e: UnknownHostException) {
                file.delete()
                if (this@withContext.isActive)
                    // The reported exception is a plain Exception carrying NoInternetException's
                    // message, not a NoInternetException instance.
                    onError(Exception(NoInternetException().message))
            } catch (e: Exception) {
                file.delete()
                if (this@withContext.isActive)
                    onError(e)
            } finally {
                // Runs on success, error and cancellation: the stream is closed again, which is
                // harmless if it is already closed, and the temp file is always removed.
                input?.close()
                tempFile?.delete()
            }
        }
    }

    /**
     * Mirrors downloadUserDocument, except that the extension comes from the URL itself and the
     * fallback swaps that URL's extension for "txt".
     */
    private suspend fun downloadUserDocumentFromUrl(
        url: String, file: File, onSuccess: () -> Unit, onError: (Exception) -> Unit){
        withContext(Dispatchers.IO) {
            var input: BufferedInputStream? = null
            var tempFile: File? = null
            try {
                var fileExt: String?
                try {
                    // Whatever fileNameFromUrl returns becomes the temp-file suffix after a dot,
                    // so it decides the pdf, image or txt branch below.
                    fileExt = fileNameFromUrl(url)
                    if(fileExt.isNullOrEmpty()){
                       throw Exception("Error loading file")
                    }
                    Log.d(TAG, "URL $url")
                    input = BufferedInputStream(URL(url).openStream())
                    // For HTTP URLs, a 404 here throws FileNotFoundException and triggers the
                    // "txt" fallback.
                    tempFile  = File.createTempFile("tmp", ".$fileExt")
                } catch (e: FileNotFoundException) {
                    // No file with that extension: try the text variant holding base64 data
                    val newUrl = replaceUrlExtension(url, "txt")
                    Log.d(TAG, "URL $newUrl")
                    input = BufferedInputStream(URL(newUrl).openStream())
                    tempFile  = File.createTempFile("tmp", ".txt")
                }

                if (input != null && tempFile != null) {
                    FileOutputStream(tempFile.absolutePath).use {
                        val dataBuffer = ByteArray(1024)
                        var bytesRead = 0
                        while (this@withContext.isActive
                            && (input.read(dataBuffer, 0, 1024).also { bytesRead = it }) != -1) {
                            it.write(dataBuffer, 0, bytesRead)
                        }
                        input.close()
                    }

                    val f = InputStreamReader(FileInputStream(tempFile))
                    if (tempFile.extension != "txt"){
                        f.close()
                        if (tempFile.extension == "pdf"){
                            tempFile.copyTo(target = file, overwrite = true)
                        } else {
                            convertImageToPdf(imagePath = tempFile.absolutePath, outputPath = file.absolutePath)
                        }
                    } else {
                        val sb = StringBuilder()
                        f.forEachLine {
                            sb.append(it).append("\n")
                        }
                        f.close()

                        if (sb.contains("data") && sb.contains("base64")) {
                            val fileFormat = sb.substring(sb.indexOf("data") + 5, sb.indexOf("base64"))
                            if (fileFormat.contains("image") || fileFormat.contains("pdf")) {
                                // Same base64 extraction as in downloadUserDocument: fileFormat is
                                // the text between "data:" and "base64", and the payload starts
                                // after "base64,".
                                var encoded = sb.substring(sb.indexOf("base64,") + 7)
                                // Strip a trailing "scrollbar" fragment after the encoded data
                                if (encoded.substring(encoded.length - 12).contains("scrollbar")) {
                                    encoded = encoded.substring(0, encoded.length - 13)
                                }
                                val decoded = Base64.decode(encoded, 0)
                                if (fileFormat.contains("image")) {
                                    val bmp = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                                    convertImageToPdf(bitmap = bmp, outputPath = file.absolutePath)
                                } else {
                                    FileOutputStream(file.absolutePath).use { fos ->
                                        fos.write(decoded)
                                    }
                                }
                                Log.d("DOC_INFO", "${file.length()}")
                            } else {
                                throw Exception("Error loading file")
                            }
                        } else {
                            throw Exception("Error loading file")
                        }
                    }
                    // As above, onSuccess is skipped once the coroutine is cancelled.
                    if (this.isActive)
                        onSuccess()
                } else {
                    throw FileNotFoundException()
                }
            } catch (e: FileNotFoundException) {
                file.delete()
                if (this@withContext.isActive)
                    // All three handlers delete the target before reporting, matching
                    // downloadUserDocument.
                    onError(Exception("File not found"))
            } catch (e: UnknownHostException) {
                file.delete()
                if (this@withContext.isActive)
                    onError(Exception(NoInternetException().message))
            } catch (e: Exception) {
                file.delete()
                if (this@withContext.isActive)
                    onError(e)
            } finally {
                input?.close()
                tempFile?.delete()
            }
        }
    }

    companion object {
        /**
         * The ".pdf" suffix fits the download routines, which write PDF content whenever the
         * source converts successfully.
         */
        fun createDocumentName(document: DocumentUser): String {
            return document.documentName + ".pdf"
        }

        fun createDocumentName(documentName: String): String {
            return "$documentName.pdf"
        }

        /**
         * Concatenated directly between basePath and the document name, so basePath should not end
         * with a separator.
         */
        const val DOCUMENT_TO_UPLOAD = "/documents_to_upload/"
        const val DOCUMENT_EDIT = "/documents_edit/"
        const val TAG = "UserDocFileHelper"

        /**
         * Saved as the list [basePath, documentName, actualDocument path or null]; restore reruns
         * init, which recreates basePath and the three paths, then rebuilds actualDocument only
         * when a path was saved.
         */
        val Saver : Saver<UserDocumentFileHelper, *> = listSaver(
            save = { listOf(it.basePath, it.documentName, it.actualDocument?.absolutePath) },
            restore = {UserDocumentFileHelper(it[0] as String, it[1] as String).apply { actualDocument = it[2]?.let { File(it) } }}
        )
    }
}
