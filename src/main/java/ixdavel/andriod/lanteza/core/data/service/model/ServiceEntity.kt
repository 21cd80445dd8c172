/*
 * Describes one vehicle service record that serves as a Room row in the SERVICES table, a Moshi
 * JSON model and a Parcelable. Moshi's generated adapter maps the snake_case JSON keys to these
 * properties. Parcelize writes and reads the same constructor properties. Every property has a
 * default, so a JSON object missing a key still builds an entity.
 */
package ixdavel.andriod.lanteza.core.data.service.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * Room names the table from TABLE_NAME. It indexes the servicedBy column under the name
 * service_by_index, so lookups by who did the service avoid a full scan.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Entity(tableName = ServiceEntity.TABLE_NAME,
        indices = [Index("servicedBy",name = "service_by_index")])
data class ServiceEntity(@PrimaryKey
                         @Json(name = "service_id")
                         var serviceId:String = "",

                         @Json(name = "org_id")
                         var orgId:Long = 0L,

                         @Json(name = "user_id")
                         var userId:String = "",

                         @Json(name = "veh_id")
                         var vehId:String = "",

                         @Json(name = "card_number")
                         var cardNumber:String? = "",

                         @Json(name = "comments")
                         var comments:String? = "",

                         @Json(name = "currency")
                         var currency:String? = null,

                         @Json(name = "odo")
                         var odo:BigDecimal = BigDecimal("0.00"),

                         @Json(name = "odo_unit")
                         var odoUnit:String = "",

                         @Json(name = "tax")
                         var tax :BigDecimal = BigDecimal("0.00"),

                         @Json(name = "discount")
                         var discount :BigDecimal = BigDecimal("0.00"),

                         @Json(name = "latitude")
                         var latitude:Double? = null,

                         @Json(name = "longitude")
                         var longitude:Double? = null,

                         @Json(name = "receipt_img_name")
                         @ReceiptStringToArrayAnnotation
                         var receiptImgName:List<String> = emptyList(),

                         @Json(name = "service_date")
                         var serviceDate:Long = 0L,

                         @Json(name = "service_station")
                         var serviceStation:String? = "",

                         @Json(name = "serviced_by")
                         var servicedBy:String? = null,

                         @Json(name = "total_time")
                         var totalTime:Long = 0L,

                         @Json(name = "transaction_type")
                         var transactionType:String? = "",

                         @Json(name = "action")
                         var mAction:Int = 0,

                         var syncStatus: SyncStatus = SyncStatus.OdoValidated

):Parcelable{

    companion object {
        const val TABLE_NAME = "SERVICES"
        /**
         * This matches the serviceId property, which Room uses as the primary-key column name by
         * default.
         */
        const val PRIMARY_KEY = "serviceId"
        /**
         * This matches the servicedBy property, which is the indexed column.
         */
        const val FOREIGN_KEY_SERVICE_BY = "servicedBy"
    }

}
