/*
 * Turns each CameraX analysis frame into an ML Kit InputImage and passes it to the onImageReceive
 * callback with a function that closes the frame's ImageProxy, so releasing the frame is the
 * callback's job. receive pushes an InputImage through the same callback from outside CameraX.
 */
package components

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage

class ImageAnalyzer(
    private val onImageReceive: (image: InputImage, closeImage: () -> Unit) -> Unit
) : ImageAnalysis.Analyzer {

    // The camera's stand-in (app.camera.ScannerCameraStandIn) hands its frames to the analyzer made last.
    init { latest = this }

    fun receive(image: InputImage, closeImage: () -> Unit) = onImageReceive(image, closeImage)

    companion object {
        var latest: ImageAnalyzer? = null
    }

    private fun closeImage(imageProxy: ImageProxy) {
        imageProxy.close()
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { image ->
            val inputImage =
                InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

            onImageReceive(inputImage) {
                closeImage(imageProxy)
            }
        }
    }
}
