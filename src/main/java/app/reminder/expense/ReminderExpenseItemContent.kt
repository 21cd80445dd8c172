/*
 * Lays out a reminder expense screen in three stacked parts. First comes a header built by
 * ExpenseHeaderLambda from the paged vehicles and callbacks. Next is a body row that cross-fades
 * depending on whether the item has an expense task id. Last is a form that appears only when that
 * id is present. The constructor arguments are only passed on to these builders.
 */
package app.reminder.expense

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import components.Header
import coil.ImageLoader
import components.equalSpaceModifier
import androidx.paging.compose.LazyPagingItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import kotlin.text.Regex

class ReminderExpenseItemContent(
    private val modifier: Modifier,
    private val item: ReminderExpenseItem,
    private val onBack: () -> Unit,
    private val vehicleBaseUrl: String,
    private val vehicles: LazyPagingItems<VehicleListItem>,
    private val info: ActiveVehicleInfo,
    private val maxOdo: VehicleMaxOdoEntity?,
    private val onOdoChange: (VehicleListItem) -> Unit,
    private val onDueChange: (String) -> Unit,
    private val onThresholdChange: (ReminderExpenseItem) -> Unit,
    private val imageLoader: ImageLoader,
    private val onSave: () -> Unit,
    private val dueOdoChanged: State<Boolean>,
    private val dialogVisible: MutableState<Boolean>,
    private val odoRegex: Regex,
    private val dueRegex: Regex,
) {
    @Composable
    fun renderItem(scope: ColumnScope) {
        Header(
            content = {
                ExpenseHeaderLambda(
                    vehicles,
                    vehicleBaseUrl,
                    info,
                    onOdoChange,
                    onDueChange,
                    imageLoader
                ).renderHeader(this)
            }
        )
        Row(modifier = modifier) {
            // showForm is true when expenseTaskId is null or empty, and false for any non-empty
            // id. It is the exact opposite of the AnimatedVisibility condition below, so the body
            // and the form switch on the same change.
            val showForm = item.expenseTaskId.isNullOrEmpty()
            // AnimatedContent calls its lambda with the target value as it. During a change, the
            // old and new content stay composed while fadeIn and fadeOut run together.
            AnimatedContent(
                targetState = showForm,
                modifier = equalSpaceModifier(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "",
            ) {
                ExpenseBodyLambda(onBack, item).renderAnimatedContent(this, it)
            }
        }
        // This is visible exactly when showForm is false. Its fades match the body's cross-fade,
        // so both parts change in step.
        AnimatedVisibility(
            visible = !item.expenseTaskId.isNullOrEmpty(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // A new ReminderExpenseFormContent is built each time this block recomposes, and with
            // runs composeContent on it. The arguments are positional, so their order must match
            // that constructor's parameters.
            with(ReminderExpenseFormContent(
                modifier,
                item,
                info,
                onThresholdChange,
                odoRegex,
                dueRegex,
                maxOdo,
                dueOdoChanged,
                dialogVisible,
                onSave,
            )) { composeContent() }
        }
    }
}
