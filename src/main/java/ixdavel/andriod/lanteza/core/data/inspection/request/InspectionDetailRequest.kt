/*
 * Defines the JSON body for adding or editing inspection details, using Moshi field names, and
 * lets it travel through an Android Parcel. writeToParcel writes the four header strings, then the
 * detail count, then each detail in turn. CREATOR reads them back in exactly that order, so a
 * field added to one side must be added to the other in the same position.
 */
package ixdavel.andriod.lanteza.core.data.inspection.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

data class InspectionDetailRequest(
    @param:Json(name = "email") var email: String = "",
    @param:Json(name = "sync_version") val syncVersion: String = "v2",
    @param:Json(name = "querystring") val querystring: String = "addEditInspectionDetails",
    @param:Json(name = "operation") val operation: String,
    @param:Json(name = "inspection_detail") val inspectionDetail: List<InspectionDetail>,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(syncVersion)
        dest.writeString(querystring)
        dest.writeString(operation)
        // The count tells createFromParcel how many inline details follow; an empty list writes 0
        // and reads back as an empty list.
        dest.writeInt(inspectionDetail.size)
        for (detail in inspectionDetail) {
            detail.writeToParcel(dest, flags)
        }
    }

    /**
     * Its generated writeToParcel writes the seven strings and then the action int in declaration
     * order, which the manual reader in CREATOR relies on.
     */
    @Parcelize
    data class InspectionDetail(
        @param:Json(name = "inspection_detail_id") val inspectionDetailId: String,
        @param:Json(name = "inspection_id") val inspectionId: String,
        @param:Json(name = "task_id") val taskId: String,
        @param:Json(name = "image") val image: String,
        @param:Json(name = "pass") val pass: String,
        @param:Json(name = "value") val value: String,
        @param:Json(name = "comments") val comments: String,
        @param:Json(name = "action") val action: Int

    ) : Parcelable

    companion object CREATOR : Parcelable.Creator<InspectionDetailRequest> {
        override fun createFromParcel(parcel: Parcel): InspectionDetailRequest {
            val email = parcel.readString()
            val syncVersion = parcel.readString()
            val querystring = parcel.readString()
            val operation = parcel.readString()
            val inspectionDetailCount = parcel.readInt()
            // Details are written inline by InspectionDetail.writeToParcel, so read them back field by field
            val inspectionDetail = List(inspectionDetailCount) { _ ->
                InspectionDetail(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }
            // A string that reads back as null makes the !! here or in the detail loop throw a
            // NullPointerException instead of building a request.
            return InspectionDetailRequest(
                email = email!!,
                syncVersion = syncVersion!!,
                querystring = querystring!!,
                operation = operation!!,
                inspectionDetail = inspectionDetail
            )
        }

        override fun newArray(size: Int): Array<InspectionDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
