/*
 * Holds one income record that Moshi reads and writes as JSON using the @Json key names, and that
 * @Parcelize lets Android pass inside a Parcel. Every parameter has a default, so the JSON adapter
 * can build an instance when some keys are missing.
 */
package ixdavel.andriod.lanteza.core.data.trip.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

@JsonClass(generateAdapter = true)
@Parcelize
data class IncomeEntity(
    @Json(name = "income_id")
    val incomeId: String = "",
    @Json(name = "org_id")
    val orgId: Long = 0,
    @Json(name = "user_id")
    val userId: String = "",
    @Json(name = "veh_id")
    val vehId: String = "",
    @Json(name = "amount")
    val amount: BigDecimal = "0.00".toBigDecimal(),
    @Json(name = "billed_to")
    val billedTo: String = "",
    @Json(name = "income_date")
    val incomeDate: Long = 0,
    @Json(name = "income_desc")
    val incomeDesc: String = "",
    @Json(name = "invoice_number")
    val invoiceNumber: String = "",
    @Json(name = "paid")
    val paid: Int = 0,

    @Json(name = "action")
    var mAction: Int = 0,

    var syncStatus: SyncStatus = SyncStatus.OdoValidated

) : Parcelable {

    companion object {
        const val TABLE_NAME = "INCOME"
    }
}
