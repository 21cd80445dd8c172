/*
 * Renders one entry of an inspection schedule list. First comes a header for choosing the vehicle
 * and form. Next is a row showing the form details, which crossfades when the "form chosen" flag
 * flips. Last is a fading section with the schedule threshold details, shown only when the item
 * has a non-empty form id. All inputs and callbacks arrive through the constructor, and changes
 * leave only through those callbacks. invoke forwards to renderItem, so an instance can be called
 * like a composable inside a lazy list item.
 */
package app.inspection.schedule

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import components.Header
import components.equalSpaceModifier
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import androidx.paging.compose.LazyPagingItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Holds, as read-only values, every input and callback one schedule item needs; they are handed on
 * to the header, form-details and visibility composables.
 */
internal class InspectionScheduleItemContent(
    private val modifier: Modifier,
    private val item: InspectionScheduleItem,
    private val vehicleList: LazyPagingItems<VehicleListItem>,
    private val title: String,
    private val vehicleInfo: ActiveVehicleInfo,
    private val onHeaderChange: (String?) -> Unit,
    private val onFormChange: (String) -> Unit,
    private val imageLoader: ImageLoader,
    private val onFormClick: () -> Unit,
    private val onThresholdChange: (InspectionScheduleItem) -> Unit,
    private val daysPattern: Regex,
    private val odoPattern: Regex,
    private val maxOdo: VehicleMaxOdoEntity?,
    private val state: State<Boolean>,
    private val commentState: MutableState<Boolean>,
    private val onSave: () -> Unit
) {

    @Composable
    fun renderItem(scope: LazyItemScope) {
        Header {
            // Vehicle and form selections made in the header are reported through onHeaderChange
            // and onFormChange.
            ScheduleHeaderContent(
                vehicleList = vehicleList,
                title = title,
                vehicleInfo = vehicleInfo,
                onHeaderChange = onHeaderChange,
                onFormChange = onFormChange,
                imageLoader = imageLoader
            )
        }

        Row(
            modifier = modifier
        ) {
            // Gives the animated child an equal share of the row width; it needs the RowScope, so
            // it is built inside Row.
            val spaceModifier = this.equalSpaceModifier()
            val inspectionFormId = item.inspectionFormId
            // Null and an empty string both count as no form chosen: an id of "" gives true, an id
            // of "F1" gives false.
            val isEmpty = inspectionFormId == null || inspectionFormId.length == 0

            // Runs the companion crossfade each time isEmpty changes between true and false.
            AnimatedContent(
                targetState = isEmpty,
                modifier = spaceModifier,
                transitionSpec = { transitionSpec(this) },
                label = "",
                content = { _ ->
                    FormDetailsContent(
                        onFormClick = onFormClick,
                        item = item
                    )
                }
            )
        }

        // Read again because the earlier value only exists inside the Row lambda; the visibility
        // test below is the inverse of isEmpty.
        val inspectionFormId = item.inspectionFormId

        // The schedule details are only shown once a form has been chosen
        AnimatedVisibility(
            visible = !(inspectionFormId == null || inspectionFormId.length == 0),
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                with(InspectionScheduleVisibilityContent(
                    modifier = modifier,
                    onItemChange = onThresholdChange,
                    item = item,
                    maxOdoEntity = maxOdo,
                    info = vehicleInfo,
                    odoRegex = daysPattern,
                    decimalRegex = odoPattern,
                    state = state,
                    maxOdo = commentState,
                    onConfirm = onSave
                )) { Content() }
            }
        )
    }

    /**
     * Lets callers write content(scope) directly inside a lazy list item.
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
        renderItem(lazyItemScope)
    }

    companion object {
        /**
         * Every change of the flag, in either direction, uses the same plain fade in paired with a
         * fade out.
         */
        private fun transitionSpec(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
            return fadeIn() togetherWith fadeOut()
        }
    }
}
