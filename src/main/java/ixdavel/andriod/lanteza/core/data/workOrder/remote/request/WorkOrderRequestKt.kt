/*
 * Builds the outgoing work-order request from a work order entity and its linked service-part
 * references, for a given sync operation. Part references whose action is 3 are dropped first, and
 * the parts, labor and total costs are summed over the entries that remain. The entity's fields
 * are then copied into WorkOrderRequest, with nulls replaced by empty strings, zero decimals or an
 * empty list. The supplied Moshi instance is used only to turn the log list into a JSON string
 * inside the request.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.remote.request

import app.format.DateTimeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartRef
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef
import java.math.BigDecimal

fun WorkOrderEntityVehicleOrganisationRef.toWorkOrderRequest(
    syncOperation: SyncOperation,
    moshi: Moshi
): WorkOrderRequest {

    // The accumulators start at zero, so an empty or fully filtered list gives totals of 0.
    // BigDecimal keeps the sums exact: parts costs of 10.00 and 5.50 give 15.50.
    var total_labor_cost = BigDecimal.valueOf(0L)
    var total_parts_cost = BigDecimal.valueOf(0L)
    var total_cost = BigDecimal.valueOf(0L)

    val lookupListForSync : ArrayList<ServicePartRef> = arrayListOf()
    this.serviceTaskDetails.forEach{//Filtered out lookup entries who's action is delete
        if(it.serviceTaskDetails.mAction != 3){
            lookupListForSync.add(it)
        }
    }

    val customType = Types.newParameterizedType(List::class.java, WorkOrderLog::class.java)
    val adapter: JsonAdapter<List<WorkOrderLog>> = moshi.adapter(customType)

    // SyncOperation.ADD maps to "create", and every other operation value maps to "update".
    val operation=when(syncOperation){
        SyncOperation.ADD -> "create"
        else -> "update"
    }

    lookupListForSync.forEach{
            total_parts_cost =  total_parts_cost.add(it.serviceTaskDetails.partsCost)
    }
    lookupListForSync.forEach{
        total_labor_cost =  total_labor_cost.add(it.serviceTaskDetails.laborCost)
    }
    lookupListForSync.forEach{
        total_cost =  total_cost.add(it.serviceTaskDetails.totalCost)
    }

   // The three totals come from the sums above, while tax and discount are taken from the entity.
   // A dueDate of 0 gives an empty formatted date; any other value is multiplied by 1000 before
   // formatting. Image names are joined with ":::", so ["a","b"] becomes "a:::b". sendEmail true
   // becomes 1 and false becomes 0.
   return WorkOrderRequest(
        operation = operation,
        woId = this.entity.woId, woNumber = this.entity.woNumber, vehId = this.entity.vehId, orgId = this.entity.orgId, createdBy = this.entity.createdBy,
        technicianId = this.entity.technicianId ?: "", type = this.entity.type, dueDate = this.entity.dueDate,
        dueDateFormatted = if(this.entity.dueDate != 0L) DateTimeUtils.formatDateTimeShort((this.entity.dueDate * 1000)) else "",
        dueSelection = this.entity.dueSelection, createDate = this.entity.createDate, startDate = this.entity.startDate, endDate = this.entity.endDate,
        invoiceNumber = this.entity.invoiceNumber ?: "", odo = this.entity.odo, odoValidationDate = this.entity.odoValidationDate, poNumber = this.entity.poNumber ?: "",
        priority = this.entity.priority, serviceId = this.entity.serviceId ?: "", partsTotal = total_parts_cost, laborTotal = total_labor_cost, grandTotal = total_cost,
        tax = this.entity.tax ?: BigDecimal("0.00"), discount = this.entity.discount ?: BigDecimal("0.00"), status = this.entity.status, totalTime = this.entity.totalTime,
        woImgName = this.entity.woImgName.joinToString(":::"), workOrderLogs = (adapter.toJson(this.entity.workOrderLogs)),
        sendEmail = when (this.entity.sendEmail) { true -> {1} else -> {0}}, comments = this.entity.comments?: "", action = this.entity.mAction,
       assistantTechnician = this.entity.assistantTechnician ?: emptyList()
        )
}
