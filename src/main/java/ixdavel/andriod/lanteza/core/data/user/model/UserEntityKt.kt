/*
 * Defines the numeric role IDs and role names. Converts a UserItem into a UserEntity: times become
 * "HH:mm:ss" strings, booleans become 1/0 ints, and the work-order flag is derived from the role.
 * syncStatus is not passed, so UserEntity's default value applies.
 */
@file:JvmName("UserEntityKt")

package ixdavel.andriod.lanteza.core.data.user.model

import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * These IDs select the work-order rule in toUserEntity below.
 */
const val ADMIN_ID = 1
const val MANAGER_ID = 2
const val OPERATOR_ID = 3
const val TECHNICIAN_ID = 4

const val ADMIN = "Admin"
const val MANAGER = "Manager"
const val OPERATOR = "Operator"
const val TECHNICIAN = "Technician"

fun UserItem.toUserEntity(): UserEntity{
    // A new formatter is made on each call. It uses 24-hour time in the default locale and time
    // zone, so 2:05 PM becomes "14:05:00".
    val simpleDateFormat = SimpleDateFormat(
        "HH:mm:ss",
        Locale.getDefault()
    )
    // A null time is stored as midnight, "00:00:00", rather than as null.
    val startingTimeString = startingTime?.let { simpleDateFormat.format(it) }?:"00:00:00"
    val endingTimeString = endingTime?.let { simpleDateFormat.format(it) }?:"00:00:00"
    // Any role ID other than the four known ones also gets 0, meaning work orders are not enabled.
    val workorderEnabledParsedValue = when(roleId) {
        ADMIN_ID, MANAGER_ID -> {
            //admins and managers always have work orders enabled
            1
        }
        OPERATOR_ID -> {
            //operators never have work orders enabled
            0
        }
        TECHNICIAN_ID -> {
            if(workorderEnabled) {
                1 //allow WO is true
            } else {
                0 //allow WO is false
            }
        }
        else -> {
            0
        }
    }
    return UserEntity(
        userId = userId,
        name = userName,
        email = email,
        phone = phone,
        alternatePhone = alternatePhone,
        homeAddress = homeAddress,
        roleId = roleId,
        userActive = if (userActive) {
            1
        } else {
            0
        },
        managerId = managerId ?: "-1",
        managerName = managerName ?: "N/A",
        orgId = orgId,
        comments = comments,
        userImg = userImg,
        licenseInfo = licenseInfo,
        licenseImg = licenseImg,
        additionalDocumentUsers = additionalDocumentUsers,
        joiningDate = joiningDate,
        hourlyRate = UnitConversions.parseScaledOrZero(hourlyRate),
        workingDays = workingDays.joinToString(":"),
        startingTime = startingTimeString,
        endingTime = endingTimeString,
        currentUser = currentUser,
        mAction = mAction,
        groupIds = groupInfos.map{it.groupId},
        workorderEnabled = workorderEnabledParsedValue
    )
}
