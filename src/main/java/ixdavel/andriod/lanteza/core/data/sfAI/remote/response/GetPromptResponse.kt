/*
 * Moshi model for a prompt lookup reply with the prompt data, optional model and key, a message
 * and an integer success flag.
 */
package ixdavel.andriod.lanteza.core.data.sfAI.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetPromptResponse(
    @Json(name = "data")
    val data: String,
    @Json(name = "model")
    val model: String?,
    @Json(name = "api_key")
    val apiToken: String?,
    @Json(name = "message")
    val message: String,
    @Json(name = "success")
    val success: Int
): Parcelable
