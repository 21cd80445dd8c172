package ixdavel.andriod.lanteza.core.data

import y0.M1_2

/**
 * Fields are mutable. A toast is shown by default unless showToast is cleared.
 */
data class RepoError(
    var error: String?,
    var showToast: Boolean = true,
    var duration: M1_2 = M1_2.Short,
    var errorAction: RepoErrorAction = RepoErrorAction.NONE
) :
    RepoEvent()
