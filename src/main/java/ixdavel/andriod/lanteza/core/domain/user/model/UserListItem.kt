/*
 * Holds the summary user fields shown in lists. It is parcelable so it can be passed between
 * Android components, and marked stable for Compose.
 */
package ixdavel.andriod.lanteza.core.domain.user.model

import androidx.compose.runtime.MutableState
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver
import kotlinx.parcelize.Parcelize
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

@Keep
@Stable
@Parcelize
data class UserListItem(
    val userId: String = "", val userName: String = "", val email: String = "",
    val phone: String = "", val roleId : Int = 0,
    var userImg: String? = null,
    var ratePerHour : String = "",
    var workingDays : String? = "",
    var startTime : String? = "",
    var endTime : String? = "",
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    var workorderEnabled: Boolean = false) : Parcelable {

        companion object {
            /**
             * Both save and restore return the same MutableState object unchanged.
             */
            val Saver = Saver<MutableState<UserListItem?>, MutableState<UserListItem?>>({ state -> state }, { state -> state })
        }
}
