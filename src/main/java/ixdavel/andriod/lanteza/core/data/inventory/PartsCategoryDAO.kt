/*
 * Declares suspending storage access for part category entities; the single-id lookups return null
 * when no category matches.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import ixdavel.andriod.lanteza.core.data.inventory.model.PartsCategoryEntity

interface PartsCategoryDAO {

    suspend fun insert(entity: PartsCategoryEntity)

    suspend fun insertAll(entities: List<PartsCategoryEntity>)

    suspend fun getCategoryName(categoryId: String): String?

    suspend fun getAllCategories(): List<PartsCategoryEntity>

    suspend fun getCategory(categoryId: String): PartsCategoryEntity?

    suspend fun clearTable()
}
