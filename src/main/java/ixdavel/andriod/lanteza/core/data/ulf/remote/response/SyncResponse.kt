package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the list the sync endpoints answer with: the key of the record and the server's
 * result for it. success is 1 when the server stored the change; action_value carries extra
 * word from the server, such as "record_exists".
 */
@JsonClass(generateAdapter = true)
data class SyncResponse(
    @Json(name = "key")
    val key: String = "",
    @Json(name = "value")
    val value: Value = Value()
) {
    @JsonClass(generateAdapter = true)
    data class Value(
        @Json(name = "success")
        val success: Int = 0,
        @Json(name = "action_value")
        val actionValue: String? = null
    )
}
