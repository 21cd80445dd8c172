package app.di;

import shared.PreferenceManager;
import shared.SessionManager;

import androidx.lifecycle.SavedStateHandle;

import ixdavel.andriod.lanteza.core.data.ActivityNavController;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignInWithGoogleUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpPossibleUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpWithEmailPasswordUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpWithGoogleUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignoutUseCase;
import ixdavel.andriod.lanteza.core.domain.billing.usecase.GetPaymentUseCase;
import ixdavel.andriod.lanteza.core.domain.common.CommonRepository;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetLatestOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoByDateUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.AddTimeSheetUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.DeleteTimeSheetUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetAddVehicleUserFlagUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetRecordsForDashboardUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.UpdateKpiUseCase;
import ixdavel.andriod.lanteza.core.domain.weldeTra.WeldeTraRepository;
import ixdavel.andriod.lanteza.core.domain.weldeTra.usecase.GetPageBelveTraUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.EditExpenseTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.EditExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetPageExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.EditFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetPageFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetPreviousFillUpUseCase;
import ixdavel.andriod.lanteza.core.domain.franchise.FranchiseRepository;
import ixdavel.andriod.lanteza.core.domain.franchise.usecase.HasFranchiseAssociated;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetAllGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditDalvoVoUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditRenviToUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetPageInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetPageRenviToUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetAllBatchLocationsUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetAllBatchUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetPageInventoryUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetServicePartsUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.AddIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.ValidateIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.AddOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.AddReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetReminderRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.AddSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetNextRecordAfterSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPreviousRecordBeforeSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetSEMRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.AddServiceTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.AddServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.GetQueueItemsEmptyUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository;
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.AddTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.DeleteTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.EditIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetNearestScheduledTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetOnGoingTripUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.AddUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.AddAIReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.AddVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.DeleteVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteFileWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteSyncWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteTimeULFWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteTripTrackWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.DeleteWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.EditWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.UpdateWorkOrderStatusUseCase;
import app.auth.ui.DashboardViewModel;
import dashboard.DashboardViewModelInjector;
import app.service.viewmodel.ServicePartScanViewModel;
import servicepart.ServicePartScanInjector;
import app.dashboard2.SemPromptViewModel;
import sem.SemPromptInjector;
import app.inventory.batch.PartDetailViewModel;
import partdetail.PartDetailInjector;
import app.valreno.ValreNoViewModel;
import valreno.ValreNoInjector;
import expense.viewmodel.ExpenseTaskViewModel;
import expensetask.ExpenseTaskInjector;
import tools.ResourceHelper;
import inject.Provider;
import scope.ScopeLifecycle;

public abstract class AppComponent {

