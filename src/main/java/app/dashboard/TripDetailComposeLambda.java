/*
 * Freezes a trip detail view's inputs: a Modifier, a raw List, flags, domain items, many
 * callbacks, paging and image objects, and four ints. When the object is invoked with a Composer
 * and an Integer, it forwards all of them to RootHomeKt.showHomeView and returns that call's
 * result. The constructor only copies references, so the list, paging items and loader it holds
 * are the caller's own objects. Any change made to them before invoke is seen by showHomeView.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;
import coil.ImageLoader;

import androidx.compose.ui.Modifier;



import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem;
import ixdavel.andriod.lanteza.core.domain.uiModel.DashboardData;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem;

/**
 * Immutable after construction: every field is public final and there are no setters, so changing
 * a callback means building a new instance.
 */
public final class TripDetailComposeLambda implements Function2 {
    public final Modifier composeModifier;
    /**
     * A raw List, so element types are not checked here. A wrongly typed element would surface
     * only where showHomeView uses it.
     */
    public final List stops;
    public final boolean isEditable;
    public final boolean isReadOnly;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final DashboardData dashboardData;
    public final Function1 onDateSelected;
    public final Function0 onOpenCalendar;
    public final SEMListItem semItem;
    public final TripListItem tripItem;
    /**
     * The run of callbacks from onStopSelected to onDelete alternates raw Function1 and Function0.
     * The compiler would accept, for example, onSave and onCancel swapped, so the order must match
     * showHomeView's parameter order by hand.
     */
    public final Function1 onStopSelected;
    public final Function0 onAddStop;
    public final Function1 onRemoveStop;
    public final Function0 onSave;
    public final Function1 onStatusChanged;
    public final Function0 onCancel;
    public final Function1 onDriverSelected;
    public final Function0 onDelete;
    public final String reference;
    public final UserItem userItem;
    public final boolean isAdmin;
    public final Function0 onPhotoAdd;
    public final VehicleListItem vehicleItem;
    /**
     * Holds a coil ImageLoader; the field name is kept as it stands.
     */
    public final ImageLoader scrollState;
    /**
     * Holds the Paging LazyPagingItems passed in, not a copy.
     */
    public final LazyPagingItems sheetState;
    public final Function1 onPhotoRemove;
    public final Function1 onNoteChanged;
    public final Function0 onSheetDismiss;
    /**
     * These four ints go through untouched, after all object arguments and before the Composer.
     */
    public final int stopIndex;
    public final int pageIndex;
    public final int pageCount;
    public final int maxItems;

    /**
     * Parameter order here is the order the forwarding call uses. Adding a value means inserting
     * it at the matching position in the constructor, the fields and the showHomeView call.
     */
    public TripDetailComposeLambda(Modifier composeModifier, List stops, boolean isEditable, boolean isReadOnly, Function0 onBack, Function0 onRetry, DashboardData dashboardData, Function1 onDateSelected, Function0 onOpenCalendar, SEMListItem semItem, TripListItem tripItem, Function1 onStopSelected, Function0 onAddStop, Function1 onRemoveStop, Function0 onSave, Function1 onStatusChanged, Function0 onCancel, Function1 onDriverSelected, Function0 onDelete, String reference, UserItem userItem, boolean isAdmin, Function0 onPhotoAdd, VehicleListItem vehicleItem, ImageLoader scrollState, LazyPagingItems sheetState, Function1 onPhotoRemove, Function1 onNoteChanged, Function0 onSheetDismiss, int stopIndex, int pageIndex, int pageCount, int maxItems) {
        this.composeModifier = composeModifier;
        this.stops = stops;
        this.isEditable = isEditable;
        this.isReadOnly = isReadOnly;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.dashboardData = dashboardData;
        this.onDateSelected = onDateSelected;
        this.onOpenCalendar = onOpenCalendar;
        this.semItem = semItem;
        this.tripItem = tripItem;
        this.onStopSelected = onStopSelected;
        this.onAddStop = onAddStop;
        this.onRemoveStop = onRemoveStop;
        this.onSave = onSave;
        this.onStatusChanged = onStatusChanged;
        this.onCancel = onCancel;
        this.onDriverSelected = onDriverSelected;
        this.onDelete = onDelete;
        this.reference = reference;
        this.userItem = userItem;
        this.isAdmin = isAdmin;
        this.onPhotoAdd = onPhotoAdd;
        this.vehicleItem = vehicleItem;
        this.scrollState = scrollState;
        this.sheetState = sheetState;
        this.onPhotoRemove = onPhotoRemove;
        this.onNoteChanged = onNoteChanged;
        this.onSheetDismiss = onSheetDismiss;
        this.stopIndex = stopIndex;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.maxItems = maxItems;
    }

    /**
     * Called with the Composer first and the Integer second. Casting either to another type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        // The Composer and the Integer are appended after all captured values. Passing a null
        // second argument gets through the Integer cast and reaches showHomeView as null.
        return RootHomeKt.showHomeView(this.composeModifier, this.stops, this.isEditable, this.isReadOnly, this.onBack, this.onRetry, this.dashboardData, this.onDateSelected, this.onOpenCalendar, this.semItem, this.tripItem, this.onStopSelected, this.onAddStop, this.onRemoveStop, this.onSave, this.onStatusChanged, this.onCancel, this.onDriverSelected, this.onDelete, this.reference, this.userItem, this.isAdmin, this.onPhotoAdd, this.vehicleItem, this.scrollState, this.sheetState, this.onPhotoRemove, this.onNoteChanged, this.onSheetDismiss, this.stopIndex, this.pageIndex, this.pageCount, this.maxItems, (Composer) obj, (Integer) changed);
    }
}
