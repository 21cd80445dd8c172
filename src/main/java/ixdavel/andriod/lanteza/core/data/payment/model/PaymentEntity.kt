package ixdavel.andriod.lanteza.core.data.payment.model

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Constructor defaults fill any key the JSON omits. For example, a payload without no_of_vehicles
 * yields vehicleCount 5, and one without status yields an empty string.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Entity(tableName = "PAYMENT")
data class PaymentEntity(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    @Json(name = "id")
    val paymentId: Long = 0L,

    @ColumnInfo(name = "ANDROID_PURCHASE_TOKEN")
    @Json(name = "android_purchase_token")
    val androidPurchaseToken: String? = null,

    @ColumnInfo(name = "DURATION")
    @Json(name = "duration")
    val duration: Int = 0,

    @ColumnInfo(name = "END_DATE")
    @Json(name = "end_date")
    val endDate: Long = 0L,

    @ColumnInfo(name = "IOS_TRANSACTION_ID")
    @Json(name = "ios_transaction_id")
    val iosTransactionId: String? = null,

    @ColumnInfo(name = "MY_PROD_ID")
    @Json(name = "my_prod_id")
    val myProdId: String? = null,

    @ColumnInfo(name = "STATUS")
    @Json(name = "status")
    val status: String = "" ,

    @ColumnInfo(name = "STRIPE_STATUS")
    @Json(name = "stripe_status")
    val stripeStatus: String? = "" ,

    @ColumnInfo(name = "NO_OF_VEHICLES")
    @Json(name = "no_of_vehicles")
    val vehicleCount: Int = 5

): Parcelable {
    /**
     * TABLE_NAME matches the tableName literal above. The other two are plain string constants
     * kept alongside it.
     */
    companion object{
        const val TABLE_NAME = "PAYMENT"
        const val MAKE_ORG_TRIAL = "MAKE_ORG_TRIAL"
        const val SUBSCRIBE = "SUBSCRIBE"
    }
}
