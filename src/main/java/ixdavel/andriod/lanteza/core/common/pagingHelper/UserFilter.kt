/*
 * Paging filter that wraps a single UserListItem as its filter value.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class UserFilter(val userListItem: UserListItem) : PagingFilter()
