package app.talrevia

import N.g_2
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import x.V_2
import x.X_2
import y6.O_2
import y6.e0_2
import y6.launch

/**
 * Exposes only companion functions and holds no state of its own.
 */
abstract class CaptureHelper
{
    companion object
    {

        fun captureImage(
            imageCapture: V_2,
            scope: O_2,
            context: Context,
            onSuccess: (String) -> Unit,
            onError: (Exception) -> Unit,
            onComplete: () -> Unit
        )
        {
            // Create a uniquely named file for saving the image
            val name = "${UUID.randomUUID()}.jpg"
            // A random UUID name means repeated captures never overwrite an earlier image in the
            // same directory.
            val file = File(
                LocalPathHelper.getAIImagePath(context), name
            )

            // Make sure the target directory exists
            file.parentFile?.let {
                if (!it.exists()) it.mkdirs()
            }

            // Create output options object which contains file + metadata
            val metadata = V_2.d_2()
            val outputOptions = V_2.g_2.a_2(file)
                .b(metadata)
                .a()

            // Set up image capture listener
            try {
                // onComplete runs once on each path: after the success coroutine ends, after a
                // save error, or when this call itself throws.
                imageCapture.B0(
                    outputOptions,
                    ContextCompat.getMainExecutor(context),
                    object : V_2.f_2 {
                        override fun d(output: V_2.h_2) {
                            scope.launch(e0_2.b()) {
                                try {
                                    // Only the file name is passed on, not its directory.
                                    onSuccess(file.name)
                                    Log.d("FILE_SIZE_DEBUG", "${file.name} - ${file.length()/(1024f*1024f)}")
                                } catch (e: Exception) {
                                    Log.e("CaptureImage", "Error processing saved image", e)
                                    onError(e)
                                }
                            }.invokeOnCompletion {
                                // invokeOnCompletion fires even if the coroutine is cancelled or
                                // onSuccess threw, so onComplete is never skipped.
                                onComplete()
                            }

                        }

                        override fun e(exception: X_2) {
                            Log.e(
                                "CaptureImage",
                                "Error saving image: ${exception.message}",
                                exception
                            )
                            onError(exception)
                            onComplete()
                        }
                    }
                )
            } catch (e: Exception) {
                Log.e("CaptureImage", "Error taking picture", e)
                onError(e)
                onComplete()
            }
        }

        /**
         * Suspend function version of ProcessCameraProvider.getInstance(context).
         */
        suspend fun awaitCameraProvider(context: Context): g_2 =
            suspendCoroutine { continuation ->
                val cameraProviderFuture = g_2.i.b(context)
                cameraProviderFuture.addListener(
                    {
                        // Listeners run once the future has completed, so get() returns without
                        // blocking the main thread here.
                        continuation.resumeWith(Result.success(cameraProviderFuture.get()))
                    },
                    ContextCompat.getMainExecutor(context)
                )
            }
    }
}
