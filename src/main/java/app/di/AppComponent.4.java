package app.di;

import androidx.lifecycle.J_2;
import com.squareup.moshi.v_2;
import ixdavel.andriod.lanteza.core.data.appUpgrade.AppUpgradeRepository;
import ixdavel.andriod.lanteza.core.data.appUpgrade.remote.AppUpgradeService;
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;
import ixdavel.andriod.lanteza.core.domain.appUpgrade.GetAppVersionStatus;
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.GetAuthStateUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpWithEmailPasswordUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpWithGoogleUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignoutUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.CheckRecordExistsUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetLatestOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoByDateUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.DeleteTimeSheetUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetPromptUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetAddVehicleUserFlagUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetAllKpiUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetVisibleKpiUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.UpdateKpiUseCase;
import ixdavel.andriod.lanteza.core.domain.weldeTra.usecase.GetPageBelveTraUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.EditExpenseTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.EditExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseTasksForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetPageExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.faultcode.FaultCodeRepository;
import ixdavel.andriod.lanteza.core.domain.faultcode.usecase.CreateIssueForMivoNoUseCase;
import ixdavel.andriod.lanteza.core.domain.faultcode.usecase.GetMivoNoUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.EditFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetFillUpBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetPageFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.franchise.usecase.HasFranchiseAssociated;
import ixdavel.andriod.lanteza.core.domain.group.GroupRepository;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetAllGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.integration.usecase.GetIntegrationInfoUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.BatchModificationUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetAllBatchLocationsUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetAllBatchUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetInventoryBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetInventoryCountUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetServicePartsUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetVehiclesForPartUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.CheckIssueExistsUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.CloseIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.DeleteIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetIssueBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetIssueRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.ValidateIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetVehiclesForUserUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.DeleteReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetReminderRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.DeleteSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetNextRecordAfterSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetSEMRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetTodayRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository;
import ixdavel.andriod.lanteza.core.domain.service.usecase.DeleteServiceTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.DeleteServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceTasksForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.GetFileQueueItemsEmptyUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckAssociationWithTrip;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckTripExistsUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.DeleteTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.EditIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetNearestScheduledTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetOnGoingTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetTripBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetTripRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;
import ixdavel.andriod.lanteza.core.domain.user.usecase.AddUserUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.ChangeUserRoleUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.AddVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.DeleteVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleTypesUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteTripTrackWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.AddWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.CheckWorkOrderExistsUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.DeleteWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetIssuesWithVehIdForWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderNumberUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.UpdateWorkOrderStatusUseCase;

public abstract class AppComponent {

    /**
     * Builds use cases on demand from repositoryModule and exposes them through static bridges.
     * Use cases are not cached here, because each provide call constructs a new one. The
     * InstanceProvider fields are untyped, which is why every get() result below is cast.
     */
    private static final class UseCaseComponentImpl extends BaseComponent {
        private providers.InstanceProvider authRepositoryProvider;
        private providers.InstanceProvider batchesRepositoryProvider;
        private providers.InstanceProvider contextProvider;
        private providers.InstanceProvider dailyTimeSheetRepositoryProvider;
        private providers.InstanceProvider dashboardRepositoryProvider;
        private providers.InstanceProvider expenseRepositoryProvider;
        private providers.InstanceProvider faultCodeRepositoryProvider;
        private providers.InstanceProvider fileQueueRepositoryProvider;
        private providers.InstanceProvider fillupRepositoryProvider;
        private providers.InstanceProvider gatewayProvider;
        private providers.InstanceProvider groupRepositoryProvider;
        private providers.InstanceProvider inventoryRepositoryProvider;
        private providers.InstanceProvider issueRepositoryProvider;
        private providers.InstanceProvider tripRepositoryProvider;
        private providers.InstanceProvider workOrderRepositoryProvider;
        private providers.InstanceProvider serviceRepositoryProvider;
        private providers.InstanceProvider reminderRepositoryProvider;
        private providers.InstanceProvider semRepositoryProvider;
        private providers.InstanceProvider userRepositoryProvider;
        private providers.InstanceProvider vehicleRepositoryProvider;
        private providers.InstanceProvider workerRepositoryProvider;
        private providers.InstanceProvider serviceTaskRepositoryProvider;
        private providers.InstanceProvider tripDaoProvider;
        private providers.InstanceProvider workOrderDaoProvider;
        private providers.InstanceProvider moshiProvider;
        private providers.InstanceProvider dataStoreProvider;
        private providers.InstanceProvider savedStateProvider;
        private providers.InstanceProvider appUpgradeServiceProvider;
        private providers.InstanceProvider integrationInfoProvider;
        private providers.InstanceProvider appUpgradeProvider;
        private providers.InstanceProvider issueDaoProvider;
        private final UseCaseComponentImpl self = this;
        /**
         * This is the only source of repositories, DAOs and framework objects for the provide
         * methods. It is final, so the component cannot be rewired after construction.
         */
        private final RepositoryModule repositoryModule;
        private final J_2 savedStateHandleHolder;

