package ixdavel.andriod.lanteza.core.domain.group.model

import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity

/**
 * Tree node for a group. childrens and level are filled in after loading, by createHierarchy or
 * updateLevel.
 */
data class GroupListItem(
    val groupId: String,
    val orgId: Long,
    val groupName: String,
    val parentGroup: String? = null,
    var parentGroupItem: GroupListItem? = null,
    val description: String? = null,
    val childrens: ArrayList<GroupListItem> = arrayListOf<GroupListItem>(),
    var level: Int = 0,
    val mAction: Int = 0,
    val syncStatus: Boolean? = null
)

/**
 * Links each item to its parent by groupId. A level is right only if the parent comes before the
 * child in the list, because it reads the parent's level at that moment. Only items whose
 * parentGroup is null are returned at the top.
 */
fun List<GroupListItem>.createHierarchy(): List<GroupListItem> {
    val children = this.associateBy { it.groupId }
    val result = ArrayList<GroupListItem>(this.size)
    for (item in this) {
        val parent = children[item.parentGroup]
        // A copy with empty childrens, so the back-reference carries no subtree.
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
    val items: MutableList<GroupListItem> = mutableListOf(this)

    for (i in start..<fullList.size) {
        if (fullList[i].parentGroup == this.groupId) {
            items.addAll(fullList[i].getAllSubGroups(fullList, i + 1))
        }
    }
    return items
}

/**
 * Drops the group, its descendants, and every candidate whose level plus the subtree depth exceeds
 * 4. For example, a level-2 group with descendants down to level 3 has delta 1, so level-4
 * candidates are dropped.
 */
fun List<GroupListItem>.skipSubGroups(groupListItem: GroupListItem): List<GroupListItem> {
    val subGroups = groupListItem.childrens.toFlatGroupList() + groupListItem
    // Never empty, since the group itself is included.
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
 * Sets direct children to parentLevel + 1, and so on recursively.
 */
fun ArrayList<GroupListItem>.updateLevel(parentLevel: Int) {
    for (group in this) {
        group.level = parentLevel + 1
        group.childrens.updateLevel(parentLevel + 1)
    }
}
