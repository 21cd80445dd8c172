/*
 * Carries the reply to a multi-record sync: a message, an Int success flag and nested counts of
 * inserted and failed records. @Json maps the JSON names, and Parcelize lets instances go into
 * Android bundles.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Server response for a sync of several records.
 */
@Parcelize
data class SyncResponseMulti(
    @Json(name = "data")
    val `data`: Data,
    @Json(name = "message")
    val message: String,
    @Json(name = "success")
    val success: Int
):Parcelable {

    @Parcelize
    data class Data(
        @Json(name = "failed_records_count")
        val failedRecordsCount: Int,
        @Json(name = "inserted_records_count")
        val insertedRecordsCount: Int
    ): Parcelable
}
