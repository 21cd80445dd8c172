/*
 * Parcelable title and author pair, stored in JSON as a one-entry object.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Item(
    var title: String? = null,
    var author: String? = null
): Parcelable
