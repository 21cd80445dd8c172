/*
 * Moshi model for an error body, parcelable via Parcelize, whose error text is optional and
 * defaults to null.
 */
package ixdavel.andriod.lanteza.core.data.sfAI.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AIError(
    @Json(name = "error")
    val error: String? = null
): Parcelable
