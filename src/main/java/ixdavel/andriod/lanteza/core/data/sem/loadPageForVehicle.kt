/*
 * Pages SEM list items for one vehicle by passing a one-element id list to the same filtered DAO
 * query used for groups.
 */
package ixdavel.andriod.lanteza.core.data.sem

import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.toListItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

suspend fun SEMRepositoryImpl.loadPageForVehicle(vehicleListItem: VehicleListItem, limit: Int, offset:Int): List<SEMListItem> {
    return semdao.getAll(limit,offset,listOf(vehicleListItem.vehId)).toListItems(context)
}
