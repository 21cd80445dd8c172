/*
 * Runs the odometer rule end to end: each test builds ValidateOdoUseCase over
 * CommonRepositoryImpl, with Retrofit services made by NetworkModule, so the answer comes from the
 * backend whose address sits in the lanteza.baseUrl system property. JUnit runs setUp before every
 * test. It starts that backend, signs up a new Firebase user and posts an organisation, a vehicle
 * and one fill-up reading 1000 at EARLIER with that user's bearer token. The tests then ask about
 * readings at LATER and compare the RepoEvent with RepoSuccess or RepoError. The last test sets
 * the property to a closed port before it calls validateOdo().
 */
package ixdavel.andriod.lanteza.core.data.common

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2
import ixdavel.andriod.lanteza.core.data.integration.remote.IntegrationService
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository
import ixdavel.andriod.lanteza.core.domain.integration.usecase.IntegrationProviderAndTypeUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetCurrentActiveVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The odometer check that the fill-up (and every other odometer) repository runs before it writes:
 * ValidateOdoUseCase through CommonRepositoryImpl and the app's Retrofit client against the
 * backend's stand-in, which holds a fill-up of 1000 km at [EARLIER]. The vehicle, organisation,
 * user and token lookups are answered by fixed values, since their repositories are not the rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidateOdoTest {

    /**
     * Robolectric's application context, handed to CommonRepositoryImpl.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit makes a new instance for each test, so each test gets its own id, and with it its own
     * fill-up id and email, apart from those an earlier test posted.
     */
    private val vehId = "veh-" + System.nanoTime()
    /**
     * Returned by getVehicleParsed; its km meter matches the vehicle posted in setUp.
     */
    private val vehicle = VehicleEntity(vehId = vehId, vehName = "Van", primaryMeter = "km")
    /**
     * Set in setUp; reading any of these three before setUp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseUrl: String
    private lateinit var token: String
    private lateinit var email: String

    @Before
    fun setUp() {
        // The returned address is used twice, by post() and as the property the app's network
        // module is pointed at.
        baseUrl = BackendStandIn.start()
        System.setProperty("lanteza.baseUrl", baseUrl)
        email = "driver$vehId@example.com"
        val auth = FirebaseAuth.getInstance()
        // Reading .result turns a failed sign-up into an exception here, so setUp stops at once.
        auth.createUserWithEmailAndPassword(email, "secret-123").result
        // The same "Bearer …" string goes into the Authorization header in post() and into
        // TokenSuccess, so setup and the use case present one credential.
        token = "Bearer " + auth.currentUser!!.getIdToken(true).result!!.token
        post("organization", """{"org_name":"Fleet","distance":"km","volume":"Litres","name":"Driver"}""")
        post("vehicle", """{"veh_id":"$vehId","vehicle_name":"Van","primary_meter":"km","starting_odo":"0"}""")
        // The one reading every test is judged against: 1000 km at EARLIER, under the id
        // "fill-$vehId".
        post("fillups", """{"fillup_id":"fill-$vehId","veh_id":"$vehId","fillup_date":$EARLIER,"odo":"1000"}""")
    }

    @Test
    fun anOdometerBelowAnEarlierFillUpIsRefusedNamingThatReading() = runBlocking {
        // 900 is below the stored 1000 and comes one day after it, so the check must refuse.
        val result = validateOdo().invoke(vehId, BigDecimal("900.00"), LATER)
        assertTrue(result.toString(), result is RepoError)
        // The assertion expects the stored 1000 written with two decimals and the km unit.
        assertTrue((result as RepoError).error, result.error!!.contains("1000.00 km"))
    }

    @Test
    fun anOdometerAboveTheEarlierFillUpPasses() = runBlocking {
        // 1100 is above the stored 1000, so no conflict.
        assertEquals(RepoSuccess(), validateOdo().invoke(vehId, BigDecimal("1100.00"), LATER))
    }

    @Test
    fun anEditedFillUpIsNotCheckedAgainstItself() = runBlocking {
        // the stored fill-up itself edited down to 900 km: its own reading is left out of the check
        val result: RepoEvent = validateOdo().invoke(vehId, BigDecimal("900.00"), LATER, "fill-$vehId", "FILLUPS")
        // "fill-$vehId" and "FILLUPS" name the very fill-up posted in setUp.
        assertEquals(RepoSuccess(), result)
    }

    @Test
    fun anUnreachableServerGivesTheNoInternetErrorThatLetsTheRecordBeSavedUnchecked() = runBlocking {
        // Port 0 lets the OS pick a free port, and use closes the socket at once, so nothing
        // listens there when the use case connects.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("lanteza.baseUrl", "http://localhost:$closedPort")
        val result = validateOdo().invoke(vehId, BigDecimal("900.00"), LATER)
        // The offline case must come back as exactly this RepoError, with NoInternetException's
        // message.
        assertEquals(RepoError(NoInternetException().message), result)
    }

    /** The use case as the repositories get it, built on the app's own network module. */
    private fun validateOdo(): ValidateOdoUseCase {
        // Built on each call, after the test has set lanteza.baseUrl.
        val retrofit = NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi())
        // One proxy serves both vehicle use cases; a call to any other VehicleRepository member
        // throws.
        val vehicles = answering<VehicleRepository>("getVehicleParsed" to vehicle)
        val repository = CommonRepositoryImpl(
            context,
            retrofit.create(CommonServiceV2::class.java),
            retrofit.create(IntegrationService::class.java),
            FetchAuthTokenUseCase(answering<AuthRepository>("fetchToken" to TokenSuccess(token))),
            GetCurrentActiveVehicleUseCase(vehicles),
            GetVehicleUseCase(vehicles),
            GetOrganisationUseCase(answering<OrganisationRepository>("getOrganisation" to OrganisationEntity(distance = "km"))),
            GetUserUseCase(answering<UserRepository>("getCurrentUser" to UserItem(email = email))),
            IntegrationProviderAndTypeUseCase(answering<IntegrationRepository>())
        )
        // The use case only wraps the repository; every request goes through CommonRepositoryImpl.
        return ValidateOdoUseCase(repository)
    }

    /**
     * Sends the request synchronously with a plain OkHttpClient; a refused post fails setUp with
     * the backend's reply as the message.
     */
    private fun post(path: String, json: String) {
        val request = Request.Builder().url("$baseUrl/$path").header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
    }

    /** An interface whose named members give a fixed value (suspending ones at once); any other fails. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            val answer = answers.firstOrNull { it.first == method.name }
                ?: throw UnsupportedOperationException(method.name)
            // A suspending member reaches the handler with a Continuation as its last argument; a
            // value returned here, not the suspend marker, ends the call at once. toString, equals
            // and hashCode also come through this handler, so they throw unless named. With
            // duplicate names the first pair wins.
            answer.second
        } as T

    private companion object {
        // fill-up dates are kept in seconds
        const val EARLIER = 1_700_000_000L
        /**
         * LATER is EARLIER plus 86,400 seconds, one day after the stored fill-up.
         */
        const val LATER = 1_700_086_400L
    }
}
