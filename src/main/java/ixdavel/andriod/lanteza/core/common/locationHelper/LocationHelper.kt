/*
 * Finds the fuel station nearest the device and publishes the outcome in locationState, which
 * Compose observes. fetchLocation resets the state and routes through checkPermission to a GPS
 * prompt, a permission request, settings, or getLocation. getLocation reads the last known fix
 * and, if accurate enough, builds a nearby search for findNearbyPlaces. That search is followed by
 * a second fetch for the winning place, ending in LocationSuccess or LocationFailure. initClient
 * must run before any search, and a granted permission launcher resumes the flow at getLocation.
 */
package ixdavel.andriod.lanteza.core.common.locationHelper

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.SearchNearbyRequest
import com.google.android.libraries.places.api.net.SearchNearbyResponse
import com.google.android.libraries.places.api.net.PlacesClient
import ixdavel.andriod.lanteza.core.common.PermissionUtil

class LocationHelper {

    /**
     * Kotlin throws if this lateinit is read before initClient assigns it. Here that read happens
     * inside getLocation's try, so it ends as LocationFailure.
     */
    lateinit var client: PlacesClient // Used to get nearby places
    /**
     * Every assignment recomposes readers. LocationIdeal means no result yet.
     */
    var locationState by mutableStateOf<LocationState>(LocationState.LocationIdeal)

    /**
     * When GPS is off this version only prompts and sets no failure, so locationState stays
     * LocationIdeal.
     */
    private fun checkPermission(
        firstTime: Boolean,
        context: Context,
        promptPermission: () -> Unit,
        promptDeviceSetting: () -> Unit,
        startFetching: () -> Unit,
        promptGpsToggle: () -> Unit
    ) {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            promptGpsToggle() //Prompt user to turn on location
            return
        }

