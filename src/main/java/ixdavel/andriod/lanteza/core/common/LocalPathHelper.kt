/*
 * Builds absolute path strings under the app's private files directory by joining filesDir with
 * path pieces from string resources, ids and file names. Nothing is created on disk and separators
 * are not normalised, so each result depends on how the resource strings begin and end. User paths
 * put the resource straight after filesDir, while vehicle paths add "/" first and prefix the id
 * with "vehicle_".
 */
package ixdavel.andriod.lanteza.core.common

import android.content.Context
import ixdavel.andriod.lanteza.R

object LocalPathHelper {

    fun getUserProfileLocalPath(context: Context, userId: String): String {
        // Equals getUserDocumentLocalPath plus "/profile/". For userId "42" the result is filesDir
        // + user_doc_path + "42/profile/", with a trailing slash ready for a file name.
        return context.filesDir.toString() + context.getString(R.string.user_doc_path) + userId + "/profile/"
    }


    fun getUserProfileLocalPathWithFileName(
        context: Context,
        userId: String,
        userImg: String?
    ): String {
        // String concatenation turns a null userImg into the text "null" at the end of the path.
        return context.filesDir.toString() + context.getString(R.string.user_doc_path) + userId + "/profile/" + userImg
    }

    fun getVehicleProfileLocalPath(context: Context, vehicleId: String): String {
        // Equals getVehicleDocumentLocalPath plus "/". For vehicleId "7" the result is filesDir +
        // "/" + vehicle_doc_path + "vehicle_7/".
        return context.filesDir.toString() + "/" + context.getString(R.string.vehicle_doc_path) + "vehicle_" + vehicleId + "/"
    }


    fun getVehicleProfileLocalPathWithFileName(
        context: Context,
        vehicleId: String,
        vehicleImg: String?
    ): String {
        // As with user images, a null vehicleImg is appended as the text "null".
        return context.filesDir.toString() + "/" + context.getString(R.string.vehicle_doc_path) + "vehicle_" + vehicleId + "/" + vehicleImg
    }

    fun getUserDocumentLocalPath(context: Context, userId: String): String {
        return context.filesDir.toString() + context.getString(R.string.user_doc_path) + userId
    }

    fun getVehicleDocumentLocalPath(context: Context, vehId: String): String {
        return context.filesDir.toString() + "/" + context.getString(R.string.vehicle_doc_path) + "vehicle_" + vehId
    }

    fun getReceiptLocalPath(context: Context, receiptType: ReceiptType): String {
        // The when is used as a return value, so it must cover every ReceiptType. Adding an enum
        // entry stops compilation until a branch is added here. ORGANISATION and DAILY_TIME_SHEET
        // map to document-path resources, not receipt-path resources.
        return when (receiptType) {
            ReceiptType.BATCH -> context.filesDir.toString() + context.getString(R.string.batch_receipt_path)
            ReceiptType.TRIP -> context.filesDir
                .toString() + context.getString(R.string.trip_receipt_path)

            ReceiptType.ISSUE -> context.filesDir
                .toString() + context.getString(R.string.issue_receipt_path)

            ReceiptType.SERVICE -> context.filesDir
                .toString() + context.getString(R.string.svc_receipt_path)

            ReceiptType.EXPENSE -> context.filesDir
                .toString() + context.getString(R.string.exp_receipt_path)

            ReceiptType.FILLUP -> context.filesDir
                .toString() + context.getString(R.string.fillup_receipt_path)

            ReceiptType.INSPECTION -> context.filesDir
                .toString() + context.getString(R.string.inspection_receipt_path)

            ReceiptType.WORK_ORDER -> context.filesDir
                .toString() + context.getString(R.string.work_order_receipt_path)

            ReceiptType.ORGANISATION -> context.filesDir
                .toString() + context.getString(R.string.organisation_doc_path)

            ReceiptType.DAILY_TIME_SHEET -> context.filesDir
                .toString() + context.getString(R.string.dailytimesheet_doc_path)
        }
    }

    fun getAIImagePath(context: Context): String {
        // This is the only path here that is hard-coded and does not come from a string resource.
        return context.filesDir.toString() + "/ai/"
    }

    fun getInventoryLocalPath(context: Context): String {
        return context.filesDir.toString() + context.getString(R.string.inventory_doc_path)
    }

    fun getBatchedLocalPath(context: Context): String {
        // It uses the same resource as getInventoryLocalPath, so both methods return the same
        // string.
        return context.filesDir.toString() + context.getString(R.string.inventory_doc_path)

    }
}