        /**
         * This is a static bridge. The caller passes the component, and the call forwards to its
         * instance getter, so code holding only a component reference can reach the use case.
         */
        static GetIntegrationInfoUseCase accessIntegrationInfoUseCase(UseCaseComponentImpl component) {
            return component.getIntegrationInfoUseCase();
        }

        static GetVehicleTypesUseCase accessVehicleTypesUseCase(UseCaseComponentImpl component) {
            return component.getVehicleTypesUseCase();
        }

        private AddUserUseCase provideAddUserUseCase() {
            // Every provide method returns a new use case per call, and only the repository behind
            // it comes from a provider. Whether two use cases share a repository therefore depends
            // on that provider's get(), not on this method. The cast fails at runtime if the
            // provider returns a different type.
            return new AddUserUseCase((UserRepository) RepositoryModule.getUserRepository(repositoryModule).get());
        }

        private ExecuteTripTrackWorkerUseCase provideExecuteTripTrackWorkerUseCase() {
            return new ExecuteTripTrackWorkerUseCase((WorkerRepository) RepositoryModule.getWorkerRepository(repositoryModule).get());
        }

        private GetReminderRecordUseCase provideGetReminderRecordUseCase() {
            return new GetReminderRecordUseCase((ReminderRepository) RepositoryModule.getReminderRepository(repositoryModule).get());
        }

        private SignUpWithEmailPasswordUseCase provideSignUpWithEmailPasswordUseCase() {
            // Both sign-up paths and sign-out read AuthRepository through the same provider. Any
            // sharing between them comes from that provider and not from here.
            return new SignUpWithEmailPasswordUseCase((AuthRepository) RepositoryModule.getAuthRepository(repositoryModule).get());
        }

        static DeleteIssueUseCase accessDeleteIssueUseCase(UseCaseComponentImpl component) {
            return component.getDeleteIssueUseCase();
        }

        static GetInventoryBaseUrlUseCase accessInventoryBaseUrlUseCase(UseCaseComponentImpl component) {
            return component.getInventoryBaseUrlUseCase();
        }

        static GetVehiclesForPartUseCase accessVehiclesForPartUseCase(UseCaseComponentImpl component) {
            return component.getVehiclesForPartUseCase();
        }

        private AddVehicleUseCase provideAddVehicleUseCase() {
            return new AddVehicleUseCase((VehicleRepository) RepositoryModule.getVehicleRepository(repositoryModule).get());
        }

        private GetAddVehicleUserFlagUseCase provideGetAddVehicleUserFlagUseCase() {
            // Needs two repositories, vehicle first and then user, in the order the constructor
            // takes them. Both are read from the same repositoryModule, so they come from whatever
            // providers that module holds.
            return new GetAddVehicleUserFlagUseCase((VehicleRepository) RepositoryModule.getVehicleRepository(repositoryModule).get(), (UserRepository) RepositoryModule.getUserRepository(repositoryModule).get());
        }

        private GetSEMRecordUseCase provideGetSEMRecordUseCase() {
            return new GetSEMRecordUseCase((SEMRepository) RepositoryModule.getSemRepository(repositoryModule).get());
        }

        private SignUpWithGoogleUseCase provideSignUpWithGoogleUseCase() {
            return new SignUpWithGoogleUseCase((AuthRepository) RepositoryModule.getAuthRepository(repositoryModule).get());
        }

