/*
 * Paging filter that wraps a single GroupListItem as its filter value.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

class GroupFilter(val groupListItem: GroupListItem) : PagingFilter()
