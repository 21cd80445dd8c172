/*
 * Converts Item objects to and from JSON, passing each string field through one shared String
 * adapter. fromJson records in a bit mask which fields arrived, then builds the Item either
 * directly or through the defaults constructor; toJson writes both keys in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>(){
    /**
     * Index 0 matches "title" and index 1 matches "author"; selectName returns -1 for any other
     * key, which is then skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "author")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")
    @Volatile
    private var constructorRef: Constructor<Item>? = null

    override fun toString(): String {
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("Item").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Item {
        reader.beginObject()
        var title: String? = null
        var author: String? = null
        // All bits start set, and a bit is cleared when its field is read: bit 0 for title, bit 1
        // for author.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask0 = mask0 and 1.inv()

                }
                1 -> {
                    author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
                        "author", reader)
                    mask0 = mask0 and 2.inv()

                }

            }
        }
        reader.endObject()
        // Example: -1 with bits 0 and 1 cleared is -4, meaning both fields were read and no
        // defaults are needed.
        if (mask0 == -4) {
            return Item(
                title as String,
                author as String
            )
        } else {
            // The defaults constructor takes the mask so it fills unread parameters from their
            // declared defaults; it is looked up once and cached in the volatile field.
            val localConstructor: Constructor<Item> = this.constructorRef
                ?: Item::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                author,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Item?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.endObject()
    }
}
