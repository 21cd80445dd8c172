/*
 * Describes the body of a request that creates or updates a part batch. Moshi serializes it using
 * the @Json names, and Parcelable lets it be passed between Android components. Every field has a
 * default, so a caller can build a request from only the fields it knows.
 */
package ixdavel.andriod.lanteza.core.data.inventory.remote.request

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import ixdavel.andriod.lanteza.core.data.inventory.model.CustomField
import java.math.BigDecimal

/**
 * Only email and partsBatchId are var, so they can be set after construction. queryString keeps
 * its fixed default unless overridden. Quantities and money default to BigDecimal 0.00, and images
 * travels as one string rather than a list.
 */
@Parcelize
data class PartBatchRequest(
    @Json(name = "email") var email: String = "",
    @Json(name = "querystring") val queryString: String = "add_edit_parts_batches",
    @Json(name = "operation") val operation: String = "",
    @Json(name = "parts_batch_id") var partsBatchId: String = "",
    @Json(name = "batch_id") val batchId: String = "",
    @Json(name = "part_id") val partId: String = "",
    @Json(name = "location") val location: String = "",
    @Json(name = "purchase_date") val purchaseDate: Long = 0L,
    @Json(name = "vendor") val vendor: String = "",
    @Json(name = "store_room") val storeRoom: String = "",
    @Json(name = "rack_number") val rackNumber: String = "",
    @Json(name = "available_quantity") val availableQuantity: BigDecimal = BigDecimal("0.00"),
    @Json(name = "purchase_quantity") val purchaseQuantity: BigDecimal = BigDecimal("0.00"),
    @Json(name = "purchase_cost_per_unit") val purchaseCostPerUnit: BigDecimal = BigDecimal("0.00"),
    @Json(name = "purchase_total_cost") val purchaseTotalCost: BigDecimal = BigDecimal("0.00"),
    @Json(name = "discount") val discount: BigDecimal = BigDecimal("0.00"),
    @Json(name = "tax") val tax: BigDecimal = BigDecimal("0.00"),
    @Json(name = "custom_fields") val customFields: List<CustomField> = emptyList(),
    @Json(name = "notes") val comments: String = "",
    @Json(name = "images") val images: String = "",
    @Json(name = "action") val mAction: Int = 0,
) : Parcelable
