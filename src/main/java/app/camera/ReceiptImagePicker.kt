package app.camera

// Stand-in for the camera, a device that isn't rebuilt: where no camera is at hand (such as under
// Robolectric), the receipt image is chosen as a file (the system's content picker) and copied
// into the AI image folder under a new name, which is handed on as a capture hands on its file
// (CaptureHelper.captureImage's onSuccess).

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import java.io.File
import java.util.UUID

@Composable
fun ReceiptImagePicker(onCaptured: (String) -> Unit) {
    val context = LocalContext.current
    val picker = rememberLauncherForActivityResult(GetContent()) { uri ->
        uri ?: return@rememberLauncherForActivityResult
        val file = File(LocalPathHelper.getAIImagePath(context), "${UUID.randomUUID()}.jpg")
        file.parentFile?.mkdirs()
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        onCaptured(file.name)
    }
    Button(onClick = { picker.launch("image/*") }) { Text("Choose receipt image") }
}
