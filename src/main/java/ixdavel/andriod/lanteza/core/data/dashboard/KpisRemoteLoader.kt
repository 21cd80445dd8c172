/*
 * Fetches seven dashboard KPI datasets for one vehicle concurrently in the caller's scope. It
 * records a download timestamp in the repository's DataStore only when no result is an ApiError or
 * ApiException.
 */
package ixdavel.andriod.lanteza.core.data.dashboard

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiException
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenStatus
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository

/**
 * Callers must pass a TokenSuccess, because five of the fetches cast tokenRes to get the token;
 * the two reminder fetches use only vehId.
 */
internal suspend fun CoroutineScope.loadKpisRemote(
    repository: DashboardRepositoryImpl,
    tokenRes: TokenStatus,
    vehId: String
) {
    val deferred = listOf(
        async { repository.fetchMissedInspection((tokenRes as TokenSuccess).token, vehId) },
        async { repository.fetchKpiCost((tokenRes as TokenSuccess).token, vehId) },
        async { repository.fetchRecordsInfo((tokenRes as TokenSuccess).token, vehId) },
        async { repository.fetchVehicleEfficiency((tokenRes as TokenSuccess).token, vehId) },
        async { repository.fetchServiceReminderInfo(vehId)},
        async { repository.fetchExpenseReminderInfo(vehId)},
        async { repository.fetchVehicleDownTime((tokenRes as TokenSuccess).token, vehId)}
    )

    // If any fetch throws, including a failed cast, awaitAll rethrows it and the timestamp is not
    // written.
    val results = deferred.awaitAll()

    // Failures that a fetch returns as values are found here by type, since they do not throw.
    val hasError = results.any { it is ApiError<*> || it is ApiException<*> }

    // The data store is only updated when no request failed
    if (!hasError ){
        repository.dataStore.edit { it.kpiStoreUpdate() }
    }
}

/**
 * Stores the time of the last complete KPI download, which getKpisRemote compares with its
 * 30-minute window.
 */
internal fun MutablePreferences.kpiStoreUpdate() {
    this[longPreferencesKey(DashboardRepository.LAST_DASHBOARD_CALL)] = System.currentTimeMillis()
}
