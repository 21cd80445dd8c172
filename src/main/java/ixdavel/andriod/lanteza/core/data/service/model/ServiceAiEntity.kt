/*
 * Holds one AI-extracted service record, with Moshi mapping snake_case keys onto fields and
 * Parcelize letting it move between Android components. Tasks arrive split into matched and
 * unmatched lists, and two getters skipped when parcelling join them and turn the date text into
 * epoch milliseconds.
 */
package ixdavel.andriod.lanteza.core.data.service.model

import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask

/**
 * fileNames and vehId are mutable and default to empty and null, so they can be filled in after
 * parsing.
 */
@Parcelize
data class ServiceAiEntity(
    @Json(name = "service_center") val serviceCenter: String? = null,
    @Json(name = "service_date") val serviceDate: String? = null, //YYYY-MM-DD
    @Json(name = "service_time") val serviceTime: String? = null,
    @Json(name = "odo") val odo: String? = null,
    @Json(name = "vin") val vin: String? = null,
    @Json(name = "license") val license: String? = null,
    @Json(name = "card_number") val cardNumber: String? = null,
    @Json(name = "transaction_type") val transactionType: String? = null,
    @Json(name = "notes") val notes: String? = null,
    @Json(name = "discount") val discount: BigDecimal? = null,
    @Json(name = "tax") val tax: BigDecimal? = null,
    @Json(name = "grand_total") val grandTotal: BigDecimal? = null,
    @Json(name = "matched") val matchedTasks: List<AIServiceTask>,
    @Json(name = "unmatched") val unmatchedTasks: List<AIServiceTask>,
    var fileNames: List<String> = emptyList(),
    var vehId: String? = null
) : Parcelable {
    // ✅ Computed property (not serialized)
    @IgnoredOnParcel
    val combinedTasks: List<AIServiceTask>
        get() = matchedTasks + unmatchedTasks

    // Parse failures and a missing service date yield null
    @IgnoredOnParcel
    val parsedDate: Long? get() = try {
        // With both parts present the date and hour-minute are parsed together in the default
        // locale; with only a date, the next branch yields local midnight.
        if (serviceDate != null && serviceTime != null) {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .parse("$serviceDate $serviceTime")
        } else {
            // A null date becomes an empty string, whose parse throws and is caught, so the getter
            // returns null.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(serviceDate ?: "")
        }.let { date -> Calendar.getInstance().apply { if (date != null) time = date }.timeInMillis }
    } catch (e: Throwable) { null }
}
