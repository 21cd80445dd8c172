package app.di;

import androidx.lifecycle.J_2;
import app.service.viewmodel.ServicePartScanViewModel;
import app.service.viewmodel.ServiceTaskViewModel;
import auth.viewmodel.AuthViewModel;
import providers.InstanceProvider;
import signup.DorteTroViewModel;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.ResetPasswordUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SendResetMailUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignInWithEmailPasswordUseCase;
import ixdavel.andriod.lanteza.core.domain.billing.usecase.SendSubscriptionUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetVisibleKpiUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.DeleteExpenseTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.DeleteExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.AddFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.DeleteFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.group.GroupRepository;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetGroupsInHierarchyUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetValidGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddDalvoVoUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddRenviToUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteDalvoVoUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteRenviToUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditDalvoVoUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditRenviToUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetDalvoVoUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionFormsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetRenviToUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionTasksUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetPageInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetPageRenviToUseCase;
import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository;
import ixdavel.andriod.lanteza.core.domain.integration.usecase.GetIntegrationInfoUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetInventoryBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetInventoryCountUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetPageInventoryUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetPartForBarcodeUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetVehiclesForPartUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.PartModificationUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.DeleteIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.EditIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetIssueBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetIssueRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetPageIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifyDTSUseCase;
import ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifySEMUseCase;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetPageUsersForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetUsersForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetVehiclesForUserUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.EditOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.SendOrganisationFeedbackUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.DeleteReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.EditReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.DeleteSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.EditSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPageSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.SEMOperatorShowPrompt;
import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository;
import ixdavel.andriod.lanteza.core.domain.service.usecase.DeleteServiceTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.DeleteServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.EditServiceTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.EditServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetPageServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.AddIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.DeleteIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.EditTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetPageTripUseCase;
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;
import ixdavel.andriod.lanteza.core.domain.user.usecase.EditUserUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserCountUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.AddAIReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.EditVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetPageVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleByVINUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleCountUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleDetailsFromVINUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleTypesUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ObserverWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetIssuesWithVehIdForWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetPageWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderNumberUseCase;

public abstract class AppComponent {

    /**
     * Builds use cases on demand from repositories resolved through componentScope. Every private
     * create method shown calls new on each call and keeps no reference, so two calls give two
     * distinct use case objects. Whether those objects share one repository depends on what each
     * RepositoryModule provider returns.
     */
    private static final class UseCaseComponentImpl extends BaseComponent {
        private InstanceProvider firstProvider;
        private InstanceProvider secondProvider;
        private InstanceProvider thirdProvider;
        private InstanceProvider fourthProvider;
        private InstanceProvider fifthProvider;
        private InstanceProvider sixthProvider;
        private InstanceProvider seventhProvider;
        private InstanceProvider eighthProvider;
        private InstanceProvider ninthProvider;
        private InstanceProvider tenthProvider;
        private InstanceProvider eleventhProvider;
        private InstanceProvider twelfthProvider;
        private InstanceProvider thirteenthProvider;
        private InstanceProvider fourteenthProvider;
        private InstanceProvider fifteenthProvider;
        private InstanceProvider sixteenthProvider;
        private InstanceProvider seventeenthProvider;
        private InstanceProvider eighteenthProvider;
        private InstanceProvider nineteenthProvider;
        private InstanceProvider twentiethProvider;
        private InstanceProvider twentyFirstProvider;
        private InstanceProvider twentySecondProvider;
        private InstanceProvider twentyThirdProvider;
        private InstanceProvider twentyFourthProvider;
        private InstanceProvider twentyFifthProvider;
        private InstanceProvider twentySixthProvider;
        private InstanceProvider twentySeventhProvider;
        private InstanceProvider twentyEighthProvider;
        private InstanceProvider twentyNinthProvider;
        private InstanceProvider thirtiethProvider;
        private InstanceProvider thirtyFirstProvider;
        private InstanceProvider thirtySecondProvider;
        private InstanceProvider thirtyThirdProvider;
        private InstanceProvider thirtyFourthProvider;
        private InstanceProvider thirtyFifthProvider;
        private final UseCaseComponentImpl self = this;
        /**
         * Final and passed to every RepositoryModule provider call below, so all repositories in
         * this component are resolved against the same module instance for its whole lifetime.
         */
        private final RepositoryModule componentScope;
        private final RetainedComponent retainedComponent;
        /**
         * Final, so getSavedStateHandle hands out this same object on every call.
         */
        private final J_2 lifecycleOwner;

