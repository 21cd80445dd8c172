/*
 * Reminder paging filter; its isDesc and isByProgress flags both default to true.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

class ReminderSortFilter(val isDesc: Boolean = true, val isByProgress: Boolean = true) :
    PagingFilter()
