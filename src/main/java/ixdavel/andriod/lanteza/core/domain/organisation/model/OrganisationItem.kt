package ixdavel.andriod.lanteza.core.domain.organisation.model

/**
 * The organisation as the settings screens edit it. Unlike OrganisationEntity, the reminder
 * times are epoch milliseconds (null when unset) and the two "required" switches are booleans;
 * toOrganisationEntity turns them back into "HH:mm:ss" texts and 1 or 0.
 */
data class OrganisationItem(
    val orgId: Long = 0L,
    val orgImg: String? = null,
    val orgName: String = "",
    val proStatus: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val distance: String = "",
    val volume: String = "",
    val consumption: String = "",
    val fleetSize: String = "",
    val country: String = "",
    val currency: String = "",
    val appExpires: Long? = null,
    val phoneNumber: String? = null,
    val comments: String? = null,
    val dailyTimesheetRequired: Boolean = false,
    var dailyTimesheetReminderTime: Long? = null,
    val startingEndingMileageRequired: Boolean = false,
    var startingMileageReminderTime: Long? = null,
    var endingMileageReminderTime: Long? = null,
    val hourlyConsumption: String? = null,
    val hourlyMachinesPresent: Int? = null,
    val mAction: Int = 0
)
