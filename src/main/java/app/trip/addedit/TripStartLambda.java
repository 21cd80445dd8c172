package app.trip.addedit;

import C0.H1_2;
import C0.w0_2;

import android.content.Context;

import app.auth.ui.DashboardViewModel;

import b.h_2;

import kotlin.jvm.functions.Function1;

import ixdavel.andriod.lanteza.core.common.tripHelper.TripLocationHelper;

/**
 * Same nine captured values and order as LocationPermissionLambda, but the call goes to
 * AddTripComposeKt.onLocationCheck.
 */
public final class TripStartLambda implements Function1 {
    public final TripLocationHelper locationHelper;
    public final Context context;
    public final H1_2 navigator;
    public final w0_2 tripState;
    public final w0_2 routeState;
    public final h_2 launcher;
    public final DashboardViewModel tripRepository;
    public final h_2 permissionLauncher;
    public final w0_2 visibleState;

    public TripStartLambda(TripLocationHelper locationHelper, Context context, H1_2 navigator, w0_2 tripState, w0_2 routeState, h_2 launcher, DashboardViewModel tripRepository, h_2 permissionLauncher, w0_2 visibleState) {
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
        // tripState, routeState and visibleState are all w0_2, so their positions decide which is
        // which. A non-Boolean argument throws ClassCastException, and a null passes through.
        return AddTripComposeKt.onLocationCheck(this.locationHelper, this.context, this.navigator, this.tripState, this.routeState, this.launcher, this.tripRepository, this.permissionLauncher, this.visibleState, (Boolean) p0);
    }
}
