/*
 * Builds the outgoing UserRequest from a UserManagerRef's entity for a create or update sync. The
 * additional document users and the licence info are first serialized to JSON strings with the
 * given Moshi instance, then embedded as plain string fields. Nullable entity values are replaced
 * with fixed placeholders. email, syncVersion, source and queryString are not passed, so they take
 * UserRequest's own defaults.
 */
@file:JvmName("UserRequestKt")

package ixdavel.andriod.lanteza.core.data.user.request

import com.squareup.moshi.Moshi
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.data.user.model.JsonAdapterUserDocument
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo
import ixdavel.andriod.lanteza.core.domain.user.model.UserManagerRef

fun UserManagerRef.toUserRequest(syncOperation: SyncOperation, moshi: Moshi): UserRequest {
    // Only ADD and EDIT map to an operation name; any other SyncOperation throws a plain Exception
    // before any serialization happens.
    val operation = when (syncOperation) {
        SyncOperation.ADD -> "create"
        SyncOperation.EDIT -> "update"
        else -> throw Exception("Invalid sync operation")
    }
    
    val additionalDocumentUsersAdapter = moshi.adapter(DocumentUser::class.java)
    val additionalDocumentUsersJson = JsonAdapterUserDocument(additionalDocumentUsersAdapter)
        .lenient()
        .toJson(entity.additionalDocumentUsers)

    val certificationsInfoAdapter = moshi.adapter(LicenseInfo::class.java)
    val licenseInfoJson = certificationsInfoAdapter.toJson(entity.licenseInfo)

    // entity.email goes to userEmail, not email. A missing hourly rate becomes 0.0, and a missing
    // manager becomes id "-1" with the name "N/A".
    return UserRequest(
        userId = entity.userId,
        mAction = entity.mAction,
        comments = entity.comments ?: "",
        documentObject = additionalDocumentUsersJson,
        userEmail = entity.email,
        hourlyRate = entity.hourlyRate?.toDouble() ?: 0.0,
        joiningDate = entity.joiningDate,
        managerId = entity.managerId ?: "-1",
        managerName = entity.managerName ?: "N/A",
        name = entity.name,
        roleId = entity.roleId,
        userActive = entity.userActive,
        userAddress = entity.homeAddress ?: "",
        userPhone = entity.phone ?: "",
        licenseImg = entity.licenseImg ?: "",
        licenseInfo = licenseInfoJson,
        userImg = entity.userImg,
        workingDays = entity.workingDays ?: "",
        startingTime = entity.startingTime ?: "00:00:00",
        endingTime = entity.endingTime ?: "00:00:00",
        operation = operation,
        workorderEnabled = entity.workorderEnabled
    )
}
