/*
 * Converts IssueEntity to and from a JSON object whose keys are mostly snake_case names such as
 * issue_id and veh_id, with syncStatus kept as is. fromJson matches each key against a fixed
 * option table, decodes the value with one of the delegate adapters built from the Moshi instance
 * in the constructor, and records in a bitmask which properties appeared. That mask then decides
 * whether the entity is built through its primary constructor or through a reflectively found
 * default-argument constructor cached in a volatile field. toJson writes all twenty properties
 * back in the same key order, so both directions share one name table.
 */
package ixdavel.andriod.lanteza.core.data.issue.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is looked up from the given Moshi once, at construction, so adapters
 * registered on that Moshi afterwards are not seen by this instance.
 */
class IssueEntityJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<IssueEntity>() {
    /**
     * The position of each name here is the index selectName returns and also the bit cleared in
     * mask0, so issue_id is 0 and syncStatus is 19; inserting or reordering a name shifts every
     * when branch and bit after it.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options
            .of(
                "issue_id",
                "issue",
                "issue_desc",
                "issue_img_name",
                "odo",
                "org_id",
                "reported_by",
                "reported_date",
                "close_date",
                "priority",
                "status",
                "source",
                "comments",
                "veh_id",
                "inspection_id",
                "service_id",
                "work_order_id",
                "fault_code",
                "action",
                "syncStatus",
            )

    /**
     * Shared by issue_id, reported_by and veh_id; the third argument is only the field name Moshi
     * uses when reporting errors, so reusing the adapter for other fields does not change how they
     * are parsed.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "issueId")

    /**
     * Used by every String property that accepts JSON null: issue, issue_desc, source, comments
     * and the inspection, service, work order and fault code ids.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "issue")

    /**
     * Because the ReceiptStringToArrayAnnotation qualifier is passed, Moshi returns the adapter
     * registered for that qualifier on List<String> instead of its default list adapter, and
     * creating this class fails if no such adapter is registered.
     */
    private val listOfStringAtReceiptStringToArrayAnnotationAdapter: com.squareup.moshi.JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            setOf(ReceiptStringToArrayAnnotation()),
            "issueImgName",
        )

    private val bigDecimalAdapter: com.squareup.moshi.JsonAdapter<java.math.BigDecimal> =
        moshi.adapter(java.math.BigDecimal::class.java, kotlin.collections.emptySet(), "odo")

    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, kotlin.collections.emptySet(), "orgId")

    /**
     * Built on the boxed Long type so that close_date may be JSON null, unlike org_id and
     * reported_date, which go through the primitive longAdapter.
     */
    private val nullableLongAdapter: com.squareup.moshi.JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "closeDate")

    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "priority")

    private val syncStatusAdapter: com.squareup.moshi.JsonAdapter<ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus> =
        moshi.adapter(
            ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus::class
                .java,
            kotlin.collections.emptySet(),
            "syncStatus",
        )

    @Volatile
    private var constructorRef: Constructor<IssueEntity>? = null

    /**
     * The capacity 33 equals the length of the finished text: 21 characters for
     * GeneratedJsonAdapter(, 11 for IssueEntity and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("IssueEntity").append(')')
        }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): IssueEntity {
        // Locals start as null or zero; a zero left in a primitive local does not mean the JSON
        // held zero, because only mask0 records whether a value was actually read.
        var issueIdentifier: String? = null
        var issueTitle: String? = null
        var issueDescription: String? = null
        var imagePathList: List<String>? = null
        var tripOdometer: java.math.BigDecimal? = null
        var organizationId: Long = 0L
        var reporterName: String? = null
        var dateReported: Long = 0L
        var closeDate: Long? = null
        var priority: Int = 0
        var status: Int = 0
        // Holds the value of the source key and is passed as the source argument.
        var impact: String? = null
        var comments: String? = null
        var vehicleIdentifier: String? = null
        var inspectionIdentifier: String? = null
        var serviceIdentifier: String? = null
        var workOrderIdentifier: String? = null
        // Holds the value of the fault_code key and is passed as faultCode.
        var defectCode: String? = null
        var mAction: Int = 0
        var syncStatus: ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus? = null
        // Starts with all 32 bits set and each branch clears bit i for option i. Bits 20 to 31 are
        // never touched, so after a full read the mask is 0xfff00000, and any low bit still set
        // marks a property whose key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the options table are dropped together with their whole value,
                    // nested objects included, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a non-null property throws through Util.unexpectedNull, which
                // names both the Kotlin property and the JSON key; every branch that ends in a
                // throw follows this pattern.
                0 -> {
                    issueIdentifier =
                        stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("issueId", "issue_id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    // A nullable property still clears its bit when its key is present with null,
                    // so an explicit null replaces any default value instead of letting the
                    // default apply.
                    issueTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    issueDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    imagePathList =
                        listOfStringAtReceiptStringToArrayAnnotationAdapter.fromJson(reader)
                            ?: throw Util
                                .unexpectedNull(
                                    "issueImgName",
                                    "issue_img_name",
                                    reader,
                                )
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    tripOdometer = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util
                            .unexpectedNull("odo", "odo", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    organizationId =
                        longAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("orgId", "org_id", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    reporterName =
                        stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("reportedBy", "reported_by", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    dateReported =
                        longAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("reportedDate", "reported_date", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    closeDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    priority =
                        intAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("priority", "priority", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    status =
                        intAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("status", "status", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    impact = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    vehicleIdentifier =
                        stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("vehId", "veh_id", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    inspectionIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    serviceIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    workOrderIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    defectCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    mAction =
                        intAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("mAction", "action", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    syncStatus =
                        syncStatusAdapter.fromJson(reader)
                            ?: throw Util
                                .unexpectedNull("syncStatus", "syncStatus", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // Example: if every key except odo arrives, bit 4 stays set and mask0 is 0xfff00010, which
        // fails this test and takes the reflective branch. On the direct path the casts to
        // non-null types hold because each required local was assigned in its branch, and those
        // branches throw on null.
        if (mask0 == 0xfff00000.toInt()) {
            // Every property was read, so the primary constructor can be called without the default-value mask.
            return IssueEntity(
                issueId = issueIdentifier as String,
                issue = issueTitle,
                issueDesc = issueDescription,
                issueImgName = imagePathList as List<String>,
                odo = tripOdometer as java.math.BigDecimal,
                orgId = organizationId,
                reportedBy = reporterName as String,
                reportedDate = dateReported,
                closeDate = closeDate,
                priority = priority,
                status = status,
                source = impact,
                comments = comments,
                vehId = vehicleIdentifier as String,
                inspectionId = inspectionIdentifier,
                serviceId = serviceIdentifier,
                workOrderId = workOrderIdentifier,
                faultCode = defectCode,
                mAction = mAction,
                syncStatus = syncStatus as ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus,
            )
        } else {
            // Reading the volatile field once into a local keeps the check and the later call on
            // one consistent value.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // Looks up the constructor Kotlin emits for default arguments: the twenty property
                // types in declaration order, then an Int bitmask and the
                // DefaultConstructorMarker, with java.lang.Long for the nullable closeDate. The
                // lookup throws if IssueEntity declares no default parameter values, because that
                // constructor then does not exist.
                localConstructorRef = IssueEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    java.math.BigDecimal::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    java.lang.Long::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // Two threads may both reach the lookup on first use; each stores an equivalent
                // constructor, so the later write only replaces the earlier one.
                this.constructorRef = localConstructorRef
            }
            // mask0 tells the constructor which arguments to replace with their declared defaults:
            // for each set bit among the low twenty, the null or zero passed in that position is
            // ignored. The trailing null fills the marker parameter.
            return localConstructorRef.newInstance(
                issueIdentifier,
                issueTitle,
                issueDescription,
                imagePathList,
                tripOdometer,
                organizationId,
                reporterName,
                dateReported,
                closeDate,
                priority,
                status,
                impact,
                comments,
                vehicleIdentifier,
                inspectionIdentifier,
                serviceIdentifier,
                workOrderIdentifier,
                defectCode,
                mAction,
                syncStatus,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes keys in the same order as the options table and always emits all twenty names; for
     * nullable values, whether a null actually appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: IssueEntity?,
    ) {
        // Wrapping this adapter with nullSafe() handles a null entity before this method is
        // reached; called directly, a null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw kotlin.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("issue_id")
        stringAdapter.toJson(writer, value_.issueId)
        writer.name("issue")
        nullableStringAdapter.toJson(writer, value_.issue)
        writer.name("issue_desc")
        nullableStringAdapter.toJson(writer, value_.issueDesc)
        writer.name("issue_img_name")
        // issue_img_name is written through the same qualified adapter that reads it, so its
        // encoding mirrors fromJson.
        listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value_.issueImgName)
        writer.name("odo")
        bigDecimalAdapter.toJson(writer, value_.odo)
        writer.name("org_id")
        longAdapter.toJson(writer, value_.orgId)
        writer.name("reported_by")
        stringAdapter.toJson(writer, value_.reportedBy)
        writer.name("reported_date")
        longAdapter.toJson(writer, value_.reportedDate)
        writer.name("close_date")
        nullableLongAdapter.toJson(writer, value_.closeDate)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("veh_id")
        stringAdapter.toJson(writer, value_.vehId)
        writer.name("inspection_id")
        nullableStringAdapter.toJson(writer, value_.inspectionId)
        writer.name("service_id")
        nullableStringAdapter.toJson(writer, value_.serviceId)
        writer.name("work_order_id")
        nullableStringAdapter.toJson(writer, value_.workOrderId)
        writer.name("fault_code")
        nullableStringAdapter.toJson(writer, value_.faultCode)
        writer.name("action")
        intAdapter.toJson(writer, value_.mAction)
        writer.name("syncStatus")
        syncStatusAdapter.toJson(writer, value_.syncStatus)
        writer.endObject()
    }
}
