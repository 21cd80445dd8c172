/*
 * Defines the sealed root of all paging filters; because the class is sealed, subclasses must live
 * in this package and module, so a when over them can be exhaustive.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

sealed class PagingFilter {

    /**
     * Each is-method is a plain type check: it returns true when this instance is the named
     * subclass, and false for every other filter.
     */
    fun isSearchVehicleNameFilter(): Boolean {
        return this is SearchVehicleNameFilter
    }

    fun isSearchQueryFilter(): Boolean {
        return this is SearchQueryFilter
    }

    fun isDocumentRenewalSortFilter(): Boolean {
        return this is DocumentRenewalSortFilter
    }

    fun isWorkOrderSortFilter(): Boolean {
        return this is WorkOrderSortFilter
    }

    fun isIssueSortFilter(): Boolean {
        return this is IssueSortFilter
    }

    fun isReminderSortFilter(): Boolean {
        return this is ReminderSortFilter
    }

    fun isVehicleStatusFilter(): Boolean {
        return this is VehicleStatusFilter
    }

    fun isVehicleFilter(): Boolean {
        return this is VehicleFilter
    }

    fun isGroupFilter(): Boolean {
        return this is GroupFilter
    }

    fun isUserFilter(): Boolean {
        return this is UserFilter
    }

    fun isTripStatusFilter(): Boolean {
        return this is TripStatusFilter
    }

    fun isCategoryFilter(): Boolean {
        return this is CategoryFilter
    }
}
