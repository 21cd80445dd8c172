package workdb.migration

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

// Looks up the holder for the id derived from the given spec.
internal fun WorkIdHolderRegistry.toIdHolder(spec: WorkSpec): WorkIdHolder =
    holderFor(spec.generationalId())

/**
 * Custom getter with no backing field: every read calls createDefault() again.
 */
internal val default: WorkIdHolderRegistry
    inline get() = WorkIdHolderRegistry.createDefault()

internal fun getManager(testing: Boolean): WorkIdHolderRegistry {
    return WorkIdHolderRegistry.create(testing)
}
