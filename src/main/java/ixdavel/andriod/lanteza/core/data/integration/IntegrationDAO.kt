/*
 * Room queries over the INTEGRATIONS table, each limited to rows whose provider is non-zero and
 * whose mAction is not 3. The Flow variants re-emit when the table changes, and one lookup returns
 * a single result once. Inserts replace rows whose key conflicts.
 */
package ixdavel.andriod.lanteza.core.data.integration

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationEntity

/** Data access object of integrations */
@Dao
interface IntegrationDAO {

    /**
     * group by provider keeps one row per provider; SQLite chooses which row of each group is
     * returned.
     */
    @Query("Select * from INTEGRATIONS where providerType = :providerType and provider != 0 and mAction != 3 group by provider")
    fun getIntegrations(providerType: Int): Flow<List<IntegrationEntity>>

    @Query("Select * from INTEGRATIONS where providerType = :providerType and provider != 0 and mAction != 3 Limit 1")
    fun hasProviderFlow(providerType: Int): Flow<IntegrationEntity?>

    @Query("Select * from INTEGRATIONS where providerType = :type and provider != 0 and serviceType = :serviceType and mAction != 3 Limit 1")
    fun hasProviderForTypeFlow(type: Int, serviceType: Int): Flow<IntegrationEntity?>

    /**
     * Same query as hasProviderForTypeFlow, but it returns once, with null when nothing matches.
     * Room rejects this call on the main thread unless main-thread queries are allowed.
     */
    @Query("Select * from INTEGRATIONS where providerType = :type and provider != 0 and serviceType = :serviceType and mAction != 3 Limit 1")
    fun hasProviderForType(type: Int, serviceType: Int): IntegrationEntity?

    @Query("Select * from INTEGRATIONS where providerType = :providerType and provider != 0 and serviceEnabled == 1 and mAction != 3 group by provider limit 1")
    fun getIntegrationsEnabled(providerType: Int): Flow<IntegrationEntity?>

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so inserting the same key again
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(integrations: List<IntegrationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: IntegrationEntity)
}
