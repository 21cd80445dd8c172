/*
 * Converts OpVehicleRequestForUsers to and from JSON with Moshi, mapping each property to its
 * snake_case key. fromJson accepts keys in any order and records in a bit mask which of the eight
 * properties it actually read. When all eight are present, it calls the primary constructor
 * directly. Otherwise it calls the synthetic defaults constructor through reflection, so absent
 * properties take their Kotlin defaults. toJson always writes all eight keys in one fixed order.
 */
package ixdavel.andriod.lanteza.core.data.operatorVehicle.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpVehicleRequestForUsersJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OpVehicleRequestForUsers>() {
  /**
   * The position of each name is both the case number that selectName returns in fromJson and the
   * bit cleared in mask0. Reordering this list changes both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "email",            "sync_version",
      "operation",
      "querystring",
      "edit_user_email",
      "operator_id",
      "vehicle_id",
      "action")

  /**
   * One String adapter serves all six string properties. The trailing name only labels it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "vehicleId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "action")

  @Volatile
  private var constructorRef: Constructor<OpVehicleRequestForUsers>? = null

  override fun toString(): String =
      buildString(46) {
        append("GeneratedJsonAdapter(").append("OpVehicleRequestForUsers").append(')')
      }

  override fun fromJson(reader: JsonReader): OpVehicleRequestForUsers {
    var email: String? = null
    var syncVersion: String? = null
    var operation: String? = null
    var queryString: String? = null
    var editUserEmail: String? = null
    var operatorId: String? = null
    var vehicleId: List<String>? = null
    // Starts at 0 because it is a primitive. mask0, not this value, records whether action was
    // actually read.
    var action: Int = 0
    // All 32 bits start set. Each property read clears its own bit, from bit 0 for email to bit 7
    // for action.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is an error here, not a fallback to the default. Only a missing key gets
          // the default.
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          // Clearing bit 0 turns -1 (0xFFFFFFFF) into 0xFFFFFFFE once email has been read.
          mask0 = mask0 and (1 shl 0).inv()
        }

        1 -> {
          syncVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncVersion",
              "sync_version", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }

        2 -> {
          operation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operation",
              "operation", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }

        3 -> {
          queryString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("queryString",
              "querystring", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }

        4 -> {
          editUserEmail = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("editUserEmail", "edit_user_email", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }

        5 -> {
          operatorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatorId",
              "operator_id", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }

        6 -> {
          vehicleId = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("vehicleId", "vehicle_id", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }

        7 -> {
          action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
          mask0 = mask0 and (1 shl 7).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown value whole, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xFFFFFF00.toInt()) {
      OpVehicleRequestForUsers(
          email = email as String,
          syncVersion = syncVersion as String,
          operation = operation as String,
          queryString = queryString as String,
          editUserEmail = editUserEmail as String,
          operatorId = operatorId as String,
          vehicleId = vehicleId as List<String>,
          action = action
      )
    } else {
      // The synthetic constructor takes the eight values, then an int mask in which a set bit
      // means "use the default", then a marker argument.
      val localConstructor: Constructor<OpVehicleRequestForUsers> = this.constructorRef ?:
          OpVehicleRequestForUsers::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Null locals for absent properties are ignored because their mask bits remain set. For
      // example, JSON carrying only email and action leaves mask0 at 0xFFFFFF7E, so the other six
      // take their defaults, such as syncVersion "v2". The final null fills the marker slot.
      localConstructor.newInstance(
          email,
          syncVersion,
          operation,
          queryString,
          editUserEmail,
          operatorId,
          vehicleId,
          action,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key, whether or not its value equals the default, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: OpVehicleRequestForUsers?) {
    // Only non-null values are accepted here. A nullable value needs the adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("sync_version")
    stringAdapter.toJson(writer, value_.syncVersion)
    writer.name("operation")
    stringAdapter.toJson(writer, value_.operation)
    writer.name("querystring")
    stringAdapter.toJson(writer, value_.queryString)
    writer.name("edit_user_email")
    stringAdapter.toJson(writer, value_.editUserEmail)
    writer.name("operator_id")
    stringAdapter.toJson(writer, value_.operatorId)
    writer.name("vehicle_id")
    listOfStringAdapter.toJson(writer, value_.vehicleId)
    writer.name("action")
    intAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
