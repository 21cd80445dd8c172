/*
 * Turns each CameraX analysis frame into an ML Kit InputImage carrying its rotation and passes it
 * to onImageReceive, along with a callback that closes the frame. The receiver must invoke that
 * callback once it is done.
 */
package app.assetbarcode

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage

class BarcodeImageAnalyzer(
    private val onImageReceive: (InputImage, () -> Unit) -> Unit
) : ImageAnalysis.Analyzer {

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(
                mediaImage,
                imageProxy.imageInfo.rotationDegrees
            )
            // Closing is deferred to the callback so the frame stays valid while the receiver
            // processes it asynchronously.
            onImageReceive(image) {
                closeImageProxy(imageProxy)
            }
        }
    }


    private fun closeImageProxy(imageProxy: ImageProxy) {
        imageProxy.close()
    }
}
