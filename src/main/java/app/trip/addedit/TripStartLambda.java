/*
 * Captures the same nine location and navigation values as LocationPermissionLambda. When invoked
 * with a Boolean, it passes them to AddTripComposeKt.onLocationCheck and returns the result. The
 * object holds no other state.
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
 * Raw Function1 whose only argument is cast to Boolean.
 */
public final class TripStartLambda implements Function1 {
    public final TripLocationHelper locationHelper;
    public final Context context;
    public final State navigator;
    /**
     * tripState, routeState and visibleState are MutableState holders shared with the creator, so
     * writes made through them are visible to every holder of the same objects.
     */
    public final MutableState tripState;
    public final MutableState routeState;
    public final ManagedActivityResultLauncher launcher;
    public final DashboardViewModel tripRepository;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final MutableState visibleState;

    /**
     * Keep this parameter order identical to the two sibling classes and to onLocationCheck's
     * signature.
     */
    public TripStartLambda(TripLocationHelper locationHelper, Context context, State navigator, MutableState tripState, MutableState routeState, ManagedActivityResultLauncher launcher, DashboardViewModel tripRepository, ManagedActivityResultLauncher permissionLauncher, MutableState visibleState) {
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
        // The Boolean comes last; a non-Boolean argument throws ClassCastException before
        // onLocationCheck runs.
        return AddTripComposeKt.onLocationCheck(this.locationHelper, this.context, this.navigator, this.tripState, this.routeState, this.launcher, this.tripRepository, this.permissionLauncher, this.visibleState, (Boolean) p0);
    }
}
