/*
 * Franchise record that Moshi maps to snake_case JSON keys and that can pass through Android
 * Parcels; every field defaults to empty or zero.
 */
package ixdavel.andriod.lanteza.core.data.franchise.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FranchiseEntity(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "org_id")
    val orgId: Long = 0L,
    @Json(name = "franchise_code")
    val franchiseCode: Long = 0L,
    @Json(name = "start_date")
    val startDate: Long = 0L,
    @Json(name = "action")
    val mAction: Int = 0
) : Parcelable {

    companion object {
        /**
         * Matches the table name used in the DAO's queries.
         */
        const val TABLE_NAME = "FRANCHISE_DATA"
    }
}
