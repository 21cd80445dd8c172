/*
 * Wraps a single WorkGenerationalId in a read-only property.
 */
package workdb.migration

import androidx.work.impl.model.WorkGenerationalId

internal class WorkIdHolder(val id: WorkGenerationalId)
