package ixdavel.andriod.lanteza.core.data.auth.remote

import http.BodyParam
import http.PostRequest
import ixdavel.andriod.lanteza.core.data.auth.remote.response.CheckEmailResponseDTO
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult

interface AuthService {

    /**
     * Both calls post to the same path, and the querystring field in each request body selects the
     * operation.
     */
    @PostRequest("get_info_v2")
    suspend fun checkEmailOnServer(
        @BodyParam params: CheckEmailRequest
    ): ApiResult<List<CheckEmailResponseDTO>>


    @PostRequest("get_info_v2")
    suspend fun sendStartDate(
        @BodyParam params: SendStartDateRequest
    ): ApiResult<String>
}
