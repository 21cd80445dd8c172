package app.workorder.compose;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;



import kotlin.jvm.functions.Function1;

import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem;

/**
 * The single argument is cast to LazyListScope and passed last to WorkOrderComposeKt.addTasksSection, after
 * the six captured values.
 */
public final class WorkOrderActionLambda implements Function1 {
    public final WorkOrderItem workOrder;
    public final MutableState dataSource;
    public final SnapshotStateList navigator;
    public final UserItem userItem;
    public final Function1 onResult;
    public final SnapshotStateList secondaryNavigator;
    public final State resolver;

    /**
     * mutableState is stored as dataSource and state as resolver. Both navigators have type SnapshotStateList,
     * so a swap here still compiles.
     */
    public WorkOrderActionLambda(WorkOrderItem workOrderItem, MutableState mutableState, SnapshotStateList receiptImageList, UserItem userItem, Function1 function1, SnapshotStateList receiptImageList2, State state) {
        this.workOrder = workOrderItem;
        this.dataSource = mutableState;
        this.navigator = receiptImageList;
        this.userItem = userItem;
        this.onResult = function1;
        this.secondaryNavigator = receiptImageList2;
        this.resolver = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope $this$LazyColumn = (LazyListScope) obj;
        return WorkOrderComposeKt.addTasksSection(this.workOrder, this.dataSource, this.navigator, this.userItem, this.onResult, this.secondaryNavigator, this.resolver, $this$LazyColumn);
    }
}
