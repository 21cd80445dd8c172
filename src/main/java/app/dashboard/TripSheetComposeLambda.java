/*
 * Captures two view models, a Context, two activity result launchers and two MutableState holders.
 * When invoked with a lifecycle owner and an event, it passes them all to
 * RootHomeKt.handleLifecycleEvent, returning its result. Unlike the composable wrappers, this one
 * receives no Composer.
 */
package app.dashboard;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import app.dashboard2.DashboardViewModel2;
import app.dashboard2.SemPromptViewModel;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;


import kotlin.jvm.functions.Function2;

/**
 * All seven fields are final and set once; the same launchers and state holders serve every event
 * this object receives.
 */
public final class TripSheetComposeLambda implements Function2 {
    public final DashboardViewModel2 formState;
    public final SemPromptViewModel listState;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final ManagedActivityResultLauncher cameraLauncher;
    /**
     * MutableState holders are kept by reference, so handleLifecycleEvent sees their current
     * values, not values from construction time.
     */
    public final MutableState lastLocation;
    public final MutableState currentLocation;

    public TripSheetComposeLambda(DashboardViewModel2 formState, SemPromptViewModel listState, Context context, ManagedActivityResultLauncher launcher, ManagedActivityResultLauncher cameraLauncher, MutableState lastLocation, MutableState currentLocation) {
        this.formState = formState;
        this.listState = listState;
        this.context = context;
        this.launcher = launcher;
        this.cameraLauncher = cameraLauncher;
        this.lastLocation = lastLocation;
        this.currentLocation = currentLocation;
    }

    // Receives the lifecycle owner and the lifecycle event.
    @Override
    public final Object invoke(Object owner, Object event) {
        // Throws ClassCastException if the first argument is not a LifecycleOwner or the second
        // not a Lifecycle.Event.
        return RootHomeKt.handleLifecycleEvent(this.formState, this.listState, this.context, this.launcher, this.cameraLauncher, this.lastLocation, this.currentLocation, (LifecycleOwner) owner, (Lifecycle.Event) event);
    }
}
