package app.ui.assignvehicle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * The add-user form, written from its caller (AddUserCompose): the user's name, e-mail and phone,
 * each change handed back through onRoleChange, and a save button calling onSaveClick. The fuller
 * tabbed form (screens/user/addEditUser/UserCompose.kt) is still left out of the build.
 */
@Composable
fun userComposeContent(
    payment: PaymentItem?,
    goToBilling: () -> Unit,
    user: UserItem,
    franchise: UserItem?,
    org: OrganisationEntity?,
    complianceItems: List<VehicleListItem>,
    isAddUser: Boolean,
    onIgnoreUser: (Int, DocumentUser) -> Unit,
    onSaveClick: () -> Unit,
    onRoleChange: (UserItem) -> Unit,
    onVehicleClick: () -> Unit,
    onDelete: () -> Unit,
    canPick: () -> Boolean,
    onDirectClick: () -> Unit,
    baseUrl: String?,
    coilImageLoader: ImageLoader,
    setCameraContent: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        OutlinedTextField(
            value = user.userName,
            onValueChange = { onRoleChange(user.copy(userName = it)) },
            label = { Text(stringResource(R.string.name)) },
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = user.email,
            onValueChange = { onRoleChange(user.copy(email = it)) },
            label = { Text(stringResource(R.string.email)) },
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = user.phone,
            onValueChange = { onRoleChange(user.copy(phone = it)) },
            label = { Text(stringResource(R.string.phone)) },
            modifier = Modifier.fillMaxWidth()
        )
        Button(onClick = onSaveClick, modifier = Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.save))
        }
    }
}
