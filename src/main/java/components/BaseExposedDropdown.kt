/*
 * Provides read-only dropdown pickers for Compose Material 3 that show the current choice from
 * `selectedValue` and list the options from `list`. Each picker keeps its own `expanded` flag,
 * which the menu box flips on a tap and the menu item clicks and dismissals reset to false.
 * Whenever that flag is false, including on first composition, an effect clears focus.
 * `DropdownTrailingIcon` draws the arrow for all three pickers, and `BaseDropdownItem` renders
 * each option.
 */
package components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.ComposeUtils

/**
 * Bordered, read-only dropdown text. When [isExpandable] is false, a tap calls [showDialog]
 * instead of opening the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseExposedDropdownText(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        isExpandable: Boolean,
        showDialog: () -> Unit,
        list: () -> List<String>,
        onItemSelected: (String) -> Unit = {},
        selectedValue: () -> String? = { null },

        ) {

    // The focus manager is captured during composition so the effect below can use it outside the
    // composable scope.
    val focusManager = LocalFocusManager.current
    // The open state is local and survives recomposition only; it resets if the picker leaves
    // composition.
    var expanded by remember { mutableStateOf(false) }

    // Keyed on `expanded`, so this runs at first composition and again on every change, clearing
    // focus only when the menu has just closed or starts closed.
    LaunchedEffect(expanded) {
        if (!expanded) focusManager.clearFocus()
    }

    // A tap toggles the menu only when both flags are true; a non-expandable picker calls
    // `showDialog` even when disabled, and an expandable but disabled one ignores the tap.
    ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = {
                if (isExpandable && enabled) {
                    expanded = !expanded
                } else if (!isExpandable) {
                    showDialog()
                }
            },
            modifier = modifier

    ) {
        Row(
                modifier = Modifier
                        .border(1.dp, MaterialTheme.colorScheme.onSurface, MaterialTheme.shapes.small)
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // A null selection shows as empty text, and long values are cut to one line with an
            // ellipsis; the text is the non-editable anchor the menu positions against.
            Text(
                    text = selectedValue() ?: "",
                    modifier = Modifier
                            .weight(1f)
                            .menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
            )

            // The arrow sits outside the anchored text but reflects the same `expanded` flag.
            DropdownTrailingIcon(expanded = expanded, enabled = enabled)
        }
        // Dismissing the menu, for example by tapping outside it, only closes it and does not
        // change the selection.
        ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                }
        ) {
            // The list is read on each recomposition of the open menu, so an empty list gives a
            // menu with no items.
            list().forEach { item ->
                BaseDropdownItem(
                        value = item,
                        onClick = {
                            onItemSelected(item)
                            expanded = false
                        }
                )
            }
        }
    }
}

/**
 * Shows an arrow that points down when closed and up when open, tinted by `ComposeUtils` according
 * to `enabled`.
 */
@Composable
fun DropdownTrailingIcon(modifier: Modifier = Modifier, expanded: Boolean, enabled: Boolean = true) {
    // Animates between 0 and 180 degrees, so opening turns the arrow half a circle instead of
    // snapping to the new direction.
    val rotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "DropdownAnimation")
    Icon(
            Icons.Filled.ArrowDropDown,
            null,
            modifier = modifier
                    .graphicsLayer { rotationZ = rotation },
            tint = ComposeUtils.outlinedTextTrailingIconColor(enabled)
    )
}


/**
 * One menu option; when `selected` is true the row gets the surfaceVariant background, and
 * otherwise the modifier passes through unchanged.
 */
@Composable
fun BaseDropdownItem(
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        value: String,
        onClick: () -> Unit
) {
    DropdownMenuItem(
            text = { Text(value, textAlign = TextAlign.Start) },
            onClick = onClick,
            modifier = modifier.then(
                    if (selected) Modifier.background(MaterialTheme.colorScheme.surfaceVariant) else Modifier
            )
    )

}


