/*
 * Stores one page of fill-up sync results, adds the page size to a shared running count, and saves
 * the earliest fill-up date on that page as the sync minimum date.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal class FillUpResponseHandler(
    private val recordsSize: Ref.IntRef,
    private val owner: DateULFRepositoryImpl,
    private val lastSyncTime: SyncTimeEntity
) {

    suspend operator fun invoke(response: ULFResponse<FillUpEntity>) {
        recordsSize.element += response.data.size
        owner.fillUpDAO.insertAll(response.data)
        if (response.data.isNotEmpty()) {
            // Seed with the first record, then keep the smallest; dates 7, 2, 4 give 2. Any
            // earlier minDate is overwritten by this page's minimum alone.
            lastSyncTime.minDate = response.data.first().fillupDate
            response.data.drop(1).forEach {
                if(lastSyncTime.minDate > it.fillupDate) {
                    lastSyncTime.minDate = it.fillupDate
                }
            }
            owner.syncDAO.updateTime(lastSyncTime)
        }
        Log.d("ULF_COUNT_FILLUP", recordsSize.element.toString())
    }
}
