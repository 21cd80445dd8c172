/*
 * Maps entities and full UserItems into list summaries. Entity input gets placeholder text for
 * display, while UserItem input keeps only identity fields.
 */
package ixdavel.andriod.lanteza.core.domain.user.model

import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity

fun UserEntity.toUserListItem(): UserListItem {
    // Rate text that comes back empty is shown as "-", as is the phone.
    return UserListItem(
        userId = userId, userName = name, email = email, phone = phone?.let {
            // A phone that is null or empty becomes "-".
            it.takeIf { it.isNotEmpty() } ?: "-"
        } ?: "-", roleId = roleId, userImg = userImg,
        ratePerHour = DateTimeUtils.toStringOrEmpty(hourlyRate).let { s -> s.takeIf { it.isNotEmpty() } ?: "-" },
        workingDays = workingDays, startTime = startingTime, endTime = endingTime,
        syncStatus = syncStatus,
        workorderEnabled = workorderEnabled == 1,
    )
}

fun List<UserEntity>.toUserListItems(): List<UserListItem> {
    return this.map { it.toUserListItem() }
}

/**
 * Phone, rate, working days and times keep their defaults, because this path copies only identity,
 * role, image, sync and work-order fields.
 */
fun UserItem.toUserListItem(): UserListItem {
    return UserListItem(
        userId = userId,
        userName = userName,
        email = email,
        roleId = roleId,
        userImg = userImg,
        syncStatus = syncStatus,
        workorderEnabled = workorderEnabled,
    )
}
