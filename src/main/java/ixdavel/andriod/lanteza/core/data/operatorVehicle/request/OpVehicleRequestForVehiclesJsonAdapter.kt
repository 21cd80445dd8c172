/*
 * Converts OpVehicleRequestForVehicles to and from a JSON object with eight keys, such as
 * sync_version, veh_id and operator_id, mapped to camelCase properties. Reading matches each key
 * against a prebuilt options table and decodes its value with a shared String, List<String> or Int
 * adapter. Each key seen clears one bit in a mask. The mask then picks between calling the
 * constructor directly and reflectively calling a constructor that fills absent properties from
 * their defaults; that constructor is looked up once and cached. Writing emits all eight keys in a
 * fixed order.
 */
package ixdavel.andriod.lanteza.core.data.operatorVehicle.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class OpVehicleRequestForVehiclesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpVehicleRequestForVehicles>() {
    /**
     * Positions in this table are the indices selectName returns, so the when branches and mask
     * bits in fromJson depend on this order; reordering keys means reordering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "sync_version",
        "operation", "querystring", "edit_user_email", "operator_id", "veh_id", "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "email")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "operatorId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<OpVehicleRequestForVehicles>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OpVehicleRequestForVehicles)"

    override fun fromJson(reader: JsonReader): OpVehicleRequestForVehicles {
        var email: String? = null
        var syncVersion: String? = null
        var operation: String? = null
        var queryString: String? = null
        var editUserEmail: String? = null
        var operatorId: List<String>? = null
        var vehicleId: String? = null
        // A primitive Int has no unset state, so whether action was read is tracked only by bit 7
        // of the mask.
        var action: Int = 0
        reader.beginObject()
        // The value -1 has every bit set; each branch clears the bit matching its options index,
        // so bit i still being set means key i was absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are skipped together with their values, so
                    // extra JSON fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails the read with an error naming both the property
                    // and the JSON key; a repeated key overwrites the earlier value and clears the
                    // same bit again.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    syncVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncVersion", "sync_version",
                        reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    operation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operation", "operation", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    queryString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("queryString", "querystring",
                        reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    editUserEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editUserEmail",
                        "edit_user_email", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    operatorId = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatorId",
                        "operator_id", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    vehicleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleId", "veh_id",
                        reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every key was present. Example: a body
        // with only email and action leaves mask = 0xffffff7e, and bits 1 to 6 stay set. The else
        // branch then passes that mask and a null marker to the cached constructor, whose set bits
        // select default values.
        return if (mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OpVehicleRequestForVehicles(
                email = email as String,
                syncVersion = syncVersion as String,
                operation = operation as String,
                queryString = queryString as String,
                editUserEmail = editUserEmail as String,
                operatorId = operatorId as List<String>,
                vehicleId = vehicleId as String,
                action = action
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            (this.constructorRef ?: OpVehicleRequestForVehicles::class.java.getDeclaredConstructor(String::
                    class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
            }).newInstance(email, syncVersion, operation, queryString, editUserEmail, operatorId,
                vehicleId, action, mask,
                null)
        }
    }

    /**
     * Writes every property, including operator_id as a JSON array; a null value throws, so
     * nullable uses need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OpVehicleRequestForVehicles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("sync_version")
        stringAdapter.toJson(writer, value.syncVersion)
        writer.name("operation")
        stringAdapter.toJson(writer, value.operation)
        writer.name("querystring")
        stringAdapter.toJson(writer, value.queryString)
        writer.name("edit_user_email")
        stringAdapter.toJson(writer, value.editUserEmail)
        writer.name("operator_id")
        listOfStringAdapter.toJson(writer, value.operatorId)
        writer.name("veh_id")
        stringAdapter.toJson(writer, value.vehicleId)
        writer.name("action")
        intAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
