/*
 * Holds a service's parts, labor and overall totals as BigDecimals, readable by Moshi under
 * snake_case keys and passable as a Parcelable.
 */
package ixdavel.andriod.lanteza.core.data.service.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Defaults have scale 2, so under data-class equals they differ from BigDecimal.ZERO.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TotalCost(
    @Json(name = "parts_total")
    var partsTotal: BigDecimal = BigDecimal("0.00"),

    @Json(name = "labor_cost_total")
    var laborCostTotal: BigDecimal = BigDecimal("0.00"),

    @Json(name = "total")
    var total: BigDecimal = BigDecimal("0.00")
): Parcelable
