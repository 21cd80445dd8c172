/*
 * Builds the screen for editing one work order. Flows from the five view models are turned into
 * State objects, and screen-local state (sheet and dialog flags, an error message, an issue list,
 * image names, an attachment picker) is remembered alongside them. Every user action becomes a
 * remembered lambda that reads the current WorkOrderItem from workOrderState when it is invoked,
 * then either changes that item or builds a copy and hands it back to WorkOrderViewModel.
 * LaunchedEffects keyed on Unit, vehId, the work order, the active vehicle or the vehicle details
 * run side work: hiding the FAB, collecting save and delete events, loading vehicle details,
 * resyncing the local lists, feeding the user selection and prefilling the odometer. Each lambda
 * is cached in the composer and rebuilt when one of the values it captures reports a change or
 * when nothing is stored yet.
 */
package app.workorder.compose

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.common.viewmodel.CommonViewModel
import app.common.viewmodel.VehicleGroupListingViewModel
import app.document.file.describeFile
import app.main.MainActivityViewModel
import app.ui.main.VisibilityState
import app.appbar.AppBarState
import app.ui.appbar.UpdateAppBar
import components.InfoAlertDialog
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.Priority
import app.ui.user.UserSelectionSheet
import app.config2.UserSelectionViewModel
import app.util.formatOdo
import app.util.logMessage
import app.workorder.WorkOrderViewModel
import java.io.File
import java.math.BigDecimal
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

/**
 * Factory for the status dialog flag. It starts false, so the dialog stays hidden until something
 * sets the flag, and rememberSaveable keeps the flag across activity recreation.
 */
private fun createFalseState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Reading .value during composition subscribes the caller to the flag, so a change to the status
 * dialog flag triggers recomposition of the body that read it.
 */
private fun readBoolean(state: MutableState<Boolean>) = state.value

private fun readString(state: State<String>) = state.value

/**
 * Plain write into a Boolean state. Any snapshot reader of the state recomposes after the change.
 */
private fun writeBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Confirm callback for the status dialog. It reads the work order at call time and passes both
 * booleans unchanged to changeStatus, so the dialog decides what they mean.
 */
private fun applyWorkOrderFlags(viewModel: WorkOrderViewModel, state: State<WorkOrderItem>, first: Boolean, second: Boolean) {
    viewModel.changeStatus(readWorkOrder(state), first, second)
}

/**
 * Dismiss path for the status dialog. Writing false here hides it on the next recomposition.
 */
private fun clearBooleanState(state: MutableState<Boolean>) {
    writeBoolean(state, false)
}

/**
 * Factory for the error message state, where null means no error. The info dialog is shown
 * whenever the value is non-null.
 */
private fun createNullState(): MutableState<String?> = mutableStateOf(null)

private fun readStringState(state: MutableState<String?>) = state.value

/**
 * Writes a nullable string into the state. A non-null value turns on the error dialog, and null
 * turns it off.
 */
private fun writeString(state: MutableState<String?>, value: String?) {
    state.value = value
}

/**
 * Reads the payment item that EditWorkOrderContent receives, which subscribes the screen body to
 * its changes.
 */
private fun readPaymentItem(state: State<PaymentItem>) = state.value

/**
 * Dismissing the error dialog resets the message to null. Because showError is derived from the
 * message being non-null, the dialog closes on the next recomposition.
 */
private fun clearStringState(state: MutableState<String?>) {
    writeString(state, null)
}

/**
 * Reads the error field index, which is null until a setter fills it. It is passed to
 * EditWorkOrderContent.
 */
private fun readInteger(state: MutableState<Int?>) = state.value

/**
 * Stores the error field index. setIntegerState goes through this helper.
 */
private fun writeInteger(state: MutableState<Int?>, value: Int?) {
    state.value = value
}

/**
 * Back press handler. It always reports false to onBack.
 */
private fun invokeWithFalse(function: (Boolean) -> Unit) {
    function(false)
}

/**
 * Returns the current string value. readStringLabel supplies the work order base URL through this
 * helper.
 */
private fun readStringValue(state: State<String>) = state.value

/**
 * Builds a new picker for rememberSaveable. It is used only when there is no saved picker state to
 * restore.
 */
private fun createFilePicker() = AttachmentPicker()

/**
 * Composable entry point for the edit screen. composer, changed and defaults carry the change
 * information for each parameter. In defaults, bit 0x100 marks onBack and bit 0x200 marks onClose
 * as defaulted, and those two are then replaced with remembered no-op lambdas. The other default
 * bits only mark their slots as static.
 */
