/*
 * Converts FillUpRequest objects to and from JSON objects with snake_case keys through Moshi,
 * handing each value to an adapter for its type that is obtained once at construction. Writing
 * always emits all thirty-three keys in one fixed order. Reading matches each key against a
 * prepared option list, keeps its value in a local variable, and records in two bit masks which
 * properties that have defaults appeared. When all of them appeared it calls the primary
 * constructor directly. Otherwise it looks up, caches and calls the constructor that takes the
 * masks and a marker, so FillUpRequest's own defaults fill the gaps.
 */
package ixdavel.andriod.lanteza.core.data.fillup.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Reads or writes one FillUpRequest per call. The adapters it needs are requested from the given
 * Moshi instance when this adapter is built, so a type Moshi cannot handle fails at construction
 * rather than on first use.
 */
class FillUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FillUpRequest>() {
    /**
     * Filled on the first fromJson call that needs defaults and reused afterwards. Volatile makes
     * a stored constructor visible to other threads. Two threads racing on the first lookup each
     * find the same constructor and store it.
     */
    @Volatile
    private var constructorRef: Constructor<FillUpRequest>? = null

    /**
     * Key order fixes the index that selectName returns in fromJson: 0 is email and 32 is
     * vol_fact. Each when branch and each mask bit uses that same index, so adding or reordering
     * keys means shifting all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "sync_version", "operation", "fillup_id", "org_id", "veh_id",
        "user_id", "fillup_date", "odo", "odo_unit", "qty", "qty_unit",
        "p_fill", "m_fill", "total_cost", "currency", "fuel_type", "octane",
        "fuel_brand", "filling_station", "transaction_type", "card_number",
        "operator_userid", "latitude", "longitude", "receipt_img_name",
        "comments", "action", "source", "dist_fact", "effdistfact", "effvolfact",
        "vol_fact"
    )

    /**
     * One adapter serves every property of its Java type. The trailing name is only what Moshi
     * reports if the lookup fails; it does not limit which fields use the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * Asking for the primitive class makes org_id and fillup_date decode into plain longs. The
     * Int, Float and Double adapters below follow the same pattern.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "orgId")
    /**
     * Moshi has no built-in adapter for BigDecimal, so the Moshi passed in must be able to supply
     * one, or construction throws.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "odo")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "pFill")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "latitude")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "effdistfact")

    /**
     * Writes every property, including empty strings and zero numbers, so the output always
     * carries all thirty-three keys in the same order as the options list. Nothing is left out
     * because it matches a default.
     */
    override fun toJson(writer: JsonWriter, value: FillUpRequest?) {
        // A null request is rejected instead of being written as JSON null. Callers who want null
        // output need the nullSafe wrapper that the message names.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email"); stringAdapter.toJson(writer, value.email)
        writer.name("sync_version"); stringAdapter.toJson(writer, value.syncVersion)
        writer.name("operation"); stringAdapter.toJson(writer, value.operation)
        writer.name("fillup_id"); stringAdapter.toJson(writer, value.fillupId)
        writer.name("org_id"); longAdapter.toJson(writer, value.orgId)
        writer.name("veh_id"); stringAdapter.toJson(writer, value.vehId)
        writer.name("user_id"); stringAdapter.toJson(writer, value.userId)
        writer.name("fillup_date"); longAdapter.toJson(writer, value.fillupDate)
        writer.name("odo"); bigDecimalAdapter.toJson(writer, value.odo)
        writer.name("odo_unit"); stringAdapter.toJson(writer, value.odoUnit)
        writer.name("qty"); bigDecimalAdapter.toJson(writer, value.qty)
        writer.name("qty_unit"); stringAdapter.toJson(writer, value.qtyUnit)
        writer.name("p_fill"); intAdapter.toJson(writer, value.pFill)
        writer.name("m_fill"); intAdapter.toJson(writer, value.mFill)
        writer.name("total_cost"); bigDecimalAdapter.toJson(writer, value.totalCost)
        writer.name("currency"); stringAdapter.toJson(writer, value.currency)
        writer.name("fuel_type"); stringAdapter.toJson(writer, value.fuelType)
        writer.name("octane"); stringAdapter.toJson(writer, value.octane)
        writer.name("fuel_brand"); stringAdapter.toJson(writer, value.fuelBrand)
        writer.name("filling_station"); stringAdapter.toJson(writer, value.fillingStation)
        writer.name("transaction_type"); stringAdapter.toJson(writer, value.transactionType)
        writer.name("card_number"); stringAdapter.toJson(writer, value.cardNumber)
        writer.name("operator_userid"); stringAdapter.toJson(writer, value.operatorUserid)
        writer.name("latitude"); floatAdapter.toJson(writer, value.latitude)
        writer.name("longitude"); floatAdapter.toJson(writer, value.longitude)
        writer.name("receipt_img_name"); stringAdapter.toJson(writer, value.receiptImgName)
        writer.name("comments"); stringAdapter.toJson(writer, value.comments)
        writer.name("action"); intAdapter.toJson(writer, value.action)
        writer.name("source"); stringAdapter.toJson(writer, value.source)
        writer.name("dist_fact"); intAdapter.toJson(writer, value.distFact)
        writer.name("effdistfact"); doubleAdapter.toJson(writer, value.effdistfact)
        writer.name("effvolfact"); doubleAdapter.toJson(writer, value.effvolfact)
        writer.name("vol_fact"); intAdapter.toJson(writer, value.volFact)
        writer.endObject()
    }