        // Static entry points through which sibling components reach this component's members
        static ServicePartScanViewModel applyServicePartScanViewModelInjection(UseCaseComponentImpl component, ServicePartScanViewModel viewModel) {
            // The caller gets back whatever injectServicePartScanViewModel returns. The argument
            // is passed straight through with no null check at this level.
            return component.injectServicePartScanViewModel(viewModel);
        }

        /**
         * The provider is asked for the expense repository on every call rather than once per
         * component. The cast throws ClassCastException here if that provider yields some other
         * type.
         */
        private DeleteExpenseTaskUseCase createDeleteExpenseTaskUseCase() {
            return new DeleteExpenseTaskUseCase((ExpenseRepository) RepositoryModule.provideExpenseRepositoryProvider(componentScope).get());
        }

        private GetGroupsInHierarchyUseCase createGetGroupsInHierarchyUseCase() {
            return new GetGroupsInHierarchyUseCase((GroupRepository) RepositoryModule.provideGroupRepositoryProvider(componentScope).get());
        }

        private GetUserCountUseCase createGetUserCountUseCase() {
            return new GetUserCountUseCase((UserRepository) RepositoryModule.provideUserRepositoryProvider(componentScope).get());
        }

        /**
         * Each static accessor dereferences component directly, so a null component throws
         * NullPointerException before any use case is built. No result is cached, so each call
         * runs the factory again.
         */
        static EditDalvoVoUseCase editDalvoVoUseCase(UseCaseComponentImpl component) {
            return component.createEditDalvoVoUseCase();
        }

        static GetPageInspectionScheduleUseCase getPageInspectionScheduleUseCase(UseCaseComponentImpl component) {
            return component.createGetPageInspectionScheduleUseCase();
        }

        static ServiceTaskViewModel applyServiceTaskViewModelInjection(UseCaseComponentImpl component, ServiceTaskViewModel viewModel) {
            // This entry point for ServiceTaskViewModel runs injectServiceHelper. Any change to
            // that helper affects every view model routed through it.
            return component.injectServiceHelper(viewModel);
        }

        /**
         * Resolves the same expense repository provider as createDeleteExpenseTaskUseCase, so
         * scoping changes to that provider affect both use cases together.
         */
        private DeleteExpenseUseCase createDeleteExpenseUseCase() {
            return new DeleteExpenseUseCase((ExpenseRepository) RepositoryModule.provideExpenseRepositoryProvider(componentScope).get());
        }

        /**
         * Many inspection use cases below each call provideInspectionRepositoryProvider
         * separately. Changing how that provider scopes its repository changes all of them at
         * once.
         */
        private GetInspectionBaseUrlUseCase createGetInspectionBaseUrlUseCase() {
            return new GetInspectionBaseUrlUseCase((InspectionRepository) RepositoryModule.provideInspectionRepositoryProvider(componentScope).get());
        }

        private GetUsersForVehicleUseCase createGetUsersForVehicleUseCase() {
            return new GetUsersForVehicleUseCase((OperatorVehicleRepository) RepositoryModule.provideOperatorVehicleRepositoryProvider(componentScope).get());
        }

        static EditInspectionScheduleUseCase editInspectionScheduleUseCase(UseCaseComponentImpl component) {
            return component.createEditInspectionScheduleUseCase();
        }

        static GetPageRenviToUseCase getPageRenviToUseCase(UseCaseComponentImpl component) {
            return component.createGetPageRenviToUseCase();
        }

