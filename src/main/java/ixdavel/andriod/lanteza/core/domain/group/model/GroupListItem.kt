package ixdavel.andriod.lanteza.core.domain.group.model

import C0.w0_2
import L0.k_2
import android.os.Parcel
import android.os.Parcelable
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

data class GroupListItem(
    var groupId: String = "",
    val orgId: Long = 0,
    val groupName: String = "",
    val parentGroup: String? = null,
    var parentGroupItem: GroupListItem? = null,
    val description: String = "",
    val childrens: ArrayList<GroupListItem> = arrayListOf(),
    var level: Int = 0,
    val mAction: Int = 1,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
) : Parcelable {

    /**
     * Write order here must match the constructor reads in Creator exactly, so changing one side
     * means changing the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeLong(orgId)
        parcel.writeString(groupName)
        parcel.writeString(parentGroup)
        // A 0 or 1 flag tells the reader whether a nested parent record follows.
        if (parentGroupItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parentGroupItem!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        // The count comes first, so the reader knows how many child records follow. For example,
        // two children write 2, then two full records.
        parcel.writeInt(childrens.size)
        childrens.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(level)
        parcel.writeInt(mAction)
        // Stored by enum name, so renaming a SyncStatus constant makes valueOf throw on restore.
        parcel.writeString(syncStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupListItem> {
        override fun createFromParcel(parcel: Parcel): GroupListItem {
            return GroupListItem(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().let { if(it == 0) null else CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                arrayListOf<GroupListItem>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                SyncStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GroupListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupListItem> = Creator()

        // Saves and restores the value unchanged
        val Saver = k_2.a(
            { state: w0_2 -> state },
            { saved: w0_2 -> saved }
        )
    }
}