    /**
     * Builds a FillUpRequest from one JSON object. Keys may arrive in any order, unknown keys are
     * skipped, and a key given twice keeps its last value. A JSON null for any known key throws.
     * An absent key either falls back to the constructor default or, for qty, total_cost and
     * receipt_img_name, throws a missing-property error once the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): FillUpRequest {
        var email: String? = null
        var syncVersion: String? = null
        var operation: String? = null
        var fillupId: String? = null
        // Primitive locals start at zero. That zero is only a placeholder, passed to the
        // constructor when the key is absent, because the still-set mask bit then tells the
        // constructor to use its default instead.
        var orgId: Long = 0
        var vehId: String? = null
        var userId: String? = null
        var fillupDate: Long = 0
        var odo: BigDecimal? = null
        var odoUnit: String? = null
        var qty: BigDecimal? = null
        var qtyUnit: String? = null
        var pFill: Int = 0
        var mFill: Int = 0
        var totalCost: BigDecimal? = null
        var currency: String? = null
        var fuelType: String? = null
        var octane: String? = null
        var fuelBrand: String? = null
        var fillingStation: String? = null
        var transactionType: String? = null
        var cardNumber: String? = null
        var operatorUserid: String? = null
        var latitude: Float = 0f
        var longitude: Float = 0f
        var receiptImgName: String? = null
        var comments: String? = null
        var action: Int = 0
        var source: String? = null
        var distFact: Int = 0
        var effdistfact: Double = 0.0
        var effvolfact: Double = 0.0
        var volFact: Int = 0
        // A cleared bit marks a property read from the JSON; set bits use the constructor default
        var mask0 = -1
        // mask1 tracks the thirty-third property, vol_fact, in its bit 0, because mask0 has only
        // 32 bits.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the key is not in options. Its name and value are both consumed
            // so the reader stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // The elvis throw turns an explicit JSON null into an error that names both
                    // the property and its JSON key, so null never reaches a non-null property.
                    // Clearing the bit after a successful read marks email as supplied.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    syncVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncVersion", "sync_version", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    operation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operation", "operation", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    fillupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fillupId", "fillup_id", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    orgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    vehId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehId", "veh_id", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    fillupDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fillupDate", "fillup_date", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    odo = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odo", "odo", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    odoUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odoUnit", "odo_unit", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                // qty, total_cost at index 14 and receipt_img_name at index 25 clear no bit. They
                // have no default, so their presence is checked by null tests at construction
                // rather than by the masks.
                10 -> qty = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qty", "qty", reader)
                11 -> {
                    qtyUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qtyUnit", "qty_unit", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    pFill = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pFill", "p_fill", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    mFill = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mFill", "m_fill", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> totalCost = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCost", "total_cost", reader)
                15 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    fuelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelType", "fuel_type", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    octane = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("octane", "octane", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    fuelBrand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelBrand", "fuel_brand", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    fillingStation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fillingStation", "filling_station", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    transactionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionType", "transaction_type", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "card_number", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    operatorUserid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatorUserid", "operator_userid", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    latitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    longitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> receiptImgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptImgName", "receipt_img_name", reader)
                26 -> {
                    comments = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments", "comments", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    distFact = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distFact", "dist_fact", reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    effdistfact = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("effdistfact", "effdistfact", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    effvolfact = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("effvolfact", "effvolfact", reader)
                    // Bit 31 is the sign bit of Int. Clearing it is what turns mask0 from a
                    // negative number into the positive 0x2004400 tested below.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    volFact = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volFact", "vol_fact", reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }
            }
        }
        // endObject runs before any construction, so a missing required key is reported only after
        // the full object has been consumed.
        reader.endObject()
        // 0x2004400 is 0x400 + 0x4000 + 0x2000000, which means only bits 10, 14 and 25 are still
        // set, the three indices that never clear. mask1 must equal ~1, with only bit 0 cleared.
        // Those three bits say nothing about presence, so qty, totalCost and receiptImgName are
        // still null-checked inside this branch.
        if (mask0 == 0x2004400 && mask1 == (1 shl 0).inv()) {
            // Every property with a default value was present, so the primary constructor is enough
            return FillUpRequest(
                email = email as String,
                syncVersion = syncVersion as String,
                operation = operation as String,
                fillupId = fillupId as String,
                orgId = orgId,
                vehId = vehId as String,
                userId = userId as String,
                fillupDate = fillupDate,
                odo = odo as BigDecimal,
                odoUnit = odoUnit as String,
                qty = qty ?: throw Util.missingProperty("qty", "qty", reader),
                qtyUnit = qtyUnit as String,
                pFill = pFill,
                mFill = mFill,
                totalCost = totalCost ?: throw Util.missingProperty("totalCost", "total_cost", reader),
                currency = currency as String,
                fuelType = fuelType as String,
                octane = octane as String,
                fuelBrand = fuelBrand as String,
                fillingStation = fillingStation as String,
                transactionType = transactionType as String,
                cardNumber = cardNumber as String,
                operatorUserid = operatorUserid as String,
                latitude = latitude,
                longitude = longitude,
                receiptImgName = receiptImgName ?: throw Util.missingProperty("receiptImgName", "receipt_img_name", reader),
                comments = comments as String,
                action = action,
                source = source as String,
                distFact = distFact,
                effdistfact = effdistfact,
                effvolfact = effvolfact,
                volFact = volFact
            )
        }
        // Some defaults are needed: use the synthetic constructor that takes the masks
        val localConstructor: Constructor<FillUpRequest> = this.constructorRef
            ?: FillUpRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, String::class.java, String::class.java, Long::class.javaPrimitiveType,
                BigDecimal::class.java, String::class.java, BigDecimal::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, BigDecimal::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, then both masks, then null for the
        // marker. Example: if only comments is absent, mask0 is 0x2004400 plus bit 26, which is
        // 0x6004400. Comments then arrives as null, but its set bit makes the constructor use the
        // declared default. The three required values are still checked here, since a null for
        // them would otherwise be handed to the constructor.
        return localConstructor.newInstance(
            email, syncVersion, operation, fillupId, orgId, vehId, userId, fillupDate, odo, odoUnit,
            qty ?: throw Util.missingProperty("qty", "qty", reader),
            qtyUnit, pFill, mFill,
            totalCost ?: throw Util.missingProperty("totalCost", "total_cost", reader),
            currency, fuelType, octane, fuelBrand, fillingStation, transactionType, cardNumber, operatorUserid,
            latitude, longitude,
            receiptImgName ?: throw Util.missingProperty("receiptImgName", "receipt_img_name", reader),
            comments, action, source, distFact, effdistfact, effvolfact, volFact,
            mask0, mask1, null
        )
    }

    /**
     * A fixed label that identifies this adapter and its target type wherever the adapter is
     * printed, such as in logs or error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FillUpRequest)"
}
