/*
 * Maps a stored part category entity to the request body for adding or editing it.
 */
@file:JvmName("PartsCategoryRequestKt")

package ixdavel.andriod.lanteza.core.data.inventory.remote.request

import ixdavel.andriod.lanteza.core.data.inventory.model.PartsCategoryEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation

fun PartsCategoryEntity.toPartsCategoryRequest(syncOperation: SyncOperation): PartsCategoryRequest {
    // The entity's name fills categoryName, and email is left at its empty default.
    return PartsCategoryRequest(
        categoryId = this.categoryId,
        categoryName = this.name,
        mAction = this.mAction,
    )
}
