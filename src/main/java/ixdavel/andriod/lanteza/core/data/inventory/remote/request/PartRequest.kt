package ixdavel.andriod.lanteza.core.data.inventory.remote.request

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import ixdavel.andriod.lanteza.core.data.inventory.model.PartsVehicleEntity

/**
 * Request body for adding or editing a part
 */

data class PartRequest(
        @Json(name = "email") var email: String = "",
        @Json(name = "querystring") val queryString: String = "add_edit_parts",

        @Json(name = "operation") val operation: String = "",
        @Json(name = "part_id") val partId : String = "",
        @Json(name = "org_id")val orgId : Long = 0,
        @Json(name = "part_name")val partName: String = "",
        @Json(name = "part_number")val partNumber: String = "",
        @Json(name = "notes")val notes : String = "",
        @Json(name = "image")val image: String = "",
        @Json(name = "barcode")val barcode: String? = null,
        @Json(name = "category_id")val categoryId: String = "",
        @Json(name = "action")val mAction : Int = 0,
        @Json(name = "veh_ids")val vehIds : List<PartsVehicleEntity>,
) : Parcelable {


    //region required for parcelable
    /**
     * Required for serialization support
     *
     * @return 0, as there are no special contents
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Required for serialization support
     *
     * @param dest  the parcelable to which contract data is to be written
     * @param flags the flags required for the writing of parcelable
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel fields are positional, so this write order must match the read order in
        // Creator.createFromParcel exactly. Adding, removing or reordering a field here without
        // doing the same there shifts every later value.
        with(dest) {
            writeString(email)
            writeString(queryString)
            writeString(operation)
            writeString(partId)
            writeLong(orgId)
            writeString(partName)
            writeString(partNumber)
            writeString(notes)
            writeString(image)
            // barcode is the only nullable string, and the reader takes it back without a non-null
            // assertion.
            writeString(barcode)
            writeString(categoryId)
            writeInt(mAction)
            // The count goes before the items so the reader knows how many entries to read. An
            // empty list writes just 0.
            writeInt(vehIds.size)
            vehIds.forEach {
                writeParcelable(it, flags)
            }
        }

    }

    /**
     * Required for deserialization support
     */
    class Creator : Parcelable.Creator<PartRequest> {

        /**
         * Creates populated contract from the serialized data
         *
         * @param parcel the  [Parcel] containing the data to read
         * @return the part request
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PartRequest {
            return with(parcel) {
                // Arguments are positional and follow the write order. Every String except barcode
                // is asserted non-null, so a null in those slots throws. Default values are not
                // used here: queryString comes from the parcel.
                PartRequest(readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readLong(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString(),
                        readString()!!,
                        readInt(),
                        ArrayList<PartsVehicleEntity?>().also { list ->
                            val size = readInt()
                            // Reads exactly the count written above. A count of 0 yields an empty
                            // list.
                            repeat(size) {
                                // readParcelable can return null, and the unchecked cast below
                                // lets a null element through as a List<PartsVehicleEntity>.
                                list.add(readParcelable(PartRequest::class.java.classLoader))
                            }
                        } as List<PartsVehicleEntity>)
            }
        }

        /**
         * Creates a new array of the specified size with null elements.
         *
         * @param size the size of the array which is to be created
         * @return an array of the specified size with null elements
         */
        override fun newArray(size: Int) = arrayOfNulls<PartRequest>(size)
    }

    companion object {

        /**
         * Required for deserialization support
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PartRequest> = Creator()
    }

}
