/*
 * Describes one notification-settings row in three forms: Room stores it in NOTIFICATION_SETTINGS
 * keyed by notificationSettingsId, Moshi reads it from the JSON names in its @Json annotations,
 * and Android passes it through a Parcel. The Parcelable code is written by hand and handles the
 * five fields in one fixed order, so writeToParcel and CREATOR must change together.
 */
package ixdavel.andriod.lanteza.core.data.notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation

@Entity(
    tableName = NotificationSettingsEntity.TABLE_NAME,
)
@JsonClass(generateAdapter = true)
data class NotificationSettingsEntity(
    @PrimaryKey
    @Json(name = "notification_settings_id")
    val notificationSettingsId: String = "",

    @Json(name = "org_id")
    val orgId: Long = 0,

    @Json(name = "notification_type")
    val notificationType: Int = 0,

    @Json(name = "user_ids")
    @IgnoreJsonArrayErrorAnnotation
    val userIds: List<String> = emptyList(),

    @Json(name = "action")
    val action: Int = 0,
) : Parcelable {
    companion object {
        const val TABLE_NAME = "NOTIFICATION_SETTINGS"
        const val PRIMARY_KEY = "notificationSettingsId"

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSettingsEntity> =
            object : Parcelable.Creator<NotificationSettingsEntity> {
                // Reads the fields in exactly the order writeToParcel writes them. The !! calls
                // throw if the string or list read back is null.
                override fun createFromParcel(parcel: Parcel): NotificationSettingsEntity =
                    NotificationSettingsEntity(
                        notificationSettingsId = parcel.readString()!!,
                        orgId = parcel.readLong(),
                        notificationType = parcel.readInt(),
                        userIds = parcel.createStringArrayList()!!,
                        action = parcel.readInt(),
                    )

                override fun newArray(size: Int): Array<NotificationSettingsEntity?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(notificationSettingsId)
            writeLong(orgId)
            writeInt(notificationType)
            // This list is read back by createStringArrayList in CREATOR, so the two calls have to
            // stay paired.
            writeStringList(userIds)
            writeInt(action)
        }
    }
}
