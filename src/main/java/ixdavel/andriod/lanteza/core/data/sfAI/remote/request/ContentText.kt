package ixdavel.andriod.lanteza.core.data.sfAI.remote.request

import com.squareup.moshi.Json

/**
 * A text part of a ChatGptRequest.Message.
 */
data class ContentText(
    @Json(name = "type")
    val type: String = "text",
    @Json(name = "text")
    val text: String
)
