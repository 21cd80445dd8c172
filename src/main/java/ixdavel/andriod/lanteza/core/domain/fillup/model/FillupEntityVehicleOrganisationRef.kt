/*
 * Room result type that loads a fill-up row together with the user, vehicle and organisation rows
 * it refers to. @Embedded flattens the fill-up's columns into the result, and each @Relation
 * fetches rows whose column equals the same-named column of the fill-up; only the user is
 * nullable.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.model

import androidx.room.Embedded
import androidx.room.Relation

import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

data class FillupEntityVehicleOrganisationRef(
    @Embedded val entity: FillUpEntity,

    @Relation(
        parentColumn = "userId",
        entityColumn = "userId"
    )
    val filledByInfo: UserEntity?,

    @Relation(
        parentColumn = "vehId",
        entityColumn = "vehId"
    )
    val vehicleEntity: VehicleEntity,

    @Relation(
        parentColumn = "orgId",
        entityColumn = "orgId"
    )
    val organisationEntity: OrganisationEntity
)
