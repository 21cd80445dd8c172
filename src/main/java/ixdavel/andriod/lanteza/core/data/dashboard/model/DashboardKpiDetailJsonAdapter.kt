/*
 * Converts DashboardKpiDetail to and from JSON objects with the keys detailId, kpiIdFk, vehId and
 * kpiDetail. fromJson matches each key against a fixed options list, gathers the values into
 * locals and records in a bit mask which of the two defaulted properties appeared. It then uses
 * either the plain constructor or a mask-aware constructor that fills in the defaults, looked up
 * once and cached. toJson writes all four properties in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class DashboardKpiDetailJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardKpiDetail>() {
  @Volatile
  private var constructorRef: Constructor<DashboardKpiDetail>? = null

  /**
   * selectName returns positions in this list, so the branches in fromJson must keep the same
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "detailId",
      "kpiIdFk",
      "vehId",
      "kpiDetail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "detailId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "kpiIdFk")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DashboardKpiDetail").append(')') }

  override fun fromJson(reader: JsonReader): DashboardKpiDetail {
    var detailId: String? = null
    var kpiIdFk: Int? = 0
    var vehId: String? = null
    var kpiDetail: String? = null
    // Bit 0 stands for detailId and bit 1 for kpiIdFk; a bit still set means the key was absent
    // and the default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            detailId = stringAdapter.fromJson(reader)
                ?: throw unexpectedNull("detailId", "detailId", reader)
                 mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            kpiIdFk = intAdapter.fromJson(reader)
                ?: throw unexpectedNull("kpiIdFk", "kpiIdFk", reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            // vehId and kpiDetail have no defaults, so they clear no bit and are only checked for
            // absence after the object ends.
            vehId = stringAdapter.fromJson(reader)
                ?: throw unexpectedNull("vehId", "vehId", reader)

        }
        3 -> {
            kpiDetail = stringAdapter.fromJson(reader)
                ?: throw unexpectedNull("kpiDetail", "kpiDetail", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when bits 0 and 1 are both cleared, as when all four keys are present;
    // every value is then known.
    if (mask0 == 0xfffffffc.toInt()) {
        return DashboardKpiDetail(
            detailId = detailId as String,
            kpiIdFk = kpiIdFk as Int,
            vehId = vehId ?: throw missingProperty("vehId", "vehId", reader),
            kpiDetail = kpiDetail ?: throw missingProperty("kpiDetail", "kpiDetail", reader)
        )
    }
    // The constructor that takes the mask and marker is looked up on first need and kept in the
    // volatile field for later calls.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DashboardKpiDetail> = this.constructorRef ?:
        DashboardKpiDetail::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
            String::class.java, String::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For example, JSON without detailId leaves mask0 at -3, with bit 0 still set, so the
    // constructor uses the declared default for detailId.
    return localConstructor.newInstance(
        detailId,
        kpiIdFk,
        vehId ?: throw missingProperty("vehId", "vehId", reader),
        kpiDetail ?: throw missingProperty("kpiDetail", "kpiDetail", reader),
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: DashboardKpiDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detailId")
    stringAdapter.toJson(writer, value.detailId)
    writer.name("kpiIdFk")
    intAdapter.toJson(writer, value.kpiIdFk)
    writer.name("vehId")
    stringAdapter.toJson(writer, value.vehId)
    writer.name("kpiDetail")
    stringAdapter.toJson(writer, value.kpiDetail)
    writer.endObject()
  }
}
