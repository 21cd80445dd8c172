// technicianSelectionBottomSheet, moved here unchanged from WorkOrderComposable.kt: a sheet of another
// version (a VehicleListContract with loadingState/errorMesage, an organisation with the owner's
// firstName/lastName/ownerName/mobileNumber, SemperButton, Icons.CLOSE2/DONE), none of which this
// version has, and nothing calls it. It stays out of the build (build/left-out.txt); the form's
// technician sheet is TechnicianSelectionBottomSheet.
package app.workorder.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.config2.UserSelectionViewModel
import components.GenericModalBottomSheet
import components.SearchBar
import components.VerticalLabel
import components.equalSpaceModifier
import components.searchBarModifier
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import java.util.Locale
import components.BaseExposedDropdown
import app.config2.VehicleListContract
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderLogItem
import android.content.res.Configuration
import app.format.DateTimeUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import components.noRippleClickable
import components.DatePickerSheet
import java.util.Calendar
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.setValue
import components.rememberSearchBarState
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextField
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.window.DialogProperties
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.style.TextDecoration
import coil.ImageLoader
import components.deleteWorkOrderDialog
import components.tmpReceiptsV2
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.alpha
import common.DropDownField
import common.ResourceLabel
import common.rowCellModifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.ui.composed
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.PauseCircle
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material.icons.outlined.StopCircle
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.colorResource
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import java.util.concurrent.TimeUnit


