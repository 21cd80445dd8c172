/*
 * Reads and writes a JSON object of 26 boolean flags as an AvailableData value. The init block
 * builds the table of accepted keys and one boolean adapter that every key shares. fromJson walks
 * the object's keys, uses each key's table position to choose the local that receives the value,
 * and clears that position's bit in an int mask. After the object closes, the mask decides between
 * the plain constructor and a reflective one that substitutes declared defaults for unread flags;
 * the reflective constructor is cached in constructorRef. toJson writes the same 26 keys in the
 * same order, so its output takes the plain-constructor path when read back.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * A single boolean adapter covers every field, because every property read and written here is a
 * boolean.
 */
class AvailableDataJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ixdavel.andriod.lanteza.core.data.ulf.remote.response.AvailableData>() {
    /**
     * Holds the default-filling constructor, looked up only when a read misses at least one key.
     * Volatile makes a lookup on one thread visible to others, and a race only repeats the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ixdavel.andriod.lanteza.core.data.ulf.remote.response.AvailableData>? = null
    private val options: com.squareup.moshi.JsonReader.Options
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean>

    init {
        // The position of each key is the branch number in fromJson, so inserting or reordering
        // keys must be mirrored there and in the mask constants. Matching is exact, so
        // "manager_refresh_required" must stay lowercase while the others are uppercase. Several
        // keys differ from their properties: VEHICLE feeds vehicles, GROUPS feeds group and
        // INSPECTIONS feeds inspectionSubmission.
        options = com.squareup.moshi.JsonReader.Options.of("USERS",
            "VEHICLE",
            "OPERATOR_DAILY_TIMESHEET",
            "OPERATOR_VEHICLE",
            "GROUPS",
            "FILLUPS",
            "STARTING_ENDING_MILEAGE",
            "INCOME",
            "TRIPS",
            "SERVICES",
            "SERVICE_TASKS",
            "EXPENSES",
            "EXPENSE_TASKS",
            "REMINDERS",
            "INSPECTION_SCHEDULE",
            "INSPECTION_TASKS",
            "INSPECTION_FORMS",
            "INSPECTIONS",
            "ISSUES",
            "WORK_ORDERS",
            "WO_PAUSE",
            "PARTS",
            "PARTS_BATCHES",
            "PARTS_VEHICLE",
            "DOCUMENT_RENEWALS",
            "manager_refresh_required")
        // One adapter instance is reused for all 26 keys, in both directions.
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "users")
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ixdavel.andriod.lanteza.core.data.ulf.remote.response.AvailableData {
        // The false starting values are placeholders. In the fallback path, the mask tells the
        // constructor to use the class's declared default for any key that was not read, so these
        // values only survive for keys that were actually present.
        var users: kotlin.Boolean? = false
        var vehicles: kotlin.Boolean? = false
        var dts: kotlin.Boolean? = false
        var operatorVehicle: kotlin.Boolean? = false
        var group: kotlin.Boolean? = false
        var fillups: kotlin.Boolean? = false
        var sem: kotlin.Boolean? = false
        var income: kotlin.Boolean? = false
        var trips: kotlin.Boolean? = false
        var services: kotlin.Boolean? = false
        var serviceTasks: kotlin.Boolean? = false
        var expenses: kotlin.Boolean? = false
        var expenseTasks: kotlin.Boolean? = false
        var reminders: kotlin.Boolean? = false
        var inspectionSchedule: kotlin.Boolean? = false
        var inspectionTasks: kotlin.Boolean? = false
        var inspectionForms: kotlin.Boolean? = false
        var inspectionSubmission: kotlin.Boolean? = false
        var issues: kotlin.Boolean? = false
        var workOrders: kotlin.Boolean? = false
        var woPause: kotlin.Boolean? = false
        var parts: kotlin.Boolean? = false
        var batches: kotlin.Boolean? = false
        var partsVehicle: kotlin.Boolean? = false
        var documentRenewals: kotlin.Boolean? = false
        var managerRefreshRequired: kotlin.Boolean? = false
        // 26 keys fit in one 32-bit mask: bits 0 to 25 track the keys, and bits 26 to 31 stay set
        // from the -1 start for the whole read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are consumed and dropped, so new server flags do not
                    // break older readers.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws the exception built by Util.unexpectedNull, naming the
                    // property, the key and the reader's path. A repeated key simply overwrites
                    // the earlier value, and its bit is already clear.
                    users = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
                        "USERS", reader)
                    // 0xfffffffe has only bit 0 clear, so this marks USERS as read without
                    // touching the other bits.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    vehicles = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicles",
                        "VEHICLE", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    dts = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dts",
                        "OPERATOR_DAILY_TIMESHEET", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    operatorVehicle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatorVehicle",
                        "OPERATOR_VEHICLE", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    group = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group",
                        "GROUPS", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    fillups = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fillups",
                        "FILLUPS", reader)
                    // Position 5 clears bit 5, value 0x20 or 32. Each branch's constant is the
                    // complement of 1 shifted left by its position.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    sem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sem",
                        "STARTING_ENDING_MILEAGE", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    income = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("income",
                        "INCOME", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    trips = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trips",
                        "TRIPS", reader)
                    // Position 8 clears 0x100, the first bit above the low byte, which is why the
                    // constants shift from the last two hex digits to the third.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    services = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services",
                        "SERVICES", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    serviceTasks = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceTasks",
                        "SERVICE_TASKS", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    expenses = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expenses",
                        "EXPENSES", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    expenseTasks = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expenseTasks",
                        "EXPENSE_TASKS", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    reminders = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminders",
                        "REMINDERS", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    inspectionSchedule = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inspectionSchedule",
                        "INSPECTION_SCHEDULE", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    inspectionTasks = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inspectionTasks",
                        "INSPECTION_TASKS", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    inspectionForms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inspectionForms",
                        "INSPECTION_FORMS", reader)
                    // Position 16 clears 0x10000, the lowest bit of the upper half of the mask.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // The value from key INSPECTIONS is stored in inspectionSubmission, matching
                    // the INSPECTIONS entry toJson writes for that property.
                    inspectionSubmission = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("renviTo",
                        "INSPECTIONS", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    issues = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issues",
                        "ISSUES", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    workOrders = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workOrders",
                        "WORK_ORDERS", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    woPause = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("woPause",
                        "WO_PAUSE", reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    parts = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parts",
                        "PARTS", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    batches = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batches",
                        "PARTS_BATCHES", reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    partsVehicle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partsVehicle",
                        "PARTS_VEHICLE", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    documentRenewals = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weldeTra",
                        "DOCUMENT_RENEWALS", reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    managerRefreshRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("managerRefreshRequired",
                        "manager_refresh_required", reader)
                    // The last position, 25, clears 0x2000000. After a full read, only bits 26 to
                    // 31 remain set.
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
            }
        }
        // endObject runs only after hasNext reports no more names, so the reader is positioned
        // past the closing brace when the result is built.
        reader.endObject()
        // 0xfc000000 is the start value with bits 0 to 25 cleared, meaning every table key was
        // read. For example, a payload lacking only manager_refresh_required leaves 0xfe000000.
        // That does not match, so the fallback runs with bit 25 set, and that flag takes its
        // declared default.
        return if (mask0 == 0xfc000000.toInt()) {
            // Each local here was assigned from a read that throws on null, so none of the
            // non-null assertions below can fail on this path.
            AvailableData(
                users = users!!,
                vehicles = vehicles!!,
                dts = dts!!,
                operatorVehicle = operatorVehicle!!,
                group = group!!,
                fillups = fillups!!,
                sem = sem!!,
                income = income!!,
                trips = trips!!,
                services = services!!,
                serviceTasks = serviceTasks!!,
                expenses = expenses!!,
                expenseTasks = expenseTasks!!,
                reminders = reminders!!,
                inspectionSchedule = inspectionSchedule!!,
                inspectionTasks = inspectionTasks!!,
                inspectionForms = inspectionForms!!,
                inspectionSubmission = inspectionSubmission!!,
                issues = issues!!,
                workOrders = workOrders!!,
                woPause = woPause!!,
                parts = parts!!,
                batches = batches!!,
                partsVehicle = partsVehicle!!,
                documentRenewals = documentRenewals!!,
                managerRefreshRequired = managerRefreshRequired!!
            )
        } else {
            // Unread parameters take their defaults through the synthetic constructor and the mask
            val localConstructor: Constructor<AvailableData> = this.constructorRef
                ?: AvailableData::class.java.getDeclaredConstructor(kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Passes the 26 flags in constructor order, then the mask, then null for the marker
            // parameter. The parameter types above list 26 booleans and one int, because a single
            // int mask covers up to 32 parameters.
            localConstructor.newInstance(
                users,
                vehicles,
                dts,
                operatorVehicle,
                group,
                fillups,
                sem,
                income,
                trips,
                services,
                serviceTasks,
                expenses,
                expenseTasks,
                reminders,
                inspectionSchedule,
                inspectionTasks,
                inspectionForms,
                inspectionSubmission,
                issues,
                workOrders,
                woPause,
                parts,
                batches,
                partsVehicle,
                documentRenewals,
                managerRefreshRequired,
                mask0,
                null
            ) as AvailableData
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
        value: ixdavel.andriod.lanteza.core.data.ulf.remote.response.AvailableData?) {
        // A null value is rejected. Callers that need null written must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names and order match the options table, so a payload written here reads back with every
        // bit cleared.
        writer.name("USERS")
        booleanAdapter.toJson(writer, value.users)
        writer.name("VEHICLE")
        booleanAdapter.toJson(writer, value.vehicles)
        writer.name("OPERATOR_DAILY_TIMESHEET")
        booleanAdapter.toJson(writer, value.dts)
        writer.name("OPERATOR_VEHICLE")
        booleanAdapter.toJson(writer, value.operatorVehicle)
        writer.name("GROUPS")
        booleanAdapter.toJson(writer, value.group)
        writer.name("FILLUPS")
        booleanAdapter.toJson(writer, value.fillups)
        writer.name("STARTING_ENDING_MILEAGE")
        booleanAdapter.toJson(writer, value.sem)
        writer.name("INCOME")
        booleanAdapter.toJson(writer, value.income)
        writer.name("TRIPS")
        booleanAdapter.toJson(writer, value.trips)
        writer.name("SERVICES")
        booleanAdapter.toJson(writer, value.services)
        writer.name("SERVICE_TASKS")
        booleanAdapter.toJson(writer, value.serviceTasks)
        writer.name("EXPENSES")
        booleanAdapter.toJson(writer, value.expenses)
        writer.name("EXPENSE_TASKS")
        booleanAdapter.toJson(writer, value.expenseTasks)
        writer.name("REMINDERS")
        booleanAdapter.toJson(writer, value.reminders)
        writer.name("INSPECTION_SCHEDULE")
        booleanAdapter.toJson(writer, value.inspectionSchedule)
        writer.name("INSPECTION_TASKS")
        booleanAdapter.toJson(writer, value.inspectionTasks)
        writer.name("INSPECTION_FORMS")
        booleanAdapter.toJson(writer, value.inspectionForms)
        writer.name("INSPECTIONS")
        // inspectionSubmission is written under INSPECTIONS, mirroring position 17 in fromJson.
        booleanAdapter.toJson(writer, value.inspectionSubmission)
        writer.name("ISSUES")
        booleanAdapter.toJson(writer, value.issues)
        writer.name("WORK_ORDERS")
        booleanAdapter.toJson(writer, value.workOrders)
        writer.name("WO_PAUSE")
        booleanAdapter.toJson(writer, value.woPause)
        writer.name("PARTS")
        booleanAdapter.toJson(writer, value.parts)
        writer.name("PARTS_BATCHES")
        booleanAdapter.toJson(writer, value.batches)
        writer.name("PARTS_VEHICLE")
        booleanAdapter.toJson(writer, value.partsVehicle)
        writer.name("DOCUMENT_RENEWALS")
        booleanAdapter.toJson(writer, value.documentRenewals)
        writer.name("manager_refresh_required")
        // The only lowercase key. It must match the options entry exactly to be read back.
        booleanAdapter.toJson(writer, value.managerRefreshRequired)
        writer.endObject()
    }

    /**
     * Capacity 35 equals the built text's length: a 21-character prefix, the 13-character class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AvailableData").append(')')
    }
}
