/*
 * Holds one parts batch record, with Moshi JSON names on its properties and constants naming its
 * table and key columns, and passes it between Android components as a Parcelable. writeToParcel
 * and the nested Creator work as a pair: the Creator reads back exactly the sequence of values
 * written, so any property that is added, removed or reordered must change in both places
 * together. Quantities and costs travel as Serializable BigDecimal values, and the sync status
 * travels as its enum constant name.
 */
package ixdavel.andriod.lanteza.core.data.inventory.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.format.DecimalDefaults
import com.squareup.moshi.Json
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * Every constructor parameter has a default, so an instance can be built with none given;
 * partsBatchId, images and syncStatus are var and can be reassigned later.
 */
data class PartsBatchEntity(
    @Json(name = "parts_batch_id") var partsBatchId: String = "",
    @Json(name = "batch_id") val batchId: String = "",
    @Json(name = "part_id") val partId: String = "",
    @Json(name = "location") val location: String = "",
    @Json(name = "purchase_date") val purchaseDate: Long = 0L,
    @Json(name = "vendor") val vendor: String = "",
    @Json(name = "store_room") val storeRoom: String = "",
    @Json(name = "rack_number") val rackNumber: String = "",
    @Json(name = "available_quantity") val availableQuantity: BigDecimal = DecimalDefaults.defaultValue(),
    @Json(name = "purchase_quantity") val purchaseQuantity: BigDecimal = DecimalDefaults.defaultValue(),
    @Json(name = "purchase_cost_per_unit") val purchaseCostPerUnit : BigDecimal = DecimalDefaults.defaultValue(),
    @Json(name = "purchase_total_cost") val purchaseTotalCost : BigDecimal = DecimalDefaults.defaultValue(),
    @Json(name = "discount") val discount: BigDecimal = DecimalDefaults.defaultValue(),
    @Json(name = "tax") val tax: BigDecimal = DecimalDefaults.defaultValue(),
    @Json(name = "custom_fields") @IgnoreJsonArrayErrorAnnotation val customFields:  List<CustomField>? = emptyList(),
    @Json(name = "notes") val comments: String = "",
    @Json(name = "images") @ReceiptStringToArrayAnnotation var images: List<String> = emptyList(),
    @Json(name = "action") val mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
    ) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; every String property is
     * non-null, which is what lets the Creator apply !! to each readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(partsBatchId)
        dest.writeString(batchId)
        dest.writeString(partId)
        dest.writeString(location)
        dest.writeLong(purchaseDate)
        dest.writeString(vendor)
        dest.writeString(storeRoom)
        dest.writeString(rackNumber)
        // Each BigDecimal goes through writeSerializable and is cast back on read, keeping both
        // its scale and its unscaled value.
        dest.writeSerializable(availableQuantity)
        dest.writeSerializable(purchaseQuantity)
        dest.writeSerializable(purchaseCostPerUnit)
        dest.writeSerializable(purchaseTotalCost)
        dest.writeSerializable(discount)
        dest.writeSerializable(tax)
        // 0 marks a null list, 1 is followed by the size and the items
        if (customFields == null)
            dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(customFields.size)
            customFields.forEach{
                it.writeToParcel(dest,flags)
            }
        }
        dest.writeString(comments)
        dest.writeStringList(images)
        dest.writeInt(mAction)
        // Stored by name, so valueOf on the read side throws IllegalArgumentException if no
        // SyncStatus constant with that name exists.
        dest.writeString(syncStatus.name)
    }

    companion object {
        /**
         * Names the storage table and the property names used as its primary key and as its link
         * to a part.
         */
        const val TABLE_NAME = "PARTS_BATCHES"
        const val PRIMARY_KEY = "partsBatchId"
        const val FOREIGN_KEY_PART_ID = "partId"

        @JvmField
        val CREATOR: Parcelable.Creator<PartsBatchEntity> = Creator()
    }

    class Creator : Parcelable.Creator<PartsBatchEntity> {
        override fun createFromParcel(parcel: Parcel): PartsBatchEntity {
            return PartsBatchEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                run {
                    if (parcel.readInt() == 0) null
                    else {
                        val cnt = parcel.readInt()
                        val customField = ArrayList<CustomField>(cnt)
                        // For cnt of 0 the range 0..-1 is empty, giving an empty but non-null
                        // list; for cnt 3, indices 0, 1 and 2 each read one CustomField.
                        for (i in 0..cnt-1)
                            // Each item is read by CustomField's own generated creator, which must
                            // consume exactly what its writeToParcel wrote, or every later field
                            // is read out of place.
                            customField.add(parcelableCreator<CustomField>().createFromParcel(parcel))
                        customField
                    }
                },
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                SyncStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PartsBatchEntity?> {
            return arrayOfNulls(size)
        }
    }
}
