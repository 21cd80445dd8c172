package ixdavel.andriod.lanteza.core.common.pagingHelper

/**
 * Defaults to ascending order by progress, the reverse of ReminderSortFilter's default direction.
 */
class DocumentRenewalSortFilter(val isDesc: Boolean = false, val isByProgress: Boolean = true) :
    PagingFilter() {

}
