/*
 * Reads the last saved upgrade verdict from preferences as JSON, optionally refreshes it from a
 * remote version check, and emits one result. Each collection repeats the sequence: decode, drop
 * old records, query the service unless a forced update is stored, save a newer server version,
 * then send and close. Only a newer server version is written back.
 */
package ixdavel.andriod.lanteza.core.data.appUpgrade

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import ixdavel.andriod.lanteza.core.data.getKey
import ixdavel.andriod.lanteza.core.data.appUpgrade.model.AppUpgradeInfo
import ixdavel.andriod.lanteza.core.data.appUpgrade.model.UPDATE_TYPE
import ixdavel.andriod.lanteza.core.data.appUpgrade.remote.AppUpgradeService
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess

class AppUpgradeRepository(
    private val context: Context,
    private val moshi: Moshi,
    private val dataStore: DataStore<Preferences>,
    private val appUpgradeService: AppUpgradeService
) {
    fun checkAppUpgrade(): Flow<AppUpgradeInfo> = channelFlow {
        // retrieve last known data
        var appUpgradeInfoAdapter: JsonAdapter<AppUpgradeInfo> =
            moshi.adapter(AppUpgradeInfo::class.java)
        // An empty string means nothing is saved yet, which leads to a default AppUpgradeInfo
        // below.
        val appInfoString = dataStore.data.getKey(stringPreferencesKey("APP_UPGRADE_INFO"), "")

        // check if we it is a vaild data set
        var appUpgradeInfo =
            if (appInfoString.isEmpty()) AppUpgradeInfo()
            else appUpgradeInfoAdapter.fromJson(appInfoString)!!
        if (appUpgradeInfo.buildCode <= 1095) {
            // discard info stored for builds up to 1095
            appUpgradeInfo = AppUpgradeInfo()
        }
        // ask the server unless a forced update is already pending
        if (appUpgradeInfo.updateType != UPDATE_TYPE.FORCE_UPDATE.ordinal) {
            // Since a stored forced update skips this call, it is emitted again on every later
            // check.
            appUpgradeService.versionCheck()
                .onSuccess {
                    // If reading the first entry throws, the stored info is emitted unchanged.
                    val versionData = try {
                        it[0].versionData
                    } catch (ex: Exception) {
                        // ignore for now
                        return@onSuccess
                    }
                    if (versionData.version > appUpgradeInfo.buildCode) {
                        // Codes 1, 2 and 3 map to update, forced update and alert; any other code,
                        // such as 0, is saved as no update with the newer build code.
                        val updateType = when (versionData.appUpdate) {
                            1 -> UPDATE_TYPE.UPDATE
                            2 -> UPDATE_TYPE.FORCE_UPDATE
                            3 -> UPDATE_TYPE.ALERT
                            else -> UPDATE_TYPE.NO_UPDATE
                        }
                        appUpgradeInfo = appUpgradeInfo.copy(
                            buildCode = versionData.version,
                            updateType = updateType.ordinal,
                            message = versionData.message
                            )
                        // For example, stored 1100 and server 1102 saves 1102, so the next check
                        // compares against 1102.
                        dataStore.edit {
                            it[stringPreferencesKey("APP_UPGRADE_INFO")] = appUpgradeInfoAdapter.toJson(appUpgradeInfo)
                        }
                    } else {
                        // This no update verdict is kept in memory only; the saved record keeps
                        // its earlier type.
                        appUpgradeInfo =
                            appUpgradeInfo.copy(updateType = UPDATE_TYPE.NO_UPDATE.ordinal)
                    }
                }
                .onError { statusCode: Int, msg: String? ->

                }
                .onException {

                }
        }
        // One value is sent; after a 100 ms pause, closing the channel completes the flow, which
        // runs on Dispatchers.IO.
        send(appUpgradeInfo)
        delay(100)
        channel.close()
    }.flowOn(Dispatchers.IO)
}
