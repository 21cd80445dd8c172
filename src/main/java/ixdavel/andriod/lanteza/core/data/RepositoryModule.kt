/*
 * Tells Hilt which data-layer class to supply whenever code injects one of the domain repository
 * interfaces, so callers depend only on the interface. Each abstract @Binds method maps one
 * interface to one implementation; Dagger reads these signatures at compile time and never calls
 * them. Being installed in SingletonComponent, every binding is visible app-wide, while instance
 * lifetime comes from any scope on the implementation class.
 */
package ixdavel.andriod.lanteza.core.data

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ixdavel.andriod.lanteza.core.data.auth.repository.AuthRepositoryImpl
import ixdavel.andriod.lanteza.core.data.common.CommonRepositoryImpl
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DailyTimeSheetRepositoryImpl
import ixdavel.andriod.lanteza.core.data.dashboard.DashboardRepositoryImpl
import ixdavel.andriod.lanteza.core.data.documentRenewal.DocumentRenewalsRepositoryImpl
import ixdavel.andriod.lanteza.core.data.expense.ExpenseRepositoryImpl
import ixdavel.andriod.lanteza.core.data.faultcode.FaultCodeRepositoryImpl
import ixdavel.andriod.lanteza.core.data.fillup.FillupRepositoryImpl
import ixdavel.andriod.lanteza.core.data.franchise.FranchiseRepositoryImpl
import ixdavel.andriod.lanteza.core.data.group.GroupRepositoryImpl
import ixdavel.andriod.lanteza.core.data.inspection.InspectionRepositoryImpl
import ixdavel.andriod.lanteza.core.data.integration.IntegrationRepositoryImpl
import ixdavel.andriod.lanteza.core.data.inventory.BatchesRepositoryImpl
import ixdavel.andriod.lanteza.core.data.inventory.InventoryRepositoryImpl
import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryRepositoryImpl
import ixdavel.andriod.lanteza.core.data.issue.IssueRepositoryImpl
import ixdavel.andriod.lanteza.core.data.notification.NotificationRepositoryImpl
import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsRepositoryImpl
import ixdavel.andriod.lanteza.core.data.operatorVehicle.OperatorVehicleRepositoryImpl
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationRepositoryImpl
import ixdavel.andriod.lanteza.core.data.payment.PaymentRepositoryImpl
import ixdavel.andriod.lanteza.core.data.reminder.ReminderRepositoryImpl
import ixdavel.andriod.lanteza.core.data.sem.SEMRepositoryImpl
import ixdavel.andriod.lanteza.core.data.service.ServiceRepositoryImpl
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.ServicePartRepositoryImpl
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskRepositoryImpl
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailRepositoryImpl
import ixdavel.andriod.lanteza.core.data.sync.FileQueueRepositoryImpl
import ixdavel.andriod.lanteza.core.data.sync.SyncQueueRepositoryImpl
import ixdavel.andriod.lanteza.core.data.trip.IncomeRepositoryImpl
import ixdavel.andriod.lanteza.core.data.trip.TripRepositoryImpl
import ixdavel.andriod.lanteza.core.data.ulf.repository.CommonULFRepositoryImpl
import ixdavel.andriod.lanteza.core.data.ulf.repository.DateULFRepositoryImpl
import ixdavel.andriod.lanteza.core.data.ulf.repository.TimeULFRepositoryImpl
import ixdavel.andriod.lanteza.core.data.user.UserRepositoryImpl
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleRepositoryImpl
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderRepositoryImpl
import ixdavel.andriod.lanteza.core.data.workmanager.WorkerRepositoryImpl
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository
import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository
import ixdavel.andriod.lanteza.core.domain.common.CommonRepository
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository
import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository
import ixdavel.andriod.lanteza.core.domain.documentRenewal.DocumentRenewalsRepository
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository
import ixdavel.andriod.lanteza.core.domain.faultcode.FaultCodeRepository
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository
import ixdavel.andriod.lanteza.core.domain.franchise.FranchiseRepository
import ixdavel.andriod.lanteza.core.domain.group.GroupRepository
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository
import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository
import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository
import ixdavel.andriod.lanteza.core.domain.notification.NotificationRepository
import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository
import ixdavel.andriod.lanteza.core.domain.service.ServicePartRepository
import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskDetailRepository
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository
import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository
import ixdavel.andriod.lanteza.core.domain.ulf.repository.CommonULFRepository
import ixdavel.andriod.lanteza.core.domain.ulf.repository.DateULFRepository
import ixdavel.andriod.lanteza.core.domain.ulf.repository.TimeULFRepository
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    /**
     * The single parameter must be a subtype of the return type, and Dagger must be able to build
     * UserRepositoryImpl itself.
     */
    @Binds
    abstract fun bindsUserRepository(
        userRepositoryImpl: UserRepositoryImpl
    ): UserRepository

    /**
     * Dagger ignores method and parameter names; only the types decide what AuthRepository
     * consumers receive.
     */
    @Binds
    abstract fun bindsAuthRepository(
        authRepositoryImpl: AuthRepositoryImpl
    ): AuthRepository

    /**
     * The parameter's name differs in spelling from its type, but only OrganisationRepositoryImpl
     * matters here.
     */
    @Binds
    abstract fun bindsOrganisationRepository(
        organizationRepository: OrganisationRepositoryImpl
    ): OrganisationRepository

    /**
     * Removing this makes every DashboardRepository injection a compile-time missing-binding
     * error.
     */
    @Binds
    abstract fun bindsDashboardRepository(
        dashboardRepository: DashboardRepositoryImpl
    ): DashboardRepository

    /**
     * Injecting SEMRepository rather than the implementation keeps the implementation replaceable
     * from here.
     */
    @Binds
    abstract fun bindsSEMRepository(
        semRepository: SEMRepositoryImpl
    ): SEMRepository

    /**
     * The singular method name has no effect; the plural types are the key.
     */
    @Binds
    abstract fun bindDocumentRenewalRepository(
        documentRenewalRepository: DocumentRenewalsRepositoryImpl
    ): DocumentRenewalsRepository

    /**
     * This method carries no scope, so an unscoped VehicleRepositoryImpl gives each injection a
     * new instance.
     */
    @Binds
    abstract fun bindsVehicleRepository(
        vehicleRepository: VehicleRepositoryImpl
    ): VehicleRepository

    /**
     * A Hilt test replacing this module must rebind every interface listed, not only
     * FillupRepository.
     */
    @Binds
    abstract fun bindFillupRepository(
        fillupRepository: FillupRepositoryImpl
    ): FillupRepository

    /**
     * The interface comes from domain.franchise and the implementation from data.franchise.
     */
    @Binds
    abstract fun bindFranchiseRepository(
        franchiseRepository: FranchiseRepositoryImpl
    ): FranchiseRepository

    /**
     * Inventory has three bindings here, with PartsCategoryRepository and BatchesRepository near
     * the end.
     */
    @Binds
    abstract fun bindInventoryRepository(
        inventoryRepository: InventoryRepositoryImpl
    ): InventoryRepository

    /**
     * The implementation sits in data.service.serviceTask, while the interface lives in
     * domain.service.
     */
    @Binds
    abstract fun bindServiceTaskRepository(
        serviceTaskRepository: ServiceTaskRepositoryImpl
    ): ServiceTaskRepository

    /**
     * Trip and income share the trip packages but resolve to separate classes.
     */
    @Binds
    abstract fun bindsTripRepository(
        tripRepository: TripRepositoryImpl
    ): TripRepository

    /**
     * IncomeRepository is its own key, so it needs this separate binding.
     */
    @Binds
    abstract fun bindsIncomeRepository(
        incomeRepository: IncomeRepositoryImpl
    ): IncomeRepository

    /**
     * ExpenseRepositoryImpl is built when an object depending on ExpenseRepository is first
     * created.
     */
    @Binds
    abstract fun bindsExpenseRepository(
        expenseRepository: ExpenseRepositoryImpl
    ): ExpenseRepository

    /**
     * There is no qualifier, so only one FaultCodeRepository can exist in the graph.
     */
    @Binds
    abstract fun bindsFaultCodeRepository(
        faultCodeRepository: FaultCodeRepositoryImpl
    ): FaultCodeRepository

    /**
     * A second IssueRepository implementation would need a qualifier on its binding and at its
     * injection sites.
     */
    @Binds
    abstract fun bindsIssueRepository(
        issueRepository: IssueRepositoryImpl
    ): IssueRepository

    /**
     * The interface comes from domain.workManager and the implementation from data.workmanager,
     * differing only in case.
     */
    @Binds
    abstract fun bindsWorkerRepository(
        workerRepository: WorkerRepositoryImpl
    ): WorkerRepository

    /**
     * This is separate from NotificationRepository below, though both implementations are in
     * data.notification.
     */
    @Binds
    abstract fun bindsNotificationSettingsRepository(
        notificationSettingsRepository: NotificationSettingsRepositoryImpl
    ): NotificationSettingsRepository

    /**
     * The service repositories use four bindings, all requested through domain.service interfaces.
     */
    @Binds
    abstract fun bindServiceRepository(
        serviceRepository: ServiceRepositoryImpl
    ): ServiceRepository

    /**
     * The implementation comes from the nested serviceTaskDetail package.
     */
    @Binds
    abstract fun bindServiceTaskDetailRepository(
        serviceTaskDetailRepository: ServiceTaskDetailRepositoryImpl
    ): ServiceTaskDetailRepository

    /**
     * The implementation lives in data.service.servicePartDetail.
     */
    @Binds
    abstract fun bindServicePartRepository(
        servicePartRepository: ServicePartRepositoryImpl
    ): ServicePartRepository

    /**
     * All three ULF bindings reuse the parameter name ulfRepository, which is legal across
     * methods.
     */
    @Binds
    abstract fun bindDateUlfRepository(
        ulfRepository: DateULFRepositoryImpl
    ): DateULFRepository

    /**
     * Both the interface and the implementation come from the ulf.repository packages.
     */
    @Binds
    abstract fun bindTimeUlfRepository(
        ulfRepository: TimeULFRepositoryImpl
    ): TimeULFRepository

    /**
     * This is a separate key from CommonRepository, which is bound further down.
     */
    @Binds
    abstract fun bindCommonUlfRepository(
        ulfRepository: CommonULFRepositoryImpl
    ): CommonULFRepository

    /**
     * The interface comes from domain.sync.repository, whereas FileQueueRepository is imported
     * from domain.sync.
     */
    @Binds
    abstract fun bindsSyncQueueRepository(
        syncQueueRepositoryImpl: SyncQueueRepositoryImpl
    ): SyncQueueRepository

    /**
     * Both queue implementations live in data.sync.
     */
    @Binds
    abstract fun bindsFileQueueRepository(
        fileQueueRepositoryImpl: FileQueueRepositoryImpl
    ): FileQueueRepository

    /**
     * Lifetime depends only on whatever scope DailyTimeSheetRepositoryImpl declares.
     */
    @Binds
    abstract fun bindsDailyTimeSheetRepository(
        dailyTimeSheetRepositoryImpl: DailyTimeSheetRepositoryImpl
    ): DailyTimeSheetRepository

    /**
     * The interface shares domain.notification with the settings repository but is a distinct key.
     */
    @Binds
    abstract fun bindsNotificationRepository(
        notificationRepositoryImpl: NotificationRepositoryImpl
    ): NotificationRepository

    /**
     * The interface is imported from a repository subpackage under domain.operatorVehicle.
     */
    @Binds
    abstract fun bindsOperatorVehicleRepository(
        operatorVehicleRepositoryImpl: OperatorVehicleRepositoryImpl
    ): OperatorVehicleRepository

    /**
     * Resolution is by type alone, like every entry here.
     */
    @Binds
    abstract fun bindsIntegrationRepository(
        integrationRepositoryImpl: IntegrationRepositoryImpl
    ): IntegrationRepository

    /**
     * To swap implementations, change only the parameter type and its import here.
     */
    @Binds
    abstract fun bindsReminderRepository(
        reminderRepositoryImpl: ReminderRepositoryImpl
    ): ReminderRepository

    /**
     * Dagger must be able to construct InspectionRepositoryImpl, or injections of
     * InspectionRepository fail the build.
     */
    @Binds
    abstract fun bindsInspectionRepository(
        inspectionRepositoryImpl: InspectionRepositoryImpl
    ): InspectionRepository

    /**
     * The interface and implementation come from the workOrder packages.
     */
    @Binds
    abstract fun bindWorkOrderRepository(
        workOrderRepositoryImpl: WorkOrderRepositoryImpl
    ): WorkOrderRepository

    /**
     * This binding is visible to every Hilt component below SingletonComponent.
     */
    @Binds
    abstract fun bindsGroupRepository(
        groupRepositoryImpl: GroupRepositoryImpl
    ): GroupRepository

    /**
     * The interface comes from domain.common, not from the ULF packages.
     */
    @Binds
    abstract fun bindsCommonRepository(
        commonRepositoryImpl: CommonRepositoryImpl
    ): CommonRepository

    /**
     * The interface comes from domain.billing, while the implementation lives in data.payment.
     */
    @Binds
    abstract fun bindsPaymentRepository(
        paymentRepository: PaymentRepositoryImpl
    ): PaymentRepository

    /**
     * The interface and implementation both sit in the inventory packages.
     */
    @Binds
    abstract fun bindPartsCategoryRepository(
        partsCategoryRepositoryImpl: PartsCategoryRepositoryImpl
    ): PartsCategoryRepository

    @Binds
    abstract fun bindBatchesRepository(
        batchesRepositoryImpl: BatchesRepositoryImpl
    ): BatchesRepository

}
