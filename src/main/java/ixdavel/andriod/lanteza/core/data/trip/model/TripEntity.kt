/*
 * A trip record that Moshi converts to and from JSON with snake_case keys, and that Android can
 * pass between components as a Parcelable. Every constructor parameter has a default, so Moshi can
 * build an instance when some keys are missing. writeToParcel and CREATOR.createFromParcel must
 * stay in strict step. Both handle the fields in constructor order, nullable primitives carry a
 * 0/1 presence flag before their value, and syncStatus travels as its enum constant name. Adding,
 * removing or reordering a field means changing the constructor, the writer and the reader
 * together.
 */
package ixdavel.andriod.lanteza.core.data.trip.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * Moshi code generation builds the adapter from this constructor, and a parameter's default is
 * used when its JSON key is absent.
 */
@JsonClass(generateAdapter = true)
data class TripEntity (

        @Json(name = "trip_id") var tripId: String = "",
        @Json(name = "user_id") var userId: String = "",
        @Json(name = "veh_id") var vehId: String = "",
        @Json(name = "org_id") var orgId: Long = 0,
        @Json(name = "arr_date") var arrDate: Long? = null,
        @Json(name = "arr_latitude") var arrLatitude: BigDecimal? = null,
        @Json(name = "arr_loc") var arrLoc: String? = null,
        @Json(name = "arr_longitude") var arrLongitude: BigDecimal? = null,
        @Json(name = "arr_odo") var arrOdo: BigDecimal? = null,
        @Json(name = "avg_speed") var avgSpeed: BigDecimal? = null,
        @Json(name = "comments") var comments: String? = null,
        @Json(name = "currency") var currency: String? = "",
        @Json(name = "dep_date") var depDate: Long = 0,
        @Json(name = "dep_latitude") var depLatitude: BigDecimal? = null,
        @Json(name = "dep_loc") var depLoc: String? = null,
        @Json(name = "dep_longitude") var depLongitude: BigDecimal? = null,
        @Json(name = "dep_odo") var depOdo: BigDecimal = BigDecimal("0.00"),
        @Json(name = "odo_unit") var odoUnit: String? = null,
        @Json(name = "receipt_image_name") @ReceiptStringToArrayAnnotation var receiptImgName: List<String> = emptyList(),
        @Json(name = "trip_by") var tripBy: String? = null,
        @Json(name = "trip_distance") var tripDistance: BigDecimal? = null,
        @Json(name = "trip_expenses") @ReceiptStringToArrayAnnotation var tripExpenses: List<String> = emptyList(),
        @Json(name = "trip_fillups") @ReceiptStringToArrayAnnotation var tripFillUps: List<String> = emptyList(),
        @Json(name = "trip_income") @ReceiptStringToArrayAnnotation var tripIncome: List<String> = emptyList(),
        @Json(name = "trip_time") var tripTime: Long? = null,
        @Json(name = "action") var mAction: Int = 0,
        var syncStatus: SyncStatus = SyncStatus.OdoValidated,
        var onGoingTrip: Boolean = false,
        @Json(name = "trip_status") var tripStatus: Int = 3,

        // Scheduled trip fields
        @Json(name = "sched_trip") var schedTrip: Int? = 0,
        @Json(name = "sched_dep_date") var schedDepDate: Long? = 0,
        @Json(name = "sched_dep_loc") var schedDepLoc: String? = null,
        @Json(name = "sched_arr_loc") var schedArrLoc: String? = null,
        @Json(name = "sched_comments") var schedComments: String? = null,
        @Json(name = "sched_noti_1") var schedNoti1: Int? = 0,
        @Json(name = "sched_noti_2") var schedNoti2: Int? = 0

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripEntity> = object : Parcelable.Creator<TripEntity> {
            override fun createFromParcel(source: Parcel): TripEntity {
                // Arguments are positional and must follow the write order exactly. For example, a
                // null arrDate was written as a single int 0, so reading 0 yields null and no long
                // is consumed. The !! on the first three strings and the lists holds because those
                // properties are non-null when written.
                return TripEntity(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readLong(),
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readSerializable() as BigDecimal?,
                        source.readString(),
                        source.readSerializable() as BigDecimal?,
                        source.readSerializable() as BigDecimal?,
                        source.readSerializable() as BigDecimal?,
                        source.readString(),
                        source.readString(),
                        source.readLong(),
                        source.readSerializable() as BigDecimal?,
                        source.readString(),
                        source.readSerializable() as BigDecimal?,
                        source.readSerializable() as BigDecimal,
                        source.readString(),
                        source.createStringArrayList()!!,
                        source.readString(),
                        source.readSerializable() as BigDecimal?,
                        source.createStringArrayList()!!,
                        source.createStringArrayList()!!,
                        source.createStringArrayList()!!,
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readInt(),
                        SyncStatus.valueOf(source.readString()!!),
                        source.readInt() != 0,
                        source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt()
                )
            }

            // The array starts filled with nulls, which the framework then populates.
            override fun newArray(size: Int): Array<TripEntity?> {
                return arrayOfNulls(size)
            }
        }
        const val TABLE_NAME = "TRIPS"
        const val FOREIGN_KEY_TRIP_BY = "tripBy"
    }

    // No file descriptors are written, so there are no special contents to report.
    override fun describeContents() = 0

    // The write sequence here is the contract that createFromParcel reads back, one field at a
    // time in the same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tripId)
        dest.writeString(userId)
        dest.writeString(vehId)
        dest.writeLong(orgId)
        // Parcel has no nullable long, so a 0/1 flag tells the reader whether a value follows.
        if (arrDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(arrDate!!)
        }
        // BigDecimal is written as a Serializable, which keeps its scale and also accepts null.
        // For example, depOdo's default of 0.00 reads back as 0.00 rather than 0.
        dest.writeSerializable(arrLatitude)
        dest.writeString(arrLoc)
        dest.writeSerializable(arrLongitude)
        dest.writeSerializable(arrOdo)
        dest.writeSerializable(avgSpeed)
        dest.writeString(comments)
        dest.writeString(currency)
        dest.writeLong(depDate)
        dest.writeSerializable(depLatitude)
        dest.writeString(depLoc)
        dest.writeSerializable(depLongitude)
        // depOdo is non-null, and the reader casts it to a non-null BigDecimal. A null here would
        // therefore fail on the reading side.
        dest.writeSerializable(depOdo)
        dest.writeString(odoUnit)
        // Each string list is read back with createStringArrayList, so the value on the reading
        // side is an ArrayList with the same elements in the same order.
        dest.writeStringList(receiptImgName)
        dest.writeString(tripBy)
        dest.writeSerializable(tripDistance)
        dest.writeStringList(tripExpenses)
        dest.writeStringList(tripFillUps)
        dest.writeStringList(tripIncome)
        if (tripTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(tripTime!!)
        }
        // mAction is the value carried under the JSON key "action".
        dest.writeInt(mAction)
        // The enum is stored by name and restored with valueOf, which throws if the name no longer
        // matches any constant. Renaming a SyncStatus constant therefore breaks any parcel written
        // with the old name.
        dest.writeString(syncStatus.name)
        // The boolean is encoded as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (onGoingTrip) 1 else 0)
        dest.writeInt(tripStatus)
        // These fields use the same presence-flag pattern in compact form. schedTrip, schedDepDate
        // and both notification fields default to 0 rather than null, so their flag is usually 1.
        if (schedTrip == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(schedTrip!!) }
        if (schedDepDate == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(schedDepDate!!) }
        dest.writeString(schedDepLoc)
        dest.writeString(schedArrLoc)
        dest.writeString(schedComments)
        if (schedNoti1 == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(schedNoti1!!) }
        if (schedNoti2 == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(schedNoti2!!) }
    }
}
