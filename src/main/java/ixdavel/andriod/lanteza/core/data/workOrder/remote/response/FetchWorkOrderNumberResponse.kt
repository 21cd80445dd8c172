/*
 * Describes the JSON reply for a work-order count: a key, plus a value object holding an integer
 * success field and a list of entries with maxCount. Every field has a default, so absent keys
 * give "", 0 or an empty list, and every level is Parcelable.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FetchWorkOrderNumberResponse(
    @Json(name = "key")
    val key: String = "",
    @Json(name = "value")
    val value: Value = Value()
) : Parcelable {
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Value(
        @Json(name = "success")
        val success: Int = 0,
        @Json(name = "user_data")
        val userData: List<UserData> = emptyList()
    ) : Parcelable {
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class UserData(
            @Json(name = "maxCount")
            val maxCount: Int = 0
        ) : Parcelable
    }
}
