/*
 * Holds an upcoming reminder's due odometer and date plus its notify thresholds, all nullable and
 * defaulting to null.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.model

import java.math.BigDecimal

data class UpcomingReminder(var reminderOdo: BigDecimal? = null,
                            var reminderDate: Long?= null,
                            var notifyByOdo: BigDecimal? = null,
                            var notifyByDate: Long? = null)
