package ixdavel.andriod.lanteza.core.data.common.remote

import httpapi.BodyParam
import httpapi.HeaderParam
import httpapi.PostRequest

import ixdavel.andriod.lanteza.core.data.common.remote.request.OdoHintRequest
import ixdavel.andriod.lanteza.core.data.common.remote.request.OdoValidationRequest
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoHintResponse
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoValidationResponse
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.organisation.request.OrgFeedbackRequest
import ixdavel.andriod.lanteza.core.data.user.request.UserValidationRequest
import ixdavel.andriod.lanteza.core.data.vehicle.request.VehicleValidationRequest
import ixdavel.andriod.lanteza.core.data.vehicle.response.VehicleValidationResponse

/**
 * Every call posts to the same "common" path with an Authorization header. Only the request body
 * differs between them.
 */
interface CommonServiceV2 {
    /**
     * This returns a list, so an empty list is a possible reply.
     */
    @PostRequest("common")
    suspend fun fetchOdoHint(@HeaderParam("Authorization") authToken: String, @BodyParam params: OdoHintRequest): ApiResult<List<OdoHintResponse>>

    @PostRequest("common")
    suspend fun validateUser(@HeaderParam("Authorization") authToken: String, @BodyParam userValidationRequest: UserValidationRequest): ApiResult<VehicleValidationResponse>

    @PostRequest("common")
    suspend fun validateVehicle(@HeaderParam("Authorization") authToken: String, @BodyParam vehicleValidationRequest: VehicleValidationRequest): ApiResult<VehicleValidationResponse>

    @PostRequest("common")
    suspend fun sendOrgFeedback(@HeaderParam("Authorization") authToken: String, @BodyParam orgFeedbackRequest: OrgFeedbackRequest): ApiResult<String>

    /**
     * This also returns a list rather than one result, so callers must handle an empty list.
     */
    @PostRequest("common")
    suspend fun validateOdo(@HeaderParam("Authorization") authToken: String, @BodyParam req: OdoValidationRequest): ApiResult<List<OdoValidationResponse>>
}
