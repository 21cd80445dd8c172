/*
 * Returns the sync queue repository's flow of every queued item; callers judge emptiness
 * themselves, for example from the emitted list's size.
 */
package ixdavel.andriod.lanteza.core.domain.sync.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.sync.model.SyncQueueEntity
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository

class GetQueueItemsEmptyUseCase(private val syncQueueRepository: SyncQueueRepository){
    suspend operator fun invoke(): Flow<List<SyncQueueEntity>>{
        return syncQueueRepository.getQueueItems()
    }
}
