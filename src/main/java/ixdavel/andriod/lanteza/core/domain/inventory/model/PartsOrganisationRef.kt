/*
 * Room result type that loads one parts row together with its batches and its organisation.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.model

import androidx.room.Embedded
import androidx.room.Relation
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity

/**
 * Batches are joined on partsId and may be an empty list, while the organisation is joined on
 * orgId and is declared non-null.
 */
data class PartsOrganisationRef (
    @Embedded val entity: PartsEntity,
    @Relation(
        parentColumn = "partsId",
        entityColumn = "partsId"
    )
    val partsBatchEntities: List<PartsBatchEntity>,
    @Relation(
        parentColumn = "orgId",
        entityColumn = "orgId"
    )
    val organisationEntity: OrganisationEntity
)
