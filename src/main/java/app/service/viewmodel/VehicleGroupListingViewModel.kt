package app.service.viewmodel

import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTotalCost
import java.math.BigDecimal

/**
 * The service form that the task screen (ServiceTaskViewModel) reads its tax and discount from
 * and hands the edited tasks and totals back to; ServiceViewModel is the one.
 */
interface VehicleGroupListingViewModel {
    fun setServices(services: List<ServiceTaskInfo>)

    fun updateTaxAndDiscount(tax: BigDecimal, discount: BigDecimal)

    fun getTotalCost(): ServiceTotalCost
}
