package ixdavel.andriod.lanteza.core.domain.sem.model

import app.format.DateTimeUtils
import java.math.BigDecimal
import java.util.Calendar
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem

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

/**
 * Maps a joined [SEMEntityVehicleOrganisationRef] row to its [SEMItem] representation,
 * converting the start/end readings with the factor derived from the organisation distance unit
 * and the vehicle's primary meter, formatting the readings, and computing the difference.
 * When no user is joined but the entry has a user id, `semBy` falls back to a minimal
 * "Unassigned User" [UserListItem]; an entry with no user id has a null `semBy`.
 */
fun SEMEntityVehicleOrganisationRef.toSEMItem(): SEMItem {
    // The conversion factor depends on both the organisation distance unit and the vehicle's
    // primary meter, so both readings are scaled by the same factor.
    val orgDist = this.organisationEntity.distance
    val factor = UnitConversions.distanceConversionFactor(orgDist, this.vehicleEntity.primaryMeter)
    val newStart = UnitConversions.divideByDistance(this.entity.startingOdo, factor)
    // A missing ending reading becomes 0.00, so newEnd is never null.
    val newEnd = entity.endingOdo?.let {
        UnitConversions.divideByDistance(it, factor)
    } ?: BigDecimal("0.00")
    // BigDecimal equality compares scale too, so only zero at scale 2, such as the default above,
    // counts as "no ending". In that case diff is zero rather than minus the start.
    val diff = if (newEnd != BigDecimal("0.00")) {
        newEnd - newStart
    } else {
        newEnd
    }
    return SEMItem(
        entity.semId,
        entity.orgId,
        entity.userId,
        semBy?.toUserListItem() ?: entity.userId?.let {
            UserListItem(
                userId = it,
                userName = "Unassigned User"
            )
        },
        this.vehicleEntity.vehId,
        this.vehicleEntity.primaryMeter,
        // The entity stores the date in epoch seconds; SEMItem.semDate is in millis.
        entity.semDate * 1000,
        DateTimeUtils.toStringOrEmpty(newStart),
        newStart,
        DateTimeUtils.toStringOrEmpty(newEnd),
        newEnd,
        entity.comments.orEmpty(),
        entity.odoRequired == 1,
        diff,
        DateTimeUtils.toStringOrEmpty(diff),
        entity.mAction,
        entity.syncStatus
    )
}
