/*
 * Carries one mileage record as a sync request body that can travel in an Android Parcel and be
 * converted to and from JSON through a generated Moshi adapter. toSEMRequest builds it from an
 * entity reference and a sync operation, choosing the server query name from the operation. It
 * leaves syncVersion and email at their defaults.
 */
package ixdavel.andriod.lanteza.core.data.sem.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEntityVehicleOrganisationRef

/**
 * @param syncVersion Default "v2"
 * @param email Email ID of the user
 *
 * Any key absent from incoming JSON takes the default below, for example 0.00 for either odometer
 * reading.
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

/**
 * email stays empty here. It is a var, so a caller can set it on the returned request.
 */
fun SEMEntityVehicleOrganisationRef.toSEMRequest(syncOperation: SyncOperation): SEMRequest {
    val queryString: String =
        when (syncOperation) {
            SyncOperation.ADD -> "insert_mileage"
            SyncOperation.EDIT -> "update_mileage_v2"
            SyncOperation.DELETE -> "delete_mileage"
            else -> throw Exception("Invalid sync operation")
        }
    val mileageId = this.entity.semId
    // This throws NullPointerException when the entity has no user id, because the request field
    // cannot hold null.
    val mileageUserId = this.entity.userId!!
    val mileageVehId = this.entity.vehId
    val startingOdo = this.entity.startingOdo
    // A missing ending reading or comment is sent as 0.00 or an empty string, the same values the
    // constructor defaults use.
    val endingOdo = this.entity.endingOdo ?: BigDecimal("0.00")
    val comments = this.entity.comments ?: ""
    val action = this.entity.mAction
    val semDate = this.entity.semDate
    val odoRequired = this.entity.odoRequired

    // The entity's semDate travels as the timestamp key. syncVersion keeps "v2".
    return SEMRequest(
        queryString = queryString,
        mileageId = mileageId,
        mileageUserId = mileageUserId,
        mileageVehId = mileageVehId,
        startingOdo = startingOdo,
        endingOdo = endingOdo,
        comments = comments,
        action = action,
        timestamp = semDate,
        odoRequired = odoRequired
    )
}
