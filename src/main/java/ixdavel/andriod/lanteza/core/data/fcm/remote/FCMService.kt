/*
 * Retrofit endpoints for registering and invalidating a push token. Both POST to the same
 * notifications path with an Authorization header and differ only in their request body.
 */
package ixdavel.andriod.lanteza.core.data.fcm.remote

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FCMService {
    @POST("notifications")
    suspend fun updateFCMToken(
        @Header("Authorization") authToken: String,
        @Body params: FCMTokenRequest
    ): ApiResult<String>

    @POST("notifications")
    suspend fun invalidateFCMToken(
        @Header("Authorization") authToken: String,
        @Body params: FCMInvalidateRequest
    ): ApiResult<String>
}
