/*
 * Turns a stored InspectionFormEntity and a SyncOperation into an InspectionFormRequest. ADD and
 * EDIT each get their own operation value and share the add/edit query string. Any other operation
 * gets an empty operation and the delete query string.
 */
@file:JvmName("InspectionFormRequestKt")

package ixdavel.andriod.lanteza.core.data.inspection.request

import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation

// Builds the sync request for an inspection form entity

fun InspectionFormEntity.toInspectionRequest(syncOperation: SyncOperation): InspectionFormRequest {
    // For example, an operation other than ADD or EDIT yields operation "" here and
    // DELETE_QUERY_STRING below.
    val operation = when (syncOperation) {
        SyncOperation.ADD -> InspectionFormRequest.ADD_OPERATION
        SyncOperation.EDIT -> InspectionFormRequest.EDIT_OPERATION
        else -> ""
    }

    val queryString = when (syncOperation) {
        SyncOperation.ADD, SyncOperation.EDIT -> InspectionFormRequest.ADD_EDIT_QUERY_STRING
        else -> InspectionFormRequest.DELETE_QUERY_STRING
    }

    // formId fills both form_id and inspection_form_id. Task ids ["a","b"] are joined to "a:::b",
    // and an empty list becomes "". Null description, odoRequired and signRequired fall back to ""
    // and 0.
    return InspectionFormRequest(
        operation = operation,
        querystring = queryString,
        deleteFormId = formId,
        inspectionFormId = formId,
        inspectionFormName = formName,
        description = description ?: "",
        taskIds = taskIds.joinToString(":::"),
        odoRequired = odoRequired ?: 0,
        signRequired = signRequired ?: 0,
        mAction = mAction
    )
}
