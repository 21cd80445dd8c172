/*
 * Fetches the current odometer from a telematics integration, but only for vehicles whose
 * integration setup reports a telematics odometer service. A successful response goes to
 * telematicsOdoSuccess, which stores the reading in the caller's telematicsOdo holder. The
 * response is otherwise discarded, so the holder is the only output.
 */
package ixdavel.andriod.lanteza.core.data.common

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.common.remote.request.IntegrationRequest
import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationServiceType
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenStatus
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

internal suspend inline fun CoroutineScope.fetchTelematicsOdo(
    repository: CommonRepositoryImpl,
    vehicleEntity: VehicleEntity,
    currentUser: UserItem,
    requestVehId: String,
    tokenRes: TokenStatus,
    telematicsOdo: kotlin.jvm.internal.Ref.ObjectRef<BigDecimal?>
) {
    if (!repository.integrationProviderAndTypeUseCase.invoke(
            INTEGRATION_PROVIDER_TYPES.TELEMATICS, IntegrationServiceType.ODOMETER, vehicleEntity.vehId
        )
    )
        // When the vehicle has no telematics odometer service, no request is made and
        // telematicsOdo keeps whatever it held.
        return

    val requestBody = IntegrationRequest(
        currentUser.email,
        "get_current_obd_odometer",
        requestVehId
    )
    repository.integrationService.fetchOdoTelematics(
        (tokenRes as TokenSuccess).token,
        requestBody
    ).also { telematicsOdoResponse ->
        telematicsOdoResponse.onSuccess {
            telematicsOdoSuccess(it, telematicsOdo)
        }
    }
}
