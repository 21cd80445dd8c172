/*
 * Describes the JSON body sent to sync one income record. Moshi's @Json annotations map each
 * property to its wire key, such as mAction to "action", and @Parcelize generates the Parcelable
 * code.
 */
package ixdavel.andriod.lanteza.core.data.trip.request

import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * queryString and syncVersion have defaults, so callers such as toIncomeRequest supply only the
 * record fields; only email is a nullable var that can be reassigned after construction.
 */
@Parcelize
data class IncomeRequest(
    @Json(name = "querystring")
    val queryString: String = "insert_income",
    @Json(name = "sync_version")
    val syncVersion: String = "v2",
    @Json(name = "email")
    var email: String?,
    @Json(name = "operation")
    val operation: String,
    @Json(name = "billedTo")
    val billedTo: String,
    @Json(name = "incomeId")
    val incomeId: String,
    @Json(name = "insertIncomeAmount")
    val insertIncomeAmount: BigDecimal,
    @Json(name = "insertIncomeDate")
    val insertIncomeDate: Long,
    @Json(name = "insertIncomeDesc")
    val insertIncomeDesc: String,
    @Json(name = "insertIncomeUser")
    val insertIncomeUser: String,
    @Json(name = "insertIncomeVehicle")
    val insertIncomeVehicle: String,
    @Json(name = "InvoiceNumber")
    val invoiceNumber: String,
    @Json(name = "PaidUnpaid")
    val paidUnpaid: Int,
    @Json(name = "action")
    val mAction: Int,
) : Parcelable
