/*
 * Models license import as a sealed, parcelable pair: Imported holds an optional document Uri, and
 * Ideal holds no data.
 */
package ixdavel.andriod.lanteza.core.common.documentHelper

import android.net.Uri
import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
sealed class LicenseImportState {

    @Parcelize
    data class Imported(val uri: Uri?) : LicenseImportState(), Parcelable

    @Parcelize
    data object Ideal : LicenseImportState(), Parcelable
}
