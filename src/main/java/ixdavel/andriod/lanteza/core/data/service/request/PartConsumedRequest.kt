/*
 * Describes the request body for creating parts consumption details, where defaults fill
 * sync_version, operation, querystring and email, and the caller supplies the list of
 * ServicePartDetail rows. Each row carries one part's ids, consumed quantity and action under its
 * JSON key. Both classes are Parcelable, so a request can travel inside an Android Parcel.
 */
package ixdavel.andriod.lanteza.core.data.service.request

import android.os.Parcelable
import app.format.DecimalDefaults
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class PartConsumedRequest(
    @Json(name = "sync_version")
    val syncVersion: String = "v2",

    @Json(name = "operation")
    val operation: String = "create",

    @Json(name = "querystring")
    val querystring: String = "add_edit_parts_consumption_details",

    @Json(name = "email")
    var email: String? = "",

    @Json(name = "parts_consumption_details")
    val servicePartDetails: List<ServicePartDetail>,
) : Parcelable {
    
    /**
     * Every field has a default, so a row can be built from any subset of its values.
     */
    @Parcelize
    data class ServicePartDetail(
        @Json(name = "pc_id")
        val pcId: String = "",

        @Json(name = "service_task_detail_id")
        val serviceTaskDetailId: String = "",

        @Json(name = "part_id")
        val partId: String = "",

        @Json(name = "parts_batch_id")
        val partBatchId: String = "",

        @Json(name = "quantity_consumed")
        val quantityConsumed: BigDecimal = DecimalDefaults.defaultValue(),


        @Json(name="action")
        val mAction:Int = 0
    ) : Parcelable
}
