/*
 * Requests odometer hints for one user, vehicle and date from the server. When the call succeeds,
 * it hands the list to serverOdoSuccess, which writes the scaled first reading into the serverOdo
 * holder the caller passed in. The response is also returned, so the caller gets both the raw
 * result and the value in the holder.
 */
package ixdavel.andriod.lanteza.core.data.common

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.common.remote.request.OdoHintRequest
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoHintResponse
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenStatus
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

internal suspend inline fun CoroutineScope.fetchServerOdo(
    currentUser: UserItem,
    vehicleEntity: VehicleEntity,
    date: Long,
    repository: CommonRepositoryImpl,
    tokenRes: TokenStatus,
    serverOdo: kotlin.jvm.internal.Ref.ObjectRef<BigDecimal?>,
    distFactor: BigDecimal
): ApiResult<List<OdoHintResponse>> {
    val remOdoHintRequest = OdoHintRequest(
        currentUser.email,
        vehicleEntity.vehId,
        date
    )
    return repository.commonServiceV2.fetchOdoHint(
        (tokenRes as TokenSuccess).token,
        remOdoHintRequest
    ).let { apiResponse ->
        apiResponse.onSuccess { list ->
            serverOdoSuccess(list, serverOdo, distFactor)
        }
    }
}
