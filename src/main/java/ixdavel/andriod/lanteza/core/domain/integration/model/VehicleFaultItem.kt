package ixdavel.andriod.lanteza.core.domain.integration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only the nested Fault is Parcelable. Its issueId is nullable and mutable, while its other fields
 * are fixed once built.
 */
data class VehicleFaultItem(
    var vehId : String = "",
    var vehName : String = "",
    var vehImg : String? = "",
    var vehActive : Boolean = true,
    var vehOOS : Boolean = false,
    var faults : List<Fault>
){
    @Parcelize
    data class Fault(
        val dtcDescription : String,
        val dtcShortCode : String,
        var issueId : String?,
        val issueName : String,
        val issueDesc : String
    ) : Parcelable
}
