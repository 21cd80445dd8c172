package app.ui.assignvehicle

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * Renders the work order switch within the user profile.
 * The switch is enabled only for active users when the current user has role 1 or 2.
 */
class WorkorderToggleContent(
    private val user: UserItem,
    private val currentUser: UserItem?,
    private val onUserChange: (UserItem) -> Unit
) {
    @Composable
    fun renderWorkorderToggle() {
        // A null currentUser or inactive user disables the switch.
        val enabled = user.userActive && (currentUser?.roleId == 1 || currentUser?.roleId == 2)
        Switch(
            checked = user.workorderEnabled,
            onCheckedChange = { updateWorkorderEnabled(onUserChange, user, it) },
            modifier = Modifier.padding(horizontal = 6.dp),
            enabled = enabled
        )
    }

    private fun updateWorkorderEnabled(
        onUserChange: (UserItem) -> Unit,
        user: UserItem,
        value: Boolean
    ) {
        // Emits a copy rather than changing user; checked follows the user passed in, so the
        // switch moves only after the parent recomposes with the updated copy.
        onUserChange(user.copy(workorderEnabled = value))
    }
}