/**
 * Outlined-field picker that always expands when enabled and can show a line of text under the
 * field in the error color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseExposedDropdown(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        list: () -> List<String>,
        onItemSelected: (String) -> Unit = {},
        selectedValue: () -> String? = { null },
        hintText: String,
        supportingText: String = "",
) {

    val focusManager = LocalFocusManager.current
    var expanded by remember { mutableStateOf(false) }

    LaunchedEffect(expanded) {
        if (!expanded) focusManager.clearFocus()
    }

    // A tap on a disabled picker does nothing.
    ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { if (enabled) expanded = !expanded },
            modifier = modifier

    ) {
        // The field is always passed `enabled = false` and `readOnly`, and `onValueChange` ignores
        // input, so its text changes only through `selectedValue`; the `enabled` parameter affects
        // only the colors, the arrow and whether the menu opens.
        OutlinedTextField(
                value = selectedValue() ?: "",
                onValueChange = { },
                modifier = Modifier.fillMaxWidth().menuAnchor(),
                enabled = false,
                readOnly = true,
                label = { Text(hintText, overflow = TextOverflow.Ellipsis, maxLines = 1) },
                trailingIcon = {
                    DropdownTrailingIcon(expanded = expanded, enabled = enabled)
                },
                supportingText = if (supportingText.isNotEmpty()) {
                    { Text(supportingText, color = MaterialTheme.colorScheme.error) }
                } else null,
                singleLine = true,
                colors = ComposeUtils.outlinedTextFieldColors(enabled)
        )

        // Picking an item reports it through `onItemSelected` and then closes the menu; the new
        // value shows only if the caller's `selectedValue` returns it.
        ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                }
        ) {
            list().forEach { item ->
                BaseDropdownItem(
                        value = item,
                        onClick = {
                            onItemSelected(item)
                            expanded = false
                        }
                )
            }
        }
    }
}

/**
 * Read-only dropdown field; when [isExpandable] is false, a tap calls [showDialog]
 * instead of opening the menu and no trailing icon is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseExposedDropdown(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        isExpandable: Boolean,
        showDialog: () -> Unit,
        list: () -> List<String>,
        onItemSelected: (String) -> Unit = {},
        selectedValue: () -> String? = { null },
        hintText: String,
        ) {

    // Same focus handling as the other pickers: focus clears whenever `expanded` is false.
    val focusManager = LocalFocusManager.current
    var expanded by remember { mutableStateOf(false) }

    LaunchedEffect(expanded) {
        if (!expanded) focusManager.clearFocus()
    }

    // Same tap rule as `BaseExposedDropdownText`: `showDialog` runs for every tap on a
    // non-expandable picker, whatever `enabled` is.
    ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = {
                if (isExpandable && enabled) {
                    expanded = !expanded
                } else if (!isExpandable) {
                    showDialog()
                }
            },
            modifier = modifier

    ) {
        // Unlike the other outlined picker, this one has no supporting text, and the arrow is left
        // out when the picker is not expandable.
        OutlinedTextField(
                value = selectedValue() ?: "",
                onValueChange = { },
                modifier = Modifier.fillMaxWidth().menuAnchor(),
                enabled = false,
                readOnly = true,
                label = { Text(hintText, overflow = TextOverflow.Ellipsis, maxLines = 1) },
                trailingIcon = if (isExpandable) {
                    { DropdownTrailingIcon(expanded = expanded, enabled = enabled) }
                } else null,
                colors = ComposeUtils.outlinedTextFieldColors(enabled)
        )

        // A non-expandable picker never sets `expanded` to true, so this menu stays closed and
        // `list` is not shown there.
        ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                }
        ) {
            list().forEach { item ->
                BaseDropdownItem(
                        value = item,
                        onClick = {
                            onItemSelected(item)
                            expanded = false
                        }
                )
            }
        }
    }
}