        static DeleteReminderUseCase accessDeleteReminderUseCase(UseCaseComponentImpl component) {
            return component.getDeleteReminderUseCase();
        }

        static GetInventoryCountUseCase accessInventoryCountUseCase(UseCaseComponentImpl component) {
            return component.getInventoryCountUseCase();
        }

        static GetVehiclesForUserUseCase accessVehiclesForUserUseCase(UseCaseComponentImpl component) {
            return component.getVehiclesForUserUseCase();
        }

        private AddWorkOrderUseCase provideAddWorkOrderUseCase() {
            return new AddWorkOrderUseCase((WorkOrderRepository) RepositoryModule.getWorkOrderRepository(repositoryModule).get());
        }

        private GetAllBatchLocationsUseCase provideGetAllBatchLocationsUseCase() {
            // GetAllBatchLocationsUseCase, GetAllBatchUseCase and BatchModificationUseCase all
            // draw on the batches provider. A change to that provider affects all three.
            return new GetAllBatchLocationsUseCase((BatchesRepository) RepositoryModule.getBatchesRepository(repositoryModule).get());
        }

        private GetServiceBaseUrlUseCase provideGetServiceBaseUrlUseCase() {
            return new GetServiceBaseUrlUseCase((ServiceRepository) RepositoryModule.getServiceRepository(repositoryModule).get());
        }

        private SignoutUseCase provideSignoutUseCase() {
            return new SignoutUseCase((AuthRepository) RepositoryModule.getAuthRepository(repositoryModule).get());
        }

        static DeleteSEMUseCase accessDeleteSemUseCase(UseCaseComponentImpl component) {
            return component.getDeleteSemUseCase();
        }

        static GetIssueBaseUrlUseCase accessIssueBaseUrlUseCase(UseCaseComponentImpl component) {
            return component.getIssueBaseUrlUseCase();
        }

        static GetVisibleKpiUseCase accessVisibleKpiUseCase(UseCaseComponentImpl component) {
            return component.getVisibleKpiUseCase();
        }

        private AppUpgradeRepository provideAppUpgradeRepository() {
            // The context comes through ContextModule.provideContext from the module's app
            // context. The v_2 instance, the preference store and the upgrade service each come
            // from their own provider, and each cast relies on that provider yielding exactly that
            // type. A mismatch shows up as a ClassCastException when this method runs, not at
            // build time.
            return new AppUpgradeRepository(modules.ContextModule.provideContext(RepositoryModule.getAppContext(repositoryModule)), (v_2) RepositoryModule.getMoshi(repositoryModule).get(), (storage.PreferenceStore) RepositoryModule.getDataStore(repositoryModule).get(),
                    (AppUpgradeService) RepositoryModule.getAppUpgradeService(repositoryModule).get());
        }

        private GetAllBatchUseCase provideGetAllBatchUseCase() {
            return new GetAllBatchUseCase((BatchesRepository) RepositoryModule.getBatchesRepository(repositoryModule).get());
        }

        private GetServicePartsUseCase provideGetServicePartsUseCase() {
            return new GetServicePartsUseCase((InventoryRepository) RepositoryModule.getInventoryRepository(repositoryModule).get());
        }

        private UpdateKpiUseCase provideUpdateKpiUseCase() {
            // UpdateKpiUseCase and GetAllKpiUseCase use the same DashboardRepository provider, so
            // updates and reads go through whatever instance it yields.
            return new UpdateKpiUseCase((DashboardRepository) RepositoryModule.getDashboardRepository(repositoryModule).get());
        }

        static DeleteServiceTaskUseCase accessDeleteServiceTaskUseCase(UseCaseComponentImpl component) {
            return component.getDeleteServiceTaskUseCase();
        }

        static GetIssueRecordUseCase accessIssueRecordUseCase(UseCaseComponentImpl component) {
            return component.getIssueRecordUseCase();
        }

        static GetWorkOrderBaseUrlUseCase accessWorkOrderBaseUrlUseCase(UseCaseComponentImpl component) {
            return component.getWorkOrderBaseUrlUseCase();
        }

        private BatchModificationUseCase provideBatchModificationUseCase() {
            return new BatchModificationUseCase((BatchesRepository) RepositoryModule.getBatchesRepository(repositoryModule).get());
        }

