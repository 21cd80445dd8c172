/*
 * Saves a successful core-data sync response into local tables and moves the matching sync times
 * forward. The invoke method stores each section of the response in turn, each through a DAO held
 * by the repository. Groups go first, then vehicles, payments, organisation, users, max odometer
 * readings, integrations, franchises, parts categories and notification settings. The five
 * SyncTimeEntity objects are changed in memory along the way but reach syncDAO only at the very
 * end. If any step throws, the saved times stay as they were.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.CoreDataULFRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.CoreDataULFResponse
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * The request supplies the email that marks the current user. The time entities belong to the
 * caller and are changed in place.
 */
internal class CoreDataSuccessHandler(
    private val repository: CommonULFRepositoryImpl,
    private val lastUserTime: SyncTimeEntity,
    private val lastVehicleTime: SyncTimeEntity,
    private val lastGroupSyncTime: SyncTimeEntity,
    private val lastMaxOdoSyncTime: SyncTimeEntity,
    private val lastPartsCategorySyncTime: SyncTimeEntity,
    private val request: CoreDataULFRequest
) {
    suspend operator fun invoke(response: CoreDataULFResponse) {
        val groupList = response.groupData
        repository.groupDAO.insertAll(groupList)
        // Times are whole Unix seconds: 1,234,567 ms from currentTimeMillis becomes 1,234 after
        // integer division.
        lastGroupSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
        Log.d("ULF_CORE_GROUP_COUNT", "${groupList.size}")

        val vehicleList = response.vehicleData
        repository.vehicleDAO.insertAll(vehicleList)
        // This runs after the insert so new vehicles can be picked. If no vehicle is active yet,
        // the first active one becomes current, or null is passed when there is none.
        if (repository.vehicleDAO.getCurrentActiveVehicle() == null) {
            repository.updateCurrentActiveVehicleUseCase(repository.vehicleDAO.getFirstActiveVehicle()?.toVehicleListItem())
        }
        lastVehicleTime.lastUpdatedTime = System.currentTimeMillis() / 1000
        Log.d("ULF_CORE_VEHICLE_COUNT", "${vehicleList.size}")

        val paymentList = response.paymentData
        repository.paymentDAO.insert(paymentList)

        val orgEntity = response.organizationData
        // Reads the organisation stored before this sync. If either mileage reminder time differs,
        // the existing SEM alarm is cancelled before the new record replaces it. With no stored
        // organisation, nothing is cancelled.
        repository.organisationDAO.getOrganisationNullable()?.let {
            if (it.startingMileageReminderTime != orgEntity.startingMileageReminderTime
                || it.endingMileageReminderTime != orgEntity.endingMileageReminderTime
            ) {
                repository.cancelSEMAlarm()
            }
        }
        repository.organisationDAO.insert(orgEntity)

        // Marks as current the user whose email equals the request's, ignoring case. apply changes
        // each response entity, so the mapped list holds the same objects.
        val userEntities = response.userData.map {
            it.apply {
                this.currentUser = it.email.lowercase() == request.email.lowercase()
            }
        }
        repository.userDao.insertAll(userEntities)
        lastUserTime.lastUpdatedTime = System.currentTimeMillis() / 1000
        Log.d("ULF_CORE_USER_COUNT", "${userEntities.size}")
        // Alarms are scheduled only after the organisation and users are saved and any stale SEM
        // alarm has been cancelled above.
        repository.setSEMAlarm()
        repository.setReminderAlarm()

        val maxOdoList = response.vehicleMaxOdo
        repository.vehicleDAO.insertAllMaxOdo(maxOdoList)
        // Max odometer and parts category times move forward only when rows arrived. Group,
        // vehicle and user times move forward even for an empty list.
        if (maxOdoList.isNotEmpty()) {
            lastMaxOdoSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
        }
        Log.d("ULF_CORE_VEH_ODO_COUNT", "${maxOdoList.size}")

        val integrationEntities = response.integrations
        repository.integrationDAO.insertAll(integrationEntities)

        // Insert franchise data
        val franchiseList = response.franchise
        repository.franchiseDAO.insertAll(franchiseList)

        // Insert parts categories
        val partsCategoryList = response.partsCategory
        repository.partsCategoryDAO.insertAll(partsCategoryList)
        if (partsCategoryList.isNotEmpty()) {
            lastPartsCategorySyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
        }
        Log.d("ULF_CORE_PARTS_CATEGORY_COUNT", "${partsCategoryList.size}")

        val notificationSettingsList = response.notificationSettings
        repository.notificationSettingsDAO.insertNotificationSettings(notificationSettingsList)
        Log.d("ULF_CORE_NOTIFICATION_SETTINGS_COUNT", "${notificationSettingsList.size}")

        // All five times are saved together, so they are written only when every insert above has
        // finished.
        repository.syncDAO.updateTime(lastUserTime)
        repository.syncDAO.updateTime(lastVehicleTime)
        repository.syncDAO.updateTime(lastGroupSyncTime)
        repository.syncDAO.updateTime(lastMaxOdoSyncTime)
        repository.syncDAO.updateTime(lastPartsCategorySyncTime)
    }
}
