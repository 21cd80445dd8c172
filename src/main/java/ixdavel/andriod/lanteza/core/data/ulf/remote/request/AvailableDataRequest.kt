/*
 * Request body for the availability check: it is serialized as email, a querystring defaulting to
 * check_available_data, and a tables map from strings to Long values.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@kotlinx.parcelize.Parcelize
@JsonClass(generateAdapter = true)
data class AvailableDataRequest(
    @Json(name = "email") val email: String? = "",
    @Json(name = "querystring") val querystring: String = "check_available_data",
    @Json(name = "tables") val tables: Map<String, Long> = emptyMap()
) : Parcelable
