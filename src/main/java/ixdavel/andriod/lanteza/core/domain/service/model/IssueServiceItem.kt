/*
 * Holds the editable fields of a vehicle service entry, with odo defaulting to 0.00, which
 * toServiceItem copies one-to-one into a ServiceItem.
 */
package ixdavel.andriod.lanteza.core.domain.service.model

import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

data class IssueServiceItem(
    var vehId: String = "",
    var primaryMeter: String = "",
    var servicedBy: String? = null,
    var servicedByInfo: UserListItem? = null,
    var odo: BigDecimal = "0.00".toBigDecimal(),
    var odoDisp: String = "",
    var comments: String = ""
)