        private GetAllGroupsUseCase provideGetAllGroupsUseCase() {
            return new GetAllGroupsUseCase((GroupRepository) RepositoryModule.getGroupRepository(repositoryModule).get());
        }

        private GetServiceRecordUseCase provideGetServiceRecordUseCase() {
            return new GetServiceRecordUseCase((ServiceRepository) RepositoryModule.getServiceRepository(repositoryModule).get());
        }

        private UpdateWorkOrderStatusUseCase provideUpdateWorkOrderStatusUseCase() {
            return new UpdateWorkOrderStatusUseCase((WorkOrderRepository) RepositoryModule.getWorkOrderRepository(repositoryModule).get());
        }

        static DeleteServiceUseCase accessDeleteServiceUseCase(UseCaseComponentImpl component) {
            return component.getDeleteServiceUseCase();
        }

        static GetIssuesWithVehIdForWorkOrderUseCase accessIssuesWithVehIdForWorkOrderUseCase(UseCaseComponentImpl component) {
            return component.getIssuesWithVehIdForWorkOrderUseCase();
        }

        static GetWorkOrderNumberUseCase accessWorkOrderNumberUseCase(UseCaseComponentImpl component) {
            return component.getWorkOrderNumberUseCase();
        }

        private ChangeUserRoleUseCase provideChangeUserRoleUseCase() {
            return new ChangeUserRoleUseCase((UserRepository) RepositoryModule.getUserRepository(repositoryModule).get());
        }

        private GetAllKpiUseCase provideGetAllKpiUseCase() {
            return new GetAllKpiUseCase((DashboardRepository) RepositoryModule.getDashboardRepository(repositoryModule).get());
        }

        private GetServiceTasksForVehicleUseCase provideGetServiceTasksForVehicleUseCase() {
            return new GetServiceTasksForVehicleUseCase((ServiceTaskRepository) RepositoryModule.getServiceTaskRepository(repositoryModule).get());
        }

        private ValidateIssueUseCase provideValidateIssueUseCase() {
            return new ValidateIssueUseCase((IssueRepository) RepositoryModule.getIssueRepository(repositoryModule).get());
        }

        static DeleteTimeSheetUseCase accessDeleteTimeSheetUseCase(UseCaseComponentImpl component) {
            return component.getDeleteTimeSheetUseCase();
        }

        static GetLatestOdoUseCase accessLatestOdoUseCase(UseCaseComponentImpl component) {
            return component.getLatestOdoUseCase();
        }

        static GetWorkOrderRecordUseCase accessWorkOrderRecordUseCase(UseCaseComponentImpl component) {
            return component.getWorkOrderRecordUseCase();
        }

        private CheckAssociationWithTrip provideCheckAssociationWithTrip() {
            return new CheckAssociationWithTrip((TripRepository) RepositoryModule.getTripRepository(repositoryModule).get());
        }

        private GetAppVersionStatus provideGetAppVersionStatus() {
            // Unlike the other use cases, this one does not fetch its repository from a provider.
            // It builds a new AppUpgradeRepository each time, so two GetAppVersionStatus instances
            // never share repository state.
            return new GetAppVersionStatus(provideAppUpgradeRepository());
        }

        private GetTimeSheetBaseUrlUseCase provideGetTimeSheetBaseUrlUseCase() {
            return new GetTimeSheetBaseUrlUseCase((DailyTimeSheetRepository) RepositoryModule.getDailyTimeSheetRepository(repositoryModule).get());
        }

        static DeleteTripUseCase accessDeleteTripUseCase(UseCaseComponentImpl component) {
            return component.getDeleteTripUseCase();
        }

        static GetMaxOdoByDateUseCase accessMaxOdoByDateUseCase(UseCaseComponentImpl component) {
            return component.getMaxOdoByDateUseCase();
        }

        static HasFranchiseAssociated accessHasFranchiseAssociated(UseCaseComponentImpl component) {
            return component.getHasFranchiseAssociated();
        }

        private CheckIssueExistsUseCase provideCheckIssueExistsUseCase() {
            // This depends on IssueDAO directly, not on IssueRepository like the other issue use
            // cases here. Changing it to a repository changes what CheckRecordExistsUseCase ends
            // up consulting.
            return new CheckIssueExistsUseCase((IssueDAO) RepositoryModule.getIssueDao(repositoryModule).get());
        }

