/*
 * Maps a stored category entity to the domain PartsCategoryItem by copying its five fields one to
 * one.
 */
@file:JvmName("PartsCategoryItemKt")

package ixdavel.andriod.lanteza.core.domain.inventory.model

import ixdavel.andriod.lanteza.core.data.inventory.model.PartsCategoryEntity

fun PartsCategoryEntity.toPartsCategoryItem(): PartsCategoryItem {
    return PartsCategoryItem(
        categoryId = categoryId,
        orgId = orgId,
        name = name,
        mAction = mAction,
        syncStatus = syncStatus
    )
}