fun EditWorkOrderCompose(
    commonViewModel: CommonViewModel,
    vehicleGroupListingViewModel: VehicleGroupListingViewModel,
    mainActivityViewModel: MainActivityViewModel,
    workOrderViewModel: WorkOrderViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    goToBilling: () -> Unit,
    addTask: (List<ServiceTaskInfo>, String) -> Unit,
    viewIssue: (String) -> Unit,
    onBack: (Boolean) -> Unit,
    onClose: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // dirty begins as the caller's change bits. Parameter i owns bits 3i+1 to 3i+3: the value 2
    // means unchanged, 4 means changed, 6 means static, and the top bit of the slot (8 for slot 0)
    // asks for comparison by instance instead of by equality.
    var dirty = changed
    // These are copied into vars because a defaulted onBack or onClose is swapped for a remembered
    // lambda before use, and the restart scope at the end needs the resolved values.
    var onBack = onBack
    var onClose = onClose
    // Opens the restart group that is closed by endRestartGroup after the body. Every replace
    // group opened in between must be ended in the same order, or the slot table goes out of step.
    val composer = composer.startRestartGroup(1408798941)
    // Worked example for slot 0: if defaults has bit 1, dirty gets 6 (static). If the caller left
    // bits 1 and 2 at zero, commonViewModel is compared, and the result 4 (changed) or 2
    // (unchanged) is OR-ed into changed.
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = (if (if (changed and 8 == 0) composer.changed(commonViewModel) else composer.changedInstance(commonViewModel)) 4 else 2) or changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x30 == 0) {
        dirty = dirty or (if (if (changed and 0x40 == 0) composer.changed(vehicleGroupListingViewModel) else composer.changedInstance(vehicleGroupListingViewModel)) 32 else 16)
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x180 == 0) {
        // mainActivityViewModel is compared by instance without checking an unstable bit. The
        // result is 256 for changed or 128 for unchanged in slot 2.
        dirty = dirty or (if (composer.changedInstance(mainActivityViewModel)) 256 else 128)
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0xc00 == 0) {
        dirty = dirty or (if (if (changed and 0x1000 == 0) composer.changed(workOrderViewModel) else composer.changedInstance(workOrderViewModel)) 2048 else 1024)
    }
    if (defaults and 0x10 != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0x6000 == 0) {
        dirty = dirty or (if (if (changed and 0x8000 == 0) composer.changed(userSelectionViewModel) else composer.changedInstance(userSelectionViewModel)) 16384 else 8192)
    }
    if (defaults and 0x20 != 0) {
        dirty = dirty or 196608
    } else if (changed and 0x30000 == 0) {
        dirty = dirty or (if (composer.changedInstance(goToBilling)) 131072 else 65536)
    }
    if (defaults and 0x40 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 0x180000 == 0) {
        dirty = dirty or (if (composer.changedInstance(addTask)) 1048576 else 524288)
    }
    if (defaults and 0x80 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 0xc00000 == 0) {
        dirty = dirty or (if (composer.changedInstance(viewIssue)) 8388608 else 4194304)
    }
    // The default bit is saved because it is checked twice: here for the change bits and again
    // before composition to install the default lambda.
    val backDefault = defaults and 0x100
    if (backDefault != 0) {
        dirty = dirty or 0x6000000
    } else if (changed and 0x6000000 == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 67108864 else 33554432)
    }
    val closeDefault = defaults and 0x200
    if (closeDefault != 0) {
        dirty = dirty or 0x30000000
    } else if (changed and 0x30000000 == 0) {
        dirty = dirty or (if (composer.changedInstance(onClose)) 536870912 else 268435456)
    }
    // The mask 0x12492493 takes bit 0 plus the low bit of each of the ten slots. The expected
    // value 0x12492492 requires bit 0 clear and every slot at 2 or 6. Example: if only onClose
    // changed, its slot holds 0x20000000, so bit 28 is clear, the test fails, and the body runs
    // even while skipping.
    if (dirty and 0x12492493 == 306783378 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A defaulted onBack becomes a lambda that ignores its argument. It is remembered once, so
        // every recomposition sees the same instance and dependent lambdas are not rebuilt.
        if (backDefault != 0) {
            composer.startReplaceGroup(1601075867)
            var defaultBack = composer.rememberedValue()
            if (defaultBack === Composer.Empty) {
                defaultBack = { value: Boolean -> ignoreBoolean(value) }
                composer.updateRememberedValue(defaultBack)
            }
            onBack = defaultBack as (Boolean) -> Unit
            composer.endReplaceGroup()
        }
        // A defaulted onClose gets the same treatment, with a remembered lambda that does nothing.
        if (closeDefault != 0) {
            composer.startReplaceGroup(1601076923)
            var defaultClose = composer.rememberedValue()
            if (defaultClose === Composer.Empty) {
                defaultClose = { emptyAction() }
                composer.updateRememberedValue(defaultClose)
            }
            onClose = defaultClose as () -> Unit
            composer.endReplaceGroup()
        }
        // Tracing runs only while a trace is being recorded. The matching traceEventEnd is at the
        // end of the body.
        if (isTraceInProgress()) {
            traceEventStart(1408798941, dirty, -1, "ixdavel.andriod.lanteza.screens.workorder.addEditWorkOrder.EditWorkOrderCompose (EditWorkOrderCompose.kt:78)")
        }
        // The context serves three uses: the title string, the receipt directory, and launching
        // the picker.
        val context = composer.consume(LocalContext)
        // Each collectAsState turns a view model flow into a State. Readers recompose when the
        // flow emits, and the lambdas built below keep the State itself so they see later values.
        val vehicleBaseUrlState = collectAsState(vehicleGroupListingViewModel.baseUrl, null, composer, 0, 1)
        val paymentItemState = collectAsState(mainActivityViewModel.paymentItem, null, composer, 0, 1)
        val workOrderBaseUrlState = collectAsState(workOrderViewModel.baseUrl, null, composer, 0, 1)
        val receiptBaseUrlState = collectAsState(workOrderViewModel.receiptBaseUrl, null, composer, 0, 1)
        // Vehicles arrive as paged items and are handed unchanged to EditWorkOrderContent for its
        // vehicle list.
        val vehicleItems = collectAsLazyPagingItems(vehicleGroupListingViewModel.vehicles, null, composer, 0, 1)
        val activeVehicleState = collectAsState(commonViewModel.activeVehicleInfo, null, composer, 0, 1)
        val organisationState = collectAsState(commonViewModel.organisation, null, composer, 0, 1)
        val workOrderState = collectAsState(workOrderViewModel.workOrder, null, composer, 0, 1)
        val userState = collectAsState(mainActivityViewModel.currentUser, null, composer, 0, 1)
        val vehicleDetailsState = collectAsState(commonViewModel.vehicleDetails, null, composer, 0, 1)
        // This read drives NoActiveVehicleDialog, so the dialog updates whenever the active
        // vehicle info emits.
        val activeVehicleInfo = readActiveVehicle(activeVehicleState)
        composer.startReplaceGroup(1601106347)
        // onBackBits holds onBack's slot. The value 67108864 (0x4000000) means the caller reported
        // onBack as changed, and that forces the dismiss lambda to be rebuilt with the new
        // callback.
        val onBackBits = dirty and 0xe000000
        var noVehicleDismissValue = composer.rememberedValue()
        if (onBackBits == 67108864 || noVehicleDismissValue === Composer.Empty) {
            val backAction = onBack
            noVehicleDismissValue = { notifyFalse(backAction) }
            composer.updateRememberedValue(noVehicleDismissValue)
        }
        val onDismissNoVehicle = noVehicleDismissValue as () -> Unit
        composer.endReplaceGroup()
        val activeVehicleStable = ActiveVehicleInfo.`$stable`
        // The dialog receives the active vehicle and a dismiss callback that calls onBack(false).
        // ActiveVehicleInfo's stability value goes in as its flags.
        NoActiveVehicleDialog(activeVehicleInfo, onDismissNoVehicle, composer, activeVehicleStable)
        // Each flag below has its own remembered factory, and every flag starts false. The
        // technician sheet flag and its modal sheet state are created as a pair.
        composer.startReplaceGroup(1601109618)
        var technicianSheetFactory = composer.rememberedValue()
        if (technicianSheetFactory === Composer.Empty) {
            technicianSheetFactory = { createFlagState() }
            composer.updateRememberedValue(technicianSheetFactory)
        }
        composer.endReplaceGroup()
        // With an empty inputs array, the flag is never reset by inputs. It lives as long as the
        // screen and is restored after recreation.
        val showTechnicianSheet = rememberSaveable(arrayOf<Any?>(), null, null, technicianSheetFactory as () -> MutableState<Boolean>, composer, 3072, 6)
        // The first argument is skipPartiallyExpanded, passed as false, so the sheet may rest half
        // open.
        val technicianSheetState = rememberModalBottomSheetState(false, null, composer, 0, 3)
        val techniciansState = collectAsState(workOrderViewModel.technicians, null, composer, 0, 1)
        composer.startReplaceGroup(1601118622)
        var assistantSheetFactory = composer.rememberedValue()
        if (assistantSheetFactory === Composer.Empty) {
            assistantSheetFactory = { createDialogState() }
            composer.updateRememberedValue(assistantSheetFactory)
        }
        composer.endReplaceGroup()
        // Visibility flag for the assistant sheet. It is opened through openSheet and closed
        // through closeSheet.
        val showAssistantSheet = rememberSaveable(arrayOf<Any?>(), null, null, assistantSheetFactory as () -> MutableState<Boolean>, composer, 3072, 6)
        val assistantSheetState = rememberModalBottomSheetState(false, null, composer, 0, 3)
        composer.startReplaceGroup(1601124754)
        var issueSheetFactory = composer.rememberedValue()
        if (issueSheetFactory === Composer.Empty) {
            issueSheetFactory = { createToggleState() }
            composer.updateRememberedValue(issueSheetFactory)
        }
        composer.endReplaceGroup()
        // Visibility flag for the issue sheet. It is opened through showSheet and closed through
        // hideSheet.
        val showIssueSheet = rememberSaveable(arrayOf<Any?>(), null, null, issueSheetFactory as () -> MutableState<Boolean>, composer, 3072, 6)
        val issueSheetState = rememberModalBottomSheetState(false, null, composer, 0, 3)
        composer.startReplaceGroup(1601130174)
        var saveEventFlagFactory = composer.rememberedValue()
        if (saveEventFlagFactory === Composer.Empty) {
            saveEventFlagFactory = { createSheetState() }
            composer.updateRememberedValue(saveEventFlagFactory)
        }
        composer.endReplaceGroup()
        // This saveable flag is not read in this body. It is handed to SaveEventCollector in the
        // save effect.
        val saveEventFlag = rememberSaveable(arrayOf<Any?>(), null, null, saveEventFlagFactory as () -> MutableState<Boolean>, composer, 3072, 6)
        // Both event flows are read here as State for loading checks and overlays. The save and
        // delete effects below also collect them directly to react to each emission.
        val saveEventState = collectAsState(workOrderViewModel.saveEvent, null, composer, 0, 1)
        val deleteEventState = collectAsState(workOrderViewModel.deleteEvent, null, composer, 0, 1)
        val saveEvent = readVehicleEvent(saveEventState)
        val deleteEvent = readDocEvent(deleteEventState)
        composer.startReplaceGroup(1601140371)
        // The derived state is rebuilt only when either event value changes. Between rebuilds,
        // derivedStateOf recomputes on its own when those states change.
        val eventsChanged = composer.changed(saveEvent) or composer.changed(deleteEvent)
        var readyValue = composer.rememberedValue()
        if (eventsChanged || readyValue === Composer.Empty) {
            // isReadyState is true only when neither the save event nor the delete event is
            // loading. It enables the save button and is passed to the status button content.
            readyValue = derivedStateOf { isNotLoading(saveEventState, deleteEventState) }
            composer.updateRememberedValue(readyValue)
        }
        val isReadyState = readyValue as State<Boolean>
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601146526)
        var statusDialogFactory = composer.rememberedValue()
        if (statusDialogFactory === Composer.Empty) {
            statusDialogFactory = { createFalseState() }
            composer.updateRememberedValue(statusDialogFactory)
        }
        composer.endReplaceGroup()
        val showStatusDialog = rememberSaveable(arrayOf<Any?>(), null, null, statusDialogFactory as () -> MutableState<Boolean>, composer, 3072, 6)
        // The title comes from a string resource looked up by numeric id. It is the first argument
        // of AppBarState.
        val title = context.getString(2131755354)
        val backCallback = onBack
        // The app bar actions are a remembered composable lambda with its own change bits. The 54
        // passed after the lambda is the flag word for rememberComposableLambda.
        val appBarState = AppBarState(title, false, false, false, rememberComposableLambda(1860454090, true, { appBarScope: RowScope, appBarComposer: Composer, appBarChanged: Int ->
            var flags = appBarChanged
            // The lambda's only parameter, RowScope, is checked for change. The result is 4
            // (changed) or 2 (unchanged) in slot 0.
            if (flags and 6 == 0) {
                flags = flags or (if (appBarComposer.changed(appBarScope)) 4 else 2)
            }
            // The actions are skipped when the scope is unchanged, bit 0 is clear and the composer
            // allows skipping.
            if (flags and 0x13 == 18 && appBarComposer.skipping) {
                appBarComposer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1860454090, flags, -1, "ixdavel.andriod.lanteza.screens.workorder.addEditWorkOrder.EditWorkOrderCompose.<anonymous> (EditWorkOrderCompose.kt:128)")
                }
                val isReady = getBooleanState(isReadyState)
                appBarComposer.startReplaceGroup(-887836563)
                // The save lambda is rebuilt when the work order state, the active vehicle state
                // or the view model instance changes.
                val saveChanged = appBarComposer.changed(workOrderState) or appBarComposer.changed(activeVehicleState) or appBarComposer.changedInstance(workOrderViewModel)
                var saveValue = appBarComposer.rememberedValue()
                // The lambda writes vehId and primaryMeter into the WorkOrderItem held by the
                // State, not into a copy, and reads both states at the moment of the click. The
                // State object itself does not emit from this write.
                if (saveChanged || saveValue === Composer.Empty) {
                    // Attach the active vehicle to the work order before saving.
                    saveValue = {
                        getWorkOrder(workOrderState).vehId = getActiveVehicle(activeVehicleState).vehicleEntity.vehId
                        getWorkOrder(workOrderState).primaryMeter = getActiveVehicle(activeVehicleState).vehicleEntity.primaryMeter
                        workOrderViewModel.saveWorkOrder(getWorkOrder(workOrderState))
                    }
                    appBarComposer.updateRememberedValue(saveValue)
                }
                val onSave = saveValue as () -> Unit
                appBarComposer.endReplaceGroup()
                // isReady becomes the IconButton's enabled argument, so the save button is
                // disabled while a save or delete is loading.
                IconButton(onSave, null, isReady, null, null, rememberComposableLambda(-934139059, true, SaveButtonContent(isReadyState), appBarComposer, 54), appBarComposer, 196608, 26)
                val user = getUser(userState)
                val canEdit: Boolean
                // Users with role id 4 can edit only when workorderEnabled is true. Any other
                // role, or a null user, gets canEdit = true. Example: role 4 with workorderEnabled
                // false hides the status button.
                if (user != null && user.roleId == 4) {
                    val currentUser = getUser(userState)
                    canEdit = currentUser != null && currentUser.workorderEnabled
                } else {
                    canEdit = true
                }
                // AnimatedVisibility runs in the app bar RowScope and shows the status button
                // content when canEdit is true. The scope's change bits (flags and 0xe) are passed
                // on.
                AnimatedVisibility(appBarScope, canEdit, null, null, null, null, rememberComposableLambda(-1897979150, true, StatusButtonContent(showStatusDialog, isReadyState), appBarComposer, 54), appBarComposer, (flags and 0xe) or 0x180000, 30)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }, composer, 54), null, 34, null)
        // Pushes the built AppBarState to the shared app bar on every pass through the body.
        UpdateAppBar(appBarState, null, composer, 0, 2)
        val activeVehicle = readActiveVehicle(activeVehicleState)
        val workOrder = readWorkOrder(workOrderState)
        val showStatus = readBoolean(showStatusDialog)
        composer.startReplaceGroup(1601200596)
        val workOrderVmBits = dirty and 0x1c00
        // workOrderVmBits == 2048 means the view model slot reported a change. When bit 0x1000
        // asks for instance comparison, the view model is compared here. Later callbacks repeat
        // this same test.
        val statusChanged = (workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))) or composer.changed(workOrderState)
        var statusValue = composer.rememberedValue()
        if (statusChanged || statusValue === Composer.Empty) {
            // Confirming the status dialog goes through applyWorkOrderFlags, which reads the
            // latest work order when it is called.
            statusValue = { first: Boolean, second: Boolean -> applyWorkOrderFlags(workOrderViewModel, workOrderState, first, second) }
            composer.updateRememberedValue(statusValue)
        }
        val onStatusConfirm = statusValue as (Boolean, Boolean) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601198533)
        val statusDialogChanged = composer.changed(showStatusDialog)
        var statusDismissValue = composer.rememberedValue()
        if (statusDialogChanged || statusDismissValue === Composer.Empty) {
            // The dismiss lambda is rebuilt when the flag's State object changes, which keeps it
            // writing to the flag that is currently saved.
            statusDismissValue = { clearBooleanState(showStatusDialog) }
            composer.updateRememberedValue(statusDismissValue)
        }
        val onStatusDismiss = statusDismissValue as () -> Unit
        composer.endReplaceGroup()
        val workOrderStable = WorkOrderItem.`$stable`
        // StatusChangeDialog receives the active vehicle, the work order and the showStatus flag,
        // together with the confirm and dismiss callbacks. Its flag word carries the stability of
        // both model types.
        StatusChangeDialog(null, null, activeVehicle, workOrder, 0, showStatus, onStatusConfirm, null, onStatusDismiss, composer, (activeVehicleStable shl 6) or (workOrderStable shl 9), 147)
        composer.startReplaceGroup(1601210783)
        val mainVmChanged = composer.changedInstance(mainActivityViewModel)
        var hideBarValue = composer.rememberedValue()
        if (mainVmChanged || hideBarValue === Composer.Empty) {
            // The effect hides the FAB. It is keyed on Unit, so it runs once when the screen
            // enters composition. A rebuilt block does not start it again.
            val hideBarEffect: suspend CoroutineScope.() -> Unit = {
                mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
            }
            hideBarValue = hideBarEffect
            composer.updateRememberedValue(hideBarValue)
        }
        val hideBar = hideBarValue as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        LaunchedEffect(Unit, hideBar, composer, 6)
        composer.startReplaceGroup(1601214630)
        var errorMessageFactory = composer.rememberedValue()
        if (errorMessageFactory === Composer.Empty) {
            errorMessageFactory = { createNullState() }
            composer.updateRememberedValue(errorMessageFactory)
        }
        composer.endReplaceGroup()
        // The error message survives recreation because it is saved, unlike errorFieldState below.
        val errorMessageState = rememberSaveable(arrayOf<Any?>(), null, null, errorMessageFactory as () -> MutableState<String?>, composer, 3072, 6)
        val errorMessage = readStringState(errorMessageState)
        val priority = Priority.MEDIUM
        // The dialog is shown exactly when a message is set. Clearing the message through
        // onErrorDismiss hides it again.
        val showError = readStringState(errorMessageState) != null
        composer.startReplaceGroup(1601224631)
        val errorChanged = composer.changed(errorMessageState)
        var errorDismissValue = composer.rememberedValue()
        if (errorChanged || errorDismissValue === Composer.Empty) {
            errorDismissValue = { clearStringState(errorMessageState) }
            composer.updateRememberedValue(errorDismissValue)
        }
        val onErrorDismiss = errorDismissValue as () -> Unit
        composer.endReplaceGroup()
        // The info dialog receives a title resource id, the message, medium priority, the
        // visibility flag and the dismiss callback.
        InfoAlertDialog(null, null, 2131755126, null, null, errorMessage, 0, null, priority, showError, onErrorDismiss, null, composer, 113271168, 0, 2123)
        composer.startReplaceGroup(1601226432)
        // errorFieldState is held with plain remember, not rememberSaveable, so after recreation
        // it starts again at null while the error message is restored.
        var errorFieldValue = composer.rememberedValue()
        if (errorFieldValue === Composer.Empty) {
            errorFieldValue = mutableStateOf<Int?>(null)
            composer.updateRememberedValue(errorFieldValue)
        }
        val errorFieldState = errorFieldValue as MutableState<Int?>
        composer.endReplaceGroup()
        // The coroutine scope is tied to this composition and created once. The canceller cancels
        // it when the remembered value leaves composition, which ends any work SaveEventCollector
        // started in it.
        var scopeValue = composer.rememberedValue()
        if (scopeValue === Composer.Empty) {
            val scopeCanceller = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer))
            composer.updateRememberedValue(scopeCanceller)
            scopeValue = scopeCanceller
        }
        val coroutineScope = (scopeValue as CompositionScopedCoroutineScopeCanceller).coroutineScope
        composer.startReplaceGroup(1601231436)
        val workOrderVmChanged = workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))
        // The save collector captures the save flag, both error states, the scope, onBack and
        // mainActivityViewModel. A change to any of them rebuilds the block.
        val saveEffectChanged = composer.changed(saveEventFlag) or workOrderVmChanged or composer.changedInstance(mainActivityViewModel) or (onBackBits == 67108864) or composer.changed(errorMessageState) or composer.changedInstance(coroutineScope)
        var saveEffectValue = composer.rememberedValue()
        if (saveEffectChanged || saveEffectValue === Composer.Empty) {
            // collectLatest cancels handling of a previous save event when a new one arrives.
            // Because the effect is keyed on Unit, collection starts once and keeps the objects
            // captured at that time.
            val saveEffect: suspend CoroutineScope.() -> Unit = {
                workOrderViewModel.saveEvent.collectLatest(SaveEventCollector(mainActivityViewModel, backCallback, saveEventFlag, coroutineScope, errorMessageState, errorFieldState))
            }
            saveEffectValue = saveEffect
            composer.updateRememberedValue(saveEffectValue)
        }
        val onSaveEvents = saveEffectValue as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        LaunchedEffect(Unit, onSaveEvents, composer, 6)
        composer.startReplaceGroup(1601260693)
        // 536870912 (0x20000000) is the value of onClose's slot when the caller reports a change.
        // Together with the view model test, it rebuilds the delete collector.
        val closeOrWorkOrderChanged = (dirty and 0x70000000 == 536870912) or (workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel)))
        val commonVmBits = dirty and 0xe
        // commonVmBits == 4 means commonViewModel was reported changed. Bit 8 asks for a
        // comparison by instance here.
        val commonVmChanged = commonVmBits == 4 || (dirty and 8 != 0 && composer.changedInstance(commonViewModel))
        val deleteEffectChanged = closeOrWorkOrderChanged or commonVmChanged or composer.changed(workOrderState) or composer.changedInstance(mainActivityViewModel)
        var deleteEffectValue = composer.rememberedValue()
        if (deleteEffectChanged || deleteEffectValue === Composer.Empty) {
            val closeAction = onClose
            // Delete events go to DeleteEventCollector with onClose and both view models, so the
            // outcome of a delete is handled there, outside this body.
            val deleteEffect: suspend CoroutineScope.() -> Unit = {
                workOrderViewModel.deleteEvent.collectLatest(DeleteEventCollector(closeAction, commonViewModel, mainActivityViewModel, workOrderState))
            }
            deleteEffectValue = deleteEffect
            composer.updateRememberedValue(deleteEffectValue)
        }
        val onDeleteEvents = deleteEffectValue as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        LaunchedEffect(Unit, onDeleteEvents, composer, 6)
        composer.startReplaceGroup(1601277047)
        var backPressValue = composer.rememberedValue()
        // The back lambda is rebuilt only when onBack's slot reports a change or nothing is
        // stored. It always passes false.
        if (onBackBits == 67108864 || backPressValue === Composer.Empty) {
            val backAction = onBack
            backPressValue = { invokeWithFalse(backAction) }
            composer.updateRememberedValue(backPressValue)
        }
        val onBackPressed = backPressValue as () -> Unit
        composer.endReplaceGroup()
        BackHandler(false, onBackPressed, composer, 0, 1)
        // vehId keys the details effect below, so selecting another vehicle reloads that vehicle's
        // details.
        val vehId = readWorkOrder(workOrderState).vehId
        composer.startReplaceGroup(1601279738)
        val detailsChanged = (commonVmBits == 4 || (dirty and 8 != 0 && composer.changedInstance(commonViewModel))) or composer.changed(workOrderState)
        var detailsEffectValue = composer.rememberedValue()
        if (detailsChanged || detailsEffectValue === Composer.Empty) {
            // Closed work orders load details as of their end date, others as of now.
            val detailsEffect: suspend CoroutineScope.() -> Unit = {
                commonViewModel.loadVehicleDetails(
                    (if (getWorkOrder(workOrderState).status != 3) System.currentTimeMillis() else getWorkOrder(workOrderState).endDate) / 1000,
                    getWorkOrder(workOrderState).vehId
                )
            }
            detailsEffectValue = detailsEffect
            composer.updateRememberedValue(detailsEffectValue)
        }
        val onVehIdChanged = detailsEffectValue as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        LaunchedEffect(vehId, onVehIdChanged, composer, 0)
        composer.startReplaceGroup(1601287921)
        var issueListValue = composer.rememberedValue()
        if (issueListValue === Composer.Empty) {
            // The issue list is a snapshot list, so changes to it recompose EditWorkOrderContent.
            // It is not saved and is refilled from the work order by the sync effect.
            issueListValue = mutableStateListOf<IssueItem>()
            composer.updateRememberedValue(issueListValue)
        }
        val issueList = issueListValue as SnapshotStateList<IssueItem>
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601290606)
        var imageNamesValue = composer.rememberedValue()
        if (imageNamesValue === Composer.Empty) {
            // Image names get the same handling as issues: a snapshot list remembered for the
            // composition and filled from woImgName.
            imageNamesValue = mutableStateListOf<String>()
            composer.updateRememberedValue(imageNamesValue)
        }
        val imageNames = imageNamesValue as SnapshotStateList<String>
        composer.endReplaceGroup()
        val currentWorkOrder = readWorkOrder(workOrderState)
        composer.startReplaceGroup(1601294052)
        val syncChanged = composer.changed(workOrderState)
        var syncEffectValue = composer.rememberedValue()
        if (syncChanged || syncEffectValue === Composer.Empty) {
            // The effect runs whenever the work order value changes as a LaunchedEffect key. It
            // replaces both lists wholesale, so local edits are overwritten by the view model's
            // item.
            val syncEffect: suspend CoroutineScope.() -> Unit = {
                issueList.clear()
                issueList.addAll(getWorkOrder(workOrderState).issueList)
                imageNames.clear()
                imageNames.addAll(getWorkOrder(workOrderState).woImgName)
            }
            syncEffectValue = syncEffect
            composer.updateRememberedValue(syncEffectValue)
        }
        val onWorkOrderLoaded = syncEffectValue as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        // workOrderStable is passed as the flag word, which carries WorkOrderItem's stability.
        LaunchedEffect(currentWorkOrder, onWorkOrderLoaded, composer, workOrderStable)
        val pickerSaver = AttachmentPicker.Saver
        composer.startReplaceGroup(1601302616)
        var pickerFactory = composer.rememberedValue()
        if (pickerFactory === Composer.Empty) {
            pickerFactory = { createFilePicker() }
            composer.updateRememberedValue(pickerFactory)
        }
        composer.endReplaceGroup()
        // The picker's state is written and restored through AttachmentPicker.Saver, so it
        // outlives recreation.
        val attachmentPicker = rememberSaveable(arrayOf<Any?>(), pickerSaver, null, pickerFactory as () -> AttachmentPicker, composer, 3072, 4)
        composer.startReplaceGroup(1601305927)
        var logFileValue = composer.rememberedValue()
        if (logFileValue === Composer.Empty) {
            // The log callback is remembered once and writes a description of each file handed to
            // it by the picker.
            val logFile: suspend (File) -> Unit = { file -> logMessage(describeFile(file)) }
            logFileValue = logFile
            composer.updateRememberedValue(logFileValue)
        }
        val onFileLogged = logFileValue as suspend (File) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601309414)
        val pickChanged = composer.changedInstance(context) or composer.changed(userState) or composer.changed(workOrderState)
        var filePickedValue = composer.rememberedValue()
        if (pickChanged || filePickedValue === Composer.Empty) {
            // The pick callback is rebuilt when the context, user or work order State changes,
            // because saveReceiptImage reads all three.
            filePickedValue = { file: File -> saveReceiptImage(context, imageNames, userState, workOrderState, file) }
            composer.updateRememberedValue(filePickedValue)
        }
        val onFilePicked = filePickedValue as (File) -> Unit
        composer.endReplaceGroup()
        // The launcher is created with both callbacks. launchFilePicker uses it later to start
        // picking.
        val pickerLauncher = attachmentPicker.rememberLauncher(onFileLogged, onFilePicked, null, composer, AttachmentPicker.`$stable` shl 9, 4)
        composer.startReplaceGroup(1601323392)
        val removeImageChanged = composer.changed(workOrderState)
        var removeImageValue = composer.rememberedValue()
        if (removeImageChanged || removeImageValue === Composer.Empty) {
            // Removing an image changes both the snapshot list and the work order's woImgName,
            // which keeps the two in step.
            removeImageValue = { imageName: String -> removeWoImage(imageNames, workOrderState, imageName) }
            composer.updateRememberedValue(removeImageValue)
        }
        val onRemoveImage = removeImageValue as (String) -> Unit
        composer.endReplaceGroup()
        val vehicleForSelection = readActiveVehicle(activeVehicleState)
        composer.startReplaceGroup(1601328501)
        // 16384 (0x4000) is userSelectionViewModel's slot when reported changed. Bit 0x8000 asks
        // for comparison by instance.
        val selectionChanged = composer.changed(activeVehicleState) or (dirty and 0xe000 == 16384 || (dirty and 0x8000 != 0 && composer.changedInstance(userSelectionViewModel)))
        var selectionEffectValue = composer.rememberedValue()
        if (selectionChanged || selectionEffectValue === Composer.Empty) {
            val selectionEffect: suspend CoroutineScope.() -> Unit = {
                if (getActiveVehicle(activeVehicleState).vehicleEntity.vehId.length > 0) {
                    userSelectionViewModel.setVehicle(getActiveVehicle(activeVehicleState).vehicleEntity.toVehicleListItem())
                }
            }
            selectionEffectValue = selectionEffect
            composer.updateRememberedValue(selectionEffectValue)
        }
        val onActiveVehicleChanged = selectionEffectValue as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        LaunchedEffect(vehicleForSelection, onActiveVehicleChanged, composer, activeVehicleStable)
        val vehicleDetails = readVehicleDetails(vehicleDetailsState)
        composer.startReplaceGroup(1601336527)
        val odoChanged = composer.changed(vehicleDetailsState) or (commonVmBits == 4 || (dirty and 8 != 0 && composer.changedInstance(commonViewModel))) or composer.changed(workOrderState) or
                (workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel)))
        var odoEffectValue = composer.rememberedValue()
        if (odoChanged || odoEffectValue === Composer.Empty) {
            // Prefill an empty odometer once with the vehicle's latest reading.
            val odoEffect: suspend CoroutineScope.() -> Unit = {
                val latestOdo = getVehicleDetails(vehicleDetailsState).latestOdo
                if (latestOdo != null) {
                    // The prefilled flag lives in commonViewModel, not in this composition.
                    // Prefill is therefore tried once per view model, and the flag is set even
                    // when the odometer already held a value.
                    if (!commonViewModel.isOdoPrefilled()) {
                        // BigDecimal equality compares scale as well as value, so only a value
                        // equal to 0.00 with two decimals counts as empty. Example: a latest
                        // reading of 12500 then sets odo to 12500 and odoText to formatOdo(12500).
                        if (getWorkOrder(workOrderState).odo == BigDecimal("0.00")) {
                            workOrderViewModel.updateWorkOrder(getWorkOrder(workOrderState).copy(odo = latestOdo, odoText = formatOdo(latestOdo)))
                        }
                        commonViewModel.setOdoPrefilled(true)
                    }
                }
            }
            odoEffectValue = odoEffect
            composer.updateRememberedValue(odoEffectValue)
        }
        val onVehicleDetailsChanged = odoEffectValue as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        val vehicleDetailsStable = VehicleDetails.`$stable`
        LaunchedEffect(vehicleDetails, onVehicleDetailsChanged, composer, vehicleDetailsStable)
        // Horizontal padding of 12 dp is the only modifier on the content.
        val contentModifier = Modifier.padding(horizontal = 12.dp)
        val vehicleBaseUrl = readString(vehicleBaseUrlState)
        val paymentItem = readPaymentItem(paymentItemState)
        val user = readUser(userState)
        val contentVehicle = readActiveVehicle(activeVehicleState)
        val contentVehicleDetails = readVehicleDetails(vehicleDetailsState)
        val organisation = readOrganisation(organisationState)
        val editedWorkOrder = readWorkOrder(workOrderState)
        val imageLoader = commonViewModel.imageLoader
        // Only the data list of the technicians wrapper is passed to the content.
        val technicians = readListWrapper(techniciansState).data
        val errorField = readInteger(errorFieldState)
        composer.startReplaceGroup(1601366579)
        val workOrderChanged = composer.changed(workOrderState)
        val vehicleSelectChanged = (workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))) or workOrderChanged or
                (commonVmBits == 4 || (dirty and 8 != 0 && composer.changedInstance(commonViewModel)))
        var vehicleSelectValue = composer.rememberedValue()
        if (vehicleSelectChanged || vehicleSelectValue === Composer.Empty) {
            // onVehicleSelected changes the current item and triggers loads in both view models.
            // The lambda is rebuilt when either view model or the work order State changes.
            vehicleSelectValue = { vehicle: VehicleListItem -> onVehicleSelected(workOrderViewModel, commonViewModel, workOrderState, vehicle) }
            composer.updateRememberedValue(vehicleSelectValue)
        }
        val onVehicleSelect = vehicleSelectValue as (VehicleListItem) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601380322)
        val workOrderChangeKey = workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))
        var workOrderChangeValue = composer.rememberedValue()
        if (workOrderChangeKey || workOrderChangeValue === Composer.Empty) {
            // Edits made inside the content arrive as a whole WorkOrderItem and go directly to
            // updateWorkOrder.
            workOrderChangeValue = { item: WorkOrderItem -> onWorkOrderChanged(workOrderViewModel, item) }
            composer.updateRememberedValue(workOrderChangeValue)
        }
        val onWorkOrderChange = workOrderChangeValue as (WorkOrderItem) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601382502)
        // Slot 1 has the value 32 when vehicleGroupListingViewModel was reported changed. Bit 0x40
        // asks for comparison by instance.
        val groupKey = dirty and 0x70 == 32 || (dirty and 0x40 != 0 && composer.changedInstance(vehicleGroupListingViewModel))
        var groupValue = composer.rememberedValue()
        if (groupKey || groupValue === Composer.Empty) {
            groupValue = { query: String -> onGroupSelected(vehicleGroupListingViewModel, query) }
            composer.updateRememberedValue(groupValue)
        }
        val onVehicleSearch = groupValue as (String) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601387728)
        val receiptUrlChanged = composer.changed(receiptBaseUrlState)
        var receiptUrlValue = composer.rememberedValue()
        if (receiptUrlChanged || receiptUrlValue === Composer.Empty) {
            // Passing a lambda instead of a string lets the content read the newest receipt base
            // URL when it calls it.
            receiptUrlValue = { readTitle(receiptBaseUrlState) }
            composer.updateRememberedValue(receiptUrlValue)
        }
        val receiptBaseUrl = receiptUrlValue as () -> String
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601389323)
        val workOrderUrlChanged = composer.changed(workOrderBaseUrlState)
        var workOrderUrlValue = composer.rememberedValue()
        if (workOrderUrlChanged || workOrderUrlValue === Composer.Empty) {
            workOrderUrlValue = { readStringLabel(workOrderBaseUrlState) }
            composer.updateRememberedValue(workOrderUrlValue)
        }
        val workOrderBaseUrl = workOrderUrlValue as () -> String
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601390785)
        val contextChanged = composer.changedInstance(context)
        var receiptDirValue = composer.rememberedValue()
        if (contextChanged || receiptDirValue === Composer.Empty) {
            // The directory is worked out again on each call with the same helper that
            // saveReceiptImage uses, so shown images come from the folder where picked files are
            // copied.
            receiptDirValue = { getReceiptDirectory(context) }
            composer.updateRememberedValue(receiptDirValue)
        }
        val receiptDirectory = receiptDirValue as () -> String
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601415399)
        val technicianSheetChanged = composer.changed(showTechnicianSheet)
        var showTechniciansValue = composer.rememberedValue()
        if (technicianSheetChanged || showTechniciansValue === Composer.Empty) {
            showTechniciansValue = { enableFlag(showTechnicianSheet) }
            composer.updateRememberedValue(showTechniciansValue)
        }
        val onShowTechnicians = showTechniciansValue as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601393768)
        val issueSheetChanged = composer.changed(showIssueSheet)
        var showIssuesValue = composer.rememberedValue()
        if (issueSheetChanged || showIssuesValue === Composer.Empty) {
            showIssuesValue = { showSheet(showIssueSheet) }
            composer.updateRememberedValue(showIssuesValue)
        }
        val onShowIssues = showIssuesValue as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601396070)
        // 8388608 (0x800000) is viewIssue's slot when reported changed. The issue click lambda
        // captures viewIssue directly.
        val viewIssueKey = dirty and 0x1c00000 == 8388608
        var issueClickValue = composer.rememberedValue()
        if (viewIssueKey || issueClickValue === Composer.Empty) {
            issueClickValue = { issue: IssueItem -> selectIssue(viewIssue, issue) }
            composer.updateRememberedValue(issueClickValue)
        }
        val onIssueClick = issueClickValue as (IssueItem) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601398795)
        val workOrderChangedForRemove = composer.changed(workOrderState)
        val removeIssueChanged = (workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))) or workOrderChangedForRemove
        var removeIssueValue = composer.rememberedValue()
        if (removeIssueChanged || removeIssueValue === Composer.Empty) {
            // Removing an issue changes the work order's own list, pushes it back to the view
            // model and refreshes the local snapshot list.
            removeIssueValue = { issue: IssueItem -> removeIssue(workOrderViewModel, issueList, workOrderState, issue) }
            composer.updateRememberedValue(removeIssueValue)
        }
        val onIssueRemove = removeIssueValue as (IssueItem) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601417567)
        // 1048576 (0x100000) is addTask's slot when reported changed. The lambda also reads both
        // states when called.
        val addTaskChanged = (dirty and 0x380000 == 1048576) or composer.changed(workOrderState) or composer.changed(activeVehicleState)
        var addTaskValue = composer.rememberedValue()
        if (addTaskChanged || addTaskValue === Composer.Empty) {
            addTaskValue = { requestServiceTasks(addTask, workOrderState, activeVehicleState) }
            composer.updateRememberedValue(addTaskValue)
        }
        val onAddTask = addTaskValue as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601421678)
        val deleteChanged = (workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))) or composer.changed(workOrderState)
        var deleteValue = composer.rememberedValue()
        if (deleteChanged || deleteValue === Composer.Empty) {
            // The delete request goes to deleteWorkOrder. Its progress and result come back
            // through deleteEvent, which the overlay and delete collector watch.
            deleteValue = { cancelWorkOrder(workOrderViewModel, workOrderState) }
            composer.updateRememberedValue(deleteValue)
        }
        val onDelete = deleteValue as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601431785)
        val flagChanged = (workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))) or composer.changed(workOrderState)
        var flagValue = composer.rememberedValue()
        if (flagChanged || flagValue === Composer.Empty) {
            flagValue = { value: Boolean -> setWorkOrderFlag(workOrderViewModel, workOrderState, value) }
            composer.updateRememberedValue(flagValue)
        }
        val onFlagChange = flagValue as (Boolean) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601424291)
        val commentChanged = (workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))) or composer.changed(workOrderState)
        var commentValue = composer.rememberedValue()
        if (commentChanged || commentValue === Composer.Empty) {
            commentValue = { text: String -> updateWorkOrderText(workOrderViewModel, workOrderState, text) }
            composer.updateRememberedValue(commentValue)
        }
        val onCommentChange = commentValue as (String) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601428546)
        val shareChanged = (workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))) or composer.changed(workOrderState)
        var shareValue = composer.rememberedValue()
        if (shareChanged || shareValue === Composer.Empty) {
            shareValue = { sendWorkOrder(workOrderViewModel, workOrderState) }
            composer.updateRememberedValue(shareValue)
        }
        val onShare = shareValue as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601439444)
        val pickerChanged = composer.changedInstance(attachmentPicker)
        var pickerReadyValue = composer.rememberedValue()
        if (pickerChanged || pickerReadyValue === Composer.Empty) {
            // pickerReady is false while the picker is processing a result, so the content can
            // tell when it should not start another pick.
            pickerReadyValue = { isPickerReady(attachmentPicker) }
            composer.updateRememberedValue(pickerReadyValue)
        }
        val pickerReady = pickerReadyValue as () -> Boolean
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601441273)
        val launchChanged = composer.changedInstance(attachmentPicker) or composer.changedInstance(context) or composer.changedInstance(pickerLauncher)
        var launchValue = composer.rememberedValue()
        if (launchChanged || launchValue === Composer.Empty) {
            // Launching needs the restored picker, the current context and the launcher registered
            // above. A change to any one rebuilds the lambda.
            launchValue = { launchFilePicker(attachmentPicker, context, pickerLauncher) }
            composer.updateRememberedValue(launchValue)
        }
        val onPickFile = launchValue as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601453522)
        val assistantSheetChanged = composer.changed(showAssistantSheet)
        var showAssistantsValue = composer.rememberedValue()
        if (assistantSheetChanged || showAssistantsValue === Composer.Empty) {
            showAssistantsValue = { openSheet(showAssistantSheet) }
            composer.updateRememberedValue(showAssistantsValue)
        }
        val onShowAssistants = showAssistantsValue as () -> Unit
        composer.endReplaceGroup()
        // The flag word for EditWorkOrderContent: (dirty shr 9) and 0x380 moves goToBilling's slot
        // (bits 16 to 18) down to bits 7 to 9, its own slot in the content. The 6 marks the
        // modifier static, and the remaining shifts place each model type's stability in its slot.
        val contentFlags = (vehicleDetailsStable shl 18) or (((dirty shr 9) and 0x380) or 6 or (LazyPagingItems.`$stable` shl 15)) or (activeVehicleStable shl 21) or
                (UserItem.`$stable` shl 24) or (OrganisationEntity.`$stable` shl 27)
        // isPreview-like argument false, the paged vehicles and every callback built above are
        // passed here. errorField lets the content mark the field named by the error index.
        EditWorkOrderContent(contentModifier, paymentItem, goToBilling, false, vehicleBaseUrl, vehicleItems, contentVehicleDetails, contentVehicle, user, organisation,
            onVehicleSelect, editedWorkOrder, onWorkOrderChange, onVehicleSearch, imageLoader, receiptBaseUrl, workOrderBaseUrl, receiptDirectory, onShowTechnicians,
            onShowIssues, onIssueClick, onIssueRemove, issueList, onAddTask, onDelete, onFlagChange, onCommentChange, onShare, imageNames, pickerReady, onPickFile,
            onRemoveImage, technicians, onShowAssistants, null, errorField, composer, contentFlags, workOrderStable shl 3, 100663680, 0, 8, 8)
        val sheetOrganisation = readOrganisation(organisationState)
        val showTechnicians = readBooleanValue(showTechnicianSheet)
        composer.startReplaceGroup(1601464296)
        val hideTechniciansChanged = composer.changed(showTechnicianSheet)
        var hideTechniciansValue = composer.rememberedValue()
        if (hideTechniciansChanged || hideTechniciansValue === Composer.Empty) {
            // Closing the technician sheet writes false to its flag, so the sheet's visible
            // argument turns false on the next recomposition.
            hideTechniciansValue = { disableFlag(showTechnicianSheet) }
            composer.updateRememberedValue(hideTechniciansValue)
        }
        val onHideTechnicians = hideTechniciansValue as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601466509)
        val assignKey = workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))
        val assignChanged = composer.changed(workOrderState) or assignKey
        var assignValue = composer.rememberedValue()
        if (assignChanged || assignValue === Composer.Empty) {
            // The technician is applied through a copy that sets technicianId and technician
            // together, so the two fields always change as a pair.
            assignValue = { technician: UserListItem -> assignTechnician(workOrderViewModel, workOrderState, technician) }
            composer.updateRememberedValue(assignValue)
        }
        val onTechnicianSelected = assignValue as (UserListItem) -> Unit
        composer.endReplaceGroup()
        // Only the user ids of the current technicians are passed, which the sheet can use to tell
        // who is already listed.
        val technicianIds = readListWrapper(techniciansState).data.map { it.userId }
        // (dirty shr 12) and 0xe moves userSelectionViewModel's slot (bits 13 to 15) into bits 1
        // to 3, its first parameter slot in both selection sheets.
        val userSheetFlags = (dirty shr 12) and 0xe
        TechnicianSelectionSheet(userSelectionViewModel, sheetOrganisation, showTechnicians, technicianSheetState, onHideTechnicians, onTechnicianSelected, technicianIds,
            composer, userSheetFlags or (OrganisationEntity.`$stable` shl 3), 0)
        // Open issues are collected inline, so this State is created at this point in the body and
        // must stay in the same call order.
        val openIssues = readList(collectAsState(workOrderViewModel.openIssues, null, composer, 0, 1))
        val issueWorkOrder = readWorkOrder(workOrderState)
        val showIssues = readToggle(showIssueSheet)
        composer.startReplaceGroup(1601485353)
        val hideIssuesChanged = composer.changed(showIssueSheet)
        var hideIssuesValue = composer.rememberedValue()
        if (hideIssuesChanged || hideIssuesValue === Composer.Empty) {
            hideIssuesValue = { hideSheet(showIssueSheet) }
            composer.updateRememberedValue(hideIssuesValue)
        }
        val onHideIssues = hideIssuesValue as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601487707)
        val issueSearchChanged = (workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))) or composer.changed(workOrderState) or
                composer.changed(activeVehicleState)
        var issueSearchValue = composer.rememberedValue()
        if (issueSearchChanged || issueSearchValue === Composer.Empty) {
            // Typing in the issue sheet reloads issues for the current work order and the active
            // vehicle, with the typed text as the query.
            issueSearchValue = { query: String -> saveWorkOrderNote(workOrderViewModel, workOrderState, activeVehicleState, query) }
            composer.updateRememberedValue(issueSearchValue)
        }
        val onIssueSearch = issueSearchValue as (String) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(1601495440)
        val issueToggleChanged = composer.changed(workOrderState) or (workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel)))
        var issueToggleValue = composer.rememberedValue()
        if (issueToggleChanged || issueToggleValue === Composer.Empty) {
            // Toggling passes both the selected flag and the issue. toggleIssue then updates the
            // work order and refreshes the local list.
            issueToggleValue = { selected: Boolean, issue: IssueItem -> toggleIssue(workOrderViewModel, issueList, workOrderState, selected, issue) }
            composer.updateRememberedValue(issueToggleValue)
        }
        val onIssueToggle = issueToggleValue as (Boolean, IssueItem) -> Unit
        composer.endReplaceGroup()
        IssueSelectionSheet(openIssues, issueWorkOrder, showIssues, issueSheetState, onHideIssues, onIssueSearch, onIssueToggle, composer, WorkOrderItem.`$stable` shl 3, 0)
        val technicianWrapper = readListWrapper(techniciansState)
        composer.startReplaceGroup(1601524039)
        val assistantKey = workOrderVmBits == 2048 || (dirty and 0x1000 != 0 && composer.changedInstance(workOrderViewModel))
        var assistantValue = composer.rememberedValue()
        if (assistantKey || assistantValue === Composer.Empty) {
            // A bound method reference goes straight to the sheet. It is rebuilt only when the
            // view model instance changes.
            assistantValue = workOrderViewModel::updatedAssistantTechnician
            composer.updateRememberedValue(assistantValue)
        }
        val onAssistantChanged = assistantValue as (UserListItem, Boolean) -> Unit
        composer.endReplaceGroup()
        val showAssistants = readFlag(showAssistantSheet)
        composer.startReplaceGroup(1601529299)
        val hideAssistantsChanged = composer.changed(showAssistantSheet)
        var hideAssistantsValue = composer.rememberedValue()
        if (hideAssistantsChanged || hideAssistantsValue === Composer.Empty) {
            hideAssistantsValue = { closeSheet(showAssistantSheet) }
            composer.updateRememberedValue(hideAssistantsValue)
        }
        val onHideAssistants = hideAssistantsValue as () -> Unit
        composer.endReplaceGroup()
        // The assistant sheet receives the technician wrapper, the work order's technicianId, a
        // flag that is true when status is not 3, and a string resource id. 0x30000000 marks its
        // tenth parameter static.
        UserSelectionSheet(userSelectionViewModel, technicianWrapper, onAssistantChanged, showAssistants, assistantSheetState, onHideAssistants,
            readWorkOrder(workOrderState).technicianId, readWorkOrder(workOrderState).status != 3, false, 2131756563, composer,
            userSheetFlags or 0x30000000 or (ListWrapper.`$stable` shl 3), 256)
        // Each loader overlay follows one event State, so a save or a delete each shows its own
        // overlay while that event loads.
        LoaderOverlay(readVehicleEvent(saveEventState), null, composer, 0, 2)
        LoaderOverlay(readDocEvent(deleteEventState), null, composer, 0, 2)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // endRestartGroup returns a scope only when the body read state that can change. The scope
    // reruns this function with the resolved onBack and onClose and with bit 0 of changed set.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val backAction = onBack
        val closeAction = onClose
        scope.updateScope { nextComposer, _ ->
            EditWorkOrderCompose(commonViewModel, vehicleGroupListingViewModel, mainActivityViewModel, workOrderViewModel, userSelectionViewModel, goToBilling,
                addTask, viewIssue, backAction, closeAction, nextComposer, updateChangedFlags(changed or 1), defaults)
        }
    }
}