  /**
   * Holds one RepositoryModule, the parent component scope and a SavedStateHandle, and builds use
   * cases and injects view models from them. The private create methods build a new object on
   * every call. The static get methods expose use cases to code that holds a reference to this
   * component.
   */
  private static final class UseCaseComponentImpl
    extends di.UseCaseComponent {
    private final RepositoryModule repositoryModule;

    private final ParentComponent componentScope;

    private final SavedStateHandle savedStateHandle;

    /**
     * Holds the same reference as this, and is what every SwitchingProvider receives, so each
     * provider calls back into this exact component. Being a field initializer, it is assigned
     * before any constructor body or initialize method can run, so it is never null when the
     * providers are built.
     */
    private final UseCaseComponentImpl self = this;

    /**
     * The provider fields are not final and start out null. They are assigned only by initialize,
     * initialize2 and initialize3, so reading one before its batch has run yields null.
     */
    private Provider provider0;

    private Provider provider1;

    private Provider provider2;

    private Provider provider3;

    private Provider provider4;

    private Provider provider5;

    private Provider provider6;

    private Provider provider7;

    private Provider provider8;

    private Provider provider9;

    private Provider provider10;

    private Provider provider11;

    private Provider provider12;

    private Provider provider13;

    private Provider provider14;

    private Provider provider15;

    private Provider provider16;

    private Provider provider17;

    private Provider provider18;

    private Provider provider19;

    private Provider provider20;

    private Provider provider21;

    private Provider provider22;

    private Provider provider23;

    private Provider provider24;

    private Provider provider25;

    private Provider provider26;

    private Provider provider27;

    private Provider provider28;

    private Provider provider29;

    private Provider provider30;

    private Provider provider31;

    private Provider provider32;

    private Provider provider33;

    private Provider provider34;

    private Provider provider35;

    private Provider provider36;

    private Provider provider37;

    private Provider provider38;

    private Provider provider39;

    private Provider provider40;

    private Provider provider41;

    private Provider provider42;

    private Provider provider43;

    private Provider provider44;

    private Provider provider45;

    private Provider provider46;

    private Provider provider47;

    private Provider provider48;

    private Provider provider49;

    private Provider provider50;

    private Provider provider51;

    private Provider provider52;

    private Provider provider53;

    private Provider provider54;

    private Provider provider55;

    private Provider provider56;

    private Provider provider57;

    private Provider provider58;

    private Provider provider59;

    private Provider provider60;

    private Provider provider61;

    private Provider provider62;

    private Provider provider63;

    private Provider provider64;

    private Provider provider65;

    private Provider provider66;

    private Provider provider67;

    private DeleteTimeSheetUseCase createDeleteTimeSheetUseCase() {
      // A new use case is built on every call. Only the repository comes from the module, so
      // whether two calls share one repository depends on what dailyTimeSheetRepositoryProvider
      // returns. The cast fixes the value to the constructor's parameter type, and a binding of
      // another type fails with ClassCastException at this call, not while the providers are set
      // up.
      return new DeleteTimeSheetUseCase((DailyTimeSheetRepository) RepositoryModule.dailyTimeSheetRepositoryProvider(repositoryModule).get());
    }

    private GetLatestOdoUseCase createGetLatestOdoUseCase() {
      // Uses the common repository binding, as GetMaxOdoByDateUseCase below does. Each creation
      // fetches it again through commonRepositoryProvider, so a change to that provider affects
      // both odometer use cases at once.
      return new GetLatestOdoUseCase((CommonRepository) RepositoryModule.commonRepositoryProvider(repositoryModule).get());
    }

    private GetWorkOrderRecordUseCase createGetWorkOrderRecordUseCase() {
      return new GetWorkOrderRecordUseCase((WorkOrderRepository) RepositoryModule.workOrderRepositoryProvider(repositoryModule).get());
    }

    /**
     * Static bridge to the instance factory. It takes the component as an argument, so a caller
     * with a UseCaseComponentImpl reference can get a use case without access to the private
     * create method. It returns whatever that method returns.
     */
    static AddInspectionTaskUseCase getAddInspectionTaskUseCase(UseCaseComponentImpl component) {
      return component.createAddInspectionTaskUseCase();
    }

    static EditWorkOrderUseCase getEditWorkOrderUseCase(UseCaseComponentImpl component) {
      return component.createEditWorkOrderUseCase();
    }

    static GetPaymentUseCase getGetPaymentUseCase(UseCaseComponentImpl component) {
      return component.createGetPaymentUseCase();
    }

    static SignInWithGoogleUseCase getSignInWithGoogleUseCase(UseCaseComponentImpl component) {
      return component.createSignInWithGoogleUseCase();
    }

    private DeleteTripUseCase createDeleteTripUseCase() {
      // Uses the trip repository binding, as GetNearestScheduledTripUseCase and
      // GetOnGoingTripUseCase do. All three take the repository from tripRepositoryProvider, so
      // deleting and querying trips go through the same binding.
      return new DeleteTripUseCase((TripRepository) RepositoryModule.tripRepositoryProvider(repositoryModule).get());
    }

    private GetMaxOdoByDateUseCase createGetMaxOdoByDateUseCase() {
      return new GetMaxOdoByDateUseCase((CommonRepository) RepositoryModule.commonRepositoryProvider(repositoryModule).get());
    }

    private HasFranchiseAssociated createHasFranchiseAssociated() {
      // The franchise check needs only the franchise repository binding.
      return new HasFranchiseAssociated((FranchiseRepository) RepositoryModule.franchiseRepositoryProvider(repositoryModule).get());
    }

    static AddIssueUseCase getAddIssueUseCase(UseCaseComponentImpl component) {
      return component.createAddIssueUseCase();
    }

    static ExecuteDateULFWorkerUseCase getExecuteDateULFWorkerUseCase(UseCaseComponentImpl component) {
      return component.createExecuteDateULFWorkerUseCase();
    }

    static GetPreviousFillUpUseCase getGetPreviousFillUpUseCase(UseCaseComponentImpl component) {
      return component.createGetPreviousFillUpUseCase();
    }

    static SignUpPossibleUseCase getSignUpPossibleUseCase(UseCaseComponentImpl component) {
      return component.createSignUpPossibleUseCase();
    }

    private DeleteVehicleUseCase createDeleteVehicleUseCase() {
      // Vehicle deletion takes its repository from vehicleRepositoryProvider, shared with
      // AddAIReminderUseCase.
      return new DeleteVehicleUseCase((VehicleRepository) RepositoryModule.vehicleRepositoryProvider(repositoryModule).get());
    }

    private GetNearestScheduledTripUseCase createGetNearestScheduledTripUseCase() {
      return new GetNearestScheduledTripUseCase((TripRepository) RepositoryModule.tripRepositoryProvider(repositoryModule).get());
    }

    // Providers are set up in three batches, each keyed by its switching id.
    private void initialize(SavedStateHandle savedStateHandleParam, ScopeLifecycle scopeLifecycleParam) {
      // Each provider's id equals its own field number, running from 0 here to 67 in initialize3,
      // which makes 68 providers in all. The id is the only argument that differs between them, so
      // a shifted or repeated number leaves two fields carrying the same id and one id with no
      // field.
      this.provider0 = new SwitchingProvider(repositoryModule, componentScope, self, 0);
      this.provider1 = new SwitchingProvider(repositoryModule, componentScope, self, 1);
      this.provider2 = new SwitchingProvider(repositoryModule, componentScope, self, 2);
      this.provider3 = new SwitchingProvider(repositoryModule, componentScope, self, 3);
      this.provider4 = new SwitchingProvider(repositoryModule, componentScope, self, 4);
      this.provider5 = new SwitchingProvider(repositoryModule, componentScope, self, 5);
      this.provider6 = new SwitchingProvider(repositoryModule, componentScope, self, 6);
      this.provider7 = new SwitchingProvider(repositoryModule, componentScope, self, 7);
      this.provider8 = new SwitchingProvider(repositoryModule, componentScope, self, 8);
      this.provider9 = new SwitchingProvider(repositoryModule, componentScope, self, 9);
      this.provider10 = new SwitchingProvider(repositoryModule, componentScope, self, 10);
      this.provider11 = new SwitchingProvider(repositoryModule, componentScope, self, 11);
      this.provider12 = new SwitchingProvider(repositoryModule, componentScope, self, 12);
      this.provider13 = new SwitchingProvider(repositoryModule, componentScope, self, 13);
      this.provider14 = new SwitchingProvider(repositoryModule, componentScope, self, 14);
      this.provider15 = new SwitchingProvider(repositoryModule, componentScope, self, 15);
      this.provider16 = new SwitchingProvider(repositoryModule, componentScope, self, 16);
      this.provider17 = new SwitchingProvider(repositoryModule, componentScope, self, 17);
      this.provider18 = new SwitchingProvider(repositoryModule, componentScope, self, 18);
      this.provider19 = new SwitchingProvider(repositoryModule, componentScope, self, 19);
      this.provider20 = new SwitchingProvider(repositoryModule, componentScope, self, 20);
      this.provider21 = new SwitchingProvider(repositoryModule, componentScope, self, 21);
      this.provider22 = new SwitchingProvider(repositoryModule, componentScope, self, 22);
      this.provider23 = new SwitchingProvider(repositoryModule, componentScope, self, 23);
      this.provider24 = new SwitchingProvider(repositoryModule, componentScope, self, 24);
    }

    static AddOrganisationUseCase getAddOrganisationUseCase(UseCaseComponentImpl component) {
      return component.createAddOrganisationUseCase();
    }

    static ExecuteFileWorkerUseCase getExecuteFileWorkerUseCase(UseCaseComponentImpl component) {
      return component.createExecuteFileWorkerUseCase();
    }

    static GetPreviousRecordBeforeSEMUseCase getGetPreviousRecordBeforeSEMUseCase(UseCaseComponentImpl component) {
      return component.createGetPreviousRecordBeforeSEMUseCase();
    }

    static SignUpWithEmailPasswordUseCase getSignUpWithEmailPasswordUseCase(UseCaseComponentImpl component) {
      return component.createSignUpWithEmailPasswordUseCase();
    }

    private DeleteWorkOrderUseCase createDeleteWorkOrderUseCase() {
      // Uses the work order repository binding, as GetWorkOrderRecordUseCase does. Each creation
      // fetches it again from the module.
      return new DeleteWorkOrderUseCase((WorkOrderRepository) RepositoryModule.workOrderRepositoryProvider(repositoryModule).get());
    }

    private GetNextRecordAfterSEMUseCase createGetNextRecordAfterSEMUseCase() {
      // The SEM lookup takes the SEM repository binding from semRepositoryProvider.
      return new GetNextRecordAfterSEMUseCase((SEMRepository) RepositoryModule.semRepositoryProvider(repositoryModule).get());
    }

    /**
     * This is the second batch, with ids 25 to 49. Together with the 25 providers of the first
     * batch and the 18 of the third, it covers ids 0 to 67 with no gaps.
     */
    private void initialize2(SavedStateHandle savedStateHandleParam, ScopeLifecycle scopeLifecycleParam) {
      this.provider25 = new SwitchingProvider(repositoryModule, componentScope, self, 25);
      this.provider26 = new SwitchingProvider(repositoryModule, componentScope, self, 26);
      this.provider27 = new SwitchingProvider(repositoryModule, componentScope, self, 27);
      this.provider28 = new SwitchingProvider(repositoryModule, componentScope, self, 28);
      this.provider29 = new SwitchingProvider(repositoryModule, componentScope, self, 29);
      this.provider30 = new SwitchingProvider(repositoryModule, componentScope, self, 30);
      this.provider31 = new SwitchingProvider(repositoryModule, componentScope, self, 31);
      this.provider32 = new SwitchingProvider(repositoryModule, componentScope, self, 32);
      this.provider33 = new SwitchingProvider(repositoryModule, componentScope, self, 33);
      this.provider34 = new SwitchingProvider(repositoryModule, componentScope, self, 34);
      this.provider35 = new SwitchingProvider(repositoryModule, componentScope, self, 35);
      this.provider36 = new SwitchingProvider(repositoryModule, componentScope, self, 36);
      this.provider37 = new SwitchingProvider(repositoryModule, componentScope, self, 37);
      this.provider38 = new SwitchingProvider(repositoryModule, componentScope, self, 38);
      this.provider39 = new SwitchingProvider(repositoryModule, componentScope, self, 39);
      this.provider40 = new SwitchingProvider(repositoryModule, componentScope, self, 40);
      this.provider41 = new SwitchingProvider(repositoryModule, componentScope, self, 41);
      this.provider42 = new SwitchingProvider(repositoryModule, componentScope, self, 42);
      this.provider43 = new SwitchingProvider(repositoryModule, componentScope, self, 43);
      this.provider44 = new SwitchingProvider(repositoryModule, componentScope, self, 44);
      this.provider45 = new SwitchingProvider(repositoryModule, componentScope, self, 45);
      this.provider46 = new SwitchingProvider(repositoryModule, componentScope, self, 46);
      this.provider47 = new SwitchingProvider(repositoryModule, componentScope, self, 47);
      this.provider48 = new SwitchingProvider(repositoryModule, componentScope, self, 48);
      this.provider49 = new SwitchingProvider(repositoryModule, componentScope, self, 49);
    }

    static AddReminderUseCase getAddReminderUseCase(UseCaseComponentImpl component) {
      return component.createAddReminderUseCase();
    }

    static ExecuteSyncWorkerUseCase getExecuteSyncWorkerUseCase(UseCaseComponentImpl component) {
      return component.createExecuteSyncWorkerUseCase();
    }

    static GetQueueItemsEmptyUseCase getGetQueueItemsEmptyUseCase(UseCaseComponentImpl component) {
      return component.createGetQueueItemsEmptyUseCase();
    }

    static SignUpWithGoogleUseCase getSignUpWithGoogleUseCase(UseCaseComponentImpl component) {
      return component.createSignUpWithGoogleUseCase();
    }

    private EditExpenseTaskUseCase createEditExpenseTaskUseCase() {
      // Uses the expense repository binding, shared with EditExpenseUseCase, GetPageExpenseUseCase
      // and AddExpenseTaskUseCase.
      return new EditExpenseTaskUseCase((ExpenseRepository) RepositoryModule.expenseRepositoryProvider(repositoryModule).get());
    }

    private GetOnGoingTripUseCase createGetOnGoingTripUseCase() {
      return new GetOnGoingTripUseCase((TripRepository) RepositoryModule.tripRepositoryProvider(repositoryModule).get());
    }

    /**
     * This is the third batch, with ids 50 to 67: 18 providers, one fewer than the 19 it would
     * take to reach 68. Ids continue from the end of initialize2, so the three batches stay one
     * unbroken numbering.
     */
    private void initialize3(SavedStateHandle savedStateHandleParam, ScopeLifecycle scopeLifecycleParam) {
      this.provider50 = new SwitchingProvider(repositoryModule, componentScope, self, 50);
      this.provider51 = new SwitchingProvider(repositoryModule, componentScope, self, 51);
      this.provider52 = new SwitchingProvider(repositoryModule, componentScope, self, 52);
      this.provider53 = new SwitchingProvider(repositoryModule, componentScope, self, 53);
      this.provider54 = new SwitchingProvider(repositoryModule, componentScope, self, 54);
      this.provider55 = new SwitchingProvider(repositoryModule, componentScope, self, 55);
      this.provider56 = new SwitchingProvider(repositoryModule, componentScope, self, 56);
      this.provider57 = new SwitchingProvider(repositoryModule, componentScope, self, 57);
      this.provider58 = new SwitchingProvider(repositoryModule, componentScope, self, 58);
      this.provider59 = new SwitchingProvider(repositoryModule, componentScope, self, 59);
      this.provider60 = new SwitchingProvider(repositoryModule, componentScope, self, 60);
      this.provider61 = new SwitchingProvider(repositoryModule, componentScope, self, 61);
      this.provider62 = new SwitchingProvider(repositoryModule, componentScope, self, 62);
      this.provider63 = new SwitchingProvider(repositoryModule, componentScope, self, 63);
      this.provider64 = new SwitchingProvider(repositoryModule, componentScope, self, 64);
      this.provider65 = new SwitchingProvider(repositoryModule, componentScope, self, 65);
      this.provider66 = new SwitchingProvider(repositoryModule, componentScope, self, 66);
      this.provider67 = new SwitchingProvider(repositoryModule, componentScope, self, 67);
    }

    static AddSEMUseCase getAddSEMUseCase(UseCaseComponentImpl component) {
      return component.createAddSEMUseCase();
    }

    static ExecuteTimeULFWorkerUseCase getExecuteTimeULFWorkerUseCase(UseCaseComponentImpl component) {
      return component.createExecuteTimeULFWorkerUseCase();
    }

    static GetRecordsForDashboardUseCase getGetRecordsForDashboardUseCase(UseCaseComponentImpl component) {
      return component.createGetRecordsForDashboardUseCase();
    }

    static SignoutUseCase getSignoutUseCase(UseCaseComponentImpl component) {
      return component.createSignoutUseCase();
    }

    private EditExpenseUseCase createEditExpenseUseCase() {
      return new EditExpenseUseCase((ExpenseRepository) RepositoryModule.expenseRepositoryProvider(repositoryModule).get());
    }

    private GetPageBelveTraUseCase createGetPageBelveTraUseCase() {
      // Document renewal paging is built on its own repository binding and shares it with no other
      // use case here.
      return new GetPageBelveTraUseCase((WeldeTraRepository) RepositoryModule.weldeTraRepositoryProvider(repositoryModule).get());
    }

    // Field injection after construction.
    private DashboardViewModel injectDashboardViewModel(DashboardViewModel instance) {
      // Writes into the instance it is given and returns that same object, so the caller's
      // reference and the result are identical. The preference manager is still unassigned while
      // the DashboardViewModel constructor runs, so constructor code that reads it sees no value
      // yet.
      DashboardViewModelInjector.injectPreferenceManager(instance, (PreferenceManager) RepositoryModule.preferenceManagerProvider(repositoryModule).get());
      return instance;
    }

    static AddServiceTaskUseCase getAddServiceTaskUseCase(UseCaseComponentImpl component) {
      return component.createAddServiceTaskUseCase();
    }

    static ExecuteTripTrackWorkerUseCase getExecuteTripTrackWorkerUseCase(UseCaseComponentImpl component) {
      return component.createExecuteTripTrackWorkerUseCase();
    }

    static GetReminderRecordUseCase getGetReminderRecordUseCase(UseCaseComponentImpl component) {
      return component.createGetReminderRecordUseCase();
    }

    static UpdateKpiUseCase getUpdateKpiUseCase(UseCaseComponentImpl component) {
      return component.createUpdateKpiUseCase();
    }

    private EditFillupUseCase createEditFillupUseCase() {
      // Uses the fillup repository binding, shared with GetPageFillupUseCase. Both fetch it
      // through fillupRepositoryProvider.
      return new EditFillupUseCase((FillupRepository) RepositoryModule.fillupRepositoryProvider(repositoryModule).get());
    }

    private GetPageExpenseUseCase createGetPageExpenseUseCase() {
      return new GetPageExpenseUseCase((ExpenseRepository) RepositoryModule.expenseRepositoryProvider(repositoryModule).get());
    }

    /**
     * Sets two members, the preference manager first and then the nav controller. Each comes from
     * its own module provider on every call, so two view models injected here receive whatever
     * those providers return, shared or not. Neither member is assigned yet while the constructor
     * runs.
     */
    private ServicePartScanViewModel injectServicePartScanViewModel(ServicePartScanViewModel instance) {
      ServicePartScanInjector.injectPreferenceManager(instance, (PreferenceManager) RepositoryModule.preferenceManagerProvider(repositoryModule).get());
      ServicePartScanInjector.injectActivityNavController(instance, (ActivityNavController) RepositoryModule.activityNavControllerProvider(repositoryModule).get());
      return instance;
    }

    static AddServiceUseCase getAddServiceUseCase(UseCaseComponentImpl component) {
      return component.createAddServiceUseCase();
    }

    static GetAddVehicleUserFlagUseCase getGetAddVehicleUserFlagUseCase(UseCaseComponentImpl component) {
      return component.createGetAddVehicleUserFlagUseCase();
    }

    static GetSEMRecordUseCase getGetSEMRecordUseCase(UseCaseComponentImpl component) {
      return component.createGetSEMRecordUseCase();
    }

    static UpdateWorkOrderStatusUseCase getUpdateWorkOrderStatusUseCase(UseCaseComponentImpl component) {
      return component.createUpdateWorkOrderStatusUseCase();
    }

    private EditIncomeRecordUseCase createEditIncomeRecordUseCase() {
      // Although it sits in the trip package, this use case takes the income repository binding,
      // not the trip repository one. Trip and income edits therefore reach their repositories
      // through separate providers.
      return new EditIncomeRecordUseCase((IncomeRepository) RepositoryModule.incomeRepositoryProvider(repositoryModule).get());
    }

    private GetPageFillupUseCase createGetPageFillupUseCase() {
      return new GetPageFillupUseCase((FillupRepository) RepositoryModule.fillupRepositoryProvider(repositoryModule).get());
    }

    /**
     * Sets the preference manager only, fetched afresh from its module provider on each injection.
     */
    private SemPromptViewModel injectSemPromptViewModel(SemPromptViewModel instance) {
      SemPromptInjector.injectPreferenceManager(instance, (PreferenceManager) RepositoryModule.preferenceManagerProvider(repositoryModule).get());
      return instance;
    }

    static AddTimeSheetUseCase getAddTimeSheetUseCase(UseCaseComponentImpl component) {
      return component.createAddTimeSheetUseCase();
    }

    static GetAllBatchLocationsUseCase getGetAllBatchLocationsUseCase(UseCaseComponentImpl component) {
      return component.createGetAllBatchLocationsUseCase();
    }

    static GetServiceBaseUrlUseCase getGetServiceBaseUrlUseCase(UseCaseComponentImpl component) {
      return component.createGetServiceBaseUrlUseCase();
    }

    static ValidateIssueUseCase getValidateIssueUseCase(UseCaseComponentImpl component) {
      return component.createValidateIssueUseCase();
    }

    private EditDalvoVoUseCase createEditDalvoVoUseCase() {
      // Inspection forms, schedules and submissions are all built on the inspection repository
      // binding. That gives five use cases that each fetch it through
      // inspectionRepositoryProvider.
      return new EditDalvoVoUseCase((InspectionRepository) RepositoryModule.inspectionRepositoryProvider(repositoryModule).get());
    }

    private GetPageInspectionScheduleUseCase createGetPageInspectionScheduleUseCase() {
      return new GetPageInspectionScheduleUseCase((InspectionRepository) RepositoryModule.inspectionRepositoryProvider(repositoryModule).get());
    }

    /**
     * Sets three members: nav controller, session manager and resource helper. They come from
     * separate module providers, so this view model, unlike the others here, also depends on
     * sessionManagerProvider and resourceHelperProvider being available.
     */
    private PartDetailViewModel injectPartDetailViewModel(PartDetailViewModel instance) {
      PartDetailInjector.injectActivityNavController(instance, (ActivityNavController) RepositoryModule.activityNavControllerProvider(repositoryModule).get());
      PartDetailInjector.injectSessionManager(instance, (SessionManager) RepositoryModule.sessionManagerProvider(repositoryModule).get());
      PartDetailInjector.injectResourceHelper(instance, (ResourceHelper) RepositoryModule.resourceHelperProvider(repositoryModule).get());
      return instance;
    }

    static AddTripUseCase getAddTripUseCase(UseCaseComponentImpl component) {
      return component.createAddTripUseCase();
    }

    static GetAllBatchUseCase getGetAllBatchUseCase(UseCaseComponentImpl component) {
      return component.createGetAllBatchUseCase();
    }

    static GetServicePartsUseCase getGetServicePartsUseCase(UseCaseComponentImpl component) {
      return component.createGetServicePartsUseCase();
    }

    private AddAIReminderUseCase createAddAIReminderUseCase() {
      // This reminder use case is built on the vehicle repository, the same binding
      // DeleteVehicleUseCase uses, not on a reminder repository.
      return new AddAIReminderUseCase((VehicleRepository) RepositoryModule.vehicleRepositoryProvider(repositoryModule).get());
    }

    private EditInspectionScheduleUseCase createEditInspectionScheduleUseCase() {
      return new EditInspectionScheduleUseCase((InspectionRepository) RepositoryModule.inspectionRepositoryProvider(repositoryModule).get());
    }

    private GetPageRenviToUseCase createGetPageRenviToUseCase() {
      return new GetPageRenviToUseCase((InspectionRepository) RepositoryModule.inspectionRepositoryProvider(repositoryModule).get());
    }

    /**
     * Only the nav controller is set on this view model. Any other member it relies on has to come
     * through its constructor.
     */
    private ValreNoViewModel injectValreNoViewModel(ValreNoViewModel instance) {
      ValreNoInjector.injectActivityNavController(instance, (ActivityNavController) RepositoryModule.activityNavControllerProvider(repositoryModule).get());
      return instance;
    }

    static AddUserUseCase getAddUserUseCase(UseCaseComponentImpl component) {
      return component.createAddUserUseCase();
    }

    static GetAllGroupsUseCase getGetAllGroupsUseCase(UseCaseComponentImpl component) {
      return component.createGetAllGroupsUseCase();
    }

    static GetServiceRecordUseCase getGetServiceRecordUseCase(UseCaseComponentImpl component) {
      return component.createGetServiceRecordUseCase();
    }

    private AddExpenseTaskUseCase createAddExpenseTaskUseCase() {
      return new AddExpenseTaskUseCase((ExpenseRepository) RepositoryModule.expenseRepositoryProvider(repositoryModule).get());
    }

    private EditRenviToUseCase createEditRenviToUseCase() {
      return new EditRenviToUseCase((InspectionRepository) RepositoryModule.inspectionRepositoryProvider(repositoryModule).get());
    }

    private GetPageInventoryUseCase createGetPageInventoryUseCase() {
      // Inventory paging takes the inventory repository binding from inventoryRepositoryProvider.
      return new GetPageInventoryUseCase((InventoryRepository) RepositoryModule.inventoryRepositoryProvider(repositoryModule).get());
    }

    /**
     * Sets the preference manager and the nav controller in the same order as for
     * ServicePartScanViewModel. The returned object is the instance passed in.
     */
    private ExpenseTaskViewModel injectExpenseTaskViewModel(ExpenseTaskViewModel instance) {
      ExpenseTaskInjector.injectPreferenceManager(instance, (PreferenceManager) RepositoryModule.preferenceManagerProvider(repositoryModule).get());
      ExpenseTaskInjector.injectActivityNavController(instance, (ActivityNavController) RepositoryModule.activityNavControllerProvider(repositoryModule).get());
      return instance;
    }

    static AddVehicleUseCase getAddVehicleUseCase(UseCaseComponentImpl component) {
      return component.createAddVehicleUseCase();
    }
  }
}
