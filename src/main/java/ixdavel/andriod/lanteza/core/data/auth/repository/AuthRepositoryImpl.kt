/*
 * Signs users in and out through Firebase Auth, with a backend account check that decides whether
 * a Firebase sign-in is kept. Both sign-in paths first authenticate with Firebase and then ask the
 * server about the email. Only code 10 in the first result keeps the session, fills the sync
 * database and registers the push token. Every other answer signs Firebase out again through
 * rejectSignIn. Sign-up paths only create or link the Firebase account and set its display name.
 * signout tears down the session in a fixed order, and most methods return failures as result
 * objects rather than throwing.
 */
package ixdavel.andriod.lanteza.core.data.auth.repository

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.FirebaseNetworkException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.auth.remote.AuthService
import ixdavel.andriod.lanteza.core.data.auth.remote.CheckEmailRequest
import ixdavel.andriod.lanteza.core.data.auth.remote.SendStartDateRequest
import ixdavel.andriod.lanteza.core.data.auth.remote.response.CheckEmailResponseDTO
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DailyMileageReceiver
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DueRemindersAndInspectionsReceiver
import ixdavel.andriod.lanteza.core.data.database.DatabaseRepository
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO
import ixdavel.andriod.lanteza.core.domain.auth.model.LoggedIn
import ixdavel.andriod.lanteza.core.domain.auth.model.LoggedOut
import ixdavel.andriod.lanteza.core.domain.auth.model.LoginStatus
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenError
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenStatus
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.model.UndefinedLogin
import ixdavel.andriod.lanteza.core.domain.auth.model.User
import ixdavel.andriod.lanteza.core.domain.auth.model.UserError
import ixdavel.andriod.lanteza.core.domain.auth.model.UserErrorSignOut
import ixdavel.andriod.lanteza.core.domain.auth.model.UserResult
import ixdavel.andriod.lanteza.core.domain.auth.model.UserSuccess
import ixdavel.andriod.lanteza.core.domain.auth.model.UserSuccessReset
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository
import ixdavel.andriod.lanteza.core.domain.fcm.repository.FCMRepository
import java.util.Locale

