/*
 * Converts WorkOrderItem to and from JSON objects using the Moshi streaming reader and writer. The
 * constructor asks the shared Moshi instance for one child adapter per distinct property type, and
 * both directions pass each property through those adapters. fromJson reads keys in any order and
 * records which of the 37 properties were present in two bit masks. It then builds the item either
 * by a direct constructor call, when every property was read, or by reflection through the
 * constructor that fills in defaults. toJson writes every property back out in one fixed order
 * under the same key names that fromJson reads.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTotalCost
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

/**
 * All child adapters are resolved once, when the adapter is built, so each fromJson or toJson call
 * only does lookups into these fields and never calls back into Moshi for adapter resolution.
 */
class WorkOrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<WorkOrderItem>() {

    /**
     * Returns a fixed label naming the target type, which is what shows up when Moshi lists
     * adapters in error text or logs; the builder capacity is only a sizing hint.
     */
    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("WorkOrderItem")
            .append(')').toString()
    }

    /**
     * Caches the reflective defaults constructor after its first lookup in fromJson. Volatile
     * makes a store from one thread visible to others; two threads racing on the first lookup may
     * both resolve it, but they store equivalent constructors, so the later write is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<WorkOrderItem>? = null

    /**
     * selectName returns the position of a key in this list, or -1 for a key not in it, so the
     * order here must match the branch numbers in fromJson exactly: index 0 is workOrderId and
     * index 36 is assistantTechnician. Reordering or inserting a name without renumbering the
     * branches would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workOrderId", "orgId",
        "vehId", "primaryMeter", "odo", "odoValidationDate", "odoDisp", "woNumber", "type",
        "technicianId", "technicianInfo", "status", "priority", "createDate", "createdBy",
        "createdByInfo", "dueSelection", "dueDate", "poNumber", "invoiceNumber", "startDate",
        "endDate", "serviceTaskInfos", "serviceTotalCost", "serviceId", "woImgName", "totalTime",
        "sendMail", "issueList", "reminderName", "comments", "reminderInstruction",
        "woPauseList", "workOrderLogs", "syncStatus", "mAction", "assistantTechnician")
    /**
     * Shared by every non-null String property; the property name passed to Moshi only labels
     * errors, so one adapter serves workOrderId, vehId, poNumber, comments and the others.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "workOrderId")
    /**
     * Built from the primitive long type, so it backs the non-null Long properties (orgId, dates,
     * totalTime); nullable longs use nullableLongAdapter instead.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "orgId")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "odo")
    /**
     * Primitive int adapter reused for type, status, priority and mAction; fromJson still checks
     * its result for null before accepting it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "type")
    /**
     * Same String type as stringAdapter but held as nullable; its results are stored without a
     * null check, so an explicit JSON null for technicianId, createdBy or reminderName becomes a
     * null property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "technicianId")
    private val nullableUserListItemAdapter: JsonAdapter<UserListItem?> = moshi.adapter(UserListItem::class.java,
        emptySet(), "technicianInfo")
    /**
     * Uses the boxed Integer and Long types because dueSelection and dueDate may hold null and are
     * passed to the constructor as objects.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "dueSelection")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "dueDate")
    /**
     * Collection adapters need parameterized types so Moshi can pick the element adapter; a bare
     * List class would leave the elements untyped.
     */
    private val listOfServiceTaskInfoAdapter: JsonAdapter<List<ServiceTaskInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        ServiceTaskInfo::class.java), emptySet(), "serviceTaskInfos")
    private val serviceTotalCostAdapter: JsonAdapter<ServiceTotalCost> = moshi.adapter(ServiceTotalCost::class.java,
        emptySet(), "serviceTotalCost")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "woImgName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "sendMail")
    /**
     * issueList is declared as ArrayList rather than List, so this adapter is requested for that
     * exact parameterized type to produce the concrete class the constructor expects.
     */
    private val arrayListOfIssueItemAdapter: JsonAdapter<ArrayList<IssueItem>> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
        IssueItem::class.java), emptySet(), "issueList")
    private val listOfWorkOrderPauseAdapter: JsonAdapter<List<WorkOrderPause>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        WorkOrderPause::class.java), emptySet(), "woPauseList")
    private val listOfWorkOrderLogItemAdapter: JsonAdapter<List<WorkOrderLogItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        WorkOrderLogItem::class.java), emptySet(), "workOrderLogs")
    /**
     * SyncStatus is resolved from the data sync package; how it is written depends on whatever
     * adapter Moshi supplies for that type.
     */
    private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter(SyncStatus::class.java,
        emptySet(), "syncStatus")
    private val listOfUserListItemAdapter: JsonAdapter<List<UserListItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        UserListItem::class.java), emptySet(), "assistantTechnician")

    /**
     * Reads one JSON object and returns a new WorkOrderItem, throwing on a JSON null for any
     * non-null property. Each recognised key stores its value in a local variable and clears that
     * property's bit in mask0 (properties 0 to 31) or mask1 (properties 32 to 36). Unknown keys
     * are skipped. If a key appears twice, the later value overwrites the earlier one and the bit
     * stays cleared.
     */
    override fun fromJson(reader: JsonReader): WorkOrderItem {
        // These locals hold values while keys arrive in arbitrary order. The zero or false
        // starting values for primitive properties are only passed when a key was absent, and in
        // that case its mask bit stays set, so the defaults constructor ignores them.
        var workOrderId: String? = null
        var orgId: Long? = 0L
        var vehId: String? = null
        var primaryMeter: String? = null
        var odo: BigDecimal? = null
        var odoValidationDate: Long? = 0L
        var odoDisp: String? = null
        var woNumber: String? = null
        var type: Int? = 0
        var technicianId: String? = null
        var technicianInfo: UserListItem? = null
        var status: Int? = 0
        var priority: Int? = 0
        var createDate: Long? = 0L
        var createdBy: String? = null
        var createdByInfo: UserListItem? = null
        var dueSelection: Int? = null
        var dueDate: Long? = null
        var poNumber: String? = null
        var invoiceNumber: String? = null
        var startDate: Long? = 0L
        var endDate: Long? = 0L
        var serviceTaskInfos: List<ServiceTaskInfo>? = null
        var serviceTotalCost: ServiceTotalCost? = null
        var serviceId: String? = null
        var woImgName: List<String>? = null
        var totalTime: Long? = 0L
        var sendMail: Boolean? = false
        var issueList: ArrayList<IssueItem>? = null
        var reminderName: String? = null
        var comments: String? = null
        var reminderInstruction: String? = null
        var woPauseList: List<WorkOrderPause>? = null
        var workOrderLogs: List<WorkOrderLogItem>? = null
        var syncStatus: SyncStatus? = null
        var mAction: Int? = 0
        var assistantTechnician: List<UserListItem>? = null
        // Starting at -1 sets all 32 bits, meaning "not yet read". Each branch clears exactly one
        // bit, so after parsing a set bit marks a property the JSON did not contain.
        var mask0 = -1
        var mask1 = -1
        // The reader must be positioned at an object start, otherwise beginObject throws; arrays
        // or primitives at the top level are rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required-value pattern: a present key whose value comes back null aborts the
                // whole parse through unexpectedNull, which names both the property and the JSON
                // key at the reader's current path.
                0 -> {
                    workOrderId = stringAdapter.fromJson(reader)
                    if (workOrderId == null) {
                        throw Util.unexpectedNull("workOrderId",
                            "workOrderId", reader)
                    }
                    // Bit n of mask0 matches option index n, so workOrderId (index 0) clears
                    // 0x0001, and index 16 further down clears 0x0001_0000.
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    orgId = longAdapter.fromJson(reader)
                    if (orgId == null) {
                        throw Util.unexpectedNull("orgId", "orgId", reader)
                    }
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    vehId = stringAdapter.fromJson(reader)
                    if (vehId == null) {
                        throw Util.unexpectedNull("vehId", "vehId", reader)
                    }
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    primaryMeter = stringAdapter.fromJson(reader)
                    if (primaryMeter == null) {
                        throw Util.unexpectedNull("primaryMeter",
                            "primaryMeter", reader)
                    }
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    odo = bigDecimalAdapter.fromJson(reader)
                    if (odo == null) {
                        throw Util.unexpectedNull("odo", "odo", reader)
                    }
                    mask0 = mask0 and 0x0010.inv()
                }
                5 -> {
                    odoValidationDate = longAdapter.fromJson(reader)
                    if (odoValidationDate == null) {
                        throw Util.unexpectedNull("odoValidationDate",
                            "odoValidationDate", reader)
                    }
                    mask0 = mask0 and 0x0020.inv()
                }
                6 -> {
                    odoDisp = stringAdapter.fromJson(reader)
                    if (odoDisp == null) {
                        throw Util.unexpectedNull("odoDisp", "odoDisp", reader)
                    }
                    mask0 = mask0 and 0x0040.inv()
                }
                7 -> {
                    woNumber = stringAdapter.fromJson(reader)
                    if (woNumber == null) {
                        throw Util.unexpectedNull("woNumber", "woNumber", reader)
                    }
                    mask0 = mask0 and 0x0080.inv()
                }
                8 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0x0100.inv()
                }
                // Nullable properties skip the null check; the bit is cleared even when the value
                // is null, so an explicit JSON null replaces the constructor default while an
                // absent key keeps it.
                9 -> {
                    technicianId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200.inv()
                }
                10 -> {
                    technicianInfo = nullableUserListItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0400.inv()
                }
                11 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0x0800.inv()
                }
                12 -> {
                    priority = intAdapter.fromJson(reader)
                    if (priority == null) {
                        throw Util.unexpectedNull("priority", "priority", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    createDate = longAdapter.fromJson(reader)
                    if (createDate == null) {
                        throw Util.unexpectedNull("createDate",
                            "createDate", reader)
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    createdBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    createdByInfo = nullableUserListItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    dueSelection = nullableIntAdapter.fromJson(reader)
                    // dueSelection is index 16, the first property in the upper half of mask0,
                    // hence bit 0x0001_0000.
                    mask0 = mask0 and 0x0001_0000.inv()
                }
                17 -> {
                    dueDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002_0000.inv()
                }
                18 -> {
                    poNumber = stringAdapter.fromJson(reader)
                    if (poNumber == null) {
                        throw Util.unexpectedNull("poNumber", "poNumber", reader)
                    }
                    mask0 = mask0 and 0x0004_0000.inv()
                }
                19 -> {
                    invoiceNumber = stringAdapter.fromJson(reader)
                    if (invoiceNumber == null) {
                        throw Util.unexpectedNull("invoiceNumber",
                            "invoiceNumber", reader)
                    }
                    mask0 = mask0 and 0x0008_0000.inv()
                }
                20 -> {
                    startDate = longAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "startDate", reader)
                    }
                    mask0 = mask0 and 0x0010_0000.inv()
                }
                21 -> {
                    endDate = longAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw Util.unexpectedNull("endDate", "endDate", reader)
                    }
                    mask0 = mask0 and 0x0020_0000.inv()
                }
                22 -> {
                    serviceTaskInfos = listOfServiceTaskInfoAdapter.fromJson(reader)
                    if (serviceTaskInfos == null) {
                        throw Util.unexpectedNull("serviceTaskInfos",
                            "serviceTaskInfos", reader)
                    }
                    mask0 = mask0 and 0x0040_0000.inv()
                }
                23 -> {
                    serviceTotalCost = serviceTotalCostAdapter.fromJson(reader)
                    if (serviceTotalCost == null) {
                        throw Util.unexpectedNull("serviceTotalCost",
                            "serviceTotalCost", reader)
                    }
                    mask0 = mask0 and 0x0080_0000.inv()
                }
                24 -> {
                    serviceId = stringAdapter.fromJson(reader)
                    if (serviceId == null) {
                        throw Util.unexpectedNull("serviceId", "serviceId", reader)
                    }
                    mask0 = mask0 and 0x0100_0000.inv()
                }
                25 -> {
                    woImgName = listOfStringAdapter.fromJson(reader)
                    if (woImgName == null) {
                        throw Util.unexpectedNull("woImgName", "woImgName",
                            reader)
                    }
                    mask0 = mask0 and 0x0200_0000.inv()
                }
                26 -> {
                    totalTime = longAdapter.fromJson(reader)
                    if (totalTime == null) {
                        throw Util.unexpectedNull("totalTime", "totalTime",
                            reader)
                    }
                    mask0 = mask0 and 0x0400_0000.inv()
                }
                27 -> {
                    sendMail = booleanAdapter.fromJson(reader)
                    if (sendMail == null) {
                        throw Util.unexpectedNull("sendMail", "sendMail", reader)
                    }
                    mask0 = mask0 and 0x0800_0000.inv()
                }
                28 -> {
                    issueList = arrayListOfIssueItemAdapter.fromJson(reader)
                    if (issueList == null) {
                        throw Util.unexpectedNull("issueList", "issueList", reader)
                    }
                    mask0 = mask0 and 0x1000_0000.inv()
                }
                29 -> {
                    reminderName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000_0000.inv()
                }
                30 -> {
                    comments = stringAdapter.fromJson(reader)
                    if (comments == null) {
                        throw Util.unexpectedNull("comments", "comments", reader)
                    }
                    mask0 = mask0 and 0x4000_0000.inv()
                }
                31 -> {
                    reminderInstruction = stringAdapter.fromJson(reader)
                    if (reminderInstruction == null) {
                        throw Util.unexpectedNull("reminderInstruction",
                            "reminderInstruction", reader)
                    }
                    // 0x8000_0000 does not fit in an Int literal and is typed as Long, so toInt()
                    // is needed to get the sign bit; its inverse, 0x7FFF_FFFF, clears bit 31 for
                    // reminderInstruction, the last property tracked by mask0.
                    mask0 = mask0 and 0x8000_0000.toInt().inv()
                }
                32 -> {
                    woPauseList = listOfWorkOrderPauseAdapter.fromJson(reader)
                    if (woPauseList == null) {
                        throw Util.unexpectedNull("woPauseList",
                            "woPauseList", reader)
                    }
                    // The first 32 properties fill mask0 completely, so numbering restarts in
                    // mask1: woPauseList (index 32) is bit 0 of mask1.
                    mask1 = mask1 and 0x0001.inv()
                }
                33 -> {
                    workOrderLogs = listOfWorkOrderLogItemAdapter.fromJson(reader)
                    if (workOrderLogs == null) {
                        throw Util.unexpectedNull("workOrderLogs",
                            "workOrderLogs", reader)
                    }
                    mask1 = mask1 and 0x0002.inv()
                }
                34 -> {
                    syncStatus = syncStatusAdapter.fromJson(reader)
                    if (syncStatus == null) {
                        throw Util.unexpectedNull("syncStatus", "syncStatus", reader)
                    }
                    mask1 = mask1 and 0x0004.inv()
                }
                35 -> {
                    mAction = intAdapter.fromJson(reader)
                    if (mAction == null) {
                        throw Util.unexpectedNull("mAction", "mAction", reader)
                    }
                    mask1 = mask1 and 0x0008.inv()
                }
                36 -> {
                    assistantTechnician = listOfUserListItemAdapter.fromJson(reader)
                    if (assistantTechnician == null) {
                        throw Util.unexpectedNull("assistantTechnician",
                            "assistantTechnician", reader)
                    }
                    // assistantTechnician is index 36, bit 4 of mask1, making mask1's five low
                    // bits the only ones that can ever be cleared.
                    mask1 = mask1 and 0x0010.inv()
                }
            }
        }
        // Consumes the closing brace; the loop above stopped only because hasNext found no more
        // members.
        reader.endObject()
        // mask0 == 0 means all 32 lower properties were read. mask1 can only lose its five low
        // bits, so it equals 0xFFFF_FFE0 (all upper bits still set) exactly when the last five
        // were read too. For example, JSON with every key except mAction leaves mask1 at
        // 0xFFFF_FFE8, so control goes to the reflective branch. In the direct branch every !! is
        // guaranteed by the null checks above, since a cleared bit on a non-null property means a
        // value was stored.
        if (mask0 == 0 && mask1 == 0xFFFF_FFE0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return WorkOrderItem(
                workOrderId = workOrderId!!,
                orgId = orgId!!,
                vehId = vehId!!,
                primaryMeter = primaryMeter!!,
                odo = odo!!,
                odoValidationDate = odoValidationDate!!,
                odoDisp = odoDisp!!,
                woNumber = woNumber!!,
                type = type!!,
                technicianId = technicianId,
                technicianInfo = technicianInfo,
                status = status!!,
                priority = priority!!,
                createDate = createDate!!,
                createdBy = createdBy,
                createdByInfo = createdByInfo,
                dueSelection = dueSelection,
                dueDate = dueDate,
                poNumber = poNumber!!,
                invoiceNumber = invoiceNumber!!,
                startDate = startDate!!,
                endDate = endDate!!,
                serviceTaskInfos = serviceTaskInfos!!,
                serviceTotalCost = serviceTotalCost!!,
                serviceId = serviceId!!,
                woImgName = woImgName!!,
                totalTime = totalTime!!,
                sendMail = sendMail!!,
                issueList = issueList!!,
                reminderName = reminderName,
                comments = comments!!,
                reminderInstruction = reminderInstruction!!,
                woPauseList = woPauseList!!,
                workOrderLogs = workOrderLogs!!,
                syncStatus = syncStatus!!,
                mAction = mAction!!,
                assistantTechnician = assistantTechnician!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?:
            WorkOrderItem::class.java.getDeclaredConstructor(String::class.java,
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                BigDecimal::class.java, Long::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                UserListItem::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, UserListItem::class.java,
                Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                List::class.java, ServiceTotalCost::class.java, String::class.java,
                List::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                ArrayList::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, SyncStatus::class.java, Int::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // In this branch a missing key leaves its bit set, and the defaults constructor,
            // following the Kotlin convention for such constructors, uses the declared default for
            // each parameter whose bit is set. For example, JSON lacking only dueDate (index 17)
            // yields mask0 == 0x0002_0000, so dueDate takes its default while every other
            // parameter uses the parsed value. The parameter classes in the lookup above must
            // match this argument order exactly, ending with the two masks and the marker
            // argument, for which null is passed. Primitive values are boxed here and unboxed by
            // reflection.
            return localConstructor.newInstance(
                workOrderId,
                orgId,
                vehId,
                primaryMeter,
                odo,
                odoValidationDate,
                odoDisp,
                woNumber,
                type,
                technicianId,
                technicianInfo,
                status,
                priority,
                createDate,
                createdBy,
                createdByInfo,
                dueSelection,
                dueDate,
                poNumber,
                invoiceNumber,
                startDate,
                endDate,
                serviceTaskInfos,
                serviceTotalCost,
                serviceId,
                woImgName,
                totalTime,
                sendMail,
                issueList,
                reminderName,
                comments,
                reminderInstruction,
                woPauseList,
                workOrderLogs,
                syncStatus,
                mAction,
                assistantTechnician,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property in the same order as the options list, using the same adapter that
     * fromJson uses for that property, so output read back by fromJson with all keys present takes
     * the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value: WorkOrderItem?) {
        // A null item cannot be written by this adapter itself; callers wanting JSON null must
        // wrap it with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names are written as literals here rather than taken from options, so a key renamed
        // in options must be renamed here as well for reads and writes to stay symmetric.
        writer.beginObject()
        writer.name("workOrderId")
        stringAdapter.toJson(writer, value.workOrderId)
        writer.name("orgId")
        longAdapter.toJson(writer, value.orgId)
        writer.name("vehId")
        stringAdapter.toJson(writer, value.vehId)
        writer.name("primaryMeter")
        stringAdapter.toJson(writer, value.primaryMeter)
        writer.name("odo")
        bigDecimalAdapter.toJson(writer, value.odo)
        writer.name("odoValidationDate")
        longAdapter.toJson(writer, value.odoValidationDate)
        writer.name("odoDisp")
        stringAdapter.toJson(writer, value.odoDisp)
        writer.name("woNumber")
        stringAdapter.toJson(writer, value.woNumber)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("technicianId")
        // A null technicianId is handed to the nullable adapter; with Moshi's default writer
        // settings a null value causes its pending name to be dropped, so the key appears only
        // when serializeNulls is enabled on the writer.
        nullableStringAdapter.toJson(writer, value.technicianId)
        writer.name("technicianInfo")
        nullableUserListItemAdapter.toJson(writer, value.technicianInfo)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("createDate")
        longAdapter.toJson(writer, value.createDate)
        writer.name("createdBy")
        nullableStringAdapter.toJson(writer, value.createdBy)
        writer.name("createdByInfo")
        nullableUserListItemAdapter.toJson(writer, value.createdByInfo)
        writer.name("dueSelection")
        // dueSelection and dueDate follow the same null handling, so when they are omitted the
        // item read back gets its constructor defaults rather than null.
        nullableIntAdapter.toJson(writer, value.dueSelection)
        writer.name("dueDate")
        nullableLongAdapter.toJson(writer, value.dueDate)
        writer.name("poNumber")
        stringAdapter.toJson(writer, value.poNumber)
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value.invoiceNumber)
        writer.name("startDate")
        longAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        longAdapter.toJson(writer, value.endDate)
        writer.name("serviceTaskInfos")
        listOfServiceTaskInfoAdapter.toJson(writer, value.serviceTaskInfos)
        writer.name("serviceTotalCost")
        serviceTotalCostAdapter.toJson(writer, value.serviceTotalCost)
        writer.name("serviceId")
        stringAdapter.toJson(writer, value.serviceId)
        writer.name("woImgName")
        listOfStringAdapter.toJson(writer, value.woImgName)
        writer.name("totalTime")
        longAdapter.toJson(writer, value.totalTime)
        writer.name("sendMail")
        booleanAdapter.toJson(writer, value.sendMail)
        writer.name("issueList")
        arrayListOfIssueItemAdapter.toJson(writer, value.issueList)
        writer.name("reminderName")
        nullableStringAdapter.toJson(writer, value.reminderName)
        writer.name("comments")
        stringAdapter.toJson(writer, value.comments)
        writer.name("reminderInstruction")
        stringAdapter.toJson(writer, value.reminderInstruction)
        writer.name("woPauseList")
        listOfWorkOrderPauseAdapter.toJson(writer, value.woPauseList)
        writer.name("workOrderLogs")
        listOfWorkOrderLogItemAdapter.toJson(writer, value.workOrderLogs)
        writer.name("syncStatus")
        syncStatusAdapter.toJson(writer, value.syncStatus)
        writer.name("mAction")
        intAdapter.toJson(writer, value.mAction)
        writer.name("assistantTechnician")
        listOfUserListItemAdapter.toJson(writer, value.assistantTechnician)
        // Closes the object opened at the start of the method; any exception thrown by a child
        // adapter before this point leaves the writer with an unfinished object.
        writer.endObject()
    }
}
