package ixdavel.andriod.lanteza.core.domain.notification.usecase

import ixdavel.andriod.lanteza.core.domain.notification.NotificationRepository

/**
 * Holds no state; each call forwards straight to notifyIncompleteDTS, so all behaviour lives in
 * the repository.
 */
class NotifyDTSUseCase(private val notificationRepository: NotificationRepository)
{
    /**
     * Invokes the notification process for an incomplete dts.
     *
     * This suspending function is the entry point for notifying about incomplete dts. It delegates
     * the operation to the associated `NotificationRepository`.
     */
    suspend operator fun invoke()
    {
        notificationRepository.notifyIncompleteDTS()
    }
}
