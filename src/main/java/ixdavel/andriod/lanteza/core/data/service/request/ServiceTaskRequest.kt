/*
 * Describes the JSON and Parcelable payload that sends one or more service tasks, each with a
 * vehicle id, name, recurring flag, comment and action code. The defaults let callers fill in only
 * the query and the task list; the Moshi adapter below reads and writes the fields under their
 * snake_case names.
 */
package ixdavel.andriod.lanteza.core.data.service.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only serviceTasks has no default, so it must be supplied when constructing and must be present
 * when parsing JSON.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ServiceTaskRequest(
    @Json(name = "email")
    var email: String? = "",

    @Json(name = "sync_version")
    val syncVersion: String = "v2",

    @Json(name = "querystring")
    val queryString: String = "",

    @Json(name = "source")
    val source: String = "mobile",

    @Json(name = "service_tasks")
    val serviceTasks: List<ServiceTaskSingleReq>
): Parcelable {

    /**
     * Each entry is one task row, and every field has a default, so a partly filled entry can
     * still be built.
     */
    @Parcelize
    data class ServiceTaskSingleReq(

        @Json(name = "service_task_id")
        val serviceTaskId: String = "",

        @Json(name = "servicetask_veh_id")
        val serviceTaskVehId: String = "",

        @Json(name = "service_task_name")
        val serviceTaskName: String = "",

        @Json(name = "recurring")
        val recurring: Int = 0,

        @Json(name = "comment")
        val comments: String = "",

        @Json(name = "action")
        val action: Int = 0
    ): Parcelable

    companion object {
        /**
         * The query name sent by both entity converters.
         */
        const val ADD_QUERY = "add_service_task_v2"
    }
}
