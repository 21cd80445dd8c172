package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Standard response envelope for the ULF module API.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ULFResponse<T>(
    @Json(name = "success")
    val success: Int = 0,

    @Json(name = "code")
    val code: Int = 0,

    @Json(name = "message")
    val message: String = "",

    @Json(name = "has_more_records")
    val hasMoreRecords: Int = 0,

    @Json(name = "max_last_updated_at")
    val maxLastUpdatedAt: Long? = null,

    @Json(name = "data")
    val data: @RawValue List<T> = emptyList()
) : Parcelable
