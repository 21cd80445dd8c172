package ixdavel.andriod.lanteza.core.domain.vehicle.model

import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

/**
 * Each new instance takes a default vehId from the current clock in milliseconds, so two items
 * built in the same millisecond share an id. Equality covers every field, and BigDecimal equality
 * counts scale, so a startingOdo of 0 differs from the default 0.00. The *Disp strings are set
 * separately, and nothing here keeps them matching their numeric fields.
 */
data class VehicleItem(

    var vehId: String = System.currentTimeMillis().toString(),
    var orgId: Long = 0,

    var vehName: String = "",
    var additionalDocuments: List<DocumentVehicle> = ArrayList<DocumentVehicle>(),
    var cargoValue: String? = null,
    var customSpecs: List<Specs> = emptyList(),
    var frontTyreInfo: String? = null,
    var frontTyrePsi: BigDecimal? = BigDecimal("0.00"),
    
    var frontTyrePsiDisp: String = "",
    var fuelQuality: String? = null,
    var fuelTankCapacity: String? = null,
    var fuelType: String? = null,
    var groupId: String? = null,
    var groupInfo: GroupListItem? = null,
    var groupName: String? = null,
    var height: String? = null,
    var length: String? = null,
    var licenseNo: String? = null,
    var make: String? = null,
    var maxPayload: String? = null,
    var model: String? = null,
    var oil: String? = null,
    var oilCapacity: String? = null,
    var primaryMeter: String? = null,
    var rearTyreInfo: String? = null,
    var rearTyrePsi: BigDecimal? = BigDecimal("0.00"),
    
    var rearTyrePsiDisp: String = "",
    var startingOdo: BigDecimal = BigDecimal("0.00"),
    
    var startingOdoDisp: String = "",
    var secondaryStatus: Int = 0,
    var vehActive: Int = 1,
    var vehImg: String? = null,
    var vehType: String? = null,
    var vinNo: String? = null,
    var weight: String? = null,
    var width: String? = null,
    var year: String = "",
    var purchasePrice: BigDecimal = BigDecimal("0.00"),
    
    var purchasePriceDisp: String = "" ,
    var providerType1: Int = 0,
    var mAction: Int = 0,
    var currentActiveVeh: Boolean = false,
    var syncStatus : SyncStatus = SyncStatus.OdoValidated
) {
    // A free-form title and detail pair; two specs with the same text compare equal.
    data class Specs(
        var specTitle: String = "",
        var specDetail: String= "")
}
