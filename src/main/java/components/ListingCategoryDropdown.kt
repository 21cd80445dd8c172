/*
 * Shows a parts-category filter as a read-only field with a drop-down menu. Its own state is an
 * open flag and a search query. An overlay on the field opens the menu, which holds a search
 * field, an "All" entry, then each category in the order given. Any choice closes the menu before
 * reporting it, and the caller supplies both the shown selection and the listed categories.
 */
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
import components.DropdownTrailingIcon
import components.noRippleClickable
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem

/**
 * The parts-category filter of the inventory listing's header (written from its caller): shows
 * the selected category's name; a tap opens [list] under a search field whose text goes to
 * [onSearch]. "All" hands null to [onSelect], a category hands itself.
 */
@Composable
fun ListingCategoryDropdown(
    modifier: Modifier = Modifier,
    list: List<PartsCategoryItem>,
    selected: () -> PartsCategoryItem?,
    onSelect: (PartsCategoryItem?) -> Unit,
    onSearch: (String) -> Unit,
) {
    // Closed by any choice or a dismiss request.
    var expanded by remember { mutableStateOf(false) }
    // Remembered here, so reopening the menu shows the last search text; what the list holds after
    // a search is up to the caller.
    var query by remember { mutableStateOf("") }
    Box(modifier = modifier) {
        // `onValueChange` ignores typing, so the shown name changes only through `selected()`.
        OutlinedTextField(
            value = selected()?.name ?: "",
            onValueChange = {},
            readOnly = true,
            singleLine = true,
            label = { Text(stringResource(R.string.select_category), maxLines = 1) },
            trailingIcon = { DropdownTrailingIcon(expanded = expanded) },
            modifier = Modifier.fillMaxWidth(),
        )
        // Drawn after the field and filling it, so a tap anywhere on it opens the menu instead of
        // focusing the field.
        Box(Modifier.matchParentSize().noRippleClickable { expanded = true })
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; onSearch(it) },
                singleLine = true,
                label = { Text(stringResource(R.string.search)) },
                modifier = Modifier.padding(horizontal = 8.dp),
            )
            // Listed first, after the search field, so clearing the filter stays in reach whatever
            // the search returns.
            DropdownMenuItem(text = { Text(stringResource(R.string.all)) }, onClick = { expanded = false; onSelect(null) })
            // No entry marks the current selection; the field above is the only place it is shown.
            list.forEach { item ->
                DropdownMenuItem(text = { Text(item.name) }, onClick = { expanded = false; onSelect(item) })
            }
        }
    }
}
