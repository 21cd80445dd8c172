/*
 * Holds an inspection form sync request that Moshi serializes to JSON under the snake_case names
 * and that Android can pass between components as a Parcelable. writeToParcel writes the nine
 * strings and then the three ints in constructor order. Creator.createFromParcel reads them back
 * by position in that same order, so the two must change together. The companion holds the
 * operation and query string values that the entity mapping chooses between.
 */
package ixdavel.andriod.lanteza.core.data.inspection.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class InspectionFormRequest(
    @Json(name = "sync_version")
    val syncVersion: String = "v2",

    @Json(name = "operation")
    val operation: String,

    @Json(name = "querystring")
    val querystring: String,

    @Json(name = "form_id")
    val deleteFormId: String = "",

    @Json(name = "email")
    var email: String = "",

    @Json(name = "inspection_form_id")
    val inspectionFormId: String = "",

    @Json(name = "inspection_form_name")
    val inspectionFormName: String = "",

    @Json(name = "description")
    val description: String = "",

    @Json(name = "task_ids")
    val taskIds: String = "",

    @Json(name = "odo_required")
    val odoRequired: Int = 0,

    @Json(name = "sign_required")
    val signRequired: Int = 0,

    @Json(name = "action")
    val mAction: Int = 1
) : Parcelable {

    /**
     * Each write must stay in the same position as its constructor parameter, because
     * createFromParcel reads positionally; inserting or reordering a field here alone shifts every
     * later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(syncVersion)
        dest.writeString(operation)
        dest.writeString(querystring)
        dest.writeString(deleteFormId)
        dest.writeString(email)
        dest.writeString(inspectionFormId)
        dest.writeString(inspectionFormName)
        dest.writeString(description)
        dest.writeString(taskIds)
        // The ints come after all nine strings, matching the three readInt calls that close
        // createFromParcel.
        dest.writeInt(odoRequired)
        dest.writeInt(signRequired)
        dest.writeInt(mAction)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        const val ADD_OPERATION = "create"
        const val EDIT_OPERATION = "update"
        const val DELETE_QUERY_STRING = "deleteinspectionform"
        const val ADD_EDIT_QUERY_STRING = "addEditDalvoVo"

        @JvmField
        val CREATOR: Parcelable.Creator<InspectionFormRequest> = Creator()
    }

    class Creator : Parcelable.Creator<InspectionFormRequest> {
        /**
         * The !! assertions hold for parcels written by writeToParcel, since every string property
         * is non-null.
         */
        override fun createFromParcel(parcel: Parcel): InspectionFormRequest =
            InspectionFormRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<InspectionFormRequest?> =
            arrayOfNulls(size)
    }
}
