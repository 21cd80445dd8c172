/*
 * Holds one fuel fill-up as an editable domain object that can be serialised to JSON through a
 * Moshi-generated adapter and passed between Android components as a hand-written Parcelable. The
 * three update methods keep quantity, unit price and total cost consistent: each method takes the
 * value just edited as fixed and derives a missing value from the other two. updateWithAiResponse
 * merges values extracted from a receipt into the item, and its total-cost step relies on
 * updatePriceAndQuantity. The toFillUpItem extension builds an item from a stored fill-up row and
 * its joined vehicle and organisation, converting stored units back into the organisation's units.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.format.DateTimeUtils.isZeroValue
import app.format.UnitConversions.parseScaled
import app.format.UnitConversions.roundToThreeDecimals
import app.format.UnitConversions.roundToTwoDecimals
import app.format.DateTimeUtils.toStringOrEmpty
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Locale
import kotlinx.parcelize.parcelableCreator
import app.ui.main.getEnglishResources
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpAiEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import app.format.UnitConversions
import app.format.DateTimeUtils.toArrayList
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem

/**
 * Each numeric value has a matching String "Disp" field that the update methods and mappers
 * rewrite whenever they change the number, so the two must be changed together.
 */
@JsonClass(generateAdapter = true)
data class FillUpItem(
    var fillupId: String = "",
    var orgId: Long = 0,
    var vehId: String = "",
    var userId: String = "",
    var fillupDate: Long = Calendar.getInstance().timeInMillis,
    var odo: BigDecimal = BigDecimal("0.00"),
    var odoDisp: String = "",
    var odoUnit: String = "",
    var qty: BigDecimal = BigDecimal("0.00"),
    var qtyDisp: String = "",
    var qtyUnit: String = "Liters",
    var pFill: Int = 0,//Fill Type
    var mFill: Int = 0,//Missed Fill Type
    var totalCost: BigDecimal = BigDecimal("0.00"),
    var totalCostDisp: String = "",
    var price: BigDecimal = BigDecimal("0.00"),
    var priceDisp: String = "",
    var currency: String? = null,
    var distance: BigDecimal = BigDecimal("0.00"),
    var distanceDisp: String = "",
    var eff: BigDecimal? = BigDecimal("0.00"),
    var fuelType: String? = null,
    var fuelBrand: String? = null,
    var fillingStation: String? = null,
    var filledBy: String? = null,
    var filledByInfo: UserListItem? = null,
    var octane: String? = null,
    var transactionType: String? = null,
    var cardNumber: String = "",
    var comments: String? = null,
    var latitude: Float? = null,
    var longitude: Float? = null,
    var primaryMeter: String? = null,
    var receiptImgName: List<String> = listOf(),
    val mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
) : Parcelable {

    /**
     * Used after totalCost changes. With a non-zero quantity the price is re-derived, otherwise
     * the quantity is derived from price. Division keeps totalCost's scale and truncates, so 45.00
     * / 7 gives 6.42 before rounding. Nothing changes when totalCost is zero or when both qty and
     * price are zero, so zero is never used as a divisor.
     */
    fun updatePriceAndQuantity() {
        if (!isZeroValue(totalCost)) {
            if (!isZeroValue(qty) || !isZeroValue(price)) {
                if (!isZeroValue(qty)) {
                    price = roundToThreeDecimals(totalCost.divide(qty, RoundingMode.DOWN))
                    priceDisp = toStringOrEmpty(price)
                } else {
                    qty = roundToThreeDecimals(totalCost.divide(price, RoundingMode.DOWN))
                    qtyDisp = toStringOrEmpty(qty)
                }
            }
        }
    }

    /**
     * Used after qty changes: totalCost = qty × price when a price exists, otherwise price =
     * totalCost / qty. For example, qty 20.000 × price 1.500 gives 30.00 after roundToTwoDecimals.
     * Nothing changes when qty is zero or both other values are zero.
     */
    fun updateTotalCostAndPrice() {
        if (!isZeroValue(qty)) {
            if (!isZeroValue(price) || !isZeroValue(totalCost)) {
                if (!isZeroValue(price)) {
                    totalCost = roundToTwoDecimals(qty.multiply(price))
                    totalCostDisp = toStringOrEmpty(totalCost)
                } else {
                    price = roundToThreeDecimals(totalCost.divide(qty, RoundingMode.DOWN))
                    priceDisp = toStringOrEmpty(price)
                }
            }
        }
    }

    /**
     * Used after price changes: totalCost = qty × price when qty is set, otherwise qty = totalCost
     * / price, truncated to totalCost's scale before roundToThreeDecimals.
     */
    fun updateTotalCostAndQuantity() {
        if (!isZeroValue(price)) {
            if (!isZeroValue(qty) || !isZeroValue(totalCost)) {
                if (!isZeroValue(qty)) {
                    totalCost = roundToTwoDecimals(qty.multiply(price))
                    totalCostDisp = toStringOrEmpty(totalCost)
                } else {
                    qty = roundToThreeDecimals(totalCost.divide(price, RoundingMode.DOWN))
                    qtyDisp = toStringOrEmpty(qty)
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * The write order here is the contract with Creator.createFromParcel, which reads
     * positionally. Adding, removing or reordering a field on one side without the other corrupts
     * every field that follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fillupId)
        writeLong(orgId)
        writeString(vehId)
        writeString(userId)
        writeLong(fillupDate)
        writeSerializable(odo)
        writeString(odoDisp)
        writeString(odoUnit)
        writeSerializable(qty)
        writeString(qtyDisp)
        writeString(qtyUnit)
        writeInt(pFill)
        writeInt(mFill)
        writeSerializable(totalCost)
        writeString(totalCostDisp)
        writeSerializable(price)
        writeString(priceDisp)
        writeString(currency)
        writeSerializable(distance)
        writeString(distanceDisp)
        writeSerializable(eff)
        writeString(fuelType)
        writeString(fuelBrand)
        writeString(fillingStation)
        writeString(filledBy)
        // Nullable objects and floats are written behind a 0/1 presence flag. The reader checks
        // that flag before reading the value itself.
        if (filledByInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            filledByInfo?.writeToParcel(this, flags)
        }
        writeString(octane)
        writeString(transactionType)
        writeString(cardNumber)
        writeString(comments)
        if (latitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(latitude!!)
        }
        if (longitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(longitude!!)
        }
        writeString(primaryMeter)
        writeStringList(receiptImgName)
        writeInt(mAction)
        // The enum is stored by name and rebuilt with valueOf, so renaming a SyncStatus constant
        // breaks parcels that are already in flight.
        writeString(syncStatus.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FillUpItem> = Creator()
    }

    class Creator : Parcelable.Creator<FillUpItem> {
        /**
         * Arguments are positional in declaration order and must match writeToParcel. Fields that
         * are non-null in the class are force-unwrapped, so a parcel written by anything else that
         * holds a null there throws.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FillUpItem(
                readString()!!,
                readLong(),
                readString()!!,
                readString()!!,
                readLong(),
                readSerializable() as BigDecimal,
                readString()!!,
                readString()!!,
                readSerializable() as BigDecimal,
                readString()!!,
                readString()!!,
                readInt(),
                readInt(),
                readSerializable() as BigDecimal,
                readString()!!,
                readSerializable() as BigDecimal,
                readString()!!,
                readString(),
                readSerializable() as BigDecimal,
                readString()!!,
                readSerializable() as BigDecimal?,
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else parcelableCreator<UserListItem>().createFromParcel(this),
                readString(),
                readString(),
                readString()!!,
                readString(),
                if (readInt() == 0) null else readFloat(),
                if (readInt() == 0) null else readFloat(),
                readString(),
                createStringArrayList() as List<String>,
                readInt(),
                SyncStatus.valueOf(readString()!!)
            )
        }

        /**
         * Returns an array of nulls that the framework fills in when unparcelling arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<FillUpItem>(size)
    }

    /**
     * Each value from the AI result overwrites the current field only when it is non-null, so
     * fields the AI did not find keep what the user entered.
     */
    fun updateWithAiResponse(fillUpAiEntity: FillUpAiEntity, organisationDetail: OrganisationEntity, context: Context) {
        val englishResources = context.getEnglishResources()

        fillUpAiEntity.cardNumber?.let { cardNumber = it }
        fillUpAiEntity.fillingStation?.let { fillingStation = it }

        // A parsed date in the future is clamped to now
        fillUpAiEntity.getParsedDate()?.let { stringDate ->
            val date = stringDate
            fillupDate = if (date > System.currentTimeMillis()) {
                System.currentTimeMillis()
            } else {
                date
            }
        }

        fillUpAiEntity.fuelBrand?.let { fuelBrand = it }
        fillUpAiEntity.fuelType?.let { fuelType = it }
        fillUpAiEntity.octane?.let { octane = it }

        // A value that parseScaled cannot parse is swallowed by runCatching, leaving the previous
        // odometer in place.
        fillUpAiEntity.odo?.let { odo ->
            runCatching {
                this.odo = parseScaled(odo)
                odoDisp = toStringOrEmpty(this.odo)
            }
        }

        // qty is parsed with a scale argument of 3, matching the three-decimal quantities produced
        // elsewhere in this class.
        fillUpAiEntity.qty?.let { qty ->
            runCatching {
                this.qty = parseScaled(qty, 3)
                qtyDisp = toStringOrEmpty(this.qty)
            }.onSuccess {
                //We can update these only if qty is populated
                fillUpAiEntity.totalCost?.let {
                    // A parsed total is followed by updatePriceAndQuantity. Because qty was just
                    // set, a non-zero quantity makes the price equal totalCost / qty, so 50.00
                    // over 20.000 gives 2.50.
                    runCatching {
                        totalCost = parseScaled(it)
                        totalCostDisp = toStringOrEmpty(totalCost)
                        updatePriceAndQuantity()
                    }
                }
                fillUpAiEntity.qtyUnit?.let {
                    // Any unit mentioning "gallon" reuses the organisation's gallon label when it
                    // has one, otherwise it becomes "Gallons (US)". Every other unit is stored as
                    // "Liters".
                    qtyUnit = if (it.lowercase(Locale.ROOT).contains("gallon")) {
                        if (organisationDetail.volume.lowercase(Locale.ROOT).contains("gallon")) {
                            organisationDetail.volume
                        } else {
                            "Gallons (US)"
                        }
                    } else {
                        "Liters"
                    }
                }
            }
        }

        // An exact match against the transaction-type array is kept as-is. A value containing
        // "card" in any case maps to the array's second entry. Anything else leaves
        // transactionType unchanged.
        fillUpAiEntity.transactionType?.let {
            val transactionTypes = englishResources.getStringArray(R.array.array_transaction_type)
            if (transactionTypes.contains(it)) {
                transactionType = it
            } else if (it.lowercase(Locale.ROOT).contains("card")) {
                transactionType = transactionTypes[1]
            }
        }
    }
}

/**
 * This zero with scale three is the fallback for missing distance, zero total cost, and an
 * underivable price in toFillUpItem.
 */
val BIG_DECIMAL_3 = BigDecimal("0.000")
val BIG_DECIMAL_2 = BigDecimal("0.00")

fun FillupEntityVehicleOrganisationRef.toFillUpItem(): FillUpItem {
    // Stored odometer and quantity are divided by conversion factors built from the organisation's
    // units and the vehicle's primary meter or the row's quantity unit, turning them into display
    // units.
    val odo = UnitConversions.divideByDistance(entity.odo,UnitConversions.distanceConversionFactor(organisationEntity.distance,vehicleEntity.primaryMeter))
    val qty = UnitConversions.divideByVolume(entity.qty,UnitConversions.volumeConversionFactor(organisationEntity.volume,entity.qtyUnit))

    val distance = entity.distance ?: BIG_DECIMAL_3
    // Any zero total, whatever its scale, is replaced by BIG_DECIMAL_3, which fixes the scale at
    // three.
    val totalCost = if (isZeroValue(entity.totalCost)) BIG_DECIMAL_3 else entity.totalCost

    // Price is not read from the row but derived from the converted quantity, to two places with
    // half-up rounding; 10.00 / 3 gives 3.33. When either operand is zero it falls back to zero.
    val costPerLitre = if (!isZeroValue(totalCost) && !isZeroValue(qty)) totalCost.divide(qty, 2, java.math.RoundingMode.HALF_UP)  else { BIG_DECIMAL_3 }

    return FillUpItem(
        fillupId = entity.fillupId,
        orgId = entity.orgId,
        vehId = entity.vehId,
        userId = entity.userId,
        fillupDate = entity.fillupDate * 1000,
        odo = odo,
        odoDisp = toStringOrEmpty(odo),
        odoUnit = entity.odoUnit,
        qty = qty,
        qtyDisp = toStringOrEmpty(qty),
        qtyUnit = entity.qtyUnit,
        pFill = entity.pFill,
        mFill = entity.mFill,
        totalCost = totalCost,
        totalCostDisp = toStringOrEmpty(totalCost),
        price = costPerLitre,
        priceDisp = toStringOrEmpty(costPerLitre),
        currency = entity.currency,
        distance = distance,
        distanceDisp = toStringOrEmpty(distance),
        eff = entity.eff,
        fuelType = entity.fuelType,
        fuelBrand = entity.fuelBrand,
        fillingStation = entity.fillingStation,
        filledBy = entity.filledBy,
        filledByInfo = filledByInfo?.toUserListItem() ?:entity.filledBy?.let {
            // When no joined user record exists but a filledBy id does, a placeholder user carries
            // that id. With no filledBy id the field stays null.
            UserListItem(
                userId = it,
                userName = "Unassigned User"
            )
        },
        octane = entity.octane?.takeIf { it != "0" }?:"",
        transactionType = entity.transactionType,
        cardNumber = entity.cardNumber?.takeIf { it != "0" } ?: "",
        comments = entity.comments,
        latitude = entity.latitude,
        longitude = entity.longitude,
        primaryMeter = vehicleEntity.primaryMeter,
        receiptImgName = toArrayList(entity.receiptImgName),
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    )
}
