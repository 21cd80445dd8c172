/*
 * Supplies display helpers for dashboard KPI types and turns joined KPI/detail pairs into
 * per-vehicle display rows. Each KPITYPE maps to fixed dark and light drawable ids and to a title
 * read from resources through the given Context. The mappers build one KpiWithDetail per pair,
 * default an absent detail to "-", then rewrite the text in place: efficiency values gain the
 * organisation's consumption unit, possibly inverted first, and cost values gain its currency.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.model

import android.content.Context

import java.math.BigDecimal
import java.math.RoundingMode

import ixdavel.andriod.lanteza.core.data.dashboard.model.KPITYPE
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity

// Drawable resource ids
val KPITYPE.darkIcon get() = when (this) {
    KPITYPE.VEHICLE_OUT_OF_SERVICE -> 2131230987
    KPITYPE.VEHICLE_DOWNTIME -> 2131230979
    KPITYPE.OPEN_WO -> 2131230985
    KPITYPE.MISSED_INSPECTION -> 2131230983
    KPITYPE.AVERAGE_EFF -> 2131230981
    KPITYPE.TOTAL_EXPENSE -> 2131230995
    KPITYPE.OVERDUE_EXPENSE -> 2131230993
    KPITYPE.TOTAL_COST_OWNERSHIP -> 2131230977
    KPITYPE.OVERDUE_SERVICE -> 2131230989
    KPITYPE.OVERDUE_WO -> 2131230991
}

// Drawable resource ids
val KPITYPE.lightIcon get() = when (this) {
    KPITYPE.VEHICLE_OUT_OF_SERVICE -> 2131230986
    KPITYPE.VEHICLE_DOWNTIME -> 2131230978
    KPITYPE.OPEN_WO -> 2131230984
    KPITYPE.MISSED_INSPECTION -> 2131230982
    KPITYPE.AVERAGE_EFF -> 2131230980
    KPITYPE.TOTAL_EXPENSE -> 2131230994
    KPITYPE.OVERDUE_EXPENSE -> 2131230992
    KPITYPE.TOTAL_COST_OWNERSHIP -> 2131230976
    KPITYPE.OVERDUE_SERVICE -> 2131230988
    KPITYPE.OVERDUE_WO -> 2131230990
}

/**
 * Each type passes one fixed string resource id to Context.getString; the when has no else branch,
 * so adding a KPITYPE value forces a new branch here and in both icon getters.
 */
fun KPITYPE.getTitle(context: Context): String {
    return when (this) {
        KPITYPE.VEHICLE_OUT_OF_SERVICE -> context.getString(2131755778)
        KPITYPE.VEHICLE_DOWNTIME -> context.getString(2131755777)
        KPITYPE.OPEN_WO -> context.getString(2131755771)
        KPITYPE.MISSED_INSPECTION -> context.getString(2131755770)
        KPITYPE.AVERAGE_EFF -> context.getString(2131755769)
        KPITYPE.TOTAL_EXPENSE -> context.getString(2131755776)
        KPITYPE.OVERDUE_EXPENSE -> context.getString(2131755773)
        KPITYPE.OVERDUE_WO -> context.getString(2131755774)
        KPITYPE.OVERDUE_SERVICE -> context.getString(2131755772)
        KPITYPE.TOTAL_COST_OWNERSHIP -> context.getString(2131755775)
    }
}

/**
 * Keeps list order and size; every element is converted with the same vehicle id and organisation.
 */
fun List<KpiWithDetailsRef>.toKpiWithDetails(vehId: String, organisation: OrganisationEntity): List<KpiWithDetail> {
    return map {
       it.toKpiWithDetail(vehId, organisation)
    }
}

fun KpiWithDetailsRef.toKpiWithDetail(vehId: String, organisation: OrganisationEntity): KpiWithDetail {
    val kpiWithDetail = KpiWithDetail(
        kpi.kpiId,
        kpi.kpiType,
        kpi.kpiIndex,
        vehId,
        detail?.kpiDetail ?: "-"
    )
    if(kpiWithDetail.kpiType == KPITYPE.AVERAGE_EFF && kpiWithDetail.kpiDetail != "-") {
        // Only an exact "L/100km" unit inverts the value, and any other unit keeps the stored
        // text; in the inverting branch, non-numeric detail text makes the BigDecimal constructor
        // throw NumberFormatException.
        val value = if(organisation.consumption == "L/100km") {
            // The result has two decimals and rounds up, e.g. 15.00 gives 6.67 L/100km and 12.50
            // gives 8.00. A stored 0.00 yields "- L/100km".
            if (BigDecimal(kpiWithDetail.kpiDetail).signum() != 0) BigDecimal("100").divide(
                BigDecimal(kpiWithDetail.kpiDetail), 2, RoundingMode.UP) else "-"
        } else kpiWithDetail.kpiDetail
        kpiWithDetail.kpiDetail = "$value ${organisation.consumption}"
    }
    // Cost KPIs get the currency appended after a space; a missing detail stays a bare "-" with no
    // unit.
    if ((kpiWithDetail.kpiType == KPITYPE.TOTAL_COST_OWNERSHIP || kpiWithDetail.kpiType == KPITYPE.TOTAL_EXPENSE) &&
        kpiWithDetail.kpiDetail != "-"
    ) {
        kpiWithDetail.kpiDetail = kpiWithDetail.kpiDetail + " " + organisation.currency
    }
    return kpiWithDetail
}
