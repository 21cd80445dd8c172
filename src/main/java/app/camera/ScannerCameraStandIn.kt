package app.camera

// STAND-IN for the camera of the barcode scanners, a device that isn't rebuilt: where the host has
// no camera (such as under Robolectric), CameraX shows this in place of the preview. A typed code
// becomes a frame (an InputImage) that goes to the analyzer callback of the screen's ImageAnalyzer,
// as the camera's frames do; ML Kit cannot read such a frame, so there the screens' scanner client
// is FrameReader, which gives back the code that the frame carries: a web address as a URL
// barcode, any other text as a text barcode, nothing found in a blank frame. ML Kit's content
// provider, which a device runs, sets up the context that a frame needs; Robolectric runs none, so
// the stand-in sets it up with the registrars that the provider would find.

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import components.ImageAnalyzer
import ixdavel.andriod.lanteza.R
import java.nio.ByteBuffer
import java.util.Collections
import java.util.IdentityHashMap

fun hasCamera(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

/** ML Kit's client on a host with a camera, else the reader of the stand-in's frames. */
fun scannerClient(context: Context, options: BarcodeScannerOptions): BarcodeScanner =
    if (hasCamera(context)) BarcodeScanning.getClient(options) else FrameReader

@Composable
fun ScannerCameraStandIn(modifier: Modifier = Modifier) {
    var code by rememberSaveable { mutableStateOf("") }
    Column(modifier.padding(16.dp)) {
        OutlinedTextField(code, { code = it }, label = { Text(stringResource(R.string.barcode)) })
        val context = LocalContext.current
        Button(onClick = {
            MlKitContext.initializeIfNeeded(context, listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
            val frame = InputImage.fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 0)
            FrameReader.codes[frame] = code.trim()
            ImageAnalyzer.latest?.receive(frame) { }
        }) { Text(stringResource(R.string.scan)) }
    }
}

object FrameReader : BarcodeScanner {
    val codes: MutableMap<InputImage, String> = Collections.synchronizedMap(IdentityHashMap())

    override fun process(image: InputImage): Task<List<Barcode>> {
        val code = codes.remove(image)
        if (code.isNullOrBlank()) return Tasks.forResult(emptyList())
        val type = if (code.startsWith("http://") || code.startsWith("https://")) Barcode.TYPE_URL else Barcode.TYPE_TEXT
        return Tasks.forResult(listOf(Barcode(CodeSource(code, type))))
    }

    override fun process(image: MlImage): Task<List<Barcode>> = Tasks.forResult(emptyList())
    override fun process(bitmap: Bitmap, rotation: Int): Task<List<Barcode>> = Tasks.forResult(emptyList())
    override fun process(image: Image, rotation: Int): Task<List<Barcode>> = Tasks.forResult(emptyList())
    override fun process(image: Image, rotation: Int, matrix: Matrix): Task<List<Barcode>> = Tasks.forResult(emptyList())
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int): Task<List<Barcode>> =
        Tasks.forResult(emptyList())
    override fun getDetectorType(): Int = 1
    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
    override fun close() {}
}

private class CodeSource(private val code: String, private val type: Int) : BarcodeSource {
    override fun getFormat() = Barcode.FORMAT_CODE_128
    override fun getValueType() = type
    override fun getBoundingBox(): Rect? = null
    override fun getCalendarEvent(): Barcode.CalendarEvent? = null
    override fun getContactInfo(): Barcode.ContactInfo? = null
    override fun getDriverLicense(): Barcode.DriverLicense? = null
    override fun getEmail(): Barcode.Email? = null
    override fun getGeoPoint(): Barcode.GeoPoint? = null
    override fun getPhone(): Barcode.Phone? = null
    override fun getSms(): Barcode.Sms? = null
    override fun getUrl(): Barcode.UrlBookmark? = null
    override fun getWifi(): Barcode.WiFi? = null
    override fun getDisplayValue() = code
    override fun getRawValue() = code
    override fun getRawBytes() = code.toByteArray()
    override fun getCornerPoints(): Array<Point>? = null
}