        private GetAuthStateUseCase provideGetAuthStateUseCase() {
            return new GetAuthStateUseCase((AuthRepository) RepositoryModule.getAuthRepository(repositoryModule).get());
        }

        private GetTimeSheetPromptUseCase provideGetTimeSheetPromptUseCase() {
            return new GetTimeSheetPromptUseCase((DailyTimeSheetRepository) RepositoryModule.getDailyTimeSheetRepository(repositoryModule).get());
        }

        static DeleteVehicleUseCase accessDeleteVehicleUseCase(UseCaseComponentImpl component) {
            return component.getDeleteVehicleUseCase();
        }

        static GetNearestScheduledTripUseCase accessNearestScheduledTripUseCase(UseCaseComponentImpl component) {
            return component.getNearestScheduledTripUseCase();
        }

        /**
         * This returns whatever injectValreNoViewModel returns for the given instance. Pass the
         * view model that should receive its dependencies.
         */
        static app.valreno.ValreNoViewModel accessInjectValreNoViewModel(UseCaseComponentImpl component, app.valreno.ValreNoViewModel instance) {
            return component.injectValreNoViewModel(instance);
        }

        private CheckRecordExistsUseCase provideCheckRecordExistsUseCase() {
            // Builds all three existence checks fresh on each call, so the composite never shares
            // them with other callers. The arguments go in the order issue, work order, trip, and
            // that order must match the CheckRecordExistsUseCase constructor.
            return new CheckRecordExistsUseCase(provideCheckIssueExistsUseCase(), provideCheckWorkOrderExistsUseCase(), provideCheckTripExistsUseCase());
        }

        private GetExpenseBaseUrlUseCase provideGetExpenseBaseUrlUseCase() {
            return new GetExpenseBaseUrlUseCase((ExpenseRepository) RepositoryModule.getExpenseRepository(repositoryModule).get());
        }

        private GetTimeSheetUseCase provideGetTimeSheetUseCase() {
            return new GetTimeSheetUseCase((DailyTimeSheetRepository) RepositoryModule.getDailyTimeSheetRepository(repositoryModule).get());
        }

        static DeleteWorkOrderUseCase accessDeleteWorkOrderUseCase(UseCaseComponentImpl component) {
            return component.getDeleteWorkOrderUseCase();
        }

        static GetNextRecordAfterSEMUseCase accessNextRecordAfterSEMUseCase(UseCaseComponentImpl component) {
            return component.getNextRecordAfterSEMUseCase();
        }

        /**
         * This returns the result of injectPartDetailViewModel for the instance passed in. The
         * component argument must be the one whose repositories the view model should use.
         */
        static app.inventory.batch.PartDetailViewModel accessInjectPartDetailViewModel(UseCaseComponentImpl component, app.inventory.batch.PartDetailViewModel instance) {
            return component.injectPartDetailViewModel(instance);
        }

        private CheckTripExistsUseCase provideCheckTripExistsUseCase() {
            // This takes TripDAO rather than TripRepository, matching the other existence checks
            // that feed CheckRecordExistsUseCase.
            return new CheckTripExistsUseCase((TripDAO) RepositoryModule.getTripDao(repositoryModule).get());
        }

        private GetExpenseTasksForVehicleUseCase provideGetExpenseTasksForVehicleUseCase() {
            return new GetExpenseTasksForVehicleUseCase((ExpenseRepository) RepositoryModule.getExpenseRepository(repositoryModule).get());
        }

        private GetTodayRecordUseCase provideGetTodayRecordUseCase() {
            return new GetTodayRecordUseCase((SEMRepository) RepositoryModule.getSemRepository(repositoryModule).get());
        }

        static EditExpenseTaskUseCase accessEditExpenseTaskUseCase(UseCaseComponentImpl component) {
            return component.getEditExpenseTaskUseCase();
        }

        static GetOnGoingTripUseCase accessOnGoingTripUseCase(UseCaseComponentImpl component) {
            return component.getOnGoingTripUseCase();
        }

