/*
 * Compose screen that shows a CameraX preview, feeds its frames to an ML Kit barcode scanner and
 * offers a torch toggle. The analyzer built in BarcodeScanner passes each frame to
 * onImageCaptured, which launches a new BarcodeProcessor on the IO dispatcher inside the
 * composable's coroutine scope; ImageAnalyzer supplies the onClose that the processor calls when
 * it finishes. The camera permission is requested once per saved state, and scanMode switches the
 * screen between a permission prompt and the live camera. Only portrait orientation shows the
 * scanner. The small private helpers wrap state reads and writes and the fade transitions.
 */
package barcode.scanner

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import androidx.camera.core.ImageAnalysis
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ScreenRotation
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
import androidx.lifecycle.viewmodel.compose.viewModel
import app.camera.CameraX
import app.camera.CameraXState
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.format.ComposeUtils.activityLocal
import app.inventory.batch.BarcodeScanViewModel
import app.ui.main.VisibilityState
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.PermissionUtil
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import app.theme.hintIconColor
import app.camera.scannerClient
import components.ImageAnalyzer
import java.util.concurrent.Executors
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scanner.ScanStatus as ScanMode

/**
 * Thin wrappers over MutableState; a read of .value made during composition subscribes that
 * composable to later writes.
 */
private fun storePermissionRequested(target: MutableState<Boolean>, requested: Boolean) {
    target.value = requested
}

private fun readPermissionRequested(source: MutableState<Boolean>): Boolean = source.value
private fun writeTorchValue(target: MutableState<Boolean>, enabled: Boolean) {
    target.value = enabled
}

private fun readFlashValue(value: MutableState<Boolean>): Boolean = value.value
/**
 * Recomputed from the camera state on each evaluation; for example, a denied camera permission
 * gives MISSING_PERMISSION, which shows the grant prompt in place of the preview.
 */
private fun currentScanMode(cameraState: CameraXState): ScanMode {
    return if (!cameraState.isCameraPermissionGranted()) ScanMode.MISSING_PERMISSION else ScanMode.ANALYZE_BARCODE
}

private fun scanModeValue(state: State<ScanMode>): ScanMode {
    return state.value
}

/**
 * Both flags start false, so the first composition asks for the permission and the flash icon
 * starts in the off look.
 */
private fun createPermissionRequestedState(): MutableState<Boolean> = mutableStateOf(false)

private fun createFlashState(): MutableState<Boolean> = mutableStateOf(false)

private fun invokeCallback(callback: () -> Unit) = callback()

/**
 * The camera area and the controls row both cross-fade whenever the scan mode changes.
 */
private fun cameraTransition(scope: AnimatedContentTransitionScope<ScanMode>): ContentTransform {
    return fadeIn() togetherWith fadeOut()
}

private fun controlsTransition(scope: AnimatedContentTransitionScope<ScanMode>): ContentTransform {
    return fadeIn() togetherWith fadeOut()
}

/**
 * Shows the exception's fully qualified class name and message, e.g.
 * java.lang.IllegalStateException with message x appears as "java.lang.IllegalStateException: x".
 */
private fun logScanError(dashboardViewModel: DashboardViewModel, ex: Exception) {
    dashboardViewModel.showSnackBarDefault(ex.javaClass.canonicalName + ": " + ex.message)
}

/**
 * A new processor is built for every frame and launched in the given scope, so when that scope is
 * cancelled any scan still in progress is cancelled with it.
 */
