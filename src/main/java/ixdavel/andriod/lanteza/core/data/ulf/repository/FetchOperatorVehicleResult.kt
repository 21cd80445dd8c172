/*
 * Fetches operator-vehicle records by passing the receiver's token to
 * commonULFRepository.fetchOperatorVehicle and returning that ApiResult unchanged.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.operatorVehicle.model.OpVehicleEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Internal inline, so commonULFRepository and token must be visible at internal level or wider.
 */
internal suspend inline fun TimeULFRepositoryImpl.fetchOperatorVehicleResult(scope: CoroutineScope): ApiResult<ULFResponse<OpVehicleEntity>>
{
    return commonULFRepository.fetchOperatorVehicle(token)
}