        static AuthViewModel applyAuthViewModelInjection(UseCaseComponentImpl component, AuthViewModel viewModel) {
            // AuthViewModel goes through injectActivityNavigation, not a method named for the view
            // model. Renaming or splitting that helper must keep this call in step.
            return component.injectActivityNavigation(viewModel);
        }

        private DeleteFillupUseCase createDeleteFillupUseCase() {
            return new DeleteFillupUseCase((FillupRepository) RepositoryModule.provideFillupRepositoryProvider(componentScope).get());
        }

        private GetDalvoVoUseCase createGetDalvoVoUseCase() {
            return new GetDalvoVoUseCase((InspectionRepository) RepositoryModule.provideInspectionRepositoryProvider(componentScope).get());
        }

        private GetValidGroupsUseCase createGetValidGroupsUseCase() {
            return new GetValidGroupsUseCase((GroupRepository) RepositoryModule.provideGroupRepositoryProvider(componentScope).get());
        }

        static EditRenviToUseCase editRenviToUseCase(UseCaseComponentImpl component) {
            return component.createEditRenviToUseCase();
        }

        static GetPageInventoryUseCase getPageInventoryUseCase(UseCaseComponentImpl component) {
            return component.createGetPageInventoryUseCase();
        }

        static DorteTroViewModel applyDorteTroViewModelInjection(UseCaseComponentImpl component, DorteTroViewModel viewModel) {
            // DorteTroViewModel goes through injectFragmentNavigation. The returned
            // object is what the helper gives back for the passed view model.
            return component.injectFragmentNavigation(viewModel);
        }

        private DeleteIncomeRecordUseCase createDeleteIncomeRecordUseCase() {
            return new DeleteIncomeRecordUseCase((IncomeRepository) RepositoryModule.provideIncomeRepositoryProvider(componentScope).get());
        }

        private GetInspectionFormsUseCase createGetInspectionFormsUseCase() {
            return new GetInspectionFormsUseCase((InspectionRepository) RepositoryModule.provideInspectionRepositoryProvider(componentScope).get());
        }

        private GetVehicleBaseUrlUseCase createGetVehicleBaseUrlUseCase() {
            // All vehicle use cases in this class cast the result of
            // provideVehicleRepositoryProvider to VehicleRepository. Changing the provider's
            // product type breaks each of them at run time, not at compile time, because of the
            // casts.
            return new GetVehicleBaseUrlUseCase((VehicleRepository) RepositoryModule.provideVehicleRepositoryProvider(componentScope).get());
        }

        static EditInspectionTaskUseCase editInspectionTaskUseCase(UseCaseComponentImpl component) {
            return component.createEditInspectionTaskUseCase();
        }

        static GetPageIssueUseCase getPageIssueUseCase(UseCaseComponentImpl component) {
            return component.createGetPageIssueUseCase();
        }

        static NotifyDTSUseCase notifyDTSUseCase(UseCaseComponentImpl component) {
            return component.createNotifyDTSUseCase();
        }

        private DeleteDalvoVoUseCase createDeleteDalvoVoUseCase() {
            return new DeleteDalvoVoUseCase((InspectionRepository) RepositoryModule.provideInspectionRepositoryProvider(componentScope).get());
        }

        private GetInspectionScheduleUseCase createGetInspectionScheduleUseCase() {
            return new GetInspectionScheduleUseCase((InspectionRepository) RepositoryModule.provideInspectionRepositoryProvider(componentScope).get());
        }

        private GetVehicleByVINUseCase createGetVehicleByVinUseCase() {
            return new GetVehicleByVINUseCase((VehicleRepository) RepositoryModule.provideVehicleRepositoryProvider(componentScope).get());
        }

        /**
         * Returns the stored lifecycleOwner field as is. Nothing is created or looked up per call,
         * so every caller shares one instance for the component's lifetime.
         */
        static J_2 getSavedStateHandle(UseCaseComponentImpl component) {
            return component.lifecycleOwner;
        }

        static EditIssueUseCase editIssueUseCase(UseCaseComponentImpl component) {
            return component.createEditIssueUseCase();
        }

