/*
 * Decodes an object whose "All_Documents" array holds single-key objects into a list of
 * DocumentUser, using each key as documentName and the inner value for the fields. Other keys and
 * tokens are skipped, and exceptions are logged rather than thrown, so the result keeps whatever
 * elements were added before a failure. toJson rebuilds the same shape from the list.
 */
package ixdavel.andriod.lanteza.core.data.user.model

import android.util.Log

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class JsonAdapterUserDocument(private val delegate: JsonAdapter<DocumentUser>) : JsonAdapter<List<DocumentUser>>() {

    @FromJson
    override fun fromJson(reader: JsonReader): List<DocumentUser> {
        val list = mutableListOf<DocumentUser>()

        // A JSON null yields an empty list instead of an error.
        if (reader.peek() === JsonReader.Token.NULL) {
            reader.skipValue()
            return list
        }
        try {
            if (reader.peek() === JsonReader.Token.BEGIN_OBJECT) {
                reader.beginObject()
                while (reader.hasNext()) {
                    if (reader.peek() === JsonReader.Token.NAME) {
                        val name = reader.nextName()
                        if ("All_Documents" == name) {
                            if (reader.peek() === JsonReader.Token.BEGIN_ARRAY) {
                                if (reader.hasNext()) {
                                    reader.beginArray()
                                    while (reader.hasNext()) {
                                        // Each element is read whole as a plain value tree;
                                        // elements that are not objects are consumed and ignored.
                                        val map= reader.readJsonValue()
                                        try {
                                        if(map != null && map is Map<*, *>) {
                                            // Only the first entry of each object is used. An
                                            // empty object throws here, and the catch below
                                            // skips that element.
                                            val entry= map.entries.first()
                                            val key= entry.key as? String
                                            // Example: {"Passport": {"items": []}} gives key
                                            // "Passport", the inner object is decoded as
                                            // DocumentUser, and its documentName becomes
                                            // "Passport".
                                            val value = delegate.fromJsonValue(entry.value)
                                            // Elements with a non-string key or a null decode
                                            // result are left out of the list.
                                            if(key!=null && value!= null) {
                                                value.documentName = key
                                                list.add(value)
                                            }
                                        }
                                        } catch (ex: Exception) {
                                            Log.d("ULF_USER_ERROR",ex.message?:"")
                                        }
                                    }
                                    reader.endArray()
                                } else {
                                    reader.skipValue()
                                }
                            } else {
                                reader.skipValue()
                            }
                        } else {
                            reader.skipValue()
                        }
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
            } else {
                reader.skipValue()
            }
        } catch (ex: Exception) {
            Log.d("ULF_USER_ERROR",ex.message?:"")
        }

        return list
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: List<DocumentUser>?) {
        writer.beginObject()
        writer.name("All_Documents")
        writer.beginArray()

        // Each user becomes a one-key object named by documentName, with the delegate writing the
        // fields inside, matching the shape fromJson reads.
        value?.forEach {user ->
            writer.beginObject()
            writer.name(user.documentName)
            delegate.toJson(writer, user)
            writer.endObject()
        } ?: run {
            writer.endArray()
            writer.endObject()
            return
        }


        writer.endArray()
        writer.endObject()
    }
}
