/*
 * Request body for the work order number call, serialized as JSON and parcelable.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.remote.request

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * querystring defaults to the server action name, so callers usually pass only the email.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class FetchWorkOrderNumberRequest(
    @Json(name = "email")
    val email: String? = "",
    @Json(name = "querystring")
    val querystring: String = "getMaxWorkOrderCount"
) : Parcelable
