package ixdavel.andriod.lanteza.core.data.sfAI.remote.request

import com.squareup.moshi.Json

/**
 * Body of the chat completions call. max_tokens stays null (left out of the JSON, so the server's
 * own limit applies) unless a caller sets it.
 */
data class ChatGptRequest(
    @Json(name = "model")
    val model: String,
    @Json(name = "messages")
    val messages: List<Message>,
    @Json(name = "max_tokens")
    val max_tokens: Int? = null
) {
    /**
     * One user message. content mixes ContentText and ContentImage parts in the order given; it
     * is typed Any so that Moshi writes each part by its own class.
     */
    data class Message(
        @Json(name = "role")
        val role: String = "user",
        @Json(name = "content")
        val content: List<Any>
    )
}
