package workdb.migration

import androidx.work.impl.model.WorkGenerationalId

/**
 * Written from the calls in WorkSpecHelper.kt (nothing else names it): keeps one WorkIdHolder per
 * generational work id, so a spec asked for twice gets the same holder. create(testing) gives a
 * registry of its own (for a test), createDefault() the ordinary one.
 */
internal class WorkIdHolderRegistry private constructor(val testing: Boolean) {
    private val holders = HashMap<WorkGenerationalId, WorkIdHolder>()

    fun holderFor(id: WorkGenerationalId): WorkIdHolder = synchronized(holders) {
        holders.getOrPut(id) { WorkIdHolder(id) }
    }

    companion object {
        fun create(testing: Boolean) = WorkIdHolderRegistry(testing)

        fun createDefault() = create(false)
    }
}
