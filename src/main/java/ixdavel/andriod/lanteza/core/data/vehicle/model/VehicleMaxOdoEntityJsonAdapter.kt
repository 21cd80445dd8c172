/*
 * Converts VehicleMaxOdoEntity to and from a JSON object with the keys veh_id and max_odo. Values
 * are read and written through the String and BigDecimal adapters taken from the given Moshi
 * instance. fromJson records in a bit mask which keys it found. If both were found it calls the
 * primary constructor; otherwise it reflectively calls the default-arguments constructor, so
 * missing fields take their declared defaults.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class VehicleMaxOdoEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleMaxOdoEntity?>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "veh_id",
            "max_odo",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "vehId",
        )
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "maxOdo",
        )

    @Volatile
    private var constructorRef: Constructor<VehicleMaxOdoEntity>? = null

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("VehicleMaxOdoEntity")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): VehicleMaxOdoEntity? {
        var vehId: String? = null
        var maxOdo: BigDecimal? = null
        // All bits start set; bit 0 is cleared when veh_id is read and bit 1 when max_odo is read.
        // Any bit still set marks a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws through Util.unexpectedNull instead of falling back
                // to the default.
                0 -> {
                    // vehId
                    vehId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "vehId",
                                "veh_id",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // maxOdo
                    maxOdo =
                        bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "maxOdo",
                                "max_odo",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only bits 0 and 1 cleared. For example, with only veh_id present the mask
        // stays 0xfffffffe, and maxOdo becomes BigDecimal("0.00").
        if (mask0 == 0xfffffffc.toInt()) {
            // Every parameter was read, so the constructor can be called directly.
            return VehicleMaxOdoEntity(
                vehId as String,
                maxOdo as BigDecimal,
            )
        }
        // The reflective lookup is cached in the volatile field. If two threads race here, both
        // look up the constructor and the cache simply gets the same result twice.
        val localConstructor =
            constructorRef ?: VehicleMaxOdoEntity::class.java.getDeclaredConstructor(
                String::class.java,
                BigDecimal::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // A missing field is passed as null and replaced by its default according to the mask. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            vehId,
            maxOdo,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: VehicleMaxOdoEntity?,
    ) {
        // This adapter never writes JSON null itself.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, under the same names that fromJson reads.
        writer.name("veh_id")
        stringAdapter.toJson(
            writer,
            value.vehId,
        )
        writer.name("max_odo")
        bigDecimalAdapter.toJson(
            writer,
            value.maxOdo,
        )
        writer.endObject()
    }
}
