package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.DalvoVoItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionTaskItem

/**
 * Every member only reads through the DAO; nothing here writes.
 */
class InspectionRepositoryImpl(private val inspectionDAO: InspectionDAO) : InspectionRepository {

    override suspend fun getDueInspectionSchedule(): List<InspectionScheduleVehicleOrganisationRef> =
        coroutineScope {
            // withContext suspends until the query returns and keeps the blocking read off the
            // caller's thread, such as the main thread.
            withContext(Dispatchers.IO) {
                dueInspectionScheduleQuery()
            }
        }

    override suspend fun getDalvoVo(formId: String): DalvoVoItem? = coroutineScope {
        withContext(Dispatchers.IO) {
            dalvoVoQuery(formId)
        }
    }

    override suspend fun getInspectionForms(searchQuery: String, includeOdometer: Boolean): List<DalvoVoItem> =
        coroutineScope {
            // Unlike the other reads, this one does not switch dispatcher, so the query runs in
            // the caller's context.
            inspectionFormsQuery(includeOdometer, searchQuery)
        }

    override suspend fun getInspectionFormsForVehicle(
        searchQuery: String,
        vehId: String,
        includeOdometer: Boolean
    ): List<DalvoVoItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            inspectionFormsForVehicleQuery(vehId, includeOdometer, searchQuery)
        }
    }

    override suspend fun getInspectionSchedule(inspectionScheduleId: String): InspectionScheduleItem? =
        coroutineScope {
            withContext(Dispatchers.IO) {
                inspectionScheduleQuery(inspectionScheduleId)
            }
        }

    override suspend fun getRenviTo(renviToId: String): RenviToItem? =
        coroutineScope {
            withContext(Dispatchers.IO) {
                renviToQuery(renviToId)
            }
        }

    override suspend fun getInspectionTasks(searchQuery: String): List<InspectionTaskItem> {
        // Tasks are only ever read through the without-odometer query; searchQuery is passed to
        // the DAO unchanged.
        return inspectionDAO.getInspectionTasksWithoutOdometer(searchQuery)
            .map { it.toInspectionTaskItem() }
    }

    override suspend fun getPageInspectionSchedule(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String?
    ): List<InspectionScheduleListItem> = coroutineScope {
        // limit and offset are passed through unchanged, so callers must count offset in the same
        // order that remindersSort selects.
        pageInspectionScheduleQuery(limit, offset, remindersSort, searchQuery)
    }

    override suspend fun getPageRenviTo(
        limit: Int,
        offset: Int,
        searchQuery: String?
    ): List<RenviToListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            pageRenviToQuery(limit, offset, searchQuery)
        }
    }

    // An empty vehicle id means the recent entries of all vehicles.
    override suspend fun getRecentForDashboard(vehId: String): Flow<List<RenviToDashboardItem>> =
        if (vehId.isNotEmpty()) {
            // The Flow is cold: the DAO query runs only when collected, and each list it emits is
            // converted again for that one vehicle.
            inspectionDAO.getRecent(vehId).map { recentForDashboardByVehicle(it) }
        } else {
            // Same as above, but across all vehicles.
            inspectionDAO.getRecent().map { recentForDashboardAll(it) }
        }

}
