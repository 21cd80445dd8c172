/*
 * Pairs a list of user group entries with the isAdmin flag.
 */
package ixdavel.andriod.lanteza.core.domain.group.model

import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

data class ValidGroup(
    val groupInfo: List<UserItem.UserGroupInfo>,
    val isAdmin: Boolean
)
