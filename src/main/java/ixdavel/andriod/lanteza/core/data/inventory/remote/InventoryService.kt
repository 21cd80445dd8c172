/*
 * Declares a Retrofit POST to the inventory endpoint that sends a string map as the body, takes
 * the Authorization header value from the caller and wraps the reply in ApiResult.
 */
package ixdavel.andriod.lanteza.core.data.inventory.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

interface InventoryService {
    @POST("inventory")
    suspend fun getLocations(
        @Header("Authorization") authToken: String,
        @Body params: Map<String, @JvmSuppressWildcards String>
    ): ApiResult<ULFResponse<String>>
}
