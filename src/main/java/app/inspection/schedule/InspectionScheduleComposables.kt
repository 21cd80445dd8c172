/*
 * Builds pieces of the inspection-schedule screen: a dialog for editing when a scheduled
 * inspection falls due by odometer and by date, a bottom sheet for picking an inspection form with
 * search, and an object of reusable composable lambdas. The dialog keeps draft odometer text and a
 * draft date in state tied to the passed item. It filters the odometer text as the user types, and
 * on Done it passes an edited copy to updateData and then dismisses. The sheet sends its caller an
 * empty search each time it opens, lists the forms it is given, and on a tap reports the form
 * before hiding itself. Callers own the visibility flags and the data, and learn of changes only
 * through the callbacks.
 */
package app.inspection.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.format.ComposeUtils
import app.format.DateTimeUtils
import app.format.UnitConversions
import components.DatePickerTextField
import components.GenericModalBottomSheet
import components.OdometerTextField
import components.SearchBar
import components.TimePickerTextField
import components.searchBarModifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import theme.palette.getIconColor
import app.format.rememberDecimalPattern
import ixdavel.andriod.lanteza.R

/**
 * Shows nothing while show is false, but its remembered drafts sit outside that check and outlive
 * a Cancel. Reopening the dialog for the same item therefore shows the abandoned edits; passing a
 * different item resets both drafts.
 */
@Composable
fun EditDueOnDialog(
    show: Boolean,
    inspectionScheduleItem: InspectionScheduleItem,
    activeVehicleInfo: ActiveVehicleInfo?,
    updateData: (InspectionScheduleItem) -> Unit,
    onDismiss: () -> Unit
) {
    //region Compose Objects
    // Compose Objects
    val editDueOnOdo = remember(key1 = inspectionScheduleItem){
        // The draft odometer starts as the text of the first reminder's odometer, or an empty
        // field when there is no reminder or it has no odometer.
        mutableStateOf(inspectionScheduleItem.firstReminder?.reminderOdo?.toString() ?: "")
    }

    var editDueOnDate by remember(inspectionScheduleItem) {
        // The draft date starts as the first reminder's date and stays null when there is none;
        // the pickers then receive null as their value.
        mutableStateOf(inspectionScheduleItem.firstReminder?.reminderDate)
    }

    val odometerRegex = rememberDecimalPattern()
    // Gates each keystroke: digits with an optional dot and at most two decimals, so "123.4" and
    // "" are taken while "12.345" or "1a" are dropped and the field keeps its previous text.
    val odoTextRegex = remember { Regex("^\\d*(\\.\\d{0,2})?$") }
    //endregion

    if(show) {
        // usePlatformDefaultWidth = false lets fillMaxWidth(0.9f) decide the width. The background
        // comes before the padding, so the surface colour also fills the padded border.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentSize()
                .background(
                    MaterialTheme.colorScheme.surface,
                    shape = MaterialTheme.shapes.large
                )
                .padding(vertical = 20.dp, horizontal = 14.dp),
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            Column {
                // The sign check ignores scale, so a zero with any number of decimals hides
                // the field.
                val dueOnOdoVisibility = (inspectionScheduleItem.dueOdo != null &&
                        inspectionScheduleItem.dueOdo?.signum() != 0)
                // A null or zero day count disables both the date and the time picker; the fields
                // stay visible either way.
                val dueOnDateVisibility = (inspectionScheduleItem.dueDays != null &&
                        inspectionScheduleItem.dueDays != 0)
                //region Title
                Text(text = stringResource(id = R.string.dueat),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge)
                //endregion
                //region Odometer Row
                Row(modifier = Modifier.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    // The enabled flag comes from the due odometer, so a schedule without a
                    // positive or negative odometer interval shows this field but greys it out.
                    OdometerTextField(modifier = Modifier.fillMaxWidth(),
                        hint = { R.string.dueon },
                        odo = { editDueOnOdo.value },
                        activeVehicleInfo = { activeVehicleInfo },
                        showLastOdo = false,
                        enabled = dueOnOdoVisibility,
                        onChange = {
                            if(odoTextRegex.matches(it))
                                editDueOnOdo.value = it
                        })
                }
                //endregion
                //region Date and Time
                // Date and Time
                Row(modifier = Modifier.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    // A picked date is merged into the current draft, or into the current time
                    // when there is no draft yet, so the date picker and time picker each change
                    // only their own part of one timestamp.
                    DatePickerTextField(modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                        enabled = dueOnDateVisibility,
                        value = editDueOnDate,
                        onDateChange = {
                            editDueOnDate = DateTimeUtils.copyTimeOfDay(editDueOnDate ?: System.currentTimeMillis(), it)
                        })
                    // Same merge as the date picker, using withTimeOfDay: a time chosen before any
                    // date still yields a full timestamp, anchored on today's clock value.
                    TimePickerTextField(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp),
                        enabled = dueOnDateVisibility,
                        value = editDueOnDate,
                        onTimeChange = {
                            editDueOnDate = DateTimeUtils.withTimeOfDay(editDueOnDate ?: System.currentTimeMillis(), it)
                        })
                }
                //endregion
                //region Buttons Row
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Cancel only dismisses; nothing reaches updateData.
                    OutlinedButton(onClick = {
                        onDismiss()
                    }, shape = MaterialTheme.shapes.large) {
                        Text(text = stringResource(id = R.string.cancel))
                    }
                    // The weighted spacer takes the free width, so Cancel sits at the start of the
                    // row and Done at the end.
                    Spacer(modifier = Modifier.weight(1f))
                    // The draft date is written as entered, even when null. The odometer text is
                    // parsed only when it matches the shared decimal pattern, otherwise dueOnOdo
                    // becomes null. Both values are set on the copy before calculateFirstReminder
                    // runs, and updateData receives the copy before the dialog dismisses itself.
                    Button(onClick = {
                        val item = inspectionScheduleItem.copy()
                        item.dueOnDate = editDueOnDate
                        val dueOnOdo = if (odometerRegex.matches(editDueOnOdo.value))
                            UnitConversions.parseScaledOrZero(editDueOnOdo.value)
                        else
                            null
                        item.dueOnOdo = dueOnOdo

                        item.calculateFirstReminder(dueOnOdo, editDueOnDate)
                        updateData(item)
                        onDismiss()
                    }, shape = MaterialTheme.shapes.large) {
                        Text(text = stringResource(id = R.string.done))
                    }
                }
                //endregion
            }
        }
    }
}