        static GetPageReminderExpenseUseCase getPageReminderExpenseUseCase(UseCaseComponentImpl component) {
            return component.createGetPageReminderExpenseUseCase();
        }

        static NotifySEMUseCase notifySEMUseCase(UseCaseComponentImpl component) {
            return component.createNotifySEMUseCase();
        }

        private DeleteInspectionScheduleUseCase createDeleteInspectionScheduleUseCase() {
            return new DeleteInspectionScheduleUseCase((InspectionRepository) RepositoryModule.provideInspectionRepositoryProvider(componentScope).get());
        }

        private GetRenviToUseCase createGetRenviToUseCase() {
            return new GetRenviToUseCase((InspectionRepository) RepositoryModule.provideInspectionRepositoryProvider(componentScope).get());
        }

        private GetVehicleCountUseCase createGetVehicleCountUseCase() {
            return new GetVehicleCountUseCase((VehicleRepository) RepositoryModule.provideVehicleRepositoryProvider(componentScope).get());
        }

        static AddAIReminderUseCase addAIReminderUseCase(UseCaseComponentImpl component) {
            return component.createAddAIReminderUseCase();
        }

        static EditOrganisationUseCase editOrganisationUseCase(UseCaseComponentImpl component) {
            return component.createEditOrganisationUseCase();
        }

        static GetPageReminderServiceUseCase getPageReminderServiceUseCase(UseCaseComponentImpl component) {
            return component.createGetPageReminderServiceUseCase();
        }

        static ObserverWorkerUseCase observerWorkerUseCase(UseCaseComponentImpl component) {
            return component.createObserverWorkerUseCase();
        }

        private DeleteRenviToUseCase createDeleteRenviToUseCase() {
            return new DeleteRenviToUseCase((InspectionRepository) RepositoryModule.provideInspectionRepositoryProvider(componentScope).get());
        }

        private GetInspectionTasksUseCase createGetInspectionTasksUseCase() {
            return new GetInspectionTasksUseCase((InspectionRepository) RepositoryModule.provideInspectionRepositoryProvider(componentScope).get());
        }

        private GetVehicleDetailsFromVINUseCase createGetVehicleDetailsFromVinUseCase() {
            return new GetVehicleDetailsFromVINUseCase((VehicleRepository) RepositoryModule.provideVehicleRepositoryProvider(componentScope).get());
        }

        static AddExpenseTaskUseCase addExpenseTaskUseCase(UseCaseComponentImpl component) {
            return component.createAddExpenseTaskUseCase();
        }

        static EditReminderUseCase editReminderUseCase(UseCaseComponentImpl component) {
            return component.createEditReminderUseCase();
        }

        static GetPageSEMUseCase getPageSEMUseCase(UseCaseComponentImpl component) {
            return component.createGetPageSEMUseCase();
        }

        static PartModificationUseCase partModificationUseCase(UseCaseComponentImpl component) {
            return component.createPartModificationUseCase();
        }

        private DeleteInspectionTaskUseCase createDeleteInspectionTaskUseCase() {
            return new DeleteInspectionTaskUseCase((InspectionRepository) RepositoryModule.provideInspectionRepositoryProvider(componentScope).get());
        }

        private GetIntegrationInfoUseCase createGetIntegrationInfoUseCase() {
            return new GetIntegrationInfoUseCase((IntegrationRepository) RepositoryModule.provideIntegrationRepositoryProvider(componentScope).get());
        }

        private GetVehicleTypesUseCase createGetVehicleTypesUseCase() {
            return new GetVehicleTypesUseCase((VehicleRepository) RepositoryModule.provideVehicleRepositoryProvider(componentScope).get());
        }

        static AddExpenseUseCase addExpenseUseCase(UseCaseComponentImpl component) {
            return component.createAddExpenseUseCase();
        }

        static EditSEMUseCase editSEMUseCase(UseCaseComponentImpl component) {
            return component.createEditSEMUseCase();
        }

        static GetPageServiceUseCase getPageServiceUseCase(UseCaseComponentImpl component) {
            return component.createGetPageServiceUseCase();
        }

