/*
 * Applies a server sync response for one user record and reports the outcome through the caller's
 * syncResult reference. When success equals 1, the record is marked OdoValidated. For ADD
 * operations, the user is also created in Firebase and a welcome mail is requested. Any other
 * success value marks the record OdoValidationFailed and asks for a dialog. After a validated
 * response, the profile image, license and each additional document are queued for upload under
 * "user_<id>/..." folders, and then SyncSuccess is set. Any exception marks the record SyncFailed
 * and sets a generic RecordSyncError.
 */
package ixdavel.andriod.lanteza.core.data.user

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.UserDocumentFileHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.UserLicenseFileHelper
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseV2
import ixdavel.andriod.lanteza.core.data.user.request.UserWelcomeRequest
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.UserManagerRef

internal suspend fun UserRepositoryImpl.handleSyncResponse(
    v: SyncResponseV2,
    userRecord: UserManagerRef,
    operation: SyncOperation,
    syncResult: Ref.ObjectRef<SyncResult>,
    organisation: OrganisationEntity,
    token: String,
    apiRes: ApiResult<SyncResponseV2>
) {
    try {
        // The record is saved as OdoValidated before any Firebase, mail or upload step runs, so a
        // later early return keeps that status.
        if (v.success == 1) {
            val updatedUser = userRecord.entity.copy(
                syncStatus = SyncStatus.OdoValidated,
            )
            userDAO.update(updatedUser)

            // Firebase creation and the welcome mail happen only for newly added users; updates go
            // straight to the file uploads.
            if (operation == SyncOperation.ADD) {
                val firebaseID = createUserInFirebase(userRecord.entity)
                // On a RepoError the function returns with that error's message and skips all file
                // uploads. The record stays OdoValidated.
                if (firebaseID is RepoError) {
                    syncResult.element =
                        RecordSyncError(message = (firebaseID).error)
                    return
                }
                // The sender email is taken from the signed-in Firebase user, or is empty if no
                // user is signed in.
                syncServiceV2.sendWelcomeMailToUser(
                    authToken = token,
                    userWelcomeRequest = UserWelcomeRequest(
                        email = firebaseAuth.currentUser?.email ?: "",
                        orgNameString = organisation.orgName,
                        userEmail = userRecord.entity.email,
                        name = userRecord.entity.name,
                        roleType = userRecord.entity.roleId
                    )
                )
            }
        } else {
            // Handle sync failure and notify User
            val updatedUser = userRecord.entity.copy(
                syncStatus = SyncStatus.OdoValidationFailed,
            )
            // An unsuccessful response sets a dialog error that uses the invalid old odometer
            // string, and the function stops before any uploads are queued.
            userDAO.update(updatedUser)
            syncResult.element = RecordSyncError(
                action = SyncAction.SHOW_DIALOG,
                message = context.getString(R.string.invalid_old_odometer)
            )
            return
        }

        // This null-or-empty check is what keeps the userImg!! below from throwing.
        if (userRecord.entity.userImg.isNullOrEmpty().not()) {
            fileQueueRepository.enqueueFile(
                FileQueueEntity(
                    s3Folder = "user_" + userRecord.entity.userId + "/profile",
                    filePath = LocalPathHelper.getUserProfileLocalPath(
                        context,
                        userRecord.entity.userId
                    ),
                    fileName = userRecord.entity.userImg!!
                )
            )
        }

        if (userRecord.entity.licenseImg.isNullOrEmpty().not()) {
            val licenseFileHelper = UserLicenseFileHelper(
                basePath = LocalPathHelper.getUserDocumentLocalPath(
                    context,
                    userRecord.entity.userId
                ), licenseName = userRecord.entity.licenseImg!!
            )
            // The license is queued by the parent directory and file name of the helper's upload
            // file. If that file has no parent, parent!! throws, and the catch turns this into
            // SyncFailed.
            fileQueueRepository.enqueueFile(
                FileQueueEntity(
                    s3Folder = "user_" + userRecord.entity.userId + "/license",
                    filePath = licenseFileHelper.licenseToUploadFile.parent!!,
                    fileName = licenseFileHelper.licenseToUploadFile.name
                )
            )
        }

        // A null document list queues nothing. Otherwise each document gets its own queue entry in
        // the Documents folder, named by createDocumentName.
        userRecord.entity.additionalDocumentUsers?.forEach { document ->
            val documentFileHelper = UserDocumentFileHelper(
                basePath = LocalPathHelper.getUserDocumentLocalPath(
                    context,
                    userRecord.entity.userId
                ),
                documentName = UserDocumentFileHelper.createDocumentName(document)
            )
            fileQueueRepository.enqueueFile(
                FileQueueEntity(
                    s3Folder = "user_" + userRecord.entity.userId + "/Documents",
                    filePath = documentFileHelper.documentToUploadFile.parent!!,
                    fileName = documentFileHelper.documentToUploadFile.name
                )
            )
        }

        // SyncSuccess is reached only after every enqueue call has returned without throwing.
        syncResult.element =
            SyncSuccess
    } catch (ex: Exception) {
        // The catch covers the DAO, Firebase, mail and enqueue calls. A failure after the
        // OdoValidated update replaces that status with SyncFailed.
        val failedStatus = userRecord.entity.copy(
            syncStatus = SyncStatus.SyncFailed,
        )
        userDAO.update(failedStatus)
        errorLoggerHelper.handleError(apiRes)
        Log.d("SYNC_WORKER_ERROR", ex.message.toString())
        syncResult.element =
            RecordSyncError()
    }
}
