/*
 * Parcelable response models that map the JSON keys success and version_data; version_data holds
 * the platform, an update flag, a message and a version number.
 */
package ixdavel.andriod.lanteza.core.data.appUpgrade.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppUpgradeResponse(
    @Json(name = "success") val success: Int,
    @Json(name = "version_data") val versionData: VersionData
) : Parcelable {

    @Parcelize
    data class VersionData(
        @Json(name = "app_platform") val appPlatform: String,
        @Json(name = "app_update") val appUpdate: Int,
        @Json(name = "message") val message: String,
        @Json(name = "version") val version: Int
    ) : Parcelable
}
