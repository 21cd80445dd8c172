/*
 * Converts SEMRequest to and from a JSON object with twelve snake_case keys. fromJson matches each
 * key against a prebuilt option table and reads its value with one of four shared type adapters.
 * For each key it finds, it clears one bit in a mask. When the object ends, the mask decides
 * between calling the primary constructor directly and calling a default-argument constructor
 * found by reflection, which is cached after its first lookup. toJson writes every property under
 * its key in one fixed order.
 */
package ixdavel.andriod.lanteza.core.data.sem.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Moshi JsonAdapter for [SEMRequest].
 */
class SEMRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SEMRequest>() {

    /**
     * The position of each name is the index that selectName returns, and fromJson uses the same
     * index as the bit to clear in the mask. Reordering this list without changing the matching
     * when branches and shift amounts would route values to the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "sync_version",    // 0
        "email",           // 1
        "querystring",     // 2
        "mileage_id",      // 3
        "mileage_user_id", // 4
        "mileage_veh_id",  // 5
        "starting_odo",    // 6
        "ending_odo",      // 7
        "comments",        // 8
        "action",          // 9
        "timestamp",       // 10
        "odo_require"      // 11
    )

    /**
     * Each adapter is shared by every field of its value type, so all six string fields read and
     * write through the same stringAdapter.
     */
    private val stringAdapter     = moshi.adapter<String>(String::class.java,     emptySet(), "syncVersion")
    private val bigDecimalAdapter = moshi.adapter<java.math.BigDecimal>(java.math.BigDecimal::class.java, emptySet(), "startingOdo")
    private val intAdapter        = moshi.adapter<Int>(Int::class.java,        emptySet(), "action")
    private val longAdapter       = moshi.adapter<Long>(Long::class.java,       emptySet(), "timestamp")

