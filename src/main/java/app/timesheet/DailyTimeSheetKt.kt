/*
 * Shows, saves and deletes the daily time sheet PDF for the active vehicle, using state collected
 * from four view models. Whenever the active vehicle id changes, the screen reloads the sheet. It
 * builds a DocumentPickerLauncher that opens a local copy, a remote PDF or a blank document. The
 * Done action copies the picked file into the receipt folder under a day, month, year, vehicle and
 * user name and passes the sheet to addTimeSheet; the Delete action opens a confirmation dialog
 * that calls deleteTimeSheet. Save and delete results arrive on idealFlow, where success shows a
 * snackbar and returns to the dashboard.
 */
package app.timesheet

import ixdavel.andriod.lanteza.R
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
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
import app.document.source.DocumentPickerLauncher
import app.document.source.ExportFormat
import app.document.source.PickerState
import app.document.source.SourceType
import theme.appBarIconColor
import app.timesheet.viewmodel.DailyTimeSheetViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.DeleteRecordDialog
import components.NoActiveVehicleDialog
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess

@Composable
fun DailyTimeSheet(
    mainActivityViewModel: DashboardViewModel,
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    dailyTimeSheetViewModel: DailyTimeSheetViewModel,
    goToDashboard: () -> Unit,
    popBack: () -> Unit) {
    
    // The context supplies string resources and the receipt folder path from LocalPathHelper.
    val context = LocalContext.current
    val dtsState by dailyTimeSheetViewModel.timeSheetFlow.collectAsState()
    val baseUrlState by dailyTimeSheetViewModel.baseUrl.collectAsState()
    val vehicleLazyPagingItems =
        vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicleInfo by commonViewModel.activeVehicle.collectAsState()


    val user by mainActivityViewModel.currentUser.collectAsState()
    val imageUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()

    // The latest idealFlow value is read as state so both app bar buttons disable themselves while
    // isLoading() reports a running save or delete.
    val dtsEventFlow by dailyTimeSheetViewModel.idealFlow.collectAsState()

    NoActiveVehicleDialog(activeVehicleInfo) { popBack() }


    // Keyed on Unit, so one collector lives as long as the screen does, and collectLatest drops
    // work on an older result once a newer one arrives. Both outcomes show their message, but only
    // success leaves for the dashboard.
    LaunchedEffect(Unit) {
        dailyTimeSheetViewModel.idealFlow.collectLatest{
            it.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
                goToDashboard()
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    // Keyed on activeVehicleInfo, so choosing another vehicle reloads the sheet. An empty vehId
    // skips the load.
    LaunchedEffect(activeVehicleInfo) {
        if (activeVehicleInfo.vehicleEntity.vehId.isNotEmpty()
        ){
            dailyTimeSheetViewModel.loadTimeSheet(
                activeVehicleInfo.vehicleEntity.vehId
            )
        }
    }

    // PDF name: day_month_year_vehicle_user.pdf
    val fileName by remember(activeVehicleInfo, user) {
        // The block reads dtsState, so derivedStateOf recomputes when the loaded sheet changes,
        // while the remember keys rebuild it for a new vehicle or user. entryTime is in seconds,
        // so it is multiplied by 1000 for Calendar. Spaces become underscores and dots in the user
        // name become "dot", so vehicle "Truck 7" and user "j.doe" end the name with
        // "_Truck_7_jdotdoe.pdf".
        derivedStateOf {
            val cal = Calendar.getInstance()
            cal.timeInMillis = dtsState.entryTime * 1000
            "${cal.get(Calendar.DAY_OF_MONTH)}_${cal.getDisplayName(Calendar.MONTH,Calendar.SHORT, Locale.getDefault())}_${cal.get(Calendar.YEAR)}" +
                    "_${activeVehicleInfo.vehicleEntity.vehName.replace(" ", "_")}" +
                    "_${user?.userName?.replace(" ","_")?.replace(".", "dot")}.pdf"
        }
    }

    // Returns the launcher that the screen shows, choosing its source in the order explained
    // below.
    fun getFile(): DocumentPickerLauncher {
        var resultFile: File? = null
        try {
            // If building the path throws, resultFile stays null and the choice falls through to
            // the blank or remote source.
            val pathOfFile =  LocalPathHelper.getReceiptLocalPath(context, ReceiptType.DAILY_TIME_SHEET) + fileName
            resultFile = File(pathOfFile)

        }catch (ignored: Exception) {

        }
        // A local copy under the same name wins. With no local copy, an empty entryImg means
        // nothing was uploaded, so a blank picker is shown. Otherwise the PDF is fetched from
        // baseUrl plus the stored entryImg.
        return if (resultFile != null && resultFile.exists()){
            DocumentPickerLauncher(
                SourceType.Local(Uri.fromFile(resultFile), ExportFormat.PDF)
            )
        } else {
            if(dtsState.entryImg.isEmpty()){
                DocumentPickerLauncher(
                    SourceType.BlankDocument()
                )
            } else {
                DocumentPickerLauncher(
                    SourceType.Remote(
                        url = baseUrlState+dtsState.entryImg,
                        fileType = ExportFormat.PDF
                    )
                )
            }
        }
    }

    // Keyed on dtsState and fileName, so the launcher is rebuilt when the loaded sheet or its name
    // changes. The Saver keeps it across recreation.
    val documentPickerLauncher = rememberSaveable(
        dtsState, fileName,
        saver = DocumentPickerLauncher.Saver
    ) { getFile() }


    // Keyed on the current picker state, so this runs again on every state change and shows a
    // snackbar only for ErrorState.
    LaunchedEffect(documentPickerLauncher.readState()) {
        when(val dps = documentPickerLauncher.readState()){
            is PickerState.ErrorState -> mainActivityViewModel.showSnackBarDefault(dps.getErrorMessage().toString())
            else -> {}
        }
    }

    // When true, the delete confirmation dialog is shown. The Delete button sets it and dismissing
    // the dialog clears it.
    var isLoading by rememberSaveable { mutableStateOf(false) }

    val appBarModel = AppBarState(
        title = context.getString(R.string.daily_time_sheet),
        isDrawerEnabled = false,
        isTopDestination = false,
        onBackPress = popBack,
        actions =  {
            IconButton(
                enabled = !dtsEventFlow.isLoading() && documentPickerLauncher.readState() is PickerState.DoneState,
                onClick = {
                    val cacheFolderPath =  LocalPathHelper.getReceiptLocalPath(context, ReceiptType.DAILY_TIME_SHEET)
                    val dir = File(cacheFolderPath)
                    if (!dir.exists()) {
                        // copyTo below needs the folder to exist before it can write into it.
                        dir.mkdirs()
                    }
                    val pathOfFile =  cacheFolderPath + fileName
                    val file = File(pathOfFile)
                    if (documentPickerLauncher.readFile() != null && documentPickerLauncher.readFile()!!.exists()){
                        // Overwriting makes the saved copy the one getFile finds first next time.
                        // The sheet is stored with entryImg set to that name, and isNew() from the
                        // launcher is passed along with it.
                        documentPickerLauncher.readFile()?.copyTo(file, overwrite = true)
                        dailyTimeSheetViewModel.addTimeSheet(
                            dtsState.copy(entryImg = fileName),
                            documentPickerLauncher.isNew())
                    } else {
                        mainActivityViewModel.showSnackBarDefault(context.getString(R.string.file_not_found))
                    }

                }) {
                Icon(
                    Icons.Filled.Done,
                    contentDescription = null,
                    tint = appBarIconColor(
                        !dtsEventFlow.isLoading() && documentPickerLauncher.readState() is PickerState.DoneState
                    )
                )
            }
            if (dtsState.dtsId.isNotEmpty()){
                IconButton(
                    enabled = !dtsEventFlow.isLoading() && documentPickerLauncher.readState() is PickerState.DoneState,
                    onClick = { isLoading = true }) {
                    Icon(
                        Icons.Filled.Delete,
                        contentDescription = null,
                        tint = appBarIconColor(
                            !dtsEventFlow.isLoading() && documentPickerLauncher.readState() is PickerState.DoneState
                        )
                    )
                }
            }
        }
    )

    AppBarConfiguration(appBarModel)

    BackHandler {
        popBack()
    }

    // The outcome of deleteTimeSheet comes back on idealFlow, where the collector above reports it
    // and navigates.
    DeleteRecordDialog(showDialog = isLoading, onDelete = {
        dailyTimeSheetViewModel.deleteTimeSheet(dtsState)
    }, onDismiss = {
        isLoading = false
    })


    // The FAB is hidden once, when the screen enters composition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }


    LaunchedEffect(Unit) {
        // The current time is given in epoch seconds, the same unit as entryTime.
        commonViewModel.updateOdometer(System.currentTimeMillis()/1000)
    }


    // Picking a vehicle updates both the active vehicle and its id. The activeVehicleInfo change
    // then triggers the reload effect above.
    DailyTimeSheetCompose(
        horizontalVueReaderState = documentPickerLauncher,
        vehicleList = vehicleLazyPagingItems,
        activeVehicleInfo = activeVehicleInfo,
        vehicleBaseUrl = imageUrl,
        onVehicleSelect = {
            commonViewModel.updateActiveVehicle(it)
            commonViewModel.updateVehicleId(it.vehId)
        },
        searchVehicle = {
            vehicleGroupListingViewModel.onVehicleNameSearch(it)
        },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader
    )
}
