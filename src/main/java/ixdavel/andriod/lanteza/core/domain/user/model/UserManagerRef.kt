/*
 * Room result that pairs a user row with the manager row whose userId equals its managerId, or
 * null.
 */
package ixdavel.andriod.lanteza.core.domain.user.model

import androidx.room.Embedded
import androidx.room.Relation
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity

data class UserManagerRef(
    @Embedded
    val entity : UserEntity,
    @Relation(parentColumn = "managerId", entityColumn = "userId")
    val managerInfo: UserEntity?,
)
