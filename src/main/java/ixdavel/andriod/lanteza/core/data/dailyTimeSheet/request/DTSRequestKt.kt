/*
 * Builds a DTSRequest from a DTSEntity's entry time, image and vehicle id; the other fields keep
 * their defaults.
 */
@file:JvmName("DTSRequestKt")

package ixdavel.andriod.lanteza.core.data.dailyTimeSheet.request

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity

fun DTSEntity.toDTSRequest(): DTSRequest{
    return DTSRequest(
        timesheetDate = this.entryTime,
        timesheetImg = this.entryImg,
        vehId = this.vehId)
}
