/*
 * Declares the data contract for parts categories: create-if-needed by name within an
 * organisation, returning a String, listing and single lookups, and pushing a category to the
 * server.
 */
package ixdavel.andriod.lanteza.core.domain.inventory

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

interface PartsCategoryRepository {
    suspend fun createCategoryIfNeeded(categoryName: String, orgId: Long): String
    suspend fun getAllCategories(): List<PartsCategoryItem>
    suspend fun getCategory(categoryId: String): PartsCategoryItem?
    suspend fun getCategoryName(categoryId: String): String?
    suspend fun sendRecordToServer(token: String, categoryId: String, operation: SyncOperation): SyncResult
}