        /**
         * This returns the result of injectExpenseTaskViewModel. The instance is handed over as
         * is, and this bridge neither checks nor replaces it.
         */
        static expense.viewmodel.ExpenseTaskViewModel accessInjectExpenseTaskViewModel(UseCaseComponentImpl component, expense.viewmodel.ExpenseTaskViewModel instance) {
            return component.injectExpenseTaskViewModel(instance);
        }

        private CheckWorkOrderExistsUseCase provideCheckWorkOrderExistsUseCase() {
            // This takes WorkOrderDAO rather than WorkOrderRepository, for the same reason as the
            // trip and issue existence checks.
            return new CheckWorkOrderExistsUseCase((WorkOrderDAO) RepositoryModule.getWorkOrderDao(repositoryModule).get());
        }

        private GetMivoNoUseCase provideGetMivoNoUseCase() {
            return new GetMivoNoUseCase((FaultCodeRepository) RepositoryModule.getFaultCodeRepository(repositoryModule).get());
        }

        private GetTripBaseUrlUseCase provideGetTripBaseUrlUseCase() {
            return new GetTripBaseUrlUseCase((TripRepository) RepositoryModule.getTripRepository(repositoryModule).get());
        }

        static EditExpenseUseCase accessEditExpenseUseCase(UseCaseComponentImpl component) {
            return component.getEditExpenseUseCase();
        }

        static GetPageBelveTraUseCase accessPageBelveTraUseCase(UseCaseComponentImpl component) {
            return component.getPageBelveTraUseCase();
        }

        /**
         * This returns the result of injectDashboardViewModel for the given instance, using this
         * component's dependencies.
         */
        static app.auth.ui.DashboardViewModel accessInjectDashboardViewModel(UseCaseComponentImpl component, app.auth.ui.DashboardViewModel instance) {
            return component.injectDashboardViewModel(instance);
        }

        private CloseIssueUseCase provideCloseIssueUseCase() {
            return new CloseIssueUseCase((IssueRepository) RepositoryModule.getIssueRepository(repositoryModule).get());
        }

        private GetFileQueueItemsEmptyUseCase provideGetFileQueueItemsEmptyUseCase() {
            // This is backed by the file queue provider. The empty check reflects that
            // repository's contents at call time, not at construction.
            return new GetFileQueueItemsEmptyUseCase((FileQueueRepository) RepositoryModule.getFileQueueRepository(repositoryModule).get());
        }

        private GetTripRecordUseCase provideGetTripRecordUseCase() {
            return new GetTripRecordUseCase((TripRepository) RepositoryModule.getTripRepository(repositoryModule).get());
        }

        static EditFillupUseCase accessEditFillupUseCase(UseCaseComponentImpl component) {
            return component.getEditFillupUseCase();
        }

        static GetPageExpenseUseCase accessPageExpenseUseCase(UseCaseComponentImpl component) {
            return component.getPageExpenseUseCase();
        }

        /**
         * This returns the result of injectSemPromptViewModel for the given instance, using this
         * component's dependencies.
         */
        static app.dashboard2.SemPromptViewModel accessInjectSemPromptViewModel(UseCaseComponentImpl component, app.dashboard2.SemPromptViewModel instance) {
            return component.injectSemPromptViewModel(instance);
        }

        private CreateIssueForMivoNoUseCase provideCreateIssueForMivoNoUseCase() {
            return new CreateIssueForMivoNoUseCase((FaultCodeRepository) RepositoryModule.getFaultCodeRepository(repositoryModule).get());
        }

        private GetFillUpBaseUrlUseCase provideGetFillUpBaseUrlUseCase() {
            return new GetFillUpBaseUrlUseCase((FillupRepository) RepositoryModule.getFillupRepository(repositoryModule).get());
        }

        private GetUserBaseUrlUseCase provideGetUserBaseUrlUseCase() {
            return new GetUserBaseUrlUseCase((UserRepository) RepositoryModule.getUserRepository(repositoryModule).get());
        }

        static EditIncomeRecordUseCase accessEditIncomeRecordUseCase(UseCaseComponentImpl component) {
            return component.getEditIncomeRecordUseCase();
        }

        static GetPageFillupUseCase accessPageFillupUseCase(UseCaseComponentImpl component) {
            return component.getPageFillupUseCase();
        }
    }
}
