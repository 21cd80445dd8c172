/*
 * Builds the body for opening issues from vehicle fault codes. Moshi serializes it to JSON under
 * the @Json names, and the class can also be passed between Android components as a Parcelable.
 * The defaults stamp the operation name, the current time in whole seconds and a medium-format
 * date when the object is built. A copy rebuilt from a Parcel keeps those stored values and does
 * not take fresh ones.
 */
package ixdavel.andriod.lanteza.core.data.integration.remote.request

import app.format.DateTimeUtils

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import java.math.BigDecimal

data class CreateIssueForFaultCodeRequest(
    @Json(name = "querystring") val querystring: String = "create_issues_from_faults",
    @Json(name = "reported_date") val reportedDate: Long = System.currentTimeMillis() / 1000,
    @Json(name = "email") val email: String,
    @Json(name = "veh_id") val vehId: String,
    @Json(name = "odo") val odo: BigDecimal,
    @Json(name = "formatted_date") val formattedDate: String = DateTimeUtils.formatDateMedium(System.currentTimeMillis()),
    @Json(name = "faults") val faults: List<Fault>
    ) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. The !! calls throw if a string comes back
     * null, which the non-null properties should never write.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!,
        // Faults are stored as a count followed by each fault without null markers
        List(parcel.readInt()) { Fault.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(querystring)
        parcel.writeLong(reportedDate)
        parcel.writeString(email)
        parcel.writeString(vehId)
        // BigDecimal goes through Java serialization here, and the constructor casts it back.
        parcel.writeSerializable(odo)
        parcel.writeString(formattedDate)
        // This count tells the constructor how many Faults to read. For example, two faults write
        // 2, then the description and short code of each fault in turn.
        parcel.writeInt(faults.size)
        for (fault in faults) {
            fault.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateIssueForFaultCodeRequest> {
        override fun createFromParcel(parcel: Parcel): CreateIssueForFaultCodeRequest {
            return CreateIssueForFaultCodeRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateIssueForFaultCodeRequest?> {
            return arrayOfNulls(size)
        }
    }

    data class Fault(
        @Json(name = "dtcDescription") val dtcDescription: String,
        @Json(name = "dtcShortCode") val dtcShortCode: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dtcDescription)
            parcel.writeString(dtcShortCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Fault> {
            override fun createFromParcel(parcel: Parcel): Fault {
                return Fault(parcel)
            }

            override fun newArray(size: Int): Array<Fault?> {
                return arrayOfNulls(size)
            }
        }
    }
}
