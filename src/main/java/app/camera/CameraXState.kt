/*
 * Holds one CameraX preview, one image capture set to JPEG quality 100, a PreviewView and a
 * Compose state flag for camera permission. Callers first register use cases with bindUseCase and
 * then call bindCamera from a coroutine. bindCamera gets the process camera provider, binds the
 * collected group to the given lifecycle owner, connects the preview to previewView, and installs
 * tap-to-focus once the view has a size. The permission flag is read at construction and read
 * again on every ON_RESUME passed in through listenToPermissionChange. Failures while starting the
 * provider and failed focus requests go to onError.
 */
package app.camera

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import android.Manifest
import android.content.Context
import android.os.Build
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.format.ComposableLifecycle
import ixdavel.andriod.lanteza.core.common.PermissionUtil

class CameraXState(
    private val context: Context,
    private val onError: (Exception) -> Unit,
    lensFacing: Int = 1
)
{

    /**
     * Stays null until bindCamera gets the provider, and goes back to null if getting it fails.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Set only after a successful bind. While it is false, bindCamera can run again, so a failed
     * provider start-up is retried on the next call.
     */
    private var bound: Boolean = false

    /**
     * Shared by preview and imageCapture so both ask for the same preferred 1920x1080 size under
     * the same fallback rule.
     */
    private val resolutionSelector = ResolutionSelector.Builder()
        .setResolutionStrategy(ResolutionStrategy(Size(1920,1080), 4))
        .build()

    /**
     * Nothing in this class adds it to the bound group; it is bound only if a caller passes it to
     * bindUseCase before bindCamera.
     */
    val preview = Preview.Builder().setResolutionSelector(resolutionSelector).build()
    val previewView: PreviewView = PreviewView(context)
    private val cameraSelector: CameraSelector = CameraSelector.Builder()
        .requireLensFacing(lensFacing)
        .build()
    /**
     * Compose state, so composables that read isCameraPermissionGranted recompose when
     * refreshPermission or setPermissionGranted changes it.
     */
    private val hasCameraPermission: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Like preview, it joins the bound group only through bindUseCase.
     */
    val imageCapture: ImageCapture = ImageCapture.Builder()
        .setBufferFormat(256)
        .setResolutionSelector(resolutionSelector)
        .setCaptureMode(0)
        .setJpegQuality(100)
        .build()

    /**
     * Collects use cases until bindCamera builds the group. Anything added after a successful bind
     * is never bound, because later bindCamera calls return early.
     */
    private val useCaseGroupBuilder = UseCaseGroup.Builder()
    init {
        // Seeds the permission flag from the current grant so the first composition sees the real
        // state.
        refreshPermission()
    }

    private fun refreshPermission()
    {
        setPermissionGranted(
            PermissionUtil.isPermissionGranted(context, Manifest.permission.CAMERA)
        )
    }

    private fun onLifecycleEvent(source : LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_RESUME)
        {
            /**
             * Camera permission can be changed from device setting
             * So whenever app gets back from foreground, refresh permission on cam.
             */
            refreshPermission()
        }
    }

    fun isCameraPermissionGranted(): Boolean
    {
        return hasCameraPermission.value
    }

    fun setPermissionGranted(v : Boolean)
    {
        hasCameraPermission.value = v
    }

    fun bindUseCase(usecase: UseCase)
    {
        useCaseGroupBuilder.addUseCase(usecase)
    }

    /**
     * Suspending function which binds camera to whatever use cases are added.
     * Use cases are added using bindUseCase
     * @param owner for the lifecycle
     */
    suspend fun bindCamera(owner: LifecycleOwner)
    {
        if(bound)
        {
            return
        }
        // A provider that fails to start goes to onError and leaves the camera unbound.
        cameraProvider = try { CaptureHelper.awaitCameraProvider(context) } catch (e: Exception) { onError(e); null }
        cameraProvider?.apply {
            // Unbind any existing use cases
            this.unbindAll()

            // Detaches the preview from any surface while use cases are rebound. The surface is
            // attached again only after bindToLifecycle returns.
            preview.setSurfaceProvider(null)
            // Bind preview and other use cases
            val lub = useCaseGroupBuilder.build()

            // An exception from binding is not caught here, so it leaves bindCamera with bound
            // still false.
            this.bindToLifecycle(
                owner,
                cameraSelector,
                lub
            )

            preview.setSurfaceProvider(previewView.getSurfaceProvider())

            // Focus points are computed from the view's width and height, so the touch listener
            // goes in only once both are positive. Otherwise a layout listener waits for the first
            // layout that gives a size and then removes itself.
            if(previewView.getMeasuredWidth() > 0 && previewView.getMeasuredHeight() > 0)
            {
                previewView.setOnTouchListener(null)
                previewView.setOnTouchListener(FocusTouchListener())
            } else {
                previewView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout()
                    {
                        if(previewView.getMeasuredWidth() > 0 && previewView.getMeasuredHeight() > 0)
                        {
                            previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                            previewView.setOnTouchListener(null)
                            previewView.setOnTouchListener(FocusTouchListener())
                        }
                    }
                })
            }
            bound = true
        }
    }

    @Composable
    fun getCameraPermissionLauncher() : ManagedActivityResultLauncher<String, Boolean>
    {
        // The result is not written to hasCameraPermission; the flag changes only through
        // setPermissionGranted or the refresh on ON_RESUME.
        return rememberLauncherForActivityResult(RequestPermission()) {
            // Permission result is not handled here
        }
    }

    @Composable
    fun getDeviceSettingLauncher() : ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>
    {
        return rememberLauncherForActivityResult(StartActivityForResult()) {
            // Device setting result is not handled here
        }
    }


    /**
     * Must be called from composition. It forwards the lifecycle events that ComposableLifecycle
     * delivers to onLifecycleEvent, which rechecks permission on ON_RESUME.
     */
    @Composable
    fun listenToPermissionChange()
    {
        ComposableLifecycle { source, event ->
            onLifecycleEvent(source, event)
        }
    }


    /**
     * Turns a tap on previewView into a CameraX focus and metering request at the tapped point.
     */
    private inner class FocusTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Handle the touch event on the view
            when (event.getAction()) {
                // Consuming ACTION_DOWN keeps the rest of the gesture, including ACTION_UP, coming
                // to this listener; performClick keeps click and accessibility handling working.
                MotionEvent.ACTION_DOWN -> {
                    // User touched the view
                    v.performClick()
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    val preview = preview
                    // getCamera() is null until the preview is bound; the tap is then consumed but
                    // no request is sent.
                    val previewCameraInfo = preview.getCamera()
                    if (previewCameraInfo != null) {
                        // Context.getDisplay() exists only from API 30, so the display-oriented
                        // factory is limited to it. Older devices map the tap against the view
                        // size alone: a tap at (540, 960) on a 1080x1920 view becomes the
                        // normalized point (0.5, 0.5).
                        val meteringPointFactory = if (Build.VERSION.SDK_INT >= 30) {
                            DisplayOrientedMeteringPointFactory(
                                context.getDisplay(),
                                previewCameraInfo.getCameraInfo(),
                                previewView.getWidth().toFloat(),
                                previewView.getHeight().toFloat()
                            )
                        } else {
                            SurfaceOrientedMeteringPointFactory(
                                previewView.getWidth().toFloat(), previewView.getHeight().toFloat()
                            )
                        }

                        val autoFocusPoint = meteringPointFactory.createPoint(event.getX(), event.getY())
                        val focusMeteringActionBuilder = FocusMeteringAction.Builder(
                            autoFocusPoint, 1
                        )
                        // Keeps focus locked on the tapped point instead of letting it reset after
                        // the default timeout; a later tap replaces it.
                        focusMeteringActionBuilder.disableAutoCancel()
                        val focusMeteringAction = focusMeteringActionBuilder.build()
                        try {
                            val focusFuture = previewCameraInfo.getCameraControl().startFocusAndMetering(focusMeteringAction)
                            // Runs on the main thread. get() rethrows a failure wrapped in another
                            // exception, so the cause is what marks a cancellation.
                            focusFuture.addListener({
                                try {
                                    focusFuture.get()
                                } catch (e: Exception) {
                                    // A later tap or the camera closing cancels the focus; that is
                                    // no failure.
                                    if (e.cause !is CameraControl.OperationCanceledException) onError(e)
                                }
                            }, ContextCompat.getMainExecutor(context))
                        } catch (e: Exception) {
                            // Catches a failure thrown by startFocusAndMetering itself, before any
                            // future exists.
                            onError(e)
                        }
                    }

                    return true
                }

                else -> return false
            }
        }
    }
}
