package ixdavel.andriod.lanteza.core.domain.notification.usecase

import ixdavel.andriod.lanteza.core.domain.notification.NotificationRepository

/**
 * Covers both ending and starting mileage; each method forwards one repository call and adds no
 * checks of its own.
 */
class NotifySEMUseCase(private val notificationRepository: NotificationRepository)
{
    /**
     * Sends a notification for a pending ending mileage.
     * This suspend function triggers the notification by delegating to the repository instance.
     */
    suspend fun notifyForEndingMileage()
    {
        notificationRepository.notifyIncompleteEndingMileage()
    }

    /**
     * Notifies for pending starting mileage by invoking the repository method.
     */
    suspend fun notifyForStartingMileage()
    {
        notificationRepository.notifyIncompleteStartingMileage()
    }
}
