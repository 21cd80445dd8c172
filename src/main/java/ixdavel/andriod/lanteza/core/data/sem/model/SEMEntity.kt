/*
 * Holds one starting and ending mileage record, named for JSON through Moshi and packed into
 * Android parcels by hand. The toSEMEntity extension builds one from a domain SEMItem. It scales
 * the odometer readings by a factor taken from the organisation's distance setting and the item's
 * primary meter.
 */
package ixdavel.andriod.lanteza.core.data.sem.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import app.format.UnitConversions.distanceConversionFactor
import app.format.UnitConversions.multiplyByDistance
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem

@JsonClass(generateAdapter = true)
data class SEMEntity(
    @Json(name = "_id")
    var semId: String = "",

    @Json(name = "org_id")
    var orgId: Long = 0L,

    @Json(name = "user_id")
    var userId: String? = null,

    @Json(name = "veh_id")
    var vehId: String = "",

    @Json(name = "timestamp")
    var semDate: Long = 0,

    @Json(name = "starting_odo")
    var startingOdo: BigDecimal = BigDecimal("0.00"),

    @Json(name = "ending_odo")
    var endingOdo: BigDecimal? = BigDecimal("0.00"),

    @Json(name = "comments")
    var comments: String? = null,

    @Json(name = "action")
    var mAction: Int = 0,

    @Json(name = "odo_require")
    var odoRequired: Int = 1,

    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
) : Parcelable {
    /**
     * TABLE_NAME and FOREIGN_KEY_SEM_BY are fixed names for the record's table and its user link.
     */
    companion object {
        const val TABLE_NAME = "STARTING_ENDING_MILEAGE"
        const val FOREIGN_KEY_SEM_BY = "userId"

        /**
         * Android finds the creator through a static field named CREATOR, and JvmField exposes it
         * as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SEMEntity> = Creator()
    }

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel exactly. Adding or moving a
     * field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(semId)
            writeLong(orgId)
            writeString(userId)
            writeString(vehId)

            writeLong(semDate)

            writeSerializable(startingOdo)
            writeSerializable(endingOdo)

            writeString(comments)

            writeInt(mAction)
            writeInt(odoRequired)

            // The status travels as its enum name and is read back with valueOf, so the name has
            // to match a SyncStatus constant.
            writeString(syncStatus.name)
        }
    }

    class Creator : Parcelable.Creator<SEMEntity> {
        override fun createFromParcel(parcel: Parcel) = SEMEntity(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            SyncStatus.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<SEMEntity>(size)
    }
}

fun SEMItem.toSEMEntity(organisationEntity: OrganisationEntity): SEMEntity {
    val conversionFactor = distanceConversionFactor(organisationEntity.distance, this.primaryMeter)
    val newStartingOdo = multiplyByDistance(this.startingOdo, conversionFactor)
    // BigDecimal equals also compares scale. So only a zero written with two decimals skips
    // conversion, while a plain 0 goes through multiplyByDistance.
    val newEndingOdo = if ( this.endingOdo == BigDecimal("0.00") )
        BigDecimal("0.00")
    else
        multiplyByDistance(this.endingOdo, conversionFactor)
    return SEMEntity(
        semId = this.semId,
        orgId = this.orgId,
        userId = this.enteredBy,
        vehId = this.vehId,
        semDate = this.semDate,
        startingOdo = newStartingOdo,
        endingOdo = newEndingOdo,
        comments = this.comments,
        odoRequired = if ( this.odoRequired) 1 else 0,
    )
}
