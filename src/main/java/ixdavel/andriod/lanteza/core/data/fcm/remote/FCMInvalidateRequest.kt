/*
 * Request body for invalidating a push token; querystring and action have defaults, so callers
 * supply only the token and email.
 */
package ixdavel.andriod.lanteza.core.data.fcm.remote

import com.squareup.moshi.Json

data class FCMInvalidateRequest(
    @Json(name = "querystring") val querystring: String = "add_update_fcm_token",
    @Json(name = "fcm_token") val fcm_token: String,
    @Json(name = "email") val email: String,
    @Json(name = "action") val action: Int = 3
)
