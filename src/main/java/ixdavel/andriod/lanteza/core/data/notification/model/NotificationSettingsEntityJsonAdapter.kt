/*
 * Converts NotificationSettingsEntity to and from JSON with Moshi field by field, using the same
 * snake_case names as the entity's @Json annotations. fromJson starts each field at the entity's
 * default, so a key missing from the object keeps that default, while a key present with an
 * explicit JSON null throws. Keys it does not know are skipped. The user_ids array goes through
 * whatever adapter Moshi supplies for List<String> qualified with IgnoreJsonArrayErrorAnnotation.
 */
package ixdavel.andriod.lanteza.core.data.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation

@Suppress("unused")
class NotificationSettingsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationSettingsEntity>() {
    /**
     * The option indexes 0 to 4 follow this order and must match the branches of the when in
     * fromJson.
     */
    private val options = JsonReader.Options.of("notification_settings_id", "org_id",
        "notification_type", "user_ids", "action")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "notificationSettingsId")
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "orgId")
    /**
     * One Int adapter serves both notificationType and action.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "notificationType")
    private val listOfStringAtIgnoreJsonArrayErrorAnnotationAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(
        List::class.java, String::class.java), setOf(IgnoreJsonArrayErrorAnnotation()),
        "userIds")

    override fun toString(): String = "GeneratedJsonAdapter(" + "NotificationSettingsEntity" + ")"

    override fun fromJson(reader: JsonReader): NotificationSettingsEntity {
        // These defaults mirror the data class defaults. For example, an object holding only
        // org_id 7 gives orgId 7 and every other field its default.
        var notificationSettingsId: String? = ""
        var orgId: Long? = 0L
        var notificationType: Int? = 0
        var userIds: List<String>? = emptyList()
        var action: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that case skips both the name
            // and its value.
            when (reader.selectName(options)) {
                0 -> notificationSettingsId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("notificationSettingsId",
                    "notification_settings_id", reader)
                1 -> orgId = longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("orgId", "org_id", reader)
                2 -> notificationType = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("notificationType", "notification_type", reader)
                3 -> userIds = listOfStringAtIgnoreJsonArrayErrorAnnotationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userIds", "user_ids", reader)
                4 -> action = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("action", "action", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationSettingsEntity(
            notificationSettingsId = notificationSettingsId!!,
            orgId = orgId!!,
            notificationType = notificationType!!,
            userIds = userIds!!,
            action = action!!
        )
    }

    /**
     * Writes all five names in a fixed order; to write a null value, the adapter must be wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NotificationSettingsEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification_settings_id")
        stringAdapter.toJson(writer, value.notificationSettingsId)
        writer.name("org_id")
        longAdapter.toJson(writer, value.orgId)
        writer.name("notification_type")
        intAdapter.toJson(writer, value.notificationType)
        writer.name("user_ids")
        listOfStringAtIgnoreJsonArrayErrorAnnotationAdapter.toJson(writer, value.userIds)
        writer.name("action")
        intAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
