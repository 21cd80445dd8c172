/*
 * Retrofit interface that posts an ErrorLoggerRequest as the request body to get_info_v2 and
 * returns the reply as ApiResult<String>.
 */
package ixdavel.andriod.lanteza.core.data.network.remote

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.remote.request.ErrorLoggerRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ErrorLoggerService {
    @POST("get_info_v2")
    suspend fun sendError(
        @Body params: ErrorLoggerRequest
    ): ApiResult<String>
}
