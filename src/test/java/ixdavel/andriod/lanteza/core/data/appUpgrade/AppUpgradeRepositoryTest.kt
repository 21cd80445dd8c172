/*
 * Checks that AppUpgradeRepository keeps a forced-update answer. A counting AppUpgradeService
 * object always returns one version record. The repository is built with the project's Moshi and a
 * preferences DataStore on its own file. checkAppUpgrade is then collected twice before the call
 * count is checked.
 */
package ixdavel.andriod.lanteza.core.data.appUpgrade

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.core.data.appUpgrade.model.UPDATE_TYPE
import ixdavel.andriod.lanteza.core.data.appUpgrade.remote.AppUpgradeService
import ixdavel.andriod.lanteza.core.data.appUpgrade.remote.response.AppUpgradeResponse
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The dashboard's version check: the server's answer is stored, and a forced update once stored is
 * shown again without asking the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpgradeRepositoryTest {

    @Test
    fun aStoredForcedUpdateIsShownAgainWithoutAskingTheServer() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Counts versionCheck calls; the final assertion requires exactly one across both checks.
        var asked = 0
        val service = object : AppUpgradeService {
            override suspend fun versionCheck(params: Map<String, String>): ApiResult<List<AppUpgradeResponse>> {
                asked++
                return ApiSuccess(listOf(AppUpgradeResponse(1, AppUpgradeResponse.VersionData("android", 2, "Please update", 1100))))
            }
        }
        // A separate DataStore file keeps this test's stored answer apart from any other
        // preferences in the app.
        val repository = AppUpgradeRepository(context, NetworkModule.provideMoshi(),
            PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("app_upgrade_test") }, service)
        runBlocking {
            assertEquals(UPDATE_TYPE.FORCE_UPDATE.ordinal, repository.checkAppUpgrade().first().updateType)
            // The second check must still report FORCE_UPDATE; with asked staying at 1, this value
            // can only come from what the first check stored.
            assertEquals(UPDATE_TYPE.FORCE_UPDATE.ordinal, repository.checkAppUpgrade().first().updateType)
        }
        assertEquals(1, asked)
    }
}
