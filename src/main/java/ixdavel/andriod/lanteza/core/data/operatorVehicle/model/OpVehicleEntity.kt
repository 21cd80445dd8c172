/*
 * Holds one user-to-vehicle link, converted to JSON by its generated Moshi adapter and Parcelable
 * for passing between components.
 */
package ixdavel.andriod.lanteza.core.data.operatorVehicle.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so missing JSON keys fall back to 0, empty strings or action 1; only
 * mAction can change after construction.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OpVehicleEntity constructor(

    @Json(name = "id")
    val opVehicleId: Long = 0,

    @Json(name = "assigned_by")
    val assignedBy: String = "",

    @Json(name = "user_id")
    val userId: String = "",

    @Json(name = "veh_id")
    val vehId: String = "",

    @Json(name = "action")
    var mAction: Int = 1
) : Parcelable {

    companion object {

        const val TABLE_NAME = "OPERATOR_VEHICLE"

        const val USER_ID_FK = "userId"

        const val VEHICLE_ID_FK = "vehId"
    }
}