/**
 * Draws nothing while isVisible is false. showLastInspected adds each form's lastInspected text
 * below its name.
 */
@Composable
fun InspectionFormSelectionBottomSheet(
    inspectionForms: List<InspectionFormItem>,
    showLastInspected: Boolean = true,
    isVisible: Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    search: (String) -> Unit,
    onClick: (InspectionFormItem) -> Unit
) {

    // Scope tied to this composable, used to run the suspending sheet hide from a click handler.
    val scope = rememberCoroutineScope()

    // Keyed on isVisible, so the effect restarts on every show and hide but calls search only when
    // the sheet turns visible. Each opening therefore starts from an empty query, not the last one
    // typed.
    LaunchedEffect(isVisible) {
        if(isVisible)
            search("")
    }

    //region Bottom Sheet
    if (isVisible) {
        GenericModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState
        ) {
            //region Search Bar
            Row(verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)) {
                // The weight lets the title take the whole row width.
                Text(text = stringResource(R.string.inspections),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.weight(1f))
            }
            // Every query is passed straight to the caller; the list below changes only when the
            // caller supplies new inspectionForms.
            SearchBar(
                modifier = searchBarModifier(),
                onSearch = search
            )
            //endregion
            //region Inspection list
            LazyColumn (modifier = Modifier.padding(top = 4.dp)){
                // formId is the item key, so it must be unique within the list. Compose rejects
                // duplicate keys, and stable keys keep each row's state attached to its form when
                // the filtered list changes.
                itemsIndexed(
                    inspectionForms, key = { _, it -> it.formId }
                ) { _, item ->
                    //region Inspection Item
                    Row(
                        modifier = Modifier
                            .clickable {
                                // The selection is reported at once, before the sheet starts to
                                // close.
                                onClick(item)
                                // hide() suspends until the closing animation ends, so onDismiss
                                // runs only after the sheet is off screen. If the scope is
                                // cancelled first, onDismiss is not reached.
                                scope.launch(Dispatchers.Main) {
                                    sheetState.hide()
                                    onDismiss()
                                }
                            }
                            .padding(PaddingValues(horizontal = 12.dp, vertical = 6.dp))) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = item.formName, style = MaterialTheme.typography.bodyLarge)
                            if(showLastInspected)
                                Text(text = item.lastInspected, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                    //endregion
                }
                // Trailing blank space so the last form is not flush with the bottom edge of the
                // sheet.
                item { Spacer(modifier = Modifier.height(32.dp)) }
            }
            //endregion

        }

    }
    //endregion
}

// Shared composable lambdas for the inspection schedule add/edit screen.
object InspectionScheduleComposables {

    // InspectionScheduleVisibility calls the dialog through this object; it is EditDueOnDialog above.
    @Composable
    fun editDueOnDialog(
        show: Boolean,
        inspectionScheduleItem: InspectionScheduleItem,
        activeVehicleInfo: ActiveVehicleInfo?,
        updateData: (InspectionScheduleItem) -> Unit,
        onDismiss: () -> Unit
    ) = EditDueOnDialog(show, inspectionScheduleItem, activeVehicleInfo, updateData, onDismiss)

    /**
     * Stored as a val on the object, so one lambda instance is reused across recompositions. The
     * RowScope receiver allows weight(1f), which makes the label fill the row and keeps the add
     * icon at the end.
     */
    val taskAddButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131755053),
            modifier = Modifier.weight(1f),
        )
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Task Add",
        )
    }

    /**
     * The tint comes from the colour scheme's getIconColor extension, so the icon follows the
     * active theme.
     */
    val editDueOnLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Edit,
            contentDescription = "Edit due on",
            tint = MaterialTheme.colorScheme.getIconColor(),
        )
    }

    /**
     * RowScope receiver so it can be passed as the content of a button.
     */
    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131755199))
    }

    /**
     * A check icon with no tint set, so it takes the colour of its surrounding content.
     */
    val checkLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "check",
        )
    }

    /**
     * A single text label read from a string resource.
     */
    val textLambda4: @Composable () -> Unit = {
        Text(text = stringResource(2131756079))
    }

    /**
     * Draws the same check icon as checkLambda.
     */
    val textLambda5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "check",
        )
    }

    /**
     * A single text label read from a string resource.
     */
    val textLambda6: @Composable () -> Unit = {
        Text(text = stringResource(2131755944))
    }

    /**
     * A single text label read from a string resource.
     */
    val textLambda7: @Composable () -> Unit = {
        Text(text = stringResource(2131756093))
    }

    /**
     * Button content with a RowScope receiver, showing one string resource.
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131755040))
    }

    /**
     * A single text label read from a string resource.
     */
    val textLambda9: @Composable () -> Unit = {
        Text(text = stringResource(2131755669))
    }
}
