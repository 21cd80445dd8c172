/*
 * Runs a barcode scanning screen: camera frames go to an ML Kit scanner, and each non-empty
 * decoded value is handed to the view model, whose flows then decide what the screen shows.
 * CameraXState binds a preview and an ImageAnalysis use case. The analyzer runs on a single-thread
 * executor and launches a coroutine on the IO dispatcher that processes the frame and calls
 * scanBarcode. The scan, message, vehicle, part and VIN flows are collected as Compose state and
 * drive the header text, the main content and the torch button. Result views either navigate
 * through the caller's lambdas or call reset to return to scanning. The analyzer, executor and
 * scanner are released when the screen leaves composition, and only portrait orientation shows the
 * scanner.
 */
package app.assetbarcode

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.camera.core.ImageAnalysis
import androidx.compose.animation.AnimatedContent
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.outlined.FlashOff
import androidx.compose.material.icons.outlined.ScreenRotation
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.appbar.AppBarState
import app.appbar.AppBarConfiguration
import app.camera.CameraX as CameraPreviewScreen
import app.camera.CameraXState
import scanner.ScanStatus as CameraContentState
import app.ui.main.VisibilityState
import app.camera.scannerClient
import app.format.ComposeUtils.activityLocal as LocalMainActivity
import app.auth.ui.DashboardViewModel as MainViewModel
import app.theme.iconColor
import app.assetbarcode.ScanMode as VehicleAction
import components.ImageAnalyzer as BarcodeAnalyzer
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.PermissionUtil
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * The navigation lambdas default to no-ops, so a caller passes only the routes it supports. item
 * is forwarded unchanged to the vehicle-actions and not-found views.
 */
