/*
 * Parcelable holder for a license string list read through IgnoreJsonArrayErrorAnnotation; when
 * the field is absent it defaults to three empty strings.
 */
package ixdavel.andriod.lanteza.core.data.user.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation

@Parcelize
@JsonClass(generateAdapter = true)
data class LicenseInfo  (
    @Json(name = "license") @IgnoreJsonArrayErrorAnnotation var license: List<String>? =  ArrayList<String>().apply { for(i in 0 until 3) add("") }
): Parcelable
