package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * One daily time sheet row as the fetch returns it, with the field names of DTSRequest; the
 * image name doubles as the sheet's id (see toDTSEntity).
 */
@Parcelize
data class DTSResponse(
    @Json(name = "timesheet_img")
    val timesheetImg: String = "",
    @Json(name = "veh_id")
    val vehId: String = "",
    @Json(name = "timesheet_date")
    val timesheetDate: Long = 0L,
    @Json(name = "action")
    val action: Int = 0
) : Parcelable
