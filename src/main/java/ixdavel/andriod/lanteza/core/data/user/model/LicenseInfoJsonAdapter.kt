/*
 * Reads and writes a LicenseInfo as a JSON object with a single "license" key, passing the list
 * itself to a Moshi List<String> adapter qualified with IgnoreJsonArrayErrorAnnotation. fromJson
 * records in a bitmask whether the key appeared. If it did, the plain constructor is called. If
 * not, the reflective defaults constructor is called, looked up once and cached in constructorRef.
 */
package ixdavel.andriod.lanteza.core.data.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation

class LicenseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LicenseInfo>() {
    /**
     * selectName returns 0 for "license" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("license")

    private val nullableListOfStringAtIgnoreJsonArrayErrorAnnotationAdapter:
            JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            setOf(IgnoreJsonArrayErrorAnnotation()), "license"
        )

    /**
     * Volatile so a constructor found by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LicenseInfo>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LicenseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): LicenseInfo {
        var license: List<String>? = null
        // Bit 0 set means license was not read; -1 starts every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    license = nullableListOfStringAtIgnoreJsonArrayErrorAnnotationAdapter.fromJson(reader)
                    // Clears bit 0, giving -2, so license counts as supplied.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"license":["a"]} leaves mask0 at -2 and takes this branch; {} leaves it at -1
        // and takes the defaults path.
        return if (mask0 == 0xfffffffe.toInt()) {
            LicenseInfo(
                license = license,
            )
        } else {
            // Use the synthetic defaults constructor so unset properties keep their default values.
            val localConstructor: Constructor<LicenseInfo> = this.constructorRef
                ?: LicenseInfo::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments are the property, the mask telling which parameters take defaults, and
            // null for the marker parameter.
            localConstructor.newInstance(
                license,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: LicenseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        // The key is written even when value.license is null.
        nullableListOfStringAtIgnoreJsonArrayErrorAnnotationAdapter.toJson(writer, value.license)
        writer.endObject()
    }
}
