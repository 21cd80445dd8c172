package ixdavel.andriod.lanteza.core.data.inventory.remote.request

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * Request body for adding or editing a part category
 */

data class PartsCategoryRequest(
        @Json(name = "email") var email: String = "",
        @Json(name = "querystring") val queryString: String = "add_edit_part_category",
        @Json(name = "category_id") val categoryId: String = "",
        @Json(name = "category_name") val categoryName: String = "",
        @Json(name = "action")val mAction : Int = 0,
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
        // Parcel fields are positional, so this order must match the reads in createFromParcel.
        // All values are non-null, so the non-null assertions there hold for data written here.
        with(dest) {
            writeString(email)
            writeString(queryString)
            writeString(categoryId)
            writeString(categoryName)
            writeInt(mAction)
        }

    }

    /**
     * Required for deserialization support
     */
    class Creator : Parcelable.Creator<PartsCategoryRequest> {

        /**
         * Creates populated contract from the serialized data
         *
         * @param parcel the  [Parcel] containing the data to read
         * @return the part category request
         */
        override fun createFromParcel(parcel: Parcel): PartsCategoryRequest {
            return with(parcel) {
                // Arguments follow the write order: email, queryString, categoryId, categoryName,
                // then mAction.
                PartsCategoryRequest(readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt(),)
            }
        }

        /**
         * Creates a new array of the specified size with null elements.
         *
         * @param size the size of the array which is to be created
         * @return an array of the specified size with null elements
         */
        override fun newArray(size: Int) = arrayOfNulls<PartsCategoryRequest>(size)
    }

    companion object {

        /**
         * Required for deserialization support
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PartsCategoryRequest> = Creator()
    }

}
