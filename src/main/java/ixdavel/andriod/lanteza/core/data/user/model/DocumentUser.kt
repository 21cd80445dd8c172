/*
 * Parcelable document record decoded by Moshi; JsonAdapterUserDocument overwrites documentName
 * with each entry's wrapping key, while image defaults to a one-element "pdf" list and visible
 * defaults to "1".
 */
package ixdavel.andriod.lanteza.core.data.user.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

import ixdavel.andriod.lanteza.core.data.vehicle.model.StringOrListAdapterAnnotation

@Parcelize
data class DocumentUser (
    @Json(name = "document_name") var documentName: String = "",
    @Json(name = "items") var items: List<Item> = listOf(),
    @Json(name = "image") var image: List<String> = arrayListOf("pdf"),
    @Json(name = "visible") @StringOrListAdapterAnnotation var visible: String = "1"
):Parcelable
