package ixdavel.andriod.lanteza.core.data.sem.model

import format.convertDistance
import format.multiplyByDistance
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem
import java.math.BigDecimal

/**
 * Both odometer readings are scaled by a factor derived from the organisation's distance setting
 * and the item's primary meter.
 */
fun SEMItem.toSEMEntity(organisationEntity: OrganisationEntity): SEMEntity {
    val conversionFactor = convertDistance(organisationEntity.distance, this.primaryMeter)
    val newStartingOdo = multiplyByDistance(this.startingOdo, conversionFactor)
    // BigDecimal equality includes scale, so only an exact 0.00 skips scaling. A zero like 0 or
    // 0.0 is multiplied.
    val newEndingOdo = if ( this.endingOdo == BigDecimal("0.00") )
        BigDecimal("0.00")
    else
        multiplyByDistance(this.endingOdo, conversionFactor)
    // mAction and syncStatus are not set and take SEMEntity's defaults.
    return SEMEntity(
        semId = this.semId,
        orgId = this.orgId,
        userId = this.enteredBy,
        vehId = this.vehId,
        semDate = this.semDate,
        startingOdo = newStartingOdo,
        endingOdo = newEndingOdo,
        comments = this.comments,
        odoRequired = if ( this.odoRequired) 1 else 0,
    )
}
