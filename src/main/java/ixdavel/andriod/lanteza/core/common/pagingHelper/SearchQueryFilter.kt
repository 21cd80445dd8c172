/*
 * Paging filter carrying a free-text searchQuery; the value is a non-null String.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

class SearchQueryFilter(val searchQuery: String) : PagingFilter()
