/*
 * Converts InspectionScheduleEntity to and from a JSON object with snake_case keys using Moshi.
 * The init block looks up one delegate adapter per value type, once per instance. fromJson matches
 * each key to an index through the options table, passes the value to the matching adapter, and
 * clears that parameter's bit in a mask, so the mask records which of the 19 constructor
 * parameters were seen. When all were seen it calls the primary constructor directly; otherwise a
 * cached reflective constructor takes the mask and fills each missing parameter from its declared
 * default. toJson writes every property back in a fixed key order.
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
import java.math.BigDecimal

class InspectionScheduleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<InspectionScheduleEntity>() {
    /**
     * Positions in this table are the indexes selectName returns, so the key order must stay in
     * step with the when branches in fromJson and with the mask bit each branch clears.
     */
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val longAdapter: JsonAdapter<Long>

    private val bigDecimalAdapter: JsonAdapter<BigDecimal>

    private val intAdapter: JsonAdapter<Int>

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

    /**
     * Requested with the boxed Long type so that due_on_date can come back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?>

    /**
     * Picked by the ReceiptStringToArrayAnnotation qualifier, so the Moshi instance must hold an
     * adapter registered for List<String> with that annotation, or the lookup in init fails when
     * the adapter is built.
     */
    private val listOfStringAtReceiptStringToArrayAnnotationAdapter:
            JsonAdapter<List<String>>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val syncStatusAdapter: JsonAdapter<SyncStatus>

    @Volatile
    private var constructorRef: Constructor<InspectionScheduleEntity>? = null

    /**
     * The capacity of 46 is the exact length of "GeneratedJsonAdapter(InspectionScheduleEntity)":
     * 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("InspectionScheduleEntity")
        append(')')
    }

    init {
        val options =
            JsonReader.Options.of("inspection_schedule_id", "inspection_form_id","org_id", "veh_id",
        "last_inspection_date", "last_inspection_odo", "due_days", "due_days_unit", "due_odo", "due_on_odo", "due_on_date", "days_threshold", "days_threshold_unit","odo_threshold",
        "emails", "recurring", "comments", "action", "syncStatus")
        this.options = options

        // The last argument only names a property for Moshi's error messages; the same adapter
        // then serves every String field, as the Long, Int and BigDecimal adapters below serve
        // theirs.
        val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "inspectionScheduleId")
        this.stringAdapter = stringAdapter

        val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "orgId")
        this.longAdapter = longAdapter

        val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "lastInspectionOdo")
        this.bigDecimalAdapter = bigDecimalAdapter

        val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
                "dueDays")
        this.intAdapter = intAdapter

        val nullableBigDecimalAdapter = moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "dueOnOdo")
        this.nullableBigDecimalAdapter = nullableBigDecimalAdapter
        val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
                "dueOnDate")
        this.nullableLongAdapter = nullableLongAdapter
        // Builds the List<String> type plus its qualifier set, because a plain List<String> lookup
        // would not find the qualified adapter.
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val annotations = setOf(ReceiptStringToArrayAnnotation())
        val listOfStringAtReceiptStringToArrayAnnotationAdapter =
                moshi.adapter<List<String>>(type, annotations, "emails")

        this.listOfStringAtReceiptStringToArrayAnnotationAdapter =
                listOfStringAtReceiptStringToArrayAnnotationAdapter

        val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "comments")
        this.nullableStringAdapter = nullableStringAdapter

        val syncStatusAdapter = moshi.adapter<SyncStatus>(SyncStatus::class.java, emptySet(), "syncStatus")
        this.syncStatusAdapter = syncStatusAdapter
    }

    /**
     * The locals start at null or 0 only as placeholders. Whether a value was really read is
     * tracked by the mask, not by these values.
     */
    override fun fromJson(reader: JsonReader): InspectionScheduleEntity {
        var inspectionId: String? = null
        var inspectionFormId: String? = null
        var vehId: String? = null
        var orgId: Long = 0L
        var lastInspectionDate: Long = 0L
        var lastInspectionOdo: BigDecimal? = null
        var dueDays: Int = 0
        var dueDaysUnit: Int = 0
        var dueOdo: BigDecimal? = null
        var dueOnOdo: BigDecimal? = null
        var dueOnDate: Long? = null
        var daysThreshold: Int = 0
        var daysThresholdUnit: Int = 0
        var odoThreshold: BigDecimal? = null
        var emails: List<String>? = null
        var recurring: Int = 0
        var comments: String? = null
        var action : Int = 0
        var syncStatus : SyncStatus? = null
        // One bit per constructor parameter; bits still set mark values absent from the JSON,
        // which then take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any key not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    // For fields that may not be null, an explicit JSON null makes
                    // Util.unexpectedNull build a JsonDataException that names the property, the
                    // JSON key and the reader's path, and that exception is thrown.
                    inspectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "inspectionScheduleId", "inspection_schedule_id", reader)
                    // Bit n belongs to option index n. The first key clears bit 0, so the mask
                    // goes from -1 to -2. A key that appears twice just overwrites the earlier
                    // value.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    inspectionFormId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dalvoVoId","inspection_form_id", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    orgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orgId","org_id", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    vehId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "vehId","veh_id", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    lastInspectionDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastInspectionDate","last_inspection_date", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    lastInspectionOdo = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastInspectionOdo","last_inspection_odo", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    dueDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dueDays","due_days", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    dueDaysUnit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dueDaysUnit","due_days_unit", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    dueOdo = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dueOdo","due_odo", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    // An explicit null still clears the bit, so null is passed on rather than
                    // replaced by a default.
                    dueOnOdo = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    dueOnDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    daysThreshold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "daysThreshold","days_threshold", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    daysThresholdUnit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "daysThresholdUnit","days_threshold_unit", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    odoThreshold = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "odoThreshold","odo_threshold", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    emails = listOfStringAtReceiptStringToArrayAnnotationAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("emails",
                            "emails", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    recurring = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recurring","recurring", reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    action  = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "mAction","action", reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    syncStatus = syncStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "syncStatus","syncStatus", reader)
                    mask = mask and 0x40000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all 19 low bits of -1 leaves -2^19, which is -524288. So this test holds only
        // when every known key was present.
        if (mask == -524288) {
            // Every parameter was read, so the primary constructor can be used.
            return InspectionScheduleEntity(inspectionId as String, inspectionFormId as String, orgId,
                    vehId as String, lastInspectionDate, lastInspectionOdo as BigDecimal, dueDays,  dueDaysUnit,
                dueOdo as BigDecimal, dueOnOdo, dueOnDate, daysThreshold, daysThresholdUnit, odoThreshold as BigDecimal,
                emails as List<String>, recurring,  comments, action, syncStatus as SyncStatus)
        }
        // The types must match the defaults-aware constructor exactly: the 19 parameter types in
        // order (Long::class.javaObjectType for the nullable dueOnDate, primitive types for
        // non-null Int and Long), then the Int mask, then Moshi's marker type.
        val localConstructor: Constructor<InspectionScheduleEntity> = this.constructorRef
                ?: InspectionScheduleEntity::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, Long::class.javaPrimitiveType, BigDecimal::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, BigDecimal::class.java,
                    BigDecimal::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, BigDecimal::class.java, List::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    SyncStatus::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // For every bit still set in the mask, this constructor ignores the placeholder passed
        // here and uses the property's default. The trailing null fills the marker slot.
        return localConstructor.newInstance(inspectionId, inspectionFormId, orgId, vehId,
                lastInspectionDate, lastInspectionOdo, dueDays, dueDaysUnit, dueOdo, dueOnOdo,
                dueOnDate, daysThreshold, daysThresholdUnit, odoThreshold, emails, recurring,
                comments, action, syncStatus, mask, null)
    }

    /**
     * Null cannot be written here; callers wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: InspectionScheduleEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inspection_schedule_id")
        stringAdapter.toJson(writer, value_.inspectionScheduleId)
        writer.name("inspection_form_id")
        stringAdapter.toJson(writer, value_.inspectionFormId)
        writer.name("org_id")
        longAdapter.toJson(writer, value_.orgId)
        writer.name("veh_id")
        stringAdapter.toJson(writer, value_.vehId)
        writer.name("last_inspection_date")
        longAdapter.toJson(writer, value_.lastInspectionDate)
        writer.name("last_inspection_odo")
        bigDecimalAdapter.toJson(writer, value_.lastInspectionOdo)
        writer.name("due_days")
        intAdapter.toJson(writer, value_.dueDays)
        writer.name("due_days_unit")
        intAdapter.toJson(writer, value_.dueDaysUnit)
        writer.name("due_odo")
        bigDecimalAdapter.toJson(writer, value_.dueOdo)
        writer.name("due_on_odo")
        // A null is written as JSON null. Moshi's writer drops such a pair, name and all, unless
        // serializeNulls is enabled.
        nullableBigDecimalAdapter.toJson(writer, value_.dueOnOdo)
        writer.name("due_on_date")
        nullableLongAdapter.toJson(writer, value_.dueOnDate)
        writer.name("days_threshold")
        intAdapter.toJson(writer, value_.daysThreshold)
        writer.name("days_threshold_unit")
        intAdapter.toJson(writer, value_.daysThresholdUnit)
        writer.name("odo_threshold")
        bigDecimalAdapter.toJson(writer, value_.odoThreshold)
        writer.name("emails")
        listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value_.emails)
        writer.name("recurring")
        intAdapter.toJson(writer, value_.recurring)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("action")
        // The value comes from mAction but is written under "action", the same key fromJson reads
        // into index 17, so a written entity reads back the same.
        intAdapter.toJson(writer, value_.mAction)
        writer.name("syncStatus")
        syncStatusAdapter.toJson(writer, value_.syncStatus)
        writer.endObject()
    }
}
