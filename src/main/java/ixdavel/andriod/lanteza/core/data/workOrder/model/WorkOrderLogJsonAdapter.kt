/*
 * Reads and writes WorkOrderLog as a JSON object, using per-type Moshi adapters built once in the
 * constructor. Writing emits all six keys in a fixed order. Reading stores each known key in a
 * local, skips unknown keys and rejects JSON null for any non-nullable field. Once the object
 * closes, a missing required field fails. A bit mask then records whether linkedIssues was seen:
 * if it was, the primary constructor is called; if not, a cached reflective constructor lets
 * Kotlin apply its default.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class WorkOrderLogJsonAdapter(moshi: Moshi) : JsonAdapter<WorkOrderLog>() {
  /**
   * Order matters here: selectName returns the index of the matched key, and that index is the
   * branch number in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("log_id", "user_id", "time_stamp",
      "message", "linkedIssues", "log_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeStamp")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "linkedIssues")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "logType")

  @Volatile
  private var constructorRef: Constructor<WorkOrderLog>? = null

  override fun toJson(writer: JsonWriter, value_: WorkOrderLog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("log_id")
    stringAdapter.toJson(writer, value_.logId)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("time_stamp")
    longAdapter.toJson(writer, value_.timeStamp)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("linkedIssues")
    nullableListOfStringAdapter.toJson(writer, value_.linkedIssues)
    writer.name("log_type")
    intAdapter.toJson(writer, value_.logType)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): WorkOrderLog {
    var logId: String? = null
    var userId: String? = null
    var timeStamp: Long? = null
    var message: String? = null
    var linkedIssues: List<String>? = null
    var logType: Int? = null
    // Each set bit marks a constructor parameter still to be defaulted. Starting at -1 sets every
    // bit, and only bit 4 (linkedIssues, parameter index 4) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          logId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logId", "log_id",
              reader)
        }
        1 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
        }
        2 -> {
          timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
              "time_stamp", reader)
        }
        3 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        4 -> {
          linkedIssues = nullableListOfStringAdapter.fromJson(reader)
          // Clearing bit 4 (0x10) records that the key was present, even when its value is JSON
          // null, so a null read here is kept rather than replaced by the default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          logType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logType", "log_type",
              reader)
        }
      }
    }
    reader.endObject()
    // Example: with linkedIssues in the input, mask0 is -1 and 0xffffffef, which is -17, so all
    // values go straight to the constructor. Without the key, mask0 stays -1, the else branch
    // runs, and linkedIssues becomes emptyList().
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters
      return WorkOrderLog(
          logId = logId ?: throw Util.missingProperty("logId", "log_id", reader),
          userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
          timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "time_stamp", reader),
          message = message ?: throw Util.missingProperty("message", "message", reader),
          linkedIssues = linkedIssues,
          logType = logType ?: throw Util.missingProperty("logType", "log_type", reader)
      )
    } else {
      // Reflective constructor call.
      val localConstructor: Constructor<WorkOrderLog> = this.constructorRef ?:
          WorkOrderLog::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the declared parameters, then the mask and a null
      // DefaultConstructorMarker. The required-field checks still throw before the call is made.
      return localConstructor.newInstance(logId ?: throw Util.missingProperty("logId", "log_id",
          reader), userId ?: throw Util.missingProperty("userId", "user_id", reader), timeStamp ?:
          throw Util.missingProperty("timeStamp", "time_stamp", reader), message ?:
          throw Util.missingProperty("message", "message", reader), linkedIssues, logType ?:
          throw Util.missingProperty("logType", "log_type", reader), mask0, null)
    }
  }

  /**
   * Capacity 34 is the exact length of GeneratedJsonAdapter(WorkOrderLog): 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WorkOrderLog").append(')')
  }
}
