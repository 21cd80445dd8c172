/*
 * Bundles eleven values and, as a two-argument function over a Composer and an Integer, forwards
 * them with those inputs to WorkOrderComposable.workOrderVehicleSection, returning its result.
 * Unlike the other wrappers here, it targets WorkOrderComposable rather than WorkOrderComposeKt.
 * It captures a Function2, onAction, that is passed on without being called.
 */
package app.workorder.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem;

public final class VehicleStatusLambda implements Function2 {
    public final Modifier modifier;
    public final Modifier secondaryModifier;
    public final ActiveVehicleInfo activeVehicle;
    public final WorkOrderItem workOrder;
    /**
     * index comes from i and sits between workOrder and isEnabled, while limit and offset come
     * from i2 and i3 at the end. All three are int, so a swap compiles.
     */
    public final int index;
    public final boolean isEnabled;
    public final Function2 onAction;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final int limit;
    public final int offset;

    /**
     * modifier and modifier2 share type Modifier, and function0 and function02 share Function0, so only
     * their position keeps each pair apart.
     */
    public VehicleStatusLambda(Modifier modifier, Modifier modifier2, ActiveVehicleInfo activeVehicleInfo, WorkOrderItem workOrderItem, int i, boolean z, Function2 function2, Function0 function0, Function0 function02, int i2, int i3) {
        this.modifier = modifier;
        this.secondaryModifier = modifier2;
        this.activeVehicle = activeVehicleInfo;
        this.workOrder = workOrderItem;
        this.index = i;
        this.isEnabled = z;
        this.onAction = function2;
        this.onCancel = function0;
        this.onRetry = function02;
        this.limit = i2;
        this.offset = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the inputs to Composer and Integer. A wrong type throws ClassCastException, and a
        // null second argument passes through as null.
        Composer composer = (Composer) obj;
        return WorkOrderComposable.workOrderVehicleSection(this.modifier, this.secondaryModifier, this.activeVehicle, this.workOrder, this.index, this.isEnabled, this.onAction, this.onCancel, this.onRetry, this.limit, this.offset, composer, (Integer) obj2);
    }
}
