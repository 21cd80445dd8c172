/*
 * Converts ExpenseRequest to and from a JSON object with snake_case keys, using Moshi adapters for
 * String, Long, BigDecimal and Int. fromJson matches each key to an index in options and keeps a
 * bitmask of which of the 24 fields were read. When all 24 were present, it calls the primary
 * constructor directly. Otherwise it calls Kotlin's synthetic default-argument constructor through
 * reflection, passing the mask so that absent fields take their declared defaults. toJson writes
 * all 24 fields in a fixed order, and the cached constructor is the only state shared between
 * calls.
 */
package ixdavel.andriod.lanteza.core.data.expense.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ExpenseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExpenseRequest>() {
    /**
     * The position of each name here is the index selectName returns, and that index picks both
     * the when branch and the mask bit. Reordering or inserting names would shift every mapping
     * after that point.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "sync_version", "source", "operation",
        "querystring", "expense_id", "veh_id", "operator_userid",
        "card_number", "cost", "currency", "expense_date",
        "expense_task_ids", "odo", "odo_required", "odo_unit",
        "receipt_img_name", "total_cost", "tax", "discount",
        "transaction_type", "vendor", "comments", "action"
    )
    /**
     * One String adapter serves all String fields; the third argument is the name Moshi uses when
     * it reports errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "expenseDate")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "odo")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "action")

    /**
     * Volatile publishes a constructor found on one thread to the others. If two threads race,
     * each looks it up once and stores an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<ExpenseRequest>? = null

    /**
     * Capacity 36 is exactly the length of "GeneratedJsonAdapter(ExpenseRequest)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ExpenseRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ExpenseRequest? {
        // Each cleared bit marks a field that was present in the JSON
        var marker = -1
        // marker starts at -1, with all 32 bits set. Only bits 0 to 23 are ever cleared, so the
        // top 8 bits stay set whatever the input.
        reader.beginObject()
        // Each field is held in a nullable local until the object ends, because the constructor
        // can only be called once every key has been seen.
        var email: String? = null
        var syncVersion: String? = null
        var source: String? = null
        var operation: String? = null
        var queryString: String? = null
        var expenseId: String? = null
        var vehId: String? = null
        var operatorUserid: String? = null
        var cardNumber: String? = null
        var cost: String? = null
        var currency: String? = null
        // Primitives cannot be null, so 0L here and 0 for action are placeholders. A cleared mask
        // bit, not the value, shows whether they were read.
        var expenseDate: Long = 0L
        var expenseTaskIds: String? = null
        var odo: BigDecimal? = null
        var odoRequired: String? = null
        var odoUnit: String? = null
        var receiptImgName: String? = null
        var totalCost: BigDecimal? = null
        var tax: BigDecimal? = null
        var discount: BigDecimal? = null
        var transactionType: String? = null
        var vendor: String? = null
        var comments: String? = null
        var action: Int = 0
        // Keys may arrive in any order. A key that appears twice overwrites the earlier value, and
        // clearing its bit again has no further effect.
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that key and its value are
            // skipped without error.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null throws with both the property name and the JSON key. A key
                // that is absent just leaves its bit set, for example bit 1 for index 0.
                0 -> { email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader); marker = marker and 1.inv() }
                1 -> { syncVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("syncVersion", "sync_version", reader); marker = marker and 2.inv() }
                2 -> { source = stringAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source", reader); marker = marker and 4.inv() }
                3 -> { operation = stringAdapter.fromJson(reader) ?: throw unexpectedNull("operation", "operation", reader); marker = marker and 8.inv() }
                4 -> { queryString = stringAdapter.fromJson(reader) ?: throw unexpectedNull("queryString", "querystring", reader); marker = marker and 0x10.inv() }
                5 -> { expenseId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expenseId", "expense_id", reader); marker = marker and 0x20.inv() }
                6 -> { vehId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vehId", "veh_id", reader); marker = marker and 0x40.inv() }
                7 -> { operatorUserid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("operatorUserid", "operator_userid", reader); marker = marker and 0x80.inv() }
                8 -> { cardNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cardNumber", "card_number", reader); marker = marker and 0x100.inv() }
                9 -> { cost = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cost", "cost", reader); marker = marker and 0x200.inv() }
                10 -> { currency = stringAdapter.fromJson(reader) ?: throw unexpectedNull("currency", "currency", reader); marker = marker and 0x400.inv() }
                // expense_date must be a JSON number that longAdapter accepts; its bit is 0x800,
                // which is 1 shl 11.
                11 -> { expenseDate = longAdapter.fromJson(reader) ?: throw unexpectedNull("expenseDate", "expense_date", reader); marker = marker and 0x800.inv() }
                12 -> { expenseTaskIds = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expenseTaskIds", "expense_task_ids", reader); marker = marker and 0x1000.inv() }
                // odo goes through the BigDecimal adapter, so a value like 12.50 keeps its scale
                // instead of becoming a double.
                13 -> { odo = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("odo", "odo", reader); marker = marker and 0x2000.inv() }
                14 -> { odoRequired = stringAdapter.fromJson(reader) ?: throw unexpectedNull("odoRequired", "odo_required", reader); marker = marker and 0x4000.inv() }
                15 -> { odoUnit = stringAdapter.fromJson(reader) ?: throw unexpectedNull("odoUnit", "odo_unit", reader); marker = marker and 0x8000.inv() }
                16 -> { receiptImgName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("receiptImgName", "receipt_img_name", reader); marker = marker and 0x10000.inv() }
                17 -> { totalCost = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("totalCost", "total_cost", reader); marker = marker and 0x20000.inv() }
                18 -> { tax = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("tax", "tax", reader); marker = marker and 0x40000.inv() }
                19 -> { discount = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("discount", "discount", reader); marker = marker and 0x80000.inv() }
                20 -> { transactionType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("transactionType", "transaction_type", reader); marker = marker and 0x100000.inv() }
                21 -> { vendor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vendor", "vendor", reader); marker = marker and 0x200000.inv() }
                22 -> { comments = stringAdapter.fromJson(reader) ?: throw unexpectedNull("comments", "comments", reader); marker = marker and 0x400000.inv() }
                // action is index 23, so 0x800000 (1 shl 23) is the highest bit this adapter uses.
                23 -> { action = intAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action", reader); marker = marker and 0x800000.inv() }
            }
        }
        // endObject runs before construction, so the whole object is consumed even if construction
        // later fails.
        reader.endObject()
        // The mask equals 0xFF000000 only when all 24 low bits were cleared. For example, if "tax"
        // (index 18, bit 0x40000) is missing, the mask is 0xFF040000 and the else branch runs.
        if (marker == 0xFF000000.toInt()) {
            // Every nullable local was set to a non-null value on this path, so each cast
            // succeeds.
            return ExpenseRequest(
                email = email as String,
                syncVersion = syncVersion as String,
                source = source as String,
                operation = operation as String,
                queryString = queryString as String,
                expenseId = expenseId as String,
                vehId = vehId as String,
                operatorUserid = operatorUserid as String,
                cardNumber = cardNumber as String,
                cost = cost as String,
                currency = currency as String,
                expenseDate = expenseDate,
                expenseTaskIds = expenseTaskIds as String,
                odo = odo as BigDecimal,
                odoRequired = odoRequired as String,
                odoUnit = odoUnit as String,
                receiptImgName = receiptImgName as String,
                totalCost = totalCost as BigDecimal,
                tax = tax as BigDecimal,
                discount = discount as BigDecimal,
                transactionType = transactionType as String,
                vendor = vendor as String,
                comments = comments as String,
                action = action
            )
        } else {
            // The parameter list is the 24 field types, then an Int mask, then the marker class,
            // which together make Kotlin's default-argument constructor signature. It is looked up
            // once and cached in constructorRef.
            val localConstructor = constructorRef
                ?: ExpenseRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Long::class.java,
                    String::class.java, BigDecimal::class.java, String::class.java, String::class.java,
                    String::class.java, BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Set bits in marker tell the constructor which arguments to replace with defaults, so
            // the null or zero placeholders for missing fields are ignored. The trailing null
            // fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                email, syncVersion, source, operation,
                queryString, expenseId, vehId, operatorUserid,
                cardNumber, cost, currency, expenseDate,
                expenseTaskIds, odo, odoRequired, odoUnit,
                receiptImgName, totalCost, tax, discount,
                transactionType, vendor, comments, action,
                marker, null
            )
        }
    }

    /**
     * Every field is always written, because the reader's mask treats an absent key as one to
     * default.
     */
    override fun toJson(writer: JsonWriter, value: ExpenseRequest?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // handles null before this method runs.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each name is written just before its value; the keys must match the strings in options,
        // or a round trip would leave fields at their defaults.
        writer.name("email"); stringAdapter.toJson(writer, value.email)
        writer.name("sync_version"); stringAdapter.toJson(writer, value.syncVersion)
        writer.name("source"); stringAdapter.toJson(writer, value.source)
        writer.name("operation"); stringAdapter.toJson(writer, value.operation)
        writer.name("querystring"); stringAdapter.toJson(writer, value.queryString)
        writer.name("expense_id"); stringAdapter.toJson(writer, value.expenseId)
        writer.name("veh_id"); stringAdapter.toJson(writer, value.vehId)
        writer.name("operator_userid"); stringAdapter.toJson(writer, value.operatorUserid)
        writer.name("card_number"); stringAdapter.toJson(writer, value.cardNumber)
        writer.name("cost"); stringAdapter.toJson(writer, value.cost)
        writer.name("currency"); stringAdapter.toJson(writer, value.currency)
        // expenseDate is written as a plain JSON number through the Long adapter.
        writer.name("expense_date"); longAdapter.toJson(writer, value.expenseDate)
        writer.name("expense_task_ids"); stringAdapter.toJson(writer, value.expenseTaskIds)
        // BigDecimal values are written through the shared BigDecimal adapter, the same one
        // fromJson reads with.
        writer.name("odo"); bigDecimalAdapter.toJson(writer, value.odo)
        writer.name("odo_required"); stringAdapter.toJson(writer, value.odoRequired)
        writer.name("odo_unit"); stringAdapter.toJson(writer, value.odoUnit)
        writer.name("receipt_img_name"); stringAdapter.toJson(writer, value.receiptImgName)
        writer.name("total_cost"); bigDecimalAdapter.toJson(writer, value.totalCost)
        writer.name("tax"); bigDecimalAdapter.toJson(writer, value.tax)
        writer.name("discount"); bigDecimalAdapter.toJson(writer, value.discount)
        writer.name("transaction_type"); stringAdapter.toJson(writer, value.transactionType)
        writer.name("vendor"); stringAdapter.toJson(writer, value.vendor)
        writer.name("comments"); stringAdapter.toJson(writer, value.comments)
        // action is written last, after all other fields, but readers match keys by name, so order
        // does not matter to fromJson.
        writer.name("action"); intAdapter.toJson(writer, value.action)
        // endObject closes the object that beginObject opened, so every field above is written
        // inside one JSON object.
        writer.endObject()
    }
}
