/*
 * Tracks three paths for one vehicle document under a base directory: the download copy, the edit
 * copy under documents_edit and the upload copy under documents_to_upload. getDocument seeds the
 * edit copy and exposes it through actualDocument, moveToUploadFolder promotes edits to the upload
 * path, and updateName rebuilds every path. A Compose listSaver keeps the base path, the name and
 * the actualDocument path across state restoration.
 */
package ixdavel.andriod.lanteza.core.common.documentHelper

import androidx.compose.runtime.saveable.listSaver

import android.util.Log

import java.io.File

import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle

class VehicleDocumentFileHelper(
    private val basePath: String,
    private var documentName: String
) {

    var actualDocument: File? = null
        set(value) {
            field = value
            Log.d(TAG, "Document File Set ${value?.absolutePath}")

        }

    var documentToUploadFile: File
    var downloadDocumentFile: File
    var documentEditFile: File

    init {
        Log.d(TAG, "INIT FILES")
        File(basePath).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        // With basePath "/data/x" and name "a.pdf", the paths are /data/x/a.pdf,
        // /data/x/documents_to_upload/a.pdf and /data/x/documents_edit/a.pdf.
        downloadDocumentFile = File(basePath + "/" + documentName)
        documentToUploadFile = File(basePath + DOCUMENT_TO_UPLOAD + documentName)
        documentEditFile = File(basePath + DOCUMENT_EDIT + documentName)
    }

    private fun refreshFiles() {
        Log.d(TAG, "REFRESH FILES")
        File(basePath).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        downloadDocumentFile = File(basePath + "/" + documentName)
        documentToUploadFile = File(basePath + DOCUMENT_TO_UPLOAD + documentName)
        documentEditFile = File(basePath + DOCUMENT_EDIT + documentName)

    }

    fun deleteDocument() {
        downloadDocumentFile.delete()
        documentToUploadFile.delete()
        documentEditFile.delete()
    }

    fun deleteEditFolder() {
        documentEditFile.delete()
    }

    fun getDocument(isNewDocument: Boolean): File? {
        Log.d(TAG, "Getting document file")
        // The edit copy is seeded from the upload copy only when no edit copy exists, so pending
        // edits are not overwritten.
        if (documentToUploadFile.exists() && !documentEditFile.exists()) {
            documentToUploadFile.copyTo(documentEditFile, true)

        }
        // For an existing document with no edit copy, the download copy is deleted and
        // actualDocument keeps its previous value, which may be null.
        if (!documentEditFile.exists() && !isNewDocument) {
            downloadDocumentFile.delete()
        } else {
            actualDocument = File(documentEditFile.absolutePath)
            Log.d(TAG, "Already downloaded")
        }
        Log.d(TAG, "File path ${actualDocument?.absolutePath}")
        return actualDocument
    }

    fun moveToUploadFolder() {
        if (documentEditFile.exists()) {
            // This overwrites any earlier upload copy, so a later getDocument call reseeds the
            // edit copy from it.
            documentEditFile.copyTo(documentToUploadFile, true)
            documentEditFile.delete()
            downloadDocumentFile.delete()
        }
    }

    fun updateName(document: DocumentVehicle) {
        documentName = createDocumentName(document)
        // The paths must be rebuilt first, or actualDocument would point at the edit file for the
        // old name.
        refreshFiles()
        actualDocument = File(documentEditFile.absolutePath)
    }

    companion object {
        const val TAG = "VehicleDocFileHelper"
        const val DOCUMENT_EDIT = "/documents_edit/"
        const val DOCUMENT_TO_UPLOAD = "/documents_to_upload/"

        /**
         * The restore indexes follow the save order: 0 is basePath, 1 is documentName, and 2 is
         * the actualDocument path or null.
         */
        private val Saver = listSaver<VehicleDocumentFileHelper, Any?>(
            save = { helper ->
                buildList {
                    add(helper.basePath)
                    add(helper.documentName)
                    add(helper.actualDocument?.absolutePath)
                }.toList()
            },
            restore = { helper ->
                VehicleDocumentFileHelper(
                    helper[0] as String,
                    helper[1] as String
                ).apply {
                    actualDocument = (helper[2] as String?)?.let {
                        File(it)
                    }
                }
            }
        )

        fun getSaver() = Saver

        /**
         * All whitespace is removed, and a name not ending in .pdf keeps only its text before the
         * first dot plus ".pdf", so "my scan.jpg" becomes "myscan.pdf".
         */
        fun createDocumentName(document: DocumentVehicle): String {
            return if (document.image.endsWith(".pdf")) {
                document.image.replace("\\s".toRegex(), "")
            } else (document.image.replace(
                "\\s".toRegex(),
                ""
            )).split(".")[0] + ".pdf"
        }
    }

}
