/*
 * Draws one of two text fields for a user profile, chosen by the editing flag, inside an animated
 * content scope. Neither field changes state itself: the rate field passes a copy of the user with
 * the new rate to onUserChange, and the manager field only forwards edit-icon taps to
 * onChangeClick, so the caller must hold the user and supply the updated one.
 */
package app.ui.assignvehicle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.format.ComposeUtils.outlinedTextFieldColors
import app.format.ComposeUtils.outlinedTextTrailingIconColor
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit

/**
 * Renders the rate/manager row for the user profile.
 * Shows an editable hourly rate field in edit mode, or a read-only manager selector otherwise.
 */
class UserProfileContent(
    private val user: UserItem,
    private val currentUser: UserItem?,
    private val organisation: OrganisationEntity?,
    private val onUserChange: (UserItem) -> Unit,
    private val onChangeClick: () -> Unit
) {
    @Composable
    fun AnimatedContentScope.renderRateContent(isEditing: Boolean) {
        if (isEditing) {
            // Rate is editable only for an active user when the viewer has role 1 or 2; a null
            // currentUser disables it.
            val enabled = user.userActive && (currentUser?.roleId == 1 || currentUser?.roleId == 2)
            // The currency suffix appears only when both the organisation and its currency are
            // non-null; otherwise suffix is null and nothing is drawn.
            OutlinedTextField(
                value = user.hourlyRate,
                onValueChange = { updateHourlyRate(onUserChange, user, it) },
                enabled = enabled,
                label = { Text(stringResource(R.string.hourly_rate)) },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                suffix = organisation?.currency?.let { { Text(it) } }
            )
        } else {
            // Cached per user and currentUser pair. Example: current role 2 may change the manager
            // of a role 3 or 4 user, and current role 1 that of any user except a role 1 user;
            // inactive users and a null current user stay locked.
            val enabled = remember(user, currentUser) {
                user.userActive && user.roleId != 1 && (currentUser?.let { current ->
                    (current.roleId == 2 && (user.roleId == 3 || user.roleId == 4)) || (current.roleId == 1)
                } ?: false)
            }
            // The field itself is always disabled and read-only; only the trailing icon's enabled
            // state varies, and the field and icon colors follow that same flag.
            OutlinedTextField(
                value = user.managerInfo?.userName ?: user.managerName ?: "",
                onValueChange = { acceptText(it) },
                enabled = false,
                readOnly = true,
                label = { Text(stringResource(R.string.manager)) },
                colors = outlinedTextFieldColors(enabled),
                trailingIcon = {
                    IconButton(
                        onClick = onChangeClick,
                        enabled = enabled,
                        content = {
                            Icon(
                                Icons.Outlined.Edit,
                                "Change User",
                                tint = outlinedTextTrailingIconColor(enabled)
                            )
                        }
                    )
                }
            )
        }
    }

    private fun updateHourlyRate(onUserChange: (UserItem) -> Unit, user: UserItem, value: String) {
        onUserChange(user.copy(hourlyRate = value))
    }

    private fun acceptText(text: String) {}
}
