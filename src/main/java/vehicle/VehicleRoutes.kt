package vehicle

import app.nav.vehicle.Routes

/**
 * Routes of the vehicle screens (written from their callers: the dashboard's add-vehicle action in
 * AppNavGraph and VehicleNavGraph). The add route carries the new vehicle's id under the argument
 * that VehicleDetailViewModel reads (Routes.VehicleDetails.Arg.vehicleKey()).
 */
sealed class VehicleRoutes(val route: String) {
    data object NavVehicle : VehicleRoutes(Routes.NavVehicleRoot.route)

    data object AddVehicle : VehicleRoutes("ADD_VEHICLE/{${Routes.VehicleDetails.Arg.vehicleKey()}}") {
        fun createRoute(newId: String) = "ADD_VEHICLE/$newId"
    }
}
