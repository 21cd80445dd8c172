package ixdavel.andriod.lanteza.core.domain.sem.model

import android.content.Context
import app.format.DateTimeUtils
import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * List-row projection of a SEM entry.
 *
 * @property semId unique identifier of the SEM entry
 * @property vehId vehicle the meter applies to
 * @property vehName vehicle display name
 * @property vehImg vehicle image (optional)
 * @property vehActive whether the vehicle is still active
 * @property vehOOS whether the vehicle is out of service
 * @property userName display name of the user who logged the entry
 * @property semDate formatted entry date
 * @property startingOdo formatted starting reading
 * @property endingOdo formatted ending reading
 * @property odo formatted "start - end" reading range
 * @property isCompleteRecord whether both starting and ending readings are non-zero
 * @property distance formatted used distance/hours line, per primary meter
 * @property syncStatus sync state of the entry
 */
data class SEMListItem(
    var semId:String = "",
    var vehId: String = "",
    var vehName: String = "",
    var vehImg: String?="",
    var vehActive : Boolean = true,
    var vehOOS : Boolean = false,
    var userName: String = "",
    var semDate: String = "",
    var startingOdo: String = "",
    var endingOdo: String = "",
    var odo :String = "",
    var isCompleteRecord: Boolean = false,
    var distance:String = "",
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
)

/**
 * Maps a joined [SEMEntityVehicleOrganisationRef] row to its [SEMListItem] representation,
 * formatting the date plus start/end/used readouts according to the organisation distance unit
 * and the vehicle's primary meter. The used-reading line shows a dash when the ending reading
 * is missing or zero, and `semBy` falls back to "Unassigned User" when no usable name is present.
 */
fun SEMEntityVehicleOrganisationRef.toListItem(context: Context): SEMListItem {
    /**
     * Entity dates are epoch seconds, and the formatter receives millis.
     */
    val semDate = DateTimeUtils.formatDateMedium(this.entity.semDate*1000)
    val distFromOrg = organisationEntity.distance
    val unit = vehicleEntity.primaryMeter
    /**
     * This is an exact, case-sensitive match. Any other primary meter value gets the distance
     * label.
     */
    val usedDist = if(unit == "Hours"){
        context.getString(R.string.hours)
    } else{
        context.getString(R.string.distance)
    }

    val factor = UnitConversions.distanceConversionFactor(distFromOrg, unit)
    /**
     * When readings are not required, the start shows only the label followed by a dash.
     */
    val startMeter = if(entity.odoRequired ==1) {
        val startingMtr = UnitConversions.divideByDistance(this.entity.startingOdo, factor)
        val distUnit = UnitConversions.distanceUnitLabel(unit)
        usedDist+startingMtr.toString() + " $distUnit"
    }else{
        "$usedDist-"
    }

    val ending = entity.endingOdo
    /**
     * The ending is shown only when readings are required and the ending is present and not 0.00
     * at scale 2.
     */
    val endMeter = if(entity.odoRequired ==1 && ending!=null && ending != BigDecimal("0.00")) {
        val endingMtrConv = UnitConversions.divideByDistance(ending, factor)
        val endingDistUnit = UnitConversions.distanceUnitLabel(unit)
        endingMtrConv.toString() + " $endingDistUnit"
    }else{
        "-"
    }
    /**
     * With no ending, the range keeps a trailing separator, e.g. "<label>100 <unit> - ".
     */
    val odoStr = "$startMeter - ${if(endMeter == "-") "" else endMeter}"

    val usedUnit = if(vehicleEntity.primaryMeter == "Hours"){
        context.getString(R.string.used_hours)
    } else{
        context.getString(R.string.used_km)
    }

    /**
     * Unlike endMeter, this does not check odoRequired. Start 100 and end 150 give "<used label>
     * 50 <unit>".
     */
    val usedOdo = if(ending!=null && ending != BigDecimal("0.00")) {
        val usedMtrConv = UnitConversions.divideByDistance(ending, factor) - UnitConversions.divideByDistance(
            entity.startingOdo, factor)

        val usedDistUnit = UnitConversions.distanceUnitLabel(unit)
        "$usedUnit ${usedMtrConv} $usedDistUnit"
    }else{
        "$usedUnit -"
    }
    val vehicleListItem = vehicleEntity.toVehicleListItem()
    /**
     * The placeholder is also used when a user is joined but has a null name.
     */
    val semUser = this.semBy?.name?: "Unassigned User"
    /**
     * A null ending does not pass this check. A null ending or an explicit zero at scale
     * 2 marks the record incomplete.
     */
    val isCompleteRecordCheck = this.entity.startingOdo != BigDecimal("0.00") && ending != null && entity.endingOdo!= BigDecimal("0.00")
    return SEMListItem(
        entity.semId,
        vehicleEntity.vehId,
        vehicleEntity.vehName,
        vehicleEntity.vehImg,
        vehicleListItem.vehActive,
        vehicleListItem.vehOOS,
        semUser,
        semDate,
        startMeter,
        endMeter,
        odoStr,
        isCompleteRecordCheck,
        usedOdo,
        entity.syncStatus
    )

}

/**
 * The output keeps the input order and size.
 */
fun List<SEMEntityVehicleOrganisationRef>.toListItems(context: Context): List<SEMListItem> = this.map { it.toListItem(context) }
