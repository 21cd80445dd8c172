/*
 * Holds the JSON body of a sync request that creates or updates one issue. Moshi's @Json names map
 * each property to a snake_case key, and the sync version, query string and email have defaults.
 * Parcelable is implemented by hand: writeToParcel writes the fields in constructor order, and
 * Creator.createFromParcel reads them back in that same order. Because the order is all that links
 * the two, a field added, removed or moved must change in both places.
 */
package ixdavel.andriod.lanteza.core.data.issue.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal

data class IssueRequest(
    @Json(name = "sync_version") val syncVersion: String = "v2",
    @Json(name = "querystring") val queryString: String = "addEditIssues",
    @Json(name = "email") var email: String = "",
    @Json(name = "operation") val operation: String,
    @Json(name = "issue_id") val issueId: String,
    @Json(name = "org_id") val orgId: Long,
    @Json(name = "veh_id") val vehId: String,
    @Json(name = "issue") val issue: String,
    @Json(name = "issue_desc") val issueDesc: String,
    @Json(name = "odo") val odo: BigDecimal,
    @Json(name = "close_date") val closeDate: Long,
    @Json(name = "issue_img_name") val issueImgName: String,
    @Json(name = "priority") val priority: Int,
    @Json(name = "reported_by") val reportedBy: String,
    @Json(name = "reported_date") val reportedDate: Long,
    @Json(name = "inspection_id") val inspectionId: String?,
    @Json(name = "service_id") val serviceId: String?,
    @Json(name = "work_order_id") val workOrderId: String?,
    @Json(name = "fault_code") var faultCode: String?,
    @Json(name = "source") val source: String,
    @Json(name = "status") val status: Int,
    @Json(name = "comments") val comments: String,
    @Json(name = "formatted_date") val formattedDate: String,
    @Json(name = "action") val action: Int
) : Parcelable {

    /**
     * Each field is written in constructor parameter order, because reading is positional. The
     * nullable ids (inspectionId, serviceId, workOrderId, faultCode) go through writeString, which
     * accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(syncVersion)
        dest.writeString(queryString)
        dest.writeString(email)
        dest.writeString(operation)
        dest.writeString(issueId)
        dest.writeLong(orgId)
        dest.writeString(vehId)
        dest.writeString(issue)
        dest.writeString(issueDesc)
        // Parcel has no BigDecimal writer, so odo is written as a Serializable, and the reader
        // must cast it back.
        dest.writeSerializable(odo)
        dest.writeLong(closeDate)
        dest.writeString(issueImgName)
        dest.writeInt(priority)
        dest.writeString(reportedBy)
        dest.writeLong(reportedDate)
        dest.writeString(inspectionId)
        dest.writeString(serviceId)
        dest.writeString(workOrderId)
        dest.writeString(faultCode)
        dest.writeString(source)
        dest.writeInt(status)
        dest.writeString(comments)
        dest.writeString(formattedDate)
        dest.writeInt(action)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<IssueRequest> {
        /**
         * Arguments are read positionally to mirror writeToParcel. Every non-null String uses !!,
         * so a null in one of those slots throws NullPointerException. Only the four nullable ids
         * are read without !!.
         */
        override fun createFromParcel(parcel: Parcel): IssueRequest {
            return IssueRequest(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readSerializable() as BigDecimal, parcel.readLong(),
                parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readLong(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IssueRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueRequest> = Creator()
    }
}
