package app.reminders.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.config2.VehicleListContract
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Sheet of the organisation's users for a reminder's email recipients: each row is an
 * [EmailRecipientItemContent], ticked when its email is in [emailList]; a toggle is reported
 * through [onEmailToggled] with the user's email and the new checked state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailRecipientsSheet(
    userSelectionViewModel: VehicleListContract,
    emailList: List<String>,
    onEmailToggled: (String, Boolean) -> Unit,
    isVisible: Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    if (!isVisible) return
    @Suppress("UNCHECKED_CAST")
    val users = (userSelectionViewModel.userListSource as Flow<PagingData<UserListItem>>).collectAsLazyPagingItems()
    @Suppress("UNCHECKED_CAST")
    val baseUrl = (userSelectionViewModel.baseUrl as StateFlow<String>).collectAsState()
    val row = EmailRecipientItemContent(users, emailList, onEmailToggled, userSelectionViewModel.vehicleSource, baseUrl)
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Text(
            text = stringResource(R.string.email),
            modifier = Modifier.padding(horizontal = 12.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        LazyColumn(modifier = Modifier.padding(horizontal = 12.dp)) {
            items(users.itemCount) { index -> row.renderRecipient(this, index) }
        }
    }
}
