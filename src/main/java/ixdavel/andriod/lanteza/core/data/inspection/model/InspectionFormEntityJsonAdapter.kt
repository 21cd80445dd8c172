/*
 * Converts InspectionFormEntity objects to and from JSON objects, mapping snake_case keys such as
 * form_id and task_ids to the entity's properties. The adapter builds one delegate adapter per
 * property type from the supplied Moshi, and both directions route every value through those
 * delegates. When reading, fromJson keeps a bitmask of which keys were seen. It then picks either
 * the entity's primary constructor or a reflected constructor that fills in defaults, and it
 * caches that reflected constructor after the first lookup.
 */
package ixdavel.andriod.lanteza.core.data.inspection.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.lang.reflect.Constructor

class InspectionFormEntityJsonAdapter(moshi: Moshi) : JsonAdapter<InspectionFormEntity>() {
    /**
     * The order of the names is the index that selectName returns, so each when-branch in fromJson
     * depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "form_id", "description", "form_name", "org_id", "sign_required", "odo_required",
        "task_ids", "action", "syncStatus")

    /**
     * The third argument is the property name Moshi uses in error messages, not the JSON key.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "formId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "orgId")
    /**
     * javaObjectType gives the boxed Integer adapter, so a JSON null is accepted and stays null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "signRequired")
    /**
     * task_ids is read and written through the adapter registered for the
     * ReceiptStringToArrayAnnotation qualifier, not the plain list adapter.
     */
    private val listOfStringAtReceiptStringToArrayAnnotationAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), setOf(ReceiptStringToArrayAnnotation()), "taskIds")
    /**
     * Int::class.java is the primitive int type, so a null action is rejected below rather than
     * boxed.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "mAction")
    private val syncStatusAdapter = moshi.adapter<SyncStatus>(SyncStatus::class.java, emptySet(), "syncStatus")

    override fun toString(): String = "GeneratedJsonAdapter(DalvoVoEntity)"

    override fun fromJson(reader: JsonReader): InspectionFormEntity {
        var formId: String? = null
        var description: String? = null
        var formName: String? = null
        var orgId: Long? = 0L
        var signRequired: Int? = null
        var odoRequired: Int? = null
        var tasks: List<String>? = null
        var action: Int? = 0
        var syncStatus: SyncStatus? = null

        // All bits start set; each key that is read clears one bit (form_id bit 0 through
        // syncStatus bit 8). After reading only form_id and form_name, the mask is 0xffffffff & ~1
        // & ~4 = 0xfffffffa.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON fields never
                    // cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws the Moshi data exception built by
                    // unexpectedNull. A repeated key just overwrites the earlier value and leaves
                    // the bit cleared.
                    formId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formId", "form_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    formName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formName", "form_name", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    orgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    signRequired = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    odoRequired = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    tasks = listOfStringAtReceiptStringToArrayAnnotationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskIds", "task_ids", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAction", "action", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    syncStatus = syncStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncStatus", "syncStatus", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Every field was read, so the primary constructor can be used directly
        if (mask0 == 0xfffffe00.toInt()) {
            // The casts are safe here because each non-null branch either assigned a value or
            // threw.
            @Suppress("UNCHECKED_CAST")
            return InspectionFormEntity(
                formId = formId as String,
                description = description,
                formName = formName as String,
                orgId = orgId as Long,
                signRequired = signRequired,
                odoRequired = odoRequired,
                taskIds = tasks as List<String>,
                mAction = action as Int,
                syncStatus = syncStatus as SyncStatus)
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor
            return constructorRef().newInstance(
                formId,
                description,
                formName,
                orgId,
                signRequired,
                odoRequired,
                tasks,
                action,
                syncStatus,
                mask0,
                null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<InspectionFormEntity>? = null
    /**
     * The lookup is lazy and unsynchronised, so two threads may each resolve the constructor.
     * Either result is equivalent, and the volatile field publishes whichever is stored last. The
     * trailing int and marker parameters match Kotlin's defaults-taking constructor, which
     * receives mask0 and null.
     */
    private fun constructorRef(): Constructor<InspectionFormEntity> = constructorRef ?: InspectionFormEntity::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
        Int::class.javaObjectType, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
        SyncStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }

    /**
     * Every property is written on each call, in the same order as the read options, so output
     * always has all nine keys. A null entity throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: InspectionFormEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("form_id")
        stringAdapter.toJson(writer, value_.formId)
        writer.name("description")
        // Nullable properties go through the nullable adapters so a null value reaches the writer
        // instead of failing.
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("form_name")
        stringAdapter.toJson(writer, value_.formName)
        writer.name("org_id")
        longAdapter.toJson(writer, value_.orgId)
        writer.name("sign_required")
        nullableIntAdapter.toJson(writer, value_.signRequired)
        writer.name("odo_required")
        nullableIntAdapter.toJson(writer, value_.odoRequired)
        writer.name("task_ids")
        listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value_.taskIds)
        writer.name("action")
        intAdapter.toJson(writer, value_.mAction)
        writer.name("syncStatus")
        syncStatusAdapter.toJson(writer, value_.syncStatus)
        writer.endObject()
    }
}
