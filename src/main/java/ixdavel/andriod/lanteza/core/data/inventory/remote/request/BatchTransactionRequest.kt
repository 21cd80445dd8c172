/*
 * Holds one batch quantity change as a JSON body with Moshi field names, defaulting queryString to
 * add_edit_batch_transactions and operation to create. It implements Parcelable by hand, so
 * writeToParcel and Creator.createFromParcel must handle the same eleven fields in the same order
 * and types.
 */
package ixdavel.andriod.lanteza.core.data.inventory.remote.request

import android.os.Parcel
import android.os.Parcelable
import app.format.DecimalDefaults
import com.squareup.moshi.Json
import java.math.BigDecimal

data class BatchTransactionRequest(
    @Json(name = "email") var email: String = "",
    @Json(name = "querystring") val queryString: String = "add_edit_batch_transactions",
    @Json(name = "operation") val operation: String = "create",

    @Json(name = "transaction_id") val transactionId: String = "",
    @Json(name = "transaction_date") val transactionDate: Long = 0L,
    @Json(name = "parts_batch_id") val partsBatchId: String = "",
    @Json(name = "old_qty") val oldQty: BigDecimal = DecimalDefaults.defaultValue(),
    @Json(name = "new_qty") val newQty: BigDecimal = DecimalDefaults.defaultValue(),
    @Json(name = "reason") val reason: Int = 0,
    @Json(name = "notes") val notes: String = "",
    @Json(name = "action") val mAction: Int = 1

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(queryString)
        parcel.writeString(operation)
        parcel.writeString(transactionId)
        parcel.writeLong(transactionDate)
        parcel.writeString(partsBatchId)
        // Each BigDecimal is written as a Serializable and comes back through a cast in
        // createFromParcel.
        parcel.writeSerializable(oldQty)
        parcel.writeSerializable(newQty)
        parcel.writeInt(reason)
        parcel.writeString(notes)
        parcel.writeInt(mAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BatchTransactionRequest> {
        // Fields are read back in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): BatchTransactionRequest {
            return BatchTransactionRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BatchTransactionRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the parcel
         * factory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BatchTransactionRequest> = Creator()
    }

}
