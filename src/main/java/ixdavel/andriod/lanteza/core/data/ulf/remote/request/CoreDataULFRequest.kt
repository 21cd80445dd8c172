/*
 * Carries an email, five last-updated timestamps and a query string as one JSON request body, and
 * can be passed between Android components as a Parcelable.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * No field has a default or accepts null, so reading this type from JSON fails if any of the seven
 * keys is absent or null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CoreDataULFRequest(
    @Json(name="email")
    val email:String,
    @Json(name = "allusers_last_updated")
    val allusersLastUpdated:Long,
    @Json(name = "allvehicle_last_updated")
    val allvehicleLastUpdated:Long,
    @Json(name = "allgroups_last_updated")
    val allgroupsLastUpdated:Long,
    @Json(name = "allmaxodo_last_updated")
    val allMaxOdoLastUpdated:Long,
    @Json(name = "allcategory_last_updated")
    val allCategoryLastUpdated:Long,
    @Json(name = "querystring")
    val querystring:String,
) : Parcelable
