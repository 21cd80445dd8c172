/*
 * Converts InspectionDetailEntity to and from a nine-key JSON object using Moshi. fromJson matches
 * each key against options and reads it through the adapter for its type. It rejects explicit
 * nulls and clears one bit of mask0 for each field it sees. The mask then decides between the
 * plain constructor and a cached reflective call to the Kotlin defaults constructor, so absent
 * keys take the class defaults. toJson writes the same nine keys in the same order. The order of
 * options, the when branches and the mask bits must stay aligned.
 */
package ixdavel.andriod.lanteza.core.data.inspection.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import java.lang.reflect.Constructor

class InspectionDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<InspectionDetailEntity>() {
    /**
     * The index in this list is what selectName returns, so position 0 maps to bit 0 of mask0 and
     * position 8 to bit 8; reordering it means changing the when branches and mask constants too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inspection_detail_id", "inspection_id",
            "task_id", "org_id", "pass", "value", "image", "comments", "action")

    /**
     * Shared by all five String fields: the three ids, value and comments.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "inspectionDetailId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "orgId")

    /**
     * Serves both pass and action.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "pass")

    /**
     * Requested with the ReceiptStringToArrayAnnotation qualifier, so Moshi supplies the adapter
     * registered for that qualifier for the image key rather than a plain list adapter.
     */
    private val listOfStringAtReceiptStringToArrayAnnotationAdapter:
            JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            setOf<Annotation>(ReceiptStringToArrayAnnotation()),
            "inspectionImage")

    /**
     * Filled lazily the first time an object with missing keys is read; volatile so other threads
     * see the cached constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InspectionDetailEntity>? = null

    override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(")
            .append("InspectionDetailEntity").append(')').toString()

    override fun fromJson(reader: JsonReader): InspectionDetailEntity {
        var inspectionDetailId: String? = null
        var inspectionId: String? = null
        var taskId: String? = null
        // These numeric start values are placeholders; if the key is missing its bit stays set and
        // the defaults constructor uses the class default instead.
        var orgId: Long? = 0L
        var pass: Int? = 0
        var value_: String? = null
        var inspectionImage: List<String>? = null
        var comments: String? = null
        var mAction: Int? = 0
        // All bits set means every parameter is still missing; each successful read clears its own
        // bit.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    // Keys not in options are consumed whole, name and value, so the reader stays
                    // positioned for the next key.
                    reader.skipValue()
                }
                0 -> {
                    inspectionDetailId = stringAdapter.fromJson(reader)
                    if (inspectionDetailId == null) {
                        // A key present with a JSON null fails here, naming both the property and
                        // the JSON key, rather than falling back to the default.
                        throw Util.unexpectedNull("inspectionDetailId", "inspection_detail_id",reader)
                    }

                    // Clears bit 0; the later branches clear bits 1 through 8 in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    inspectionId = stringAdapter.fromJson(reader)
                    if (inspectionId == null) {
                        throw Util.unexpectedNull("inspectionId", "inspection_id",reader)
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    taskId = stringAdapter.fromJson(reader)
                    if (taskId == null) {
                        throw Util.unexpectedNull("taskId", "task_id",reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    orgId = longAdapter.fromJson(reader)
                    if (orgId == null) {
                        throw Util.unexpectedNull("orgId", "org_id",reader)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    pass = intAdapter.fromJson(reader)
                    if (pass == null) {
                        throw Util.unexpectedNull("pass", "pass", reader)
                    }

                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    inspectionImage =
                            listOfStringAtReceiptStringToArrayAnnotationAdapter.fromJson(reader)
                    if (inspectionImage == null) {
                        throw Util.unexpectedNull("inspectionImage",
                                "image", reader)
                    }

                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    comments = stringAdapter.fromJson(reader)
                    if (comments == null) {
                        throw Util.unexpectedNull("comments", "comments", reader)
                    }

                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    mAction = intAdapter.fromJson(reader)
                    if (mAction == null) {
                        throw Util.unexpectedNull("mAction", "action", reader)
                    }

                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }

        reader.endObject()
        // With all nine low bits cleared, only the bits above 8 remain, giving 0xfffffe00. For
        // example, if comments and action are absent, bits 7 and 8 stay set, mask0 is 0xffffff80,
        // and the reflective path runs.
        return if (mask0 == 0xfffffe00.toInt()) {
            // All parameters present, invoke the constructor
            InspectionDetailEntity(
                    inspectionDetailId!!,
                    inspectionId!!,
                    taskId!!,
                    orgId!!,
                    pass!!,
                    value_!!,
                    inspectionImage!!,
                    comments!!,
                    mAction!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor: Constructor<InspectionDetailEntity>? = this.constructorRef
            if (localConstructor == null) {
                // The signature is the nine property types, then an Int for the mask, then the
                // defaults-marker type; the marker argument is passed as null below.
                localConstructor = InspectionDetailEntity::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, Long::class.java,
                        Int::class.java, String::class.java, List::class.java, String::class.java,
                        Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Missing fields go in as their placeholders and are replaced by defaults because
            // their mask bits are set.
            localConstructor.newInstance(
                    inspectionDetailId,
                    inspectionId,
                    taskId, orgId, pass,
                    value_, inspectionImage,
                    comments,
                    mAction,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InspectionDetailEntity?) {
        // This adapter does not accept a null entity itself; callers needing that wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Every key is written on every call, so reading this output back supplies all nine keys
        // and takes the direct-constructor path.
        writer.beginObject()
        writer.name("inspection_detail_id")
        stringAdapter.toJson(writer, value_.inspectionDetailId)
        writer.name("inspection_id")
        stringAdapter.toJson(writer, value_.inspectionId)
        writer.name("task_id")
        stringAdapter.toJson(writer, value_.taskId)
        writer.name("org_id")
        longAdapter.toJson(writer, value_.orgId)
        writer.name("pass")
        intAdapter.toJson(writer, value_.pass)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("image")
        listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value_.inspectionImage)
        writer.name("comments")
        stringAdapter.toJson(writer, value_.comments)
        writer.name("action")
        intAdapter.toJson(writer, value_.mAction)
        writer.endObject()
    }
}
