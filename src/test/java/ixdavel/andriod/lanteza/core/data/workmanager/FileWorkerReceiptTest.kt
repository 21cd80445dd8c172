package ixdavel.andriod.lanteza.core.data.workmanager

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.fillup2.FillUpViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.testing.HostNetwork
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import java.io.File
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        val email = "owner@receipts.test"
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            createOwnerAccount(email, "Receipt Haulage")
            db.storeSignedIn(OrganisationEntity(orgId = 6L, orgName = "Receipt Haulage", distance = "km",
                volume = "L", consumption = "km/L", hourlyConsumption = ""), "owner-6", email)
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-6", orgId = 6, vehName = "Van", primaryMeter = "km"))
        }
        val receipt = File(File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)).apply { mkdirs() }, "fuel-6.jpg")
        receipt.writeText("a fuel receipt")

        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<FillUpViewModel>()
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
