/*
 * Declares two suspending Retrofit POST calls to the same get_info_v2 path, which differ only in
 * their body type and its default querystring value; each result comes wrapped in ApiResult.
 */
package ixdavel.andriod.lanteza.core.data.auth.remote

import retrofit2.http.Body
import retrofit2.http.POST
import ixdavel.andriod.lanteza.core.data.auth.remote.response.CheckEmailResponseDTO
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult

interface AuthService {

    @POST("get_info_v2")
    suspend fun checkEmailOnServer(
        @Body params: CheckEmailRequest
    ): ApiResult<List<CheckEmailResponseDTO>>


    @POST("get_info_v2")
    suspend fun sendStartDate(
        @Body params: SendStartDateRequest
    ): ApiResult<String>
}
