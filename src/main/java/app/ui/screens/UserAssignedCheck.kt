/*
 * A callable that reports whether item is assigned, meaning its userId matches any entry in
 * wrapper.data; empty data gives false.
 */
package app.ui.screens

import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class UserAssignedCheck(
    private val wrapper: ListWrapper<UserListItem>,
    private val item: UserListItem
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return wrapper.data.any { assigned -> assigned.userId == item.userId }
    }
}
