/*
 * Request body for error logging. Moshi maps each property to the JSON key named in its @Json
 * annotation, and Parcelize lets the object be passed through Android Parcels.
 */
package ixdavel.andriod.lanteza.core.data.network.remote.request

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorLoggerRequest(
    @Json(name = "querystring") val querystring: String = "log_api_errors",
    @Json(name = "errors") val errors: List<Error>
) : Parcelable {
    /**
     * One logged failure. platformMessage is sent under the error key and apiMessage under
     * placeholder, and only source has a default.
     */
    @Parcelize
    data class Error(
        @Json(name = "user_id") val userId: String?,
        @Json(name = "org_id") val orgId: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "request") val request: String?,
        @Json(name = "method_type") val methodType: String?,
        @Json(name = "error") val platformMessage: String?,
        @Json(name = "placeholder") val apiMessage: String?,
        @Json(name = "source") val source: String = "android"
    ) : Parcelable
}