/**
 * Copies a picked file into the work order receipt directory under a new name, then records the
 * name. The !! makes a present user a precondition: with a null user, no copy is made.
 */
private fun saveReceiptImage(
    context: Context,
    imageNames: SnapshotStateList<String>,
    userState: State<UserItem?>,
    workOrderState: State<WorkOrderItem>,
    file: File
) {
    val receiptLocalPath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.WORK_ORDER)
    val item = readUser(userState)!!
    // The name is userId, an underscore, the current milliseconds and the extension. Example: user
    // id u7, 1000 ms and a.jpg give u7_1000.jpg. A file without an extension gives a name that
    // ends in a dot.
    val fileName = "${item.userId}_${System.currentTimeMillis()}.${file.extension}"
    val target = File(receiptLocalPath, fileName)
    // copyTo with overwrite false throws FileAlreadyExistsException if the target exists, and in
    // that case the name is not added.
    file.copyTo(target, false)
    imageNames.add(target.name)
    // woImgName is replaced in place on the current item, not through updateWorkOrder, so the view
    // model's State does not emit for it.
    readWorkOrder(workOrderState).woImgName = imageNames.toList()
}

/**
 * Default onBack. It accepts the flag and does nothing.
 */
private fun ignoreBoolean(value: Boolean) {
}

