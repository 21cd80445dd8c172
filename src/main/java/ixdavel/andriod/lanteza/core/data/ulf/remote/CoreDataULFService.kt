/*
 * Declares one suspend POST to userloginfetch that sends a CoreDataULFRequest with the
 * Authorization header and decodes the reply as a CoreDataULFResponse rather than a per-entity
 * ULFResponse wrapper.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.CoreDataULFRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.CoreDataULFResponse

interface CoreDataULFService {
    @POST("userloginfetch")
    suspend fun fetchCoreMetaData(
        @Header("Authorization") authToken: String,
        @Body params: CoreDataULFRequest
    ) : ApiResult<CoreDataULFResponse>

}
