/*
 * Moshi model for a credit balance reply with a message and an integer success flag.
 */
package ixdavel.andriod.lanteza.core.data.sfAI.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemainingCreditsResponse(
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val credits: Int,
    @Json(name = "success")
    val success: Int
): Parcelable
