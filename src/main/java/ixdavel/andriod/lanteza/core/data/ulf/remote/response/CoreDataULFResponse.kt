/*
 * Carries the decoded body of a core-data response: three status fields, two single objects and
 * nine entity lists, built from JSON by Moshi and passed between Android components as a Parcel.
 * writeToParcel and Creator.createFromParcel describe one byte layout and must change together.
 * Fields go in a fixed order, and each list is preceded by its element count, which the reader
 * uses to know how many entries to take. Notification settings are encoded differently from the
 * other lists, so that pair of calls has to match on both sides.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ixdavel.andriod.lanteza.core.data.franchise.model.FranchiseEntity
import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsCategoryEntity
import ixdavel.andriod.lanteza.core.data.network.EnforceNonEmptyObjectAnnotation
import ixdavel.andriod.lanteza.core.data.notification.model.NotificationSettingsEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity

@JsonClass(generateAdapter = true)
data class CoreDataULFResponse(
    @Json(name = "success") val success: Int,
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String,

    @Json(name = "ORGANIZATION_DATA") @EnforceNonEmptyObjectAnnotation val organizationData: OrganisationEntity,
    @Json(name = "PAYMENT_DATA") @EnforceNonEmptyObjectAnnotation val paymentData: PaymentEntity,
    @Json(name = "USERS_DATA")  val userData: List<UserEntity>,
    @Json(name = "VEHICLES_DATA")  val vehicleData: List<VehicleEntity>,
    @Json(name = "GROUP_DATA")  val groupData: List<GroupEntity>,
    @Json(name = "VEHICLE_MAX_ODO_DATA")  val vehicleMaxOdo: List<VehicleMaxOdoEntity>,
    @Json(name = "INTEGRATIONS_DATA")  val integrations: List<IntegrationEntity>,
    @Json(name = "FRANCHISE_DATA")  val franchise: List<FranchiseEntity>,
    @Json(name = "PARTS_CATEGORY_DATA")  val partsCategory: List<PartsCategoryEntity>,

    @Json(name = "NOTIFICATION_SETTINGS_DATA")  val notificationSettings: List<NotificationSettingsEntity>
) : Parcelable {
    /**
     * Writes fields in the exact sequence that createFromParcel reads them; reordering a line here
     * without reordering the reader shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(success)
        parcel.writeInt(code)
        parcel.writeString(message)
        parcel.writeParcelable(organizationData, flags)
        parcel.writeParcelable(paymentData, flags)
        // Count first, then items: a response with two users writes 2 followed by two parcelables,
        // and the reader loops exactly twice.
        parcel.writeInt(userData.size)
        userData.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(vehicleData.size)
        vehicleData.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(groupData.size)
        groupData.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(vehicleMaxOdo.size)
        vehicleMaxOdo.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(integrations.size)
        integrations.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(franchise.size)
        franchise.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(partsCategory.size)
        partsCategory.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(notificationSettings.size)
        // Unlike the lists above, these entries are written without writeParcelable's class
        // header, which is why the reader calls NotificationSettingsEntity.CREATOR directly
        // instead of readParcelable.
        notificationSettings.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Rebuilds a response from a parcel produced by writeToParcel and reads it in the same field
     * order.
     */
    class Creator : Parcelable.Creator<CoreDataULFResponse> {
        // List elements are read as stored, without rejecting null entries
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CoreDataULFResponse {
            val success = parcel.readInt()
            val code = parcel.readInt()
            // The writer stores message non-null, so the !! only fails on a parcel not written by
            // this class.
            val message = parcel.readString()!!
            // Passing this class's class loader lets the parcel find the concrete Parcelable class
            // named in the stored header.
            val organizationData = parcel.readParcelable<OrganisationEntity>(
                CoreDataULFResponse::class.java.classLoader
            )!!
            val paymentData = parcel.readParcelable<PaymentEntity>(
                CoreDataULFResponse::class.java.classLoader
            )!!
            // With a stored count of 0 the loop body never runs and the list stays empty. The
            // count is also used as the initial capacity.
            val userDataSize = parcel.readInt()
            val userData = ArrayList<UserEntity?>(userDataSize)
            for (i in 0 until userDataSize) {
                userData.add(parcel.readParcelable<UserEntity>(
                    CoreDataULFResponse::class.java.classLoader
                ))
            }
            val vehicleDataSize = parcel.readInt()
            val vehicleData = ArrayList<VehicleEntity?>(vehicleDataSize)
            for (i in 0 until vehicleDataSize) {
                vehicleData.add(parcel.readParcelable<VehicleEntity>(
                    CoreDataULFResponse::class.java.classLoader
                ))
            }
            val groupDataSize = parcel.readInt()
            val groupData = ArrayList<GroupEntity?>(groupDataSize)
            for (i in 0 until groupDataSize) {
                groupData.add(parcel.readParcelable<GroupEntity>(
                    CoreDataULFResponse::class.java.classLoader
                ))
            }
            val vehicleMaxOdoSize = parcel.readInt()
            val vehicleMaxOdo = ArrayList<VehicleMaxOdoEntity?>(vehicleMaxOdoSize)
            for (i in 0 until vehicleMaxOdoSize) {
                vehicleMaxOdo.add(parcel.readParcelable<VehicleMaxOdoEntity>(
                    CoreDataULFResponse::class.java.classLoader
                ))
            }
            val integrationsSize = parcel.readInt()
            val integrations = ArrayList<IntegrationEntity?>(integrationsSize)
            for (i in 0 until integrationsSize) {
                integrations.add(parcel.readParcelable<IntegrationEntity>(
                    CoreDataULFResponse::class.java.classLoader
                ))
            }
            val franchiseSize = parcel.readInt()
            val franchise = ArrayList<FranchiseEntity?>(franchiseSize)
            for (i in 0 until franchiseSize) {
                franchise.add(parcel.readParcelable<FranchiseEntity>(
                    CoreDataULFResponse::class.java.classLoader
                ))
            }
            val partsCategorySize = parcel.readInt()
            val partsCategory = ArrayList<PartsCategoryEntity?>(partsCategorySize)
            for (i in 0 until partsCategorySize) {
                partsCategory.add(parcel.readParcelable<PartsCategoryEntity>(
                    CoreDataULFResponse::class.java.classLoader
                ))
            }
            val notificationSettingsSize = parcel.readInt()
            // The element type is non-nullable here because entries come straight from the creator
            // rather than from readParcelable.
            val notificationSettings = ArrayList<NotificationSettingsEntity>(notificationSettingsSize)
            for (i in 0 until notificationSettingsSize) {
                notificationSettings.add(NotificationSettingsEntity.CREATOR.createFromParcel(parcel))
            }
            // The casts to non-null element types are unchecked on generic lists, so a null entry
            // read above stays in the list, typed as non-null.
            return CoreDataULFResponse(
                success, code, message, organizationData, paymentData,
                userData as List<UserEntity>, vehicleData as List<VehicleEntity>,
                groupData as List<GroupEntity>, vehicleMaxOdo as List<VehicleMaxOdoEntity>,
                integrations as List<IntegrationEntity>,
                franchise as List<FranchiseEntity>, partsCategory as List<PartsCategoryEntity>,
                notificationSettings
            )
        }

        /**
         * Parcel calls this when it needs an array of this type. It returns slots that are all
         * null for the caller to fill.
         */
        override fun newArray(size: Int): Array<CoreDataULFResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreDataULFResponse> = Creator()
    }
}
