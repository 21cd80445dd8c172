/*
 * Wraps two CameraX operations: saving one photo from an ImageCapture into a new file, and
 * suspending until the process camera provider is ready. captureImage reports through three
 * callbacks: onSuccess gets only the file name, onError gets the failure, and onComplete runs
 * after either outcome. awaitCameraProvider turns the provider future into a suspend call that
 * either returns the provider or throws its failure.
 */
package app.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

abstract class CaptureHelper
{
    companion object
    {

        fun captureImage(
            imageCapture: ImageCapture,
            scope: CoroutineScope,
            context: Context,
            onSuccess: (String) -> Unit,
            onError: (Exception) -> Unit,
            onComplete: () -> Unit
        )
        {
            // Create a uniquely named file for saving the image
            val name = "${UUID.randomUUID()}.jpg"
            // The file goes in the directory from LocalPathHelper.getAIImagePath, and a random
            // UUID name means two captures practically never overwrite each other.
            val file = File(
                LocalPathHelper.getAIImagePath(context), name
            )

            // Make sure the target directory exists
            file.parentFile?.let {
                if (!it.exists()) it.mkdirs()
            }

            // Create output options object which contains file + metadata
            val metadata = ImageCapture.Metadata()
            val outputOptions = ImageCapture.OutputFileOptions.Builder(file)
                .setMetadata(metadata)
                .build()

            // Set up image capture listener
            try {
                imageCapture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(context),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            // onSuccess, and any onError it triggers, runs on an IO thread, not
                            // the main thread used for the capture callbacks. Callers must switch
                            // threads themselves before touching UI.
                            scope.launch(Dispatchers.IO) {
                                try {
                                    onSuccess(file.name)
                                    // Logs the size in megabytes; a 3,145,728-byte file logs 3.0.
                                    Log.d("FILE_SIZE_DEBUG", "${file.name} - ${file.length()/(1024f*1024f)}")
                                } catch (e: Exception) {
                                    Log.e("CaptureImage", "Error processing saved image", e)
                                    onError(e)
                                }
                            }.invokeOnCompletion {
                                onComplete()
                            }

                        }

                        override fun onError(exception: ImageCaptureException) {
                            Log.e(
                                "CaptureImage",
                                "Error saving image: ${exception.message}",
                                exception
                            )
                            // invoke on the parameter: a plain call here would name this override itself.
                            onError.invoke(exception)
                            // Unlike the success path, onComplete here runs directly on the main
                            // executor thread.
                            onComplete()
                        }
                    }
                )
            } catch (e: Exception) {
                // Handles a failure thrown by takePicture itself, where no capture callback will
                // run, so onComplete is called here instead.
                Log.e("CaptureImage", "Error taking picture", e)
                onError(e)
                onComplete()
            }
        }

        /**
         * Suspend function version of ProcessCameraProvider.getInstance(context).
         */
        suspend fun awaitCameraProvider(context: Context): ProcessCameraProvider =
            suspendCoroutine { continuation ->
                val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                // suspendCoroutine does not react to cancellation, so the caller waits until the
                // future completes.
                cameraProviderFuture.addListener(
                    {
                        // runCatching passes either the provider or the exception from get() to
                        // the continuation, so awaitCameraProvider returns or throws to match;
                        // bindCamera catches that throw.
                        continuation.resumeWith(runCatching { cameraProviderFuture.get() })
                    },
                    ContextCompat.getMainExecutor(context)
                )
            }
    }
}
