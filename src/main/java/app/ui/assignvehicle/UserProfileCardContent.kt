/*
 * Renders the editable workorder and working-hours settings of one user inside a column: a
 * read-only workorder field with a toggle, a chip for each week day, and start and end time
 * pickers. The chip and time edits here build a copy of item with one field changed and pass that
 * copy to onChange, so the caller holds the resulting data. The chips, time pickers and clear
 * icons respond only while item.userActive is true, and the workorder field's colours also depend
 * on the roleId of ownDetails.
 */
package app.ui.assignvehicle

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import app.format.ComposeUtils
import app.format.DateTimeUtils.withTimeOfDay
import components.TimePickerTextField
import components.equalSpaceModifier
import theme.iconTint

/**
 * modifier is applied to both Rows but not to the title Text or the FlowRow, which build their own
 * modifiers.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.UserProfileCardContent(
    modifier: Modifier = Modifier,
    item : UserItem,
    ownDetails: UserItem?,
    onChange : (UserItem)->Unit
){
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val workorderEnabled = item.workorderEnabled
        val accessRights = stringResource(id = if(workorderEnabled) R.string.option_workorder_enable else R.string.option_workorder_disable)
        // Workorder settings count as allowed only for an active user viewed by someone whose
        // roleId is 1 or 2; a null ownDetails makes both comparisons false. Here the flag only
        // picks the field colours, while the toggle gets item and ownDetails itself.
        val workorderSettingsAllowed = item.userActive && (ownDetails?.roleId == 1 || ownDetails?.roleId == 2)
        // The field is disabled and ignores typing; it only shows the enabled or disabled text,
        // and changes go through the trailing toggle.
        OutlinedTextField(modifier = equalSpaceModifier(),
                    value = accessRights,
                    onValueChange = {},
                    enabled = false,
                    readOnly = true,
                    label = { Text(text = stringResource(id = R.string.option_workorder)) },
                    trailingIcon = { WorkorderToggleContent(item, ownDetails, onChange).renderWorkorderToggle() },
                    colors = ComposeUtils.outlinedTextFieldColors(workorderSettingsAllowed)
                    )
    }

    Text(
        text = stringResource(id = R.string.enable_workhours),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(top = 12.dp),
        style = MaterialTheme.typography.titleSmall
    )
    FlowRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        val days = stringArrayResource(id = R.array.week_days)
        // Each chip keeps its own selected flag remembered with item as key, so a new item
        // recomputes it from workingDays, while the local flip after onChange keeps the chip in
        // step until then.
        days.forEachIndexed { index, day ->
            // working days are stored 1-based
            var selected by remember(item) { mutableStateOf(item.workingDays.contains(index + 1)) }
            // For example, with workingDays {1, 3}, tapping the first chip (index 0) sends a copy
            // holding {3}, and tapping the second chip sends one holding {1, 2, 3}.
            FilterChip(
                selected = selected,
                onClick = {
                    val updated = item.copy()
                    if (selected) {
                        // workingDays is set on a copy of item, so the copy passed to onChange
                        // carries the new set and item keeps the old one.
                        updated.workingDays = item.workingDays - (index + 1)
                    } else {
                        updated.workingDays = item.workingDays + (index + 1)
                    }
                    onChange(updated)
                    selected = !selected
                },
                label = { Text(text = day, style = MaterialTheme.typography.labelLarge) },
                modifier = Modifier.padding(horizontal = 2.dp),
                enabled = item.userActive,
                leadingIcon = if (selected) {
                    { Icon(imageVector = Icons.Filled.Done, contentDescription = null) }
                } else null,
                shape = MaterialTheme.shapes.extraLarge
            )
        }
    }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val startingTime = item.startingTime

        // The clear icon appears only when a starting time is set, and it clears that time only
        // for an active user; for an inactive user it is shown without a click handler.
        TimePickerTextField(
            modifier = equalSpaceModifier(),
            value = startingTime,
            label = stringResource(id = R.string.option_starting_time),
            trailingIcon = {
                if (item.startingTime != null) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = "Clear",
                        modifier = if (item.userActive) Modifier.clickable { onChange(item.copy(startingTime = null)) } else Modifier,
                        tint = iconTint(item.userActive)
                    )
                }
            },
            onTimeChange = {
                setStartingTime(item = item,onChange = onChange, time = it)
            },
            enabled = item.userActive
        )

        val endingMillis = item.endingTime

        // Works like the starting-time picker but reads and clears endingTime.
        TimePickerTextField(
            modifier = equalSpaceModifier(),
            value = endingMillis,
            label = stringResource(id = R.string.option_ending_time),
            trailingIcon = {
                if (item.endingTime != null) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = "Clear",
                        modifier = if (item.userActive) Modifier.clickable { onChange(item.copy(endingTime = null)) } else Modifier,
                        tint = iconTint(item.userActive)
                    )
                }
            },
            onTimeChange = {
                setEndingTime(item = item,onChange = onChange, it)
            },
            enabled = item.userActive
        )
    }
}

/**
 * Sends a copy of item whose startingTime is rebuilt by withTimeOfDay from the picked pair; when
 * no starting time exists yet, the current system time is used as the base.
 */
private fun setStartingTime(item : UserItem, onChange: (UserItem)->Unit, time:Pair<Int,Int>){
    onChange(item.copy(startingTime = withTimeOfDay(item.startingTime ?: System.currentTimeMillis(), time)))
}

/**
 * Same as setStartingTime but for endingTime, with its own fallback to the current time.
 */
private fun setEndingTime(item : UserItem, onChange: (UserItem)->Unit, time:Pair<Int,Int>){
    onChange(item.copy(endingTime = withTimeOfDay(item.endingTime ?: System.currentTimeMillis(), time)))
}