    /**
     * Lookup is lazy and the result is cached. Two threads may both perform the lookup, and either
     * result ends up stored.
     */
    @Volatile
    private var constructorRef: Constructor<SEMRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SEMRequest)"

    override fun fromJson(reader: JsonReader): SEMRequest {
        // The mask starts with all bits set. Reading field i clears bit i, so any bit still set
        // marks a key that was absent from the JSON.
        var mask = -1   // a cleared bit marks a field that was read from the JSON

        var syncVersion:   String?               = null
        var email:         String?               = null
        var queryString:   String?               = null
        var mileageId:     String?               = null
        var mileageUserId: String?               = null
        var mileageVehId:  String?               = null
        var startingOdo:   java.math.BigDecimal? = null
        var endingOdo:     java.math.BigDecimal? = null
        var comments:      String?               = null
        // The three numeric fields start at zero rather than null. If the key is missing, that
        // zero is still passed to the default-argument constructor, together with a set bit that
        // tells it to use the declared default instead.
        var action:        Int?                  = 0
        var timestamp:     Long?                 = 0L
        var odoRequired:   Int?                  = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null throws instead of being treated as missing. If a key
                // repeats, the later value overwrites the earlier one, and its bit is simply
                // cleared again.
                0  -> { syncVersion   = stringAdapter.fromJson(reader)     ?: throw Util.unexpectedNull("syncVersion",   "sync_version",    reader); mask = mask and (1 shl  0).inv() }
                1  -> { email         = stringAdapter.fromJson(reader)     ?: throw Util.unexpectedNull("email",         "email",           reader); mask = mask and (1 shl  1).inv() }
                2  -> { queryString   = stringAdapter.fromJson(reader)     ?: throw Util.unexpectedNull("queryString",   "querystring",     reader); mask = mask and (1 shl  2).inv() }
                3  -> { mileageId     = stringAdapter.fromJson(reader)     ?: throw Util.unexpectedNull("mileageId",     "mileage_id",      reader); mask = mask and (1 shl  3).inv() }
                4  -> { mileageUserId = stringAdapter.fromJson(reader)     ?: throw Util.unexpectedNull("mileageUserId", "mileage_user_id", reader); mask = mask and (1 shl  4).inv() }
                5  -> { mileageVehId  = stringAdapter.fromJson(reader)     ?: throw Util.unexpectedNull("mileageVehId",  "mileage_veh_id",  reader); mask = mask and (1 shl  5).inv() }
                6  -> { startingOdo   = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startingOdo",   "starting_odo",    reader); mask = mask and (1 shl  6).inv() }
                7  -> { endingOdo     = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endingOdo",     "ending_odo",      reader); mask = mask and (1 shl  7).inv() }
                8  -> { comments      = stringAdapter.fromJson(reader)     ?: throw Util.unexpectedNull("comments",      "comments",        reader); mask = mask and (1 shl  8).inv() }
                9  -> { action        = intAdapter.fromJson(reader)        ?: throw Util.unexpectedNull("action",        "action",          reader); mask = mask and (1 shl  9).inv() }
                10 -> { timestamp     = longAdapter.fromJson(reader)       ?: throw Util.unexpectedNull("timestamp",     "timestamp",       reader); mask = mask and (1 shl 10).inv() }
                11 -> { odoRequired   = intAdapter.fromJson(reader)        ?: throw Util.unexpectedNull("odoRequired",   "odo_require",    reader); mask = mask and (1 shl 11).inv() }
            }
        }
        reader.endObject()

        // This constant has only the low 12 bits clear, meaning every key was present. For
        // example, if comments (index 8) is missing, the mask is 0xFFFFF100, and the reflective
        // path below is taken.
        if (mask == 0xFFFFF000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SEMRequest(
                syncVersion as String, email as String, queryString as String, mileageId as String,
                mileageUserId as String, mileageVehId as String,
                startingOdo as java.math.BigDecimal, endingOdo as java.math.BigDecimal, comments as String,
                action!!, timestamp!!, odoRequired!!
            )
        }

        // The parameter list is the twelve property types, then one extra int for the mask, then
        // the default-constructor marker type. This is the shape of the default-argument
        // constructor that Kotlin generates.
        val localConstructor = constructorRef
            ?: SEMRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                java.math.BigDecimal::class.java, java.math.BigDecimal::class.java,
                String::class.java,
                Integer.TYPE, java.lang.Long.TYPE, Integer.TYPE, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // The mask is passed through so the constructor can apply the declared default for each
        // parameter whose bit is still set.
        return localConstructor.newInstance(
            syncVersion, email, queryString, mileageId, mileageUserId, mileageVehId,
            startingOdo, endingOdo, comments, action, timestamp, odoRequired,
            mask, /* DefaultConstructorMarker */ null as Any?
        )
    }

    override fun toJson(writer: JsonWriter, value: SEMRequest?) {
        // The adapter rejects a null top-level value itself. Writing a nullable SEMRequest
        // requires wrapping the adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sync_version");    stringAdapter.toJson(writer,     value.syncVersion)
        writer.name("email");           stringAdapter.toJson(writer,     value.email)
        writer.name("querystring");     stringAdapter.toJson(writer,     value.queryString)
        writer.name("mileage_id");      stringAdapter.toJson(writer,     value.mileageId)
        writer.name("mileage_user_id"); stringAdapter.toJson(writer,     value.mileageUserId)
        writer.name("mileage_veh_id");  stringAdapter.toJson(writer,     value.mileageVehId)
        writer.name("starting_odo");    bigDecimalAdapter.toJson(writer, value.startingOdo)
        writer.name("ending_odo");      bigDecimalAdapter.toJson(writer, value.endingOdo)
        writer.name("comments");        stringAdapter.toJson(writer,     value.comments)
        writer.name("action");          intAdapter.toJson(writer,        value.action)
        writer.name("timestamp");       longAdapter.toJson(writer,       value.timestamp)
        writer.name("odo_require");     intAdapter.toJson(writer,        value.odoRequired)
        writer.endObject()
    }
}
