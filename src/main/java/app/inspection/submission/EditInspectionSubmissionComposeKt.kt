package app.inspection.submission

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.VehicleListContract
import theme.iconTint
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.DeleteRecordDialog
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import inspection.paging.InspectionViewModel
import kotlinx.coroutines.flow.collectLatest
import validation.InspectionValidationState
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

@Composable
fun EditInspectionSubmissionCompose(
    commonViewModel: VehicleViewModel, vehicleGroupListingViewModel : VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel, inspectionSubmissionViewModel: InspectionViewModel,
    userSelectionViewModel: VehicleListContract,
    goToBilling: () -> Unit, onSaved :(Boolean)->Unit = {}
) {
  val context = LocalContext.current
    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
 val selectedVehicle by mainActivityViewModel.paymentItem.collectAsState()
    val imagesFromServerBaseUrl by inspectionSubmissionViewModel.baseUrl.collectAsState()
   val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
   val activeVehicleInfo by commonViewModel.activeVehicle.collectAsState()
   val submissionData by inspectionSubmissionViewModel.submissionFlow.collectAsState()
   val loggedInUser by mainActivityViewModel.currentUser.collectAsState()

   // Recomputed only when submissionData changes. The trailing "/" lets a photo file name be
   // appended directly to the id folder.
   val inspectionPhotosPath = remember(submissionData) {
     LocalPathHelper.getReceiptLocalPath(context,
       ReceiptType.INSPECTION,) + submissionData.inspectionSubmissionId + "/"
   }

    val channel = inspectionSubmissionViewModel.eventChannel

    // rememberSaveable keeps the dialog's open state and its task index across activity
    // recreation.
    var showChangeVehicleDialog by rememberSaveable {
        mutableStateOf(
            false
        )
    }

    // The dialog's check of its tasks, which marks the failing input on its page.
    val scanItem = remember { mutableStateOf<InspectionValidationState>(InspectionValidationState.Valid) }

    var selectedTaskIndex by rememberSaveable {
        mutableStateOf(
            0
        )
    }

    // The same uiEvent state disables and tints the app bar buttons and drives LoaderOverlay while
    // loading.
    val idealEvent by inspectionSubmissionViewModel.idealFlow.collectAsState()
    val idealFlow = idealEvent as? RepoEvent ?: RepoIdeal

      // Dismissing this dialog also leaves with onSaved(false).
      NoActiveVehicleDialog(activeVehicleInfo = activeVehicleInfo, {
        onSaved(false)
      }
      )

    // Keyed on Unit, so this collector starts once when the screen enters composition. A success
    // event shows its message and closes with onSaved(true). An error only shows the message, so
    // the screen stays open for another try.
    LaunchedEffect(key1 = Unit) {
    inspectionSubmissionViewModel.idealFlow.collectLatest { event ->
      (event as? RepoEvent)?.onSuccess {
        mainActivityViewModel.showSnackBarDefault(it)
        onSaved(true)
      }?.onError {
        mainActivityViewModel.showSnackBarDefault(it)
      }
          }

        }

    // Back leaves without saving and reports onSaved(false).
    BackHandler {
        onSaved(false)
    }

    var showDeleteDialog by rememberSaveable {
        mutableStateOf(
            false
        )
    }

    AppBarConfiguration(
      AppBarState(
        title = context.getString(2131755348),
        isDrawerEnabled = false,
        isTopDestination = false,
        actions = {
          IconButton(onClick = {
            // an odometer task without a value opens the dialog at the first task instead of saving
            if (submissionData.inspectionTasks.any { it.taskId.contains("odometer") && it.taskValue.isEmpty() }) {
              selectedTaskIndex = 0
              showChangeVehicleDialog = true
            } else {
              inspectionSubmissionViewModel.editSubmission(submissionData)
            }
          }, enabled = !idealFlow.isLoading()) {
            Icon(Icons.Filled.Done, contentDescription = null, tint = iconTint(!idealFlow.isLoading()))
          }
          IconButton(onClick = { showDeleteDialog = true }, enabled = !idealFlow.isLoading()) {
            Icon(Icons.Filled.Delete, contentDescription = null, tint = iconTint(!idealFlow.isLoading()))
          }
        }
      )
    )

    DeleteRecordDialog(
      showDialog = showDeleteDialog,
      onDelete = { inspectionSubmissionViewModel.deleteSubmission(submissionData) },
      onDismiss = { showDeleteDialog = false }
    )

    // The FAB is hidden once, on entry.
    LaunchedEffect(key1 = Unit) { mainActivityViewModel.setFabVisible(
        VisibilityState.Hidden) }

    // Runs again when inspectionDate changes. The date is passed divided by 1000, so
    // 1,700,000,000,000 becomes 1,700,000,000.
    LaunchedEffect(key1 =  submissionData.inspectionDate) {
      commonViewModel.updateOdometerAndVehicle(
        submissionData.inspectionDate/1000,
        submissionData.vehId
      )
    }
   // Runs again whenever the active vehicle changes. An empty vehId is skipped, so a blank vehicle
   // never overwrites the submission's vehId or primaryMeter. The new values are set on the result
   // of copy(), and that result is what goes to updateSubmission.
   LaunchedEffect(key1 = activeVehicleInfo) {
     userSelectionViewModel.showVehicle(activeVehicleInfo.vehicleEntity.toVehicleListItem())
         if (activeVehicleInfo.vehicleEntity.vehId.isNotEmpty()){
           inspectionSubmissionViewModel.updateSubmission(submissionData.copy().apply {
             vehId = activeVehicleInfo.vehicleEntity.vehId
             primaryMeter = activeVehicleInfo.vehicleEntity.primaryMeter
           })
         }

   }

   InspectionSubmissionCompose(
     paymentItem = selectedVehicle,
     goToBilling = goToBilling, userItem =
     loggedInUser,
    signatureState = channel, vehicleBaseUrl = baseUrl,
    activeVehicleInfo = activeVehicleInfo,
       onVehicleSelect = { vehId ->
             inspectionSubmissionViewModel.updateSubmission(submissionData.copy())
                                                    commonViewModel.updateVehicleId(vehId)
    },
     inspectionSubmissionItem = submissionData, vehicleList = vehicleList,
     imageLoader = commonViewModel.coilImageLoader,
     baseReceiptUrl = { imagesFromServerBaseUrl },
     baseLocalPath = { inspectionPhotosPath },
     onSheetDismiss  = {},
     onSignatureSkip = {},
     updateData = {
    inspectionSubmissionViewModel.updateSubmission(it)
   },
     searchVehicle = {vehicleGroupListingViewModel.onVehicleNameSearch(it)},
     showUserSelectionSheet = {},
     selectForm = {},
     onTaskClick = { task ->
      selectedTaskIndex = submissionData.inspectionTasks.indexOf(task).coerceAtLeast(0)
      showChangeVehicleDialog = true
   }
   )

   // Opens at selectedTaskIndex when showChangeVehicleDialog is true. Saving writes submissionData
   // to the view model first and then sends it as an edit.
   InspectionSubmissionDialog(payment = selectedVehicle, goToBilling = goToBilling,
     signatureState = channel,
     info = activeVehicleInfo,
     user = loggedInUser,
     imageLoader =
   commonViewModel.coilImageLoader,
     baseReceiptUrl = {imagesFromServerBaseUrl},
     baseLocalPath = {inspectionPhotosPath},
     showDialog = showChangeVehicleDialog,
     inspectionSubmissionItem =submissionData, taskIndex = selectedTaskIndex,
     updateData = {inspectionSubmissionViewModel.updateSubmission(it)},
     onSubmit = {
   inspectionSubmissionViewModel.updateSubmission(submissionData)
     inspectionSubmissionViewModel.editSubmission(submissionData)
                 },
     onDismiss = { showChangeVehicleDialog=false},
     inspectionValidationState = scanItem,
   )

    LoaderOverlay(
      repoEvent = idealFlow)

}
