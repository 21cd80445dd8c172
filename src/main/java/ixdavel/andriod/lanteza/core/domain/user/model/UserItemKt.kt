/*
 * Converts stored user entities into UserItem domain objects, filling defaults for missing text,
 * turning 1/0 flags into booleans and clock-time strings into epoch milliseconds. The
 * UserManagerRef variant builds the same item first and then attaches the manager summary and
 * group memberships to it.
 */
package ixdavel.andriod.lanteza.core.domain.user.model

import app.format.DateTimeUtils
import java.util.Calendar
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

fun UserEntity.toUserItem(): UserItem {
    // A time whose parts all add up to zero counts as not set
    val startMs = startingTime?.split(":")?.map { it.toInt() }?.let { t ->
        if (t.sum() != 0)
            // Builds today's date at the parsed hour and minute, so "09:30" becomes [9, 30] (sum
            // 39) and then today at 09:30:00 local time, while "00:00" sums to 0 and gives null.
            Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, t[0]); set(Calendar.MINUTE, t[1])
                set(Calendar.SECOND, 0)
            }.timeInMillis
        else null
    }
    // Same parsing for the end time, and a null string also gives null.
    val endMs = endingTime?.split(":")?.map { it.toInt() }?.let { t ->
        if (t.sum() != 0)
            Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, t[0]); set(Calendar.MINUTE, t[1])
                set(Calendar.SECOND, 0)
            }.timeInMillis
        else null
    }
    // joiningDate is scaled from seconds to milliseconds (1700000000 becomes 1700000000000), with
    // 0 left null; workingDays "1:3:5" becomes [1, 3, 5], with empty segments dropped.
    return UserItem(
        userId = userId,
        userName = name,
        email = email,
        phone = phone ?: "",
        alternatePhone = alternatePhone,
        homeAddress = homeAddress ?: "",
        roleId = roleId,
        userActive = userActive == 1,
        managerId = managerId,
        managerName = managerName,
        orgId = orgId,
        comments = comments ?: "",
        userImg = userImg,
        licenseInfo = licenseInfo
            ?: LicenseInfo(List(3) { "" }),
        licenseImg = licenseImg,
        additionalDocumentUsers = additionalDocumentUsers ?: emptyList(),
        joiningDate = joiningDate?.takeIf { it != 0L }?.let { it * 1_000L },
        hourlyRate = DateTimeUtils.toStringOrEmpty(hourlyRate),
        startingTime = startMs,
        endingTime = endMs,
        workingDays = workingDays?.split(":")?.filter { it.isNotEmpty() }
            ?.map { it.toInt() } ?: emptyList(),
        currentUser = currentUser,
        mAction = mAction,
        syncStatus = syncStatus,
        workorderEnabled = workorderEnabled == 1,
    )
}

fun UserManagerRef.toUserItem(
    groupListItem: List<GroupListItem>?
): UserItem {
    return this.entity.toUserItem().apply {
        // Inside apply, plain this is the new UserItem, so the label reaches the UserManagerRef's
        // own manager row.
        managerInfo = this@toUserItem.managerInfo?.toUserListItem()
        // Each group is paired with its own groupId, and a null list gives no groups.
        groupInfos = groupListItem?.map { UserItem.UserGroupInfo(it.groupId, it) } ?: emptyList()
    }
}
