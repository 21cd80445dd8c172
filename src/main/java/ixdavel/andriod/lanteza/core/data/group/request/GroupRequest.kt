/*
 * Holds the body of a group sync request and can be passed between Android components as a
 * Parcelable. Moshi maps each property to the snake_case JSON key in its @Json annotation.
 * writeToParcel writes the eleven values in declaration order, and CREATOR reads them back in that
 * same order, so the two lists must always change together.
 */
package ixdavel.andriod.lanteza.core.data.group.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GroupRequest(
    @Json(name = "sync_version")
    val syncVersion: String = "v2",
    @Json(name = "querystring")
    val queryString: String,
    @Json(name = "operation")
    val operation: String,
    @Json(name = "email")
    var email: String = "",
    @Json(name = "org_id")
    val orgId: Long,
    @Json(name = "group_id")
    val groupId: String,
    @Json(name = "parent_group")
    val parentGroupId: String?,
    @Json(name = "description")
    val description: String,
    @Json(name = "group_name")
    val groupName: String,
    @Json(name = "level")
    val level: Int,
    @Json(name = "action")
    val action: Int
) : Parcelable {
    companion object {
        const val QUERY_STRING_ADD_EDIT: String = "add_group"
        const val QUERY_STRING_DELETE: String = "delete_group"


        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupRequest> {
            // Reads each value in the exact order writeToParcel wrote it. Every string except
            // parentGroupId is forced non-null with !!, so a parcel holding a null in any other
            // string slot throws a NullPointerException here.
            override fun createFromParcel(source: Parcel): GroupRequest = GroupRequest(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt()
            )


            override fun newArray(size: Int): Array<GroupRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(syncVersion)
        writeString(queryString)
        writeString(operation)
        writeString(email)
        writeLong(orgId)
        writeString(groupId)
        // parentGroupId is the only nullable string, and its matching read keeps it nullable.
        writeString(parentGroupId)
        writeString(description)
        writeString(groupName)
        writeInt(level)
        writeInt(action)
    }
}
