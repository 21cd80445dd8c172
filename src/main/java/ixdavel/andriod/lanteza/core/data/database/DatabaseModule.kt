/*
 * Supplies one Room database and its DAOs through Hilt's singleton component. provideDatabase
 * builds the database once, with Moshi-backed converter instances and, on newer platforms, its own
 * thread pools. Each DAO provider takes that singleton SFDatabase and returns the matching DAO
 * from it, so every DAO reads the same database.
 */
package ixdavel.andriod.lanteza.core.data.database

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.room.Room
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import ixdavel.andriod.lanteza.core.data.inventory.model.CustomFieldConverter
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLogConverters
import java.util.concurrent.Executors
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * These DAO providers carry no scope, so each injection calls the accessor again on the shared
     * database instead of caching the result here.
     */
    @Provides
    fun provideDashboardDAO(sfDatabase: SFDatabase) = sfDatabase.provideDashboardKpiDAO()

    @Provides
    fun provideDTSDAO(sfDatabase: SFDatabase) = sfDatabase.provideDTSDAO()

    @Provides
    fun provideDocumentRenewalsDAO(sfDatabase: SFDatabase) = sfDatabase.provideDocumentRenewalsDAO()

    @Provides
    fun provideExpenseDAO(sfDatabase: SFDatabase) = sfDatabase.provideExpenseDAO()

    @Provides
    fun provideExpenseTaskDAO(sfDatabase: SFDatabase) = sfDatabase.provideExpenseTaskDAO()

    @Provides
    fun provideFranchiseDAO(sfDatabase: SFDatabase) = sfDatabase.provideFranchiseDAO()


    @Provides
    fun provideFillupDAO(sfDatabase: SFDatabase) = sfDatabase.provideFillUpDAO()

    @Provides
    fun provideGroupDAO(sfDatabase: SFDatabase) = sfDatabase.provideGroupDAO()

    @Provides
    fun provideInspectionDAO(sfDatabase: SFDatabase) = sfDatabase.provideInspectionDAO()

    @Provides
    fun provideInventoryDAO(sfDatabase: SFDatabase) = sfDatabase.provideInventoryDAO()

    @Provides
    fun provideIssueDAO(sfDatabase: SFDatabase) = sfDatabase.provideIssueDAO()

    @Provides
    fun providePaymentDAO(sfDatabase: SFDatabase) = sfDatabase.providePaymentDAO()

    @Provides
    fun provideNotificationSettingsDAO(sfDatabase: SFDatabase) = sfDatabase.provideNotificationSettingsDAO()

    @Provides
    fun provideOpVehicleDAO(sfDatabase: SFDatabase) = sfDatabase.provideOpVehicleDAO()

    @Provides
    fun provideOrganisationDAO(sfDatabase: SFDatabase) = sfDatabase.provideOrganisationDAO()

    @Provides
    fun providePartConsumedDAO(sfDatabase: SFDatabase) = sfDatabase.providePartConsumedDAO()

    @Provides
    fun provideReminderDAO(sfDatabase: SFDatabase) = sfDatabase.provideReminderDAO()

    @Provides
    fun provideSEMDAO(sfDatabase: SFDatabase) = sfDatabase.provideSEMDAO()

    @Provides
    fun provideServiceDAO(sfDatabase: SFDatabase) = sfDatabase.provideServiceDAO()

    @Provides
    fun provideServiceTaskDAO(sfDatabase: SFDatabase) = sfDatabase.provideServiceTaskDAO()

    @Provides
    fun provideServiceTaskDetailDAO(sfDatabase: SFDatabase) = sfDatabase.provideServiceTaskDetailDAO()

    @Provides
    fun provideSyncDAO(sfDatabase: SFDatabase) = sfDatabase.provideSyncDAO()

    @Provides
    fun provideTripDAO(sfDatabase: SFDatabase) = sfDatabase.provideTripDAO()

    @Provides
    fun provideUserDAO(sfDatabase: SFDatabase) = sfDatabase.provideUserDAO()

    @Provides
    fun provideVehicleDAO(sfDatabase: SFDatabase) = sfDatabase.provideVehicleDAO()

    @Provides
    fun providePartsCategoryDAO(sfDatabase: SFDatabase) = sfDatabase.providePartsCategoryDAO()

    @Provides
    fun provideWorkOrderDAO(sfDatabase: SFDatabase) = sfDatabase.provideWorkOrderDAO()

    @Provides
    fun provideIntegrationDAO(sfDatabase: SFDatabase) = sfDatabase.provideIntegrationDAO()





    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context,moshi: Moshi): SFDatabase {
        // Room can create a converter by itself only when it has a no-argument constructor, so
        // these converters, which need Moshi, are built here and handed in.
        val vehicleConverters = VehicleConverters(moshi)
        val userConverters = UserConverters(moshi)
        val customFieldConverters = CustomFieldConverter(moshi)
        val workOrderLogConverters = WorkOrderLogConverters(moshi)
        // The name "SFDatabase" is the on-disk file name, so changing it opens a new, empty
        // database.
        val builder = Room.databaseBuilder(context, SFDatabase::class.java, "SFDatabase")

        // Converters must be registered before build() is called. Each one registered here has to
        // match a converter the database class declares.
        builder.addTypeConverter(vehicleConverters)
        builder.addTypeConverter(userConverters)
        builder.addTypeConverter(workOrderLogConverters)
        builder.addTypeConverter(customFieldConverters)
        // Executors.newWorkStealingPool exists only from API 24 (N) on. On older devices Room
        // keeps its default executors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setQueryExecutor(Executors.newWorkStealingPool())
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A second, separate pool, so transactions never wait for threads taken by ordinary
            // queries.
            builder.setTransactionExecutor(Executors.newWorkStealingPool())
        }
        return builder
            .build()

    }
    private fun logSqlQuery(sqlQuery: String, bindArgs: List<Any?>) {
        Log.d("ROOM","SQL Query: $sqlQuery SQL Args: $bindArgs")
    }

}
