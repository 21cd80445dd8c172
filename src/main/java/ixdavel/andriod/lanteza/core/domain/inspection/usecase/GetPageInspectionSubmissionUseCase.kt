package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Thin wrapper over the repository's paged inspection submission query. Each overload forwards
 * limit, offset and searchQuery unchanged.
 */
class GetPageInspectionSubmissionUseCase(
    private val inspectionRepository: InspectionRepository
) {
    suspend operator fun invoke(
        limit : Int, offset : Int, searchQuery : String
    ) : List<InspectionSubmissionListItem>{
        return inspectionRepository.getPageInspectionSubmission(limit, offset, searchQuery)
    }

    /**
     * Same page query, with the given vehicle also passed to the repository.
     */
    suspend operator fun invoke(
        limit : Int, offset : Int, searchQuery : String, vehicleListItem : VehicleListItem
    ) : List<InspectionSubmissionListItem>{
        return inspectionRepository.getPageInspectionSubmission(limit, offset, searchQuery, vehicleListItem)
    }

    /**
     * Same page query, with the given group also passed to the repository.
     */
    suspend operator fun invoke(
        limit : Int, offset : Int, searchQuery : String, groupListItem : GroupListItem
    ) : List<InspectionSubmissionListItem>{
        return inspectionRepository.getPageInspectionSubmission(limit, offset, searchQuery, groupListItem)
    }
}
