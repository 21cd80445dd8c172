/*
 * Saves one fetched page of inspection forms and moves the sync marker forward. The page size is
 * added to a counter shared by reference, so the total grows across calls, and the rows are saved
 * before the time is written.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal class InspectionFormsSuccessHandler(
    private val recordsSize: Ref.IntRef,
    private val repository: CommonULFRepositoryImpl,
    private val lastSyncTime: SyncTimeEntity,
) {

    suspend fun invoke(response: ULFResponse<InspectionFormEntity>) {
        recordsSize.element += response.data.size
        repository.inspectionDAO.insertAllForms(response.data)

        if (response.data.isNotEmpty()) {
            // Integer division keeps whole seconds, so 5,999 ms becomes 5; an empty page leaves
            // the stored time alone.
            lastSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
            repository.syncDAO.updateTime(lastSyncTime)
        }
    }
}
