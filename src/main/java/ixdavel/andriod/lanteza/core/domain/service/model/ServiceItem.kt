/*
 * Holds one vehicle service record, with odometer, per-task costs, receipt images and sync state,
 * and fills in or summarizes it. updateTotalCost rebuilds the parts, labor and grand totals from
 * the task list, while updateWithAiResponse copies fields from a parsed receipt entity, checking
 * the date and transaction type. Both change the instance in place, so calling updateTotalCost
 * after the receipt update overwrites the grand total taken from the receipt with the sum of task
 * totals. formatTime renders a millisecond duration as days, hours and minutes.
 */
package ixdavel.andriod.lanteza.core.domain.service.model

import android.content.Context
import app.format.DateTimeUtils
import app.format.DecimalDefaults
import app.format.UnitConversions
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.service.model.ServiceAiEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import app.ui.main.getEnglishResources
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * serviceDate defaults to the moment the object is created, and every field except mAction can be
 * reassigned.
 */
data class ServiceItem(
    var serviceId: String = "",
    var orgId: Long = 0L,
    var userId: String = "",
    var vehId: String = "",
    var primaryMeter: String = "",
    var cardNumber: String = "",
    var comments: String = "",
    var currency: String = "",
    var odo: BigDecimal = BigDecimal("0.00"),
    var odoDisp: String = "", // this will be shown in the UI
    var odoUnit: String = "",
    var serviceTaskInfos: List<ServiceTaskInfo> = listOf(),
    var serviceTotalCost: ServiceTotalCost = ServiceTotalCost(),
    var latitude: Double? = null,
    var longitude: Double? = null,
    var receiptImgName: List<String> = emptyList(),
    var serviceDate: Long = Calendar.getInstance().timeInMillis, // epoch
    var serviceStation: String = "",
    var servicedBy: String? = null,
    var servicedByInfo: UserListItem? = null,
    var transactionType: String? = null,
    var totalTime: Long = 0L,
    val mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
) {

    /**
     * The grand total is the sum of each task's own totalCost, not parts plus labor; an empty task
     * list yields zeros, and tax and discount are kept through copy.
     */
    fun updateTotalCost() {
        val totalPartCost = serviceTaskInfos.map { it.partCost }.fold(BigDecimal.valueOf(0)) { sum, cost -> sum.add(cost) }
        val totalLaborCost = serviceTaskInfos.map { it.laborCost }.fold(BigDecimal.valueOf(0)) { sum, cost -> sum.add(cost) }
        val totalCost = serviceTaskInfos.map { it.totalCost }.fold(BigDecimal.valueOf(0)) { sum, cost -> sum.add(cost) }
        serviceTotalCost = serviceTotalCost.copy(partsTotal = totalPartCost,
            laborCostTotal = totalLaborCost, total = totalCost)
    }

    fun updateWithAiResponse(serviceAiEntity: ServiceAiEntity,
                             context: Context
    ) {
        val resources = context.getEnglishResources()
        serviceAiEntity.serviceCenter?.let {
            serviceStation = it
        }
        serviceAiEntity.parsedDate?.let {
            // A parsed date in the future is clamped to the current time.
            serviceDate = if (it > System.currentTimeMillis()) System.currentTimeMillis() else it
        }
        serviceAiEntity.odo?.let {
            // A parse failure is swallowed, leaving odo and odoDisp unchanged; if only the display
            // conversion fails, odo is updated but odoDisp is not.
            runCatching {
                odo = UnitConversions.parseScaled(it)
                odoDisp = DateTimeUtils.toStringOrEmpty(odo)
            }
        }
        serviceAiEntity.cardNumber?.let {
            cardNumber = it
        }
        serviceAiEntity.transactionType?.let {
            val validTypes = resources.getStringArray(R.array.transaction_types)
            if (validTypes.contains(it)) {
                transactionType = it
            } else {
                // Unknown types mentioning "card" in any case fall back to the second entry of
                // transaction_types; other unknown values leave transactionType as it was.
                if (it.lowercase().contains("card")) {
                    transactionType = validTypes[1]
                }
            }
        }
        receiptImgName = serviceAiEntity.fileNames
        if(!serviceAiEntity.vehId.isNullOrEmpty()) {
            vehId = serviceAiEntity.vehId!!
        }
        // Unlike vehId above, missing notes clear comments rather than keep them.
        comments = serviceAiEntity.notes?:""
        // Missing total, tax or discount are reset to zero; partsTotal and laborCostTotal are
        // untouched.
        serviceTotalCost = serviceTotalCost.copy(total = serviceAiEntity.grandTotal?: DecimalDefaults.holder.zero(),
            tax =  serviceAiEntity.tax?: DecimalDefaults.holder.zero(),
            discount  = serviceAiEntity.discount?: DecimalDefaults.holder.zero()
        )
    }

    companion object {
        /**
         * Seconds are dropped; 90,061,000 ms gives "01d:01h:01m", and 5,400,000 ms gives
         * "01h:30m".
         */
        fun formatTime(totalTime: Long): String {
            val days = TimeUnit.MILLISECONDS.toDays(totalTime)
            val hours = TimeUnit.MILLISECONDS.toHours(totalTime) % 24
            val minutes = TimeUnit.MILLISECONDS.toMinutes(totalTime) % 60

            val formatter = DecimalFormat("00") // Ensures 2-digit format

            return if (days == 0L) {
                "${formatter.format(hours)}h:${formatter.format(minutes)}m"
            } else {
                "${formatter.format(days)}d:${formatter.format(hours)}h:${formatter.format(minutes)}m"
            }
        }
    }
}
