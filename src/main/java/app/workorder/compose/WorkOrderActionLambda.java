package app.workorder.compose;

import C0.w0_2;

import M0.v_2;

import b0.A_2;

import kotlin.jvm.functions.Function1;

import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem;

/**
 * The single argument is cast to A_2 and passed last to WorkOrderComposeKt.addTasksSection, after
 * the six captured values.
 */
public final class WorkOrderActionLambda implements Function1 {
    public final WorkOrderItem workOrder;
    public final w0_2 dataSource;
    public final v_2 navigator;
    public final UserItem userItem;
    public final Function1 onResult;
    public final v_2 secondaryNavigator;
    public final C0.H1_2 resolver;

    /**
     * mutableState is stored as dataSource and state as resolver. Both navigators have type v_2,
     * so a swap here still compiles.
     */
    public WorkOrderActionLambda(WorkOrderItem workOrderItem, w0_2 mutableState, v_2 receiptImageList, UserItem userItem, Function1 function1, v_2 receiptImageList2, C0.H1_2 state) {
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
        A_2 $this$LazyColumn = (A_2) obj;
        return WorkOrderComposeKt.addTasksSection(this.workOrder, this.dataSource, this.navigator, this.userItem, this.onResult, this.secondaryNavigator, this.resolver, $this$LazyColumn);
    }
}
