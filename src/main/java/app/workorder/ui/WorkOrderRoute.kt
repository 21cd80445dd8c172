/*
 * Defines the work-order navigation destinations as a sealed set of route strings; each
 * parameterized destination pairs a pattern holding a {placeholder} with a builder that fills that
 * slot after the same prefix.
 */
package app.workorder.ui

sealed class WorkOrderRoute(
    val route: String,
) {
    data object Listing : WorkOrderRoute("WORK_ORDERS")

    data object WalkThrough : WorkOrderRoute("WORK_ORDERS_WALKTHROUGH")

    data object AddWorkOrder : WorkOrderRoute("ADD_WORK_ORDER")

    /**
     * getArgumentName must return the text inside the braces, here workOrderJson, so the
     * destination can read the value back.
     */
    data object AddWorkOrderForIssue : WorkOrderRoute("ADD_WORK_ORDER/{workOrderJson}") {
        fun withWorkOrderJson(workOrderJson: String): String = "ADD_WORK_ORDER/$workOrderJson"

        fun getArgumentName(): String = "workOrderJson"
    }

    data object AddWorkOrderForIssueFromFault : WorkOrderRoute("ADD_WORK_ORDER_FROM_FAULT/{workOrderJson}") {
        fun withWorkOrderJson(workOrderJson: String): String = "ADD_WORK_ORDER_FROM_FAULT/$workOrderJson"
    }

    data object EditWorkOrder : WorkOrderRoute("EDIT_WORK_ORDER/{id}") {
        fun withWorkOrderId(woId: String): String = "EDIT_WORK_ORDER/$woId"

        fun getArgumentName(): String = "id"
    }

    data object NavRoot : WorkOrderRoute("NAV_WORK_ORDER")
}
