/*
 * Draws the top part of the inspection form (vehicle picker, date, recorder, comments, form choice
 * and, when read-only, start and end times) as stacked siblings inside a single lazy list item.
 * The inputs keep no state of their own: every edit builds a copy of inspectionSubmissionItem and
 * hands it to updateData, and the screen shows the new values only after the caller passes that
 * copy back in. Each change callback is remembered against both updateData and the current item,
 * so it always copies the latest item instead of an outdated one. The one flag showUserSelection
 * controls both editing and the display of start and end times.
 */
package app.inspection.submission

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import components.Header
import components.VehicleDropdown
import components.RecordBy
import components.equalSpaceModifier
import components.DateTimePickerTextField
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import app.format.DateTimeUtils
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Draws the inspection form rows inside a lazy list item. isEditable decides which controls accept
 * input and whether the start and end times show.
 */
@Composable
fun LazyItemScope.InspectionSubmissionHeader(
    modifier: Modifier,
    isLoading: Boolean,
    vehicleList: LazyPagingItems<VehicleListItem>,
    vehicleBaseUrl: String,
    activeVehicleInfo: ActiveVehicleInfo,
    onVehicleSelect: (String) -> Unit,
    searchVehicle: (String) -> Unit,
    imageLoader: ImageLoader,
    showUserSelection: Boolean,
    inspectionSubmissionItem: InspectionSubmissionItem,
    updateData: (InspectionSubmissionItem) -> Unit,
    userItem: UserItem?,
    showUserSelectionSheet: () -> Unit,
    selectForm: () -> Unit
) {
    // Hiding the user selection also makes the form read-only: the comments field locks, the
    // change-form button disappears and the time rows appear.
    val isEditable = showUserSelection
    val item = inspectionSubmissionItem
    val onItemChanged = updateData
    // Modifier.weight inside this block needs a row or column scope, which the Header content
    // lambda must provide.
    Header {
        // Only the chosen vehicle's vehId goes up, not the whole list item; the trailing icon is
        // hidden while isLoading is true.
        VehicleDropdown(
            modifier = Modifier.weight(1F),
            list = vehicleList,
            imagePrefix = vehicleBaseUrl,
            activeVehicleInfo = activeVehicleInfo,
            onSelectionChanged = { onVehicleSelect(it.vehId) },
            onTextChanged = searchVehicle,
            imageLoader = imageLoader,
            showTrailingIcon = !isLoading
        )
        // The spacer takes the same weight as the dropdown, so the dropdown gets half the header.
        Spacer(modifier = Modifier.weight(1F))
    }

    // Each row reuses the caller's modifier, so the 12dp top padding passed in by
    // InspectionSubmissionCompose is applied again to every row.
    Row(
        modifier = modifier
    ) {
        // enableTime is false, so only a date is picked; the stored inspectionDate comes from
        // DateTimeUtils.copyTimeOfDay applied to the current inspectionDate and the picked date,
        // not from the picked value alone.
        DateTimePickerTextField(
            modifier = equalSpaceModifier(),
            enableTime = false,
            initialDateTime = item.inspectionDate,
            onDateTimeChanged = remember(onItemChanged, item) {
                { date ->
                    onItemChanged(
                        item.copy(
                            inspectionDate = DateTimeUtils.copyTimeOfDay(
                                item.inspectionDate,
                                date
                            )
                        )
                    )
                }
            }
        )
    }

    Row(
        modifier = modifier
    ) {
        // Enabled only when roleId is 1 or 2 and the form is editable; a null userItem compares
        // null with 1 and 2, so the control stays disabled, and roleId 3 stays disabled even in
        // edit mode.
        RecordBy(
            modifier = equalSpaceModifier(),
            enabled = (userItem?.roleId == 1 || userItem?.roleId == 2) && isEditable,
            labelRes = R.string.recorded_by_name,
            value = item.inspectionByInfo?.userName ?: "",
            changeUser = showUserSelectionSheet
        )
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each keystroke sends a copy of the item carrying the new comments; if the caller does
        // not feed it back, the field keeps showing the old text.
        OutlinedTextField(
            value = item.comments,
            onValueChange = remember(onItemChanged, item) {
                { value -> onItemChanged(item.copy(comments = value)) }
            },
            modifier = equalSpaceModifier(),
            label = { Text(stringResource(R.string.comments)) },
            readOnly = !isEditable,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            maxLines = 2
        )
    }

    Row(
        modifier = modifier
    ) {
        // A null or empty inspectionFormId shows the submit button. Any other id shows the chosen
        // form. Both buttons call onActionClick.
        AnimatedContent(
            targetState = item.inspectionFormId.isNullOrEmpty(),
            modifier = equalSpaceModifier(),
            transitionSpec = remember { { fadeIn() togetherWith fadeOut() } },
            label = ""
        ) { targetState ->
            if (targetState) {
                // Opens the form selection through selectForm while no form id is set.
                Button(
                    onClick = selectForm,
                    shape = MaterialTheme.shapes.small
                ) {
                    Text(stringResource(id = R.string.submit_inspection))
                }
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight makes the label take the leftover width and push the change
                    // button to the end; a null formItem shows "Form: -"-style text with "-" as
                    // the name.
                    Text(
                        modifier = Modifier
                            .weight(1F)
                            .padding(end = 8.dp),
                        text = stringResource(R.string.inspection_form) + ": " + (item.inspectionFormItem?.formName ?: "-"),
                        style = MaterialTheme.typography.titleSmall
                    )
                    // A read-only form still shows its form name but offers no way to change it.
                    if (isEditable) {
                        ElevatedButton(
                            onClick = selectForm,
                            shape = MaterialTheme.shapes.small
                        ) {
                            Text(stringResource(id = R.string.change_form))
                        }
                    }
                }
            }
        }
    }

    // Start and end times appear only in read-only mode. A missing time shows as "-".
    if (isEditable.not()) {
        // The start time goes in as the format argument of the string resource, so the resource
        // controls where the time is placed.
        Row(
            modifier = modifier
        ) {
            // A null startTime shows "-" and is never passed to DateTimeUtils.formatTime.
            Text(
                modifier = equalSpaceModifier(),
                text = stringResource(R.string.inspection_start_time, item.startTime?.let { DateTimeUtils.formatTime(it) } ?: "-"),
                style = MaterialTheme.typography.titleSmall
            )
        }
        Row(
            modifier = modifier
        ) {
            // Same rule as the start row: a null endTime shows "-".
            Text(
                modifier = equalSpaceModifier(),
                text = stringResource(R.string.inspection_end, item.endTime?.let { DateTimeUtils.formatTime(it) } ?: "-"),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
