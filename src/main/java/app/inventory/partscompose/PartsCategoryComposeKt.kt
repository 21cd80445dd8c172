/*
 * Provides the Compose pieces for picking or creating a parts category: a dialog that collects a
 * new name, a read-only field that shows the current choice, and a bottom sheet that lists
 * categories. Visibility is always driven by the caller's show flags, so callers must reset those
 * flags from onDismiss, onSave, onSelect or onAdd. The sheet reads categories from the view
 * model's state, narrows them by a case-insensitive search, and reports a tapped item through
 * onSelect before it hides itself.
 */
package app.inventory.partscompose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.format.ComposeUtils
import app.inventory.batch.PartsCategoryViewModel
import components.BaseAlertDialog
import components.GenericModalBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem

@Composable
fun AddCategoryDialog(show: Boolean, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    // The draft is remembered outside the show check, so it survives while the dialog is hidden
    // and across configuration changes. That is why every exit path clears it explicitly;
    // otherwise the next opening would show the old text.
    var categoryName by rememberSaveable { mutableStateOf("") }

    if (show) {
        // A back press or outside tap clears the draft first and then tells the caller, matching
        // the Cancel button.
        BaseAlertDialog(
            onDismiss = { categoryName = ""; onDismiss() },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Column {
                Text(
                    text = stringResource(id = R.string.add_part_category_toast),
                    modifier = Modifier.padding(bottom = 16.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )

                OutlinedTextField(
                    value = categoryName,
                    onValueChange = { categoryName = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(id = R.string.name)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Done
                    ),
                )

                Spacer(Modifier.height(20.dp))

                Row {
                    OutlinedButton(onClick = {
                        categoryName = ""
                        onDismiss()
                    }, modifier = Modifier.weight(1f), shape = MaterialTheme.shapes.medium) {
                        Text(stringResource(id = R.string.cancel))
                    }
                    Spacer(modifier = Modifier.padding(horizontal = 4.dp))
                    // The same trimmed check gates both the enabled flag and the click, so a name
                    // of "   " keeps Add disabled, and "  Bolts " reaches onSave as "Bolts".
                    // Saving only clears the draft and does not call onDismiss, so the caller's
                    // onSave must hide the dialog itself.
                    Button(onClick = {
                        if (categoryName.trim().isNotEmpty()) {
                            onSave(categoryName.trim())
                            categoryName = ""
                        }
                    }, modifier = Modifier.weight(1f), enabled = categoryName.trim().isNotEmpty(), shape = MaterialTheme.shapes.medium) {
                        Text(stringResource(id = R.string.add))
                    }

                }
            }

        }
    }
}

@Composable
fun PartsCategoryField(
    modifier: Modifier= Modifier,
    enabled: Boolean = false,
    item: PartsCategoryItem? =null,
    onClear: ()-> Unit = {}
) {
    val context = LocalContext.current
    // The text field is always disabled and read-only whatever enabled says. The enabled parameter
    // only affects the trailing button and the colors, so all interaction goes through that
    // button.
    OutlinedTextField(value = item?.name?: "",
        onValueChange = { },
        modifier = modifier,
        enabled = false,
        readOnly = true,
        label = {Text(text = stringResource(id = R.string.category))},
        trailingIcon = {
            TextButton(onClick = onClear, enabled = enabled) {
                // Both labels trigger the same onClear callback; the caller decides whether the
                // tap means open a picker or drop the current item.
                Text(if (item==null) stringResource(id = R.string.select) else stringResource(id = R.string.clear))
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
        colors = ComposeUtils.outlinedTextFieldColors(enabled =enabled)
    )
}

@Composable
fun PartsCategorySelectionBottomSheet(partsCategoryViewModel: PartsCategoryViewModel, show: Boolean = false, sheetState: SheetState,
                                      onDismiss: ()->Unit = {}, onSelect: (PartsCategoryItem)-> Unit= {}, onAdd:()-> Unit = {}) {
    val scope = rememberCoroutineScope()
    var searchQuery by rememberSaveable { mutableStateOf("") }
    // collectAsState recomposes whenever the view model emits a new list, and the filter reruns on
    // every recomposition. An empty query matches every name because contains("") is true.
    val categories by partsCategoryViewModel.categories.collectAsState()
    val filteredCategories = categories.filter { category->
        category.name.contains(searchQuery, ignoreCase = true)
    }

    if (show) {
        GenericModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text= stringResource(id = R.string.select_category),
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )

                // Adding a category does not close or hide this sheet; the caller's onAdd decides
                // what stays visible.
                TextButton(onClick = onAdd) {
                    Icon(imageVector= Icons.Default.Add, contentDescription = "Add")
                    Text(text= stringResource(id = R.string.add_new_part_category))
                }
            }

            Spacer(modifier= Modifier.height(10.dp))

            OutlinedTextField(value = searchQuery, onValueChange = {searchQuery = it},
                modifier= Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                label = { Text(text = stringResource(id = R.string.search)) },
                placeholder = { Text(text= stringResource(id = R.string.search))},
                singleLine = true,
                keyboardOptions =KeyboardOptions(capitalization= KeyboardCapitalization.Sentences,
                    imeAction= ImeAction.Search),
            )

            Spacer(modifier= Modifier.height(8.dp))

            LazyColumn(contentPadding = PaddingValues(12.dp)) {
                // The same message covers both an empty category list and a search that matches
                // nothing.
                if (filteredCategories.isEmpty()) {
                    item {
                        Text(
                            text= stringResource(id = R.string.no_categories_found),
                            modifier= Modifier.padding(vertical = 16.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                } else {
                    // Rows are keyed by categoryId, so ids must be unique within the filtered
                    // list, because LazyColumn rejects duplicate keys. Stable keys also keep row
                    // state attached to the right category as the filter changes.
                    items(count = filteredCategories.size, key = { index ->
                        filteredCategories[index].categoryId
                    }) { index ->
                        val category = filteredCategories[index]
                        // onSelect fires immediately and synchronously. The coroutine then
                        // suspends until the hide animation finishes and only afterwards calls
                        // onDismiss, so the caller sees the selection before the dismissal.
                        TextButton(onClick = {
                            onSelect(category)
                            scope.launch(Dispatchers.Main) {
                                sheetState.hide()
                                onDismiss()
                            }
                        }, modifier = Modifier.fillMaxWidth()) {
                            Text(text= category.name, modifier = Modifier.fillMaxWidth())
                        }
                    }
                }
                // This spacer is added after either branch, leaving bottom room below the last row
                // or below the empty message.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }

            }
        }
    }

}