/**
 * remove drops only the first matching name. If the name is missing, the list stays the same, but
 * woImgName is still reassigned from it.
 */
private fun removeWoImage(imageNames: SnapshotStateList<String>, workOrderState: State<WorkOrderItem>, imageName: String) {
    imageNames.remove(imageName)
    readWorkOrder(workOrderState).woImgName = imageNames.toList()
}

/**
 * Central reader for the work order. Lambdas call it when they run, not during composition, so
 * they act on the item current at that time.
 */
private fun readWorkOrder(state: State<WorkOrderItem>) = state.value

private fun readStringHolder(state: State<String>) = state.value

/**
 * Share action. It passes the current item to shareWorkOrder.
 */
private fun sendWorkOrder(viewModel: WorkOrderViewModel, workOrderState: State<WorkOrderItem>) {
    viewModel.shareWorkOrder(readWorkOrder(workOrderState))
}

/**
 * The order matters: vehId is set on the current item first, so loadIssues and updateWorkOrder
 * both see the new vehicle. After that, commonViewModel records the selection as both an item and
 * an id.
 */
private fun onVehicleSelected(
    workOrderViewModel: WorkOrderViewModel,
    commonViewModel: CommonViewModel,
    workOrderState: State<WorkOrderItem>,
    vehicle: VehicleListItem
) {
    readWorkOrder(workOrderState).vehId = vehicle.vehId
    workOrderViewModel.loadVehicle(vehicle.vehId)
    workOrderViewModel.loadIssues(readWorkOrder(workOrderState).workOrderId, vehicle.vehId, "")
    workOrderViewModel.updateWorkOrder(readWorkOrder(workOrderState))
    commonViewModel.setSelectedVehicle(vehicle)
    commonViewModel.setSelectedVehicleId(vehicle.vehId)
}

