/*
 * Captures five view-model objects and a set of form callbacks and ints. When invoked as a
 * two-argument function, it forwards them with a Composer and an Integer to
 * RootHomeKt.showRootHome, returning that call's result. The view models are held by reference, so
 * whatever state they carry lives on in them. This object only routes them to the composable and
 * keeps nothing of its own beyond the captured references.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;

import app.auth.ui.DashboardViewModel;
import app.dashboard2.DashboardViewModel2;
import app.dashboard2.SemPromptViewModel;
import app.vehicle.ui.VehicleListViewModel;
import app.vehicle.ui.VehicleViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * No field is ever reassigned; each invocation reuses the same view models and callbacks passed to
 * the constructor.
 */
public final class TripFormComposeLambda implements Function2 {
    /**
     * Field names do not follow their types: tripController holds a DashboardViewModel, formState
     * a DashboardViewModel2, and so on. Go by the declared type when wiring.
     */
    public final DashboardViewModel tripController;
    public final DashboardViewModel2 formState;
    public final VehicleListViewModel mapState;
    public final VehicleViewModel locationState;
    public final SemPromptViewModel vehicleState;
    /**
     * Many of the callbacks that follow are raw Function0 or Function1, so a misplaced argument
     * compiles. Keep constructor, field and forwarding orders identical.
     */
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onDelete;
    public final Function1 onDateChanged;
    public final Function0 onStartDate;
    public final Function1 onEndDate;
    public final Function0 onPickVehicle;
    public final Function1 onPickDriver;
    public final Function0 onPickRoute;
    public final Function1 onPickStop;
    public final Function0 onAddStop;
    public final Function1 onRemoveStop;
    public final Function0 onNotes;
    public final Function0 onPhotos;
    public final Function0 onSubmit;
    /**
     * mode, selectedIndex and stopCount are plain ints, stored and forwarded without bounds
     * checks.
     */
    public final int mode;
    public final int selectedIndex;
    public final int stopCount;

    /**
     * The constructor copies references only; it does not validate or null-check any argument.
     */
    public TripFormComposeLambda(DashboardViewModel tripController, DashboardViewModel2 formState, VehicleListViewModel mapState, VehicleViewModel locationState, SemPromptViewModel vehicleState, Function0 onSave, Function0 onCancel, Function0 onDelete, Function1 onDateChanged, Function0 onStartDate, Function1 onEndDate, Function0 onPickVehicle, Function1 onPickDriver, Function0 onPickRoute, Function1 onPickStop, Function0 onAddStop, Function1 onRemoveStop, Function0 onNotes, Function0 onPhotos, Function0 onSubmit, int mode, int selectedIndex, int stopCount) {
        this.tripController = tripController;
        this.formState = formState;
        this.mapState = mapState;
        this.locationState = locationState;
        this.vehicleState = vehicleState;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onDateChanged = onDateChanged;
        this.onStartDate = onStartDate;
        this.onEndDate = onEndDate;
        this.onPickVehicle = onPickVehicle;
        this.onPickDriver = onPickDriver;
        this.onPickRoute = onPickRoute;
        this.onPickStop = onPickStop;
        this.onAddStop = onAddStop;
        this.onRemoveStop = onRemoveStop;
        this.onNotes = onNotes;
        this.onPhotos = onPhotos;
        this.onSubmit = onSubmit;
        this.mode = mode;
        this.selectedIndex = selectedIndex;
        this.stopCount = stopCount;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Argument order: the five view models, then the callbacks, then the three ints, then the
        // Composer and Integer taken from invoke. A non-Integer second argument fails the cast.
        return RootHomeKt.showRootHome(this.tripController, this.formState, this.mapState, this.locationState, this.vehicleState, this.onSave, this.onCancel, this.onDelete, this.onDateChanged, this.onStartDate, this.onEndDate, this.onPickVehicle, this.onPickDriver, this.onPickRoute, this.onPickStop, this.onAddStop, this.onRemoveStop, this.onNotes, this.onPhotos, this.onSubmit, this.mode, this.selectedIndex, this.stopCount, (Composer) obj, (Integer) changed);
    }
}
