package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

/**
 * The group filter of a listing header: shows the selected group's name; a tap opens the groups
 * of [list] (indented by their level in the group tree) under a search field whose text goes to
 * [onSearch]. Picking a group hands it to [onSelect].
 */
@Composable
fun ListingGroupDropdown(
    modifier: Modifier = Modifier,
    list: List<GroupListItem>,
    selected: () -> GroupListItem?,
    onSelect: (GroupListItem) -> Unit,
    onSearch: (String) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    Box(modifier = modifier) {
        OutlinedTextField(
            value = selected()?.groupName ?: "",
            onValueChange = {},
            readOnly = true,
            singleLine = true,
            label = { Text(stringResource(R.string.select_group), maxLines = 1) },
            trailingIcon = { DropdownTrailingIcon(expanded = expanded) },
            modifier = Modifier.fillMaxWidth(),
        )
        // Covers the read-only field so a tap anywhere on it opens the menu.
        Box(Modifier.matchParentSize().noRippleClickable { expanded = true })
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; onSearch(it) },
                singleLine = true,
                label = { Text(stringResource(R.string.search)) },
                modifier = Modifier.padding(horizontal = 8.dp),
            )
            list.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item.groupName, modifier = Modifier.padding(start = (item.level * 12).dp)) },
                    onClick = {
                        expanded = false
                        onSelect(item)
                    },
                )
            }
        }
    }
}
