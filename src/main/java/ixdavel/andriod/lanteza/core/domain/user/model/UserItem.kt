/*
 * Holds one user's profile, manager, license, work schedule and sync state in a mutable data class
 * whose defaults let callers build an empty user and fill it field by field. Its group memberships
 * are kept as a list of nested id-and-group pairs.
 */
package ixdavel.andriod.lanteza.core.domain.user.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

/**
 * Default values are evaluated on each construction, so every instance gets its own three-slot
 * list of empty license strings. The default userId is the current epoch milliseconds as text, so
 * two users built in the same millisecond share an id. Equality and hashCode cover every var, so
 * changing any field changes the hash.
 */
data class UserItem(
    var userId: String = System.currentTimeMillis().toString(),
    var userName: String = "",
    var email: String = "",
    var phone: String = "",
    var alternatePhone: String? = null,
    var homeAddress: String = "",
    var roleId: Int = 3,
    var userActive: Boolean = true,
    var managerId: String? = "-1",
    var managerInfo: UserListItem? = null,
    var managerName: String? = "N/A",
    var orgId: Int = 0,
    var comments: String = "",
    var userImg: String? = null,
    var licenseInfo: LicenseInfo = LicenseInfo(ArrayList<String>(3).apply { repeat(3) { add("") } }),
    var licenseImg: String? = null,
    var additionalDocumentUsers: List<DocumentUser> = ArrayList(),
    var joiningDate: Long? = null,
    var hourlyRate: String = "",
    var workingDays: List<Int> = emptyList(),
    var startingTime: Long? = null,
    var endingTime: Long? = null,
    var currentUser: Boolean = false,
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    var groupInfos: List<UserGroupInfo> = emptyList(),
    var workorderEnabled: Boolean = false
) {
    // Equality compares both the group id and the whole GroupListItem.
    data class UserGroupInfo(
        val groupId: String,
        val groupListItem: GroupListItem
    )
}
