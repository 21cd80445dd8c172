package app.vehicle.detail

import app.nav.vehicle.Routes

/** A stored vehicle's form: the vehicle graph's destination Routes.VehicleId, one route under two names. */
object VehicleDetailRoutes {
    object DetailRoute {
        const val route = Routes.VehicleId.route
    }
}
