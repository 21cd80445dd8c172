/*
 * Holds the add/edit trip screen's view models, a VehicleListContract, its callbacks and three
 * ints. When invoked with a Composer and an Integer, it forwards them in order to
 * EditTripComposeKt.EditTripCompose and returns that call's result. Nothing is computed here; the
 * object exists to carry its captured values until composition calls it.
 */
package app.trip.addedit;

import androidx.compose.runtime.Composer;

import app.auth.ui.DashboardViewModel;
import app.config2.VehicleListContract;
import app.income.TripViewModel;
import app.vehicle.ui.VehicleListViewModel;
import app.vehicle.ui.VehicleViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Instances never change after construction; every field is public final.
 */
public final class AddTripComposeLambda implements Function2 {
    public final VehicleViewModel locationState;
    public final VehicleListViewModel listState;
    /**
     * tripRepository is declared as DashboardViewModel; the name is kept as it stands.
     */
    public final DashboardViewModel tripRepository;
    public final TripViewModel vehicleState;
    public final VehicleListContract dateState;
    public final Function0 onBack;
    /**
     * onDateChanged, onStopChanged, onVehicleChanged and onDriverChanged are all raw Function1. A
     * swap between them compiles and only shows up at run time.
     */
    public final Function1 onDateChanged;
    public final Function1 onStopChanged;
    public final Function1 onVehicleChanged;
    public final Function1 onDriverChanged;
    public final Function0 onSubmit;
    /**
     * mode, selectedIndex and count are forwarded as given, with no range checks.
     */
    public final int mode;
    public final int selectedIndex;
    public final int count;

    public AddTripComposeLambda(VehicleViewModel locationState, VehicleListViewModel listState, DashboardViewModel tripRepository, TripViewModel vehicleState, VehicleListContract dateState, Function0 onBack, Function1 onDateChanged, Function1 onStopChanged, Function1 onVehicleChanged, Function1 onDriverChanged, Function0 onSubmit, int mode, int selectedIndex, int count) {
        this.locationState = locationState;
        this.listState = listState;
        this.tripRepository = tripRepository;
        this.vehicleState = vehicleState;
        this.dateState = dateState;
        this.onBack = onBack;
        this.onDateChanged = onDateChanged;
        this.onStopChanged = onStopChanged;
        this.onVehicleChanged = onVehicleChanged;
        this.onDriverChanged = onDriverChanged;
        this.onSubmit = onSubmit;
        this.mode = mode;
        this.selectedIndex = selectedIndex;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Example: invoke(composer, 3) forwards Integer 3 last. A non-Composer first argument
        // fails its cast before EditTripCompose runs.
        return EditTripComposeKt.EditTripCompose(this.locationState, this.listState, this.tripRepository, this.vehicleState, this.dateState, this.onBack, this.onDateChanged, this.onStopChanged, this.onVehicleChanged, this.onDriverChanged, this.onSubmit, this.mode, this.selectedIndex, this.count, (Composer) composer, (Integer) changed);
    }
}
