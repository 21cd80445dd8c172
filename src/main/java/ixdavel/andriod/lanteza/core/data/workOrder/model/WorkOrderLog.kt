/*
 * Holds one work-order log entry. Moshi maps it to snake_case JSON keys, and it is Parcelable so
 * it can be passed in Android bundles. linkedIssues defaults to an empty list when it is not
 * supplied.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WorkOrderLog (
    @Json(name = "log_id") val logId: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "time_stamp") val timeStamp: Long,
    @Json(name = "message") val message: String,
    @Json(name = "linkedIssues") val linkedIssues: List<String>? = emptyList(),
    @Json(name = "log_type") val logType: Int
): Parcelable
