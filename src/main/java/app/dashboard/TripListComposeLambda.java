/*
 * Stores a list screen's inputs at construction and, on invoke with a Composer and an Integer,
 * passes them in fixed order to DashboardAdminComposeKt.showKpisScreen. The result of that call is
 * returned unchanged. The object itself performs no work.
 */
package app.dashboard;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import coil.ImageLoader;



import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem;

/**
 * Raw Function2: argument types are enforced only by the casts in invoke.
 */
public final class TripListComposeLambda implements Function2 {
    public final ColumnScope screenState;
    /**
     * A raw List held by reference; the caller's list is what showKpisScreen receives.
     */
    public final List items;
    public final boolean showHeader;
    public final boolean showFooter;
    public final TripListItem tripItem;
    public final String title;
    /**
     * Holds a coil ImageLoader under this name.
     */
    public final ImageLoader listState;
    public final Function0 onRefresh;
    public final Function0 onBack;
    public final Function1 onItemSelected;
    /**
     * Three booleans are captured (showHeader, showFooter, isSelectable). Their positions in the
     * call must match showKpisScreen's parameters.
     */
    public final boolean isSelectable;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final int pageIndex;
    public final int pageCount;

    public TripListComposeLambda(ColumnScope screenState, List items, boolean showHeader, boolean showFooter, TripListItem tripItem, String title, ImageLoader listState, Function0 onRefresh, Function0 onBack, Function1 onItemSelected, boolean isSelectable, Function0 onEdit, Function0 onDelete, int pageIndex, int pageCount) {
        this.screenState = screenState;
        this.items = items;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.tripItem = tripItem;
        this.title = title;
        this.listState = listState;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.onItemSelected = onItemSelected;
        this.isSelectable = isSelectable;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Example: invoke(composer, 0) forwards Integer 0 after pageCount. Passing a Composer as
        // the second argument instead throws ClassCastException.
        return DashboardAdminComposeKt.showKpisScreen(this.screenState, this.items, this.showHeader, this.showFooter, this.tripItem, this.title, this.listState, this.onRefresh, this.onBack, this.onItemSelected, this.isSelectable, this.onEdit, this.onDelete, this.pageIndex, this.pageCount, (Composer) obj, (Integer) changed);
    }
}
