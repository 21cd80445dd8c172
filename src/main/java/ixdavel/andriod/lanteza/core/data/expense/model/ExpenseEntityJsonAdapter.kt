/*
 * Converts ExpenseEntity to and from a JSON object with Moshi, mapping each snake_case key (and
 * "syncStatus") to one constructor property. Reading matches keys against a fixed options table
 * and decodes each value with a delegate adapter fetched from Moshi once at construction. It
 * records which keys appeared in a bitmask, and that mask decides how the entity is built. Writing
 * emits every property under its key in the same order. The options index, mask bit, fromJson
 * branch and constructor parameter position must all agree, so adding or reordering a property
 * means changing all four together.
 */
package ixdavel.andriod.lanteza.core.data.expense.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * All delegate adapters are resolved from the given Moshi instance in the field initializers.
 * After that, the only state that changes is the cached constructor, so one instance can serve
 * many reads and writes.
 */
public class ExpenseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpenseEntity>() {
    /**
     * Index i here is what selectName returns for that key and also bit i of the presence mask.
     * For example, "cost" is index 8 and clears bit 0x100. Keys match exactly, so any key not
     * listed is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "expense_id",
        "org_id",
        "user_id",
        "veh_id",
        "expense_by",
        "expense_date",
        "odo",
        "odo_unit",
        "cost",
        "total_cost",
        "tax",
        "discount",
        "currency",
        "vendor",
        "expense_task_ids",
        "transaction_type",
        "card_number",
        "expense_task_name",
        "latitude",
        "longitude",
        "receipt_img_name",
        "comments",
        "required",
        "action",
        "syncStatus"
    )

    /**
     * Shared by every non-null String property (the ids, odoUnit and cost) despite its label. A
     * JSON null read through it comes back as null and is rejected by the check after each read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "expenseId")

    /**
     * Resolved for the primitive long type and reused for both orgId and expenseDate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, setOf(),
        "orgId")

    /**
     * Same String lookup as stringAdapter, but used for properties whose null is accepted and
     * passed on as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "expenseBy")

    /**
     * Reused for odo, totalCost, tax and discount, so all four decode and encode through whatever
     * BigDecimal adapter this Moshi instance provides.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, setOf(),
        "odo")

    /**
     * Both list adapters are for List<String>. The differing qualifier annotation makes Moshi
     * return the adapter registered for that qualifier, so the two keys can be handled differently
     * even though their Kotlin types match.
     */
    private val listOfStringAtIgnoreJsonArrayErrorAnnotationAdapter:
            JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), setOf(IgnoreJsonArrayErrorAnnotation()), "expenseTaskIds")

    /**
     * Uses the boxed Double type, so null is a valid result for latitude and longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, setOf(),
        "latitude")

    private val listOfStringAtReceiptStringToArrayAnnotationAdapter:
            JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), setOf(ReceiptStringToArrayAnnotation()), "receiptImgName")

    /**
     * Serves both odoRequired ("required") and mAction ("action").
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
        "odoRequired")

    private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter(SyncStatus::class.java,
        setOf(), "syncStatus")

    @Volatile
    private var constructorRef: Constructor<ExpenseEntity>? = null

    /**
     * The capacity of 35 matches the label exactly: 21 characters for the prefix with its
     * parenthesis, 13 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ExpenseEntity").append(')')
    }

    /**
     * Reads one JSON object in a single pass, with keys in any order. A repeated key overwrites
     * the earlier value and clears the same bit again. Required keys reject explicit nulls,
     * unknown keys are skipped, and the final mask chooses between the direct constructor and the
     * reflective one.
     */
    override fun fromJson(reader: JsonReader): ExpenseEntity {
        var expenseId: String? = null
        // Non-null primitive properties start at zero rather than null. When the key is absent,
        // this placeholder is boxed and handed to the reflective constructor, whose primitive
        // parameter cannot accept null, and Kotlin then ignores it in favour of the declared
        // default because the bit stays set.
        var orgId: Long? = 0L
        var userId: String? = null
        var vehId: String? = null
        var expenseBy: String? = null
        var expenseDate: Long? = 0L
        var odo: BigDecimal? = null
        var odoUnit: String? = null
        var expenseTaskCost: String? = null
        var totalCost: BigDecimal? = null
        var tax: BigDecimal? = null
        var discount: BigDecimal? = null
        var currency: String? = null
        var vendor: String? = null
        var expenseTaskIds: List<String>? = null
        var transactionType: String? = null
        var cardNumber: String? = null
        var expenseTaskName: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var receiptImgName: List<String>? = null
        var comments: String? = null
        var odoRequired: Int? = 0
        var mAction: Int? = 0
        var syncStatus: SyncStatus? = null
        // One bit per property; a cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        // beginObject throws if the next token is not an object, so a top-level array or null
        // fails here instead of producing an entity.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name for
            // a key not in the table. That is why the -1 branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    expenseId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here with an error
                    // naming both the Kotlin property and the JSON key, rather than failing later
                    // at a !! operator.
                    if (expenseId == null) {
                        throw Util.unexpectedNull("expenseId", "expense_id", reader)
                    }
                    // Clears bit 0 (0xfffffffe is ~1). Every branch clears exactly the bit
                    // matching its options index.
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
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    vehId = stringAdapter.fromJson(reader)
                    if (vehId == null) {
                        throw Util.unexpectedNull("vehId", "veh_id", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                // For a nullable property, a present null is accepted and still clears bit 4
                // (0x10). The entity therefore receives null rather than the declared default.
                4 -> {
                    expenseBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    expenseDate = longAdapter.fromJson(reader)
                    if (expenseDate == null) {
                        throw Util.unexpectedNull("expenseDate", "expense_date", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    odo = bigDecimalAdapter.fromJson(reader)
                    if (odo == null) {
                        throw Util.unexpectedNull("odo", "odo", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    odoUnit = stringAdapter.fromJson(reader)
                    if (odoUnit == null) {
                        throw Util.unexpectedNull("odoUnit", "odo_unit", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                // The "cost" key is read as a String, unlike "total_cost", which goes through the
                // BigDecimal adapter.
                8 -> {
                    expenseTaskCost = stringAdapter.fromJson(reader)
                    if (expenseTaskCost == null) {
                        throw Util.unexpectedNull("expenseTaskCost", "cost", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    totalCost = bigDecimalAdapter.fromJson(reader)
                    if (totalCost == null) {
                        throw Util.unexpectedNull("totalCost", "total_cost", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    tax = bigDecimalAdapter.fromJson(reader)
                    if (tax == null) {
                        throw Util.unexpectedNull("tax", "tax", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    discount = bigDecimalAdapter.fromJson(reader)
                    if (discount == null) {
                        throw Util.unexpectedNull("discount", "discount", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    vendor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    // Decoded by the list adapter selected through the
                    // IgnoreJsonArrayErrorAnnotation qualifier. A null result from it still aborts
                    // the read.
                    expenseTaskIds = listOfStringAtIgnoreJsonArrayErrorAnnotationAdapter.fromJson(reader)
                    if (expenseTaskIds == null) {
                        throw Util.unexpectedNull("expenseTaskIds", "expense_task_ids", reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    transactionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    cardNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    expenseTaskName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    receiptImgName = listOfStringAtReceiptStringToArrayAnnotationAdapter.fromJson(reader)
                    if (receiptImgName == null) {
                        throw Util.unexpectedNull("receiptImgName", "receipt_img_name", reader)
                    }
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                // The JSON key "required" fills odoRequired, and bit 22 (0x400000) records its
                // presence.
                22 -> {
                    odoRequired = intAdapter.fromJson(reader)
                    if (odoRequired == null) {
                        throw Util.unexpectedNull("odoRequired", "required", reader)
                    }
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    mAction = intAdapter.fromJson(reader)
                    if (mAction == null) {
                        throw Util.unexpectedNull("mAction", "action", reader)
                    }
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    // This is the last property, at bit 24. Bits 25 to 31 are never touched and
                    // stay set.
                    syncStatus = syncStatusAdapter.fromJson(reader)
                    if (syncStatus == null) {
                        throw Util.unexpectedNull("syncStatus", "syncStatus", reader)
                    }
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // Equality holds only when all 25 low bits were cleared, meaning every key appeared; the
        // untouched bits 25 to 31 make the target 0xfe000000. Example: a payload lacking only
        // "vendor" leaves bit 13 set, giving mask0 = 0xfe002000, so the else branch runs.
        if (mask0 == 0xfe000000.toInt()) {
            // With every key seen, each required local was assigned and null-checked, so the !!
            // operators cannot fail here. The primary constructor is then called directly, without
            // reflection.
            return ExpenseEntity(
                expenseId = expenseId!!,
                orgId = orgId!!,
                userId = userId!!,
                vehId = vehId!!,
                expenseBy = expenseBy,
                expenseDate = expenseDate!!,
                odo = odo!!,
                odoUnit = odoUnit!!,
                expenseTaskCost = expenseTaskCost!!,
                totalCost = totalCost!!,
                tax = tax!!,
                discount = discount!!,
                currency = currency,
                vendor = vendor,
                expenseTaskIds = expenseTaskIds!!,
                transactionType = transactionType,
                cardNumber = cardNumber,
                expenseTaskName = expenseTaskName,
                latitude = latitude,
                longitude = longitude,
                receiptImgName = receiptImgName!!,
                comments = comments,
                odoRequired = odoRequired!!,
                mAction = mAction!!,
                syncStatus = syncStatus!!
            )
        } else {
            // Some properties were absent: use the synthetic default-arguments constructor with the mask.
            val localConstructor: Constructor<ExpenseEntity>? = this.constructorRef
            // Reflection is used only on this path, and the lookup runs once; later calls reuse
            // the cached constructor.
            return if (localConstructor == null) {
                // Parameter types must follow the primary constructor's order exactly: 25 property
                // types, then the Int mask, then the marker class. Non-null Long and Int use
                // primitive classes, nullable Double uses its boxed class, and both lists use the
                // raw List class because generics are erased.
                val constructor = ExpenseEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    SyncStatus::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
                // For each bit still set in mask0, the constructor ignores the value passed (null
                // or a zero placeholder) and uses the parameter's declared default. The trailing
                // null fills the marker slot, and any exception thrown while building the entity
                // arrives wrapped in InvocationTargetException.
                constructor.newInstance(
                    expenseId,
                    orgId,
                    userId,
                    vehId,
                    expenseBy,
                    expenseDate,
                    odo,
                    odoUnit,
                    expenseTaskCost,
                    totalCost,
                    tax,
                    discount,
                    currency,
                    vendor,
                    expenseTaskIds,
                    transactionType,
                    cardNumber,
                    expenseTaskName,
                    latitude,
                    longitude,
                    receiptImgName,
                    comments,
                    odoRequired,
                    mAction,
                    syncStatus,
                    mask0,
                    null
                )
            } else {
                // Makes the same call through the cached constructor, so keep both argument lists
                // identical when properties change.
                localConstructor.newInstance(
                    expenseId,
                    orgId,
                    userId,
                    vehId,
                    expenseBy,
                    expenseDate,
                    odo,
                    odoUnit,
                    expenseTaskCost,
                    totalCost,
                    tax,
                    discount,
                    currency,
                    vendor,
                    expenseTaskIds,
                    transactionType,
                    cardNumber,
                    expenseTaskName,
                    latitude,
                    longitude,
                    receiptImgName,
                    comments,
                    odoRequired,
                    mAction,
                    syncStatus,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * Writes one object with all 25 keys in options order. A null entity is rejected, so callers
     * that need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ExpenseEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expense_id")
        stringAdapter.toJson(writer, value_.expenseId)
        writer.name("org_id")
        longAdapter.toJson(writer, value_.orgId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("veh_id")
        stringAdapter.toJson(writer, value_.vehId)
        writer.name("expense_by")
        // Nullable values go straight to the writer. Whether a key with a null value appears in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.expenseBy)
        writer.name("expense_date")
        longAdapter.toJson(writer, value_.expenseDate)
        writer.name("odo")
        bigDecimalAdapter.toJson(writer, value_.odo)
        writer.name("odo_unit")
        stringAdapter.toJson(writer, value_.odoUnit)
        writer.name("cost")
        stringAdapter.toJson(writer, value_.expenseTaskCost)
        writer.name("total_cost")
        bigDecimalAdapter.toJson(writer, value_.totalCost)
        writer.name("tax")
        bigDecimalAdapter.toJson(writer, value_.tax)
        writer.name("discount")
        bigDecimalAdapter.toJson(writer, value_.discount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("vendor")
        nullableStringAdapter.toJson(writer, value_.vendor)
        writer.name("expense_task_ids")
        // Writing uses the same qualified list adapters as reading, so each list is emitted in the
        // form its qualifier's adapter produces.
        listOfStringAtIgnoreJsonArrayErrorAnnotationAdapter.toJson(writer, value_.expenseTaskIds)
        writer.name("transaction_type")
        nullableStringAdapter.toJson(writer, value_.transactionType)
        writer.name("card_number")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("expense_task_name")
        nullableStringAdapter.toJson(writer, value_.expenseTaskName)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("receipt_img_name")
        listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value_.receiptImgName)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("required")
        // odoRequired goes back out under "required" and mAction under "action", mirroring the
        // read-side mapping.
        intAdapter.toJson(writer, value_.odoRequired)
        writer.name("action")
        intAdapter.toJson(writer, value_.mAction)
        writer.name("syncStatus")
        syncStatusAdapter.toJson(writer, value_.syncStatus)
        writer.endObject()
    }
}
