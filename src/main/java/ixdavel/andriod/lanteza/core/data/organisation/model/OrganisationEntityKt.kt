/*
 * Maps a domain OrganisationItem onto the OrganisationEntity used by the data layer. The three
 * reminder times become HH:mm:ss text, with "00:00:00" used when a time is null, and the two
 * Boolean requirement flags become 1 or 0; the remaining arguments are copied from the item
 * unchanged.
 */
package ixdavel.andriod.lanteza.core.data.organisation.model

import java.text.SimpleDateFormat
import java.util.Locale
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem

fun OrganisationItem.toOrganisationEntity(): OrganisationEntity {
    // A new formatter is made per call because SimpleDateFormat is not thread-safe; it formats in
    // the default time zone, so a local time of 14:05:09 gives "14:05:09".
    val dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val startTime = if (startingMileageReminderTime == null)
        "00:00:00"
    else
        dateFormat.format(startingMileageReminderTime!!)

    val endTime = if (endingMileageReminderTime == null)
        "00:00:00"
    else
        dateFormat.format(endingMileageReminderTime!!)

    val dailyTime =  if (dailyTimesheetReminderTime == null)
        "00:00:00"
    else
        dateFormat.format(dailyTimesheetReminderTime!!)

    return OrganisationEntity(
        orgId = this.orgId,
        orgImg = this.orgImg,
        orgName = this.orgName,
        proStatus = this.proStatus,
        address1 = this.address1,
        address2 = this.address2,
        distance = this.distance,
        volume = this.volume,
        consumption = this.consumption,
        currency = this.currency,
        appExpires = this.appExpires,
        phoneNumber = this.phoneNumber,
        comments = this.comments,
        country = this.country,
        dailyTimesheetReminderTime = dailyTime,
        dailyTimesheetRequired = if (this.dailyTimesheetRequired) 1 else 0,
        endingMileageReminderTime = endTime,
        hourlyConsumption = this.hourlyConsumption,
        hourlyMachinesPresent = this.hourlyMachinesPresent,
        startingEndingMileageRequired = if (this.startingEndingMileageRequired) 1 else 0,
        startingMileageReminderTime = startTime,
        mAction = this.mAction
    )
}
