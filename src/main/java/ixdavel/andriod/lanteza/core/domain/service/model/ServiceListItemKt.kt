/*
 * Builds a display row from a joined service, vehicle and organisation record. It drops tasks
 * whose mAction is 3 before summing costs, picks the odometer prefix by meter type, divides the
 * reading by a factor from the organisation's distance setting and the vehicle's meter, and scales
 * the date before formatting. The list variant maps each record in order.
 */
package ixdavel.andriod.lanteza.core.domain.service.model

import android.content.Context
import app.format.DateTimeUtils
import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * Maps the internal ServiceVehicleOrganisationRef to the display ServiceListItem,
 * converting the odometer reading to the organisation's distance unit and
 * formatting the service date and the total cost with the organisation's currency.
 */
fun ServiceVehicleOrganisationRef.toServiceListItem(context: Context): ServiceListItem {
    // Only the cost sum below uses this filtered list; task names come from serviceTaskNames as
    // they are.
    val activeTasks = serviceTaskDetails.filter { it.serviceTaskDetails.mAction != 3 }
    // A meter of exactly "Hours" takes the service prefix; any other value takes the vehicle
    // prefix.
    val odometerPrefix = if (vehicleEntity.primaryMeter == "Hours") {
        context.getString(R.string.service_odometer_reading)
    } else {
        context.getString(R.string.vehicle_odometer_reading)
    }

    val unitConversionFactor = UnitConversions.distanceConversionFactor(
        organisationEntity.distance, vehicleEntity.primaryMeter
    )
    val converted = UnitConversions.divideByDistance(entity.odo, unitConversionFactor)
    val odoUnit = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)

    val formattedOdo = odometerPrefix + converted + " " + odoUnit

    // The stored date is multiplied by 1000 before formatting.
    val formattedDate = DateTimeUtils.formatDateMedium(entity.serviceDate * 1000)

    val prices = activeTasks.fold(BigDecimal.ZERO) { sum, item ->
        sum.add(item.serviceTaskDetails.totalCost)
    }
    // For example, task costs 40.00 and 10.50 sum to 50.50; adding tax 5.00 and subtracting
    // discount 2.50 gives 53.00.
    val finalBill = prices.add(entity.tax).subtract(entity.discount)

    val vehicleListItem = vehicleEntity.toVehicleListItem()

    // A null station or null task-name list becomes empty here.
    return ServiceListItem(
        serviceId = entity.serviceId,
        vehId = vehicleEntity.vehId,
        vehName = vehicleEntity.vehName,
        vehImg = vehicleEntity.vehImg,
        vehActive = vehicleListItem.vehActive,
        vehOOS = vehicleListItem.vehOOS,
        serviceDate = formattedDate,
        serviceStation = entity.serviceStation ?: "",
        odo = formattedOdo,
        serviceTaskName = serviceTaskNames ?: emptyList(),
        totalCost = finalBill.toString() + " " + organisationEntity.currency,
        syncStatus = entity.syncStatus
    )
}

fun List<ServiceVehicleOrganisationRef>.toServiceListItems(context: Context): List<ServiceListItem> {
    return map { it.toServiceListItem(context) }
}
