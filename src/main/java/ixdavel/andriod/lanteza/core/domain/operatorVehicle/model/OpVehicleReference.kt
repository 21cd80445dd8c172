package ixdavel.andriod.lanteza.core.domain.operatorVehicle.model

import ixdavel.andriod.lanteza.core.data.operatorVehicle.model.OpVehicleEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef

/**
 * Data class representing a reference to an operator vehicle.
 * This class holds the operator vehicle entity, user information,
 * and a reference to the related vehicle group.
 *
 * @property opVehicleEntity An instance of OpVehicleEntity containing
 * the operator vehicle details.
 *
 * @property userInfo An instance of UserEntity containing information about
 * the user.
 *
 * @property vehicleGroupRef An instance of VehicleGroupRef referencing
 * the related vehicle group.
 */
data class OpVehicleReference(
    val opVehicleEntity: OpVehicleEntity,
    val userInfo: UserEntity,
    val vehicleGroupRef: VehicleGroupRef
)
