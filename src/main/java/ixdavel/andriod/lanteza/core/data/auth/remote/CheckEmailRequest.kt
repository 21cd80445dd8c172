package ixdavel.andriod.lanteza.core.data.auth.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

// ── Check email ───────────────────────────────────────────────────────────────

@Parcelize
@JsonClass(generateAdapter = true)
data class CheckEmailRequest(
    @Json(name = "email") val email: String,
    @Json(name = "querystring") val queryString: String = "check_user_email_v2"
) : Parcelable
