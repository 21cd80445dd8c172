/*
 * Payload for creating or updating a work order pause on the server, with JSON names given per
 * property, and parcelable. sync_version and querystring default to fixed values, while email
 * starts empty and is a var so it can be filled in after construction.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.remote.request

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkOrderPauseRequest(
    @Json(name = "sync_version")
    val syncVersion: String = "v2",
    @Json(name = "querystring") val querystring: String = "addEditWorkOrderPause",
    @Json(name = "operation") val operation: String,
    @Json(name = "email") var email: String = "",
    @Json(name = "pause_id") val pauseId: String,
    @Json(name = "wo_id") val woId: String,
    @Json(name = "veh_id") val vehId: String,
    @Json(name = "reason") val reason: String,
    @Json(name = "start_time") val startTime: Long,
    @Json(name = "end_time") val endTime: Long,
    @Json(name = "pause_time") val pauseTime: Long,
    @Json(name = "action") val action: Int
) : Parcelable
