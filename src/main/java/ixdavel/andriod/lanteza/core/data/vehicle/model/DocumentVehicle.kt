/*
 * Parcelable vehicle document model that Moshi reads and writes; its items and visible fields go
 * through custom adapters picked by their qualifiers.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * When read through JsonAdapterVehicleDocument, documentName is overwritten with the entry's outer
 * key.
 */
@Parcelize
data class DocumentVehicle(
    @Json(name = "document_name")
    var documentName: String = "",
    @JsonAdapterVehicleDocumentItemAnnotation
    @Json(name = "items")
    var items: List<Item> = ArrayList(),
    @Json(name = "image")
    var image: String = "",
    @StringOrListAdapterAnnotation
    @Json(name = "visible")
    var visible: String? = null
): Parcelable
