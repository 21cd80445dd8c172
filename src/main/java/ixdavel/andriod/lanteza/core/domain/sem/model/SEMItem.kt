package ixdavel.andriod.lanteza.core.domain.sem.model

import app.format.DateTimeUtils
import java.math.BigDecimal
import java.util.Calendar
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

/**
 * Default semDate is end of day for the moment each item is built. Equality uses
 * BigDecimal.equals, so 0.00 and 0 differ. Disp strings are never derived from the numbers.
 */
data class SEMItem(
    var semId: String = "",
    var orgId: Long = 0L,
    var enteredBy: String? = null,
    var enteredByInfo: UserListItem? = null,
    var vehId: String = "",
    var primaryMeter: String = "",
    var semDate: Long = DateTimeUtils.endOfDay(Calendar.getInstance().timeInMillis),
    var startingOdoDisp: String = "",
    var startingOdo: BigDecimal = BigDecimal("0.00"),
    var endingOdoDisp: String = "",
    var endingOdo: BigDecimal = BigDecimal("0.00"),
    var comments: String = "",
    var odoRequired: Boolean = true,
    var distance: BigDecimal = BigDecimal("0.00"),
    var distanceDisp: String = "",
    val mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
)
