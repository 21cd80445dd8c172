/*
 * Suspending extension on TimeULFRepositoryImpl that loads part-to-vehicle records through
 * commonULFRepository.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.inventory.model.PartsVehicleEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun TimeULFRepositoryImpl.loadPartVehicle():
        ApiResult<ULFResponse<PartsVehicleEntity>> {
    // The receiver's current token is passed along, and the ApiResult wrapping a ULFResponse of
    // PartsVehicleEntity is returned as received.
    return commonULFRepository.fetchPartVehicle(token)

}