        static ResetPasswordUseCase resetPasswordUseCase(UseCaseComponentImpl component) {
            return component.createResetPasswordUseCase();
        }

        private DeleteIssueUseCase createDeleteIssueUseCase() {
            return new DeleteIssueUseCase((IssueRepository) RepositoryModule.provideIssueRepositoryProvider(componentScope).get());
        }

        private GetInventoryBaseUrlUseCase createGetInventoryBaseUrlUseCase() {
            // Java evaluates these arguments left to right, so the inventory repository provider
            // is queried before the batches one. The argument order must match
            // GetInventoryBaseUrlUseCase's constructor, since each position is cast to a specific
            // repository type.
            return new GetInventoryBaseUrlUseCase(
                    (InventoryRepository) RepositoryModule.provideInventoryRepositoryProvider(componentScope).get(),
                    (BatchesRepository) RepositoryModule.provideBatchesRepositoryProvider(componentScope).get()
            );
        }

        private GetVehiclesForPartUseCase createGetVehiclesForPartUseCase() {
            // Shares the inventory repository provider with createGetInventoryBaseUrlUseCase and
            // createGetInventoryCountUseCase. Each call still builds a fresh
            // GetVehiclesForPartUseCase.
            return new GetVehiclesForPartUseCase((InventoryRepository) RepositoryModule.provideInventoryRepositoryProvider(componentScope).get());
        }

        static AddFillupUseCase addFillupUseCase(UseCaseComponentImpl component) {
            return component.createAddFillupUseCase();
        }

        static EditServiceTaskUseCase editServiceTaskUseCase(UseCaseComponentImpl component) {
            return component.createEditServiceTaskUseCase();
        }

        static GetPageTripUseCase getPageTripUseCase(UseCaseComponentImpl component) {
            return component.createGetPageTripUseCase();
        }

        static SEMOperatorShowPrompt semOperatorShowPrompt(UseCaseComponentImpl component) {
            return component.createSEMOperatorShowPrompt();
        }

        private DeleteReminderUseCase createDeleteReminderUseCase() {
            return new DeleteReminderUseCase((ReminderRepository) RepositoryModule.provideReminderRepositoryProvider(componentScope).get());
        }

        private GetInventoryCountUseCase createGetInventoryCountUseCase() {
            return new GetInventoryCountUseCase((InventoryRepository) RepositoryModule.provideInventoryRepositoryProvider(componentScope).get());
        }

        private GetVehiclesForUserUseCase createGetVehiclesForUserUseCase() {
            // Uses the same operator-vehicle repository provider as
            // createGetUsersForVehicleUseCase. Both look up the repository independently on each
            // call.
            return new GetVehiclesForUserUseCase((OperatorVehicleRepository) RepositoryModule.provideOperatorVehicleRepositoryProvider(componentScope).get());
        }

        static AddIncomeRecordUseCase addIncomeRecordUseCase(UseCaseComponentImpl component) {
            return component.createAddIncomeRecordUseCase();
        }

        static EditServiceUseCase editServiceUseCase(UseCaseComponentImpl component) {
            return component.createEditServiceUseCase();
        }

        static GetPageUsersForVehicleUseCase getPageUsersForVehicleUseCase(UseCaseComponentImpl component) {
            return component.createGetPageUsersForVehicleUseCase();
        }

        static SendOrganisationFeedbackUseCase sendOrganisationFeedbackUseCase(UseCaseComponentImpl component) {
            return component.createSendOrganisationFeedbackUseCase();
        }

        private DeleteSEMUseCase createDeleteSemUseCase() {
            // Resolves through provideSemRepositoryProvider. The cast to SEMRepository fails at
            // run time if that provider is rebound to another type.
            return new DeleteSEMUseCase((SEMRepository) RepositoryModule.provideSemRepositoryProvider(componentScope).get());
        }

        private GetIssueBaseUrlUseCase createGetIssueBaseUrlUseCase() {
            // Three issue use cases in this class each fetch IssueRepository from the provider on
            // their own. None holds it across calls.
            return new GetIssueBaseUrlUseCase((IssueRepository) RepositoryModule.provideIssueRepositoryProvider(componentScope).get());
        }

