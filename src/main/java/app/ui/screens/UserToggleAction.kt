/*
 * Callable row action that reports item with the inverse of checked at call time, so it reads the
 * latest state value.
 */
package app.ui.screens

import androidx.compose.runtime.State
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class UserToggleAction(
    private val onToggle: (UserListItem, Boolean) -> Unit,
    private val item: UserListItem,
    private val checked: State<Boolean>
) : Function0<Unit> {
    fun toggleUser() {
        onToggle(item, !checked.value)
    }

    override fun invoke() {
        toggleUser()
    }
}
