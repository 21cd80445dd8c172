package ixdavel.andriod.lanteza.core.data.inspection.model

import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToItem

fun RenviToItem.toRenviToEntity(organisationEntity: OrganisationEntity): RenviToEntity {
    val primaryUnit = UnitConversions.convertDistance(
        organisationEntity.distance,
        primaryMeter
    )
    // Only the first task whose id contains "odometer" supplies the reading; any later match is
    // ignored.
    val odoEntity = inspectionTasks.firstOrNull { it.taskId.contains("odometer") }

    // inspectionById must be set before conversion or the non-null assertion throws. Times use
    // integer division by 1000, so 1699999999999 becomes 1699999999.
    return RenviToEntity(
        submissionId = renviToId,
        formId = dalvoVoId,
        inspectionById = inspectionById!!,
        date = inspectionDate / 1000L,
        orgId = organisationEntity.orgId,
        signatureBitmapPath = signature,
        startTime = startTime?.run { this / 1000L },
        endTime = endTime?.run { this / 1000L },
        vehId = vehId,
        // -1.00 is stored when there is no odometer task reading
        odometerValue = odoEntity?.taskOdometer?.run { UnitConversions.multiplyByDistance(this, primaryUnit) }
            ?: BigDecimal(-1.00).setScale(2),
        comments = comments,
        action = mAction,
        syncStatus = syncStatus
    )

}
