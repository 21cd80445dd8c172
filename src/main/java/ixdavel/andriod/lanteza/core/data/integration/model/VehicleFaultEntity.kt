/*
 * Carries a vehicle id with its list of diagnostic faults, parsed from JSON under the Moshi names
 * and passed between Android components as a Parcel. The outer entity writes the id, then the
 * fault count, then each Fault inline. Its parcel constructor reads them back in that order and
 * hands each item to Fault.CREATOR.
 */
package ixdavel.andriod.lanteza.core.data.integration.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class VehicleFaultEntity(@Json(name = "veh_id") val vehId: String,
                              @Json(name = "faults")val faults: List<Fault>): Parcelable {
    /**
     * The !! throws a NullPointerException when the stored id is null, since vehId cannot hold
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            mutableListOf<Fault>().apply {
                // The count prefix drives the loop: a stored 3 reads exactly three Fault records,
                // and 0 yields an empty list.
                val size = parcel.readInt()
                for (i in 0 until size){
                    add(Fault.CREATOR.createFromParcel(parcel))
                }
            }) {
    }

    data class Fault(
            @Json(name = "dtcDescription") val dtcDescription: String?,
            @Json(name = "dtcShortCode") val dtcShortCode: String,
            @Json(name = "issue_id") val issueId: String?,
            @Json(name = "issue") val issueName: String?,
            @Json(name = "issue_desc") val issueDesc: String?
    ): Parcelable {
        /**
         * Reads the five strings in writeToParcel's order; only dtcShortCode must be non-null, so
         * only it carries !!.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dtcDescription)
            parcel.writeString(dtcShortCode)
            parcel.writeString(issueId)
            parcel.writeString(issueName)
            parcel.writeString(issueDesc)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes it the static field the Parcelable contract expects.
         */
        companion object CREATOR : Parcelable.Creator<Fault> {
            override fun createFromParcel(parcel: Parcel): Fault {
                return Fault(parcel)
            }

            override fun newArray(size: Int): Array<Fault?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehId)
        parcel.writeInt(faults.size)
        faults.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleFaultEntity> {
        override fun createFromParcel(parcel: Parcel): VehicleFaultEntity {
            return VehicleFaultEntity(parcel)
        }

        override fun newArray(size: Int): Array<VehicleFaultEntity?> {
            return arrayOfNulls(size)
        }
    }
}
