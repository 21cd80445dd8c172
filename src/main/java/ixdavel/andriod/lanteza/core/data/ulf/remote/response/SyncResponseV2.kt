/*
 * Carries a sync reply in which only success has no default; code, message and data fall back to
 * their declared defaults, and data may carry an action value.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Server response for a sync request, with an optional action value.
 */
@Parcelize
data class SyncResponseV2(
    @Json(name = "success")
    val success: Int,
    @Json(name = "code")
    val code: Int =0,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "data")
    val `data`: Data?= null

):Parcelable {

    /**
     * Both data and its actionValue can be null, so readers must check each level.
     */
    @Parcelize
    data class Data(
        @Json(name = "action_value")
        val actionValue: String? = null,


    ): Parcelable
}
