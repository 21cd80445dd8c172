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
import app.user.UserSelectionViewModel
import dalsaLor.GenericModalBottomSheet
import dalsaLor.SearchBar
import dalsaLor.VerticalLabel
import dalsaLor.equalSpaceModifier
import dalsaLor.searchBarModifier
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

/**
 * Displays the selected technician and, when editable, a button to trigger the assignment flow.
 * Shows "Unassigned" when no technician is selected.
 *
 * @param technician The selected technician user object, or null if unassigned
 * @param onAssignClick Callback when assign button is clicked
 */
@SuppressLint("StringFormatInvalid")
@Composable
fun TechnicianSelection(
    modifier: Modifier,
    showRate: Boolean,
    editable: Boolean,
    currencyCode: OrganisationEntity? = null,
    technician: UserListItem?,
    onAssignClick: () -> Unit = {}
) {
    // A null technician gives null text, so VerticalLabel shows the unassigned placeholder. The
    // rate is never appended when ratePerHour is "-". Example: name "A", currency "USD", rate "25"
    // gives "A (USD 25)".
    val displayText =
        technician?.userName?.plus(
            if (!showRate && technician.ratePerHour != "-") " (${currencyCode?.currency} ${technician?.ratePerHour})" else ""
        )
    Column(
        modifier = modifier
    ) {
        VerticalLabel(
            modifier = equalSpaceModifier(),
            labelResource = R.string.wo_detail_technician,
            contentText = displayText,
            placeholder = stringResource(R.string.unassigned)
        )
        // When not editable, only the label is shown and onAssignClick can never fire.
        if (editable) {
            Box(
                modifier = equalSpaceModifier()
            ) {
                OutlinedButton(
                    onClick = onAssignClick,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    shape = MaterialTheme.shapes.small
                ) {
                    Text(
                        text = if (technician != null)
                            stringResource(R.string.changeTechnician)
                        else
                            stringResource(R.string.assignTechnician)
                    )
                }
            }
        }
    }
}

/**
 * Reusable technician selection bottom sheet
 * Shows a searchable list of technicians to assign to work order
 *
 * @param organisation Organisation entity passed to each technician row
 * @param visible Whether the bottom sheet is visible
 * @param onDismiss Callback when sheet is dismissed
 * @param onTechnicianSelected Callback when technician is selected
 * @param technicians Technicians passed to each technician row
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun TechnicianSelectionBottomSheet(
    userViewModel: UserSelectionViewModel,
    organisation: OrganisationEntity? = null,
    visible: Boolean = false, sheetState: SheetState,
    onDismiss: () -> Unit = {},
    onTechnicianSelected: (UserListItem) -> Unit = {},
    technicians: List<UserListItem> = emptyList()
) {

    val state = sheetState
    val scope = rememberCoroutineScope()
    // Paged users and the list state are collected outside the visible check, so loaded pages and
    // scroll position survive hiding and reopening the sheet.
    val users = userViewModel.pagedUsers.collectAsLazyPagingItems()
    val imageLoader = remember { userViewModel.imageLoader }
    val baseUrl = userViewModel.baseUrl.collectAsState()
    val listState = rememberLazyListState()
    if (visible) {
        GenericModalBottomSheet(
            onDismissRequest = {
                onDismiss()
                userViewModel.showError("")
            },
            sheetState = state
        ) {

            Text(
                text = stringResource(R.string.search),
                modifier = Modifier.padding(horizontal = 12.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(10.dp))

            SearchBar(
                modifier = searchBarModifier()
            ) { message ->
                userViewModel.showError(message)
            }

            LazyColumn(
                state = listState
            ) {
                // Rows are keyed by userId so their state follows the user as pages load;
                // LazyColumn throws if two loaded items share a userId.
                items(
                    count = users.itemCount,
                    key = users.itemKey { it.userId },
                    contentType = users.itemContentType { it }
                ) { index ->
                    val technician = users[index]
                    // Reading users[index] can trigger the next page load, and it returns null for
                    // a slot that is not loaded yet, which renders no row.
                    if (technician != null) {
                        TechnicianSelectionItem(
                            technician = technician,
                            selected = technicians.any { it.userId == technician.userId },
                            imageLoader = imageLoader,
                            baseUrl = baseUrl.value,
                            organisation = organisation,
                            onTechnicianSelected = { selected ->
                                onTechnicianSelected(selected)
                                scope.launch { state.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }
                }

                // Adds 40dp of trailing space after the last row.
                item {
                    Spacer(
                        modifier = Modifier.height(40.dp)
                    )
                }
            }
        }
    }
}
