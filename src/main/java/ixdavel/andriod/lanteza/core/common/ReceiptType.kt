/*
 * Receipt and document kinds; Parcelable, and each maps to a LocalPathHelper folder.
 */
package ixdavel.andriod.lanteza.core.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ReceiptType : Parcelable {
    FILLUP, SERVICE, EXPENSE, TRIP, INSPECTION, ISSUE, WORK_ORDER, ORGANISATION, DAILY_TIME_SHEET, BATCH;
}
