/*
 * Handles one page of inspection submissions and their details. It adds both counts to running
 * totals, stores the rows through the inspection DAO, sets whether another page is needed, and
 * picks the resume timestamp. The Ref parameters are mutable cells shared with whoever built the
 * handler, so that holder sees the updated values after each call.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionSubmissionEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti

class InspectionSubmissionsSuccessHandler(
    private val totalSubmission: Ref.IntRef,
    private val totalSubmissionDetail: Ref.IntRef,
    private val repository: TimeULFRepositoryImpl,
    private val timeStamp: Ref.LongRef,
    private val callAgain: Ref.BooleanRef,
    private val lastSyncTime: SyncTimeEntity
) {
    suspend operator fun invoke(
        body: ULFResponseMulti<InspectionSubmissionEntity, InspectionDetailEntity>
    ) {
        totalSubmission.element += body.data.size
        totalSubmissionDetail.element += body.detailsData.size
        repository.inspectionDAO.apply {
            insertAllSubmissions(body.data)
            insertAllSubmissionDetails(body.detailsData)
        }
        timeStamp.element = System.currentTimeMillis() / 1000
        // Paging continues only when hasMoreRecords is exactly 1.
        callAgain.element = body.hasMoreRecords == 1
        // Resume from the server's last update time while more pages remain, otherwise from now
        val lastTimeStamp =
            if (body.hasMoreRecords == 1 && body.maxLastUpdatedAt != null)
                // A zero or negative maxLastUpdatedAt counts as missing, so hasMoreRecords 1 with
                // maxLastUpdatedAt 0 resumes from the current epoch seconds.
                if (body.maxLastUpdatedAt > 0) body.maxLastUpdatedAt
                else System.currentTimeMillis() / 1000
            else System.currentTimeMillis() / 1000
        timeStamp.element = lastTimeStamp
        // Only a page with submissions moves the stored sync time; details alone do not.
        if (body.data.isNotEmpty()) {
            lastSyncTime.lastUpdatedTime = timeStamp.element
            repository.syncDAO.updateTime(lastSyncTime)
        }
        Log.d("ULF_COUNT_INSP_SUB", "$totalSubmission")
        Log.d("ULF_COUNT_INSP_SUB_DET", "$totalSubmissionDetail")
    }
}
