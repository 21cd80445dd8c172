/*
 * Carries the per-table change flags that Moshi decodes from JSON by their @Json names, and lets
 * them travel between Android components as a Parcelable. writeToParcel flattens the 26 flags into
 * ints, and the nested Creator, published as CREATOR, rebuilds them purely by position. The
 * constructor order, the write list and the read indices must therefore change together.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Which collections have changes on the server since the last fetch, one flag per table, plus
 * whether a manager must refresh. A flag the server leaves out reads as false.
 */
@JsonClass(generateAdapter = true)
data class AvailableData(
	@Json(name="USERS")
	val users: Boolean = false,
	@Json(name="VEHICLE")
	val vehicles: Boolean = false,
	@Json(name="OPERATOR_DAILY_TIMESHEET")
	val dts: Boolean = false,
	@Json(name="OPERATOR_VEHICLE")
	val operatorVehicle: Boolean = false,
	@Json(name="GROUPS")
	val group: Boolean = false,
	@Json(name="FILLUPS")
	val fillups: Boolean = false,
	@Json(name="STARTING_ENDING_MILEAGE")
	val sem: Boolean = false,
	@Json(name="INCOME")
	val income: Boolean = false,
	@Json(name="TRIPS")
	val trips: Boolean = false,
	@Json(name="SERVICES")
	val services: Boolean = false,
	@Json(name="SERVICE_TASKS")
	val serviceTasks: Boolean = false,
	@Json(name="EXPENSES")
	val expenses: Boolean = false,
	@Json(name="EXPENSE_TASKS")
	val expenseTasks: Boolean = false,
	@Json(name="REMINDERS")
	val reminders: Boolean = false,
	@Json(name="INSPECTION_SCHEDULE")
	val inspectionSchedule: Boolean = false,
	@Json(name="INSPECTION_TASKS")
	val inspectionTasks: Boolean = false,
	@Json(name="INSPECTION_FORMS")
	val inspectionForms: Boolean = false,
	@Json(name="INSPECTIONS")
	val inspectionSubmission: Boolean = false,
	@Json(name="ISSUES")
	val issues: Boolean = false,
	@Json(name="WORK_ORDERS")
	val workOrders: Boolean = false,
	@Json(name="WO_PAUSE")
	val woPause: Boolean = false,
	@Json(name="PARTS")
	val parts: Boolean = false,
	@Json(name="PARTS_BATCHES")
	val batches: Boolean = false,
	@Json(name="PARTS_VEHICLE")
	val partsVehicle: Boolean = false,
	@Json(name="DOCUMENT_RENEWALS")
	val documentRenewals: Boolean = false,
	@Json(name="manager_refresh_required")
	val managerRefreshRequired: Boolean = false
) : Parcelable
{
	// Only ints are written, never file descriptors, so no content flags are set.
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each flag is written as 1 or 0, in declaration order; Creator reads them back in the same
	 * order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// For example, users = true with every other flag false writes 1 followed by 25 zeros.
		listOf(users, vehicles, dts, operatorVehicle, group, fillups, sem, income, trips, services, serviceTasks, expenses, expenseTasks, reminders, inspectionSchedule, inspectionTasks, inspectionForms, inspectionSubmission, issues, workOrders, woPause, parts, batches, partsVehicle, documentRenewals, managerRefreshRequired)
			.forEach { dest.writeInt(if (it) 1 else 0) }
	}

	class Creator : Parcelable.Creator<AvailableData>
	{
		override fun createFromParcel(parcel: Parcel): AvailableData
		{
			// Reads exactly 26 ints, and any non-zero value is true; a read count that differs
			// from the write count would shift every later flag.
			val f = BooleanArray(26) { parcel.readInt() != 0 }
			// Positional: f[0] is users and f[25] is managerRefreshRequired, following the
			// constructor order.
			return AvailableData(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13], f[14], f[15], f[16], f[17], f[18], f[19], f[20], f[21], f[22], f[23], f[24], f[25])
		}

		override fun newArray(size: Int): Array<AvailableData?>
		{
			return arrayOfNulls(size)
		}
	}

	companion object
	{
		// @JvmField makes CREATOR a plain static field, which is where Android looks for a
		// Parcelable's creator.
		@JvmField
		val CREATOR: Parcelable.Creator<AvailableData> = Creator()
	}
}
