package ixdavel.andriod.lanteza.core.data.documentRenewal.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation

/**
 * Every property has a default, so a missing JSON key keeps its default, but an explicit JSON null
 * fails parsing. Emails are read through the ReceiptStringToArrayAnnotation-qualified adapter.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class DocumentRenewalEntity(
    @Json(name = "doc_renewal_id") val docRenewalId: String = "",
    @Json(name = "org_id") val orgId: Long = 0L,
    @Json(name = "user_id") val userId: String = "",
    @Json(name = "s3_url") val s3Url: String = "",
    @Json(name = "days_threshold") val daysThreshold: Int = 0,
    @Json(name = "document_name") val documentName: String = "",
    @Json(name = "driver_visible") val driverVisible: Int = 0,
    @Json(name = "due_on_date") val dueOnDate: Long = 0L,
    @Json(name = "start_date") val startDate: Long = 0L,
    @Json(name = "emails") @ReceiptStringToArrayAnnotation var emails: List<String> = emptyList(),
    @Json(name = "action") val mAction: Int = 0
) : Parcelable {

    companion object {
        const val TABLE_NAME = "DOCUMENT_RENEWALS"
        /**
         * Matches the property name userId, not the JSON key user_id.
         */
        const val FK_USER_ID = "userId"
    }
}
