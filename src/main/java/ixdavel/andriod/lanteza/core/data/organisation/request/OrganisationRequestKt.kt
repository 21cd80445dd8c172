/*
 * Builds an OrganisationRequest from a stored OrganisationEntity, copying each field across and
 * replacing missing optional values with neutral defaults so the request carries no nulls for
 * them.
 */
package ixdavel.andriod.lanteza.core.data.organisation.request

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity

/**
 * Missing text fields become "" and missing counts or flags become 0. The five unit fields pass
 * through unchanged. The three reminder times must already be set, or the !! throws a
 * NullPointerException.
 */
fun OrganisationEntity.toOrganisationRequest(): OrganisationRequest {
    return OrganisationRequest(
        orgName = orgName,
        orgimagename = orgImg ?: "",
        hourlyConsumption = hourlyConsumption ?: "",
        hourlyMachinesPresent = hourlyMachinesPresent ?: 0,
        dailyTimesheetReminderTime = dailyTimesheetReminderTime!!,
        dailyTimesheetRequired = dailyTimesheetRequired ?: 0,
        endingMileageReminderTime = endingMileageReminderTime!!,
        startingEndingMileageRequired = startingEndingMileageRequired ?: 0,
        startingMileageReminderTime = startingMileageReminderTime!!,
        address1 = address1 ?: "",
        address2 = address2 ?: "",
        fleetSize = fleetSize ?: "",
        phoneNumber = phoneNumber ?: "",
        orgConsumption = consumption,
        orgCountry = country,
        orgCurrency = currency,
        orgDistance = distance,
        orgVolume = volume
    )
}
