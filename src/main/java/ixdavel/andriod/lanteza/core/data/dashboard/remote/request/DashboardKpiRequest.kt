/*
 * Holds the body sent to the dashboard endpoint, with each JSON key named for Moshi. It can also
 * be passed through an Android Parcel through a hand-written writeToParcel and Creator, which must
 * stay in step field by field.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DashboardKpiRequest(
    @Json(name = "email") val email:String?,
    @Json(name = "querystring") val queryString: String,
    @Json(name = "veh_id") val vehId: String,
    @Json(name = "filter_date_end") val filterDateEnd: Long = System.currentTimeMillis()/1000,
    @Json(name = "filter_date_start") val filterDateStart: Long = 0,
    @Json(name = "group_id") val groupId: String = "all_groups",
    @Json(name = "sub_graph_query") val subGraphQuery: String = ""
): Parcelable {

    /**
     * The write order must match the read order in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(queryString)
        parcel.writeString(vehId)
        parcel.writeLong(filterDateEnd)
        parcel.writeLong(filterDateStart)
        parcel.writeString(groupId)
        parcel.writeString(subGraphQuery)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DashboardKpiRequest> {
        override fun createFromParcel(parcel: Parcel): DashboardKpiRequest {
            // Only email may be null; a null read for any other string throws from the !!
            // operator.
            return DashboardKpiRequest(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DashboardKpiRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardKpiRequest> = Creator()
    }
}