/**
 * Bottom sheet for picking who a work order is assigned to. It shows a spinner while loading, an
 * error with a dismiss button, or the current user followed by technicianDropdown. The chosen list
 * index, or -2 for the current user, is reported through onUserSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun technicianSelectionBottomSheet(
    viewModel: VehicleListContract,
    entity: OrganisationEntity,
    isDarkTheme: Boolean,
    sheetState: SheetState,
    onShowBottomSheet: () -> Unit,
    onUserSelected: (index: Int) -> Unit,
    technicianDropdown: List<String>,
) {
    // The controller is nullable, which is why the Done handler calls hide and show through safe
    // calls. When it is null, those calls do nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Collected as Compose state, so each change of loadingState recomposes the sheet and swaps
    // between the spinner and the content further down.
    val taskLoadingState by viewModel.loadingState.collectAsState()

    // The scope is remembered with this composable, so a coroutine launched from the back handler
    // is cancelled if the sheet leaves composition before hide() returns.
    val coroutineScope = rememberCoroutineScope()
    // The sheet and its BackHandler are composed only while the sheet is not Hidden, so back
    // presses are not intercepted once the sheet has been hidden.
    if (sheetState.currentValue != SheetValue.Hidden) {
        // Rebuilt from the entity on each recomposition. It is used both for the ownership test
        // and for the labels of the "me" rows.
        val userFullName = entity.firstName + " " + entity.lastName
        // Ownership is an exact string match of "firstName lastName", joined with one space,
        // against ownerName. For example, "A" and "B" give "A B", so "A  B" or "a b" in ownerName
        // makes isOwner false.
        val isOwner = userFullName == entity.ownerName
        // Swiping the sheet away or tapping outside it ends in onShowBottomSheet. The close icon
        // and the error button use the same callback, so the caller decides how the sheet closes
        // in every case.
        ModalBottomSheet(
            onDismissRequest = { onShowBottomSheet() },
            sheetState = sheetState,
        ) {
            // The Box paints the theme background behind all of the sheet's content.
            Box(modifier = Modifier.background(color = MaterialTheme.colorScheme.background)) {
                // fillMaxSize lets the spinner and error rows below stretch over the height left
                // under the header, so their content is centred vertically in the sheet.
                Column(modifier = Modifier.fillMaxSize()) {
                    // The header row holds the title on the left and a close icon, with a weighted
                    // Spacer between them.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                    ) {
                        // The title comes from a string resource, so it follows the device
                        // language. It carries its own bottom padding on top of the row's padding.
                        Text(
                            stringResource(id = R.string.ASSIGN_TECHNICIAN),
                            style = MaterialTheme.typography.titleLarge,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, bottom = 16.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            textAlign = TextAlign.Left
                        )
                        // Weighted children are measured after the unweighted ones, so the Spacer
                        // only gets the width that the title and the icon button leave over.
                        Spacer(modifier = Modifier.weight(1F))
                        // The close icon calls onShowBottomSheet at once, without the hide
                        // animation that the back handler waits for.
                        IconButton(onClick = { onShowBottomSheet() }) {
                            // Icons.CLOSE2 is used as a drawable resource id here, since it is
                            // passed to painterResource.
                            Icon(
                                painter = painterResource(id = Icons.CLOSE2),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 8.dp)
                            )
                        }
                    }
                    // The loading state takes precedence, so an error message is shown only once
                    // loading is false.
                    if (taskLoadingState) {
                        // The spinner row takes the full width and the remaining height.
                        // SpaceEvenly with a single child centres the indicator horizontally.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceEvenly
                        ) {
                            // No progress value is passed, so the indicator is indeterminate. It
                            // stays until loadingState turns false.
                            CircularProgressIndicator()
                        }
                    } else {
                        // A non-empty errorMesage means an error. The button below clears it with
                        // showError("") and closes the sheet, so the next opening shows the list
                        // again.
                        if (viewModel.errorMesage.isNotEmpty()) {
                            // Uses the same full-size centring as the spinner row. The message and
                            // the button row below sit side by side inside it.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceEvenly
                            ) {
                                // The message uses a fixed red rather than a theme colour, so it
                                // looks the same in light and dark themes. The 32 dp of padding on
                                // every side keeps it clear of the button beside it.
                                Text(
                                    modifier = Modifier.padding(32.dp),
                                    text = viewModel.errorMesage,
                                    textAlign = TextAlign.Center,
                                    color = Color.Red
                                )
                                // This nested row fills the width that the outer Row leaves after
                                // the message, and centres the button within it.
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center,
                                ) {
                                    // The button does not pick a user. It calls onShowBottomSheet
                                    // first and then setSearchQuery("") on the view model, in that
                                    // order.
                                    SemperButton(
                                        buttonType = ButtonType.TEXT,
                                        onClick = {
                                            onShowBottomSheet()
                                            viewModel.setSearchQuery("")
                                        },
                                        buttonText = stringResource(R.string.GOT_IT)
                                    )
                                }
                            }
                        } else {
                            // selectedIndex is remembered inside this branch, so it falls back to
                            // -1 whenever the spinner or error branch replaces this column.
                            // Because the whole sheet body stops being composed once sheetState
                            // reaches Hidden, each reopening also starts with nothing selected and
                            // Done disabled.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                // -1 means nothing selected, -2 means the current user
                                val selectedIndex = remember { mutableIntStateOf(-1) }
                                // There are three header cases. A non-owner with no technicians
                                // sees a message, the owner sees a fixed "me" row, and any other
                                // user gets a selectable "me" row.
                                if (technicianDropdown.size == 0 && !isOwner) {
                                    // A non-owner with an empty list sees only this message. No
                                    // radio button is shown, selectedIndex stays -1 and Done stays
                                    // disabled, so the only way out is closing the sheet.
                                    Text(
                                        stringResource(id = R.string.NO_TECHNICIANS),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 8.dp, start = 16.dp),
                                        color = MaterialTheme.colorScheme.onBackground,
                                        style = MaterialTheme.typography.bodyLarge
                                    )
                                } else if (isOwner) {
                                    // Nothing in this branch sets -2, so the owner's Done can only
                                    // report a list index. The owner cannot assign the work order
                                    // to themselves through this sheet.
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        modifier = Modifier.fillMaxWidth()
                                    ) {
                                        // This row always shows as selected, and clicking it does
                                        // nothing. selectedIndex is not changed here, so for the
                                        // owner Done enables only after a listed technician is
                                        // picked.
                                        RadioButton(
                                            selected = true,
                                            modifier = Modifier.padding(start = 16.dp),
                                            onClick = { },
                                            colors = RadioButtonDefaults.colors(
                                                selectedColor = MaterialTheme.colorScheme.onBackground,
                                                unselectedColor = MaterialTheme.colorScheme.onBackground
                                            )
                                        )
                                        // Shows two lines: the owner's name with a "ME/" plus
                                        // owner tag, and the mobile number underneath.
                                        Column(modifier = Modifier.padding(start = 16.dp)) {
                                            // The owner label is title-cased with the device
                                            // default locale, so its casing can differ between
                                            // locales.
                                            Text(
                                                text = "$userFullName (ME/${
                                                    stringResource(id = R.string.EMPLOYEE_OWNER).titlecase(
                                                        Locale.getDefault()
                                                    )
                                                })",
                                                color = MaterialTheme.colorScheme.onBackground
                                            )
                                            // The prefix is fixed text and is not taken from the
                                            // entity.
                                            Text(
                                                text = "+91-${entity.mobileNumber}",
                                                color = MaterialTheme.colorScheme.inverseSurface,
                                                style = MaterialTheme.typography.bodySmall
                                            )
                                        }
                                    }
                                } else {
                                    // Reached only by a non-owner whose technician list is
                                    // non-empty, because the first branch takes the empty case.
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        modifier = Modifier.fillMaxWidth()
                                    ) {
                                        // Choosing yourself stores -2, which Done passes on
                                        // unchanged instead of a list index.
                                        RadioButton(
                                            selected = selectedIndex.intValue == -2,
                                            modifier = Modifier.padding(start = 16.dp),
                                            onClick = { selectedIndex.intValue = -2 },
                                            colors = RadioButtonDefaults.colors(
                                                selectedColor = MaterialTheme.colorScheme.onBackground,
                                                unselectedColor = MaterialTheme.colorScheme.onBackground
                                            )
                                        )
                                        // Uses the same two-line layout as the owner row, without
                                        // the owner tag.
                                        Column(modifier = Modifier.padding(start = 16.dp)) {
                                            // The "(ME)" suffix is literal text, while the owner
                                            // row's tag comes from a string resource.
                                            Text(
                                                text = "$userFullName (ME)",
                                                color = MaterialTheme.colorScheme.onBackground
                                            )
                                            // The same fixed prefix as in the owner row is put in
                                            // front of entity.mobileNumber, whatever that number
                                            // already contains.
                                            Text(
                                                text = "+91-${entity.mobileNumber}",
                                                color = MaterialTheme.colorScheme.inverseSurface,
                                                style = MaterialTheme.typography.bodySmall
                                            )
                                        }
                                    }
                                }
                                // Indices 0 until size match positions in technicianDropdown, and
                                // that index is what onUserSelected receives.
                                if (technicianDropdown.size > 0) {
                                    // Row order follows technicianDropdown, and index is the list
                                    // position, so the caller must read the same list to turn the
                                    // reported index back into a technician. The rows sit in a
                                    // plain Column rather than a lazy list, so every entry is
                                    // composed at once, even for a long list.
                                    technicianDropdown.forEachIndexed { index, listItem ->
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            modifier = Modifier.fillMaxWidth()
                                        ) {
                                            // For example, with the list ["A", "", "C"], tapping
                                            // the second button leaves selectedIndex as it was.
                                            // Tapping the third sets it to 2, and Done then calls
                                            // onUserSelected(2). A name made only of spaces is not
                                            // empty, so it can be chosen.
                                            RadioButton(
                                                selected = index == selectedIndex.intValue,
                                                modifier = Modifier.padding(start = 16.dp),
                                                onClick = {
                                                    if (listItem.isNotEmpty()) {
                                                        // Blank entries can be shown but never selected, so
                                                        // a blank name is never passed back.
                                                        selectedIndex.intValue = index
                                                    }
                                                },
                                                colors = RadioButtonDefaults.colors(
                                                    selectedColor = MaterialTheme.colorScheme.onBackground,
                                                    unselectedColor = MaterialTheme.colorScheme.onBackground
                                                )
                                            )
                                            // The end padding keeps long names from touching the
                                            // right edge of the sheet.
                                            Column(
                                                modifier = Modifier
                                                    .padding(start = 16.dp)
                                                    .fillMaxWidth()
                                                    .padding(end = 16.dp)
                                            ) {
                                                // The entry is shown exactly as given, with no
                                                // trimming or formatting.
                                                Text(
                                                    text = listItem,
                                                    color = MaterialTheme.colorScheme.onBackground
                                                )
                                            }
                                        }
                                    }
                                }
                                // In the footer row, the weighted Spacer pushes Done to the right
                                // edge.
                                Row(modifier = Modifier.fillMaxWidth()) {
                                    Spacer(modifier = Modifier.weight(1f))
                                    // Done is enabled only when selectedIndex is not -1. A value
                                    // of 0 or more calls onUserSelected with the list index, and
                                    // -2 calls it with -2.
                                    SemperButton(
                                        buttonType = ButtonType.FILLED,
                                        onClick = {
                                            keyboardController?.hide()
                                            if (selectedIndex.intValue >= 0)
                                                onUserSelected(selectedIndex.intValue)
                                            else if (selectedIndex.intValue == -2) {
                                                // The keyboard is hidden first and shown again only
                                                // for the -2 case, so it stays open only when the
                                                // user chose themselves.
                                                keyboardController?.show()
                                                // -2 is a marker, not a list position, so
                                                // onUserSelected's caller has to check for it before
                                                // indexing technicianDropdown. Neither this call nor
                                                // the index call above invokes onShowBottomSheet, so
                                                // closing the sheet after a choice is left to that
                                                // caller.
                                                onUserSelected(-2)
                                            }
                                            else {
                                                // Closes the sheet without reporting a choice when
                                                // selectedIndex is neither -2 nor 0 or more.
                                                onShowBottomSheet()
                                            }
                                        },
                                        enabled = (selectedIndex.intValue != -1),
                                        buttonText = stringResource(R.string.DONE),
                                        buttonIcon = Icons.DONE,
                                        modifier = Modifier.padding(end = 16.dp, top = 32.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // hide() suspends until the sheet animation finishes, so onShowBottomSheet runs only after
        // the sheet is fully hidden.
        BackHandler(enabled = true) {
            // hide() is a suspend function and the back callback is not, so the two steps run in a
            // coroutine from the remembered scope.
            coroutineScope.launch {
                // hide() animates the sheet to Hidden and then returns. The currentValue check
                // above then stops composing both the sheet and this back handler.
                sheetState.hide()
                // Runs only after hide() returns, unlike the close icon, which calls
                // onShowBottomSheet straight away.
                onShowBottomSheet()
            }
        }
    }
}