        private GetVisibleKpiUseCase createGetVisibleKpiUseCase() {
            return new GetVisibleKpiUseCase((DashboardRepository) RepositoryModule.provideDashboardRepositoryProvider(componentScope).get());
        }

        static AddDalvoVoUseCase addDalvoVoUseCase(UseCaseComponentImpl component) {
            return component.createAddDalvoVoUseCase();
        }

        static EditTripUseCase editTripUseCase(UseCaseComponentImpl component) {
            return component.createEditTripUseCase();
        }

        static GetPageVehicleUseCase getPageVehicleUseCase(UseCaseComponentImpl component) {
            return component.createGetPageVehicleUseCase();
        }

        static SendResetMailUseCase sendResetMailUseCase(UseCaseComponentImpl component) {
            return component.createSendResetMailUseCase();
        }

        private DeleteServiceTaskUseCase createDeleteServiceTaskUseCase() {
            return new DeleteServiceTaskUseCase((ServiceTaskRepository) RepositoryModule.provideServiceTaskRepositoryProvider(componentScope).get());
        }

        private GetIssueRecordUseCase createGetIssueRecordUseCase() {
            return new GetIssueRecordUseCase((IssueRepository) RepositoryModule.provideIssueRepositoryProvider(componentScope).get());
        }

        private GetWorkOrderBaseUrlUseCase createGetWorkOrderBaseUrlUseCase() {
            // GetWorkOrderBaseUrlUseCase, GetIssuesWithVehIdForWorkOrderUseCase and
            // GetWorkOrderNumberUseCase all draw from provideWorkOrderRepositoryProvider.
            // Rebinding that provider changes all three together.
            return new GetWorkOrderBaseUrlUseCase((WorkOrderRepository) RepositoryModule.provideWorkOrderRepositoryProvider(componentScope).get());
        }

        static AddInspectionScheduleUseCase addInspectionScheduleUseCase(UseCaseComponentImpl component) {
            return component.createAddInspectionScheduleUseCase();
        }

        static EditUserUseCase editUserUseCase(UseCaseComponentImpl component) {
            return component.createEditUserUseCase();
        }

        static GetPageWorkOrderUseCase getPageWorkOrderUseCase(UseCaseComponentImpl component) {
            return component.createGetPageWorkOrderUseCase();
        }

        static SendSubscriptionUseCase sendSubscriptionUseCase(UseCaseComponentImpl component) {
            return component.createSendSubscriptionUseCase();
        }

        private DeleteServiceUseCase createDeleteServiceUseCase() {
            return new DeleteServiceUseCase((ServiceRepository) RepositoryModule.provideServiceRepositoryProvider(componentScope).get());
        }

        private GetIssuesWithVehIdForWorkOrderUseCase createGetIssuesWithVehIdForWorkOrderUseCase() {
            return new GetIssuesWithVehIdForWorkOrderUseCase((WorkOrderRepository) RepositoryModule.provideWorkOrderRepositoryProvider(componentScope).get());
        }

        private GetWorkOrderNumberUseCase createGetWorkOrderNumberUseCase() {
            return new GetWorkOrderNumberUseCase((WorkOrderRepository) RepositoryModule.provideWorkOrderRepositoryProvider(componentScope).get());
        }

        static AddRenviToUseCase addRenviToUseCase(UseCaseComponentImpl component) {
            return component.createAddRenviToUseCase();
        }

        static EditVehicleUseCase editVehicleUseCase(UseCaseComponentImpl component) {
            return component.createEditVehicleUseCase();
        }

        static GetPartForBarcodeUseCase getPartForBarcodeUseCase(UseCaseComponentImpl component) {
            return component.createGetPartForBarcodeUseCase();
        }

        static SignInWithEmailPasswordUseCase signInWithEmailPasswordUseCase(UseCaseComponentImpl component) {
            return component.createSignInWithEmailPasswordUseCase();
        }
    }
}
