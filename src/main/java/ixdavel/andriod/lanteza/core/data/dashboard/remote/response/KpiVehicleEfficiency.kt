/*
 * Moshi-mapped, parcelable shape of a vehicle-efficiency KPI response: a keyed value holding a
 * success code and a list of details, each carrying one efficiency figure.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class KpiVehicleEfficiency(
    @Json(name = "key")
    val key: String,
    @Json(name = "value")
    val value: Value
) : Parcelable {

    @Parcelize
    data class Value(
        @Json(name = "data")
        val detail: List<Detail>,
        @Json(name = "success")
        val success: Int
    ) : Parcelable {

        @Parcelize
        data class Detail(
            @Json(name = "veh_eff")
            val vehEff: BigDecimal?
        ) : Parcelable
    }
}
