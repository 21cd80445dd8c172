/*
 * Reads and writes InspectionTaskEntity as one JSON object whose keys match the entity's @Json
 * names, plus the plain key syncStatus. fromJson matches each key against a fixed option list and
 * decodes its value with a per-type delegate adapter taken from Moshi when the adapter is built.
 * It also records in a bitmask which properties were seen. When all were seen it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor, found by reflection and
 * cached, so absent keys take the entity's declared defaults.
 */
package ixdavel.andriod.lanteza.core.data.inspection.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

class InspectionTaskEntityJsonAdapter(moshi: Moshi) : JsonAdapter<InspectionTaskEntity>() {

    @Volatile
    private var constructorRef: Constructor<InspectionTaskEntity>? = null

    /**
     * Each name's position is the index selectName returns, so it must match the branch numbers in
     * fromJson and the bit each branch clears.
     */
    private val options = JsonReader.Options.of(
        "task_id",
        "org_id",
        "task_name",
        "description",
        "image_required",
        "pass_required",
        "value_required",
        "action",
        "syncStatus",
        "pass_mandatory",
        "image_mandatory"
    )

    /**
     * One delegate per Kotlin type is shared: stringAdapter serves taskId and taskName, and
     * intAdapter serves all six Int properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "taskId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "orgId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "imageRequired")

    private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter(SyncStatus::class.java, emptySet(), "syncStatus")

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("InspectionTaskEntity").append(')')
        }

    /**
     * An explicit JSON null for any property except description throws via Util.unexpectedNull,
     * while a missing key is left for the defaults constructor to fill.
     */
    override fun fromJson(reader: JsonReader): InspectionTaskEntity {
        var taskId: String? = null
        var orgId: Long = 0L
        var taskName: String? = null
        var description: String? = null
        var imageRequired: Int = 0
        var passRequired: Int = 0
        var valueRequired: Int = 0
        var mAction: Int = 0
        var syncStatus: SyncStatus? = null
        var passMandatory: Int = 0
        var imageMandatory: Int = 0
        // Each bit cleared here marks a property read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and leaves its bit cleared.
            when (reader.selectName(options)) {
                0 -> {
                    taskId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("taskId", "task_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    orgId = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orgId", "org_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    taskName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("taskName", "task_name", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    // A JSON null is kept here and still counts as present by clearing bit 0x8.
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    imageRequired = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageRequired", "image_required", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    passRequired = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("passRequired", "pass_required", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    valueRequired = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("valueRequired", "value_required", reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    mAction = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mAction", "action", reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    syncStatus = syncStatusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("syncStatus", "syncStatus", reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    passMandatory = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("passMandatory", "pass_mandatory", reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    imageMandatory = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageMandatory", "image_mandatory", reader)
                    mask0 = mask0 and 0x400.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Eleven properties use bits 0x1 through 0x400, so clearing them all turns -1 into -1 with
        // 0x7FF removed, which is -2048. If only syncStatus were absent, bit 0x100 stays set,
        // mask0 is -1792, and control falls through to the defaults constructor.
        if (mask0 == -2048) {
            // All properties were present, so the primary constructor can be used directly
            return InspectionTaskEntity(
                taskId = taskId as String,
                orgId = orgId,
                taskName = taskName as String,
                description = description,
                imageRequired = imageRequired,
                passRequired = passRequired,
                valueRequired = valueRequired,
                mAction = mAction,
                syncStatus = syncStatus as SyncStatus,
                passMandatory = passMandatory,
                imageMandatory = imageMandatory
            )
        }
        // Missing properties take their default values through the synthetic defaults constructor
        val localConstructor: Constructor<InspectionTaskEntity> = this.constructorRef
            ?: InspectionTaskEntity::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                SyncStatus::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 becomes the defaults bitmask: each set bit tells the constructor to ignore that
        // argument and use the declared default, such as SyncStatus.OdoValidated for a missing
        // syncStatus, so the null or zero placeholder locals never reach the entity; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            taskId,
            orgId,
            taskName,
            description,
            imageRequired,
            passRequired,
            valueRequired,
            mAction,
            syncStatus,
            passMandatory,
            imageMandatory,
            mask0,
            null
        )

    }


    override fun toJson(writer: JsonWriter, value_: InspectionTaskEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options list, and every key is written, so reading
        // the output back clears all eleven bits and takes the primary-constructor path unless a
        // null description was dropped.
        writer.beginObject()
        writer.name("task_id")
        stringAdapter.toJson(writer, value_.taskId)
        writer.name("org_id")
        longAdapter.toJson(writer, value_.orgId)
        writer.name("task_name")
        stringAdapter.toJson(writer, value_.taskName)
        writer.name("description")
        // For a null description the writer's serializeNulls setting decides whether the key
        // appears; if it is dropped, reading back leaves bit 0x8 set and the defaults constructor
        // still yields null.
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image_required")
        intAdapter.toJson(writer, value_.imageRequired)
        writer.name("pass_required")
        intAdapter.toJson(writer, value_.passRequired)
        writer.name("value_required")
        intAdapter.toJson(writer, value_.valueRequired)
        writer.name("action")
        intAdapter.toJson(writer, value_.mAction)
        writer.name("syncStatus")
        syncStatusAdapter.toJson(writer, value_.syncStatus)
        writer.name("pass_mandatory")
        intAdapter.toJson(writer, value_.passMandatory)
        writer.name("image_mandatory")
        intAdapter.toJson(writer, value_.imageMandatory)
        writer.endObject()
    }
}
