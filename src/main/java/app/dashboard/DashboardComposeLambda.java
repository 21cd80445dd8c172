/*
 * Holds a dashboard screen's data, callbacks and int settings in final fields, set once by the
 * constructor. When invoked as a Kotlin two-argument function, it passes every one of them, in a
 * fixed order, plus the Composer and Integer it receives, to DashboardComposeKt.recentRecords, and
 * returns whatever that call returns. The object adds no logic and keeps no other state. It must
 * be fully built before invoke runs, and its captured values cannot be replaced afterwards.
 */
package app.dashboard;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import coil.ImageLoader;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem;
import ixdavel.andriod.lanteza.core.domain.uiModel.DashboardData;

/**
 * Implements raw Function2, so the compiler does not check invoke's argument types; only the casts
 * in the forwarding call do.
 */
public final class DashboardComposeLambda implements Function2 {
    public final ColumnScope screenState;
    public final DashboardData dashboardData;
    public final SEMListItem semItem;
    public final TripListItem tripItem;
    public final String title;
    /**
     * Typed as a coil ImageLoader whatever its name says; it is forwarded as is.
     */
    public final ImageLoader pagerState;
    /**
     * Several fields share the raw Function0 or Function1 type, so passing two of them in swapped
     * order still compiles. The constructor parameters, these fields and the forwarding call must
     * keep one order.
     */
    public final Function1 onSemSelected;
    public final Function0 onSemRefresh;
    public final Function1 onTripSelected;
    public final Function0 onTripRefresh;
    public final Function1 onVehicleSelected;
    public final Function0 onVehicleRefresh;
    public final Function1 onFilterChanged;
    public final Function0 onFilterReset;
    public final boolean isExpanded;
    public final Function0 onDismiss;
    /**
     * The two trailing ints are stored and forwarded unchanged; nothing here checks their range.
     */
    public final int pageIndex;
    public final int pageCount;

    public DashboardComposeLambda(ColumnScope screenState, DashboardData dashboardData, SEMListItem semItem, TripListItem tripItem, String title, ImageLoader pagerState, Function1 onSemSelected, Function0 onSemRefresh, Function1 onTripSelected, Function0 onTripRefresh, Function1 onVehicleSelected, Function0 onVehicleRefresh, Function1 onFilterChanged, Function0 onFilterReset, boolean isExpanded, Function0 onDismiss, int pageIndex, int pageCount) {
        this.screenState = screenState;
        this.dashboardData = dashboardData;
        this.semItem = semItem;
        this.tripItem = tripItem;
        this.title = title;
        this.pagerState = pagerState;
        this.onSemSelected = onSemSelected;
        this.onSemRefresh = onSemRefresh;
        this.onTripSelected = onTripSelected;
        this.onTripRefresh = onTripRefresh;
        this.onVehicleSelected = onVehicleSelected;
        this.onVehicleRefresh = onVehicleRefresh;
        this.onFilterChanged = onFilterChanged;
        this.onFilterReset = onFilterReset;
        this.isExpanded = isExpanded;
        this.onDismiss = onDismiss;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
    }

    // Composable entry point: forwards the captured state plus composer and change flags.
    @Override
    public final Object invoke(Object obj, Object changed) {
        // Example: invoke(composer, 6) casts the boxed Integer 6 and hands it on. A Long 6L would
        // throw ClassCastException at the cast, before recentRecords runs.
        return DashboardComposeKt.recentRecords(this.screenState, this.dashboardData, this.semItem, this.tripItem, this.title, this.pagerState, this.onSemSelected, this.onSemRefresh, this.onTripSelected, this.onTripRefresh, this.onVehicleSelected, this.onVehicleRefresh, this.onFilterChanged, this.onFilterReset, this.isExpanded, this.onDismiss, this.pageIndex, this.pageCount, (Composer) obj, (Integer) changed);
    }
}
