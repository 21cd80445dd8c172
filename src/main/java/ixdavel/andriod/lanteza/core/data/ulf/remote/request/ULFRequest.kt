/*
 * Bundles an email, two timestamps, two query strings and an integer request type into one JSON
 * request that is also Parcelable; every field has a default, and only email accepts null.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class ULFRequest(
    @Json(name = "email")
    val email:String? = "",
    @Json(name = "min_date")
    val minDate: Long = 0,
    @Json(name = "last_updated_at")
    val lastUpdatedAt: Long = 0,
    @Json(name = "querystring")
    val queryString: String = "",
    @Json(name="sub_querystring")
    val subQueryString: String = "",
    @Json(name = "request_type")
    val requestType: Int = 0
):Parcelable
