/*
 * Consumes inspection submissions one page at a time. The running totals of submissions and
 * details live in caller-owned Ref.IntRef objects, so they add up across calls. Each page's
 * submissions and details are inserted through the repository's inspectionDAO. When a page has
 * submissions, its earliest inspectionDate is written into the shared SyncTimeEntity and saved
 * through syncDAO.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionSubmissionEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti

/**
 * Updates the in-memory [totalSubmission] and [totalSubmissionDetail] counts, inserts submissions
 * and their details, and stores the earliest inspection date from the latest response batch.
 */
internal class InspectionSubmissionsPageHandler(
    private val totalSubmission: Ref.IntRef,
    private val totalSubmissionDetail: Ref.IntRef,
    private val repository: DateULFRepositoryImpl,
    private val lastSyncTime: SyncTimeEntity
) : suspend (ULFResponseMulti<InspectionSubmissionEntity, InspectionDetailEntity>) -> Unit {

    override suspend fun invoke(submissionsResponse: ULFResponseMulti<InspectionSubmissionEntity, InspectionDetailEntity>) {
        totalSubmission.element += submissionsResponse.data.size
        totalSubmissionDetail.element += submissionsResponse.detailsData.size
        repository.inspectionDAO.insertAllSubmissions(submissionsResponse.data)
        repository.inspectionDAO.insertAllSubmissionDetails(submissionsResponse.detailsData)
        // An empty page leaves minDate and the stored sync time unchanged, which also matters
        // because minOf throws on an empty list.
        if (submissionsResponse.data.isNotEmpty()) {
            // minDate takes only this page's minimum, not the minimum over all pages, so pages
            // whose earliest dates are 5 and then 9 leave 9.
            lastSyncTime.minDate = submissionsResponse.data.minOf { it.inspectionDate }
            repository.syncDAO.updateTime(lastSyncTime)
        }
        Log.d("ULF_COUNT_INSP_SUB", totalSubmission.element.toString())
        Log.d("ULF_COUNT_INSP_SUB_DET", totalSubmissionDetail.element.toString())
    }
}
