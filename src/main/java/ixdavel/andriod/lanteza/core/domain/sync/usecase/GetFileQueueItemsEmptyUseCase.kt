/*
 * Exposes the file queue repository's flow of all queued file entries; despite the class name, no
 * emptiness test is made here.
 */
package ixdavel.andriod.lanteza.core.domain.sync.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository

class GetFileQueueItemsEmptyUseCase(private val fileQueueRepository: FileQueueRepository){
    suspend operator fun invoke(): Flow<List<FileQueueEntity>>{
        return fileQueueRepository.getAllFileQueue()
    }
}
