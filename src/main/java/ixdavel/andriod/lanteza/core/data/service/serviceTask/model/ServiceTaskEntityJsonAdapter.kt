/*
 * Converts ServiceTaskEntity to and from JSON, mapping each JSON key to its property through
 * delegate adapters obtained from the supplied Moshi. While reading, fromJson records in a bitmask
 * which keys appeared. If all eight keys appeared, it calls the primary constructor. Otherwise it
 * reflectively calls Kotlin's synthetic defaults constructor, so absent keys take the data class
 * defaults, and it caches that constructor in a volatile field. toJson writes all eight keys every
 * time.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

class ServiceTaskEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceTaskEntity>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 7 must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("service_task_id",
      "service_task_name", "org_id", "veh_id", "recurring", "comments", "action", "syncStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceTaskId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "orgId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "recurring")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comments")

  private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter(SyncStatus::class.java,
      emptySet(), "syncStatus")

  @Volatile
  private var constructorRef: Constructor<ServiceTaskEntity>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ServiceTaskEntity").append(')') }

  override fun fromJson(reader: JsonReader): ServiceTaskEntity {
    var serviceTaskId: String? = null
    var serviceTaskName: String? = null
    // The primitive fields start at 0 rather than null because the reflective call below unboxes
    // them into primitive long and int parameters, and a null would fail there even when the value
    // is defaulted.
    var orgId: Long? = 0L
    var vehId: String? = null
    var recurring: Int? = 0
    var comments: String? = null
    var mAction: Int? = 0
    var syncStatus: SyncStatus? = null
    // All bits start set, and each key clears its own bit, bit 0 for service_task_id through bit 7
    // for syncStatus. For example, if only service_task_id and org_id appear, -1 with bits 0 and 2
    // cleared gives 0xfffffffa. The set bits tell the defaults constructor which parameters to
    // replace.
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
          // An explicit JSON null for a non-null property throws a JsonDataException that names
          // both the property and the JSON key.
          serviceTaskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceTaskId", "service_task_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          serviceTaskName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceTaskName", "service_task_name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          orgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          vehId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehId", "veh_id", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          recurring = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recurring", "recurring", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // comments accepts null and still clears its bit, so an explicit null counts as present.
          comments = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          mAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAction", "action", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          syncStatus = syncStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncStatus", "syncStatus", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // All eight properties were present, so the primary constructor can be used directly.
    if (mask0 == 0xffffff00.toInt()) {
      return ServiceTaskEntity(
        serviceTaskId = serviceTaskId as String,
        serviceTaskName = serviceTaskName as String,
        orgId = orgId as Long,
        vehId = vehId as String,
        recurring = recurring as Int,
        comments = comments,
        mAction = mAction as Int,
        syncStatus = syncStatus as SyncStatus
      )
    } else {
      // The synthetic constructor takes the eight properties, followed by the int mask and a
      // DefaultConstructorMarker. The constructor is looked up only while constructorRef is empty,
      // and the result is then stored there.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ServiceTaskEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, SyncStatus::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments for absent keys are still passed, either as null or as their starting 0. The
      // constructor substitutes its default for each one whose mask bit is set.
      return localConstructor.newInstance(
          serviceTaskId,
          serviceTaskName,
          orgId,
          vehId,
          recurring,
          comments,
          mAction,
          syncStatus,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here, so a caller that writes nullable values must wrap the adapter in
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ServiceTaskEntity?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("service_task_id")
    stringAdapter.toJson(writer, value_.serviceTaskId)
    writer.name("service_task_name")
    stringAdapter.toJson(writer, value_.serviceTaskName)
    writer.name("org_id")
    longAdapter.toJson(writer, value_.orgId)
    writer.name("veh_id")
    stringAdapter.toJson(writer, value_.vehId)
    writer.name("recurring")
    intAdapter.toJson(writer, value_.recurring)
    writer.name("comments")
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.name("action")
    intAdapter.toJson(writer, value_.mAction)
    writer.name("syncStatus")
    // This is the only key written in camelCase because the property has no @Json name, and it
    // matches the last entry in options.
    syncStatusAdapter.toJson(writer, value_.syncStatus)
    writer.endObject()
  }
}
