/*
 * Converts GroupEntity to and from JSON under the snake_case keys declared on the data class,
 * handing each field to a Moshi adapter obtained once per adapter instance. Writing emits all
 * eight keys in declaration order. Reading matches keys by index against options and records in a
 * bit mask which fields arrived. It then calls the primary constructor when all eight were seen,
 * or otherwise a reflected defaults constructor cached in constructorRef, so absent fields take
 * their Kotlin defaults.
 */
package ixdavel.andriod.lanteza.core.data.group.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.lang.reflect.Constructor

class GroupEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupEntity>() {
  /**
   * The key order fixes the indexes that selectName returns, and the when branches in fromJson
   * depend on them; reordering this list alone maps values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("group_id",
      "org_id", "group_name", "parent_group", "description", "level", "action", "syncStatus")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "groupId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "orgId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "parentGroup")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null can come through
   * as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "mAction")

  private val syncStatusAdapter: JsonAdapter<SyncStatus> =
      moshi.adapter(SyncStatus::class.java, emptySet(), "syncStatus")

  /**
   * Caches the defaults constructor; Volatile publishes it across threads, and a race between
   * threads at worst repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GroupEntity>? = null

  override fun toJson(writer: JsonWriter, value_: GroupEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group_id")
    stringAdapter.toJson(writer, value_.groupId)
    writer.name("org_id")
    longAdapter.toJson(writer, value_.orgId)
    writer.name("group_name")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("parent_group")
    // parentGroup and level go through nullable adapters, so a null value is passed to the writer
    // instead of throwing.
    nullableStringAdapter.toJson(writer, value_.parentGroup)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("action")
    intAdapter.toJson(writer, value_.mAction)
    writer.name("syncStatus")
    syncStatusAdapter.toJson(writer, value_.syncStatus)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GroupEntity").append(')') }

  override fun fromJson(reader: JsonReader): GroupEntity {
    var groupId: String? = null
    // Reflection cannot pass null to a primitive parameter, so orgId and mAction start as zero
    // placeholders that the defaults constructor ignores while their mask bit is still set.
    var orgId: Long? = 0L
    var groupName: String? = null
    var parentGroup: String? = null
    var description: String? = null
    var level: Int? = null
    var mAction: Int? = 0
    var syncStatus: SyncStatus? = null
    // Starts with all bits set; each field read clears its own bit, from 0x1 for group_id up to
    // 0x80 for syncStatus, so bits still set mark keys absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field fails here with the exception from
          // Util.missingProperty rather than falling back to the default.
          groupId = stringAdapter.fromJson(reader) ?:
              throw Util.missingProperty("groupId", "group_id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          orgId = longAdapter.fromJson(reader) ?:
              throw Util.missingProperty("orgId", "org_id", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          groupName = stringAdapter.fromJson(reader) ?:
              throw Util.missingProperty("groupName", "group_name", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          parentGroup = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.missingProperty("description", "description", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // An explicit null clears the bit and keeps level null, while an absent key leaves the
          // bit set and yields the default 0.
          level = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          mAction = intAdapter.fromJson(reader) ?:
              throw Util.missingProperty("mAction", "action", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          syncStatus = syncStatusAdapter.fromJson(reader) ?:
              throw Util.missingProperty("syncStatus", "syncStatus", reader)
          mask0 = mask0 and 0x80.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 to 7 were all cleared, so every key was present and the plain
    // constructor runs without reflection.
    if (mask0 == 0xffffff00.toInt()) {
      return GroupEntity(
          groupId = groupId!!,
          orgId = orgId!!,
          groupName = groupName!!,
          parentGroup = parentGroup,
          description = description!!,
          level = level,
          mAction = mAction!!,
          syncStatus = syncStatus!!
      )
    }

    // The Kotlin defaults constructor takes the eight fields, then the mask, then the marker. For
    // example, JSON without level and syncStatus leaves 0x20 and 0x80 set, giving mask0 0xffffffa0
    // and an instance with level 0 and SyncStatus.OdoValidated.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: GroupEntity::class.java.getDeclaredConstructor(
        String::class.java,
        Long::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        Int::class.javaPrimitiveType,
        SyncStatus::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
     /* groupId = */ groupId,
        /* orgId = */ orgId,
        /* groupName = */ groupName,
        /* parentGroup = */ parentGroup,
        /* description = */ description,
        /* level = */ level,
        /* mAction = */ mAction,
        /* syncStatus = */ syncStatus,
        /* mask0 = */ mask0,
        /* constructorMarker = */ null
    )
  }
}
