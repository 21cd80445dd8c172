package ixdavel.andriod.lanteza.core.data.sfAI.remote.request

import android.util.Base64
import com.squareup.moshi.Json
import java.io.File

/**
 * An image part of a ChatGptRequest.Message; the image travels inline as a data URL (toBase64).
 */
data class ContentImage(
    @Json(name = "type")
    val type: String = "image_url",
    @Json(name = "image_url")
    val imageUrl: ImageUrl
) {
    data class ImageUrl(
        @Json(name = "url")
        val url: String
    )
}

/**
 * The file's bytes as a base64 data URL, e.g. "data:image/jpeg;base64,/9j/...", the form an
 * image_url part takes for an inline image. The MIME type follows the file extension.
 */
fun File.toBase64(): String {
    val mimeType = when (extension.lowercase()) {
        "png" -> "image/png"
        "webp" -> "image/webp"
        "gif" -> "image/gif"
        else -> "image/jpeg"
    }
    return "data:$mimeType;base64," + Base64.encodeToString(readBytes(), Base64.NO_WRAP)
}
