/*
 * Keeps the fill-up SQL as constants. Most of these queries skip deleted rows and sort with the
 * newest fillupDate first.
 */
package ixdavel.andriod.lanteza.core.data.fillup

/**
 * The SQL of the FillUpDAO queries, as FillUpDAO_Impl runs it, with each ? named after the DAO
 * method's parameter. Rows with mAction 3 are deleted ones and are left out.
 */
object FillupQueries {
    /**
     * LIMIT 2 gives the newest fill-up and the one before it, across all vehicles.
     */
    const val QUERY_RECENT_ALL = "Select * from FILLUPS where mAction != 3 ORDER BY fillupDate DESC LIMIT 2"

    const val QUERY_RECENT = "Select * from FILLUPS where mAction != 3 and vehId = :vehId ORDER BY fillupDate DESC LIMIT 2"

    const val QUERY_RECORD = "Select * from FILLUPS where fillupId = :fillupId"

    const val QUERY_LIST = "Select * from FILLUPS where mAction != 3 ORDER BY fillupDate DESC LIMIT :limit OFFSET :offset"

    const val QUERY_LIST_IN = "Select * from FILLUPS where mAction != 3 and vehId in (:vehicleId) ORDER BY fillupDate DESC LIMIT :limit OFFSET :offset"

    const val QUERY_LIST_DATA = "Select * from FILLUPS"

    const val QUERY_RECENT_RECORD = "Select * from FILLUPS where vehId = :vehicleId and mAction != 3 ORDER BY fillupDate DESC LIMIT 1"

    /**
     * The date test is strict, so a fill-up dated exactly :fillupDate is not returned.
     */
    const val QUERY_RECENT_RECORD_FILLUP_DATE = "Select * from FILLUPS where vehId = :vehicleId and fillupDate < :fillupDate and mAction != 3 ORDER BY fillupDate DESC LIMIT 1"

    /**
     * The subquery finds the highest reading below :odo. For example, readings 100, 150 and 200
     * with :odo 180 give 150. If there is no lower reading, max is NULL and nothing matches.
     */
    const val QUERY_CONTIGUOUS_FILLUP_DATE = "Select * from FILLUPS where odo = (Select max(odo) from FILLUPS where ROUND(odo,2) < :odo and vehId = :vehId and mAction != 3) and vehId = :vehId and mAction != 3 ORDER BY fillupDate DESC LIMIT 1"

    /**
     * This mirrors the query above, taking the lowest reading above :odo, so 180 among 100, 150
     * and 200 gives 200.
     */
    const val QUERY_CONTIGUOUS_FILLUP_DATE_D = "Select * from FILLUPS where odo = (Select min(odo) from FILLUPS where ROUND(odo,2) > :odo and vehId = :vehId and mAction != 3) and vehId = :vehId and mAction != 3 ORDER BY fillupDate DESC LIMIT 1"

    /**
     * Leaves out the :fillupId row in both the subquery and the outer query, so that row cannot
     * come back as its own neighbour.
     */
    const val QUERY_CONTIGUOUS_FILLUP_DATE_FORD = "Select * from FILLUPS where odo = (Select max(odo) from FILLUPS where ROUND(odo,2) < :odo and fillupId != :fillupId and vehId = :vehId and mAction != 3) and fillupId != :fillupId and vehId = :vehId and mAction != 3 ORDER BY fillupDate DESC LIMIT 1"

    const val QUERY_CONTIGUOUS_FILLUP_DATE_DID = "Select * from FILLUPS where odo = (Select min(odo) from FILLUPS where ROUND(odo,2) > :odo and fillupId != :fillupId and vehId = :vehId and mAction != 3) and fillupId != :fillupId and vehId = :vehId and mAction != 3 ORDER BY fillupDate DESC LIMIT 1"

    const val QUERY_MAX_ODO_FOR_DATE = "Select max(odo) from FILLUPS where vehId = :vehId and fillupDate < :date and mAction != 3"

    /**
     * Marks the vehicle's rows as deleted instead of removing them, so QUERY_RECORD and
     * QUERY_LIST_DATA still return them.
     */
    const val QUERY_CLEAR_DATA = "Update FILLUPS set mAction = 3 where vehId = :vehId"
}
