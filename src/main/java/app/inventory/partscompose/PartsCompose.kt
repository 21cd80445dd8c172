/*
 * Builds a scrollable edit form for one part: an image slot, a category field, text fields for
 * name, part number, barcode and notes, a summary card with a Delete action, and Cancel and Save
 * buttons. The form keeps no copy of the part. Each edit calls updateData with a copy of partItem
 * that has one field changed, so the caller must pass the new PartItem back in before the change
 * shows. PartsCompose picks between a placeholder, a progress bar and PartsImage. PartsImage loads
 * the image, keeps the loaded drawable and opens a viewer dialog on click. Deleting in that dialog
 * clears the image through the same updateData path.
 */
package app.inventory.partscompose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import components.asyncImage
import components.ReceiptDialogImage
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem
import coil.ImageLoader

/**
 * Jetpack Compose UI composables for parts inventory content.
 */

@Composable
fun PartsCompose(
    partItem: PartItem,
    baseUrl: String,
    importingImage: () -> Boolean,
    importImage: () -> Unit,
    updateData: (PartItem) -> Unit,
    imageLoader: ImageLoader,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    onScanClick: () -> Unit,
    onDelete: () -> Unit = {},
    partsList: List<*> = emptyList<Any>(),
    partsCategoryItem: PartsCategoryItem? = null,
    onCategoryClick: () -> Unit = {}
) {
    // The context is read only to get LocalPathHelper's inventory path, which PartsImage needs.
    val context = LocalContext.current
    // Remembered, so the scroll position survives recomposition of the form.
    val listState = rememberLazyListState()

    LazyColumn(state = listState) {
        // This one top padding spaces every row. Modifier chains are immutable, so every item can
        // reuse the same value.
        val modifier = Modifier.padding(top = 12.dp)

        // Part image with loading and import states
        item {
            Box(modifier = modifier) {
                // Two inputs give four cases. Empty image while importing shows an outlined box
                // with a progress bar. Empty image while idle shows the box with Add image. An
                // image while importing shows a bare 200dp spacer with progress. An image while
                // idle shows PartsImage with an edit button.
                if (partItem.image.isEmpty()) {
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                            .height(200.dp)
                            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
                    )
                    // importingImage is a function called during composition, so it is asked again
                    // each time this item recomposes.
                    if (importingImage()) {
                        LinearProgressIndicator(
                            modifier = Modifier.width(100.dp).padding(21.dp).align(Alignment.Center)
                        )
                    } else {
                        TextButton(onClick = importImage, modifier = Modifier.align(Alignment.Center)) {
                            Text("Add image")
                        }
                    }
                } else {
                    if (importingImage()) {
                        // This spacer gives the box the same 200dp height that PartsImage uses, so
                        // the centred progress bar has room.
                        Spacer(modifier = Modifier.fillMaxWidth().height(200.dp))
                        LinearProgressIndicator(
                            modifier = Modifier.width(100.dp).padding(21.dp).align(Alignment.Center)
                        )
                    } else {
                        // onClearImage writes an empty image string. On the next pass that sends
                        // this item into the empty-image branch.
                        PartsImage(
                            image = partItem.image,
                            url = baseUrl,
                            localPath = LocalPathHelper.getInventoryLocalPath(context),
                            imageLoader = imageLoader,
                            onClearImage = { updateData(partItem.copy(image = "")) }
                        )
                        // The edit button calls the same importImage as Add image, so replacing an
                        // image goes through the same import flow as adding one.
                        IconButton(
                            onClick = importImage,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(bottom = 4.dp)
                                .clip(MaterialTheme.shapes.small)
                                .background(Color.Black.copy(alpha = 0.6f))
                        ) {
                            Icon(Icons.Default.Edit, contentDescription = null)
                        }
                    }
                }
            }
        }

        // Parts category selector
        item {
            Row(modifier = modifier) {
                // The field is always enabled, and its onClear callback is wired to
                // onCategoryClick.
                PartsCategoryField(
                    modifier = equalSpaceModifier(),
                    enabled = true,
                    item = partsCategoryItem,
                    onClear = onCategoryClick
                )
            }
        }

        // Part name
        item {
            Row(modifier = modifier) {
                // Each text field is controlled. Its value comes from partItem, and typing only
                // calls updateData, so the shown text changes only once the caller hands back the
                // updated item.
                OutlinedTextField(
                    value = partItem.partName,
                    onValueChange = { updateData(partItem.copy(partName = it)) },
                    modifier = equalSpaceModifier(),
                    label = { Text("Name") },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
                )
            }
        }

        // Part number
        item {
            Row(modifier = modifier) {
                OutlinedTextField(
                    value = partItem.partNumber,
                    onValueChange = { updateData(partItem.copy(partNumber = it)) },
                    modifier = equalSpaceModifier(),
                    label = { Text("Part number") },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
                )
            }
        }

        // Barcode with a scan button as trailing icon
        item {
            Row(modifier = modifier) {
                // The scan button only calls onScanClick. A scanned code reaches this field only
                // if the caller puts it into partItem.barcode.
                OutlinedTextField(
                    value = partItem.barcode,
                    onValueChange = { updateData(partItem.copy(barcode = it)) },
                    modifier = equalSpaceModifier(),
                    label = { Text("Barcode") },
                    trailingIcon = {
                        IconButton(onClick = onScanClick) {
                            Icon(Icons.Default.Search, contentDescription = null)
                        }
                    },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
                )
            }
        }

        // Notes
        item {
            Row(modifier = modifier) {
                // maxLines = 2 caps how many lines the field shows at once. It does not limit how
                // much text the notes can hold.
                OutlinedTextField(
                    value = partItem.notes,
                    onValueChange = { updateData(partItem.copy(notes = it)) },
                    modifier = equalSpaceModifier(),
                    label = { Text("Notes") },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 2
                )
            }
        }

        // Card summarising the list with an action button
        item {
            Row(modifier = modifier) {
                SwitchableCard(
                    modifier = equalSpaceModifier(),
                    colors = SwitchableCardDefaults.defaultCardColors(),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
                ) {
                    Row(
                        modifier = Modifier.padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Default.Build,
                            contentDescription = null,
                            modifier = Modifier.padding(end = 8.dp)
                        )
                        // weight(1f) gives the text column all the width left over after the icon
                        // and the Delete button.
                        Column(modifier = Modifier.weight(1f)) {
                            // Only the size of partsList is used. With three entries, for example,
                            // the plural resource is chosen for quantity 3, and 3 is also passed
                            // as its format argument.
                            if (partsList.isEmpty()) {
                                Column {
                                    Text(text = stringResource(2131756414))
                                    Text(
                                        text = stringResource(2131756399),
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                }
                            } else {
                                Text(text = pluralStringResource(2131623954, partsList.size, partsList.size))
                            }
                        }
                        // Delete calls onDelete, which by default does nothing.
                        TextButton(onClick = onDelete, shape = MaterialTheme.shapes.small) {
                            Text("Delete")
                        }
                    }
                }
            }
        }

        // Cancel and save buttons; saving needs a part name
        item {
            Row(modifier = modifier) {
                OutlinedButton(
                    onClick = onCancel,
                    modifier = equalSpaceModifier(),
                    shape = MaterialTheme.shapes.small
                ) {
                    Text("Cancel")
                }
                // Save is enabled whenever partName is not the empty string. A name of just " "
                // still counts as non-empty and enables it.
                Button(
                    onClick = onSave,
                    modifier = equalSpaceModifier(),
                    enabled = partItem.partName.isNotEmpty(),
                    shape = MaterialTheme.shapes.small
                ) {
                    Text("Save")
                }
            }
        }
    }
}

