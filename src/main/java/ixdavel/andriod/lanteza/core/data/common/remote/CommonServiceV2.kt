/*
 * Declares a Retrofit service in which every call is a suspending POST to the same relative path,
 * common, with the token in the Authorization header and a typed request body. The path is shared,
 * so only the body's type and contents tell the operations apart. Each result comes wrapped in
 * ApiResult instead of being returned bare.
 */
package ixdavel.andriod.lanteza.core.data.common.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ixdavel.andriod.lanteza.core.data.common.remote.request.OdoHintRequest
import ixdavel.andriod.lanteza.core.data.common.remote.request.OdoValidationRequest
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoHintResponse
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoValidationResponse
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.organisation.request.OrgFeedbackRequest
import ixdavel.andriod.lanteza.core.data.user.request.UserValidationRequest
import ixdavel.andriod.lanteza.core.data.vehicle.request.VehicleValidationRequest
import ixdavel.andriod.lanteza.core.data.vehicle.response.VehicleValidationResponse

interface CommonServiceV2 {
    @POST("common")
    suspend fun fetchOdoHint(@Header("Authorization") authToken: String, @Body params: OdoHintRequest): ApiResult<List<OdoHintResponse>>

    /**
     * validateUser and validateVehicle both decode their replies into VehicleValidationResponse.
     */
    @POST("common")
    suspend fun validateUser(@Header("Authorization") authToken: String, @Body userValidationRequest: UserValidationRequest): ApiResult<VehicleValidationResponse>

    @POST("common")
    suspend fun validateVehicle(@Header("Authorization") authToken: String, @Body vehicleValidationRequest: VehicleValidationRequest): ApiResult<VehicleValidationResponse>

    /**
     * The feedback reply decodes as a plain String.
     */
    @POST("common")
    suspend fun sendOrgFeedback(@Header("Authorization") authToken: String, @Body orgFeedbackRequest: OrgFeedbackRequest): ApiResult<String>

    /**
     * Like fetchOdoHint, this call decodes its reply as a list and not as a single object.
     */
    @POST("common")
    suspend fun validateOdo(@Header("Authorization") authToken: String, @Body req: OdoValidationRequest): ApiResult<List<OdoValidationResponse>>
}
