/*
 * Bundles a consumed-part record with its batch and its optional part metadata; toServiceItem
 * drops entries whose metadata is null.
 */
package ixdavel.andriod.lanteza.core.domain.service.model

import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity

data class PartInfoRef(
    val partConsumedEntity: PartConsumedEntity,
    val partMetaEntity: PartsEntity?,
    val partBatchInfo: PartsBatchEntity
)
