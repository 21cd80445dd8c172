/*
 * Parcelable title and author pair; @JsonClass asks Moshi for a generated adapter, and absent
 * fields default to empty strings.
 */
package ixdavel.andriod.lanteza.core.data.user.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Item  (
    @Json(name = "title") var title: String = "",
    @Json(name = "author") var author: String = ""): Parcelable
