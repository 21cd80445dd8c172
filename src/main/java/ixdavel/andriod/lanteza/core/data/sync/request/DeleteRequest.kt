/*
 * Carries a delete request: a table name, an optional email, the ids to delete and a query string
 * that defaults to "multiple_delete". Moshi maps it to JSON under the snake-case keys, and Android
 * can pass it between components as a Parcelable.
 */
package ixdavel.andriod.lanteza.core.data.sync.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteRequest(
    @Json(name = "sub_query_string")val tableName: String = "",
    @Json(name = "email")val email: String? = "",
    @Json(name = "delete_ids")val recordId: String = "",
    @Json(name = "querystring")val querystring: String= "multiple_delete"
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tableName)
        dest.writeString(email)
        dest.writeString(recordId)
        dest.writeString(querystring)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteRequest> {
        /**
         * The non-null assertions throw if any slot other than email holds null.
         */
        override fun createFromParcel(parcel: Parcel): DeleteRequest {
            return DeleteRequest(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeleteRequest?> {
            return arrayOfNulls(size)
        }
    }


}
