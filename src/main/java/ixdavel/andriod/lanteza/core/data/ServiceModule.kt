/*
 * Builds the app's remote API clients and its billing helper from inputs the caller supplies. Each
 * Retrofit-based method hands its interface class to Retrofit.create. That returns a proxy whose
 * calls use the base URL, HTTP client and converters of the Retrofit passed in. The object holds
 * no state and caches nothing, so each call yields a new instance, and keeping a shared one is up
 * to the caller.
 */
package ixdavel.andriod.lanteza.core.data

import android.content.Context
import ixdavel.andriod.lanteza.core.data.appUpgrade.remote.AppUpgradeService
import ixdavel.andriod.lanteza.core.data.auth.remote.AuthService
import ixdavel.andriod.lanteza.core.data.billing.BillingHelper
import ixdavel.andriod.lanteza.core.data.common.remote.CommonService
import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2
import ixdavel.andriod.lanteza.core.data.dashboard.remote.DashboardKpiService
import ixdavel.andriod.lanteza.core.data.fcm.remote.FCMService
import ixdavel.andriod.lanteza.core.data.integration.remote.IntegrationService
import ixdavel.andriod.lanteza.core.data.inventory.remote.InventoryService
import ixdavel.andriod.lanteza.core.data.network.remote.ErrorLoggerService
import ixdavel.andriod.lanteza.core.data.sfAI.AIService
import ixdavel.andriod.lanteza.core.data.sync.SyncService
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.ulf.remote.CommonULFService
import ixdavel.andriod.lanteza.core.data.ulf.remote.CoreDataULFService
import ixdavel.andriod.lanteza.core.data.ulf.remote.ULFService
import ixdavel.andriod.lanteza.core.data.workOrder.remote.WorkOrderService
import retrofit2.Retrofit

object ServiceModule {

    /**
     * Retrofit.create throws IllegalArgumentException when the given class is not an interface, so
     * a wrong type here fails when the method runs, not when it compiles.
     */
    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    fun provideDateULFService(retrofit: Retrofit): ULFService = retrofit.create(ULFService::class.java)

    fun provideIntegrationService(retrofit: Retrofit): IntegrationService = retrofit.create(IntegrationService::class.java)


    fun provideCoreDataULFService(retrofit: Retrofit): CoreDataULFService = retrofit.create(CoreDataULFService::class.java)

    fun provideCommonULFService(retrofit: Retrofit): CommonULFService = retrofit.create(CommonULFService::class.java)

    fun provideCommonService(retrofit: Retrofit): CommonService = retrofit.create(CommonService::class.java)

    /**
     * The V2 suffix changes only the interface. The server it reaches still comes from the
     * Retrofit passed in, so a different base URL needs a different Retrofit.
     */
    fun provideCommonServiceV2(retrofit: Retrofit): CommonServiceV2 = retrofit.create(CommonServiceV2::class.java)

    fun provideSyncService(retrofit: Retrofit): SyncService = retrofit.create(SyncService::class.java)

    fun provideSyncServiceV2(retrofit: Retrofit): SyncServiceV2 = retrofit.create(SyncServiceV2::class.java)

    fun provideFCMService(retrofit: Retrofit): FCMService = retrofit.create(FCMService::class.java)

    fun provideAiService(retrofit: Retrofit): AIService = retrofit.create(AIService::class.java)

    fun provideWorkOrderService(retrofit: Retrofit): WorkOrderService = retrofit.create(WorkOrderService::class.java)

    fun provideInventoryService(retrofit: Retrofit): InventoryService = retrofit.create(InventoryService::class.java)

    fun provideErrorLoggerService(retrofit: Retrofit): ErrorLoggerService = retrofit.create(ErrorLoggerService::class.java)

    fun provideKpiService(retrofit: Retrofit): DashboardKpiService = retrofit.create(DashboardKpiService::class.java)

    /**
     * This is the only provider built from a Context rather than a Retrofit. It constructs
     * BillingHelper directly, so each call gives a separate helper.
     */
    fun provideBillingHelper(context: Context): BillingHelper = BillingHelper(context)

    fun provideAppUpgradeService(retrofit: Retrofit): AppUpgradeService =
        retrofit.create(AppUpgradeService::class.java)
}
