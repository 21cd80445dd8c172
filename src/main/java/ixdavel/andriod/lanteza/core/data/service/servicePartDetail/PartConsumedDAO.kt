/*
 * Reads and writes rows of the parts-consumed table by service task detail. Two queries return
 * rows for one detail or for several details. Writes go through a per-row upsert keyed on pcId.
 */
package ixdavel.andriod.lanteza.core.data.service.servicePartDetail

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity

@Dao
interface PartConsumedDAO {

    @Query("SELECT * FROM ${PartConsumedEntity.TABLE_NAME} WHERE serviceTaskDetailId= :serviceTaskDetailId ORDER BY pcId")
    fun getAllForService(serviceTaskDetailId: String):List<PartConsumedEntity>

    @Query("SELECT * FROM ${PartConsumedEntity.TABLE_NAME} WHERE serviceTaskDetailId in (:serviceTaskDetailIds) ORDER BY pcId")
    fun getAllForServices(serviceTaskDetailIds: List<String>):List<PartConsumedEntity>

    @Upsert
    fun update(data: PartConsumedEntity)

    /**
     * Upserts one row at a time with no transaction around the loop. If a row throws, the rows
     * before it stay written and the exception reaches the caller.
     */
    suspend fun updateAll(data: List<@JvmSuppressWildcards PartConsumedEntity>) {
        data.forEach {
            try{
                update(it)
            }
            catch (e: Exception) { throw e }
        }
    }
}
