/*
 * Maps a JSON array of one-entry objects to Item values, taking each key as title and its value as
 * author, and writes them back the same way, so [{"Owner": "x"}] becomes Item("Owner", "x") and
 * the reverse.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class JsonAdapterVehicleDocumentItem  : JsonAdapter<List<Item>>() {

    @FromJson
    override fun fromJson(reader: JsonReader): List<Item> {
        val itemsList = mutableListOf<Item>()
        if(reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
        }
        if(reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                // Each element must be an object with exactly one entry whose value is a string;
                // anything else throws out of fromJson.
                reader.beginObject()
                val title = reader.nextName()
                val authorName = reader.readJsonValue() as String
                itemsList.add(Item(title, authorName))
                reader.endObject()
            }
            reader.endArray()
        }
        return itemsList
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: List<Item>?) {
        // A null list is written as JSON null, while reading a null yields an empty list.
        if(value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        for(itemVehicle in value) {
            writer.beginObject()
            writer.name(itemVehicle.title!!)
            writer.value(itemVehicle.author)
            writer.endObject()
        }
        writer.endArray()

    }
}
