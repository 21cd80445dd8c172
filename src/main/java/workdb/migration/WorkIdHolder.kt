package workdb.migration

import c3.i_2

/**
 * The id is a read-only val, so a holder keeps the same id for its whole life.
 */
internal class WorkIdHolder(val id: i_2)
