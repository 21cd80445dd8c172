/*
 * Defines one fill-up record that is stored as a Room row in the FILLUPS table, read from and
 * written to JSON by a Moshi-generated adapter, and passed between Android components as a
 * Parcelable. Its columns and JSON keys are mostly snake_case. Each row is tied to a user through
 * the filledBy column, which references UserEntity.
 */
package ixdavel.andriod.lanteza.core.data.fillup.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity

/**
 * The foreign key makes the filledBy column point at UserEntity's user_id. With CASCADE, changing
 * a user's id rewrites these rows, and deleting the user deletes them. The index on filledBy lets
 * Room look up the child rows without scanning the whole table.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Entity(
  foreignKeys = [ForeignKey(
    entity = UserEntity::class,
    parentColumns = ["user_id"],
    childColumns = [FillUpEntity.FOREIGN_KEY_FILLED_BY],
    onUpdate = ForeignKey.CASCADE,
    onDelete = ForeignKey.CASCADE
  )], tableName = FillUpEntity.TABLE_NAME, indices = [Index(FillUpEntity.FOREIGN_KEY_FILLED_BY)]
)
data class FillUpEntity(

  @PrimaryKey
  @ColumnInfo(name = "fillup_id")
  @Json(name = "fillup_id")
  var fillupId: String = "",

  @ColumnInfo(name = "org_id")
  @Json(name = "org_id")
  var orgId: Long = 0,

  @ColumnInfo(name = "veh_id")
  @Json(name = "veh_id")
  var vehId: String = "",

  @ColumnInfo(name = "user_id")
  @Json(name = "user_id")
  var userId: String = "",

  @ColumnInfo(name = "fillup_date")
  @Json(name = "fillup_date")
  var fillupDate: Long = 0,

  @ColumnInfo(name = "odo")
  @Json(name = "odo")
  var odo: BigDecimal = BigDecimal("0.00"),

  @ColumnInfo(name = "odo_unit")
  @Json(name = "odo_unit")
  var odoUnit: String = "",

  @ColumnInfo(name = "qty")
  @Json(name = "qty")
  var qty: BigDecimal = BigDecimal("0.00"),

  @ColumnInfo(name = "qty_unit")
  @Json(name = "qty_unit")
  var qtyUnit: String = "",

  @ColumnInfo(name = "p_fill")
  @Json(name = "p_fill")
  var pFill: Int = 0,

  @ColumnInfo(name = "m_fill")
  @Json(name = "m_fill")
  var mFill: Int = 0,

  @ColumnInfo(name = "total_cost")
  @Json(name = "total_cost")
  var totalCost: BigDecimal = BigDecimal("0.00"),

  @ColumnInfo(name = "currency")
  @Json(name = "currency")
  var currency: String ? = null,

  @ColumnInfo(name = "distance")
  @Json(name = "distance")
  var distance: BigDecimal ? = null,

  @ColumnInfo(name = "eff")
  @Json(name = "eff")
  var eff: BigDecimal? = BigDecimal("0.00"),

  @ColumnInfo(name = "fuel_type")
  @Json(name = "fuel_type")
  var fuelType: String? = null,

  @ColumnInfo(name = "fuel_brand")
  @Json(name = "fuel_brand")
  var fuelBrand: String? = null,

  @ColumnInfo(name = "filling_station")
  @Json(name = "filling_station")
  var fillingStation: String? = null,

  @ColumnInfo(name = FOREIGN_KEY_FILLED_BY)
  @Json(name = "filled_by")
  var filledBy: String ? = null,

  @ColumnInfo(name = "octane")
  @Json(name = "octane")
  var octane: String ? = null,

  @ColumnInfo(name = "transaction_type")
  @Json(name = "transaction_type")
  var transactionType: String ? = null,

  @ColumnInfo(name = "card_number")
  @Json(name = "card_number")
  var cardNumber: String ? = null,

  @ColumnInfo(name = "comments")
  @Json(name = "comments")
  var comments: String ? = null,

  @ColumnInfo(name = "latitude")
  @Json(name = "latitude")
  var latitude: Float? = null,

  @ColumnInfo(name = "longitude")
  @Json(name = "longitude")
  var longitude: Float? = null,

  @ColumnInfo(name = "receipt_img_name")
  @Json(name = "receipt_img_name")
  @ReceiptStringToArrayAnnotation
  var receiptImgName: List<String> = emptyList(),

  @ColumnInfo(name = "action")
  @Json(name = "action")
  var mAction: Int = 0,

  @ColumnInfo(name = "syncstatus")
  var syncStatus: SyncStatus = SyncStatus.OdoValidated

) : Parcelable {

  // The constants are compile-time values so that the class annotations above can refer to them.
  companion object {

    const val TABLE_NAME = "FILLUPS"

    /**
     * This is the Room column name for filledBy, so its JSON key "filled_by" differs from its
     * column name. The foreign key and the index both refer to it through this constant.
     */
    const val FOREIGN_KEY_FILLED_BY = "filledBy"
  }

}
