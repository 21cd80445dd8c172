/*
 * Converts AppUpgradeInfo to and from a JSON object with the keys buildCode, updateType and
 * message. While reading, a bit mask records which keys appeared. When all three keys are present,
 * the plain constructor is called. Otherwise a cached reflective constructor receives the mask, so
 * any missing field takes its declared default. Writing emits all three keys, including a null
 * message.
 */
package ixdavel.andriod.lanteza.core.data.appUpgrade.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class AppUpgradeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppUpgradeInfo>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is buildCode, 1 is updateType
   * and 2 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buildCode", "updateType",
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "buildCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AppUpgradeInfo").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<AppUpgradeInfo>? = null

  public override fun fromJson(reader: JsonReader): AppUpgradeInfo {
    var buildCode: Int? = 0
    var updateType: Int? = 0
    var message: String? = null
    // Every bit starts set, and clearing bit n marks parameter n as supplied; for example, JSON
    // holding only updateType leaves -1 with bit 1 cleared, which is 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for either int key throws instead of falling back to the default.
          buildCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildCode", "buildCode", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          updateType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateType", "updateType", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // An explicit null is accepted and still counts as supplied, so the message default is
          // not applied.
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with its low three bits cleared, meaning every key was read.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppUpgradeInfo(
          buildCode = buildCode!!,
          updateType = updateType!!,
          message = message
      )
    } else {
      val localConstructor = constructorRef ?: AppUpgradeInfo::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
            }
      // The mask tells the constructor which arguments to replace with defaults, so the 0
      // placeholders for unread ints are not used.
      return localConstructor.newInstance(
          buildCode,
          updateType,
          message,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AppUpgradeInfo?) {
    // A null value is rejected here; writing a null needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buildCode")
    intAdapter.toJson(writer, value_.buildCode)
    writer.name("updateType")
    intAdapter.toJson(writer, value_.updateType)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
