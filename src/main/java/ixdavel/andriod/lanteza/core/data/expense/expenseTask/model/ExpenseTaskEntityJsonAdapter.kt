/*
 * Converts ExpenseTaskEntity to and from JSON with Moshi, one property at a time. fromJson matches
 * each key to an index in options and rejects JSON null for every non-null property. It also
 * clears one bit of mask0 for each key it sees. When all eight keys were seen, it calls the
 * constructor directly. Otherwise it calls Kotlin's synthetic default-argument constructor, which
 * is found once by reflection and cached in constructorRef, so missing keys get the declared
 * defaults. toJson writes the same eight keys back in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.expense.expenseTask.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.lang.reflect.Constructor

class ExpenseTaskEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ExpenseTaskEntity>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val longAdapter: JsonAdapter<Long>

    private val intAdapter: JsonAdapter<Int>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val syncStatusAdapter: JsonAdapter<SyncStatus>

    @Volatile
    private var constructorRef: Constructor<ExpenseTaskEntity>? = null

    init {
        // The position of each name is the index selectName returns, so this order must match the
        // branches in fromJson: 0 is expense_task_id and 7 is syncStatus.
        val tmp_options: JsonReader.Options = JsonReader.Options.of("expense_task_id", "expense_task_name",
                "org_id", "recurring", "veh_id", "comments", "action", "syncStatus")
        options = tmp_options
        val emptySet: Set<Annotation> = emptySet()
        // One String adapter serves expenseTaskId, expenseTaskName and vehId; the name passed here
        // labels the property in Moshi's error messages.
        val tmp_stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet,
                "expenseTaskId")
        stringAdapter = tmp_stringAdapter
        val emptySet_1: Set<Annotation> = emptySet()
        val tmp_longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet_1,
                "orgId")
        longAdapter = tmp_longAdapter
        val emptySet_2: Set<Annotation> = emptySet()
        val tmp_intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet_2,
                "recurring")
        intAdapter = tmp_intAdapter
        val emptySet_3: Set<Annotation> = emptySet()
        val tmp_nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet_3, "comments")
        nullableStringAdapter = tmp_nullableStringAdapter
        val emptySet_4: Set<Annotation> = emptySet()
        val tmp_syncStatusAdapter: JsonAdapter<SyncStatus> =
                moshi.adapter(SyncStatus::class.java, emptySet_4, "syncStatus")
        syncStatusAdapter = tmp_syncStatusAdapter
    }

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ExpenseTaskEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): ExpenseTaskEntity {
        // The mask starts with every bit set, and key i clears the bit worth 1 shl i. For example,
        // if only expense_task_id and veh_id are present, the bits worth 1 and 16 are cleared,
        // leaving -18.
        var mask0 = -1
        var expenseTaskId: String? = null
        var expenseTaskName: String? = null
        // These placeholders are non-null because the reflective constructor takes primitive long
        // and int parameters, and unboxing null would throw. When a key is absent, the mask makes
        // the constructor ignore its placeholder.
        var orgId: Long? = 0L
        var recurring: Int? = 0
        var vehId: String? = null
        var comments: String? = null

        // When action is absent, this placeholder 0 never reaches the entity: bit 64 stays set, so
        // the constructor applies the declared default of 1.
        var mAction: Int? = 0
        var syncStatus: SyncStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName consumes no name when it returns -1, so the name and then its
                    // value must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    expenseTaskId = stringAdapter.fromJson(reader)
                    if (expenseTaskId == null) {
                        throw Util.unexpectedNull("expenseTaskId", "expense_task_id",
                                reader)
                    }
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    expenseTaskName = stringAdapter.fromJson(reader)
                    if (expenseTaskName == null) {
                        throw Util.unexpectedNull("expenseTaskName",
                                "expense_task_name", reader)
                    }
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    orgId = longAdapter.fromJson(reader)
                    if (orgId == null) {
                        throw Util.unexpectedNull("orgId", "org_id", reader)
                    }
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    recurring = intAdapter.fromJson(reader)
                    if (recurring == null) {
                        throw Util.unexpectedNull("recurring", "recurring", reader)
                    }
                    mask0 = mask0 and (8).inv()
                }
                4 -> {
                    vehId = stringAdapter.fromJson(reader)
                    if (vehId == null) {
                        throw Util.unexpectedNull("vehId", "veh_id", reader)
                    }
                    mask0 = mask0 and (16).inv()
                }
                5 -> {
                    // comments is the only property that accepts JSON null; an explicit null still
                    // clears bit 32 and gives the same null as the default.
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32).inv()
                }
                6 -> {
                    mAction = intAdapter.fromJson(reader)
                    if (mAction == null) {
                        throw Util.unexpectedNull("mAction", "action", reader)
                    }
                    mask0 = mask0 and (64).inv()
                }
                7 -> {
                    syncStatus = syncStatusAdapter.fromJson(reader)
                    if (syncStatus == null) {
                        throw Util.unexpectedNull("syncStatus", "syncStatus", reader)
                    }
                    mask0 = mask0 and (128).inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // -256 is -1 with its low eight bits cleared, which means all eight keys were read. The !!
        // calls below cannot fail, because each non-null property was already checked when it was
        // read.
        if (mask0 == -256) {
            // Build result with all parameters via constructor
            val orgIdNonNull = orgId!!
            val recurringNonNull = recurring!!
            val mActionNonNull = mAction!!
            @Suppress("UNCHECKED_CAST")
            return ExpenseTaskEntity(
                expenseTaskId = expenseTaskId!!,
                expenseTaskName = expenseTaskName!!,
                orgId = orgIdNonNull,
                recurring = recurringNonNull,
                vehId = vehId!!,
                comments = comments,
                mAction = mActionNonNull,
                syncStatus = syncStatus!!
            )
        } else {
            // Reflectively invoke constructor when using default arguments
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ExpenseTaskEntity> =
                    this.constructorRef ?: ExpenseTaskEntity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, SyncStatus::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The constructor is cached so that the reflective lookup runs only on the
                    // first fromJson call that needs defaults.
                    this@ExpenseTaskEntityJsonAdapter.constructorRef = it
                }

            // The two extra arguments are the presence mask, whose set bits select the declared
            // defaults, and null for Kotlin's marker parameter. With the mask -18 from the earlier
            // example, the entity gets expenseTaskName "", orgId 0, recurring 0, comments null,
            // mAction 1 and syncStatus OdoValidated.
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val result: ExpenseTaskEntity = localConstructor.newInstance(
                    expenseTaskId,
                    expenseTaskName,
                    orgId,
                    recurring,
                    vehId,
                    comments,
                    mAction,
                    syncStatus,
                    mask0,
                    null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExpenseTaskEntity?): Unit {
        if (value_ == null) {
            throw NullPointerException(("value_ was null! Wrap in .nullSafe() to write nullable values."))
        }
        // The keys written are the ones fromJson reads, including the camelCase syncStatus, so the
        // output reads back through fromJson.
        writer.beginObject()
        writer.name("expense_task_id")
        stringAdapter.toJson(writer, value_.expenseTaskId)
        writer.name("expense_task_name")
        stringAdapter.toJson(writer, value_.expenseTaskName)
        writer.name("org_id")
        longAdapter.toJson(writer, value_.orgId)
        writer.name("recurring")
        intAdapter.toJson(writer, value_.recurring)
        writer.name("veh_id")
        stringAdapter.toJson(writer, value_.vehId)
        writer.name("comments")
        // comments goes through the nullable adapter, so a null value is passed to the writer
        // rather than rejected.
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("action")
        intAdapter.toJson(writer, value_.mAction)
        writer.name("syncStatus")
        syncStatusAdapter.toJson(writer, value_.syncStatus)
        writer.endObject()
    }
}
