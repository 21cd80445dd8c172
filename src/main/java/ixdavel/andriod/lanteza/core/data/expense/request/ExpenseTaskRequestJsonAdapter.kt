/*
 * Reads and writes ExpenseTaskRequest JSON without reflection. fromJson starts each local at the
 * data class default, overwrites it for every known key it finds, skips unknown keys, and builds
 * the object once the JSON object closes. Three delegate adapters, built once from the Moshi
 * instance, handle the individual values. toJson writes every field in a fixed key order.
 */
package ixdavel.andriod.lanteza.core.data.expense.request

import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JSON adapter for [ExpenseTaskRequest].
 * Fields missing from the JSON keep the data class defaults.
 */
class ExpenseTaskRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExpenseTaskRequest>() {

    /**
     * The order of keys here is what the when branches in fromJson rely on: selectName returns a
     * key's position, so "email" is 0 and "action" is 10, and inserting or reordering a key shifts
     * every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "sync_version",
        "source",
        "operation",
        "querystring",
        "expense_task_id",
        "expense_task_name",
        "expensetask_veh_id",
        "recurring",
        "comments",
        "action",
    )

    /**
     * Only email is nullable, so it gets its own adapter, and a JSON null for email is stored
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "email",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "syncVersion",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "recurring",
    )

    override fun fromJson(reader: JsonReader): ExpenseTaskRequest {
        // These starting values copy the constructor defaults by hand; if a default in
        // ExpenseTaskRequest changes, it must change here too, or a missing key will decode
        // differently from a freshly constructed object.
        var email: String? = ""
        var syncVersion = "v2"
        var source = "mobile"
        var operation = ""
        var queryString = ""
        var expenseTaskId = ""
        var expenseTaskName = ""
        var expenseTaskVehId = ""
        var recurring = 0
        var comments = ""
        var action = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)
                // A JSON null for any non-nullable string or int field throws the
                // JsonDataException built by unexpectedNull, naming both the Kotlin property and
                // the JSON key; for example, "sync_version": null fails here.
                1 -> syncVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("syncVersion", "sync_version", reader)
                2 -> source = stringAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source", reader)
                3 -> operation = stringAdapter.fromJson(reader) ?: throw unexpectedNull("operation", "operation", reader)
                4 -> queryString = stringAdapter.fromJson(reader) ?: throw unexpectedNull("queryString", "querystring", reader)
                5 -> expenseTaskId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expenseTaskId", "expense_task_id", reader)
                6 -> expenseTaskName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expenseTaskName", "expense_task_name", reader)
                7 -> expenseTaskVehId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expenseTaskVehId", "expensetask_veh_id", reader)
                8 -> recurring = intAdapter.fromJson(reader) ?: throw unexpectedNull("recurring", "recurring", reader)
                9 -> comments = stringAdapter.fromJson(reader) ?: throw unexpectedNull("comments", "comments", reader)
                10 -> action = intAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // The loop stops at the closing brace, which endObject then consumes; if a key appears
        // twice, the later value overwrites the earlier one.
        reader.endObject()

        return ExpenseTaskRequest(
            email = email,
            syncVersion = syncVersion,
            source = source,
            operation = operation,
            queryString = queryString,
            expenseTaskId = expenseTaskId,
            expenseTaskName = expenseTaskName,
            expenseTaskVehId = expenseTaskVehId,
            recurring = recurring,
            comments = comments,
            action = action,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExpenseTaskRequest?) {
        // A null request is rejected rather than written as JSON null; callers that need null
        // output wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written every time, including defaults such as "source": "mobile",
        // so the output never depends on the receiver's defaults.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("sync_version")
        stringAdapter.toJson(writer, value_.syncVersion)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("operation")
        stringAdapter.toJson(writer, value_.operation)
        writer.name("querystring")
        stringAdapter.toJson(writer, value_.queryString)
        writer.name("expense_task_id")
        stringAdapter.toJson(writer, value_.expenseTaskId)
        writer.name("expense_task_name")
        stringAdapter.toJson(writer, value_.expenseTaskName)
        writer.name("expensetask_veh_id")
        stringAdapter.toJson(writer, value_.expenseTaskVehId)
        writer.name("recurring")
        intAdapter.toJson(writer, value_.recurring)
        writer.name("comments")
        stringAdapter.toJson(writer, value_.comments)
        writer.name("action")
        intAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ExpenseTaskRequest").append(')')
    }
}
