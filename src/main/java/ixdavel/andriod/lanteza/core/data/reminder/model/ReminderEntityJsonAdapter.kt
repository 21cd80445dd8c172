/*
 * Converts ReminderEntity to and from a JSON object with snake_case keys using Moshi. Reading
 * walks the object once and matches each key against a fixed option table by index. Each value is
 * decoded through a per-type delegate adapter, and that field's bit is cleared in an int mask. The
 * mask then picks either the plain constructor or a defaults constructor found by reflection and
 * cached across calls. Writing emits all 23 keys in the same order as the option table, through
 * the same delegate adapters, which are looked up once from the supplied Moshi.
 */
package ixdavel.andriod.lanteza.core.data.reminder.model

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
 * [JsonAdapter] for [ReminderEntity].
 */
class ReminderEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReminderEntity>() {

    /**
     * Each position here is the index selectName returns in fromJson, and index n maps to mask bit
     * n; inserting or reordering a key shifts both, so the when branches and bit constants must
     * move with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reminder_id",
        "org_id",
        "veh_id",
        "user_id",
        "expense_task_id",
        "service_task_id",
        "days_threshold",
        "odo_threshold",
        "due_days",
        "due_odo",
        "due_on_odo",
        "due_on_date",
        "last_date_of_service",
        "last_odo_of_service",
        "type",
        "emails",
        "create_wo",
        "assigned_technician",
        "wo_priority",
        "wo_instructions",
        "description",
        "action",
        "syncStatus",
    )

    /**
     * The third argument only labels the lookup in error messages; this one adapter also reads and
     * writes vehId, and likewise each adapter below serves every field of its type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reminderId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "orgId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "daysThreshold")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "odoThreshold")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "dueOnOdo")
    /**
     * javaObjectType asks for boxed Long rather than the primitive long that Long::class.java
     * resolves to, so Moshi returns an adapter that accepts a JSON null; longAdapter above has no
     * such tolerance.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "dueOnDate")
    /**
     * The ReceiptStringToArrayAnnotation qualifier makes Moshi return the adapter registered for
     * that qualifier instead of its plain List<String> adapter, so emails go through that
     * adapter's conversion.
     */
    private val listOfStringAtReceiptStringToArrayAnnotationAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        setOf(ReceiptStringToArrayAnnotation()),
        "emails",
    )
    /**
     * SyncStatus values are read and written only through whatever adapter Moshi resolves for that
     * type.
     */
    private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter(SyncStatus::class.java, emptySet(), "syncStatus")

    /**
     * Caches the defaults constructor so reflection runs at most once per adapter in the common
     * case; if two threads race, both look up the same constructor, and Volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ReminderEntity>? = null

    /**
     * Accepts keys in any order; a repeated key overwrites the earlier value, and an explicit null
     * for a non-nullable field throws with both its Kotlin name and its JSON name.
     */
    override fun fromJson(reader: JsonReader): ReminderEntity {
        var reminderId: String? = null
        // The zero starts matter: the defaults constructor takes primitive int and long, and
        // reflective newInstance rejects null for a primitive parameter, so an absent Int or Long
        // must still carry a number, which the constructor then replaces with its default;
        // reference parameters accept null, so those start as null.
        var orgId: Long? = 0L
        var vehId: String? = null
        var userId: String? = null
        var expenseTaskId: String? = null
        var serviceTaskId: String? = null
        var daysThreshold: Int? = 0
        var odoThreshold: BigDecimal? = null
        var dueDays: Int? = 0
        var dueOdo: BigDecimal? = null
        var dueOnOdo: BigDecimal? = null
        var dueOnDate: Long? = null
        var lastDateOfService: Long? = null
        var lastOdoOfService: BigDecimal? = null
        var type: Int? = 0
        var emails: List<String>? = null
        var createWorkOrder: Int? = 0
        var assignedTechnician: String? = null
        var workOrderPriority: Int? = 0
        var workOrderInstructions: String? = null
        var comments: String? = null
        var mAction: Int? = 0
        var syncStatus: SyncStatus? = null

        // All 32 bits start set and each key read clears its own bit, e.g. org_id (index 1)
        // applies mask and 0xFFFF_FFFD; bits 23 to 31 are never touched.
        var mask = -1 // a set bit means the field was absent and takes its default value
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { reminderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminderId", "reminder_id", reader); mask = mask and 0x0000_0001.inv() }
                1 -> { orgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id", reader); mask = mask and 0x0000_0002.inv() }
                2 -> { vehId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehId", "veh_id", reader); mask = mask and 0x0000_0004.inv() }
                // Nullable fields store a JSON null as is and still clear their bit, so an
                // explicit null counts as present and does not fall back to a default.
                3 -> { userId = nullableStringAdapter.fromJson(reader); mask = mask and 0x0000_0008.inv() }
                4 -> { expenseTaskId = nullableStringAdapter.fromJson(reader); mask = mask and 0x0000_0010.inv() }
                5 -> { serviceTaskId = nullableStringAdapter.fromJson(reader); mask = mask and 0x0000_0020.inv() }
                6 -> { daysThreshold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysThreshold", "days_threshold", reader); mask = mask and 0x0000_0040.inv() }
                7 -> { odoThreshold = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odoThreshold", "odo_threshold", reader); mask = mask and 0x0000_0080.inv() }
                8 -> { dueDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dueDays", "due_days", reader); mask = mask and 0x0000_0100.inv() }
                9 -> { dueOdo = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dueOdo", "due_odo", reader); mask = mask and 0x0000_0200.inv() }
                10 -> { dueOnOdo = nullableBigDecimalAdapter.fromJson(reader); mask = mask and 0x0000_0400.inv() }
                11 -> { dueOnDate = nullableLongAdapter.fromJson(reader); mask = mask and 0x0000_0800.inv() }
                12 -> { lastDateOfService = nullableLongAdapter.fromJson(reader); mask = mask and 0x0000_1000.inv() }
                13 -> { lastOdoOfService = nullableBigDecimalAdapter.fromJson(reader); mask = mask and 0x0000_2000.inv() }
                14 -> { type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader); mask = mask and 0x0000_4000.inv() }
                // From index 15 on, the inverted constants are written as hex and passed through
                // toInt(), e.g. 0xFFFF_7FFF clears bit 15; a Kotlin hex literal above 0x7FFF_FFFF
                // is a Long, so the conversion is needed.
                15 -> { emails = listOfStringAtReceiptStringToArrayAnnotationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emails", "emails", reader); mask = mask and 0xFFFF_7FFF.toInt() }
                16 -> { createWorkOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createWorkOrder", "create_wo", reader); mask = mask and 0xFFFE_FFFF.toInt() }
                17 -> { assignedTechnician = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFD_FFFF.toInt() }
                18 -> { workOrderPriority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workOrderPriority", "wo_priority", reader); mask = mask and 0xFFFB_FFFF.toInt() }
                19 -> { workOrderInstructions = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFF7_FFFF.toInt() }
                20 -> { comments = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFEF_FFFF.toInt() }
                21 -> { mAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAction", "action", reader); mask = mask and 0xFFDF_FFFF.toInt() }
                22 -> { syncStatus = syncStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncStatus", "syncStatus", reader); mask = mask and 0xFFBF_FFFF.toInt() }
                -1 -> {
                    // For a name not in options, selectName returns -1 without consuming it, so
                    // skipName must come before skipValue or the value would be read where a name
                    // is expected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8_388_608 is 0xFF80_0000: bits 23 to 31 set and bits 0 to 22 clear, meaning all 23 keys
        // appeared, so no defaults are needed and the normal constructor runs without reflection.
        if (mask == -8_388_608) { // all 23 low bits zero: construct directly
            return ReminderEntity(
                reminderId!!, orgId!!, vehId!!, userId, expenseTaskId, serviceTaskId,
                daysThreshold!!, odoThreshold!!, dueDays!!, dueOdo!!, dueOnOdo, dueOnDate,
                lastDateOfService, lastOdoOfService, type!!, emails!!, createWorkOrder!!,
                assignedTechnician, workOrderPriority!!, workOrderInstructions, comments,
                mAction!!, syncStatus!!,
            )
        }

        // Otherwise the Kotlin defaults constructor is used: the 23 parameter types in declaration
        // order, then an int bitmask naming which arguments to replace with defaults, then a
        // marker parameter. Non-null Int and Long are primitives and nullable Long is
        // java.lang.Long; the list must match ReminderEntity's constructor exactly or the lookup
        // throws NoSuchMethodException.
        val ctor = constructorRef ?: ReminderEntity::class.java.getDeclaredConstructor(
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            BigDecimal::class.java,
            Int::class.javaPrimitiveType,
            BigDecimal::class.java,
            BigDecimal::class.java,
            java.lang.Long::class.java,
            java.lang.Long::class.java,
            BigDecimal::class.java,
            Int::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            SyncStatus::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The read mask is passed unchanged as the defaults bitmask and null fills the marker
        // slot. Example: if only action was missing, bit 21 is still set, so the constructor
        // substitutes the default for mAction and ignores the 0 passed here.
        return ctor.newInstance(
            reminderId, orgId, vehId, userId, expenseTaskId, serviceTaskId,
            daysThreshold, odoThreshold, dueDays, dueOdo, dueOnOdo, dueOnDate,
            lastDateOfService, lastOdoOfService, type, emails, createWorkOrder,
            assignedTechnician, workOrderPriority, workOrderInstructions, comments,
            mAction, syncStatus,
            mask,
            null,
        )
    }

    /**
     * A null value is refused rather than written; every property is emitted, and for a null
     * nullable property whether its key appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ReminderEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reminder_id")
        stringAdapter.toJson(writer, value.reminderId)
        writer.name("org_id")
        longAdapter.toJson(writer, value.orgId)
        writer.name("veh_id")
        stringAdapter.toJson(writer, value.vehId)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("expense_task_id")
        nullableStringAdapter.toJson(writer, value.expenseTaskId)
        writer.name("service_task_id")
        nullableStringAdapter.toJson(writer, value.serviceTaskId)
        writer.name("days_threshold")
        intAdapter.toJson(writer, value.daysThreshold)
        writer.name("odo_threshold")
        bigDecimalAdapter.toJson(writer, value.odoThreshold)
        writer.name("due_days")
        intAdapter.toJson(writer, value.dueDays)
        writer.name("due_odo")
        bigDecimalAdapter.toJson(writer, value.dueOdo)
        writer.name("due_on_odo")
        nullableBigDecimalAdapter.toJson(writer, value.dueOnOdo)
        writer.name("due_on_date")
        nullableLongAdapter.toJson(writer, value.dueOnDate)
        writer.name("last_date_of_service")
        nullableLongAdapter.toJson(writer, value.lastDateOfService)
        writer.name("last_odo_of_service")
        nullableBigDecimalAdapter.toJson(writer, value.lastOdoOfService)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("emails")
        // emails goes through the qualified adapter here as well, so reading and writing use one
        // conversion for that field.
        listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value.emails)
        writer.name("create_wo")
        intAdapter.toJson(writer, value.createWorkOrder)
        writer.name("assigned_technician")
        nullableStringAdapter.toJson(writer, value.assignedTechnician)
        writer.name("wo_priority")
        intAdapter.toJson(writer, value.workOrderPriority)
        writer.name("wo_instructions")
        nullableStringAdapter.toJson(writer, value.workOrderInstructions)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.comments)
        writer.name("action")
        intAdapter.toJson(writer, value.mAction)
        writer.name("syncStatus")
        // syncStatus keeps its camelCase key, matching option index 22, unlike the snake_case keys
        // around it.
        syncStatusAdapter.toJson(writer, value.syncStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReminderEntity)"
}
