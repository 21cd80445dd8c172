package ixdavel.andriod.lanteza.core.data.workmanager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.fillup2.FillUpViewModel
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationAddRequest
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.testing.HostNetwork
import java.io.File
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import standin.backend.BackendStandIn

/**
 * The receipt upload: a fill-up saved through its form with a receipt attached is pushed by the
 * sync worker, which queues the receipt; FileWorker then uploads it to the S3 store that
 * `lanteza.s3Endpoint` names (the backend's stand-in), under the organisation's base path.
 */
@RunWith(RobolectricTestRunner::class)
class FileWorkerReceiptTest {

    // the signed-in screens' endless animations run on the rule's clock, not on each main-looper idle
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aFillUpsReceiptReachesTheS3Store() {
        val base = BackendStandIn.start()
        System.setProperty("lanteza.baseUrl", base)
        System.setProperty("lanteza.s3Endpoint", base)
        val context = ApplicationProvider.getApplicationContext<Application>()
        // the app's main process, and its own WorkManager: an earlier test's instance in this JVM runs
        // workers with that test's application and database (see SignInToDashboardTest)
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        HostNetwork.announceConnected(context)
        val email = "owner@receipts.test"
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword(email, "secret-123").await()
            val token = auth.currentUser!!.getIdToken(true).await().token!!
            val sync = ServiceModule.provideSyncServiceV2(
                NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi())
            )
            assertTrue(sync.createOrganisation("Bearer $token", OrganisationAddRequest(
                orgName = "Receipt Haulage", appExpires = System.currentTimeMillis() / 1000 + 14 * 86400,
                orgImg = "", effdistfact = BigDecimal.ONE, effvolfact = BigDecimal.ONE, orgCountry = "India",
                distance = "km", hourlyMachinesPresent = 0, hourlyConsumption = "", volume = "L",
                consumption = "km/L", currency = "INR", address1 = "", address2 = "", phoneNumber = "", fleetSize = ""
            ).apply { this.email = email; name = "Owner" }) is ApiSuccess)
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 6L, orgName = "Receipt Haulage", distance = "km",
                volume = "L", consumption = "km/L", hourlyConsumption = ""))
            db.provideUserDAO().insert(UserEntity(userId = "owner-6", name = "Owner", email = email,
                roleId = 1, userActive = 1, orgId = 6, currentUser = true))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-6", orgId = 6, vehName = "Van", primaryMeter = "km"))
        }
        val receipt = File(File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)).apply { mkdirs() }, "fuel-6.jpg")
        receipt.writeText("a fuel receipt")

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var viewModel: FillUpViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[FillUpViewModel::class.java] }
            viewModel.setFillUpItem(viewModel.state.value.copy(odo = BigDecimal("900.00"), qty = BigDecimal("30.00"),
                totalCost = BigDecimal("45.00"), fillupDate = System.currentTimeMillis(), filledBy = "owner-6"))
            viewModel.state.value.vehId = "veh-6"
            viewModel.state.value.primaryMeter = "km"
            viewModel.state.value.receiptImgName = listOf("fuel-6.jpg")
            viewModel.submitFillUp(viewModel.state.value)
            assertTrue(runBlocking { withTimeout(20_000) { viewModel.setIntent.first { it is RepoSuccess } } } is RepoSuccess)

            // FileWorker's path: the organisation's base path, the fill-ups folder, the file's name
            val url = URL(base + "/" + context.getString(R.string.s3_base_url) + "/org_6/fillups/fuel-6.jpg")
            var stored: String? = null
            for (i in 0 until 120) {
                shadowOf(Looper.getMainLooper()).idle()
                val connection = url.openConnection() as HttpURLConnection
                if (connection.responseCode == 200) {
                    stored = connection.inputStream.bufferedReader().readText()
                    break
                }
                Thread.sleep(250)
            }
            assertEquals("a fuel receipt", stored)
        }
    }
}
