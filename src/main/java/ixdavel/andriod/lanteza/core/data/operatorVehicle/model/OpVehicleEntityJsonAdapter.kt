/*
 * Converts OpVehicleEntity to and from JSON. Reading accepts the five keys in any order, skips
 * unknown ones and records each key seen by clearing a bit in a mask. With all five present it
 * calls the constructor directly; otherwise it hands the mask to the defaults constructor, which
 * is looked up once by reflection and cached. Writing emits all five keys in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.operatorVehicle.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class OpVehicleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OpVehicleEntity>() {
  /**
   * selectName returns the index of a matched key in this list, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "assigned_by", "user_id", "veh_id", "action")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "opVehicleId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assignedBy")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mAction")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OpVehicleEntity>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(")
    append("OpVehicleEntity")
    append(')')
  }

  override fun fromJson(reader: JsonReader): OpVehicleEntity {
    // These start values reach the constructor only for absent keys, whose set mask bits make it
    // use the declared defaults instead.
    var opVehicleId: Long = 0L
    var assignedBy: String? = null
    var userId: String? = null
    var vehId: String? = null
    var mAction: Int = 0
    // One bit per property, cleared once the property has been read
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws rather than falling back to the default, even though the field has
          // one.
          opVehicleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opVehicleId", "id", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          assignedBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assignedBy", "assigned_by",
              reader)
          mask = mask and 2.inv()
        }
        2 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          vehId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehId", "veh_id", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          mAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAction", "action", reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well so the next selectName reads a name, not this key's
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 4 from -1 leaves -32; if action is missing, bit 0x10 stays set and mask
    // is -16, so the defaults path runs.
    if (mask == -32) {
      // Every property was present, so no defaults are needed
      return OpVehicleEntity(
          opVehicleId = opVehicleId,
          assignedBy = assignedBy as String,
          userId = userId as String,
          vehId = vehId as String,
          mAction = mAction,
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<OpVehicleEntity> = this.constructorRef
        ?: OpVehicleEntity::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Arguments follow the synthetic constructor: the five fields, the mask of fields to default,
    // then null for the marker.
    return localConstructor.newInstance(opVehicleId, assignedBy, userId, vehId, mAction, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: OpVehicleEntity?) {
    // A null value is rejected; wrapping with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.opVehicleId)
    writer.name("assigned_by")
    stringAdapter.toJson(writer, value_.assignedBy)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("veh_id")
    stringAdapter.toJson(writer, value_.vehId)
    writer.name("action")
    intAdapter.toJson(writer, value_.mAction)
    writer.endObject()
  }
}
