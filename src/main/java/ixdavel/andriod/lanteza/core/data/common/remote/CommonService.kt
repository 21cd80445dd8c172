/*
 * Declares Retrofit endpoints that validate users, vehicles and odometer readings, send
 * organisation feedback and fetch odometer hints. Each suspend call puts the caller's token in the
 * Authorization header and sends a request body serialized by the configured converter. The
 * response comes back wrapped in ApiResult. Four calls post to the same common path, so only the
 * shape of the body tells them apart on the server.
 */
package ixdavel.andriod.lanteza.core.data.common.remote

import ixdavel.andriod.lanteza.core.data.common.remote.request.OdoHintRequest
import ixdavel.andriod.lanteza.core.data.common.remote.request.OdoValidationRequest
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoHintResponse
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoValidationResponse
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.organisation.request.OrgFeedbackRequest
import ixdavel.andriod.lanteza.core.data.user.request.UserValidationRequest
import ixdavel.andriod.lanteza.core.data.vehicle.request.VehicleValidationRequest
import ixdavel.andriod.lanteza.core.data.vehicle.response.VehicleValidationResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CommonService {

    @POST("common")
    suspend fun validateUser(
        @Header("Authorization") authToken: String,
        @Body userValidationRequest: UserValidationRequest
    ): ApiResult<VehicleValidationResponse>

    @POST("common")
    suspend fun validateVehicle(
        @Header("Authorization") authToken: String,
        @Body vehicleValidationRequest: VehicleValidationRequest
    ): ApiResult<VehicleValidationResponse>

    /**
     * Unlike validateUser and validateVehicle, this call expects a JSON array of results rather
     * than a single object.
     */
    @POST("common")
    suspend fun validateOdo(
        @Header("Authorization") authToken: String,
        @Body req: OdoValidationRequest
    ): ApiResult<List<OdoValidationResponse>>


    @POST("common")
    suspend fun sendOrgFeedback(@Header("Authorization") authToken:String, @Body orgFeedbackRequest: OrgFeedbackRequest): ApiResult<String>

    @POST("dash")
    suspend fun fetchOdoHint(
        @Header("Authorization") authToken: String,
        @Body params: OdoHintRequest
    ): ApiResult<List<OdoHintResponse>>

}
