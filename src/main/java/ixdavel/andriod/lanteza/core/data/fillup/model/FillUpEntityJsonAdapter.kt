/*
 * Converts FillUpEntity to and from a JSON object with snake_case keys using Moshi, handing each
 * value to a per-type adapter that is resolved once from the Moshi instance at construction.
 * fromJson matches keys against a fixed name table and stores each value in a local. It also
 * clears one bit of a 28-bit presence mask for every key it reads, and any required value that
 * comes back null raises a JsonDataException through Util.unexpectedNull. When every key was
 * present, the entity is built with its normal constructor. Otherwise the Kotlin defaults
 * constructor is looked up reflectively, cached in constructorRef and passed the mask, so that
 * missing properties take their declared defaults.
 */
package ixdavel.andriod.lanteza.core.data.fillup.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * Takes a Moshi instance only to resolve the delegate adapters in the property initialisers and
 * does not keep it.
 */
class FillUpEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FillUpEntity>() {
    /**
     * The position of each name here is the value selectName returns, and that index is also the
     * when branch number and the bit (bit n for index n) the branch clears in mask0, so inserting
     * or reordering a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fillup_id", "org_id",
            "veh_id", "user_id", "fillup_date", "odo", "odo_unit", "qty", "qty_unit", "p_fill",
            "m_fill", "total_cost", "currency", "distance", "eff", "fuel_type", "fuel_brand",
            "filling_station", "filled_by", "octane", "transaction_type", "card_number", "comments",
            "latitude", "longitude", "receipt_img_name", "action", "syncStatus")

    /**
     * Shared by the five required String properties; the last argument to moshi.adapter only names
     * the property in the error raised if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "fillupId")

    /**
     * Resolved for the primitive long type and used for both orgId and fillupDate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "orgId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
            emptySet(), "odo")

    /**
     * Primitive int adapter shared by pFill, mFill and mAction, the last of which is read from the
     * JSON key action.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "pFill")

    /**
     * Typed as nullable: the branches that use it skip the unexpectedNull check, so a JSON null is
     * stored as null instead of failing the read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "currency")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "distance")

    /**
     * Uses the boxed Float type to match the Float? latitude and longitude parameters and the
     * Float::class.javaObjectType entries in the reflective constructor signature.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "latitude")

    /**
     * Looked up with the ReceiptStringToArrayAnnotation qualifier, so receipt_img_name is read and
     * written by whatever adapter is registered for that qualifier on List<String>, not by Moshi's
     * plain list adapter.
     */
    private val listOfStringAtReceiptStringToArrayAnnotationAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
                    setOf(ReceiptStringToArrayAnnotation()), "receiptImgName")

    /**
     * Used for the syncStatus key, the one JSON name in the table that is camelCase rather than
     * snake_case.
     */
    private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter<SyncStatus>(SyncStatus::class.java,
            emptySet(), "syncStatus")

    @Volatile
    private var constructorRef: Constructor<FillUpEntity>? = null

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, because its bit
     * is simply cleared again, and keys missing from the object leave their bit set.
     */
    public override fun fromJson(reader: JsonReader): FillUpEntity {
        var fillupId: String? = null
        // Primitive-typed properties start at zero rather than null, so that on the reflective
        // path newInstance always receives a boxed value it can unbox; for an absent key the zero
        // is ignored because the set mask bit selects the default.
        var orgId: Long? = 0L
        var vehId: String? = null
        var userId: String? = null
        var fillupDate: Long? = 0L
        var odo: BigDecimal? = null
        var odoUnit: String? = null
        var qty: BigDecimal? = null
        var qtyUnit: String? = null
        var pFill: Int? = 0
        var mFill: Int? = 0
        var totalCost: BigDecimal? = null
        var currency: String? = null
        var distance: BigDecimal? = null
        var eff: BigDecimal? = null
        var fuelType: String? = null
        var fuelBrand: String? = null
        var fillingStation: String? = null
        var filledBy: String? = null
        var octane: String? = null
        var transactionType: String? = null
        var cardNumber: String? = null
        var comments: String? = null
        var latitude: Float? = null
        var longitude: Float? = null
        var receiptImgName: List<String>? = null
        var mAction: Int? = 0
        var syncStatus: SyncStatus? = null
        // Presence mask: -1 sets all 32 bits, and reading key index n clears bit n, so after a
        // complete object only the unused bits 28 to 31 remain set. For example, reading only
        // fillup_id (index 0) leaves 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    fillupId = stringAdapter.fromJson(reader)
                    if (fillupId == null) {
                        // Required property: a null result aborts the whole read with an exception
                        // naming both the Kotlin property and the JSON key.
                        throw Util.unexpectedNull("fillupId", "fillup_id", reader)
                    }
                    // 0xfffffffe equals ~1 and clears bit 0; each later branch clears the bit
                    // matching its index, for example index 9 (p_fill) uses 0xfffffdff, which is
                    // ~(1 shl 9).
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    orgId = longAdapter.fromJson(reader)
                    if (orgId == null) {
                        throw Util.unexpectedNull("orgId", "org_id", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    vehId = stringAdapter.fromJson(reader)
                    if (vehId == null) {
                        throw Util.unexpectedNull("vehId", "veh_id", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    fillupDate = longAdapter.fromJson(reader)
                    if (fillupDate == null) {
                        throw Util.unexpectedNull("fillupDate", "fillup_date", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    odo = bigDecimalAdapter.fromJson(reader)
                    if (odo == null) {
                        throw Util.unexpectedNull("odo", "odo", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    odoUnit = stringAdapter.fromJson(reader)
                    if (odoUnit == null) {
                        throw Util.unexpectedNull("odoUnit", "odo_unit", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    qty = bigDecimalAdapter.fromJson(reader)
                    if (qty == null) {
                        throw Util.unexpectedNull("qty", "qty", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    qtyUnit = stringAdapter.fromJson(reader)
                    if (qtyUnit == null) {
                        throw Util.unexpectedNull("qtyUnit", "qty_unit", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    pFill = intAdapter.fromJson(reader)
                    if (pFill == null) {
                        throw Util.unexpectedNull("pFill", "p_fill", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    mFill = intAdapter.fromJson(reader)
                    if (mFill == null) {
                        throw Util.unexpectedNull("mFill", "m_fill", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    totalCost = bigDecimalAdapter.fromJson(reader)
                    if (totalCost == null) {
                        throw Util.unexpectedNull("totalCost", "total_cost", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // Nullable property: an explicit JSON null is kept and still clears bit 12, so
                    // it counts as supplied and overrides any default the constructor declares.
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    distance = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    eff = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    fuelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    fuelBrand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    fillingStation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    filledBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    octane = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    transactionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    cardNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    latitude = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    longitude = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    // The list is required, so a null from the qualified adapter is rejected just
                    // like a null for the required scalars.
                    receiptImgName = listOfStringAtReceiptStringToArrayAnnotationAdapter.fromJson(reader)
                    if (receiptImgName == null) {
                        throw Util.unexpectedNull("receiptImgName", "receipt_img_name", reader)
                    }
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    mAction = intAdapter.fromJson(reader)
                    if (mAction == null) {
                        throw Util.unexpectedNull("mAction", "action", reader)
                    }
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    // syncStatus occupies bit 27, the highest bit in use, which is why the
                    // completion test below compares against 0xf0000000.
                    syncStatus = syncStatusAdapter.fromJson(reader)
                    if (syncStatus == null) {
                        throw Util.unexpectedNull("syncStatus", "syncStatus", reader)
                    }
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the reader is
                    // positioned at the next member.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality with 0xf0000000 means bits 0 to 27 are all clear, so all 28 keys were present
        // and no default is needed. If only currency is missing, bit 12 stays set, mask0 is
        // 0xf0001000 and the reflective branch runs instead.
        if (mask0 == 0xf0000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FillUpEntity(
                fillupId = fillupId as String,
                orgId = orgId!!,
                vehId = vehId as String,
                userId = userId as String,
                fillupDate = fillupDate!!,
                odo = odo as BigDecimal,
                odoUnit = odoUnit as String,
                qty = qty as BigDecimal,
                qtyUnit = qtyUnit as String,
                pFill = pFill!!,
                mFill = mFill!!,
                totalCost = totalCost as BigDecimal,
                currency = currency,
                distance = distance,
                eff = eff,
                fuelType = fuelType,
                fuelBrand = fuelBrand,
                fillingStation = fillingStation,
                filledBy = filledBy,
                octane = octane,
                transactionType = transactionType,
                cardNumber = cardNumber,
                comments = comments,
                latitude = latitude,
                longitude = longitude,
                receiptImgName = receiptImgName as List<String>,
                mAction = mAction!!,
                syncStatus = syncStatus as SyncStatus
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (cached)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FillUpEntity> = this.constructorRef ?:
                    FillUpEntity::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(String::class.java,
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, BigDecimal::class.java, String::class.java,
                    BigDecimal::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, BigDecimal::class.java, String::class.java,
                    BigDecimal::class.java, BigDecimal::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Float::class.javaObjectType, Float::class.javaObjectType, List::class.java,
                    Int::class.javaPrimitiveType, SyncStatus::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, followed by mask0 to mark the
            // defaulted parameters and null in the marker slot; the type array above must list the
            // same types in the same order, or getDeclaredConstructor throws
            // NoSuchMethodException.
            return localConstructor.newInstance(
                fillupId,
                orgId,
                vehId,
                userId,
                fillupDate,
                odo,
                odoUnit,
                qty,
                qtyUnit,
                pFill,
                mFill,
                totalCost,
                currency,
                distance,
                eff,
                fuelType,
                fuelBrand,
                fillingStation,
                filledBy,
                octane,
                transactionType,
                cardNumber,
                comments,
                latitude,
                longitude,
                receiptImgName,
                mAction,
                syncStatus,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 28 properties under the same keys fromJson reads, in the order of the name table.
     */
    public override fun toJson(writer: JsonWriter, value_: FillUpEntity?) {
        // A null entity is refused here rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fillup_id")
        stringAdapter.toJson(writer, value_.fillupId)
        writer.name("org_id")
        // Primitive-typed properties are written as plain numbers because the Kotlin values are
        // non-null.
        longAdapter.toJson(writer, value_.orgId)
        writer.name("veh_id")
        stringAdapter.toJson(writer, value_.vehId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("fillup_date")
        longAdapter.toJson(writer, value_.fillupDate)
        writer.name("odo")
        bigDecimalAdapter.toJson(writer, value_.odo)
        writer.name("odo_unit")
        stringAdapter.toJson(writer, value_.odoUnit)
        writer.name("qty")
        bigDecimalAdapter.toJson(writer, value_.qty)
        writer.name("qty_unit")
        stringAdapter.toJson(writer, value_.qtyUnit)
        writer.name("p_fill")
        intAdapter.toJson(writer, value_.pFill)
        writer.name("m_fill")
        intAdapter.toJson(writer, value_.mFill)
        writer.name("total_cost")
        bigDecimalAdapter.toJson(writer, value_.totalCost)
        writer.name("currency")
        // Nullable values are passed to the writer as null; whether the name and null pair appears
        // in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("distance")
        nullableBigDecimalAdapter.toJson(writer, value_.distance)
        writer.name("eff")
        nullableBigDecimalAdapter.toJson(writer, value_.eff)
        writer.name("fuel_type")
        nullableStringAdapter.toJson(writer, value_.fuelType)
        writer.name("fuel_brand")
        nullableStringAdapter.toJson(writer, value_.fuelBrand)
        writer.name("filling_station")
        nullableStringAdapter.toJson(writer, value_.fillingStation)
        writer.name("filled_by")
        nullableStringAdapter.toJson(writer, value_.filledBy)
        writer.name("octane")
        nullableStringAdapter.toJson(writer, value_.octane)
        writer.name("transaction_type")
        nullableStringAdapter.toJson(writer, value_.transactionType)
        writer.name("card_number")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("latitude")
        nullableFloatAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableFloatAdapter.toJson(writer, value_.longitude)
        writer.name("receipt_img_name")
        // Uses the qualifier-bound adapter, mirroring how the key is read.
        listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value_.receiptImgName)
        writer.name("action")
        intAdapter.toJson(writer, value_.mAction)
        writer.name("syncStatus")
        syncStatusAdapter.toJson(writer, value_.syncStatus)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of GeneratedJsonAdapter(FillUpEntity): 21 + 12 + 1
     * characters.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("FillUpEntity").append(')')
        }
}
