package app.workorder.compose

import android.content.res.Configuration
import app.format.DateTimeUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.screens.dalsaLor.noRippleClickable
import dalsaLor.DatePickerSheet
import y0.G0_2
import z1.A_2
import java.util.Calendar
import java.util.Locale

/**
 * Date selection oriented UI element.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param workOrderItem WorkOrder Item having all the data.
 * @param onDateSelect Lambda for date selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
 fun WorkOrderDueOn(
    modifier: Modifier,
    item: UserItem? = null,
    workOrderItem: WorkOrderItem,
    onDateSelect: (Long) -> Unit,
) {
    val configuration = LocalConfiguration.current

    // Rebuilt only when workOrderItem changes. A missing due date falls back to the current time,
    // so the picker always has an initial selection.
    val rememberDueDate by remember(workOrderItem) {
        mutableStateOf(Calendar.getInstance().apply {
            timeInMillis = workOrderItem.dueDate ?: System.currentTimeMillis()
        })
    }

    // Saveable, so an open sheet stays open after a configuration change, while the picker state
    // above is rebuilt for the new orientation.
    val showDatePickerSheet = rememberSaveable {
        mutableStateOf(false)
    }

    // Keyed on the sheet flag, so a fresh state is built each time the sheet opens or closes. Any
    // unconfirmed pick is dropped, and the picker reopens on the current due date. Orientation is
    // read only at that moment: portrait gets the calendar picker, landscape the text input.
    val dueOnDatePickerState = remember(showDatePickerSheet.value) {
        DatePickerState(
            locale = Locale.getDefault(),
            initialSelectedDateMillis = rememberDueDate.timeInMillis,
            initialDisplayMode = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                DisplayMode.Picker
            } else {
                DisplayMode.Input
            }
        )
    }

    val rememberDueDateIsSelectable by remember(workOrderItem, item) {
        derivedStateOf {
            var condition = false
            //Restricting due on selection for driver. Only selectable when workorder is enabled for the driver
            if (item == null || item.roleId != 4 || item.workorderEnabled) {  // 4 = driver role
                val dueOn = workOrderItem.dueSelection
                // All of these must hold: a null item, a non-driver or a driver with work orders
                // enabled; dueSelection equal to 7; and status not 3.
                if (dueOn != null && dueOn == 7 && workOrderItem.status != 3)
                    condition = true
            }
            condition
        }
    }


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.lbl_DUE_ON),
            style = G0_2.a.c(G0_2.b).o(),
            fontWeight = A_2.b.a()
        )


        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When selectable, an unset date shows the "required" prompt. Otherwise an empty
            // workOrderId shows "not applicable", and an unset date shows "-".
            Text(
                text = if (rememberDueDateIsSelectable) (workOrderItem.dueDate?.let {
                    DateTimeUtils.formatDateMedium(
                        it
                    )
                }
                    ?: stringResource(R.string.due_date_required)) else if (workOrderItem.workOrderId.isEmpty()) stringResource(
                    R.string.lbl_date_not_applicable
                ) else workOrderItem.dueDate?.let { DateTimeUtils.formatDateMedium(it) } ?: "-",
                modifier = Modifier.weight(1f).then(
                    if (rememberDueDateIsSelectable) Modifier.noRippleClickable {
                        showDatePickerSheet.value = true
                    } else Modifier
                ),
            )

            AnimatedVisibility (rememberDueDateIsSelectable) {
                IconButton(
                    onClick = {
                        showDatePickerSheet.value = true
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.DateRange,
                        contentDescription = null
                    )
                }
            }


            DatePickerSheet(
                state = dueOnDatePickerState,
                showBottomSheet = showDatePickerSheet.value,
                onDismiss = {
                    showDatePickerSheet.value = false
                },
                onConfirm = { time ->
                    showDatePickerSheet.value = false
                    time?.let {
                        onDateSelect.invoke(time)
                    }
                }
            )
        }
    }
}
