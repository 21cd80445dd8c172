/*
 * Lays out the AI receipt camera as one scrolling column whose body a when picks from the view
 * model's flows, in this order: credits error, credits loading, no credits left, a loaded service
 * result, an image preview, else capture. Data runs in a loop: a capture or pick adds a file name
 * and opens the preview, a read button asks the view model to scan, and the state flows it fills
 * come back here, where two effects hand results out. ReceiptCamera binds CameraX only after the
 * camera permission is granted.
 */
package app.camera

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.aifillup.FillUpUiState
import app.aiservice.AiUiState
import app.format.ComposeUtils
import app.aicamera.AiCameraViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.sfAI.remote.response.RemainingCreditsResponse
import ixdavel.andriod.lanteza.core.domain.sfAI.model.AIUIState
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose

/** Content lambdas of the camera screen's cards. */
object SFCameraXComposables {
    // The "add another image" card after the captured images (CameraListActionButton)
    val switchableCardLambda7: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            Icon(Icons.Outlined.CameraAlt, null)
            Text("Add image")
        }
    }
}

/**
 * The AI receipt camera (route SF_AI_CAMERA/{module}), written from its caller in AppNavGraph and
 * the parts beside it: the remaining AI credits are checked first (none left shows
 * CreditsExpiredOverlay and a Subscribe button that goes to billing), then receipt images are taken
 * (CameraX on a device with a camera, else ReceiptImagePicker), listed (CameraListItem,
 * CameraListActionButton) and read by the AI. A fill-up receipt hands its JSON to [onFillUp]; a
 * service receipt shows its tasks to pick, and the created service's JSON goes to [onService].
 */
