/*
 * Declares a Retrofit POST to get_info_v2 that returns a list of version responses wrapped in
 * ApiResult.
 */
package ixdavel.andriod.lanteza.core.data.appUpgrade.remote

import retrofit2.http.Body
import retrofit2.http.POST
import ixdavel.andriod.lanteza.core.data.appUpgrade.remote.response.AppUpgradeResponse
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult

interface AppUpgradeService {

    @POST("get_info_v2")
    suspend fun versionCheck(
        @Body params: Map<String, String> = mapOf(
            "querystring" to "get_version_info", "app_platform" to "android"
        )
    ): ApiResult<List<AppUpgradeResponse>>
}
