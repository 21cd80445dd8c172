/*
 * Declares Retrofit suspend calls that all POST to the same relative path "integrations" with an
 * Authorization header supplied by the caller, so the server can tell them apart only by the JSON
 * body. The request classes used here each set a querystring field by default that names the
 * operation. Each call returns its own response type wrapped in ApiResult.
 */
package ixdavel.andriod.lanteza.core.data.integration.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ixdavel.andriod.lanteza.core.data.common.remote.request.IntegrationRequest
import ixdavel.andriod.lanteza.core.data.common.remote.respone.IntegrationTelematicsResponse
import ixdavel.andriod.lanteza.core.data.integration.remote.request.CreateIssueForFaultCodeRequest
import ixdavel.andriod.lanteza.core.data.integration.remote.request.MultipleFaultCodeRequest
import ixdavel.andriod.lanteza.core.data.integration.remote.request.SingleFaultCodeRequest
import ixdavel.andriod.lanteza.core.data.integration.remote.response.CreateIssueForFaultCodeResponse
import ixdavel.andriod.lanteza.core.data.integration.remote.response.MultipleFaultCodeResponse
import ixdavel.andriod.lanteza.core.data.integration.remote.response.SingleFaultCodeResponse
import ixdavel.andriod.lanteza.core.data.integration.remote.response.VINDetailsResponse
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult

interface IntegrationService {

    /**
     * The body is a plain string map, so no default querystring is added here; only the keys the
     * caller puts in the map are sent.
     */
    @POST("integrations")
    suspend fun fetchDetailsFromVIN(
        @Header("Authorization") authToken: String,
        @Body params: Map<String, String>
    ): ApiResult<VINDetailsResponse>

    @POST("integrations")
    suspend fun fetchOdoTelematics(
        @Header("Authorization") authToken: String,
        @Body integrationRequest: IntegrationRequest
    ): ApiResult<IntegrationTelematicsResponse>


    @POST("integrations")
    suspend fun fetchSingleFaultCodeTelematics(
        @Header("Authorization") authToken: String,
        @Body singleFaultCodeRequest: SingleFaultCodeRequest
    ):ApiResult<SingleFaultCodeResponse>

    @POST("integrations")
    suspend fun fetchMultipleFaultCodeTelematics(
        @Header("Authorization") authToken: String,
        @Body multipleFaultCodeRequest: MultipleFaultCodeRequest
    ):ApiResult<MultipleFaultCodeResponse>

    /**
     * The operation name, the reported time and the formatted date come from the defaults in
     * CreateIssueForFaultCodeRequest unless the caller overrides them.
     */
    @POST("integrations")
    suspend fun createIssueForFaultCode(
        @Header("Authorization") authToken: String,
        @Body createIssueForFaultCodeRequest: CreateIssueForFaultCodeRequest
                                       ):ApiResult<CreateIssueForFaultCodeResponse>
}
