/*
 * Converts ServiceRequest objects to and from a flat JSON object with snake_case keys, using
 * Moshi. fromJson matches each key against the fixed options table and reads it with the per-type
 * adapter built in the constructor. Each field it reads clears one bit of mask0. At the end, the
 * mask chooses between the plain constructor and a default-arguments constructor found by
 * reflection and cached in constructorRef. toJson writes every property back in the same key
 * order, with serviceBy sent as operator_userid and grandTotal as total.
 */
package ixdavel.andriod.lanteza.core.data.service.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ServiceRequestJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ServiceRequest>() {
    /**
     * Key order here fixes the index that selectName returns, and fromJson's branch numbers and
     * bit values depend on it: key n is branch n and clears bit 2^n. Reordering or inserting a key
     * means renumbering both; for example service_id is index 5 and clears bit 32.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "source",
        "sync_version", "operation", "querystring", "service_id", "operator_userid", "veh_id",
        "card_number", "comments", "currency", "latitude", "longitude", "odo", "odo_unit",
        "receipt_img_name", "service_date", "service_station", "parts_total", "labor_total", "total",
        "tax", "discount", "transaction_type", "total_time", "action")

    /**
     * One adapter per value type is shared by every property of that type; the trailing string is
     * only the property name Moshi uses when reporting errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "email")

    /**
     * Used for the two properties that accept JSON null, serviceBy and currency; like
     * stringAdapter it is requested for String, and the difference is only that fromJson does not
     * null-check its result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "serviceBy")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
        emptySet(), "latitude")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
        emptySet(), "odo")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "serviceDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<ServiceRequest>? = null

    /**
     * Reads one JSON object into a ServiceRequest. Required fields that arrive as JSON null throw
     * at once, while absent fields are not an error here and are left to the constructor's
     * default-argument handling.
     */
    override fun fromJson(reader: JsonReader): ServiceRequest {
        var email: String? = null
        var source: String? = null
        var syncVersion: String? = null
        var operation: String? = null
        var querystring: String? = null
        var serviceId: String? = null
        var serviceBy: String? = null
        var vehId: String? = null
        var cardNumber: String? = null
        var comments: String? = null
        var currency: String? = null
        // Primitive-typed slots start at zero rather than null because the reflective constructor
        // takes primitive double, long and int, and null would fail unboxing in newInstance; when
        // the key is absent its mask bit stays set, and for a parameter with a default the
        // constructor uses that default instead.
        var lat: Double? = 0.0
        var lon: Double? = 0.0
        var odo: BigDecimal? = null
        var odoUnit: String? = null
        var receiptImgName: String? = null
        var serviceDate: Long? = 0L
        var serviceStation: String? = null
        var partsTotal: BigDecimal? = null
        var laborTotal: BigDecimal? = null
        var total: BigDecimal? = null
        var tax: BigDecimal? = null
        var discount: BigDecimal? = null
        var transactionType: String? = null
        var totalTime: Long? = 0L
        var action: Int? = 0
        // Bit n (value 2^n) stands for the nth key in options; -1 starts with all bits set,
        // meaning nothing read yet, and each branch clears its own bit once a value is accepted.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects or arrays, are
                    // skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) {
                        // unexpectedNull builds an exception naming both the Kotlin property and
                        // the JSON key, and the throw stops parsing at the first required field
                        // given as JSON null. A repeated key simply overwrites the earlier value.
                        throw unexpectedNull("email", "email", reader)
                    }
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    source = this.stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw unexpectedNull("source", "source", reader)
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    syncVersion = this.stringAdapter.fromJson(reader)
                    if (syncVersion == null) {
                        throw unexpectedNull("syncVersion", "sync_version", reader)
                    }
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    operation = this.stringAdapter.fromJson(reader)
                    if (operation == null) {
                        throw unexpectedNull("operation", "operation", reader)
                    }
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    querystring = this.stringAdapter.fromJson(reader)
                    if (querystring == null) {
                        throw unexpectedNull("querystring", "querystring", reader)
                    }
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    serviceId = this.stringAdapter.fromJson(reader)
                    if (serviceId == null) {
                        throw unexpectedNull("serviceId", "service_id", reader)
                    }
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    // operator_userid feeds serviceBy; an explicit JSON null is kept and still
                    // clears bit 64, so the null takes precedence over any constructor default.
                    serviceBy = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    vehId = this.stringAdapter.fromJson(reader)
                    if (vehId == null) {
                        throw unexpectedNull("vehId", "veh_id", reader)
                    }
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    cardNumber = this.stringAdapter.fromJson(reader)
                    if (cardNumber == null) {
                        throw unexpectedNull("cardNumber", "card_number", reader)
                    }
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    comments = this.stringAdapter.fromJson(reader)
                    if (comments == null) {
                        throw unexpectedNull("comments", "comments", reader)
                    }
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    // As with serviceBy, JSON null is accepted for currency and still counts as
                    // read.
                    currency = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    // lat and lon fill the latitude and longitude parameters; null is refused
                    // because those slots are non-null doubles.
                    lat = this.doubleAdapter.fromJson(reader)
                    if (lat == null) {
                        throw unexpectedNull("latitude", "latitude", reader)
                    }
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    lon = this.doubleAdapter.fromJson(reader)
                    if (lon == null) {
                        throw unexpectedNull("longitude", "longitude", reader)
                    }
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    odo = this.bigDecimalAdapter.fromJson(reader)
                    if (odo == null) {
                        throw unexpectedNull("odo", "odo", reader)
                    }
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    odoUnit = this.stringAdapter.fromJson(reader)
                    if (odoUnit == null) {
                        throw unexpectedNull("odoUnit", "odo_unit", reader)
                    }
                    mask0 = mask0 and (16384.inv())
                }
                15 -> {
                    receiptImgName = this.stringAdapter.fromJson(reader)
                    if (receiptImgName == null) {
                        throw unexpectedNull("receiptImgName", "receipt_img_name", reader)
                    }
                    mask0 = mask0 and (32768.inv())
                }
                16 -> {
                    serviceDate = this.longAdapter.fromJson(reader)
                    if (serviceDate == null) {
                        throw unexpectedNull("serviceDate", "service_date", reader)
                    }
                    mask0 = mask0 and (65536.inv())
                }
                17 -> {
                    serviceStation = this.stringAdapter.fromJson(reader)
                    if (serviceStation == null) {
                        throw unexpectedNull("serviceStation", "service_station", reader)
                    }
                    mask0 = mask0 and (131072.inv())
                }
                18 -> {
                    partsTotal = this.bigDecimalAdapter.fromJson(reader)
                    if (partsTotal == null) {
                        throw unexpectedNull("partsTotal", "parts_total", reader)
                    }
                    mask0 = mask0 and (262144.inv())
                }
                19 -> {
                    laborTotal = this.bigDecimalAdapter.fromJson(reader)
                    if (laborTotal == null) {
                        throw unexpectedNull("laborTotal", "labor_total", reader)
                    }
                    mask0 = mask0 and (524288.inv())
                }
                20 -> {
                    // The JSON key total fills the constructor's grandTotal slot, which is why the
                    // error names grandTotal while the key is total.
                    total = this.bigDecimalAdapter.fromJson(reader)
                    if (total == null) {
                        throw unexpectedNull("grandTotal", "total", reader)
                    }
                    mask0 = mask0 and (1048576.inv())
                }
                21 -> {
                    tax = this.bigDecimalAdapter.fromJson(reader)
                    if (tax == null) {
                        throw unexpectedNull("tax", "tax", reader)
                    }
                    mask0 = mask0 and (2097152.inv())
                }
                22 -> {
                    discount = this.bigDecimalAdapter.fromJson(reader)
                    if (discount == null) {
                        throw unexpectedNull("discount", "discount", reader)
                    }
                    mask0 = mask0 and (4194304.inv())
                }
                23 -> {
                    transactionType = this.stringAdapter.fromJson(reader)
                    if (transactionType == null) {
                        throw unexpectedNull("transactionType", "transaction_type", reader)
                    }
                    mask0 = mask0 and (8388608.inv())
                }
                24 -> {
                    totalTime = this.longAdapter.fromJson(reader)
                    if (totalTime == null) {
                        throw unexpectedNull("totalTime", "total_time", reader)
                    }
                    mask0 = mask0 and (16777216.inv())
                }
                25 -> {
                    action = this.intAdapter.fromJson(reader)
                    if (action == null) {
                        throw unexpectedNull("action", "action", reader)
                    }
                    // action is the last key, index 25, so it clears the highest of the 26 mask
                    // bits, 2^25 = 33554432.
                    mask0 = mask0 and (33554432.inv())
                }
            }
        }
        reader.endObject()
        // All 26 property bits cleared: every field was read, so the primary constructor applies
        if (mask0 == -67108864) {

            // Each !! here cannot fail: a cleared bit means the branch assigned the variable, and
            // every non-nullable branch throws on null before clearing its bit.
            return ServiceRequest(email!!, source!!, syncVersion!!, operation!!, querystring!!,
                serviceId!!, serviceBy, vehId!!, cardNumber!!, comments!!, currency, lat!!, lon!!,
                odo!!, odoUnit!!, receiptImgName!!, serviceDate!!, serviceStation!!, partsTotal!!,
                laborTotal!!, total!!, tax!!, discount!!, transactionType!!, totalTime!!, action!!)
        } else {
            // Reached when at least one key was absent. Example: JSON without currency leaves bit
            // 1024 set, giving mask0 = -67108864 + 1024 = -67107840, which differs from the
            // all-read value.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ServiceRequest>? = this.constructorRef
            if (localConstructor == null) {
                // Kotlin backs a constructor with default arguments by an extra constructor taking
                // every parameter, then an int mask and a marker. This class list must match
                // ServiceRequest's parameter order and types exactly, and 26 parameters fit in one
                // int mask.
                localConstructor = ServiceRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Double::class.java,
                    Double::class.java, BigDecimal::class.java, String::class.java,
                    String::class.java, Long::class.java, String::class.java, BigDecimal::class.java,
                    BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
                    BigDecimal::class.java, String::class.java, Long::class.java, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }

            // mask0 is passed as the mask, so parameters whose bits are still set take their
            // declared defaults rather than the placeholder values; null fills the marker slot.
            return localConstructor!!.newInstance(email, source, syncVersion, operation, querystring,
                serviceId, serviceBy, vehId, cardNumber, comments, currency, lat, lon, odo, odoUnit,
                receiptImgName, serviceDate, serviceStation, partsTotal, laborTotal, total, tax,
                discount, transactionType, totalTime, action, mask0, null)
        }
    }

    /**
     * Writes the properties in the same key order as options. A null serviceBy or currency goes
     * through the nullable adapter, and whether its key then appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ServiceRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)

        writer.name("source")
        this.stringAdapter.toJson(writer, value.source)

        writer.name("sync_version")
        this.stringAdapter.toJson(writer, value.syncVersion)

        writer.name("operation")
        this.stringAdapter.toJson(writer, value.operation)

        writer.name("querystring")
        this.stringAdapter.toJson(writer, value.querystring)

        writer.name("service_id")
        this.stringAdapter.toJson(writer, value.serviceId)

        // The key name differs from the property: serviceBy is written as operator_userid,
        // matching the read side.
        writer.name("operator_userid")
        this.nullableStringAdapter.toJson(writer, value.serviceBy)

        writer.name("veh_id")
        this.stringAdapter.toJson(writer, value.vehId)

        writer.name("card_number")
        this.stringAdapter.toJson(writer, value.cardNumber)

        writer.name("comments")
        this.stringAdapter.toJson(writer, value.comments)

        writer.name("currency")
        this.nullableStringAdapter.toJson(writer, value.currency)

        writer.name("latitude")
        this.doubleAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        this.doubleAdapter.toJson(writer, value.longitude)

        writer.name("odo")
        this.bigDecimalAdapter.toJson(writer, value.odo)

        writer.name("odo_unit")
        this.stringAdapter.toJson(writer, value.odoUnit)

        writer.name("receipt_img_name")
        this.stringAdapter.toJson(writer, value.receiptImgName)

        writer.name("service_date")
        this.longAdapter.toJson(writer, value.serviceDate)

        writer.name("service_station")
        this.stringAdapter.toJson(writer, value.serviceStation)

        writer.name("parts_total")
        this.bigDecimalAdapter.toJson(writer, value.partsTotal)

        writer.name("labor_total")
        this.bigDecimalAdapter.toJson(writer, value.laborTotal)

        writer.name("total")
        // grandTotal goes out under the key total, mirroring branch 20 in fromJson.
        this.bigDecimalAdapter.toJson(writer, value.grandTotal)

        writer.name("tax")
        this.bigDecimalAdapter.toJson(writer, value.tax)

        writer.name("discount")
        this.bigDecimalAdapter.toJson(writer, value.discount)

        writer.name("transaction_type")
        this.stringAdapter.toJson(writer, value.transactionType)

        writer.name("total_time")
        this.longAdapter.toJson(writer, value.totalTime)

        writer.name("action")
        this.intAdapter.toJson(writer, value.action)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ServiceRequest)"
    }
}
