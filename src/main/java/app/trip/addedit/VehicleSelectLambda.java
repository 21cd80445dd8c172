package app.trip.addedit;

import F2.b_2;

import b0.A_2;

import g3.j_2;

import kotlin.jvm.functions.Function1;

import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem;

/**
 * Captures five values for ScheduleTripCompose.addScheduleItems. The single argument is cast to
 * A_2 and passed last, and any other type throws ClassCastException.
 */
public final class VehicleSelectLambda implements Function1 {
    public final b_2 sheetState;
    public final String reference;
    public final ActiveVehicleInfo activeVehicle;
    public final j_2 listState;
    public final TripItem tripItem;

    public VehicleSelectLambda(b_2 sheetState, String reference, ActiveVehicleInfo activeVehicle, j_2 listState, TripItem tripItem) {
        this.sheetState = sheetState;
        this.reference = reference;
        this.activeVehicle = activeVehicle;
        this.listState = listState;
        this.tripItem = tripItem;
    }

    @Override
    public final Object invoke(Object $this$LazyColumn) {
        return ScheduleTripCompose.addScheduleItems(this.sheetState, this.reference, this.activeVehicle, this.listState, this.tripItem, (A_2) $this$LazyColumn);
    }
}
