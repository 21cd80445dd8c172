package app.timesheet

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasText
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.timesheet.viewmodel.DailyTimeSheetViewModel
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.toDTSEntities
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest
import ixdavel.andriod.lanteza.core.data.user.request.UserRequest
import ixdavel.andriod.lanteza.core.data.vehicle.request.VehicleRequest
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.AddTimeSheetUseCase
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.DeleteTimeSheetUseCase
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetUseCase
import ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifyDTSUseCase
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.HostNetwork
import ixdavel.andriod.lanteza.testing.PASSWORD
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.awaitOnMainLooper
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.failing
import ixdavel.andriod.lanteza.testing.fake
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.launchHeld
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.signInThroughScreens
import ixdavel.andriod.lanteza.testing.syncService
import ixdavel.andriod.lanteza.testing.waitForRoute
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The daily time sheet of the started program opens while USERS holds no current user yet (as right
 * after a sign-in, before the first pull stores it): the sheet's folder URL is built without one, and
 * no uncaught error ends the program.
 */
@RunWith(RobolectricTestRunner::class)
class OpenDailyTimeSheetTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theTimeSheetOpensBeforeTheCurrentUserIsStored() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.navigate(NavRoute.NavRoot.route)
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(context.getString(R.string.daily_time_sheet))).fetchSemanticsNodes().isNotEmpty() }
            repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); composeRule.waitForIdle() }
        }
    }

    /**
     * An operator (added with a vehicle by the owner on the backend's stand-in) signs in through the
     * screens and opens the drawer's Timesheet: with no sheet picked its Done is disabled; with a PDF
     * picked (the header leaves the sheet's area its height) Done stores the day's sheet, the sync sends
     * it to the stand-in and its PDF to the S3 store, and the screen returns to the dashboard.
     * Once FileWorker has taken the local copy away, the sheet opened again through the drawer is read
     * back from the S3 store (its pages show, Done enabled); with its file gone from the store it reads
     * "Reading failed", with Retry.
     */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun anOperatorsTimeSheetFromTheDrawerIsStoredAndReachesTheBackend() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val base = BackendStandIn.start()
        System.setProperty("lanteza.baseUrl", base)
        System.setProperty("lanteza.s3Endpoint", base)
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        shadowOf(context).grantPermissions(android.Manifest.permission.CAMERA)
        runBlocking {
            val token = createOwnerAccount(OWNER, "Sheet Haulage")
            syncService().sendUserToServer(token, UserRequest(email = OWNER, userId = "op-1", userEmail = OPERATOR,
                name = "Olu Operator", roleId = 3, userActive = 1, mAction = 1, startingTime = "09:00:00", endingTime = "17:00:00"))
            syncService().sendVehicleToServer(token, VehicleRequest(email = OWNER, vehId = "v-tip", vehicleName = "Tipper 9",
                primaryMeter = "km", vehActive = 1, action = 1))
            FirebaseAuth.getInstance().createUserWithEmailAndPassword(OPERATOR, PASSWORD).await()
            FirebaseAuth.getInstance().signOut()
        }
        composeRule.launchHeld().use { scenario ->
            composeRule.signInThroughScreens(OPERATOR)
            composeRule.waitForRoute(scenario, "DASHBOARD")
            val db = appDatabase()
            awaitOnMainLooper({ runBlocking(Dispatchers.IO) { db.provideUserDAO().getCurrentUser() } }) { it != null }
            // the drawer (its menu icon: the clickable nearest the top left corner), Timesheet
            val menu = composeRule.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { it.boundsInRoot.top + it.boundsInRoot.left }
            composeRule.onNode(SemanticsMatcher("menu") { it.id == menu.id }).performClick()
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(context.getString(R.string.timesheet)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(hasText("Operator") and !SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).assertExists() // role 3, under the name
            composeRule.onAllNodes(hasText(context.getString(R.string.timesheet)) and hasClickAction()).onLast().performClick()
            composeRule.waitForRoute(scenario, NavRoute.DailyTimeSheet.route)
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Tipper 9")).fetchSemanticsNodes().isNotEmpty() }
            // the screen then loads the vehicle's sheet, which rebuilds the picker: a pick made before that is dropped
            composeRule.waitUntil(20_000) { var vehId = ""; scenario.onActivity { vehId = sheetViewModel(it).timeSheetFlow.value.vehId }; vehId == "v-tip" }
            composeRule.waitForIdle()
            // the app bar's Done (its first action), disabled with no sheet picked
            val done = SemanticsMatcher("Done") { it.boundsInRoot.run { top >= 0f && left >= 56f && bottom <= 64f && width <= 56f } } and hasClickAction()
            composeRule.onAllNodes(done)[0].assertIsNotEnabled()
            composeRule.onNodeWithContentDescription("Import Document").performClick()
            val sheet = File(context.filesDir, "sheet.pdf").apply { writeText("%PDF-1.4 sheet") }
            composeRule.waitForIdle()
            scenario.onActivity {
                val uri = FileProvider.getUriForFile(it, it.packageName + ".provider", sheet)
                shadowOf(it.contentResolver).registerInputStream(uri, sheet.inputStream())
                // the picker's chooser (the one started for a result with ACTION_CHOOSER) answers with the PDF
                val chooser = generateSequence { shadowOf(it).nextStartedActivityForResult }.first { r -> r.intent.action == Intent.ACTION_CHOOSER }
                shadowOf(it).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
            }
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasContentDescription("Add Page")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onAllNodes(done)[0].performClick()
            val stored = awaitOnMainLooper({ runBlocking(Dispatchers.IO) { db.provideDTSDAO().getTodayTimeSheet() } }) { it != null }!!
            val request = ULFRequest(email = FirebaseAuth.getInstance().currentUser!!.uid, lastUpdatedAt = 1, queryString = "OPERATOR_DAILY_TIMESHEET")
            val token = "Bearer " + runBlocking { FirebaseAuth.getInstance().currentUser!!.getIdToken(true).await().token }
            val pull = ServiceModule.provideCommonULFService(NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi()))
            val pulled = awaitOnMainLooper({ runBlocking { (pull.fetchDTS(token, request) as ApiSuccess).data.data } }) { it.isNotEmpty() }
            assertEquals(stored.dtsId, pulled.toDTSEntities().single().dtsId)
            // and its PDF reaches the S3 store, in the folder the sheet is read back from
            val orgId = runBlocking(Dispatchers.IO) { db.provideUserDAO().getCurrentUser()!!.entity.orgId }
            val url = URL("$base/${context.getString(R.string.s3_base_url)}/org_$orgId/user_op-1/daily_sheet/${stored.entryImg}")
            assertEquals("%PDF-1.4 sheet", awaitOnMainLooper({ (url.openConnection() as HttpURLConnection).run { if (responseCode == 200) inputStream.bufferedReader().readText() else null } }) { it != null })
            // the save returns to the dashboard
            composeRule.waitForRoute(scenario, "DASHBOARD")
            // FileWorker's upload takes the local copy away: the sheet opened again is read back from the S3 store
            val local = File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.DAILY_TIME_SHEET) + stored.entryImg)
            assertFalse(awaitOnMainLooper({ local.exists() }) { !it })
            fun openTimeSheet() {
                val icon = composeRule.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { it.boundsInRoot.top + it.boundsInRoot.left }
                composeRule.onNode(SemanticsMatcher("menu") { it.id == icon.id }).performClick()
                composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(context.getString(R.string.timesheet)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
                composeRule.onAllNodes(hasText(context.getString(R.string.timesheet)) and hasClickAction()).onLast().performClick()
                composeRule.waitForRoute(scenario, NavRoute.DailyTimeSheet.route)
            }
            val failed = hasText(context.getString(R.string.verycl_failed))
            openTimeSheet()
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasContentDescription("Add Page") or failed).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(failed).assertDoesNotExist()
            composeRule.onNodeWithContentDescription("Add Page").assertExists() // the sheet's pages, shown once it is read
            composeRule.onAllNodes(done)[0].assertIsEnabled()
            // with its file gone from the store, the sheet opened again reads "Reading failed", with Retry
            assertEquals(204, (url.openConnection() as HttpURLConnection).apply { requestMethod = "DELETE" }.responseCode)
            scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            composeRule.waitForRoute(scenario, "DASHBOARD")
            openTimeSheet()
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(failed).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(hasText(context.getString(R.string.vericl_retry)) and hasClickAction()).assertExists()
        }
    }

    /** A time sheet add or delete whose store fails reaches the screen as an error, not as idle. */
    @Test
    fun aTimeSheetSaveThatFailsIsReportedAsAnError() {
        val repository = fake<DailyTimeSheetRepository>("addRecord" to failing("add"), "deleteRecord" to failing("delete"),
            "getBaseUrl" to { _ -> emptyFlow<String>() })
        val viewModel = DailyTimeSheetViewModel(SavedStateHandle(), GetTimeSheetUseCase(repository), GetTimeSheetBaseUrlUseCase(repository),
            AddTimeSheetUseCase(repository), DeleteTimeSheetUseCase(repository), NotifyDTSUseCase(fake()))
        val saves = listOf({ viewModel.addTimeSheet(DTSEntity(entryImg = "sheet.pdf"), true) }, { viewModel.deleteTimeSheet(DTSEntity()) })
        saves.zip(listOf("add", "delete")).forEach { (save, message) ->
            save()
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { withTimeout(5_000) { viewModel.idealFlow.first { it == RepoError(message) } } }
        }
    }

    private fun sheetViewModel(activity: Activity): DailyTimeSheetViewModel {
        val entry = (activity as MainActivityCompose).navActivityController.navController!!.currentBackStackEntry!!
        return ViewModelProvider(entry, activity.defaultViewModelProviderFactory)[DailyTimeSheetViewModel::class.java]
    }

    companion object {
        const val OWNER = "owner@sheets.test"
        const val OPERATOR = "olu@sheets.test"
    }
}
