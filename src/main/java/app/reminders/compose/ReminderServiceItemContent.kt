package app.reminders.compose

import androidx.compose.runtime.MutableState
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import components.equalSpaceModifier
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import kotlin.text.Regex

/**
 * Gathers everything for one reminder service row. invoke draws the header card, the task selector
 * and the task details.
 */
internal class ReminderServiceItemContent(
    val modifier: Modifier,
    val item: ReminderServiceItem,
    val viewModel: LazyPagingItems<VehicleListItem>,
    val serviceName: String,
    val vehicleInfo: ActiveVehicleInfo,
    val onItemChange: (VehicleListItem) -> Unit,
    val onFallback: (String) -> Unit,
    val vehicleListViewModel: ImageLoader,
    val onDismiss: () -> Unit,
    val onSave: (ReminderServiceItem) -> Unit,
    val dueOdoRegex: Regex,
    val dueDaysRegex: Regex,
    val maxOdo: VehicleMaxOdoEntity?,
    val dialogFlag: State<Boolean>,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val flagState: State<Boolean>,
    val stateHolder: MutableState<Boolean>,
    val onToggle: () -> Unit
) {
    /**
     * Fade-in and fade-out run together, so the old and new selector states crossfade instead of
     * playing one after the other.
     */
    val transitionMethod: () -> ContentTransform =
        {
            fadeIn() togetherWith fadeOut()
        }

    // Content of the lazy list item
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        SectionCard {
            with(ReminderHeaderLambda(
                viewModel,
                serviceName,
                vehicleInfo,
                onItemChange,
                onFallback,
                vehicleListViewModel
            )) { drawHeader() }
        }

        // A null serviceTaskId counts as no task, the same as an empty one.
        Row(modifier = modifier) {
            AnimatedContent(
                targetState = item.serviceTaskId.isNullOrEmpty(),
                modifier = equalSpaceModifier(),
                transitionSpec = { transitionMethod() }, label = ""
            ) { isTaskEmpty ->
                ServiceTaskSelector(isTaskEmpty, item, onDismiss)
            }
        }
        // Uses the inverse of the AnimatedContent condition. The detail fields only appear once a
        // non-empty task id is set, and they fade out when it is cleared.
        AnimatedVisibility(
            visible = !item.serviceTaskId.isNullOrEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ReminderServiceContent(
                modifier, item,
                vehicleInfo, onSave, dueOdoRegex, dueDaysRegex, maxOdo,
                dialogFlag, onConfirm, onCancel, flagState, stateHolder, onToggle
            )(this)
        }
    }
}

/**
 * The service reminder form of [ReminderServiceCompose] (the holder that was nowhere): the first
 * commit's ReminderServiceItemContent, that is the vehicle, the service task (picked in the task
 * sheet through [selectTask]) and, once a task is chosen, ReminderServiceContent (due odometer or
 * days, a work order with its technician and priority, thresholds, e-mails, comments). A work order
 * and e-mail recipients are for paid plans: [isProTrial] lets the work order be asked for, otherwise
 * [showProDialog] runs; on a trial ([isTrial]) the e-mail field raises [isTrialOrProDialog].
 */
@Composable
fun LazyItemScope.ReminderServiceItemContent(
    modifier: Modifier,
    reminderServiceItem: ReminderServiceItem,
    vehicleList: LazyPagingItems<VehicleListItem>,
    vehicleBaseUrl: String,
    activeVehicleInfo: ActiveVehicleInfo,
    onVehicleSelect: (VehicleListItem) -> Unit,
    updateData: (ReminderServiceItem) -> Unit,
    imageLoader: ImageLoader,
    searchVehicle: (String) -> Unit,
    decimalInputPattern: Regex,
    decimalPattern: Regex,
    vehicleMaxOdoEntity: VehicleMaxOdoEntity?,
    isProTrial: State<Boolean>,
    showProDialog: () -> Unit,
    isTrial: State<Boolean>,
    isTrialOrProDialog: MutableState<Boolean>,
    selectTask: () -> Unit,
    showEmailRecipientSheet: () -> Unit,
    showTechnicianSelectionSheet: () -> Unit,
) = ReminderServiceItemContent(
    modifier, reminderServiceItem, vehicleList, vehicleBaseUrl, activeVehicleInfo, onVehicleSelect, searchVehicle,
    imageLoader, selectTask, updateData, decimalInputPattern, decimalPattern, vehicleMaxOdoEntity, isProTrial,
    showProDialog, showTechnicianSelectionSheet, isTrial, isTrialOrProDialog, showEmailRecipientSheet
)(this)
