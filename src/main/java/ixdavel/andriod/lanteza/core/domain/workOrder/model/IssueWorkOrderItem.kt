package ixdavel.andriod.lanteza.core.domain.workOrder.model

import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

/**
 * Model class to store the values specific to the Issue and their use for Work Orders
 * This class stores the mapping between issues and work orders
 * Details like - vehId and primary meter used for this mapping can be stored here
 */
data class IssueWorkOrderItem(
    // issue that is mapped to the Work Order
    var issueItem: IssueItem,

    var vehId: String = "",
    var primaryMeter: String = "",
    var comments: String = ""
)
