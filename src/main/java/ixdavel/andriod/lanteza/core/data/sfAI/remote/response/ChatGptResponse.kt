/*
 * Moshi model for a chat reply: a list of choices, each wrapping one message whose content carries
 * the reply text.
 */
package ixdavel.andriod.lanteza.core.data.sfAI.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatGptResponse(
    @Json(name = "choices")
    val choices: List<Choice>
): Parcelable {
    @Parcelize
    data class Choice(
        @Json(name = "message")
        val message: Message
    ): Parcelable {
        /**
         * Content is non-null, so a reply without it cannot be built.
         */
        @Parcelize
        data class Message(
            @Json(name = "content")
            val content: String
        ): Parcelable
    }
}