/**
 * Ready means the picker is not processing. isProcessing is read on each call.
 */
private fun isPickerReady(picker: AttachmentPicker) = !picker.isProcessing()

private fun onWorkOrderChanged(viewModel: WorkOrderViewModel, item: WorkOrderItem) {
    viewModel.updateWorkOrder(item)
}

/**
 * The picker always offers three sources: gallery, camera and PDF.
 */
private fun launchFilePicker(picker: AttachmentPicker, context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    picker.launch(context, listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF), launcher)
}

/**
 * Forwards the vehicle search text to searchVehicles, whose paged results reach the content
 * through vehicleItems.
 */
private fun onGroupSelected(viewModel: VehicleGroupListingViewModel, query: String) {
    viewModel.searchVehicles(query)
}

/**
 * Opens the assistant sheet by setting its flag to true.
 */
private fun openSheet(state: MutableState<Boolean>) {
    writeFlag(state, true)
}

/**
 * Supplies the receipt base URL to the content through the lambda at 632.
 */
private fun readTitle(state: State<String>) = readStringHolder(state)

/**
 * Closes the technician sheet by setting its flag to false.
 */
private fun disableFlag(state: MutableState<Boolean>) {
    setFlag(state, false)
}

/**
 * Reads the active vehicle. Most lambdas use getActiveVehicle, which calls this.
 */
