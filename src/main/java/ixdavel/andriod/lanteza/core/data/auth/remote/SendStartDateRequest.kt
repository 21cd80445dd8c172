package ixdavel.andriod.lanteza.core.data.auth.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

// ── Send start date ───────────────────────────────────────────────────────────

@Parcelize
@JsonClass(generateAdapter = true)
data class SendStartDateRequest(
    @Json(name = "email") val email: String,
    @Json(name = "querystring") val queryString: String = "update_franchise_user_start_date"
) : Parcelable
