/*
 * Captures a TripLocationHelper, a Context, state holders, two launchers and a DashboardViewModel.
 * When called with one Boolean, it passes them all to EditTripComposeKt.checkLocationPermission
 * and returns its result. LocationSettingsLambda and TripStartLambda capture the same nine values
 * in the same order but forward them to different targets.
 */
package app.trip.addedit;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.content.Context;

import app.auth.ui.DashboardViewModel;


import kotlin.jvm.functions.Function1;

import ixdavel.andriod.lanteza.core.common.tripHelper.TripLocationHelper;

/**
 * Raw Function1: invoke accepts any Object and relies on its cast.
 */
public final class LocationPermissionLambda implements Function1 {
    public final TripLocationHelper locationHelper;
    public final Context context;
    /**
     * navigator is a read-only State, while tripState, routeState and visibleState are
     * MutableState. All are held by reference, so the target reads their live values.
     */
    public final State navigator;
    public final MutableState tripState;
    public final MutableState routeState;
    public final ManagedActivityResultLauncher launcher;
    public final DashboardViewModel tripRepository;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final MutableState visibleState;

    public LocationPermissionLambda(TripLocationHelper locationHelper, Context context, State navigator, MutableState tripState, MutableState routeState, ManagedActivityResultLauncher launcher, DashboardViewModel tripRepository, ManagedActivityResultLauncher permissionLauncher, MutableState visibleState) {
        this.locationHelper = locationHelper;
        this.context = context;
        this.navigator = navigator;
        this.tripState = tripState;
        this.routeState = routeState;
        this.launcher = launcher;
        this.tripRepository = tripRepository;
        this.permissionLauncher = permissionLauncher;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object p0) {
        // The Boolean cast lets null through and throws ClassCastException for any other type. The
        // Boolean goes last, after the nine captured values.
        return EditTripComposeKt.checkLocationPermission(this.locationHelper, this.context, this.navigator, this.tripState, this.routeState, this.launcher, this.tripRepository, this.permissionLauncher, this.visibleState, (Boolean) p0);
    }
}
