/*
 * Converts CoreDataULFRequest to and from JSON with Moshi, mapping each snake_case key to its
 * property. Reading matches each key against a fixed option table, and the key's index there
 * selects a branch in fromJson. Each value goes into a nullable local, and the object is built
 * only after the JSON object ends, failing on any missing or null field. Writing emits all seven
 * keys in a fixed order. One String adapter and one Long adapter, both taken from the supplied
 * Moshi, serve every field.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreDataULFRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoreDataULFRequest>() {
    /**
     * The position of each name here is the index that the when branches in fromJson test, so
     * reordering or inserting names needs the same change there; for example,
     * "allgroups_last_updated" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email",
        "allusers_last_updated",
        "allvehicle_last_updated",
        "allgroups_last_updated",
        "allmaxodo_last_updated",
        "allcategory_last_updated",
        "querystring",
        )

    /**
     * The third argument only names the property in error messages; this same adapter is also
     * reused for querystring.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,emptySet(), "email")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "allusersLastUpdated")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "CoreDataULFRequest" +
            ")"

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value, so the last
     * one wins.
     */
    override fun fromJson(reader: JsonReader): CoreDataULFRequest {
        reader.beginObject();
        var email: String? = null
        var allusersLastUpdated: Long? = null
        var allvehicleLastUpdated: Long? = null
        var allgroupsLastUpdated: Long? = null
        var allMaxOdoLastUpdated: Long? = null
        var allCategoryLastUpdated: Long? = null
        var querystring: String? = null

        while (reader.hasNext()) {
            when(reader.selectName(options)) {

                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields do not stop parsing.
                    reader.skipName();
                    reader.skipValue();
                }
                // A JSON null for a known key throws at once, before the rest of the object is
                // read.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email", "email", reader)
                1 -> allusersLastUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "allusersLastUpdated", "allusers_last_updated", reader)
                2 -> allvehicleLastUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "allvehicleLastUpdated", "allvehicle_last_updated", reader)
                3 -> allgroupsLastUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "allgroupsLastUpdated", "allgroups_last_updated", reader)
                4 -> allMaxOdoLastUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "allMaxOdoLastUpdated", "allmaxodo_last_updated", reader)
                5 -> allCategoryLastUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "allCategoryLastUpdated", "allcategory_last_updated", reader)
                6 -> querystring = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "querystring", "querystring", reader)

            }
        }
        reader.endObject();
        // A key that never appeared leaves its local null and throws missingProperty here; for
        // example, a body without "querystring" fails only after the other six keys have been
        // read.
        return CoreDataULFRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            allusersLastUpdated = allusersLastUpdated ?: throw Util.missingProperty(
                "allusersLastUpdated", "allusers_last_updated", reader),
            allvehicleLastUpdated = allvehicleLastUpdated ?: throw Util.missingProperty(
                "allvehicleLastUpdated", "allvehicle_last_updated", reader),
            allgroupsLastUpdated = allgroupsLastUpdated ?: throw Util.missingProperty(
                "allgroupsLastUpdated", "allgroups_last_updated", reader),
            allMaxOdoLastUpdated = allMaxOdoLastUpdated ?: throw Util.missingProperty(
                "allMaxOdoLastUpdated", "allmaxodo_last_updated", reader),
            allCategoryLastUpdated = allCategoryLastUpdated ?: throw Util.missingProperty(
                "allCategoryLastUpdated", "allcategory_last_updated", reader),
            querystring = querystring ?: throw Util.missingProperty(
                "querystring", "querystring", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CoreDataULFRequest?) {
        // A null value cannot be written here; a caller that needs to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is always written, in the same key order as the option table.
        writer.beginObject();
        writer.name("email");
        stringAdapter.toJson(writer, value.email);
        writer.name("allusers_last_updated");
        longAdapter.toJson(writer, value.allusersLastUpdated);
        writer.name("allvehicle_last_updated");
        longAdapter.toJson(writer, value.allvehicleLastUpdated);
        writer.name("allgroups_last_updated");
        longAdapter.toJson(writer, value.allgroupsLastUpdated);
        writer.name("allmaxodo_last_updated");
        longAdapter.toJson(writer, value.allMaxOdoLastUpdated);
        writer.name("allcategory_last_updated");
        longAdapter.toJson(writer, value.allCategoryLastUpdated);
        writer.name("querystring");
        stringAdapter.toJson(writer, value.querystring);
        writer.endObject();
    }
}
