/*
 * Exercises sign-up, sign-in and feedback through AuthRepository and OrganisationRepositoryImpl.
 * Both are wired by hand in setUp from the module providers and the generated
 * AuthRepositoryImpl_Factory, with the base URL taken from BackendStandIn.start(). Each test signs
 * up a fresh email made unique by System.nanoTime() and adds an organisation through
 * AddOrganisationUseCase. It then checks the repository's result types, or the organisation record
 * the backend holds, read through standInOrg. Both repositories share the database that setUp
 * opens and tearDown closes.
 */
package ixdavel.andriod.lanteza.core.data.auth.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import ixdavel.andriod.lanteza.core.data.DataStoreModule
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.auth.remote.AuthService
import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.database.DatabaseRepository
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.fcm.FCMRepositoryImpl
import ixdavel.andriod.lanteza.core.data.fcm.remote.FCMService
import ixdavel.andriod.lanteza.core.data.network.AuthModule
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.remote.ErrorLoggerService
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationRepositoryImpl
import ixdavel.andriod.lanteza.core.data.sync.FileQueueRepositoryImpl
import ixdavel.andriod.lanteza.core.data.sync.SyncQueueRepositoryImpl
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.domain.auth.model.UserError
import ixdavel.andriod.lanteza.core.domain.auth.model.UserSuccess
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.AddOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.uiModel.FeedbackItem
import ixdavel.andriod.lanteza.testing.field
import ixdavel.andriod.lanteza.testing.standInOrg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * Sign-up and sign-in through the project's own AuthRepository, built as the DI component builds it
 * (AuthRepositoryImpl_Factory, the modules' providers), against the Firebase Auth and backend
 * stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * lateinit because each is rebuilt in setUp for every test, after the base URL property and
     * FirebaseApp are in place.
     */
    private lateinit var database: SFDatabase
    private lateinit var authRepository: AuthRepository
    private lateinit var organisationRepository: OrganisationRepositoryImpl
    private lateinit var addOrganisationUseCase: AddOrganisationUseCase

    @Before
    fun setUp() {
        // Set first, so the property is already in place when the network objects below are built.
        System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        // as App.onCreate does (FirebaseInitProvider on a device), for FirebaseMessaging.getInstance()
        FirebaseApp.initializeApp(context)
        val moshi = NetworkModule.provideMoshi()
        val retrofit = NetworkModule.getInstanceV2(NetworkModule.provideClient(), moshi)
        database = DatabaseModule.provideDatabase(context, moshi)
        val dataStore = DataStoreModule.getDataStore(context)
        val firebaseAuth = AuthModule.provideFirebaseAuthInstance()
        val fcmRepository = FCMRepositoryImpl(dataStore, FirebaseMessaging.getInstance(),
            retrofit.create(FCMService::class.java), firebaseAuth)
        // Built before OrganisationRepositoryImpl, which takes a FetchAuthTokenUseCase over it;
        // both use the same database and FirebaseAuth instance.
        authRepository = AuthRepositoryImpl_Factory.newInstance(context, dataStore, firebaseAuth,
            retrofit.create(AuthService::class.java), DatabaseRepository(database), database,
            DatabaseModule.provideOrganisationDAO(database), fcmRepository)
        // One sync DAO backs both the sync queue and the file queue repositories, so their entries
        // land in the same database.
        val syncDAO = DatabaseModule.provideSyncDAO(database)
        organisationRepository = OrganisationRepositoryImpl(context,
            ErrorLoggerHelper(DatabaseModule.provideUserDAO(database), firebaseAuth,
                retrofit.create(ErrorLoggerService::class.java)),
            firebaseAuth, DatabaseModule.provideOrganisationDAO(database), DatabaseRepository(database),
            FetchAuthTokenUseCase(authRepository), EnqueueToSyncQueueUseCase(SyncQueueRepositoryImpl(syncDAO)),
            FileQueueRepositoryImpl(syncDAO), retrofit.create(CommonServiceV2::class.java),
            retrofit.create(SyncServiceV2::class.java))
        addOrganisationUseCase = AddOrganisationUseCase(organisationRepository)
    }

    /** What the organisation set-up screen hands on, with the trial's end (seconds). */
    private fun organisation(name: String) = OrganisationItem(orgName = name, country = "India", currency = "INR",
        appExpires = System.currentTimeMillis() / 1000 + 14 * 86400)

    @After
    fun tearDown() {
        // Closes the database opened in setUp, so no test leaves it open for the next.
        database.close()
    }

    @Test
    fun newOrganisationSignsUpThenSignsIn() = runBlocking(Dispatchers.IO) {
        // nanoTime keeps the address new on every run, so sign-up never meets an account made
        // earlier.
        val email = "owner${System.nanoTime()}@fleet.test"
        assertTrue(authRepository.firebaseSignUpWithEmailAndPassword(email, "Secret-123", "Owner") is UserSuccess)
        val added = addOrganisationUseCase(organisation("Owner's fleet"))
        // The result's toString is the failure message, so a failed add shows why it failed.
        assertTrue(added.toString(), added is RepoSuccess)
        // Signing out first makes the sign-in below a new sign-in rather than the session left by
        // sign-up.
        authRepository.signout()

        val result = authRepository.firebaseSignInWithEmailAndPassword(email, "Secret-123")
        assertTrue(result.toString(), result is UserSuccess)
        assertEquals(email, (result as UserSuccess).user.email)
        // the sign-in filled the sync tables for the first pull
        assertNotNull(DatabaseModule.provideSyncDAO(database).getTime("USERS"))
    }

    @Test
    fun wrongPasswordGivesTheErrorTheSignInScreenShows() = runBlocking(Dispatchers.IO) {
        val email = "driver${System.nanoTime()}@fleet.test"
        // Return values are ignored here; only the later sign-in result is asserted.
        authRepository.firebaseSignUpWithEmailAndPassword(email, "Secret-123", "Driver")
        addOrganisationUseCase(organisation("Driver's fleet"))
        authRepository.signout()

        // Only the result type is checked: a wrong password must yield UserError.
        assertTrue(authRepository.firebaseSignInWithEmailAndPassword(email, "wrong-pass") is UserError)
    }

    /** The feedback dialog's answers reach the organisation as ticked: preventive maintenance (PM) without live tracking (GPS). */
    @Test
    fun feedbackSendsEachAnswerAsTicked() = runBlocking(Dispatchers.IO) {
        val email = "feedback${System.nanoTime()}@fleet.test"
        authRepository.firebaseSignUpWithEmailAndPassword(email, "Secret-123", "Owner")
        addOrganisationUseCase(organisation("Feedback fleet"))

        // All ten answers are sent, each with id 0, and PM is the only one ticked.
        organisationRepository.sendFeedback(listOf("PM", "VI", "FM", "ADM", "IR", "Fl Ex M", "Trip L", "Work O", "GPS", "Inv M")
            .map { FeedbackItem(0, it, isChecked = it == "PM") })

        // Reads the backend's stored organisation for this email and takes its requirements map.
        val requirements = (standInOrg(email).field("organisation") as Map<*, *>)["requirements"] as Map<*, *>
        // Ticked is expected as 1 and unticked as 0; values are compared after toInt because the
        // map holds them as some Number type.
        assertEquals(listOf(1, 0), listOf("preventive_maintenance", "live_tracking").map { (requirements[it] as Number).toInt() })
    }

}
