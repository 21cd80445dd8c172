/*
 * Parcelable user record; uid is required, name and email may be null.
 */
package ixdavel.andriod.lanteza.core.domain.auth.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    var uid: String,
    var name: String?,
    var email: String?
):Parcelable
