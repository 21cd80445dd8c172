/*
 * Holds the request that asks whether a vehicle already exists. Its querystring defaults to
 * "check_vehicle_exist", Moshi maps each field to a snake_case JSON name, and Parcelable lets it
 * travel between Android components.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.request

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleValidationRequest(
    @Json(name = "querystring")
    val querystring: String = "check_vehicle_exist",
    @Json(name = "operation")
    val operation: String = "",
    @Json(name = "email")
    var email: String? = "",
    @Json(name = "veh_id")
    val vehId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "vin_no")
    val vinNo: String,
    @Json(name = "license_no")
    val licenseNo: String
) : Parcelable