@Composable
fun SFCameraX(
    viewModel: AiCameraViewModel,
    back: () -> Unit,
    onFillUp: (String) -> Unit,
    onService: (String) -> Unit,
    onBilling: () -> Unit
) {
    // The unchecked cast means the screen must be hosted by MainActivityCompose; in any other
    // activity it throws ClassCastException.
    val activity = ComposeUtils.activityLocal.current as MainActivityCompose
    val payment by activity.mainViewModel.paymentItem.collectAsState()
    // Credit checks come from their own flow, so a scan's loading or error never replaces the
    // credit state that gates the whole screen.
    val credits by viewModel.idealSecondFlow.collectAsState()
    val scan by viewModel.idealFlow.collectAsState()
    val mode by viewModel.modeFlow.collectAsState()
    val uiState by viewModel.uiStateFlow.collectAsState()
    val fileNames = viewModel.fileNamesFlow.collectAsState()
    val fillReceipt by viewModel.fillReceiptFlow.collectAsState()
    val serviceResult by viewModel.serviceResultFlow.collectAsState()
    val selected by viewModel.selectedTaskUuidsFlow.collectAsState()
    val loaded = remember { mutableStateOf(false) }

    // Fires when the fill-up state changes and hands on only a Receipt. Because the flow skips
    // equal values, the same JSON twice calls onFillUp once.
    LaunchedEffect(fillReceipt) {
        (fillReceipt as? FillUpUiState.Receipt)?.let { onFillUp(it.json) }
    }
    // Only an Event, the answer from createService, leaves the screen; a Success stays here to
    // show its task list.
    LaunchedEffect(serviceResult) {
        (serviceResult as? AiUiState.Event)?.let { onService(it.message) }
    }

    Column(
        Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        Arrangement.spacedBy(12.dp),
        Alignment.CenterHorizontally
    ) {
        // Null unless credits is a success carrying a RemainingCreditsResponse, so idle and
        // loading credit states both fall to the spinner.
        val remaining = ((credits as? RepoSuccessWithData<*>)?.data as? RemainingCreditsResponse)?.credits
        // Copied to a local value so the when branch can smart-cast it to Success, which a
        // delegated property does not allow.
        val result = serviceResult
        // Branch order matters: with 0 credits left, the overlay shows even when a service result
        // or a preview is pending, and a credits error outranks all of them.
        when {
            credits is RepoError -> {
                Text((credits as RepoError).error ?: "")
                Button(onClick = { viewModel.loadRemainingCredits() }) { Text("Retry") }
            }
            remaining == null -> CircularProgressIndicator()
            remaining <= 0 -> {
                CreditsExpiredOverlay(visible = true, isMonthly = payment?.isMonthly() == true)
                Button(onClick = onBilling, content = BillingOverlaySingletons.lambda1)
            }
            result is AiUiState.Success -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Sizes alone decide the tick: 3 selected of 3 tasks shows it ticked, 2 of 3
                    // does not. Ticking it selects every task; unticking clears the selection.
                    Checkbox(selected.size == result.data.combinedTasks.size, { viewModel.selectAllTasks(it) })
                    Text("All tasks")
                }
                result.data.combinedTasks.forEach { task ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(selected.contains(task.uuid), { viewModel.setTaskSelected(it, task.uuid) })
                        Text(task.taskName)
                    }
                }
                // Only the ticked tasks are sent; the String answer becomes an Event, which the
                // effect above hands to onService.
                Button(onClick = { viewModel.createService(result.data) }) { Text("Create service") }
            }
            // The preview needs at least one file name, which also gives fillUpReceipt a first
            // name to read; once all images are removed, the screen falls back to capture.
            uiState == AIUIState.IMAGE_PREVIEW && fileNames.value.isNotEmpty() -> {
                Text("$remaining AI credits left")
                // A fixed height is needed because a lazy list cannot measure inside the scrolling
                // column's unbounded height.
                LazyColumn(Modifier.height(280.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(fileNames.value.size) { CameraListItem(viewModel, fileNames, loaded).renderItem(this, it) }
                    item { CameraListActionButton(viewModel).renderActionButton(this) }
                }
                // FILLUP shows only the fill-up button, SERVICE only the service one, and DEFAULT
                // both; each is disabled while idealFlow holds RepoLoading.
                if (mode != AiModule.SERVICE) {
                    Button(onClick = { viewModel.fillUpReceipt() }, enabled = scan != RepoLoading) { Text("Read fill-up receipt") }
                }
                if (mode != AiModule.FILLUP) {
                    Button(onClick = { viewModel.loadServiceReceipt() }, enabled = scan != RepoLoading) { Text("Read service receipt") }
                }
                if (scan == RepoLoading) CircularProgressIndicator()
            }
            else -> {
                Text("$remaining AI credits left")
                // The name is added before the switch, so when the state becomes IMAGE_PREVIEW the
                // list is already non-empty and the preview branch is chosen.
                val captured: (String) -> Unit = { viewModel.addFileName(it); viewModel.showImagePreview() }
                if (LocalContext.current.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    ReceiptCamera(captured)
                }
                ReceiptImagePicker(captured)
            }
        }
        TextButton(onClick = back) { Text("Close") }
    }
}

/** The CameraX preview and a capture button; asks for the camera permission first. */
@Composable
private fun ReceiptCamera(onCaptured: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val cameraXState = remember { CameraXState(context, { }) }
    val permission = cameraXState.getCameraPermissionLauncher()
    cameraXState.listenToPermissionChange()
    // Without the permission only the request button shows, and the early return skips binding and
    // the preview.
    if (!cameraXState.isCameraPermissionGranted()) {
        Button(onClick = { permission.launch(Manifest.permission.CAMERA) }) { Text("Allow camera") }
        return
    }
    // Keyed on the remembered state, so the preview and capture use cases are bound once, not on
    // every recomposition.
    remember(cameraXState) {
        cameraXState.bindUseCase(cameraXState.preview)
        cameraXState.bindUseCase(cameraXState.imageCapture)
    }
    Box(Modifier.fillMaxWidth().height(360.dp)) {
        CameraX(Modifier.fillMaxSize(), cameraXState)
    }
    Button(onClick = {
        CaptureHelper.captureImage(cameraXState.imageCapture, scope, context, onCaptured, { }, { })
    }) { Text("Capture") }
}
