/*
 * Converts DTSEntity to and from a JSON object with five named fields. fromJson records which
 * fields appear in a bitmask. When all five are present, it calls the primary constructor
 * directly. Otherwise it calls the Kotlin defaults constructor through reflection, so each missing
 * field takes its declared default; a missing entryTime, for example, becomes the current time in
 * seconds.
 */
package ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class DTSEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DTSEntity>() {
    @Volatile
    private var constructorRef: Constructor<DTSEntity>? = null

    /**
     * The order here sets the indices selectName returns: 0 is dtsId and 4 is mAction.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dtsId", "vehId", "entryTime", "entryImg", "mAction")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "dtsId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "entryTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "mAction")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DTSEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): DTSEntity {
        var dtsId: String? = null
        var vehId: String? = null
        // These zeroes are placeholders that are used only when the field's bit is cleared;
        // otherwise the defaults constructor supplies the real default.
        var entryTime: Long = 0L
        var entryImg: String? = null
        var mAction: Int = 0
        // each cleared bit marks a property read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default value.
                    dtsId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dtsId", "dtsId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    vehId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehId", "vehId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    entryTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryTime", "entryTime", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    entryImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryImg", "entryImg", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    mAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAction", "mAction", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // For an unknown name, both the name and its value are skipped so reading can
                    // continue with the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the low five bits of -1 gives -32, so equality means every field was read. If
        // mAction is absent, mask0 stays -16 and the reflective path runs.
        if (mask0 == -32) {
            return DTSEntity(
                dtsId = dtsId as String,
                vehId = vehId as String,
                entryTime = entryTime,
                entryImg = entryImg as String,
                mAction = mAction
            )
        }
        // some properties are missing: use the defaults constructor
        val localConstructor: Constructor<DTSEntity> = this.constructorRef
            ?: DTSEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask's set bits tell the defaults constructor which arguments to replace; null fills
        // the marker parameter.
        return localConstructor.newInstance(dtsId, vehId, entryTime, entryImg, mAction, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DTSEntity?) {
        // A null value is rejected here; callers that need to write null must wrap this adapter in
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five fields are always written, in the same order as the options list.
        writer.beginObject()
        writer.name("dtsId")
        stringAdapter.toJson(writer, value_.dtsId)
        writer.name("vehId")
        stringAdapter.toJson(writer, value_.vehId)
        writer.name("entryTime")
        longAdapter.toJson(writer, value_.entryTime)
        writer.name("entryImg")
        stringAdapter.toJson(writer, value_.entryImg)
        writer.name("mAction")
        intAdapter.toJson(writer, value_.mAction)
        writer.endObject()
    }
}