        val hasPermission =
            PermissionUtil.isPermissionGranted(context, permission)
        Log.d(TAG, "HAS_PERMISSION $hasPermission") // If user has required permission
        if (hasPermission) { // Fetch location or else prompt device setting or request permission
            Log.d(TAG, "FETCH_LOCATION")
            startFetching()
        } else {
            // Settings are chosen only when this is not the first call and the rationale check
            // returns false; every other case requests the permission.
            if (!firstTime && !PermissionUtil.shouldShowPermissionPopup(
                    context,
                    permission
                )
            )
                promptDeviceSetting()
            else {
                Log.d(TAG, "REQ_PERMISSION")
                promptPermission()
            }
        }
    }

    // Get the nearest place of the given type
    private fun findNearbyPlaces(placeRequest: SearchNearbyRequest, placeType: String) {
        // The Task completes later, so this method returns at once and results reach callers only
        // through locationState.
        val placeResponse: com.google.android.gms.tasks.Task<SearchNearbyResponse> =
            client.searchNearby(placeRequest)
        placeResponse.addOnSuccessListener { response ->
            Log.d(TAG, "Nearby places")
            val placeLikelihoods = response.places
            try {
                // If User has fuel station near him
                val filteredPlaces = placeLikelihoods.filter { placeLikelihood ->
                    val types = placeLikelihood.placeTypes
                    // A place whose placeTypes is null counts as no match.
                    types?.contains(placeType) == true
                }
                // The places come nearest first. first() throws NoSuchElementException when nothing
                // matched; the catch below turns that into LocationFailure.
                val filterMax = filteredPlaces.first()
                // Only the name and coordinates of the chosen place are requested.
                val placeFields = listOf(Place.Field.DISPLAY_NAME, Place.Field.LOCATION)

// Construct a FetchPlaceRequest, fetch LAT, LNG
                val fetchPlaceRequest = FetchPlaceRequest.builder(filterMax.id!!, placeFields)
                    .build()
                val placesFetchResponse = client.fetchPlace(fetchPlaceRequest)
                // This second request completes after the try block has exited, so its failure is
                // handled by its own listener rather than the catch.
                placesFetchResponse.addOnSuccessListener { fetchPlaceResponse: FetchPlaceResponse ->
                    // Place Found
                    val place = fetchPlaceResponse.place
                    locationState = LocationState.LocationSuccess(place)
                }.addOnFailureListener {
                    // Place not found
                    locationState =
                        LocationState.LocationFailure("Unable to detect any fuel station near you")
                    Log.d(TAG, it.message.toString())
                }
            } catch (ex: Exception) {
                locationState =
                    LocationState.LocationFailure("Unable to detect any fuel station near you")
                Log.d(TAG, ex.message.toString())
            }
        }.addOnFailureListener {
            // Handles a failure of the nearby search itself.
            locationState = LocationState.LocationFailure("Unable to detect any fuel station near you")
            Log.d(TAG, it.message.toString())
        }
    }


    private fun getLocation(context: Context) {
        val locationTask =
            LocationServices.getFusedLocationProviderClient(context).lastLocation
        locationTask
            .addOnSuccessListener { location: Location ->
                try {
                    // If current location found try to get nearby places
                    val locationAccuracy = location.accuracy
                    Log.d(TAG, "Last Location : Accuracy $locationAccuracy")
                    // Accuracy is a radius in metres: a fix of 40 m proceeds, while 120 m ends in
                    // LocationFailure without any search.
                    if (locationAccuracy <= 75f) {
                        val placeFields = listOf(Place.Field.ID, Place.Field.TYPES)
                        // Places 6.x has no current-place lookup: the search covers a circle of
                        // 100 m around the fix, which takes in the 75 m accuracy accepted above.
                        val bounds = CircularBounds.newInstance(LatLng(location.latitude, location.longitude), 100.0)
                        // Restricting to gas stations and ranking by distance puts the nearest
                        // station first, which findNearbyPlaces relies on when it takes first().
                        val request = SearchNearbyRequest.builder(bounds, placeFields)
                            .setIncludedTypes(listOf(GAS_STATION))
                            .setRankPreference(SearchNearbyRequest.RankPreference.DISTANCE)
                            .build()
                        findNearbyPlaces(request, GAS_STATION)
                    } else {
                        locationState =
                            LocationState.LocationFailure("Unable to detect any fuel station near you")
                        Log.d(TAG, "Less accuracy : $locationAccuracy")
                    }
                } catch (ex: Exception) {
                    locationState =
                        LocationState.LocationFailure("Unable to detect any fuel station near you")
                    Log.d(TAG, ex.message.toString())
                }
            }.addOnFailureListener {
                locationState =
                    LocationState.LocationFailure("Unable to detect any fuel station near you")
                Log.d(TAG, it.message.toString())
            }
    }


    fun fetchLocation(
        isFirstTime: Boolean,
        context: Context,
        promptPermission: () -> Unit,
        promptDeviceSetting: () -> Unit,
        promptGpsToggle: () -> Unit
    ) {
        // Clears any earlier result so a stale success or failure is not shown while the new
        // lookup runs.
        locationState = LocationState.LocationIdeal
        checkPermission(
            isFirstTime,
            context,
            promptPermission,
            promptDeviceSetting,
            { getLocation(context) },
            promptGpsToggle
        )
    }

    fun getDeviceSettingIntent(): Intent {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Opens this app's details page in system settings.
        val uri = Uri.parse("package:ixdavel.andriod.lanteza")
        intent.data = uri
        return intent
    }

    @Composable
    fun getDeviceSettingLauncher() =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    @Composable
    fun getLocationPermissionLauncher(permissionResult: (String) -> Unit): ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> {
        val context = LocalContext.current
        return rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            when {
                // On denial only the message is reported and locationState is left unchanged. An
                // empty result map takes the granted branch.
                isGranted.containsValue(false) -> permissionResult("Permission required to auto detect fuel station")
                else -> {
                    permissionResult("Permission granted")
                    // The flow resumes directly without re-checking GPS.
                    getLocation(context)//Permission granted
                }
            }
        }
    }

    //Get an instance of the place client from the Places SDK.
    fun initClient(context: Context) {
        client = Places.createClient(context)
    }

    companion object {
        val TAG = LocationHelper::class.java.simpleName
        val FIRST_TIME_LOCATION_SP = "PERMISSION_LOCATION_FIRST_TIME"
        // The place type of a fuel station in the Places API
        const val GAS_STATION = "gas_station"
        /**
         * The whole list is passed to isPermissionGranted and shouldShowPermissionPopup.
         */
        val permission = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
