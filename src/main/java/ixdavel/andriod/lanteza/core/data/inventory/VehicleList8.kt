package ixdavel.andriod.lanteza.core.data.inventory

import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/** Loads the vehicles that use the given part category. */
internal fun InventoryRepositoryImpl.vehicleList8(): suspend (String) -> List<VehicleListItem> =
    { category -> getVehiclesForPart(category) }