private fun readActiveVehicle(state: State<ActiveVehicleInfo>) = state.value

private fun readUser(state: State<UserItem?>) = state.value

private fun readStringLabel(state: State<String>) = readStringValue(state)

/**
 * Builds a copy rather than changing the current item, so updateWorkOrder receives a different
 * instance.
 */
private fun assignTechnician(viewModel: WorkOrderViewModel, workOrderState: State<WorkOrderItem>, technician: UserListItem) {
    viewModel.updateWorkOrder(readWorkOrder(workOrderState).copy(technicianId = technician.userId, technician = technician))
}

/**
 * Same receipt path and ReceiptType as saveReceiptImage.
 */
private fun getReceiptDirectory(context: Context) =
    LocalPathHelper.getReceiptLocalPath(context, ReceiptType.WORK_ORDER)

/**
 * Reads the open issues shown in the issue sheet.
 */
private fun readList(state: State<List<IssueItem>>) = state.value

/**
 * Opens the technician sheet by setting its flag to true.
 */
private fun enableFlag(state: MutableState<Boolean>) {
    setFlag(state, true)
}

/**
 * Closes the issue sheet.
 */
private fun hideSheet(state: MutableState<Boolean>) {
    writeSheetFlag(state, false)
}

/**
 * Opens the issue sheet.
 */
