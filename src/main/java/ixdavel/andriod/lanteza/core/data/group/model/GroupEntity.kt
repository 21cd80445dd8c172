/*
 * Holds one group record as a Moshi-mapped data class that can also be passed between Android
 * components as a Parcelable, with the sync status stored by its enum name. The companion holds a
 * table name and primary key name constant plus the CREATOR that Android looks up by field name.
 * The extension functions turn a tree of GroupListItem objects into a flat list of entities,
 * copying fields one to one and dropping the child links.
 */
package ixdavel.andriod.lanteza.core.data.group.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

@JsonClass(generateAdapter = true)
data class GroupEntity(
    @Json(name = "group_id")
    val groupId: String = "",
    @Json(name = "org_id")
    val orgId: Long = 0,
    @Json(name = "group_name")
    val groupName: String = "",
    @Json(name = "parent_group")
    val parentGroup: String? = null,
    @Json(name = "description")
    val description: String = "",
    @Json(name = "level")
    var level: Int? = 0,
    @Json(name = "action")
    var mAction: Int = 1,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
) : Parcelable {
    companion object {
        const val TABLE_NAME = "GROUPS"
        const val PRIMARY_KEY =  "groupId"


        @JvmField
        val CREATOR: Parcelable.Creator<GroupEntity> = Creator()
    }

    class Creator : Parcelable.Creator<GroupEntity> {
        override fun createFromParcel(parcel: Parcel): GroupEntity {
            // Reads values in exactly the order writeToParcel writes them, so reordering either
            // side shifts every later read; for level it reads the presence flag first and only
            // then the value.
            return GroupEntity(
                groupId = parcel.readString()!!,
                orgId = parcel.readLong(),
                groupName = parcel.readString()!!,
                parentGroup = parcel.readString(),
                description = parcel.readString()!!,
                level = if(parcel.readInt() == 0) null else parcel.readInt(),
                mAction = parcel.readInt(),
                syncStatus =  SyncStatus.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<GroupEntity?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeLong(orgId)
        dest.writeString(groupName)
        dest.writeString(parentGroup)
        dest.writeString(description)
        // Nullable level: presence flag followed by the value
        val level = this.level
        if (level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(level)
        }
        dest.writeInt(mAction)
        // Because the enum is written by name, createFromParcel restores it with valueOf, and
        // renaming a SyncStatus constant makes older parcels fail to read.
        dest.writeString(syncStatus.name)
    }
}

/**
 * Flattens depth first, with each item followed by all its descendants: A with children B (which
 * holds C) and D gives A, B, C, D.
 */
fun List<GroupListItem>.toGroupEntities() : List<GroupEntity>{
    val groups = mutableListOf<GroupEntity>()
    forEach {
        val list = mutableListOf(it.toGroupEntity())
        list.addAll(it.childrens.toGroupEntities())
        groups.addAll(list)
    }
    return groups
}
/**
 * Copies each field one to one but does not carry childrens, so a single entity keeps only
 * parentGroup as its link in the hierarchy.
 */
fun GroupListItem.toGroupEntity() : GroupEntity{
    return GroupEntity(
        groupId = this.groupId,
        orgId = this.orgId,
        groupName = this.groupName,
        parentGroup = this.parentGroup,
        description = this.description,
        level = this.level,
        mAction = this.mAction,
        syncStatus = this.syncStatus
    )
}
