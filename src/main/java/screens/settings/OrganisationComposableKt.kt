/*
 * Provides three settings-screen composables: two searchable dropdowns that pick a pair from the
 * list returned by GetCountryListWithCurrency, and an organisation image card. Each dropdown keeps
 * its open flag and search text in remembered state. The read-only field toggles the menu,
 * SearchBar writes the query, and the filtered list is rebuilt whenever the query changes. Picking
 * an item or dismissing the menu closes it and clears the query, so the next opening shows the
 * full list. The image card switches between a placeholder with an add button and a loaded image
 * that prefers a local file over the remote url; a preview dialog can open only after the image
 * loads.
 */
package screens.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import java.io.File
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.organisation.model.GetCountryListWithCurrency
import components.BaseDropdownItem
import components.DropdownTrailingIcon
import components.SearchBar
import components.noRippleClickable
import components.ReceiptDialogImage
import theme.iconTint
import theme.readOnlyFieldColors

/**
 * Shows `label` in a disabled, read-only field and hands the whole selected pair to onClick. It
 * never updates `label` itself, so the caller must pass the chosen value back in for the field to
 * change.
 */
@Composable
fun CountrySelectDropdown(
    modifier: Modifier  = Modifier,
    enabled: Boolean = true,
    onClick: (Pair<String, String>) -> Unit,
    label: String? = null,
) {
    // Drives both the DropdownMenu visibility and the expanded state of the trailing icon.
    var menuOpen by remember { mutableStateOf(false) }
    // Remembered without keys, so the list is built once while this dropdown stays in the
    // composition.
    val countryList = remember { GetCountryListWithCurrency() }
    var listSearch by remember { mutableStateOf("") }
    // Keyed on listSearch, so filtering reruns only when the query changes. Matching is a
    // case-insensitive substring test on the first element: the query "TIN" matches a first value
    // such as "Argentina".
    val countrySearchList = remember(listSearch) {
        if (listSearch.isNotEmpty()) {
            countryList.filter { country -> country.first.lowercase().contains(listSearch.lowercase()) }
        } else {
            // An empty query returns the unfiltered list itself rather than a filtered copy.
            countryList
        }
    }

    // The Box gives the DropdownMenu an anchor, so the popup opens at the field.
    Box(modifier = modifier) {
        // The field itself stays disabled; taps are handled by the modifier
        OutlinedTextField(
            value = label ?: "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable {
                    // When enabled is false the tap is ignored, so the menu can never open. A
                    // second tap while it is open closes it.
                    if (enabled) menuOpen = !menuOpen
                },
            enabled = false,
            readOnly = true,
            label = { Text("Country") },
            trailingIcon = {
                if (enabled) {
                    // The arrow is only drawn for an enabled field, so a disabled field shows no
                    // affordance to open.
                    Box(modifier = Modifier.size(40.dp)) {
                        DropdownTrailingIcon(modifier = Modifier.align(Alignment.Center), expanded = menuOpen)
                    }
                }
            },
            colors = readOnlyFieldColors(enabled))
        // Dismissing also clears the query; without this, the next opening would still show the
        // old filtered list.
        DropdownMenu(
            expanded = menuOpen,
            onDismissRequest = {
                menuOpen = false
                listSearch = ""
            },
        ) {
            // Each value from onSearch replaces listSearch, which re-triggers the keyed remember
            // above and refreshes the items.
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                onSearch = { listSearch = it })
            // The fixed 250 by 250 dp size gives the LazyColumn a bounded height, which it needs
            // inside the menu's scrollable content.
            LazyColumn(modifier = Modifier.size(250.dp, 250.dp)){
                // On selection the caller is notified first, then the query is reset and the menu
                // closed.
                items(countrySearchList) { country ->

                    BaseDropdownItem(
                        value = country.first,
                        onClick = {
                            onClick.invoke(country)
                            listSearch = ""
                            menuOpen = false
                        })
                }
            }

        }
    }
}

/**
 * Same structure and state handling as CountrySelectDropdown, but the search also matches the
 * second element, and items display both elements.
 */
@Composable
fun CurrencySelectDropdown(
    modifier: Modifier  = Modifier,
    enabled: Boolean = true,
    onClick: (Pair<String, String>) -> Unit,
    label: String? = null,
) {
    var menuOpen by remember { mutableStateOf(false) }
    val countryList = remember { GetCountryListWithCurrency() }
    var listSearch by remember { mutableStateOf("") }
    val countrySearchList = remember(listSearch) {
        if (listSearch.isNotEmpty()) {
            // The query is matched case-insensitively against either element, so "eur" matches any
            // pair whose first or second value contains it.
            countryList.filter { country ->
                country.first.lowercase().contains(listSearch.lowercase()) || country.second.lowercase().contains(listSearch.lowercase()) }
        } else {
            countryList
        }
    }

    Box(modifier = modifier) {
        // The field itself stays disabled; taps are handled by the modifier
        OutlinedTextField(
            value = label ?: "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable {
                    if (enabled) menuOpen = !menuOpen
                },
            enabled = false,
            readOnly = true,
            label = { Text("Currency") },
            trailingIcon = {
                if (enabled) {
                    Box(modifier = Modifier.size(40.dp)) {
                        DropdownTrailingIcon(modifier = Modifier.align(Alignment.Center), expanded = menuOpen)
                    }
                }
            },
            colors = readOnlyFieldColors(enabled))
        DropdownMenu(
            expanded = menuOpen,
            onDismissRequest = {
                menuOpen = false
                listSearch = ""
            },
            properties = PopupProperties(focusable = true),
        ) {
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                onSearch = { listSearch = it })
            LazyColumn(modifier = Modifier.size(250.dp, 250.dp)){
            items(countrySearchList) { country ->

                BaseDropdownItem(
                    value = country.first + " (" + country.second + ")",
                    onClick = {
                        onClick.invoke(country)
                        listSearch = ""
                        menuOpen = false
                    })
            }
        }

        }
    }
}

