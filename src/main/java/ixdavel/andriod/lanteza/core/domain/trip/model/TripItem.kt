/*
 * Holds one trip's departure and arrival data with display strings, its linked fill-ups, expenses
 * and income, sync state and scheduling fields. The two methods turn the stored BigDecimal
 * coordinates into map LatLng values, or return null when a position is not usable.
 */
package ixdavel.andriod.lanteza.core.domain.trip.model

import app.format.DecimalDefaults
import com.google.android.gms.maps.model.LatLng
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpTripListItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import java.math.BigDecimal
import java.util.Calendar

/**
 * Every property has a default, so an instance can be built with no arguments; depDate takes the
 * clock time at construction, and depOdo starts at zero with two decimal places.
 */
data class TripItem(
    var tripId: String = "",
    var userId: String = "",
    var vehId: String = "",
    var orgId: Long = 0,
    var arrDate: Long? = null,
    var arrLatitude: BigDecimal? = null,
    var arrLoc: String = "",
    var arrLongitude: BigDecimal? = null,
    var arrOdo: BigDecimal? = null,
    var arrOdoDisp: String = "",
    var avgSpeed: BigDecimal? = null,
    var avgSpeedDisp: String = "",
    var comments: String? = null,
    var currency: String = "",
    var depDate: Long = Calendar.getInstance().timeInMillis,
    var depLatitude: BigDecimal? = null,
    var depLoc: String = "",
    var depLongitude: BigDecimal? = null,
    var depOdo: BigDecimal = BigDecimal("0.00"),
    var depOdoDisp: String = "",
    var odoUnit: String? = null,
    var primaryMeter: String = "",
    var receiptImgName: List<String> = emptyList(),
    var tripBy: String? = null,
    var tripByInfo: UserListItem? = null,
    var tripDistance: BigDecimal? = null,
    var tripDistanceDisp: String = "",
    var tripFillUps: List<FillUpTripListItem> = emptyList(),
    var tripExpenses: List<ExpenseItem> = emptyList(),
    var tripIncome: List<IncomeItem> = emptyList(),
    var tripTime: Long? = null,
    var formattedTripTime: String = "",
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    var onGoingTrip: Boolean = false,
    var tripStatus: Int = 3,
    var schedTrip: Int = 0,
    var schedDepDate: Long = 0,
    var schedDepLoc: String = "",
    var schedArrLoc: String = "",
    var schedComments: String? = null,
    var schedNoti1: Int = 0,
    var schedNoti2: Int = 0,
) {
    fun getArrivalLatLng(): LatLng? {
        try {
            // Both coordinates must be non-null and differ from DecimalDefaults.getDefaultValue();
            // != on BigDecimal calls equals, which also compares scale, so a value numerically
            // equal but of another scale does not match.
            return if (arrLatitude != null && arrLongitude != null &&
                arrLatitude != DecimalDefaults.getDefaultValue() && arrLongitude != DecimalDefaults.getDefaultValue()) {
                // Smart casts do not apply to var properties, so !! is used to read them as
                // non-null.
                LatLng(arrLatitude!!.toDouble(), arrLongitude!!.toDouble())
            } else {
                null
            }
        } catch (e: Exception) {
            // Any exception during the check or conversion gives null, the same result callers get
            // for unset coordinates.
            return null
        }
    }

    // Same rules as getArrivalLatLng, applied to the departure fields.
    fun getDepartureLatLng(): LatLng? {
        try {
            return if (depLatitude != null && depLongitude != null &&
                depLatitude != DecimalDefaults.getDefaultValue() && depLongitude != DecimalDefaults.getDefaultValue()) {
                LatLng(depLatitude!!.toDouble(), depLongitude!!.toDouble())
            } else {
                null
            }
        } catch (e: Exception) {
            return null
        }
    }
}
