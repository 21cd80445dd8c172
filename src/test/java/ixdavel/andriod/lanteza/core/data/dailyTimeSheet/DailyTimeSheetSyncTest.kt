package ixdavel.andriod.lanteza.core.data.dailyTimeSheet

import android.app.Application
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.toDTSEntities
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.request.toDTSRequest
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * A day's time sheet goes up as DailyTimeSheetRepositoryImpl sends it (its request, then a delete by
 * its id, the image name) and comes back down through the pull the app reads it with (fetchDTS,
 * toDTSEntities): the same id, and the delete marks that record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyTimeSheetSyncTest {

    @Test
    fun aSentTimeSheetIsPulledBackUnderItsIdAndItsDeleteReachesIt() = runBlocking {
        System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        val retrofit = NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi())
        val token = createOwnerAccount("owner@sheets.test", "Sheet Haulage")
        val auth = FirebaseAuth.getInstance()
        val sync = ServiceModule.provideSyncServiceV2(retrofit)

        // as the repository stores a new sheet: its id is its image's name
        val sheet = DTSEntity(dtsId = "dts_veh-1_9.jpg", vehId = "veh-1", entryTime = 1_797_000_000L, entryImg = "dts_veh-1_9.jpg")
        assertTrue(sync.sendDTSToServer(token, sheet.toDTSRequest().apply { email = "owner@sheets.test" }) is ApiSuccess)
        val pull = ServiceModule.provideCommonULFService(retrofit)
        val request = ULFRequest(email = auth.currentUser!!.uid, lastUpdatedAt = 1, queryString = "OPERATOR_DAILY_TIMESHEET")
        val pulled = (pull.fetchDTS(token, request) as ApiSuccess).data.data.toDTSEntities().single()
        assertEquals("dts_veh-1_9.jpg", pulled.dtsId)
        assertEquals("veh-1", pulled.vehId)
        assertEquals(1_797_000_000L, pulled.entryTime)

        assertTrue(sync.deleteRecordFromServer(token, DeleteRequest("OPERATOR_DAILY_TIMESHEET", "owner@sheets.test", sheet.dtsId)) is ApiSuccess)
        assertEquals(3, (pull.fetchDTS(token, request) as ApiSuccess).data.data.single().action)
    }
}
