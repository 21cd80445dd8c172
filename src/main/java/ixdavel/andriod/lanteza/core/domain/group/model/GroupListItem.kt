/*
 * Models a group as a parcelable list item and builds, searches and flattens group trees from flat
 * lists. Items come from GroupEntity through toListItem, and createHierarchy fills each item's
 * parent, childrens and level from parentGroup ids. The other extensions walk either those
 * childrens lists or the flat list. Fields are changed in place, so the tree shares the list's
 * item objects.
 */
package ixdavel.andriod.lanteza.core.domain.group.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import android.os.Parcel
import android.os.Parcelable
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity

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
     * Fields are written in the exact order Creator reads them. The nullable parent is preceded by
     * a 0 or 1 flag and the children by their count, both written recursively, so any change here
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeLong(orgId)
        parcel.writeString(groupName)
        parcel.writeString(parentGroup)
        if (parentGroupItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parentGroupItem!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeInt(childrens.size)
        childrens.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(level)
        parcel.writeInt(mAction)
        parcel.writeString(syncStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupListItem> {
        /**
         * Rebuilds the parent and children by calling CREATOR recursively; the !! reads throw if
         * groupId, groupName, description or the sync status name was written as null.
         */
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
        val Saver = Saver(
            { state: MutableState<GroupListItem?> -> state },
            { saved: MutableState<GroupListItem?> -> saved }
        )
    }
}

/**
 * In one pass, each item gets a copy of its parent, with empty childrens, as parentGroupItem, and
 * a level one above that copy's level. It is then appended to the real parent's childrens.
 * Example: A, then B under A, then C under B gives levels 1, 2, 3. Only items with a null
 * parentGroup are returned, so an item whose parent id is absent from the list is left out.
 */
fun List<GroupListItem>.createHierarchy(): List<GroupListItem> {
    val children = this.associateBy { it.groupId }
    val result = ArrayList<GroupListItem>(this.size)
    for (item in this) {
        val parent = children[item.parentGroup]
        item.parentGroupItem = parent?.copy(childrens = ArrayList())
        item.level = (item.parentGroupItem?.level ?: 0) + 1
        parent?.childrens?.add(item)
    }
    for (item in this) {
        if (item.parentGroup == null) {
            result.add(item)
        }
    }
    return result
}

// Function to find a group by ID and return it
fun List<GroupListItem>.findRootGroup(groupId: String?): GroupListItem? {
    // Only this list's own items are checked, not their childrens. The first match wins, and a
    // null id never matches because groupId is non-null.
    for (group in this) {
        if (group.groupId == groupId)
            return group
    }
    return null
}


// Function to return all parent and sub-group items
fun GroupListItem.getAllSubGroups(
    fullList: List<GroupListItem>,
    start: Int = 0
): List<GroupListItem> {
    // Each recursive search starts just after the child it found, so descendants must come after
    // their parent in fullList. Example: [A, B under A, C under B] gives [A, B, C].
    val items: MutableList<GroupListItem> = mutableListOf(this)

    for (i in start..<fullList.size) {
        if (fullList[i].parentGroup == this.groupId) {
            items.addAll(fullList[i].getAllSubGroups(fullList, i + 1))
        }
    }
    return items
}

fun List<GroupListItem>.skipSubGroups(groupListItem: GroupListItem): List<GroupListItem> {
    // Drops the group and every descendant reachable through childrens, then every group whose
    // level plus delta exceeds 4. Example: a level 2 group with level 3 children gives delta 1, so
    // level 4 groups go and level 3 groups stay.
    val subGroups = groupListItem.childrens.toFlatGroupList() + groupListItem
    val maxLevel = subGroups.maxOf { it.level }
    val delta = maxLevel - groupListItem.level
    val subGroupIds = subGroups.map { listItem -> listItem.groupId }
    val flat = filterNot { listItem ->
        listItem.groupId in subGroupIds
    }.filterNot { listItem ->
        listItem.level + delta > 4
    }

    return flat
}

// Function to convert a hierarchical list into a flat list
fun List<GroupListItem>.toFlatGroupList(): List<GroupListItem> {
    // Pre-order: each group comes before its descendants.
    return this.flatMap { group ->
        listOf(group) + group.childrens.toFlatGroupList()
    }
}

fun GroupEntity.toListItem(): GroupListItem {
    return GroupListItem(
        groupId,
        orgId,
        groupName,
        parentGroup,
        description = description,
        level = level ?: 0,
        mAction = this.mAction,
        syncStatus = this.syncStatus
    )
}

fun List<GroupEntity>.toListItems(): List<GroupListItem> {
    return buildList {
        addAll(this@toListItems.map { entity ->
            entity.toListItem()
        })
    }
}

/**
 * Example: updateLevel(0) on roots sets them to 1 and their children to 2.
 */
fun ArrayList<GroupListItem>.updateLevel(parentLevel: Int) {
    for (group in this) {
        group.level = parentLevel + 1
        group.childrens.updateLevel(parentLevel + 1)
    }
}
