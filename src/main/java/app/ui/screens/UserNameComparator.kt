/*
 * Orders users by lowercased name, so "alice" precedes "Bob"; names differing only in case compare
 * equal.
 */
package app.ui.screens

import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class UserNameComparator : Comparator<UserListItem> {
    override fun compare(a: UserListItem, b: UserListItem): Int {
        val first = a.userName.lowercase()
        val second = b.userName.lowercase()
        return compareValues(first, second)
    }
}
