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

    @Query("SELECT * FROM integration where providerType = :providerType ORDER BY name ")
    fun getIntegrations(providerType: Int): Flow<List<IntegrationEntity>>

    /**
     * The Flow emits again whenever the integration table changes, so observers see providers
     * being added or removed.
     */
    @Query("select count('x') > 0 from integration WHERE providerType = :providerType")
    fun hasProviderFlow(providerType: Int): Flow<Boolean>

    @Query("select count('x') > 0 from integration WHERE providerType = :providerType and serviceType = :serviceType")
    fun hasProviderForTypeFlow(providerType: Int, serviceType: Int): Flow<Boolean>

    /**
     * Despite the name, this returns the matching row. If several rows match, Room returns only
     * the first.
     */
    @Query("select * from integration WHERE providerType = :providerType and serviceType = :serviceType")
    fun hasProviderForType(providerType: Int, serviceType: Int): IntegrationEntity

    /**
     * Unlike getIntegrations, this result is not ordered by name.
     */
    @Query("SELECT * FROM integration where enabled = 1 and providerType = :providerType")
    fun getIntegrationsEnabled(providerType: Int): Flow<List<IntegrationEntity>>

    /**
     * REPLACE deletes any row with a conflicting key and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<IntegrationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: IntegrationEntity)
}
