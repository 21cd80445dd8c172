/*
 * Holds a batch of service task detail records for two uses: Moshi maps each property to the JSON
 * key in its annotation, and the class also implements Android Parcelable. The outer request is
 * parcelled as three strings, then the nullable email, then a count, then each nested detail
 * written inline in list order. The parcel constructor reads the values back in that same order,
 * so any field added or moved must change both sides together. The defaults fill in the sync
 * version, operation and query string.
 */
package ixdavel.andriod.lanteza.core.data.service.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal

data class ServiceTaskDetailsRequest(
    @Json(name = "sync_version") val syncVersion : String = "v2",
    @Json(name = "operation") val operation : String = "create",
    @Json(name = "querystring") val querystring : String = "addEditServiceTaskDetails",
    @Json(name = "email") var email: String? = "",
    @Json(name = "service_task_details") val serviceTaskDetails : List<ServiceTaskDetail>)  : Parcelable{
    /**
     * Reads each field in the exact order writeToParcel wrote it. The first three use !! because
     * they are always written from non-null properties, while email may come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<ServiceTaskDetail>().apply {
            // The count written ahead of the items says how many nested records follow. For
            // example, a size of 2 reads two ServiceTaskDetail records back to back from the same
            // parcel.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ServiceTaskDetail.CREATOR.createFromParcel(parcel))
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(syncVersion)
        parcel.writeString(operation)
        parcel.writeString(querystring)
        parcel.writeString(email)
        // The size must come before the items so the constructor knows when to stop reading. Each
        // detail is written inline rather than through writeParcelable, so no class name is
        // stored.
        parcel.writeInt(serviceTaskDetails.size)
        serviceTaskDetails.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    data class ServiceTaskDetail(@Json(name = "service_task_detail_id") val serviceTaskDetailId : String,
                                 @Json(name = "service_id") val serviceId : String?,
                                 @Json(name = "wo_id")val woId : String?,
                                 @Json(name = "service_task_id") val serviceTaskId : String,
                                 @Json(name = "labor_cost") val laborCost : BigDecimal,
                                 @Json(name = "parts_cost") val partsCost: BigDecimal,
                                 @Json(name = "total_cost") val totalCost : BigDecimal,
                                 @Json(name = "action")val action: Int) : Parcelable{
        /**
         * The read order mirrors writeToParcel below. The costs travel as Serializable BigDecimal,
         * so their scale is kept: 12.50 comes back as 12.50, not 12.5.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readInt()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(serviceTaskDetailId)
            parcel.writeString(serviceId)
            parcel.writeString(woId)
            parcel.writeString(serviceTaskId)
            parcel.writeSerializable(laborCost)
            parcel.writeSerializable(partsCost)
            parcel.writeSerializable(totalCost)
            parcel.writeInt(action)
        }

        override fun describeContents(): Int {
           return  0
        }

        companion object CREATOR : Parcelable.Creator<ServiceTaskDetail> {
            override fun createFromParcel(parcel: Parcel): ServiceTaskDetail {
                return ServiceTaskDetail(parcel)
            }

            override fun newArray(size: Int): Array<ServiceTaskDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ServiceTaskDetailsRequest> {
        override fun createFromParcel(parcel: Parcel): ServiceTaskDetailsRequest {
            return ServiceTaskDetailsRequest(parcel)
        }

        override fun newArray(size: Int): Array<ServiceTaskDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
