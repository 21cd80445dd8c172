/*
 * Sealed, parcelable states for loading a license (error, loading, loaded, no license and
 * importing), where only LicenseError carries data, an optional Throwable.
 */
package ixdavel.andriod.lanteza.core.common.documentHelper

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
sealed class LicenseLoadState {
    val getErrorMessage: String?
        get() {
            return if (this is LicenseError) {
                // Calling toString() on a null message or error yields the text "null", so every
                // LicenseError returns a non-null string and all other states return null.
                this.error?.message.toString()
            }else {
                null
            }
        }


    @Parcelize
    data class LicenseError(val error: Throwable? = null) : LicenseLoadState(), Parcelable

    @Parcelize
    data object LicenseLoading : LicenseLoadState(), Parcelable


    @Parcelize
    data object LicenseLoaded : LicenseLoadState(), Parcelable


    @Parcelize
    data object NoLicense : LicenseLoadState(), Parcelable

    @Parcelize
    data object LicenseImporting : LicenseLoadState(), Parcelable
}
