/*
 * Room type converters that store string lists, LicenseInfo and DocumentUser lists as JSON text
 * through the injected Moshi. Each from* method pairs with the to* method that reverses it. Lists
 * pass through arrays on the way in and out.
 */
package ixdavel.andriod.lanteza.core.data.user.model

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi

class UserConverters(private val moshi: Moshi) {
    @TypeConverter
    fun fromList(stringList: List<String>): String =
        moshi.adapter(Array<String>::class.java).toJson(stringList.toTypedArray())

    @TypeConverter
    fun fromLicenseInfo(licenseInfo: LicenseInfo?): String =
        moshi.adapter(LicenseInfo::class.java).toJson(licenseInfo)


    /**
     * A null list reaches the adapter as a null array.
     */
    @TypeConverter
    fun fromAdditionalDocument(additionalDocumentUsers: List<DocumentUser>?): String =
        moshi.adapter(Array<DocumentUser>::class.java).toJson(additionalDocumentUsers?.toTypedArray())


    /**
     * Yields null when the adapter parses the text as null.
     */
    @TypeConverter
    fun toList(stringListString: String): List<String>? =
        moshi.adapter(Array<String>::class.java).fromJson(stringListString)?.toList()


    @TypeConverter
    fun toLicenseInfo(licenseInfo: String): LicenseInfo? =
        moshi.adapter(LicenseInfo::class.java).fromJson(licenseInfo)


    @TypeConverter
    fun toAdditionalDocument(additionalDocuments: String): List<DocumentUser>? =
        moshi.adapter(Array<DocumentUser>::class.java).fromJson(additionalDocuments)?.toList()

}