private fun showSheet(state: MutableState<Boolean>) {
    writeSheetFlag(state, true)
}

/**
 * Issues are loaded for the active vehicle's id, not the work order's vehId. onVehicleSelected, by
 * contrast, uses the vehicle just selected.
 */
private fun saveWorkOrderNote(
    viewModel: WorkOrderViewModel,
    workOrderState: State<WorkOrderItem>,
    activeVehicleState: State<ActiveVehicleInfo>,
    query: String
) {
    viewModel.loadIssues(readWorkOrder(workOrderState).workOrderId, readActiveVehicle(activeVehicleState).vehicleEntity.vehId, query)
}

/**
 * Only the issue id is passed on to the viewIssue callback.
 */
private fun selectIssue(function: (String) -> Unit, issueItem: IssueItem) {
    function(issueItem.issueId)
}

private fun readVehicleDetails(state: State<VehicleDetails>) = state.value

private fun readOrganisation(state: State<OrganisationEntity>) = state.value

/**
 * Deselecting removes the first item with a matching issueId. Selecting appends the issue and
 * sorts with IssueItemComparator once there are two or more. An issue selected twice is appended
 * twice, since nothing checks for an existing id.
 */
private fun toggleIssue(
    viewModel: WorkOrderViewModel,
    issueList: SnapshotStateList<IssueItem>,
    workOrderState: State<WorkOrderItem>,
    selected: Boolean,
    issueItem: IssueItem
) {
    if (!selected) {
        val iterator = readWorkOrder(workOrderState).issueList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().issueId == issueItem.issueId) {
                iterator.remove()
                break
            }
        }
    } else {
        readWorkOrder(workOrderState).issueList.add(issueItem)
        val workOrderIssues = readWorkOrder(workOrderState).issueList
        if (workOrderIssues.size > 1) {
            workOrderIssues.sortWith(IssueItemComparator())
        }
    }
    // The changed item goes to the view model first. The local snapshot list is then rebuilt,
    // because changing the work order's own list does not notify Compose.
    viewModel.updateWorkOrder(readWorkOrder(workOrderState))
    issueList.clear()
    issueList.addAll(readWorkOrder(workOrderState).issueList)
}