/**
 * Chooses its content from `title` alone: a null or empty title shows the placeholder, anything
 * else shows the image. Add and edit actions are gated by showEdit, and onDelete is only reached
 * through the preview dialog.
 */
@Composable
fun OrganisationProfileImage(
    modifier: Modifier = Modifier,
    showEdit: Boolean,
    title: String?,
    url: String,
    localPath: String,
    imageLoader: ImageLoader,
    addImage: () -> Unit,
    onDelete : () -> Unit = {},
){
    // The context is used both to build the image request and to look up the button string.
    val context = LocalContext.current
    // Placeholder and image share this 200 dp bordered, clipped frame, so the box keeps its size
    // across the AnimatedContent transition.
    val imageModifier = modifier
        .fillMaxWidth()
        .height(200.dp)
        .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
        .clip(MaterialTheme.shapes.medium)
    AnimatedContent(targetState = (title == null || title.isEmpty()), label = "") {
         if (it) {
           Box(modifier = imageModifier) {
               Column(
                   modifier = Modifier.align(Alignment.Center),
                   verticalArrangement = Arrangement.spacedBy(12.dp),
                   horizontalAlignment = Alignment.CenterHorizontally
               ) {
                   // The placeholder image is also a tap target for addImage, but only when
                   // showEdit is true, matching the enabled state of the TextButton below.
                   Image(painter = painterResource(R.drawable.organisation_logo_placeholder), contentDescription = "org placeholder",
                   modifier = Modifier.noRippleClickable { if (showEdit) addImage() })
                   TextButton(onClick = addImage, enabled = showEdit, shape = MaterialTheme.shapes.medium) {
                       Text(text = context.getString(R.string.add_organisation_profile_image))
                   }
               }
           }
        } else {
            // Prefer the locally stored copy, fall back to the remote url
            val showImage = remember(localPath, url) {
                // Because the result is remembered by localPath and url, File.exists is checked
                // only when one of them changes. A file created later under the same path is not
                // picked up until a key changes.
                if (
                    File(localPath).exists()
                ) {
                    localPath
                } else {
                    url
                }
            }
           // rememberSaveable keeps the dialog open flag across configuration changes.
           var showImageDialog by rememberSaveable { mutableStateOf(false) }
            // Set only in onSuccess, so the image stays unclickable while the spinner or the error
            // placeholder is shown.
            var imageloaded by rememberSaveable { mutableStateOf(false) }
            Box {
                // The request uses the chosen local path or url as data, with crossfade enabled
                // for the transition from the loading state.
                val request = ImageRequest.Builder(context)
                    .crossfade(true)
                    .data(showImage)
                    .build()
                SubcomposeAsyncImage(
                    model = request,
                    contentDescription = "Org Profile Image",
                    imageLoader = imageLoader,
                    modifier = imageModifier
                        .then(
                            if (imageloaded) {
                                Modifier.clickable {
                                    showImageDialog = true
                                }
                            } else {
                                Modifier
                            }
                        )
                        .clip(MaterialTheme.shapes.medium),
                    loading = { CircularProgressIndicator() },
                    error = {
                        Image(
                            painter = painterResource(R.drawable.organisation_logo_placeholder),
                            contentDescription = null
                        )
                    },
                    onSuccess = {
                        imageloaded = true
                    },
                    contentScale = ContentScale.Crop,
                )
                // The edit overlay sits bottom-end on a translucent black background and calls the
                // same addImage as the placeholder, so replacing an image goes through the same
                // flow as adding one.
                IconButton(
                    onClick = addImage,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 8.dp, bottom = 4.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(Color.Black.copy(alpha = 0.6f)),
                    enabled = showEdit
                ) {
                    // The tint comes from iconTint(showEdit), so the icon's look follows the
                    // button's enabled state.
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = "Edit image",
                        tint = iconTint(showEdit)
                    )
                }
            }
            // The preview receives the same resolved path as the card. The `title!!` relies on
            // this branch only being shown when the title-based state was false.
            if (showImageDialog) {
                ReceiptDialogImage(
                    imageLoader = imageLoader,
                    path = showImage,
                    displayName = title!!,
                    onDismissRequest = {
                        showImageDialog = false
                    },
                    onDelete = {
                        showImageDialog = false
                        onDelete()
                    },
                )
            }
        }

    }

}
