/*
 * Keeps one user license image in local storage under four paths in a base folder: downloaded,
 * pending upload, edited, and edit-temp. It loads that image from the best local copy or downloads
 * it, and it imports a replacement from a gallery or camera chooser. Compose state fields hold the
 * load and import progress. The launcher callback sets the import state to Imported, a
 * LaunchedEffect watching that state runs handleImportResult, and that copies the picked image
 * into importFile and then into mActualFile. getLauncherForImport must be composed before
 * launchImportIntent runs, and the Saver keeps paths and states across recreation.
 */
package ixdavel.andriod.lanteza.core.common.documentHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import app.format.copyUriContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.documentHelper.LicenseLoadState.LicenseError
import ixdavel.andriod.lanteza.core.common.documentHelper.LicenseLoadState.LicenseImporting
import ixdavel.andriod.lanteza.core.common.documentHelper.LicenseLoadState.LicenseLoaded
import ixdavel.andriod.lanteza.core.common.documentHelper.LicenseLoadState.LicenseLoading
import ixdavel.andriod.lanteza.core.common.documentHelper.LicenseLoadState.NoLicense
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.URL
import java.net.UnknownHostException

/**
 * licenseName is mutable because a successful import with no file on disk renames it to
 * "license.jpg", after which every path field is rebuilt.
 */