/**
 * Only the first issue with a matching id is removed. An id that is not in the list leaves the
 * list as it is, but the update and refresh still run.
 */
private fun removeIssue(
    viewModel: WorkOrderViewModel,
    issueList: SnapshotStateList<IssueItem>,
    workOrderState: State<WorkOrderItem>,
    issueItem: IssueItem
) {
    val iterator = readWorkOrder(workOrderState).issueList.iterator()
    while (iterator.hasNext()) {
        if (iterator.next().issueId == issueItem.issueId) {
            iterator.remove()
            break
        }
    }
    viewModel.updateWorkOrder(readWorkOrder(workOrderState))
    issueList.clear()
    issueList.addAll(readWorkOrder(workOrderState).issueList)
}

private fun closeSheet(state: MutableState<Boolean>) {
    writeFlag(state, false)
}

/**
 * Hands the work order's current service tasks and the active vehicle id to addTask, which leaves
 * this screen's state unchanged.
 */
private fun requestServiceTasks(
    function: (List<ServiceTaskInfo>, String) -> Unit,
    workOrderState: State<WorkOrderItem>,
    activeVehicleState: State<ActiveVehicleInfo>
) {
    function(readWorkOrder(workOrderState).serviceTaskInfos, readActiveVehicle(activeVehicleState).vehicleEntity.vehId)
}

/**
 * Deletes the current item through the view model. The outcome arrives later on deleteEvent.
 */
private fun cancelWorkOrder(viewModel: WorkOrderViewModel, workOrderState: State<WorkOrderItem>) {
    viewModel.deleteWorkOrder(readWorkOrder(workOrderState))
}

/**
 * Dismiss callback for the no-vehicle dialog. It reports false to onBack.
 */
private fun notifyFalse(function: (Boolean) -> Unit) {
    function(false)
}

/**
 * Forwards the flag value together with the current item to toggleFlag.
 */
private fun setWorkOrderFlag(viewModel: WorkOrderViewModel, workOrderState: State<WorkOrderItem>, value: Boolean) {
    viewModel.toggleFlag(readWorkOrder(workOrderState), value)
}

/**
 * Factory for the technician sheet flag, which starts hidden.
 */
private fun createFlagState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Sends comment text together with the current item. The view model decides how the item changes.
 */
private fun updateWorkOrderText(viewModel: WorkOrderViewModel, workOrderState: State<WorkOrderItem>, text: String) {
    viewModel.updateComment(readWorkOrder(workOrderState), text)
}

/**
 * Reads the technician sheet flag for the sheet's visible argument.
 */
private fun readBooleanValue(state: MutableState<Boolean>) = state.value

/**
 * Public accessor used by the lambdas above to read the work order when they are invoked.
 */
fun getWorkOrder(state: State<WorkOrderItem>) = readWorkOrder(state)

private fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Public accessor for the current user. It is read for the role check in the app bar.
 */
fun getUser(state: State<UserItem?>) = readUser(state)

private fun readListWrapper(state: State<ListWrapper>) = state.value

/**
 * Public accessor for the vehicle details, which the odometer prefill effect reads.
 */
fun getVehicleDetails(state: State<VehicleDetails>) = readVehicleDetails(state)

/**
 * Factory for the assistant sheet flag, which starts hidden.
 */
private fun createDialogState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Public reader for a Boolean flag state.
 */
fun getFlag(state: MutableState<Boolean>) = readVisible(state)

private fun readFlag(state: MutableState<Boolean>) = state.value

/**
 * Public writer for a Boolean flag state.
 */
fun setSheetFlag(state: MutableState<Boolean>, value: Boolean) {
    writeVisible(state, value)
}

private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Reads the readiness state in the app bar actions, so the actions recompose when loading starts
 * or ends.
 */
fun getBooleanState(state: State<Boolean>) = readBooleanState(state)

/**
 * Factory for the issue sheet flag, which starts hidden.
 */
private fun createToggleState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Public writer for a Boolean state, through writeBoolean.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    writeBoolean(state, value)
}

private fun readToggle(state: MutableState<Boolean>) = state.value

/**
 * Public setter for the error message. A non-null value opens the info dialog.
 */
fun setStringState(state: MutableState<String?>, value: String?) {
    writeString(state, value)
}

private fun writeSheetFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Public setter for the error field index passed to the content.
 */
fun setIntegerState(state: MutableState<Int?>, value: Int?) {
    writeInteger(state, value)
}

/**
 * Factory for the saveable save event flag, which starts false.
 */
private fun createSheetState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Public accessor used by the save, selection and task lambdas to read the active vehicle when
 * they run.
 */
fun getActiveVehicle(state: State<ActiveVehicleInfo>) = readActiveVehicle(state)

/**
 * Default onClose. It does nothing.
 */
private fun emptyAction() {
}

private fun readVisible(state: MutableState<Boolean>) = state.value

private fun writeVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Reads the save event for the readiness check and the save overlay.
 */
private fun readVehicleEvent(state: State<RepoEvent>) = state.value

/**
 * Reads the delete event for the readiness check and the delete overlay.
 */
private fun readDocEvent(state: State<RepoEvent>) = state.value

/**
 * Both events must be out of loading for a true result. Example: a save in progress gives false,
 * which disables the save button until that event stops loading.
 */
private fun isNotLoading(saveEventState: State<RepoEvent>, deleteEventState: State<RepoEvent>): Boolean {
    return !readVehicleEvent(saveEventState).isLoading() && !readDocEvent(deleteEventState).isLoading()
}

private fun readBooleanState(state: State<Boolean>) = state.value
