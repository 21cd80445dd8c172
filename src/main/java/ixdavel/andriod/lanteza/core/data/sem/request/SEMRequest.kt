package ixdavel.andriod.lanteza.core.data.sem.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * @param syncVersion Default "v2"
 * @param email Email ID of the user
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SEMRequest(

    @Json(name = "sync_version")
    val syncVersion: String = "v2",

    @Json(name = "email")
    var email: String = "",

    @Json(name = "querystring")
    val queryString : String = "",

    @Json(name = "mileage_id")
    val mileageId: String = "",

    @Json(name = "mileage_user_id")
    val mileageUserId: String = "",

    @Json(name = "mileage_veh_id")
    val mileageVehId: String = "",

    @Json(name = "starting_odo")
    val startingOdo: BigDecimal = BigDecimal("0.00"),

    @Json(name = "ending_odo")
    val endingOdo: BigDecimal = BigDecimal("0.00"),

    @Json(name = "comments")
    val comments : String = "",

    @Json(name = "action")
    val action : Int = 0,

    @Json(name = "timestamp")
    val timestamp : Long = 0,

    @Json(name = "odo_require")
    var odoRequired : Int = 1
) : Parcelable
