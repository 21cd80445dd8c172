/*
 * Converts DashboardKpi to and from a JSON object with the keys kpiId, visible, kpiIndex and
 * kpiType, handing each value to an adapter obtained from the given Moshi instance. toJson writes
 * all four keys in a fixed order, while fromJson accepts them in any order and skips unknown keys.
 * While reading, a bit mask records which of the first three keys appeared. If all three appeared
 * the constructor is called directly; otherwise a cached synthetic defaults constructor is called
 * with the mask so the missing ones take their defaults. A missing kpiType always throws.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class DashboardKpiJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashboardKpi>() {
  /**
   * The order here fixes the indices selectName returns (0 kpiId, 1 visible, 2 kpiIndex, 3
   * kpiType), which the when branches in fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kpiId", "visible", "kpiIndex",
      "kpiType")

  /**
   * Serves both kpiId and kpiIndex.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "kpiId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "visible")

  private val kPITYPEAdapter: JsonAdapter<KPITYPE> = moshi.adapter(KPITYPE::class.java, emptySet(),
      "kpiType")

  @Volatile
  private var constructorRef: Constructor<DashboardKpi>? = null

  public override fun toJson(writer: JsonWriter, value_: DashboardKpi?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kpiId")
    intAdapter.toJson(writer, value_.kpiId)
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("kpiIndex")
    intAdapter.toJson(writer, value_.kpiIndex)
    writer.name("kpiType")
    kPITYPEAdapter.toJson(writer, value_.kpiType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DashboardKpi").append(')') }

  public override fun fromJson(reader: JsonReader): DashboardKpi {
    // Starts with every bit set; reading kpiId, visible or kpiIndex clears bit 0, 1 or 2. If only
    // kpiId and kpiType arrive, the mask ends as 0xFFFFFFFE, so visible and kpiIndex fall back to
    // their defaults.
    var mask0 = -1
    // These placeholders are passed to the defaults constructor when a key is absent, where the
    // set mask bit makes it use the declared default instead.
    var kpiId: Int? = 0
    var visible: Boolean? = false
    var kpiIndex: Int? = 0
    var kpiType: KPITYPE? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of counting as absent.
          kpiId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kpiId", "kpiId", reader)
          // $mask = $mask and (1.inv())
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible", reader)
          // $mask = $mask and (2.inv())
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          kpiIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kpiIndex", "kpiIndex", reader)
          // $mask = $mask and (4.inv())
          mask0 = mask0 and 4.inv()
        }
        // kpiType has no mask bit because it has no default; its absence is only caught after the
        // object ends.
        3 -> kpiType = kPITYPEAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kpiType", "kpiType", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared, so every defaulted field was present.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DashboardKpi(
          kpiId = kpiId as Int,
          visible = visible as Boolean,
          kpiIndex = kpiIndex as Int,
          kpiType = kpiType ?: throw Util.missingProperty("kpiType", "kpiType", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DashboardKpi> = this.constructorRef ?:
          DashboardKpi::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, KPITYPE::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // The trailing null fills the constructor-marker parameter.
      localConstructor.newInstance(kpiId,
          visible,
          kpiIndex,
          kpiType ?: throw Util.missingProperty("kpiType", "kpiType", reader),
          mask0,
          null)
    }
  }
}
