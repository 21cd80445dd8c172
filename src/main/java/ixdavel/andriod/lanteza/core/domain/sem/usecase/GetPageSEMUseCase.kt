/*
 * Forwards paged reads of SEM list items to the repository through three overloads: unscoped,
 * scoped to a vehicle, or scoped to a group. Each one passes limit, offset and the forOperator
 * flag through untouched, so any paging arithmetic and filtering happen in the repository.
 */
package ixdavel.andriod.lanteza.core.domain.sem.usecase

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetPageSEMUseCase(
    private val semRepository: SEMRepository
) {
    suspend operator fun invoke(limit: Int, offset: Int, forOperator: Boolean): List<SEMListItem> {
        return semRepository.getPage(limit, offset, forOperator)
    }

    /**
     * Vehicle overload; the repository pages that vehicle's records.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        forOperator: Boolean,
        vehicleListItem: VehicleListItem
    ): List<SEMListItem> {
        return semRepository.getPage(limit, offset, forOperator, vehicleListItem)
    }

    /**
     * Group overload, chosen by the GroupListItem argument type, so callers pick the scope by
     * which item they pass.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        forOperator: Boolean,
        groupListItem: GroupListItem
    ): List<SEMListItem> {
        return semRepository.getPage(limit, offset, forOperator, groupListItem)
    }
}
