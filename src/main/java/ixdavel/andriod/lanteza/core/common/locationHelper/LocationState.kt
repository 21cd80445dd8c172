/*
 * The three outcomes of the fuel-station lookup: no result yet, failed with a message, or found
 * Place.
 */
package ixdavel.andriod.lanteza.core.common.locationHelper

import com.google.android.libraries.places.api.model.Place

sealed class LocationState {
    data object LocationIdeal : LocationState()
    data class LocationFailure(val error: String) : LocationState()
    data class LocationSuccess(val location: Place) : LocationState()
}
