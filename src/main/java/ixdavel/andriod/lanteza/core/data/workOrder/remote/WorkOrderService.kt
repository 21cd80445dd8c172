/*
 * Declares the Retrofit endpoint that asks the server for a work order number by posting a request
 * body with an Authorization header.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.workOrder.remote.request.FetchWorkOrderNumberRequest
import ixdavel.andriod.lanteza.core.data.workOrder.remote.response.FetchWorkOrderNumberResponse

interface WorkOrderService {
    /**
     * The shared "common" path does not pick the action; the request's querystring field does, and
     * the reply comes back as a list wrapped in ApiResult.
     */
    @POST("common")
    suspend fun getWorkOrderNumber(@Header("Authorization") authToken : String,
                                   @Body req : FetchWorkOrderNumberRequest) : ApiResult<List<FetchWorkOrderNumberResponse>>
}
