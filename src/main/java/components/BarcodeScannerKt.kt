/*
 * Shows a camera barcode scanner in portrait that reports the first ISBN, product or text barcode
 * it reads, and shows a rotation notice in any other orientation. Camera frames go from the
 * CameraX ImageAnalysis use case on a single-thread executor into coroutines on the IO dispatcher,
 * where ML Kit decodes them. A hit is confirmed on the main thread, stored in scannedValue and
 * passed to onBarcodeScanned. scannedValue acts as a shared latch: once it is set, every later
 * frame is released without decoding. Camera permission is requested once on entry and again from
 * a button, which can fall back to the app's settings page.
 */
package components

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.ImageAnalysis
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cached
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.outlined.FlashOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.camera.CameraX
import app.camera.CameraXState
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.format.ComposeUtils.activityLocal
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.PermissionUtil
import androidx.activity.ComponentActivity
import scanner.ScanStatus
import theme.palette.getIconColor
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState

/**
 * The client, executor, analysis use case and CameraXState are all remembered, so recomposition
 * keeps them, and the DisposableEffect below releases them. Because scannedValue is never cleared,
 * onBarcodeScanned fires at most once while the scanner stays in composition.
 */
@Composable
fun SimpleBarcodeScanner(
    title: String = "Scan Barcode",
    onBarcodeScanned: (String) -> Unit,
    onCancel: () -> Unit,
    mainActivityViewModel: DashboardViewModel
) {
    val hapticFeedback = LocalHapticFeedback.current
    val activity = activityLocal.current
    // Coroutines from this scope are cancelled when the composable leaves composition. A decode
    // still in flight then ends in the catch block below, and analyzerClose still runs.
    val barcodeScope = rememberCoroutineScope()
    // The analyzer callback runs on this one thread but only launches a coroutine and returns, so
    // the decoding itself happens on Dispatchers.IO.
    val scannerExecutor = remember { Executors.newSingleThreadExecutor() }
    val barcodeClient = remember {
        // All formats are decoded, but only three value types are acted on below. A QR code
        // holding a web link reports TYPE_URL, matches none of the branches and is ignored.
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().apply {
                setBarcodeFormats(
                    Barcode.FORMAT_ALL_FORMATS
                )
            }.build()
        )
    }
    val scannedValue = remember { mutableStateOf<String?>(null) }
    val imageAnalysis = remember {
        // Under STRATEGY_BLOCK_PRODUCER CameraX holds back new frames until the current one is
        // closed, so the close callback is reached on both the early-return path and after
        // processing. Output rotation is enabled so the analysed image is upright.
        ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_BLOCK_PRODUCER)
            .setOutputImageRotationEnabled(true).build().apply {
                setAnalyzer(
                    scannerExecutor,
                    ImageAnalyzer { image, analyzerClose ->
                        barcodeScope.launch(Dispatchers.IO) {
                            // Skip if we already have a scanned value
                            if (readScannedValue(scannedValue) != null) {
                                analyzerClose()
                                return@launch
                            }

                            try {
                                // await suspends this IO coroutine until ML Kit's Task completes.
                                // A failed Task throws here and lands in the catch block.
                                val barcodes = barcodeClient.process(image).await()
                                // Every barcode in the frame is checked. Only the first matching
                                // barcode reaches onBarcodeScanned.
                                barcodes.forEach { barcode ->
                                    when (barcode.valueType) {
                                        Barcode.TYPE_ISBN,
                                        Barcode.TYPE_PRODUCT,
                                        Barcode.TYPE_TEXT -> {
                                            val value = barcode.rawValue
                                            // An accepted type with null or empty content shows a
                                            // warning snackbar, and the loop moves on to the next
                                            // barcode. While such a code stays in view, the
                                            // warning appears again for each frame analysed.
                                            if (value.isNullOrEmpty()) {
                                                mainActivityViewModel.showSnackBarDefault(
                                                    activity.getString(R.string.barcode_content_edit_warning)
                                                )
                                                return@forEach
                                            }
                                            // Haptics, the state write and the caller's callback
                                            // run on the main thread. The coroutine waits here
                                            // before releasing the frame.
                                            withContext(Dispatchers.Main) {
                                                // This second check happens on the main thread,
                                                // where the value is written. If two frames decode a
                                                // code at about the same time, the first to arrive
                                                // sets the value and fires the callback, and the
                                                // other finds it non-null and does nothing.
                                                if (readScannedValue(scannedValue) == null) {
                                                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                                    setScannedValue(scannedValue, value)
                                                    onBarcodeScanned(value)
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Decode errors, and cancellation when the scope ends, are only
                                // printed. Execution continues to the close call, so the next
                                // frame can still be analysed.
                                println("BARCODE EXCEPTION: ${e.message}")
                            }
                            analyzerClose()
                        }
                    })
            }
    }
    // The analyzer is cleared before the executor is shut down, so no frame is dispatched to a
    // stopped executor; then the ML Kit client is closed. Keyed on Unit, this runs only when the
    // scanner leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            imageAnalysis.clearAnalyzer()
            scannerExecutor.shutdown()
            barcodeClient.close()
        }
    }
    // The key is imageAnalysis, which is itself remembered, so the camera state and its two bound
    // use cases are created once. Camera errors reported through its callback go to logScanError.
    val cameraXState = remember(imageAnalysis) {
        CameraXState(activity, { logScanError(mainActivityViewModel, it) }).apply {
            bindUseCase(preview)
            bindUseCase(imageAnalysis)
        }
    }
    // Both launchers are fetched on every composition, ahead of the orientation branch, so the
    // startup effect and the Grant Permission button use the same ones.
    val cameraPermissionLauncher = cameraXState.getCameraPermissionLauncher()
    val settingsActivityLauncher = cameraXState.getDeviceSettingLauncher()
    cameraXState.listenToPermissionChange()
    AppBarConfiguration(
        AppBarState(title, false, false, false)
    )
    LaunchedEffect(key1 = Unit, block = {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    })

    // This flag is saved across configuration changes, so rotating the device or recreating the
    // activity does not trigger the automatic request a second time.
    var permissionRequested = rememberSaveable { createPermissionRequestedState() }
    var isFlashEnabled = rememberSaveable { createFlashState() }

    // This runs once on entry. The flag is set even when permission was already granted or the
    // dialog is denied, so any later request comes only from the button.
    LaunchedEffect(key1 = Unit, block = {
        // Request camera permission if not granted
        if (!readPermissionRequested(permissionRequested)) {
            if (!PermissionUtil.isPermissionGranted(activity, Manifest.permission.CAMERA)) {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            setPermissionRequested(permissionRequested, true)
        }
    })
    // The key is the grant result read during this composition. When it differs from the previous
    // composition, a new derived state is built, so the preview replaces the permission prompt
    // once access is granted.
    val scanStatus = remember(cameraXState.isCameraPermissionGranted()) {
        derivedStateOf {
            determineScanStatus(cameraXState)
        }
    }

    // Only portrait shows the scanner UI. Landscape and undefined orientations show the rotation
    // notice, and the camera preview is not composed then.
    val orientation = LocalConfiguration.current.orientation
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top bar with close button and title
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onCancel) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Close"
                    )
                }
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // Balances the close button so the title stays centered
                Box(modifier = Modifier.size(48.dp))
            }

            // Camera preview container
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                when (readScanStatus(scanStatus)) {
                    ScanStatus.MISSING_PERMISSION -> {
                        Box(modifier = Modifier.fillMaxSize()) {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = stringResource(R.string.grant_camera_permission_desc),
                                    modifier = Modifier.padding(horizontal = 8.dp),
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.titleMedium
                                )
                                // The button goes through requestCameraPermission, which either
                                // shows the system dialog again or opens the system settings page.
                                Button(onClick = {
                                    requestCameraPermission(
                                        activity,
                                        cameraPermissionLauncher,
                                        settingsActivityLauncher
                                    )
                                }) {
                                    Text(text = "Grant Permission")
                                }
                            }
                        }
                    }

                    // The preview is drawn from cameraXState, the same state that the
                    // imageAnalysis use case is bound to.
                    ScanStatus.ANALYZE_BARCODE -> {
                        Box(modifier = Modifier.fillMaxSize()) {
                            CameraX(Modifier.fillMaxSize(), cameraXState)
                        }
                    }
                }
            }

            IconButton(
                onClick = {
                    toggleFlash(cameraXState, isFlashEnabled)
                },
                modifier = Modifier.padding(vertical = 12.dp)
            ) {
                // The icon shows the action a tap performs: with the flag on, FlashOff is drawn
                // and described as turning the flash off.
                Icon(
                    imageVector = if (readFlashEnabled(isFlashEnabled)) Icons.Outlined.FlashOff else Icons.Filled.FlashOn,
                    contentDescription = if (readFlashEnabled(isFlashEnabled)) "Turn off flash" else "Turn on flash",
                    tint = MaterialTheme.colorScheme.getIconColor()
                )
            }
        }
    } else {
        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Cached,
                    contentDescription = "rotate",
                    tint = MaterialTheme.colorScheme.getIconColor()
                )
                Text(
                    text = stringResource(id = R.string.lock_device_rotation),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

/**
 * This is the only writer of scannedValue, called on the main thread with a non-empty value.
 * Nothing resets it, which limits onBarcodeScanned to a single call.
 */
private fun setScannedValue(scannedValue: MutableState<String?>, value: String) {
    scannedValue.value = value
}

private fun readScannedValue(scannedValue: MutableState<String?>): String? = scannedValue.value

private fun createPermissionRequestedState(): MutableState<Boolean> = mutableStateOf(false)

private fun readPermissionRequested(state: MutableState<Boolean>): Boolean = state.value

private fun setPermissionRequested(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The torch flag starts off. It is wrapped in rememberSaveable at the call site, so the icon
 * choice survives recreation.
 */
private fun createFlashState(): MutableState<Boolean> = mutableStateOf(false)

private fun readFlashEnabled(state: MutableState<Boolean>): Boolean = state.value

private fun setFlashEnabled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * There are two outcomes: MISSING_PERMISSION while CameraXState reports no camera grant, and
 * ANALYZE_BARCODE otherwise.
 */
private fun determineScanStatus(cameraXState: CameraXState): ScanStatus {
    return if (!cameraXState.isCameraPermissionGranted()) {
        ScanStatus.MISSING_PERMISSION
    } else {
        ScanStatus.ANALYZE_BARCODE
    }
}

private fun readScanStatus(scanStatus: State<ScanStatus>): ScanStatus = scanStatus.value

/**
 * Launches the system permission dialog when PermissionUtil reports it can be shown. Otherwise it
 * opens the application details screen in system settings through the settings launcher.
 */
private fun requestCameraPermission(
    activity: ComponentActivity,
    cameraPermissionLauncher: ActivityResultLauncher<String>,
    settingsActivityLauncher: ActivityResultLauncher<Intent>
) {
    if (PermissionUtil.shouldShowPermissionPopup(activity, listOf(Manifest.permission.CAMERA))) {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    } else {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:ixdavel.andriod.lanteza")
        )
        settingsActivityLauncher.launch(intent)
    }
}

private fun toggleFlash(cameraXState: CameraXState, isFlashEnabled: MutableState<Boolean>) {
    // The flag is flipped before it is read, so the torch follows the new value. If the preview
    // has no camera yet, neither the flag nor the torch changes.
    // Get the camera control from the preview use case
   val cameraControl = cameraXState.preview.camera?.cameraControl ?: return
    setFlashEnabled(isFlashEnabled, !readFlashEnabled(isFlashEnabled))
    cameraControl.enableTorch(readFlashEnabled(isFlashEnabled))
}

/**
 * Shows a camera error as a snackbar. For example, an IllegalStateException with message "x" shows
 * "java.lang.IllegalStateException: x". For a class with no canonical name, such as an anonymous
 * one, the prefix reads "null".
 */
private fun logScanError(mainActivityViewModel: DashboardViewModel, error: Exception) {
    mainActivityViewModel.showSnackBarDefault(error.javaClass.canonicalName + ": " + error.message)
}