/**
 * Keeps no session state of its own: the signed-in user lives in firebaseAuth, so each method
 * reads firebaseAuth.currentUser again after every awaited Firebase call instead of caching a
 * user.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AuthRepositoryImpl(
    private val context: Context,
    private val dataStore: DataStore<Preferences>,
    private val firebaseAuth: FirebaseAuth,
    private val authService: AuthService,
    private val databaseRepository: DatabaseRepository,
    private val sfDatabase: SFDatabase,
    private val organisationDAO: OrganisationDAO,
    private val fcmRepository: FCMRepository
) : AuthRepository {

    /**
     * Each collector registers its own Firebase listener, so the flow is cold and per-collector. A
     * collector first sees UndefinedLogin, then LoggedIn or LoggedOut once Firebase calls back.
     * Because csl is a StateFlow, a callback that repeats the previous state is not sent again.
     */
    override fun authStateListener() = callbackFlow<LoginStatus> {//Create a cold flow directly
        Log.d("AUTH_STATE", "ACTIVE")
        val initialValue: LoginStatus = UndefinedLogin
        val csl = MutableStateFlow<LoginStatus>(initialValue)//All the states here
        val fsl = FirebaseAuth.AuthStateListener { s->
            val value = if(s.currentUser==null)LoggedOut else LoggedIn//Decide state based on firebase callback
            csl.update { value }//To update.
            Log.d("AUTH_STATE", (s.currentUser!=null).toString())
        }
        firebaseAuth.addAuthStateListener(fsl)//Add auth state changed listener
        // launchIn(this) runs the forwarding in the producer scope, so it is cancelled together
        // with the flow. send suspends while a slow collector has not taken the last value.
        csl.onEach { send(it) }.launchIn(this) //Every time flow changes, forward the value to the listener flow
        // awaitClose keeps the producer open until the collector cancels. callbackFlow throws
        // IllegalStateException if the block returns without it, and the listener would otherwise
        // stay registered on firebaseAuth.
        awaitClose{
            firebaseAuth.removeAuthStateListener(fsl)//Remove listener upon close
            close()
        }
    }

    /**
     * Called only at the end of signout, so no reminder alarm for the old user fires after the
     * local tables are cleared. Each PendingIntent is rebuilt only to be matched and cancelled, so
     * the receiver class and request code of each must equal those used when scheduling.
     */
    private fun cancelAllReminders()
    {
        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_MUTABLE
        // (as the alarms are set) is used there. Older versions use FLAG_UPDATE_CURRENT.
        val UPDATE_FLAG = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        //Reset daily reminder
        val intent1 = Intent(context, DueRemindersAndInspectionsReceiver::class.java)
        intent1.putExtra("due date reminder check", true)
        // Cancel only finds an alarm whose PendingIntent has the same request code and an equal
        // intent. Extras are not compared, so 1222 and 1111 alone keep the two mileage alarms on the
        // same receiver apart. These codes must stay in step with the ones used when the alarms
        // are set.
        val pendingIntent = PendingIntent.getBroadcast(context, DueRemindersAndInspectionsReceiver.REMINDER_INTENT_CODE, intent1, UPDATE_FLAG)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)

        //Reset daily mileage evening reminder
        val intent2 = Intent(context, DailyMileageReceiver::class.java)
        intent2.putExtra(context.getString(R.string.evening_reminder), true)
        val pendingIntent2 = PendingIntent.getBroadcast(context, DailyMileageReceiver.ENDING_SEM_INTENT_CODE, intent2, UPDATE_FLAG)
        val alarmManager2 = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager2.cancel(pendingIntent2)

        //Reset daily mileage morning reminder
        val intent3 = Intent(context, DailyMileageReceiver::class.java)
        intent3.putExtra(context.getString(R.string.morning_reminder), true)
        val pendingIntent3 = PendingIntent.getBroadcast(context, DailyMileageReceiver.STARTING_SEM_INTENT_CODE, intent3, UPDATE_FLAG)
        val alarmManager3 = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager3.cancel(pendingIntent3)
    }

    /**
     * refresh = true makes Firebase fetch a fresh ID token instead of returning the cached one.
     * With no signed-in user the safe-call chain yields null, which gives TokenError rather than
     * an exception.
     */
    override suspend fun fetchToken(refresh: Boolean): TokenStatus {
        return try{

            //If success return token_bearer
            val token_result =  firebaseAuth.currentUser?.getIdToken(refresh)?.await()?.token

            // The "Bearer " prefix lets callers put the value straight into an Authorization
            // header, e.g. token "abc" becomes "Bearer abc". An empty token is treated the same as
            // a missing one.
            if(token_result!=null&&token_result.isNotEmpty())TokenSuccess("Bearer $token_result")
            else TokenError("Error downloading data")


        }catch (e:FirebaseNetworkException){
            TokenError(NoInternetException().message)
        }catch (e: FirebaseAuthInvalidUserException){
            // On FirebaseAuthInvalidUserException the whole local session is torn down here before the caller gets the error.
            signout()
            TokenError("Session expired, please sign in again.")
        }
        catch (e:Exception){
            // e.message may be null, in which case TokenError receives null.
            TokenError(e.message)
        }
    }
    /**
     * Firebase must accept the credentials before the server is asked. A wrong password therefore
     * fails in signInWithEmailAndPassword, lands in the catch blocks and never reaches
     * checkEmailOnServer.
     */
    override suspend fun firebaseSignInWithEmailAndPassword(
        email: String,
        password: String
    ): UserResult {
        return try{
            firebaseAuth.signInWithEmailAndPassword(email,password).await()
            val firebaseUser = firebaseAuth.currentUser

            //Check email on server to find out code
            val responseEmailCheck = checkEmailOnServer(email)
            // Both failure kinds go through rejectSignIn, so a network or server error leaves the
            // user signed out of Firebase rather than half signed in.
            when(responseEmailCheck){
                is ApiError -> {return rejectSignIn("${responseEmailCheck.code} : ${responseEmailCheck.message}")}
                is ApiException -> {return rejectSignIn(responseEmailCheck.e.message.toString())}
                is ApiSuccess -> {
                    // Only the first entry of the response is read; any further entries are
                    // ignored.
                    if(responseEmailCheck.data.isEmpty()){
                        return rejectSignIn("Unknown error")
                    }else{
                        with(responseEmailCheck.data[0]){
                            // Server codes map as follows: 10 accepts the account, 11 gives
                            // login_failed, 12 deleted_user, 13 disabled_user, and any other value
                            // unknown_error. Every non-10 code also signs Firebase out.
                            when(code){
                                10->{
                                    if(firebaseUser==null) return UserError(context.getString(R.string.login_failed))
                                    val currentUser = User(
                                        firebaseUser.uid,
                                        firebaseUser.displayName,
                                        email
                                    )
                                    // The sync database is filled and the push token handled
                                    // before the result is returned, so a caller that sees success
                                    // can read the synced data.
                                    databaseRepository.populateSyncDB()
                                    
                                    // Handle FCM token after login
                                    handleFCMTokenAfterLogin()
                                    
                                    //Check if default password used
                                    val defaultPassword = firebaseUser.displayName?.replace(" ","")?.lowercase(
                                        Locale.ROOT) + "@lanteza"
                                    // The generated password is the display name with spaces
                                    // removed, lowercased with Locale.ROOT, plus "@lanteza". For
                                    // example "Test User" becomes "testuser@lanteza". A match
                                    // returns UserSuccessReset, telling the caller that the
                                    // account still uses that password. With a null display name
                                    // the chain yields null, and the comparison string becomes
                                    // "null@lanteza".
                                    return if(password==defaultPassword){
                                        UserSuccessReset(currentUser)
                                    }else{
                                        UserSuccess(currentUser)
                                    }
                                }
                                11-> return rejectSignIn(context.getString(R.string.login_failed))
                                12-> return rejectSignIn(context.getString(R.string.deleted_user))
                                13-> return rejectSignIn(context.getString(R.string.disabled_user))
                                else ->{
                                    return rejectSignIn(context.getString(R.string.unknown_error))
                                }
                            }
                        }
                    }
                }
            }
            
        } catch (e: FirebaseNetworkException){
            return UserError(NoInternetException().message)
        } catch (e: FirebaseAuthInvalidUserException){
            // Raised by Firebase for a disabled or unknown account; it gets the same message as
            // server code 11.
            return UserError(context.getString(R.string.login_failed))
        } catch (e: Exception){
            return UserError(e.message.toString())
        }
    }


    /**
     * Takes the email from the Firebase account rather than from a parameter. There is no
     * generated-password check because no password exists on this path. If currentUser or its
     * email is null, the !! throws, and the generic catch returns UserError with that exception's
     * message.
     */
    override suspend fun firebaseSignInWithGoogle(googleAuthCredential: AuthCredential): UserResult {
        return try{
            firebaseAuth.signInWithCredential(googleAuthCredential).await()
            val firebaseUser = firebaseAuth.currentUser!!
            val email = firebaseUser.email!!

            val responseEmailCheck = checkEmailOnServer(email)

            // Same server-code handling as the email path: codes 11, 12, 13 and any other value
            // all sign Firebase out through rejectSignIn.
            when(responseEmailCheck){
                is ApiError -> {return rejectSignIn("${responseEmailCheck.code} : ${responseEmailCheck.message}")}
                is ApiException -> {return rejectSignIn(responseEmailCheck.e.message.toString())}
                is ApiSuccess -> {
                    if(responseEmailCheck.data.isEmpty()){
                        return rejectSignIn("Unknown error")
                    }else{
                        with(responseEmailCheck.data[0]){
                            when(code){
                                10->{
                                    val currentUser = User(
                                        uid = firebaseUser.uid,
                                        name = firebaseUser.displayName,
                                        email = firebaseUser.email
                                    )
                                    databaseRepository.populateSyncDB()
                                    
                                    handleFCMTokenAfterLogin()
                                    
                                    return UserSuccess(currentUser)
                                }
                                11-> return rejectSignIn(context.getString(R.string.login_failed))
                                12-> return rejectSignIn(context.getString(R.string.deleted_user))
                                13-> return rejectSignIn(context.getString(R.string.disabled_user))
                                else ->{
                                    return rejectSignIn(context.getString(R.string.unknown_error))
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: FirebaseNetworkException){
            return UserError(NoInternetException().message)
        } catch (e: FirebaseAuthInvalidUserException){
            return UserError(context.getString(R.string.login_failed))
        } catch (e: Exception){
            return UserError(e.message.toString())
        }
    }

    /**
     * Unlike sign-in, this path makes no server check and does not fill the sync database. On
     * success the new Firebase account stays signed in.
     */
    override suspend fun firebaseSignUpWithEmailAndPassword(
        email: String,
        password: String,
        name: String
    ): UserResult {
        return try{
            firebaseAuth.createUserWithEmailAndPassword(email,password).await()
            // The display name is set in a second request after creation. If it fails, the account
            // already exists, and the caught exception is returned as UserError.
            firebaseAuth.currentUser!!.updateProfile(UserProfileChangeRequest.Builder()
                .setDisplayName(name).build()).await()
            // currentUser is read again after updateProfile, so displayName carries the name that
            // was just set.
            val firebaseUser = firebaseAuth.currentUser!!

            val currentUser = User(firebaseUser.uid, firebaseUser.displayName, email)
            UserSuccess(currentUser)
        } catch (e: FirebaseNetworkException){
            return UserError(NoInternetException().message)
        } catch (e: FirebaseAuthUserCollisionException){
            return UserError(context.getString(R.string.account_cannot_be_created))
        } catch (e: Exception){
            return UserError(e.message.toString())
        }
    }

    /**
     * signInWithCredential both creates a new account and signs in an existing one. The given name
     * then overwrites whatever display name the provider supplied. A collision arises when the
     * email is already linked to another sign-in method.
     */
    override suspend fun firebaseSignUpWithGoogle(googleAuthCredential:AuthCredential, name: String):UserResult{
        return try{
            firebaseAuth.signInWithCredential(googleAuthCredential).await()
            val firebaseUser = firebaseAuth.currentUser
                ?: return UserError(context.getString(R.string.account_cannot_be_created))
            firebaseUser.updateProfile(UserProfileChangeRequest.Builder()
                .setDisplayName(name).build()).await()
            val currentUser = User(firebaseUser.uid, firebaseUser.displayName, firebaseUser.email)
            UserSuccess(currentUser)
        } catch (e: FirebaseNetworkException){
            return UserError(NoInternetException().message)
        } catch (e: FirebaseAuthUserCollisionException){
            return UserError(context.getString(R.string.account_cannot_be_created))
        } catch (e: Exception){
            return UserError(e.message.toString())
        }
    }
    
    override suspend fun getFCMToken(): String? {
        return fcmRepository.getFCMToken()
    }

    /**
     * Undoes only the Firebase sign-in. Rejection always happens before populateSyncDB and the
     * push-token step, so no tables or alarms need clearing here.
     */
    private fun rejectSignIn(message: String): UserResult {
        firebaseAuth.signOut()
        return UserError(message)
    }

    /**
     * Sends the start date first and ignores its ApiResult, so the request goes out even when the
     * password update below then fails.
     */
    override suspend fun resetFirebasePassword(password: String): UserResult {
        return try{
            val currentUser = firebaseAuth.currentUser
            val email = currentUser?.email

            if (currentUser != null && email != null) {
                authService.sendStartDate(SendStartDateRequest(email))
            }
            // Firebase refuses a password change when the last sign-in is too old. That case
            // returns a plain UserError and keeps the session, whereas an invalid user gets
            // UserErrorSignOut.
            firebaseAuth.currentUser!!.updatePassword(password).await()
            val firebaseUser = firebaseAuth.currentUser!!
            UserSuccess(User(firebaseUser.uid, firebaseUser.displayName, firebaseUser.email))
        } catch (e: FirebaseAuthRecentLoginRequiredException){
            UserError(context.getString(R.string.cannot_reset_password))
        } catch (e: FirebaseAuthInvalidUserException){
            UserErrorSignOut(context.getString(R.string.login_failed))
        } catch (e: com.google.firebase.auth.FirebaseAuthWeakPasswordException){
            UserError(context.getString(R.string.weak_password))
        } catch (e: FirebaseNetworkException){
            UserError(NoInternetException().message)
        } catch (e: Exception){
            // Any other failure asks the caller to sign out, unlike the FirebaseNetworkException case, which keeps
            // the session.
            UserErrorSignOut(context.getString(R.string.unknown_error))
        }
    }

    /**
     * Reports through RepoEvent rather than UserResult. Unlike the sign-in methods, the generic
     * failure returns the unknown_error text instead of the exception message.
     */
    override suspend fun sendResetMail(email: String): RepoEvent {
        return try{
            firebaseAuth.sendPasswordResetEmail(email).await()
            RepoSuccess(context.getString(R.string.reset_mail_sent))
        } catch (e: FirebaseAuthInvalidUserException){
            RepoError(context.getString(R.string.login_failed))
        } catch (e: FirebaseNetworkException){
            RepoError(NoInternetException().message)
        } catch (e: Exception){
            // The exception message is discarded here, so every unexpected failure shows the same
            // text.
            RepoError(context.getString(R.string.unknown_error))
        }
    }

    /**
     * Also called from fetchToken when Firebase reports the user as invalid. The push token is
     * invalidated while the Firebase user still exists, and tables are cleared before the Firebase
     * sign-out. Nothing is caught here, so if a step throws, the steps after it do not run.
     */
    override suspend fun signout() {
        // Invalidate FCM token for current user before signing out
        fcmRepository.invalidateFCMToken()
        
        // Clear local data
        sfDatabase.clearAllTables()
        
        // Sign out from Firebase
        firebaseAuth.signOut()
        
        // Cancel reminders
        cancelAllReminders()
    }

    override suspend fun checkEmailOnServer(email: String): ApiResult<List<CheckEmailResponseDTO>> {
        return authService.checkEmailOnServer(CheckEmailRequest(email.lowercase()))
    }
    
    /**
     * Retrieves the current FCM token and sends it to the backend
     */
    private suspend fun handleFCMTokenAfterLogin() {
        // Failures are logged and swallowed, so a push-token problem never turns a successful
        // sign-in into an error.
        try {
            val token = fcmRepository.getFCMToken()
            // A null token is only logged; nothing is sent to the server and no retry is made
            // here.
            if (token != null) {
                Log.d("AUTH_FCM", "FCM Token retrieved after login")
                
                // Send token to server
                fcmRepository.sendTokenToServer(token)
                
            } else {
                Log.w("AUTH_FCM", "Failed to retrieve FCM token after login")
            }
        } catch (e: Exception) {
            Log.e("AUTH_FCM", "Error handling FCM token after login", e)
        }
    }
}
