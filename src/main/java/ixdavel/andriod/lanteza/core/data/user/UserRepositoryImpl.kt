/*
 * Keeps user records in the local database and pushes their changes to the server. Writes check
 * the e-mail, store the row with an action code and a not-synced status, move the user's files
 * into upload folders and then enqueue a sync entry. sendRecordToServer later reads that row back,
 * posts it and passes the answer, with a shared result reference, to the handleSync functions.
 * Reads turn DAO rows into UserItem values with their groups resolved, while paging, role change
 * and the flows are handed to small action and flow classes that receive this repository.
 */
package ixdavel.andriod.lanteza.core.data.user

import android.content.Context
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.squareup.moshi.Moshi
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.UserDocumentFileHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.UserLicenseFileHelper
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2
import ixdavel.andriod.lanteza.core.data.group.GroupDAO
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.user.model.toUserEntity
import ixdavel.andriod.lanteza.core.data.user.request.UserValidationRequest
import ixdavel.andriod.lanteza.core.data.user.request.toUserRequest
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenError
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.group.model.toListItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserManagerRef
import ixdavel.andriod.lanteza.core.domain.user.model.toUserItem
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Stores users in the USERS table and queues each change under "USERS" for the sync worker, which
 * sends it back through sendRecordToServer. A new or changed e-mail is checked with the server
 * before anything is written. The fields that the pieces beside this class read are internal.
 */
class UserRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    private val moshi: Moshi,
    internal val syncServiceV2: SyncServiceV2,
    private val commonServiceV2: CommonServiceV2,
    private val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    internal val fileQueueRepository: FileQueueRepository,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    internal val firebaseAuth: FirebaseAuth,
    internal val userDAO: UserDAO,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    internal val groupDAO: GroupDAO,
) : UserRepository {

    /**
     * Must run while a user is signed in and the record and organisation exist, since each !!
     * below throws otherwise. The result starts as RecordSyncError and is returned as is unless
     * one of the handlers replaces it through the Ref.
     */
    override suspend fun sendRecordToServer(
        token: String,
        userId: String,
        operation: SyncOperation
    ): SyncResult {
        val userRecord = userDAO.getRecord(userId)!!
        val organisation = getOrganisationUseCase()!!
        val userRequest = userRecord.toUserRequest(operation, moshi)
        // The signed-in Firebase account's e-mail overwrites whatever toUserRequest put in the
        // request.
        userRequest.email = firebaseAuth.currentUser?.email!!

        val syncResult = Ref.ObjectRef<SyncResult>()
        syncResult.element = RecordSyncError()

        val apiRes = syncServiceV2.sendUserToServer(token, userRequest)
        // message.toString() hands a null error message on as the text "null"; apiRes itself is
        // also passed to each handler.
        apiRes
            .onSuccess {
                handleSyncResponse(it, userRecord, operation, syncResult, organisation, token, apiRes)
            }
            .onError { code, message ->
                handleSyncErrorCode(code, message.toString(), apiRes, syncResult, userRecord)
            }
            .onException {
                handleSyncException(it, apiRes, syncResult, userRecord)
            }

        return syncResult.element
    }

    /**
     * The DAO read and the group lookups run on the IO dispatcher; the !! throws when userId has
     * no row.
     */
    override suspend fun getUser(userId: String): UserItem = withContext(Dispatchers.IO) {
        userDAO.getRecord(userId)!!.toUserItemWithGroups()
    }

    override suspend fun getCurrentUser(): UserItem = withContext(Dispatchers.IO) {
        userDAO.getCurrentUser()!!.toUserItemWithGroups()
    }

    /**
     * The vehicles are not written here: the operator-vehicle links have their own repository.
     */
    override suspend fun addRecord(userItem: UserItem, vehicles: List<VehicleListItem>): Flow<RepoEvent> =
        channelFlow {
            // Collectors get RepoLoading first and then one more event, the failure or the
            // success, before the channel closes.
            send(RepoLoading)

            // Any result other than RepoSuccess, such as an existing e-mail or a failed check, is
            // forwarded unchanged and nothing is stored or queued.
            val checkEmailResponse = checkEmail(userItem.email)
            if (checkEmailResponse !is RepoSuccess) {
                send(checkEmailResponse)
                delay(100)
                close()
                return@channelFlow
            }

            // The !! requires an organisation to be set up; its orgId replaces whatever the item
            // carried.
            val organisation = getOrganisationUseCase()!!
            val copy = userItem.copy()
            copy.orgId = organisation.orgId.toInt()
            val userEntity = copy.toStoredEntity()
            // mAction 1 marks an add, as 2 marks an edit in editRecord; the status keeps the row
            // waiting for sync.
            userEntity.mAction = 1
            userEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            Log.d("UserRepository", userEntity.toString())
            moveFilesToUploadFolder(copy)
            // The row is written before the queue entry because sendRecordToServer reads it by
            // this id, and its !! throws if the row is missing.
            userDAO.insert(userEntity)
            enqueueToSyncQueueUseCase("USERS", SyncOperation.ADD, userEntity.userId)
            send(RepoSuccess(context.getString(R.string.user_added)))
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)

    /**
     * ChangeRoleAction gets this repository and the role id and is invoked with the IO coroutine
     * scope.
     */
    override suspend fun changeRole(roleId: Int) = withContext(Dispatchers.IO) {
        ChangeRoleAction(this@UserRepositoryImpl, roleId)(this)
    }

    /**
     * The e-mail is checked with the server only when it differs from the stored one.
     */
    override suspend fun editRecord(userItem: UserItem, vehicles: List<VehicleListItem>): Flow<RepoEvent> =
        channelFlow {
            send(RepoLoading)

            val storedEmail = userDAO.getRecord(userItem.userId)?.entity?.email
            if (!userItem.email.equals(storedEmail, ignoreCase = true)) {
                val checkEmailResponse = checkEmail(userItem.email)
                if (checkEmailResponse !is RepoSuccess) {
                    send(checkEmailResponse)
                    delay(100)
                    close()
                    return@channelFlow
                }
            }

            // Unlike addRecord, orgId is not taken from the organisation here; the item's own
            // value is stored.
            val userEntity = userItem.copy().toStoredEntity()
            userEntity.mAction = 2
            userEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            Log.d("UserRepository", userEntity.toString())
            moveFilesToUploadFolder(userItem)
            // This is an update rather than an insert, so a row with this userId is expected; the
            // EDIT queue entry matches mAction 2.
            userDAO.update(userEntity)
            enqueueToSyncQueueUseCase("USERS", SyncOperation.EDIT, userEntity.userId)
            send(RepoSuccess(context.getString(R.string.edit_success)))
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)

    /**
     * The root image URL is fetched once, when getBaseUrl is called, and handed to BaseUrlFlow.
     */
    override suspend fun getBaseUrl(): Flow<String> = BaseUrlFlow(getRootImageURLUseCase())

    override suspend fun getPage(searchQuery: String, limit: Int, offset: Int): List<UserListItem> =
        withContext(Dispatchers.IO) {
            GetPageSearchAction(this@UserRepositoryImpl, searchQuery, limit, offset)(this)
        }

    /**
     * Both page overloads pass limit and offset unchanged to their action, run inside the IO
     * context; only the search variant filters by query.
     */
    override suspend fun getPage(limit: Int, offset: Int): List<UserListItem> =
        withContext(Dispatchers.IO) {
            GetPageAction(this@UserRepositoryImpl, limit, offset)(this)
        }

    override suspend fun getUserCount(): Flow<Int> = userDAO.getUserCount()

    override fun getCurrentUserFlow(): Flow<UserItem?> = CurrentUserFlow(userDAO.getCurrentUserFlow(), this)

    /**
     * The flag comes from ShowAddUserFlagMap applied to the getFirstTwoUser flow.
     */
    override fun showAddUserFlag(): Flow<Boolean> = ShowAddUserFlagMap(userDAO.getFirstTwoUser())

    /**
     * Makes the Firebase account of a user the server has just created, with the default password
     * that sign-in asks to change (the name without spaces, lower-cased, plus "@lanteza"), and
     * gives it the user's name. Creating an account signs it in, so the user who was signed in
     * before is put back.
     */
    internal suspend fun createUserInFirebase(userEntity: UserEntity): RepoEvent {
        // Captured before the try so the finally block can restore it after success and after
        // failure alike.
        val signedInUser = firebaseAuth.currentUser
        return try {
            // For example, the name "Ann Lee" gives the password "annlee@lanteza"; Locale.ROOT
            // keeps lower-casing the same whatever the device language.
            val password = userEntity.name.replace(" ", "").lowercase(Locale.ROOT) + "@lanteza"
            firebaseAuth.createUserWithEmailAndPassword(userEntity.email, password).await()
            // currentUser is now the new account, so the display name goes to it; the safe calls
            // skip this if nobody is signed in.
            firebaseAuth.currentUser?.updateProfile(
                UserProfileChangeRequest.Builder().setDisplayName(userEntity.name).build()
            )?.await()
            RepoSuccess()
        } catch (e: Exception) {
            // Every failure, including an e-mail Firebase already has, ends in the same generic
            // error; the cause is only logged.
            Log.d("UserRepository", e.message.toString())
            RepoError(context.getString(R.string.account_cannot_be_created))
        } finally {
            // When nobody was signed in before, nothing is restored and the new account stays
            // signed in.
            if (signedInUser != null) firebaseAuth.updateCurrentUser(signedInUser).await()
        }
    }

    /**
     * The local table is asked first; then the server answers through AddRecordValidationHandler
     * (success), AddRecordNoOpHandler (error response) or AddRecordErrorHandler (no connection).
     * An error response leaves the "could not be checked" error in place.
     */
    private suspend fun checkEmail(email: String): RepoEvent {
        // A match in the local table fails at once, without asking for a token or calling the
        // server.
        if (userDAO.checkIfEmailExists(email) != null) {
            return RepoError(context.getString(R.string.email_already_exists))
        }
        val checkEmailResponse = Ref.ObjectRef<RepoEvent?>()
        checkEmailResponse.element = RepoError(context.getString(R.string.email_check_failed))
        // The token is requested with true, and every result other than TokenSuccess is read as a
        // TokenError.
        when (val tokenResult = fetchAuthTokenUseCase(true)) {
            is TokenSuccess -> {
                // Pairs the signed-in account's e-mail with the one being checked; the former is
                // null if nobody is signed in.
                val validationRequest = UserValidationRequest(
                    email = firebaseAuth.currentUser?.email,
                    userEmailToCheck = email
                )
                commonServiceV2.validateUser(tokenResult.token, validationRequest)
                    .onSuccess { AddRecordValidationHandler(checkEmailResponse, this@UserRepositoryImpl)(it) }
                    .onError { code, message -> AddRecordNoOpHandler()(code, message.toString()) }
                    .onException { AddRecordErrorHandler(checkEmailResponse, this@UserRepositoryImpl)(it) }
            }

            else -> {
                val errorMsg = (tokenResult as TokenError).error
                // Compared by text: only a message equal to that of a new NoInternetException
                // becomes the localised no-internet hint, and any other text is shown as is.
                checkEmailResponse.element = if (errorMsg == NoInternetException().message) {
                    RepoError(context.getString(R.string.no_internet_check_email))
                } else {
                    RepoError(errorMsg)
                }
            }
        }
        return checkEmailResponse.element!!
    }

    /**
     * joiningDate arrives in milliseconds and is stored in seconds.
     */
    private fun UserItem.toStoredEntity(): UserEntity = toUserEntity().apply {
        // For example, 1700000000123 ms becomes 1700000000 s; a null date stays null.
        joiningDate = joiningDate?.let { it / 1000 }
    }

    /**
     * Moves the edited licence and documents of the user into their upload folders, from where
     * the sync queues them once the server has the user.
     */
    private fun moveFilesToUploadFolder(userItem: UserItem) {
        val documentPath = LocalPathHelper.getUserDocumentLocalPath(context, userItem.userId)
        userItem.licenseImg?.takeIf { it.isNotEmpty() }?.let {
            UserLicenseFileHelper(documentPath, it).moveToUploadFolder()
        }
        userItem.additionalDocumentUsers.forEach {
            // The file name is rebuilt with createDocumentName, so it must match the name the
            // document was saved under.
            UserDocumentFileHelper(documentPath, UserDocumentFileHelper.createDocumentName(it))
                .moveToUploadFolder()
        }
    }

    /**
     * Group ids without a stored group are dropped, as in CurrentUserFlowCollector.
     */
    private fun UserManagerRef.toUserItemWithGroups(): UserItem {
        // A null groupIds list gives null groups, not an empty list.
        val groups = entity.groupIds?.mapNotNull { groupDAO.getNullableRecord(it)?.toListItem() }
        return toUserItem(groups)
    }
}
