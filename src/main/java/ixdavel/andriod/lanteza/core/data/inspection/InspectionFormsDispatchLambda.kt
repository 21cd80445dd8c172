package ixdavel.andriod.lanteza.core.data.inspection

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lambda wrapper for getting the inspection forms with odometer filter on the IO dispatcher.
 */
internal class InspectionFormsDispatchLambda(
    private val includeOdometer: Boolean,
    private val repository: InspectionRepositoryImpl,
    private val searchQuery: String,
) {
    suspend operator fun invoke(): List<InspectionFormItem> {
        // The DAO queries run on Dispatchers.IO and the result returns on the caller's context;
        // each call builds a fresh InspectionFormsLambda.
        return withContext(Dispatchers.IO) {
            with(InspectionFormsLambda(includeOdometer, repository, searchQuery)) {
                invoke()
            }
        }
    }
}