@Composable
fun AssetBarcodeScanner(
    assetBarcodeScannerViewModel: BarcodeScanViewModel,
    popBack: () -> Unit,
    item: UserItem? = null,
    onNavigateToPartTransactionForm: (String) -> Unit = {},
    onNavigateToVehicleDetails: (String) -> Unit = {},
    onNavigateToPartDetails: (String) -> Unit = {},
    onNavigateToAssetForm: (String, VehicleAction) -> Unit = { _, _ -> },
) {
    // The haptic handle is captured during composition because the analyzer lambda runs later on a
    // background thread, where composition locals cannot be read.
    val hapticFeedback = LocalHapticFeedback.current
    val mainActivity = LocalMainActivity.current
    // The view model is scoped to the activity, so snackbar messages and FAB visibility go to the
    // instance shared with the rest of the app, not to one owned by this screen.
    val mainViewModel: MainViewModel = hiltViewModel(mainActivity)

    // Frame-analysis coroutines are launched in this scope, so any still running are cancelled
    // when the composable leaves composition.
    val scope = rememberCoroutineScope()

    // A null value means no result is pending. The analyzer checks this before processing a frame,
    // and the result views read barcode and partId from it.
    val barcodeResult = assetBarcodeScannerViewModel.messageFlow.collectAsState()
    val scanState = assetBarcodeScannerViewModel.scanFlow.collectAsState()
    val vehicle = assetBarcodeScannerViewModel.vehicleFlow.collectAsState()
    val part = assetBarcodeScannerViewModel.partFlow.collectAsState()
    // The VIN value is used only as the first argument to onNavigateToAssetForm. While it is null,
    // choosing a vehicle action does nothing.
    val message = assetBarcodeScannerViewModel.vinFlow.collectAsState()

    // Back first leaves a result view; only the scanning view closes the screen
    BackHandler {
        // The state is read when back is pressed, not when the handler is composed, so the branch
        // always matches the view currently shown.
        when (scanState.value) {
            ScanState.VEHICLE_ACTIONS,
            ScanState.PART_FOUND,
            ScanState.BARCODE_NOT_FOUND,
            ScanState.BARCODE_ERROR -> assetBarcodeScannerViewModel.reset()

            ScanState.SCANNING -> popBack()
        }
    }

    // remember keeps one executor across recompositions. It is shut down in onDispose, so creating
    // a new one here on recomposition would leave earlier executors running.
    val executor: ExecutorService = remember { Executors.newSingleThreadExecutor() }
    // All symbologies are decoded, but the analyzer acts only on ISBN, product and text value
    // types. Codes whose content parses as another type, such as a URL, are decoded and then
    // ignored.
    val scanner = remember {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
            .build()
        scannerClient(mainActivity, options)
    }
    val imageAnalysis = remember {
        // The analyzer only launches a coroutine and returns, so the executor thread is free at
        // once. The frame is released through onClose, which runs after the try/catch whether
        // processing succeeded or threw.
        val analyzer = BarcodeAnalyzer { image, onClose ->
            scope.launch(Dispatchers.IO) {
                try {
                    // Frames are only analyzed while scanning and no result is pending
                    if (scanState.value == ScanState.SCANNING && barcodeResult.value == null) {
                        // await suspends until the ML Kit task finishes. A failed task throws here
                        // and is handled by the catch below.
                        val barcodes = scanner.process(image).await()
                        // The state and pending-result check runs once per frame, so every
                        // qualifying barcode found in the same frame reaches scanBarcode.
                        for (barcode in barcodes) {
                            when (barcode.valueType) {
                                Barcode.TYPE_ISBN, Barcode.TYPE_PRODUCT, Barcode.TYPE_TEXT -> {
                                    if (!barcode.rawValue.isNullOrEmpty()) {
                                        withContext(Dispatchers.Main) {
                                            // The haptic call is switched to the main thread and
                                            // finishes before scanBarcode runs.
                                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                        }
                                        assetBarcodeScannerViewModel.scanBarcode(barcode.rawValue!!)
                                    } else {
                                        // An empty raw value only shows a snackbar. Scan state is
                                        // not changed, so analysis continues with the next frame.
                                        mainViewModel.showSnackBarDefault(mainActivity.getString(R.string.empty_barcode_message))
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Errors are printed to standard output and swallowed, so one bad frame does
                    // not stop later frames from being analyzed.
                    println("BARCODE EXCEPTION: ${e.message}")
                }
                onClose()
            }
        }
        // Frames arrive as YUV_420_888 with rotation applied, so the scanner receives upright
        // images whatever the device rotation.
        ImageAnalysis.Builder()
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
            .setOutputImageRotationEnabled(true)
            .build()
            .also { it.setAnalyzer(executor, analyzer) }
    }

    // Order matters on dispose. Clearing the analyzer stops new frames from being dispatched. Then
    // the executor stops accepting work. Only after that is the scanner closed.
    DisposableEffect(Unit) {
        onDispose {
            imageAnalysis.clearAnalyzer()
            executor.shutdown()
            scanner.close()
        }
    }

    // CameraX setup
    val cameraXState = remember(imageAnalysis) {
        // imageAnalysis is itself remembered once, so this key never changes and the camera state
        // is built once. Camera errors are shown as a snackbar with the exception class name and
        // message.
        CameraXState(
            mainActivity,
            { e -> mainViewModel.showSnackBarDefault("${e.javaClass.canonicalName}: ${e.message}") },
        ).apply {
            bindUseCase(preview)
            bindUseCase(imageAnalysis)
        }
    }

    // The title comes from the view model's string resource. The screen is marked as a non-top
    // destination.
    val appBarConfiguration = AppBarState(
        title = stringResource(assetBarcodeScannerViewModel.titleResId),
        isAppBarVisible = true,
        isTopDestination = false,
    )

    AppBarConfiguration(appBarConfiguration)

    // Keyed on Unit, so the FAB is hidden once when the screen first enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        mainViewModel.setFabVisible(VisibilityState.Hidden)
    }

    // These launcher and listener calls run on every composition and stay unconditional, so
    // registration is identical each time.
    val cameraPermissionLauncher = cameraXState.getCameraPermissionLauncher()
    val settingsLauncher = cameraXState.getDeviceSettingLauncher()
    cameraXState.listenToPermissionChange()

    // The flag is saved across configuration changes, so rotating or recreating the screen does
    // not prompt again. It is set to true even when permission was already granted and no prompt
    // was shown.
    var hasPermissionRequested by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(key1 = Unit) {
        if (!hasPermissionRequested) {
            if (!PermissionUtil.isPermissionGranted(mainActivity, Manifest.permission.CAMERA)) {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            hasPermissionRequested = true
        }
    }

    // Torch state
    var isTorchOn by rememberSaveable { mutableStateOf(false) }

    // Reading the configuration here recomposes the screen when orientation changes, which
    // switches between the scanner layout and the rotate message.
    val configuration = LocalConfiguration.current

    // Only portrait composes the camera preview, the result views and the torch button.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Mirrors the BackHandler: from any result view it resets to scanning, and from
                // scanning it leaves the screen.
                IconButton(onClick = {
                    when (scanState.value) {
                        ScanState.VEHICLE_ACTIONS,
                        ScanState.PART_FOUND,
                        ScanState.BARCODE_NOT_FOUND,
                        ScanState.BARCODE_ERROR -> assetBarcodeScannerViewModel.reset()

                        ScanState.SCANNING -> popBack()
                    }
                }) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }

                // Header text follows the scan state. PART_FOUND and BARCODE_NOT_FOUND fall to the
                // empty else branch and show no header.
                AnimatedContent(
                    targetState = scanState.value,
                    modifier = Modifier.weight(1f),
                ) { state ->
                    when (state) {
                        ScanState.SCANNING -> {
                            Text(
                                text = stringResource(R.string.scanning_hint),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }

                        ScanState.VEHICLE_ACTIONS -> {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Falls back to a generic vehicle label while the vehicle flow
                                // holds null or the name is null.
                                Text(
                                    text = vehicle.value?.vehName
                                        ?: stringResource(R.string.vehicle_default),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.titleSmall,
                                )
                                Text(
                                    text = stringResource(R.string.vehicle_details),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }

                        ScanState.BARCODE_ERROR -> {
                            Text(
                                text = stringResource(R.string.barcode_error),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }

                        else -> {
                        }
                    }
                }

                // Balances the back button on the left so the weighted header stays centered.
                Spacer(Modifier.width(48.dp))
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                AnimatedContent(
                    targetState = scanState.value,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "",
                ) { state ->
                    when (state) {
                        ScanState.SCANNING -> {
                            // The remember key is the permission result read during this
                            // composition. Whenever that result changes, the derived state is
                            // rebuilt and the view switches between the permission prompt and the
                            // camera preview.
                            val hasCameraPermission = cameraXState.isCameraPermissionGranted()
                            val cameraContentState by remember(hasCameraPermission) {
                                derivedStateOf {
                                    if (!cameraXState.isCameraPermissionGranted()) {
                                        CameraContentState.MISSING_PERMISSION
                                    } else {
                                        CameraContentState.ANALYZE_BARCODE
                                    }
                                }
                            }
                            AnimatedContent(
                                targetState = cameraContentState,
                                transitionSpec = { fadeIn() togetherWith fadeOut() },
                                label = "",
                            ) { contentState ->
                                when (contentState) {
                                    CameraContentState.MISSING_PERMISSION -> {
                                        Box(modifier = Modifier.fillMaxSize()) {
                                            Column(
                                                modifier = Modifier.fillMaxSize(),
                                                verticalArrangement = Arrangement.Center,
                                                horizontalAlignment = Alignment.CenterHorizontally,
                                            ) {
                                                Text(
                                                    text = stringResource(R.string.camera_permission_text),
                                                    modifier = Modifier.padding(horizontal = 8.dp),
                                                    fontWeight = FontWeight.Bold,
                                                    textAlign = TextAlign.Center,
                                                    style = MaterialTheme.typography.titleSmall,
                                                )

                                                // Ask again while the system allows it, else open the app settings
                                                Button(onClick = {
                                                    if (PermissionUtil.shouldShowPermissionPopup(
                                                            mainActivity,
                                                            listOf(Manifest.permission.CAMERA)
                                                        )
                                                    ) {
                                                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                                                    } else {
                                                        // This action string opens the system's details page
                                                        // for the app named by the package URI, where the
                                                        // user can grant camera access by hand.
                                                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                                        intent.data = Uri.parse("package:${mainActivity.packageName}")
                                                        settingsLauncher.launch(intent)
                                                    }
                                                }) {
                                                    Text(text = stringResource(R.string.camera_permission_request))
                                                }
                                            }
                                        }
                                    }

                                    CameraContentState.ANALYZE_BARCODE -> {
                                        Box(modifier = Modifier.fillMaxSize()) {
                                            CameraPreviewScreen(
                                                Modifier.fillMaxSize(),
                                                cameraXState,
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        ScanState.VEHICLE_ACTIONS -> {
                            // The chosen action is forwarded with the current VIN value. If that
                            // value is null, the callback does nothing.
                            VehicleActionsContent(
                                { action ->
                                    message.value?.let { onNavigateToAssetForm(it, action) }
                                },
                                item,
                            )
                        }

                        ScanState.PART_FOUND -> {
                            // Every result view renders nothing while barcodeResult is null. The
                            // part name falls back to "Part", and the details link navigates only
                            // when partId is non-null.
                            barcodeResult.value?.let { result ->
                                PartFoundContent(
                                    result.barcode,
                                    part.value?.partName ?: "Part",
                                    { result.partId?.let { onNavigateToPartDetails(it) } },
                                )
                            }
                        }

                        ScanState.BARCODE_NOT_FOUND -> {
                            // Both actions pass the raw scanned barcode string: one to the part
                            // transaction form, the other to vehicle details.
                            barcodeResult.value?.let { result ->
                                BarcodeNotFoundContent(
                                    result.barcode,
                                    item,
                                    { onNavigateToPartTransactionForm(result.barcode) },
                                    { onNavigateToVehicleDetails(result.barcode) },
                                )
                            }
                        }

                        ScanState.BARCODE_ERROR -> {
                            // Retry calls reset, which returns to scanning. The second action
                            // leaves the screen through popBack.
                            barcodeResult.value?.let { result ->
                                BarcodeErrorContent(
                                    result.barcode,
                                    { assetBarcodeScannerViewModel.reset() },
                                    popBack,
                                )
                            }
                        }
                    }
                }
            }

            // Torch toggle button
            AnimatedContent(
                targetState = scanState.value,
                modifier = Modifier.padding(vertical = 8.dp),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "",
            ) { state ->
                if (state == ScanState.SCANNING) {
                    // The saved flag always flips, but the torch changes only when the preview
                    // already has a bound camera. If the camera is null, the icon and the torch
                    // can disagree.
                    IconButton(
                        onClick = {
                            isTorchOn = !isTorchOn
                            cameraXState.preview.camera?.cameraControl?.enableTorch(isTorchOn)
                        },
                    ) {
                        Icon(
                            imageVector = if (isTorchOn) Icons.Filled.FlashOn else Icons.Outlined.FlashOff,
                            contentDescription = if (isTorchOn) {
                                stringResource(R.string.torch_on_description)
                            } else {
                                stringResource(R.string.torch_off_description)
                            },
                            tint = MaterialTheme.colorScheme.iconColor,
                        )
                    }
                }
            }
        }
    } else {
        // In landscape only a rotate-device message is composed. The camera preview, the result
        // views and the torch button are not shown.
        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Outlined.ScreenRotation,
                    contentDescription = stringResource(R.string.landscape_icon_description),
                    tint = MaterialTheme.colorScheme.iconColor,
                )
                Text(
                    text = stringResource(R.string.landscape_message),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        }
    }
}