/**
 * Part image that opens a viewer on click; shows a placeholder when there is no image.
 */
@Composable
fun PartsImage(
    modifier: Modifier = Modifier,
    image: String?,
    url: String,
    localPath: String,
    imageLoader: ImageLoader,
    onClearImage: () -> Unit = {}
) {
    // A null image and an empty string both fall through to the placeholder.
    if (!image.isNullOrEmpty()) {
        // loaded uses rememberSaveable, so an open viewer stays open after the activity is
        // recreated. imageResult uses plain remember, so it starts as null again until onSuccess
        // sets it once more.
        var loaded = rememberSaveable { mutableStateOf(false) }
        val imageResult = remember { mutableStateOf<Any?>(null) }

        // A click only sets loaded. onSuccess stores the result's drawable, which is later passed
        // to the dialog as its path.
        asyncImage(
            modifier = modifier.fillMaxWidth().height(200.dp),
            imageLoader = imageLoader,
            fallbackRes = null,
            url = url,
            localPath = localPath,
            imageId = image,
            onClick = { loaded.value = true },
            onSuccess = { imageResult.value = it.result.drawable }
        )
        // The dialog is shown while loaded is true. Dismiss and delete both set it back to false,
        // and delete also calls onClearImage, which in PartsCompose writes an empty image through
        // updateData.
        if (loaded.value) {
            ReceiptDialogImage(
                imageLoader = imageLoader,
                path = imageResult.value,
                displayName = image,
                onDismissRequest = { loaded.value = false },
                onDelete = { loaded.value = false; onClearImage() }
            )
        }
    } else {
        // The placeholder fills the same 200dp-tall, full-width slot as the loaded image.
        Image(
            painter = painterResource(2131230843),
            contentDescription = "Image",
            modifier = Modifier.fillMaxWidth().height(200.dp)
        )
    }
}
