/*
 * Converts between a list of DocumentVehicle and a wrapper of the form {"All_Documents":
 * [{"<name>": {...}}, ...]}. Reading walks the wrapper by hand, passes each inner object to the
 * injected DocumentVehicle adapter and stamps the outer key onto documentName; writing builds the
 * same shape in reverse. Malformed parts are logged and skipped rather than thrown, so reading
 * returns a list, possibly empty.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.model

import android.util.Log
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * The wrapped adapter reads and writes the fields inside each named entry; the annotation's
 * factory supplies it.
 */
class JsonAdapterVehicleDocument(
    private val documentVehicleAdapter: JsonAdapter<DocumentVehicle>
) : JsonAdapter<List<DocumentVehicle>>() {


    @FromJson
    override fun fromJson(reader: JsonReader): List<DocumentVehicle> {
        val documents = mutableListOf<DocumentVehicle>()
        // A JSON null gives an empty list, not null; the token is consumed so the reader stays in
        // step.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            return documents
        }
        // Any exception that escapes the per-element handling ends the walk, and the documents
        // gathered up to that point are returned.
        try {
            if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                reader.beginObject()
                while (reader.hasNext()) {
                    if (reader.peek() == JsonReader.Token.NAME) {
                        val named = reader.nextName()

                        // Only this key is read; other keys, and an All_Documents value that is
                        // not an array, are skipped whole.
                        if (named == "All_Documents") {

                            if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                                if (reader.hasNext()) {
                                    reader.beginArray()
                                    while (reader.hasNext()) {
                                        // Only the first entry of each element is used:
                                        // {"Insurance": {"image": "x"}} gives documentName
                                        // "Insurance" and image "x". Non-object elements are
                                        // dropped; an empty object throws and is skipped.
                                        val documentMap = reader.readJsonValue() as? Map<String, Any>
                                        // Errors for a single element are caught here, so one bad
                                        // entry is logged and the loop moves on to the next.
                                        try {
                                        documentMap?.let {   tempDocMap ->
                                            val key = tempDocMap.entries.first().key as? String
                                            val obj = documentVehicleAdapter.fromJsonValue(tempDocMap.entries.first().value)
                                            key?.let {  documentKey ->
                                                obj?.let {
                                                    // The outer key replaces any document_name read from
                                                    // the inner object, so the key always wins.
                                                    it.documentName = documentKey
                                                    documents.add(it)
                                                }
                                            }

                                        }
                                        } catch (e: Exception) {
                                            Log.d("ULF_VEHICLE_ERROR", e.message ?: "")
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

        } catch (e: Exception) {
            Log.d("ULF_VEHICLE_ERROR", e.message ?: "")
        }


        return documents
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: List<DocumentVehicle>?) {
        // The wrapper and its All_Documents array are written even when value is null, giving
        // {"All_Documents":[]}.
        writer.beginObject() // {
        writer.name("All_Documents")
        writer.beginArray()
       if(value != null){
        for(doc in value) {
            writer.beginObject()
            // Each document becomes a one-entry object keyed by its documentName, matching what
            // fromJson reads; the inner object also carries document_name.
            writer.name(doc.documentName)
            this.documentVehicleAdapter.toJson(writer, doc)
            writer.endObject()
        }
    }
        writer.endArray()
        writer.endObject()
}
}
