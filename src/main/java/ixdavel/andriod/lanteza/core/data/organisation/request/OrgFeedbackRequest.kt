/*
 * Carries an organisation's requirement answers as a Moshi-mapped JSON request, and can pass
 * between Android components as a Parcelable that writes and reads its twelve fields in one fixed
 * order.
 */
package ixdavel.andriod.lanteza.core.data.organisation.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Only querystring has a default, so callers must supply email and every Int field; email alone
 * may be null.
 */
data class OrgFeedbackRequest(
    @Json(name = "querystring") val querystring : String = "set_org_requirements",
    @Json(name = "email") val email : String?,
    @Json(name = "asset_management") val assetManagement : Int,
    @Json(name = "exp_management") val expManagement : Int,
    @Json(name = "fuel_management") val fuelManagement : Int,
    @Json(name = "incident_reporting") val incidentReporting : Int,
    @Json(name = "inventory_management") val inventoryManagement : Int,
    @Json(name = "live_tracking") val liveTracking : Int,
    @Json(name = "preventive_maintenance") val preventiveMaintenance : Int,
    @Json(name = "trip_logging") val tripLogging : Int,
    @Json(name = "vehicle_inspections") val vehicleInspections : Int,
    @Json(name = "work_orders") val workOrders : Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts values into the wrong properties. The !! holds because querystring is non-null when
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(querystring)
        parcel.writeString(email)
        parcel.writeInt(assetManagement)
        parcel.writeInt(expManagement)
        parcel.writeInt(fuelManagement)
        parcel.writeInt(incidentReporting)
        parcel.writeInt(inventoryManagement)
        parcel.writeInt(liveTracking)
        parcel.writeInt(preventiveMaintenance)
        parcel.writeInt(tripLogging)
        parcel.writeInt(vehicleInspections)
        parcel.writeInt(workOrders)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances; newArray returns nulls for the caller to
     * fill.
     */
    companion object CREATOR : Parcelable.Creator<OrgFeedbackRequest> {
        override fun createFromParcel(parcel: Parcel): OrgFeedbackRequest {
            return OrgFeedbackRequest(parcel)
        }

        override fun newArray(size: Int): Array<OrgFeedbackRequest?> {
            return arrayOfNulls(size)
        }
    }


}
