/*
 * Defines the app's local database as an abstract RoomDatabase subclass whose only members are
 * abstract accessors, one for each DAO, each returning a different DAO type. The class holds no
 * state or logic of its own. Room supplies the concrete implementation, and data code reaches each
 * group of tables by asking the database instance for the matching DAO. Adding a DAO means adding
 * its import and an abstract accessor here.
 */
package ixdavel.andriod.lanteza.core.data.database

import androidx.room.RoomDatabase

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO
import ixdavel.andriod.lanteza.core.data.dashboard.DashboardDAO
import ixdavel.andriod.lanteza.core.data.documentRenewal.DocumentRenewalsDAO
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO
import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO
import ixdavel.andriod.lanteza.core.data.franchise.FranchiseDAO
import ixdavel.andriod.lanteza.core.data.group.GroupDAO
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO
import ixdavel.andriod.lanteza.core.data.integration.IntegrationDAO
import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO
import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryDAO
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsDAO
import ixdavel.andriod.lanteza.core.data.operatorVehicle.OpVehicleDAO
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO
import ixdavel.andriod.lanteza.core.data.sem.SEMDAO
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sync.SyncDAO
import ixdavel.andriod.lanteza.core.data.trip.TripDAO
import ixdavel.andriod.lanteza.core.data.user.UserDAO
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO

/**
 * Kept abstract so that Room can generate the subclass that implements every accessor, so
 * instances should come from Room's builder.
 */
abstract class SFDatabase : RoomDatabase() {

    /**
     * Accessors take no arguments. DAOs obtained from one database instance all work on that
     * instance's database, so work that spans several of them can run inside one of its
     * transactions.
     */
    abstract fun provideVehicleDAO(): VehicleDAO
    abstract fun provideUserDAO(): UserDAO
    abstract fun provideTripDAO(): TripDAO
    abstract fun provideFillUpDAO(): FillUpDAO
    abstract fun provideExpenseDAO(): ExpenseDAO
    abstract fun providePaymentDAO(): PaymentDAO
    abstract fun providePartConsumedDAO(): PartConsumedDAO
    abstract fun provideServiceDAO(): ServiceDAO
    abstract fun provideSEMDAO(): SEMDAO
    abstract fun provideSyncDAO(): SyncDAO
    abstract fun provideDTSDAO(): DTSDAO
    abstract fun provideServiceTaskDAO(): ServiceTaskDAO
    abstract fun provideServiceTaskDetailDAO(): ServiceTaskDetailDAO
    abstract fun provideExpenseTaskDAO(): ExpenseTaskDAO
    abstract fun provideOrganisationDAO(): OrganisationDAO
    abstract fun provideGroupDAO(): GroupDAO
    abstract fun provideFranchiseDAO(): FranchiseDAO
    abstract fun provideOpVehicleDAO(): OpVehicleDAO
    abstract fun provideDocumentRenewalsDAO(): DocumentRenewalsDAO
    abstract fun provideReminderDAO(): ReminderDAO
    abstract fun provideNotificationSettingsDAO(): NotificationSettingsDAO
    /**
     * The accessor's name says DashboardKpi, but the type it returns is DashboardDAO from the
     * dashboard package.
     */
    abstract fun provideDashboardKpiDAO(): DashboardDAO
    abstract fun provideIssueDAO(): IssueDAO
    abstract fun provideInspectionDAO(): InspectionDAO
    abstract fun provideWorkOrderDAO(): WorkOrderDAO
    abstract fun provideInventoryDAO(): InventoryDAO
    abstract fun providePartsCategoryDAO(): PartsCategoryDAO
    abstract fun provideIntegrationDAO(): IntegrationDAO
}