class UserLicenseFileHelper(
    private val basePath: String, private var licenseName: String
) {
    /*downloadLicenseFile is the file in our folder, which will be downloaded for the first time*/
    var downloadLicenseFile: File = File(basePath + "/" + licenseName)

    /*licenseToUploadFile is the file in folder, which is kept for uploading to server later*/
    var licenseToUploadFile: File = File(basePath + LICENSE_TO_UPLOAD + licenseName)

    /*licenseEditFile is the file in the folder, which will be used for editing purposes*/
    var licenseEditFile: File = File(basePath + LICENSE_EDIT + licenseName)

    /*licenseEditTempFile is the file in the folder, which will be used for temporarily during editing purposes*/
    /*It gets copied from licenseEditFile*/
    var licenseEditTempFile: File = File(basePath + LICENSE_EDIT_TEMP + licenseName)
    /**
     * Set by getIntentForImporting to a fresh cache file; cleared when an import finishes, fails,
     * or the picker is cancelled.
     */
    var importFile: File? = null
    /**
     * Non-null while an import runs; handleImportResult returns early when it is set, so only one
     * import proceeds at a time.
     */
    var importJob: Job? = null

    /**
     * Compose-observable, so UI reading it recomposes when getDocument or an import changes it;
     * starts as LicenseLoading until getDocument runs.
     */
    var licenseLoadState: LicenseLoadState by mutableStateOf(LicenseLoadState.LicenseLoading)
    /**
     * Becomes Imported in the launcher callback, which triggers the LaunchedEffect in
     * getLauncherForImport, and returns to Ideal when the import ends.
     */
    var licenseImportState: LicenseImportState by mutableStateOf(LicenseImportState.Ideal)

    init {
        Log.d(TAG, "INIT FILES FOR LICENSE " + licenseName)
        val folder = File(basePath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
    }

    /**
     * File shown to the user; getDocument and imports point it at the edit-temp path, and it stays
     * null until one of them or the Saver sets it.
     */
    var mActualFile: File? = null

    /**
     * Checks only the name against the placeholder, not whether any file exists on disk.
     */
    val licenseExists: Boolean
        get() = licenseName != TMP_LIC_NAME

    companion object {
        const val LICENSE_EDIT = "/license_edit/"
        const val LICENSE_EDIT_TEMP = "/license_edit_temp/"
        const val LICENSE_TO_UPLOAD = "/license_to_upload/"
        const val TMP_LIC_NAME = "tmp_license.jpg"
        const val TAG = "UserLicenseFileHelper"
        /**
         * Restore reads entries by index, so the list order in save must stay in step with it.
         * Save cancels a running import without clearing importFile or an Imported state, so the
         * restored helper's LaunchedEffect can run the same import again.
         */
        val Saver: Saver<UserLicenseFileHelper, Any> = listSaver(
            save = {
                /* cancel job if present */
                it.importJob?.cancel()
                listOf(
                    it.basePath,
                    it.licenseName,
                    it.mActualFile?.absolutePath,
                    it.importFile?.absolutePath,
                    it.licenseLoadState,
                    it.licenseImportState
                )
            },
            restore = {
                UserLicenseFileHelper(
                    basePath = it[0] as String, licenseName = it[1] as String
                ).apply {
                    mActualFile = (it[2] as String?)?.let { s -> File(s) }
                    importFile = (it[3] as String?)?.let { s -> File(s) }
                    licenseLoadState = it[4] as LicenseLoadState
                    licenseImportState = it[5] as LicenseImportState
                }
            }
        )
    }

    /**
     * The path fields are built from licenseName at construction, so this must run after
     * licenseName changes or they keep pointing at the old name.
     */
    private fun refreshFiles() {
        Log.d(TAG, "REFRESH FILES")
        val folder = File(basePath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        /*downloadLicenseFile is the file in the folder, which will be downloaded for the first time*/
        downloadLicenseFile = File(basePath + "/" + licenseName)
        /*licenseToUploadFile is the file in folder, which is kept for uploading to server later*/
        licenseToUploadFile = File(basePath + LICENSE_TO_UPLOAD + licenseName)
        /*licenseEditFile is the file in the folder, which will be used for editing purposes*/
        licenseEditFile = File(basePath + LICENSE_EDIT + licenseName)
        /*licenseEditTempFile is the file in the folder, which will be used for temporarily during editing purposes*/
        /*It gets copied from licenseEditFile*/
        licenseEditTempFile = File(basePath + LICENSE_EDIT_TEMP + licenseName)
    }

    /**
     * Builds the URL by replacing every "profile" in the base URL with "license" and appending the
     * name, so "base/profile/" with "a.jpg" gives "base/license/a.jpg".
     */
    private suspend fun downloadUserDocument(
        userBaseUrl: String,
        fileToBeDownloaded: File,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) = withContext(Dispatchers.IO) {
        try {
            val url = userBaseUrl.replace("profile", "license") + licenseName
            Log.d(TAG, "URL $url")
            val input = BufferedInputStream(URL(url).openStream())
            // The suffix is the text after the first dot, so "license.jpg" gives "jpg". A name
            // without a dot throws here, and the generic catch passes that to onError.
            val tempFileToDownload = File.createTempFile("license", licenseName.split(".")[1])
            FileOutputStream(tempFileToDownload.absolutePath).use { output ->
                val data = ByteArray(1024)
                // Copies in 1024-byte chunks only while the coroutine is active, so cancelling
                // stops the transfer mid-stream.
                while (isActive) {
                    val count = input.read(data, 0, 1024)
                    if (count == -1) {
                        break
                    }
                    output.write(data, 0, count)
                }
                input.close()
            }
            // A cancelled download leaves the target untouched and calls no callback; only a
            // complete temp file replaces the target.
            if (isActive) {
                tempFileToDownload.copyTo(fileToBeDownloaded, overwrite = true)
                onSuccess()
            }
        } catch (e: FileNotFoundException) {
            // Each failure removes the target so no partial file is left behind; the two specific
            // exceptions are turned into plain messages.
            fileToBeDownloaded.delete()
            if (isActive)
                onError(Exception("File not found"))

        } catch (e: UnknownHostException) {
            fileToBeDownloaded.delete()
            if (isActive)
                onError(Exception(NoInternetException().message))
        } catch (e: Exception) {
            fileToBeDownloaded.delete()
            if (isActive)
                onError(e)
        }
    }

    /**
     * The parent is the cache directory itself, so an existing one is wiped entirely, including
     * earlier import files, and then recreated; tmpFile itself is not created here.
     */
    private fun getIntentForImporting(context: Context): Intent {
        val tmpFile = File(context.cacheDir, "importTemp_${System.currentTimeMillis()}.jpg")
        importFile = tmpFile
        tmpFile.parentFile?.let { parentFile ->
            if (!parentFile.exists())
                parentFile.mkdirs()
            else {
                parentFile.deleteRecursively()
                parentFile.mkdirs()
            }
        }
        /*Intent to get an image from gallery*/
        val selectImageFromGalleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        /*Intent to capture an image from camera*/
        val captureImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // The camera writes straight into tmpFile through EXTRA_OUTPUT. Below Android N a plain
        // file URI is used; otherwise the URI comes from FileProvider with the package name plus
        // ".provider" as authority.
        val parcelableArrayOf = arrayOf(
            captureImageIntent.apply {
                putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) tmpFile.toUri() else FileProvider.getUriForFile(
                        context,
                        context.applicationContext.packageName + ".provider",
                        tmpFile
                    )
                )
            }
        )

        // The gallery intent is the chooser's main target and the camera intent is offered as an
        // extra choice.
        val intent = Intent(Intent.ACTION_CHOOSER)
        intent.putExtra(Intent.EXTRA_INTENT, selectImageFromGalleryIntent)

        intent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS, parcelableArrayOf
        )

        return intent
    }

    private fun handleImportResult(
        imageImportUri: Uri?,
        scope: CoroutineScope,
        interceptResult: (File) -> Unit,
        context: Context
    ) {
        if (importJob != null) {
            return
        }
        scope.launch(Dispatchers.IO) {
            // Started lazily so importJob is assigned before the body runs; otherwise the body's
            // own reset of importJob to null could be overwritten by this assignment.
            importJob = launch(coroutineContext, start = CoroutineStart.LAZY) {
                try {
                    Log.d(TAG, "Received data")
                    requireNotNull(importFile) { "Import file cannot be null" }
                    // Gallery results carry a URI to copy. A null URI, as a camera result without
                    // data gives, skips the copy because the camera already wrote importFile.
                    imageImportUri?.let {
                        /*copy the contents of image imported via gallery, camera or any other medium to file*/
                        it.copyUriContent(
                            mContext = context,
                            pathTo = importFile!!.toUri()
                        )
                    }
                    /*Skip if this job has been cancelled*/
                    if (isActive) {
                        // Lets the caller see or alter the imported file before it replaces the
                        // current license.
                        interceptResult(importFile!!)
                    }
                    /*Skip if this job has been cancelled*/
                    if (isActive) {
                        // A missing file, as with the placeholder where mActualFile points at a
                        // nonexistent edit-temp path, clears all copies under the old name. It
                        // then switches to "license.jpg", rebuilds the paths, and stores the
                        // import as the new edit-temp file. A null mActualFile throws here and
                        // ends in LicenseError.
                        if (!mActualFile!!.exists()) {
                            deleteLicense()
                            licenseName = "license.jpg"
                            refreshFiles()
                            importFile!!.copyTo(licenseEditTempFile, overwrite = true)
                            mActualFile = File(licenseEditTempFile.absolutePath)
                        } else importFile!!.copyTo(mActualFile!!, overwrite = true)
                        licenseLoadState = LicenseLoaded
                        licenseImportState = LicenseImportState.Ideal
                        importFile = null
                        importJob = null
                    }
                } catch (e: Throwable) {
                    // State is reset only when not cancelled, so a cancellation from the Saver
                    // keeps importFile and the Imported state for the restored helper.
                    if (isActive) {
                        licenseLoadState = LicenseError(e)
                        importFile = null
                        licenseImportState = LicenseImportState.Ideal
                        importJob = null
                    }
                }
            }
            importJob?.start()
            importJob?.join()
        }
    }

    /**
     * The effect is keyed on the import state, so each new Imported value starts an import in the
     * effect's scope, and leaving composition cancels it.
     */
    @Composable
    fun getLauncherForImport(
        interceptResult: (File) -> Unit = {}
    ): ManagedActivityResultLauncher<Intent, ActivityResult> {
        val context = LocalContext.current
        val imageUri = licenseImportState
        LaunchedEffect(key1 = imageUri) {
            Log.d(TAG, licenseImportState.toString())
            when (val result = licenseImportState) {
                is LicenseImportState.Imported -> {
                    handleImportResult(
                        imageImportUri = result.uri,
                        scope = this,
                        interceptResult = interceptResult,
                        context = context
                    )
                }

                else -> Unit
            }
        }
        return rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) {
            Log.d(TAG, "Result $it")
            if (it.resultCode == Activity.RESULT_OK) {
                // Camera results usually carry no data, so the URI is often null and
                // handleImportResult relies on the file the camera wrote.
                licenseImportState = LicenseImportState.Imported(it.data?.data)
            } else {
                importFile = null
                // Cancel or failure undoes the LicenseImporting state set by launchImportIntent,
                // based only on whether the name is the placeholder.
                if (licenseName == TMP_LIC_NAME) licenseLoadState = NoLicense
                else licenseLoadState = LicenseLoaded
            }
        }
    }

    /**
     * Building the intent sets importFile, which handleImportResult requires. LicenseImporting
     * makes getDocument return early until the launcher callback changes the state.
     */
    fun launchImportIntent(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val intent = getIntentForImporting(context = context)
        licenseLoadState = LicenseImporting
        launcher.launch(intent)
    }

    /**
     * Sources are checked in order: an import in progress, the placeholder name, the edit-temp
     * copy, the pending upload, the edit copy, and finally a download.
     */
    suspend fun getDocument(userBaseUrl: String) {
        if (licenseLoadState is LicenseImporting) {
            Log.d(TAG, "Importing license, cannot fetch document")
            return
        }
        if (licenseName == TMP_LIC_NAME) {
            Log.d(TAG, "No License Added Yet")
            licenseLoadState = NoLicense
            // Points at a path that does not exist yet, which the import branch detects to set up
            // a real license name.
            mActualFile = File(licenseEditTempFile.absolutePath)
            return
        }
        licenseLoadState = LicenseLoading
        Log.d(TAG, "Getting license file")
        if (licenseEditTempFile.exists()) {
            Log.d(TAG, "Image found in temp folder")
            mActualFile = File(licenseEditTempFile.absolutePath)
            licenseLoadState = LicenseLoaded
            return
        }
        // A pending upload seeds the edit copy only when none exists, so newer edits are never
        // overwritten by it.
        if (licenseToUploadFile.exists() && !licenseEditFile.exists()) {
            licenseToUploadFile.copyTo(licenseEditFile, overwrite = true)
        }
        if (!licenseEditFile.exists()) {
            // Removes any stale download first; on success the file is copied into edit-temp so
            // edits never touch the downloaded copy.
            downloadLicenseFile.delete()
            downloadUserDocument(
                userBaseUrl = userBaseUrl,
                fileToBeDownloaded = downloadLicenseFile,
                onSuccess = {
                    downloadLicenseFile.copyTo(licenseEditTempFile, overwrite = true)
                    mActualFile = File(licenseEditTempFile.absolutePath)
                    licenseLoadState = LicenseLoaded
                    Log.d(TAG, "Download success")
                },
                onError = {
                    licenseLoadState = LicenseError(it)
                }
            )
        } else {
            licenseEditFile.copyTo(licenseEditTempFile, true)
            mActualFile = File(licenseEditTempFile.absolutePath)
            licenseLoadState = LicenseLoaded
            Log.d("UserDocFileHelper", "Already downloaded")
        }
        Log.d(
            TAG, "File path ${getActualLicense()?.absolutePath}"
        )
    }

    /**
     * Commits the temporary edits into the edit copy; File.copyTo throws if the temp file does not
     * exist.
     */
    fun moveToEditFolder() {
        if (licenseName != TMP_LIC_NAME) {
            licenseEditTempFile.copyTo(licenseEditFile, overwrite = true)
            licenseEditTempFile.delete()
        }
    }


    /**
     * Promotes the edit copy to the pending-upload slot and drops the downloaded copy; the
     * edit-temp file is left in place.
     */
    fun moveToUploadFolder() {
        if (licenseEditFile.exists()) {
            licenseEditFile.copyTo(
                licenseToUploadFile,
                overwrite = true
            )
            licenseEditFile.delete()
            downloadLicenseFile.delete()
        }
    }

    /**
     * Deletes every copy under the current name; File.delete on a missing file just returns false.
     */
    fun deleteLicense() {
        downloadLicenseFile.delete()
        licenseToUploadFile.delete()
        licenseEditFile.delete()
        licenseEditTempFile.delete()
    }

    /**
     * Discards edits for a real license while keeping the downloaded and pending-upload copies.
     */
    fun deleteEditFolder() {
        if (licenseName != TMP_LIC_NAME) {
            licenseEditFile.delete()
            licenseEditTempFile.delete()
        }
    }

    /**
     * May return null or a file that does not exist, as in the placeholder case.
     */
    fun getActualLicense(): File? {
        return mActualFile
    }
}
