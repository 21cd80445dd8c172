/*
 * Looks up a category's name by id, returning an empty string when none is found.
 */
package ixdavel.andriod.lanteza.core.data.inventory

internal class CategoryNameLookup(
    @Suppress("unused") private val repo: InventoryRepositoryImpl
) {
    suspend operator fun invoke(categoryId: String): String =
        repo.partsCategoryDAO.getCategoryName(categoryId) ?: ""
}
