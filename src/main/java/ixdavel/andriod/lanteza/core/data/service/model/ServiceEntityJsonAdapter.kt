/*
 * Converts ServiceEntity to and from a JSON object with Moshi, using the snake_case keys listed in
 * options. At construction it looks up one field adapter per value type. fromJson reads keys in
 * any order and hands each value to its adapter. It records which properties it saw in a bit mask,
 * then builds the entity with the plain constructor, or with a reflective defaulting constructor
 * when something was absent. That constructor is cached after its first lookup. toJson writes all
 * 21 keys back in options order, sharing only the adapters with the read side.
 */
package ixdavel.andriod.lanteza.core.data.service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Takes the Moshi instance only to resolve the field adapters once, at construction; no reference
 * to it is kept afterwards.
 */
class ServiceEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceEntity>() {

    /**
     * Position in this list is both the index selectName returns and the bit that property clears
     * in fromJson: index i clears bit 1 shl i, so receipt_img_name at index 13 clears 0x2000.
     * Reordering names means renumbering the when branches and masks together. Matching is exact,
     * so "syncStatus" must arrive in camelCase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "service_id",
        "org_id",
        "user_id",
        "veh_id",
        "card_number",
        "comments",
        "currency",
        "odo",
        "odo_unit",
        "tax",
        "discount",
        "latitude",
        "longitude",
        "receipt_img_name",
        "service_date",
        "service_station",
        "serviced_by",
        "total_time",
        "transaction_type",
        "action",
        "syncStatus"
    )

    /**
     * One String adapter serves serviceId, userId, vehId and odoUnit; the last argument only names
     * a field for Moshi's messages, so sharing the adapter does not change parsing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceId"
    )

    /**
     * Shared by orgId, serviceDate and totalTime, which the reflective constructor below takes as
     * primitive longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "orgId"
    )

    /**
     * Same String type as stringAdapter, but used for the optional fields, whose JSON null is
     * stored as null instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cardNumber"
    )

    /**
     * Shared by odo, tax and discount; a null result for any of them aborts parsing.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "odo"
    )

    /**
     * Boxed Double so latitude and longitude can hold null; the reflective constructor lists the
     * same boxed type.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "latitude"
    )

    /**
     * The ReceiptStringToArrayAnnotation qualifier makes Moshi pick the adapter registered for
     * that annotation instead of a plain List adapter, so receipt_img_name passes through that
     * adapter's conversion in both directions.
     */
    private val listOfStringAtReceiptStringToArrayAnnotationAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        setOf(ReceiptStringToArrayAnnotation()),
        "receiptImgName"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "mAction"
    )

    private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter(
        SyncStatus::class.java,
        emptySet(),
        "syncStatus"
    )

    @Volatile
    private var constructorRef: Constructor<ServiceEntity>? = null

    /**
     * Returns a fixed label naming the target type for Moshi's error and debug output; 35 is only
     * the initial buffer capacity.
     */
    override fun toString(): String =
        StringBuilder(35).apply {
            append("GeneratedJsonAdapter(")
            append("ServiceEntity")
            append(')')
        }.toString()

    /**
     * Reads one JSON object into a ServiceEntity. It throws if a required key holds a value its
     * adapter turns into null. Absent keys are not checked here: their bits stay set and go to the
     * defaulting constructor. One Int mask covers up to 32 properties, and 21 are used.
     */
    override fun fromJson(reader: JsonReader): ServiceEntity {
        // Each property clears its bit once read; the bits still set tell the
        // synthetic constructor which parameters take their default values.
        var mask: Int = -1

        // Reference properties start as null and primitives as 0. These placeholders reach the
        // entity only in the constructor call, where a still-set bit makes the constructor replace
        // them.
        var serviceIdValue: String? = null
        var orgIdValue: Long = 0L
        var userIdValue: String? = null
        var vehIdValue: String? = null
        var cardNumberValue: String? = null
        var commentsValue: String? = null
        var currencyValue: String? = null
        var odoValue: BigDecimal? = null
        var odoUnitValue: String? = null
        var taxValue: BigDecimal? = null
        var discountValue: BigDecimal? = null
        var latitudeValue: Double? = null
        var longitudeValue: Double? = null
        var receiptImgNameValue: List<String>? = null
        var serviceDateValue: Long = 0L
        var serviceStationValue: String? = null
        var servicedByValue: String? = null
        var totalTimeValue: Long = 0L
        var transactionTypeValue: String? = null
        var mActionValue: Int = 0
        var syncStatusValue: SyncStatus? = null



        // Keys may arrive in any order, since each branch below fills its own variable.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // The whole value is skipped, nested or not, so extra keys do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required property: a null from the adapter, as a JSON null yields, throws
                    // with both the Kotlin name and the JSON key. If a key repeats, the later
                    // value wins and the bit is simply cleared again.
                    serviceIdValue =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "serviceId",
                                "service_id",
                                reader
                            )
                    mask = mask and 1.inv()
                }
                1 -> {
                    orgIdValue =
                        longAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "orgId",
                                "org_id",
                                reader
                            )
                    mask = mask and 2.inv()
                }
                2 -> {
                    userIdValue =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "userId",
                                "user_id",
                                reader
                            )
                    mask = mask and 4.inv()
                }
                3 -> {
                    vehIdValue =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "vehId",
                                "veh_id",
                                reader
                            )
                    mask = mask and 8.inv()
                }
                4 -> {
                    // Optional property: a JSON null is kept and the bit is still cleared, so an
                    // explicit null overrides any constructor default for cardNumber.
                    cardNumberValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    commentsValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    currencyValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    odoValue =
                        bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "odo",
                                "odo",
                                reader
                            )
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    odoUnitValue =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "odoUnit",
                                "odo_unit",
                                reader
                            )
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    taxValue =
                        bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "tax",
                                "tax",
                                reader
                            )
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    discountValue =
                        bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "discount",
                                "discount",
                                reader
                            )
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    latitudeValue = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    longitudeValue = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    // A null list is rejected like the other required values, while an empty list
                    // is accepted.
                    receiptImgNameValue =
                        listOfStringAtReceiptStringToArrayAnnotationAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "receiptImgName",
                                "receipt_img_name",
                                reader
                            )
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    serviceDateValue =
                        longAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "serviceDate",
                                "service_date",
                                reader
                            )
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    serviceStationValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    servicedByValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    totalTimeValue =
                        longAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "totalTime",
                                "total_time",
                                reader
                            )
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    transactionTypeValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    // The JSON key is "action" but the Kotlin name is mAction; both appear in the
                    // error.
                    mActionValue =
                        intAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "mAction",
                                "action",
                                reader
                            )
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    syncStatusValue =
                        syncStatusAdapter.fromJson(reader)
                            ?: throw Util.missingProperty(
                                "syncStatus",
                                "syncStatus",
                                reader
                            )
                    mask = mask and 0x100000.inv()
                }
            }
        }
        // After this the object has been fully consumed, including skipped keys.
        reader.endObject()

        // All 21 properties were present, so no defaults are needed.
        if (mask == 0xFFE00000.toInt()) {
            // The casts cannot fail here, because each cast property is required and a null for it
            // would already have thrown while reading.
            return ServiceEntity(
                serviceId = serviceIdValue as String,
                orgId = orgIdValue,
                userId = userIdValue as String,
                vehId = vehIdValue as String,
                cardNumber = cardNumberValue,
                comments = commentsValue,
                currency = currencyValue,
                odo = odoValue as BigDecimal,
                odoUnit = odoUnitValue as String,
                tax = taxValue as BigDecimal,
                discount = discountValue as BigDecimal,
                latitude = latitudeValue,
                longitude = longitudeValue,
                receiptImgName = receiptImgNameValue as List<String>,
                serviceDate = serviceDateValue,
                serviceStation = serviceStationValue,
                servicedBy = servicedByValue,
                totalTime = totalTimeValue,
                transactionType = transactionTypeValue,
                mAction = mActionValue,
                syncStatus = syncStatusValue as SyncStatus,
            )
        } else {
            // Parameter types must match ServiceEntity's synthetic constructor exactly. They are
            // the 21 property types in order, with primitive long and int for non-null Long and
            // Int, then an int for the mask and the marker type last. Changing ServiceEntity's
            // parameters needs the same change here and in the arguments below, or the lookup
            // throws.
            val localConstructor: Constructor<ServiceEntity> = this.constructorRef ?:
                    ServiceEntity::class.java.getDeclaredConstructor(
                        String::class.java,
                        java.lang.Long.TYPE,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        BigDecimal::class.java,
                        String::class.java,
                        BigDecimal::class.java,
                        BigDecimal::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        List::class.java,
                        java.lang.Long.TYPE,
                        String::class.java,
                        String::class.java,
                        java.lang.Long.TYPE,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        SyncStatus::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments follow the parameter order above. The mask tells the constructor which
            // preceding values to replace with defaults, and the marker slot gets null.
            return localConstructor.newInstance(
                serviceIdValue,
                orgIdValue,
                userIdValue,
                vehIdValue,
                cardNumberValue,
                commentsValue,
                currencyValue,
                odoValue,
                odoUnitValue,
                taxValue,
                discountValue,
                latitudeValue,
                longitudeValue,
                receiptImgNameValue,
                serviceDateValue,
                serviceStationValue,
                servicedByValue,
                totalTimeValue,
                transactionTypeValue,
                mActionValue,
                syncStatusValue,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 21 properties under their JSON keys in options order. A null entity is refused
     * with a NullPointerException, so callers needing null support wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ServiceEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("service_id")
        stringAdapter.toJson(writer, value_.serviceId)
        writer.name("org_id")
        longAdapter.toJson(writer, value_.orgId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("veh_id")
        stringAdapter.toJson(writer, value_.vehId)
        writer.name("card_number")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("odo")
        bigDecimalAdapter.toJson(writer, value_.odo)
        writer.name("odo_unit")
        stringAdapter.toJson(writer, value_.odoUnit)
        writer.name("tax")
        bigDecimalAdapter.toJson(writer, value_.tax)
        writer.name("discount")
        bigDecimalAdapter.toJson(writer, value_.discount)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("receipt_img_name")
        // Uses the same qualified adapter as the read side, so the list goes through one
        // conversion both ways.
        listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value_.receiptImgName)
        writer.name("service_date")
        longAdapter.toJson(writer, value_.serviceDate)
        writer.name("service_station")
        nullableStringAdapter.toJson(writer, value_.serviceStation)
        writer.name("serviced_by")
        nullableStringAdapter.toJson(writer, value_.servicedBy)
        writer.name("total_time")
        longAdapter.toJson(writer, value_.totalTime)
        writer.name("transaction_type")
        nullableStringAdapter.toJson(writer, value_.transactionType)
        writer.name("action")
        // mAction is written under "action", mirroring fromJson.
        intAdapter.toJson(writer, value_.mAction)
        writer.name("syncStatus")
        syncStatusAdapter.toJson(writer, value_.syncStatus)
        writer.endObject()
    }
}
