/*
 * Reads and writes SEMEntity as a JSON object keyed by snake_case API names plus a syncStatus key,
 * using one Moshi adapter per property type taken from the Moshi instance at construction.
 * fromJson matches each key against options by index, stores the value and clears that property's
 * bit in a mask, and skips unknown keys. When every key arrived, the primary constructor is called
 * directly. Otherwise a Kotlin default-argument constructor is looked up once by reflection,
 * cached in constructorRef and given the mask, so absent properties take their defaults. toJson
 * writes all eleven keys in the same order.
 */
package ixdavel.andriod.lanteza.core.data.sem.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.internal.Util
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * JSON Adapter for SEMEntity
 *
 * This adapter properly maps Kotlin property names to API JSON field names.
 */
class SEMEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SEMEntity>() {
    @Volatile
    private var constructorRef: Constructor<SEMEntity>? = null

    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson and the bit each branch clears: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",           // 0: semId
        "org_id",        // 1: orgId
        "user_id",       // 2: userId
        "veh_id",        // 3: vehId
        "timestamp",     // 4: semDate
        "starting_odo",  // 5: startingOdo
        "ending_odo",    // 6: endingOdo
        "comments",      // 7: comments
        "action",        // 8: mAction
        "odo_require",   // 9: odoRequired
        "syncStatus"     // 10: syncStatus
    )

    /**
     * One adapter serves both semId and vehId. The third argument only names the property in error
     * messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "semId")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "orgId")
    /**
     * Also reused for comments. It passes a JSON null through as a Kotlin null instead of
     * rejecting it.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "userId")
    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "startingOdo")
    private val nullableBigDecimalAdapter = moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "endingOdo")
    /**
     * Shared by mAction and odoRequired.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "mAction")
    private val syncStatusAdapter = moshi.adapter<SyncStatus>(SyncStatus::class.java, emptySet(), "syncStatus")

    override fun fromJson(reader: JsonReader): SEMEntity {
        // These start as null or zero. For a key that never appears, the value passed on is
        // ignored, because its set mask bit tells the constructor to use the default instead.
        var semId: String? = null
        var orgId: Long = 0L
        var userId: String? = null
        var vehId: String? = null
        var semDate: Long = 0L
        var startingOdo: BigDecimal? = null
        var endingOdo: BigDecimal? = null
        var comments: String? = null
        var mAction: Int = 0
        var odoRequired: Int = 0
        var syncStatus: SyncStatus? = null
        // A set bit marks a constructor parameter that was absent and takes its default
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1. Every known index has its own branch, so each key lands in
            // exactly one branch.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property fails here with an exception naming both
                    // the property and the JSON key, instead of falling back to a default.
                    semId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("semId", "_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    orgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit null still clears the bit, so a null that is present overrides
                    // whatever default userId has.
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    vehId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehId", "veh_id", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    semDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("semDate", "timestamp", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    startingOdo = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startingOdo", "starting_odo", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    endingOdo = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    mAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAction", "action", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    odoRequired = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odoRequired", "odo_require", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    syncStatus = syncStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncStatus", "syncStatus", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Both the name and its whole value, nested or not, are consumed so the reader
                    // stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All eleven properties were present
        if (mask0 == -2048) {
            // Starting from -1 and clearing bits 0x1 through 0x400 leaves -2048, which is every
            // bit except the low eleven. The casts hold because each non-null property was
            // assigned in its branch. If only comments is missing, bit 0x80 stays set, mask0 is
            // -1920, and the reflective path below is taken instead.
            return SEMEntity(
                semId = semId as String,
                orgId = orgId,
                userId = userId,
                vehId = vehId as String,
                semDate = semDate,
                startingOdo = startingOdo as BigDecimal,
                endingOdo = endingOdo,
                comments = comments,
                mAction = mAction,
                odoRequired = odoRequired,
                syncStatus = syncStatus as SyncStatus
            )
        }

        // The signature is the eleven property types, an Int mask and the marker type, matching
        // the constructor Kotlin generates for default arguments. Primitive properties must use
        // javaPrimitiveType or the lookup finds no constructor.
        val localConstructor: Constructor<SEMEntity> = this.constructorRef
            ?: SEMEntity::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                BigDecimal::class.java,
                BigDecimal::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                SyncStatus::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Properties whose bit is still set get their default whatever value is passed here. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            semId,
            orgId,
            userId,
            vehId,
            semDate,
            startingOdo,
            endingOdo,
            comments,
            mAction,
            odoRequired,
            syncStatus,
            mask0,
            null
        )
    }

    /**
     * Keys are written with the same names as options, so output read back by fromJson maps each
     * key to the same property. Nullable properties are handed to their nullable adapters as they
     * are.
     */
    override fun toJson(writer: JsonWriter, value: SEMEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.semId)
        writer.name("org_id")
        longAdapter.toJson(writer, value.orgId)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("veh_id")
        stringAdapter.toJson(writer, value.vehId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.semDate)
        writer.name("starting_odo")
        bigDecimalAdapter.toJson(writer, value.startingOdo)
        writer.name("ending_odo")
        nullableBigDecimalAdapter.toJson(writer, value.endingOdo)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value.comments)
        writer.name("action")
        intAdapter.toJson(writer, value.mAction)
        writer.name("odo_require")
        intAdapter.toJson(writer, value.odoRequired)
        writer.name("syncStatus")
        syncStatusAdapter.toJson(writer, value.syncStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SEMEntity)"
}
