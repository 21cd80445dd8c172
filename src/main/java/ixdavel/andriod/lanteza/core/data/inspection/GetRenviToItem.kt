package ixdavel.andriod.lanteza.core.data.inspection

import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toRenviToItem

/**
 * Loads one submission by id. Unlike forms and schedules, no date or distance conversion is
 * applied here.
 */
suspend fun InspectionRepositoryImpl.getRenviTo(
    renviToId: String
): RenviToItem{
    val renviToEntity = inspectionDAO.getRenviTo(renviToId)
    return renviToEntity.toRenviToItem()
}
