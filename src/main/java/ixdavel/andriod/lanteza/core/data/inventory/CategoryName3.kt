package ixdavel.andriod.lanteza.core.data.inventory

/** Looks up a category's name, or an empty string if there is none. */
internal fun InventoryRepositoryImpl.categoryName3(): suspend (String) -> String =
    { category -> partsCategoryDAO.getCategoryName(category) ?: "" }
