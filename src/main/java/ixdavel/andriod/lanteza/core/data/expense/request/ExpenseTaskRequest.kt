/*
 * Holds one expense-task sync request as a data class that Moshi serializes under the snake_case
 * keys shown and that Android can pass between components as a Parcelable; sync_version and source
 * default to "v2" and "mobile", so callers usually set only the task fields.
 */
package ixdavel.andriod.lanteza.core.data.expense.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ExpenseTaskRequest(
    @Json(name = "email") var email: String? = "",
    @Json(name = "sync_version") val syncVersion: String = "v2",
    @Json(name = "source") val source: String = "mobile",
    @Json(name = "operation") val operation: String = "",
    @Json(name = "querystring") val queryString: String = "",
    @Json(name = "expense_task_id") val expenseTaskId: String = "",
    @Json(name = "expense_task_name") val expenseTaskName: String = "",
    @Json(name = "expensetask_veh_id") val expenseTaskVehId: String = "",
    @Json(name = "recurring") val recurring: Int = 0,
    @Json(name = "comments") val comments: String = "",
    @Json(name = "action") val action: Int = 0
) : Parcelable
