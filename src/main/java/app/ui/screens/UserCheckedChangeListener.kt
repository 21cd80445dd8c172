/*
 * Adapts a checkbox callback: each call forwards item and the given checked value to onChange,
 * with invoke delegating to onChecked.
 */
package app.ui.screens

import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class UserCheckedChangeListener(
    private val onChange: (UserListItem, Boolean) -> Unit,
    private val item: UserListItem
) : Function1<Boolean, Unit> {
    fun onChecked(checked: Boolean) {
        onChange(item, checked)
    }

    override fun invoke(p1: Boolean) {
        onChecked(p1)
    }
}
