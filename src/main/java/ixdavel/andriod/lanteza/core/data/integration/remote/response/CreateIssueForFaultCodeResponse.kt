/*
 * Holds the server's reply to creating issues for a fault code: a numeric success flag, a message
 * and a list of issue entities, filled from JSON by the Moshi field names. The object can also
 * travel through an Android Parcel. writeToParcel and the private Parcel constructor must use the
 * same order (success, message, list size, then each entity), or every value after the first
 * mismatch is read wrongly.
 */
package ixdavel.andriod.lanteza.core.data.integration.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity

data class CreateIssueForFaultCodeResponse(
    @Json(name = "success") val success: Int,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: List<IssueEntity>
) : Parcelable {
    /**
     * Reads fields back in the exact order writeToParcel wrote them; the non-null assertion throws
     * if the message slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        ArrayList<IssueEntity>().apply {
            // Items are written as a count followed by each entity's own parcel data
            val size = parcel.readInt()
            repeat(size) {
                // Each entity reads only its own fields, so the parcel position lands right after
                // the last one; a stored size of 0 gives an empty list.
                add(IssueEntity.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(success)
        dest.writeString(message)
        dest.writeInt(data.size)
        data.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun toString(): String {
        return "CreateIssueForMivoNoResponse(success=$success, message=$message, data=$data)"
    }

    companion object CREATOR : Parcelable.Creator<CreateIssueForFaultCodeResponse> {
        override fun createFromParcel(parcel: Parcel): CreateIssueForFaultCodeResponse {
            return CreateIssueForFaultCodeResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateIssueForFaultCodeResponse?> {
            return arrayOfNulls(size)
        }
    }

}
