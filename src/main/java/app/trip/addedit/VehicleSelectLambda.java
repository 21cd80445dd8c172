/*
 * Keeps paging items, a reference string, an ActiveVehicleInfo, an ImageLoader and a TripItem.
 * When invoked with a LazyListScope, it forwards them to ScheduleTripCompose.addScheduleItems and
 * returns that result.
 */
package app.trip.addedit;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.paging.compose.LazyPagingItems;
import coil.ImageLoader;



import kotlin.jvm.functions.Function1;

import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem;

/**
 * Fields are final; each call uses the values captured at construction.
 */
public final class VehicleSelectLambda implements Function1 {
    public final LazyPagingItems sheetState;
    public final String reference;
    public final ActiveVehicleInfo activeVehicle;
    public final ImageLoader listState;
    public final TripItem tripItem;

    public VehicleSelectLambda(LazyPagingItems sheetState, String reference, ActiveVehicleInfo activeVehicle, ImageLoader listState, TripItem tripItem) {
        this.sheetState = sheetState;
        this.reference = reference;
        this.activeVehicle = activeVehicle;
        this.listState = listState;
        this.tripItem = tripItem;
    }

    @Override
    public final Object invoke(Object $this$LazyColumn) {
        // The LazyListScope cast fails with ClassCastException for any other argument type.
        return ScheduleTripCompose.addScheduleItems(this.sheetState, this.reference, this.activeVehicle, this.listState, this.tripItem, (LazyListScope) $this$LazyColumn);
    }
}