private fun onImageCaptured(
    scope: CoroutineScope,
    scanner: BarcodeScanner,
    dashboardViewModel: DashboardViewModel,
    activity: MainActivityCompose,
    barcodeScannerViewModel: BarcodeScanViewModel,
    addPart: (String) -> Unit,
    addBatch: (String) -> Unit,
    image: InputImage,
    onClose: () -> Unit
) {
    val processor = BarcodeProcessor(scanner,image,onClose, dashboardViewModel, activity, barcodeScannerViewModel
        , addPart, addBatch);
    scope.launch(Dispatchers.IO) { processor.run() }
}
@Composable
fun BarcodeScanner(
    barcodeScannerViewModel: BarcodeScanViewModel ,
    popBack: () -> Unit,
    addPart: (String) -> Unit,
    addBatch: (String) -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    val activity= activityLocal.current as MainActivityCompose;
    val dashboardViewModel: DashboardViewModel = viewModel(activity);
    val coroutineScopes= rememberCoroutineScope()
    // A single-thread executor hands frames to the analyzer one at a time; it is shut down in the
    // DisposableEffect below.
    val executor = remember { Executors.newSingleThreadExecutor() }
    // The options are rebuilt on every recomposition, but only the first build reaches the
    // remembered scanner.
    val options = BarcodeScannerOptions.Builder().setBarcodeFormats(
        Barcode.FORMAT_ALL_FORMATS
    ).build()

    val scanner:BarcodeScanner= remember { scannerClient(activity, options) }
    // With STRATEGY_BLOCK_PRODUCER the camera waits rather than dropping frames when the analysis
    // queue is full, and output rotation makes frames arrive already rotated for analysis.
    val imageAnalyser=remember {
        ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_BLOCK_PRODUCER).setOutputImageRotationEnabled(true)
            .build().also {
        // The analyzer lambda sits inside remember, so it keeps the scope, view models and
        // callbacks captured on the first composition even if later recompositions pass new ones.
        it.setAnalyzer(
            executor,
            ImageAnalyzer(){ image, onClose ->
                onImageCaptured(coroutineScopes, scanner, dashboardViewModel, activity, barcodeScannerViewModel, addPart, addBatch, image, onClose)
            }
                )
        }
    }
    // Both keys are remembered without keys of their own, so this effect is disposed only when the
    // screen leaves composition; the analyzer is cleared before its executor is shut down.
    DisposableEffect(imageAnalyser, executor) {
        onDispose {
            imageAnalyser.clearAnalyzer()
            executor.shutdown()
        }
    }
    // Built once per analyser; it binds the preview and the analysis use case to the same camera
    // state, and camera errors reach the user as a snackbar through logScanError.
    val cameraXState= remember(imageAnalyser) {
        CameraXState(activity, {
            logScanError(dashboardViewModel,it)
                }).also {
            it.bindUseCase(it.preview)
            it.bindUseCase(imageAnalyser)
        }
    }
    val title = stringResource(id = barcodeScannerViewModel.titleRes)
    AppBarConfiguration(AppBarState(title = title, isTopDestination = false))

    // Hides the dashboard floating action button once, when the screen first enters composition.
    LaunchedEffect(Unit){
        dashboardViewModel.setFabVisible(VisibilityState.Hidden)
    }
    val activityLauncher = cameraXState.getCameraPermissionLauncher()
    val deviceSettingLauncher = cameraXState.getDeviceSettingLauncher()
    cameraXState.listenToPermissionChange()

    // Saved so the camera permission is asked only once
    val permissionRequested = rememberSaveable { createPermissionRequestedState() }

    // Marks the request as made even when the permission is already granted, so a later loss of
    // the permission is not asked about automatically; the button in the permission prompt covers
    // that case.
    fun checkPermissionGrant() {
        if (readPermissionRequested(permissionRequested)) {
            return
        }

        if (!PermissionUtil.isPermissionGranted(activity, Manifest.permission.CAMERA)) {
            activityLauncher.launch(Manifest.permission.CAMERA)
        }

        storePermissionRequested(permissionRequested, true)
    }

    // Runs once on entry; because the flag is saveable, a configuration change or a restored state
    // does not ask again.
    LaunchedEffect(Unit){
        checkPermissionGrant()
    }
    // Keyed on the permission result read during composition, so a change in that result rebuilds
    // the derived mode and both AnimatedContent blocks below switch content.
    val scanMode = remember(cameraXState.isCameraPermissionGranted()) {
        derivedStateOf { currentScanMode(cameraXState) }
    }
    // Saveable so the icon keeps its on or off look across configuration changes; the torch itself
    // is set only when the button is pressed.
    val isFlashOn = rememberSaveable { createFlashState() }

    // Portrait shows the full scanner; any other orientation shows only a rotate message, and
    // CameraX is not composed.
    when(LocalConfiguration.current.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            Column(modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                , verticalArrangement = Arrangement.Center
                , horizontalAlignment = Alignment.CenterHorizontally, ) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    , verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { invokeCallback(popBack) }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    // An AnimatedContent with a fixed target and no content that takes up the
                    // width between the back button and the 48 dp spacer.
                    AnimatedContent(targetState = true, modifier = Modifier.weight(1f)) { }
                    Spacer(modifier = Modifier.size(48.dp))
                }
                // The camera area takes all remaining height and fades from the permission prompt
                // to the preview when scanMode changes.
                AnimatedContent(targetState = scanModeValue(scanMode),
                                 modifier = Modifier.weight(1f),
                                 transitionSpec = {
                                    cameraTransition(this)
                }, label = "") { mode ->
                    when (mode) {
                        ScanMode.MISSING_PERMISSION -> {
                            Box(modifier = Modifier.fillMaxSize()) {
                                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                                    Text(
                                        text = stringResource(id = R.string.grant_permission),
                                        modifier = Modifier.padding(horizontal = 8.dp),
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.titleSmall
                                    )
                                    // When PermissionUtil.shouldShowPermissionPopup returns true,
                                    // the system permission request is launched again; otherwise
                                    // the details settings page for the package named in the URI
                                    // opens through deviceSettingLauncher.
                                    Button(onClick = {
                                        if (PermissionUtil.shouldShowPermissionPopup(activity, listOf(Manifest.permission.CAMERA))) {
                                            activityLauncher.launch(Manifest.permission.CAMERA)
                                        } else {
                                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            val uri: Uri = Uri.parse("package:com.example.app");
                                            intent.data = uri;
                                            deviceSettingLauncher.launch(intent);

                                        }

                                    }, shape = MaterialTheme.shapes.small) {
                                        Text(text = stringResource(id = R.string.grant_camera))
                                    }

                                }
                            }

                        }
                        ScanMode.ANALYZE_BARCODE -> {
                            Box(modifier = Modifier.fillMaxSize()) {
                                // Shows the preview bound in cameraXState; the analysis use case
                                // bound alongside it is what delivers frames to the scanner.
                                CameraX(modifier = Modifier.fillMaxSize(), cameraXState = cameraXState )

                            }

                        }

                    }

                }
                // The controls row under the camera is an empty spacer during the permission
                // prompt and a torch toggle while scanning.
                AnimatedContent(targetState = scanModeValue(scanMode),
                                    modifier = Modifier.padding(vertical = 12.dp),
                                    transitionSpec = {
                                    controlsTransition(this)
                }, label = "") { mode -> when (mode) {
                    ScanMode.MISSING_PERMISSION -> {
                        Spacer(modifier = Modifier)
                    }
                    ScanMode.ANALYZE_BARCODE -> {
                        Row {
                            Box(modifier = Modifier.weight(1f)) {
                                IconButton(
                                    onClick = {
                                        // The torch is only switched once the preview is bound to a camera
                                        val camera = cameraXState.preview.camera
                                        if (camera != null) {
                                            // Flips the saved state first and then sends the new
                                            // value to enableTorch; for example, off becomes true
                                            // and enableTorch(true) is called, and the icon
                                            // redraws from the same state.
                                            writeTorchValue(isFlashOn, !readFlashValue(isFlashOn))
                                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                            camera.cameraControl.enableTorch(readFlashValue(isFlashOn))
                                        }

                                    },
                                    modifier = Modifier
                                        .align(Alignment.CenterStart)
                                        .padding(horizontal = 8.dp)
                                ) {
                                    FlashToggleContent(isFlashOn).FlashIcon()
                                }

                            }
                            // A spacer with equal weight keeps the flash button inside the left
                            // half of the row.
                            Spacer(modifier = Modifier.weight(1f))
                        }

                    }
                }

                }

            }

        }

        else -> {
            // Shown for every orientation other than portrait.
            Box(modifier = Modifier.fillMaxSize()) {
                Row(modifier = Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Filled.ScreenRotation,
                        contentDescription = "rotate",
                        tint = MaterialTheme.colorScheme.hintIconColor()
                    )
                    Text(
                        text = stringResource(id = R.string.landscape_not_supported_message),
                        modifier = Modifier.padding(horizontal = 8.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )

                }
            }
        }
    }

}
