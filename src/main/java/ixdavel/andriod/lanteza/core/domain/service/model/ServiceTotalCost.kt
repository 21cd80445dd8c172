package ixdavel.andriod.lanteza.core.domain.service.model

import java.math.BigDecimal

/** Cost totals of a service; every amount defaults to 0.00 */

data class ServiceTotalCost(
    var partsTotal : BigDecimal = BigDecimal("0.00"),
    var laborCostTotal : BigDecimal = BigDecimal("0.00"),
    var total : BigDecimal = BigDecimal("0.00"),
    var tax : BigDecimal = BigDecimal("0.00"),
    var discount: BigDecimal = BigDecimal("0.00")
)
