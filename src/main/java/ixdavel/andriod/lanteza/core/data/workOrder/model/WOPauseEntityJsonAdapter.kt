/*
 * A Moshi adapter that converts a JSON object to a WOPauseEntity and back, using the entity's
 * snake_case @Json names plus a plain syncStatus key. fromJson accepts the names in any order and
 * records which of the ten properties it saw in a bitmask. If all ten were present, it calls the
 * normal constructor. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, so the data class defaults fill the missing fields. toJson always writes all ten
 * keys in a fixed order, using per-type adapters fetched once from the Moshi instance passed in.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.lang.reflect.Constructor

class WOPauseEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WOPauseEntity>() {
  /**
   * Each name's position in this list is the index that selectName returns, so the when branches 0
   * to 9 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pause_id", "wo_id", "org_id",
      "veh_id", "start_time", "reason", "end_time", "pause_time", "action", "syncStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pauseId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "orgId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "mAction")

  private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter(SyncStatus::class.java,
      emptySet(), "syncStatus")

  /**
   * Caches the reflected defaults constructor after its first lookup, so later partial objects
   * skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<WOPauseEntity>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WOPauseEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): WOPauseEntity {
    var pauseId: String? = null
    var woId: String? = null
    var orgId: Long? = 0L
    var vehId: String? = null
    var startTime: Long? = 0L
    var reason: String? = null
    var endTime: Long? = 0L
    var pauseTime: Long? = 0L
    var mAction: Int? = 0
    var syncStatus: SyncStatus? = null
    // Starts with every bit set, and each property that is read clears its own bit: pause_id
    // clears 1, wo_id clears 2, and so on up to syncStatus, which clears 512. Any bit still set
    // later tells the defaults constructor to use that parameter's declared default.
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
          // A JSON null for any key throws here instead of falling back to the default. Only a key
          // that is absent gets the default value.
          pauseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pauseId",
              "pause_id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          woId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("woId", "wo_id",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          orgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          vehId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehId", "veh_id",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
              "start_time", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason",
              reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time",
              reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          pauseTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pauseTime",
              "pause_time", reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          mAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAction", "action",
              reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          syncStatus = syncStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncStatus",
              "syncStatus", reader)
          mask0 = mask0 and 512.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All ten properties were present in the JSON.
    if (mask0 == 0xfffffc00.toInt()) {
      // Clearing the low ten bits of -1 leaves 0xfffffc00, which is why that value means every key
      // was read.
      return WOPauseEntity(
        pauseId = pauseId as String,
        woId = woId as String,
        orgId = orgId as Long,
        vehId = vehId as String,
        startTime = startTime as Long,
        reason = reason as String,
        endTime = endTime as Long,
        pauseTime = pauseTime as Long,
        mAction = mAction as Int,
        syncStatus = syncStatus as SyncStatus
      )
    } else {
      // For example, JSON without pause_time and syncStatus leaves bits 128 and 512 set. The
      // constructor then takes pauseTime 0 and syncStatus OdoValidated from the class defaults and
      // ignores the locals in those slots.
      val localConstructor: Constructor<WOPauseEntity> = this.constructorRef ?:
          WOPauseEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, SyncStatus::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The last two arguments are the mask and the marker parameter that the synthetic
      // constructor's signature requires. The marker is passed as null.
      return localConstructor.newInstance(pauseId, woId, orgId, vehId, startTime, reason, endTime,
          pauseTime, mAction, syncStatus, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WOPauseEntity?) {
    if (value == null) {
      // Only non-null values can be written; a nullable use must go through nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pause_id")
    stringAdapter.toJson(writer, value.pauseId)
    writer.name("wo_id")
    stringAdapter.toJson(writer, value.woId)
    writer.name("org_id")
    longAdapter.toJson(writer, value.orgId)
    writer.name("veh_id")
    stringAdapter.toJson(writer, value.vehId)
    writer.name("start_time")
    longAdapter.toJson(writer, value.startTime)
    writer.name("reason")
    stringAdapter.toJson(writer, value.reason)
    writer.name("end_time")
    longAdapter.toJson(writer, value.endTime)
    writer.name("pause_time")
    longAdapter.toJson(writer, value.pauseTime)
    writer.name("action")
    intAdapter.toJson(writer, value.mAction)
    writer.name("syncStatus")
    syncStatusAdapter.toJson(writer, value.syncStatus)
    writer.endObject()
  }
}
