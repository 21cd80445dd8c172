/*
 * Moshi request body for adding or editing an inspection task. The @Json annotations set its JSON
 * key names, and @Parcelize lets it be passed inside Android Parcels.
 */
package ixdavel.andriod.lanteza.core.data.inspection.request

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Only syncVersion, queryString and email have defaults. Email is the only var, so it can be set
 * after construction; the flag fields are plain Int values sent as they are.
 */
@Parcelize
data class InspectionTaskRequest(
    @Json(name = "sync_version")val syncVersion: String = "v2",
    @Json(name = "querystring")val queryString: String = "addEditInspectionTask",
    @Json(name = "email")var email: String = "",
    @Json(name = "operation")val operation: String,
    @Json(name = "description")val description: String,
    @Json(name = "inspection_task_id")val inspectionTaskId: String,
    @Json(name = "inspection_task_name")val inspectionTaskName: String,
    @Json(name = "pass_required")val passRequired: Int,

    @Json(name = "pass_mandatory")val passMandatory: Int,
    @Json(name = "image_required")val imageRequired: Int,
    @Json(name = "image_mandatory")val imageMandatory: Int,
    @Json(name = "value_required")val valueRequired: Int,
    @Json(name = "action")val mAction: Int,
) : Parcelable
