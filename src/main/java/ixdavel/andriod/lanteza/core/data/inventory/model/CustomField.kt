/*
 * Key and value pair, both nullable, that Moshi reads and writes under the JSON names key and
 * value.
 */
package ixdavel.andriod.lanteza.core.data.inventory.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CustomField(
    @Json(name = "key") var key: String? = null,
    @Json(name = "value") var value: String? = null
) : Parcelable
