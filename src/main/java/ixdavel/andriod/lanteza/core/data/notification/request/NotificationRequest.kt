/*
 * Describes one notification sent as a JSON create request, with Moshi keys fixed by @Json and
 * Parcelable so it can travel between Android components.
 */
package ixdavel.andriod.lanteza.core.data.notification.request

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Only email may be null; the timestamp default is taken per instance in whole seconds, so 5,999
 * ms gives 5.
 */
@Parcelize
data class NotificationRequest constructor(

    @Json(name = "operation")
    val operation: String = "create",

    @Json(name = "querystring")
    val querystring: String = "insert_notification",

    @Json(name = "sync_version")
    val syncVersion: String = "v2",

    @Json(name = "notification_read")
    val notificationRead: Int = 0,

    @Json(name = "notification_timestamp")
    val notificationTimestamp: Long = System.currentTimeMillis() / 1000,

    @Json(name = "email")
    val email: String?,

    @Json(name = "message")
    val message: String,

    @Json(name = "message_user_id")
    val userId: String,

    @Json(name = "page_source")
    val pageSource: String

): Parcelable
