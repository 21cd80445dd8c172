/*
 * Converts pulled timesheet responses into Room entities, one entity per response, keeping the
 * list order.
 */
package ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model

import ixdavel.andriod.lanteza.core.data.ulf.remote.response.DTSResponse

fun List<DTSResponse>.toDTSEntities(): List<DTSEntity> {
    return map {
        it.toDTSEntity()
    }
}

fun DTSResponse.toDTSEntity(): DTSEntity {
    return DTSEntity(
        timesheetImg,
        vehId,
        timesheetDate,
        timesheetImg,
        action
    )
}
