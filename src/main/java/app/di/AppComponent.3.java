package app.di;

import android.app.Service;

import androidx.lifecycle.J_2;
import builders.ComponentBuilder;
import context.AppContextFactory;
import lifecycle.RetainedLifecycle;
import ixdavel.andriod.lanteza.core.data.fcm.MyFirebaseMessagingService;
import ixdavel.andriod.lanteza.core.data.fcm.MyFirebaseMessagingService_MembersInjector;
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.ResetPasswordUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SendResetMailUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignInWithEmailPasswordUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignInWithGoogleUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpPossibleUseCase;
import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository;
import ixdavel.andriod.lanteza.core.domain.billing.usecase.GetPaymentUseCase;
import ixdavel.andriod.lanteza.core.domain.billing.usecase.SendSubscriptionUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.CheckRecordExistsUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.AddTimeSheetUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetRecordsForDashboardUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.DeleteExpenseTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.DeleteExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.faultcode.usecase.CreateIssueForMivoNoUseCase;
import ixdavel.andriod.lanteza.core.domain.faultcode.usecase.GetMivoNoUseCase;
import ixdavel.andriod.lanteza.core.domain.fcm.repository.FCMRepository;
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.DeleteFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetFillUpBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetPreviousFillUpUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetGroupsInHierarchyUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetValidGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddRenviToUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteDalvoVoUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteRenviToUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetDalvoVoUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionFormsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetRenviToUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionTasksUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetPartForBarcodeUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.PartModificationUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.AddIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.CloseIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetPageUsersForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetUsersForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.AddOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.SendOrganisationFeedbackUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.AddReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.AddSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPreviousRecordBeforeSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.SEMOperatorShowPrompt;
import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository;
import ixdavel.andriod.lanteza.core.domain.service.usecase.AddServiceTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.AddServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.EditServiceTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.EditServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.GetFileQueueItemsEmptyUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.GetQueueItemsEmptyUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.AddTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.DeleteIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.EditTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetPageTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetTripBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetTripRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;
import ixdavel.andriod.lanteza.core.domain.user.usecase.EditUserUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserCountUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.EditVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetPageVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleByVINUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleCountUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleDetailsFromVINUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteFileWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteSyncWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteTimeULFWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ObserverWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.EditWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetPageWorkOrderUseCase;
import provision.CachedProvider;
import provision.Provider;
import retention.RetainedLifecycleFactory;
import retention.StateHandleHolder;

/**
 * Holds the component implementations that wire the repositories into services,
 * retained activities and use cases.
 */
public abstract class AppComponent {

  /**
   * Service component that injects the members of [MyFirebaseMessagingService].
   */
  private static final class MessagingServiceInjector extends app.di.ParentComponent {

    /**
     * A reference to this component itself.
     */
    private final MessagingServiceInjector self = this;

    /**
     * The shared repository module.
     */
    private final RepositoryModule repositoryModule;

    /**
     * Creates an instance of [ExecuteTimeULFWorkerUseCase].
     */
    private ExecuteTimeULFWorkerUseCase createExecuteTimeULFWorkerUseCase() {
      // A new use case is built on every call, and the provider is asked for the repository each
      // time. The cast is not checked at compile time, so a provider of another type fails here
      // with ClassCastException.
      return new ExecuteTimeULFWorkerUseCase((WorkerRepository) RepositoryModule.workerRepositoryProvider(repositoryModule).get());
    }

    private MyFirebaseMessagingService injectServiceMembers(MyFirebaseMessagingService instance) {
      // The repository comes from the module's provider at injection time. Injecting the same
      // service twice asks the provider again.
      MyFirebaseMessagingService_MembersInjector.injectFcmRepository(instance, (FCMRepository) RepositoryModule.fcmRepositoryProvider(repositoryModule).get());
      // Each injection builds its own ExecuteTimeULFWorkerUseCase. Services never share one
      // through this path.
      MyFirebaseMessagingService_MembersInjector.injectExecuteTimeULFWorkerUseCase(instance, createExecuteTimeULFWorkerUseCase());
      return instance;
    }

    private MessagingServiceInjector(RepositoryModule repositoryModule, Service service) {
      this.repositoryModule = repositoryModule;
    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
      // The instance passed in is changed in place. The returned reference is the same object, so
      // dropping it loses nothing.
      injectServiceMembers(service);
    }
  }

  /**
   * Component that keeps the retained lifecycle and hands out component builders.
   */
  private static final class ScopedComponent extends app.di.ExecutorProviders {

    /**
     * A reference to this component itself.
     */
    private final ScopedComponent self = this;

    /**
     * The shared repository module.
     */
    private final RepositoryModule repositoryModule;

    /**
     * Cached provider of the value returned by [getActivityComponent].
     */
    private Provider activityComponentProvider;

    private void initialize(final StateHandleHolder holder) {
      // Id 0 is the only id SwitchingProvider accepts. Any other id makes get() throw, so a new id
      // needs a matching branch in get().
      this.activityComponentProvider = CachedProvider.wrap(new SwitchingProvider(repositoryModule, self, 0));
    }

    /** Provider that creates the value selected by its id. */
    private static final class SwitchingProvider implements Provider {
      private final RepositoryModule repositoryModule;
      private final ScopedComponent scopedComponent;
      private final int id;

      SwitchingProvider(final RepositoryModule repositoryModule, final ScopedComponent self,
          final int id) {
        this.repositoryModule = repositoryModule;
        this.scopedComponent = self;
        this.id = id;
      }

      @Override
      public Object get() {
        // Any id other than 0 fails with an AssertionError that carries the bad id, so a wrong id
        // shows up on first use.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // This builds a new RetainedLifecycle on every call. Any reuse across calls depends on the
        // CachedProvider wrapper set up in initialize(), not on this method.
        return RetainedLifecycleFactory.create();
      }
    }

    @Override
    public RetainedLifecycle getActivityComponent() {
      // The cast holds only because id 0 returns a RetainedLifecycle. If the provider is pointed
      // at another id, this throws ClassCastException at runtime.
      return (RetainedLifecycle) activityComponentProvider.get();
    }

    @Override
    public ComponentBuilder getViewComponentBuilder() {
      // Each call returns a new builder. All builders share this component and the same repository
      // module, so state kept in either is seen by every builder.
      return new ActivityCBuilder(repositoryModule, self);
    }

    /**
     * @param repositoryModule The shared [RepositoryModule] instance.
     * @param holder The holder passed on to [initialize].
     */
    private ScopedComponent(final RepositoryModule repositoryModule, final StateHandleHolder holder) {
      // This must stay above initialize(). The SwitchingProvider built there copies
      // repositoryModule when it is constructed, so swapping the two lines would give it null.
      this.repositoryModule = repositoryModule;
      initialize(holder);
    }
  }

  /**
   * Component that creates the use cases from the repositories of [RepositoryModule].
   */
  private static final class UseCaseComponentImpl extends app.di.BaseComponent {
    private Provider twentyThirdProvider;
    private Provider twentyFourthProvider;
    private Provider twentyFifthProvider;
    private Provider twentySixthProvider;
    private Provider twentySeventhProvider;
    private Provider twentyEighthProvider;
    private Provider twentyNinthProvider;
    private Provider thirtiethProvider;
    private Provider thirtyFirstProvider;
    private Provider thirtySecondProvider;
    private Provider thirtyThirdProvider;
    private Provider thirtyFourthProvider;
    private Provider thirtyFifthProvider;
    private Provider thirtySixthProvider;
    private Provider thirtySeventhProvider;
    private Provider thirtyEighthProvider;
    private Provider thirtyNinthProvider;
    private Provider fortiethProvider;
    private Provider fortyFirstProvider;
    private Provider fortySecondProvider;
    private Provider fortyThirdProvider;
    private Provider fortyFourthProvider;
    private Provider fortyFifthProvider;
    private Provider fortySixthProvider;
    private Provider fortySeventhProvider;
    private Provider fortyEighthProvider;
    private Provider fortyNinthProvider;
    private Provider fiftiethProvider;
    private Provider fiftyFirstProvider;
    private Provider fiftySecondProvider;
    private Provider firstProvider;
    private Provider fiftyThirdProvider;
    private Provider secondProvider;
    private Provider fiftyFourthProvider;
    private Provider thirdProvider;
    private Provider fiftyFifthProvider;
    private Provider fourthProvider;
    private Provider fiftySixthProvider;
    private Provider fifthProvider;
    private Provider fiftySeventhProvider;
    private Provider sixthProvider;
    private Provider fiftyEighthProvider;
    private Provider seventhProvider;
    private Provider fiftyNinthProvider;
    private Provider eighthProvider;
    private Provider sixtiethProvider;
    private Provider ninthProvider;
    private Provider sixtyFirstProvider;
    private Provider tenthProvider;
    private Provider sixtySecondProvider;
    private Provider eleventhProvider;
    private Provider sixtyThirdProvider;
    private Provider twelfthProvider;
    private Provider sixtyFourthProvider;
    private Provider thirteenthProvider;
    private Provider sixtyFifthProvider;
    private Provider fourteenthProvider;
    private Provider sixtySixthProvider;
    private Provider fifteenthProvider;
    private Provider sixtySeventhProvider;
    private Provider sixteenthProvider;
    private Provider sixtyEighthProvider;
    private Provider seventeenthProvider;
    private Provider eighteenthProvider;
    private Provider nineteenthProvider;
    private Provider twentiethProvider;
    private Provider twentyFirstProvider;
    private Provider twentySecondProvider;
    private final UseCaseComponentImpl self = this;
    private final RepositoryModule repositoryModule;
    private final ScopedComponent scopedComponent;
    private final J_2 savedStateHandle;

    /**
     * These static methods let code that holds a component reach its private factory methods. Each
     * call builds a new use case; nothing is kept between calls.
     */
    static CheckRecordExistsUseCase provideCheckRecordExistsUseCase(UseCaseComponentImpl component) {
      return component.createCheckRecordExistsUseCase();
    }

    static GetMivoNoUseCase provideGetMivoNoUseCase(UseCaseComponentImpl component) {
      return component.createGetMivoNoUseCase();
    }

    static GetTripBaseUrlUseCase provideGetTripBaseUrlUseCase(UseCaseComponentImpl component) {
      return component.createGetTripBaseUrlUseCase();
    }

    static CloseIssueUseCase provideCloseIssueUseCase(UseCaseComponentImpl component) {
      return component.createCloseIssueUseCase();
    }

    static GetFileQueueItemsEmptyUseCase provideGetFileQueueItemsEmptyUseCase(UseCaseComponentImpl component) {
      return component.createGetFileQueueItemsEmptyUseCase();
    }

    static GetTripRecordUseCase provideGetTripRecordUseCase(UseCaseComponentImpl component) {
      return component.createGetTripRecordUseCase();
    }

    static CreateIssueForMivoNoUseCase provideCreateIssueForMivoNoUseCase(UseCaseComponentImpl component) {
      return component.createCreateIssueForMivoNoUseCase();
    }

    static GetFillUpBaseUrlUseCase provideGetFillUpBaseUrlUseCase(UseCaseComponentImpl component) {
      return component.createGetFillUpBaseUrlUseCase();
    }

    static GetUserBaseUrlUseCase provideGetUserBaseUrlUseCase(UseCaseComponentImpl component) {
      return component.createGetUserBaseUrlUseCase();
    }

    static DeleteExpenseTaskUseCase provideDeleteExpenseTaskUseCase(UseCaseComponentImpl component) {
      return component.createDeleteExpenseTaskUseCase();
    }

    static GetGroupsInHierarchyUseCase provideGetGroupsInHierarchyUseCase(UseCaseComponentImpl component) {
      return component.createGetGroupsInHierarchyUseCase();
    }

    static GetUserCountUseCase provideGetUserCountUseCase(UseCaseComponentImpl component) {
      return component.createGetUserCountUseCase();
    }

    static DeleteExpenseUseCase provideDeleteExpenseUseCase(UseCaseComponentImpl component) {
      return component.createDeleteExpenseUseCase();
    }

    static GetInspectionBaseUrlUseCase provideGetInspectionBaseUrlUseCase(UseCaseComponentImpl component) {
      return component.createGetInspectionBaseUrlUseCase();
    }

    static GetUsersForVehicleUseCase provideGetUsersForVehicleUseCase(UseCaseComponentImpl component) {
      return component.createGetUsersForVehicleUseCase();
    }

    static DeleteFillupUseCase provideDeleteFillupUseCase(UseCaseComponentImpl component) {
      return component.createDeleteFillupUseCase();
    }

    static GetDalvoVoUseCase provideGetDalvoVoUseCase(UseCaseComponentImpl component) {
      return component.createGetDalvoVoUseCase();
    }

    static GetValidGroupsUseCase provideGetValidGroupsUseCase(UseCaseComponentImpl component) {
      return component.createGetValidGroupsUseCase();
    }

    static DeleteIncomeRecordUseCase provideDeleteIncomeRecordUseCase(UseCaseComponentImpl component) {
      return component.createDeleteIncomeRecordUseCase();
    }

    static GetInspectionFormsUseCase provideGetInspectionFormsUseCase(UseCaseComponentImpl component) {
      return component.createGetInspectionFormsUseCase();
    }

    static GetVehicleBaseUrlUseCase provideGetVehicleBaseUrlUseCase(UseCaseComponentImpl component) {
      return component.createGetVehicleBaseUrlUseCase();
    }

    static DeleteDalvoVoUseCase provideDeleteDalvoVoUseCase(UseCaseComponentImpl component) {
      return component.createDeleteDalvoVoUseCase();
    }

    static GetInspectionScheduleUseCase provideGetInspectionScheduleUseCase(UseCaseComponentImpl component) {
      return component.createGetInspectionScheduleUseCase();
    }

    static GetVehicleByVINUseCase provideGetVehicleByVINUseCase(UseCaseComponentImpl component) {
      return component.createGetVehicleByVINUseCase();
    }

    static DeleteInspectionScheduleUseCase provideDeleteInspectionScheduleUseCase(UseCaseComponentImpl component) {
      return component.createDeleteInspectionScheduleUseCase();
    }

    static GetRenviToUseCase provideGetRenviToUseCase(UseCaseComponentImpl component) {
      return component.createGetRenviToUseCase();
    }

    static GetVehicleCountUseCase provideGetVehicleCountUseCase(UseCaseComponentImpl component) {
      return component.createGetVehicleCountUseCase();
    }

    static DeleteRenviToUseCase provideDeleteRenviToUseCase(UseCaseComponentImpl component) {
      return component.createDeleteRenviToUseCase();
    }

    static GetInspectionTasksUseCase provideGetInspectionTasksUseCase(UseCaseComponentImpl component) {
      return component.createGetInspectionTasksUseCase();
    }

    static GetVehicleDetailsFromVINUseCase provideGetVehicleDetailsFromVINUseCase(UseCaseComponentImpl component) {
      return component.createGetVehicleDetailsFromVINUseCase();
    }

    static DeleteInspectionTaskUseCase provideDeleteInspectionTaskUseCase(UseCaseComponentImpl component) {
      return component.createDeleteInspectionTaskUseCase();
    }

    /**
     * Creates an instance of [AddIssueUseCase] to add an issue.
     */
    private AddIssueUseCase createAddIssueUseCase() {
      // Like every factory below, this builds a new use case on each call. Only the repository
      // comes from a provider, so any sharing between use cases depends on what that provider
      // returns.
      return new AddIssueUseCase((IssueRepository) RepositoryModule.issueRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [EditTripUseCase] to edit the trip.
     */
    private EditTripUseCase createEditTripUseCase() {
      // Add, edit, paging and dashboard use cases all get the trip repository from this one
      // provider.
      return new EditTripUseCase((TripRepository) RepositoryModule.tripRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [GetPageVehicleUseCase] to get paginated list of vehicles.
     */
    private GetPageVehicleUseCase createGetPageVehicleUseCase() {
      return new GetPageVehicleUseCase((VehicleRepository) RepositoryModule.vehicleRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [ResetPasswordUseCase] to reset the user's password.
     */
    private ResetPasswordUseCase createResetPasswordUseCase() {
      // Reset password, send reset mail, email sign-in, Google sign-in and the sign-up check all
      // take their repository from the same auth provider.
      return new ResetPasswordUseCase((AuthRepository) RepositoryModule.authRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [AddOrganisationUseCase] to add organisation.
     */
    private AddOrganisationUseCase createAddOrganisationUseCase() {
      return new AddOrganisationUseCase((OrganisationRepository) RepositoryModule.organisationRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [EditUserUseCase] to edit the user.
     */
    private EditUserUseCase createEditUserUseCase() {
      return new EditUserUseCase((UserRepository) RepositoryModule.userRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [GetPageWorkOrderUseCase] to get paginated list of work orders.
     */
    private GetPageWorkOrderUseCase createGetPageWorkOrderUseCase() {
      // Paging and editing of work orders, and the dashboard use case, share the work order
      // provider.
      return new GetPageWorkOrderUseCase((WorkOrderRepository) RepositoryModule.workOrderRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [SEMOperatorShowPrompt].
     */
    private SEMOperatorShowPrompt createSEMOperatorShowPrompt() {
      // The SEM provider also feeds AddSEMUseCase, GetPreviousRecordBeforeSEMUseCase and the
      // dashboard use case.
      return new SEMOperatorShowPrompt((SEMRepository) RepositoryModule.semRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [AddReminderUseCase] to add reminder.
     */
    private AddReminderUseCase createAddReminderUseCase() {
      // ReminderRepository is used only by this factory among those shown.
      return new AddReminderUseCase((ReminderRepository) RepositoryModule.reminderRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [EditVehicleUseCase] to edit the vehicle.
     */
    private EditVehicleUseCase createEditVehicleUseCase() {
      // GetPageVehicleUseCase uses the same provider, so changing the type the provider returns
      // affects both.
      return new EditVehicleUseCase((VehicleRepository) RepositoryModule.vehicleRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [GetPartForBarcodeUseCase] to look up a part by barcode.
     */
    private GetPartForBarcodeUseCase createGetPartForBarcodeUseCase() {
      return new GetPartForBarcodeUseCase((InventoryRepository) RepositoryModule.inventoryRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [SendOrganisationFeedbackUseCase] to send feedback.
     */
    private SendOrganisationFeedbackUseCase createSendOrganisationFeedbackUseCase() {
      // AddOrganisationUseCase uses the same provider. Whether both see one repository instance is
      // decided by the provider, not here.
      return new SendOrganisationFeedbackUseCase((OrganisationRepository) RepositoryModule.organisationRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [AddSEMUseCase] to add an SEM record.
     */
    private AddSEMUseCase createAddSEMUseCase() {
      return new AddSEMUseCase((SEMRepository) RepositoryModule.semRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [EditWorkOrderUseCase] to edit the work order.
     */
    private EditWorkOrderUseCase createEditWorkOrderUseCase() {
      return new EditWorkOrderUseCase((WorkOrderRepository) RepositoryModule.workOrderRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [GetPaymentUseCase] to get the payment.
     */
    private GetPaymentUseCase createGetPaymentUseCase() {
      // Get payment and send subscription both take PaymentRepository from one provider.
      return new GetPaymentUseCase((PaymentRepository) RepositoryModule.paymentRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [SendResetMailUseCase] to send a password reset mail.
     */
    private SendResetMailUseCase createSendResetMailUseCase() {
      return new SendResetMailUseCase((AuthRepository) RepositoryModule.authRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [AddServiceTaskUseCase] to add service tasks
     */
    private AddServiceTaskUseCase createAddServiceTaskUseCase() {
      // Add and edit service task use the task repository. Add and edit service use the separate
      // ServiceRepository, so the two must not be mixed up.
      return new AddServiceTaskUseCase((ServiceTaskRepository) RepositoryModule.serviceTaskRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [ExecuteDateULFWorkerUseCase].
     */
    private ExecuteDateULFWorkerUseCase createExecuteDateULFWorkerUseCase() {
      // The date, file, sync and time workers and the observer all take their WorkerRepository
      // from one provider.
      return new ExecuteDateULFWorkerUseCase((WorkerRepository) RepositoryModule.workerRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [GetPreviousFillUpUseCase] to get the previous fill-up record.
     */
    private GetPreviousFillUpUseCase createGetPreviousFillUpUseCase() {
      // The fill-up provider is shared with the dashboard use case. A change to what it returns
      // reaches both.
      return new GetPreviousFillUpUseCase((FillupRepository) RepositoryModule.fillupRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [SendSubscriptionUseCase] to send a subscription.
     */
    private SendSubscriptionUseCase createSendSubscriptionUseCase() {
      return new SendSubscriptionUseCase((PaymentRepository) RepositoryModule.paymentRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [AddServiceUseCase] to add service
     */
    private AddServiceUseCase createAddServiceUseCase() {
      return new AddServiceUseCase((ServiceRepository) RepositoryModule.serviceRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [ExecuteFileWorkerUseCase].
     */
    private ExecuteFileWorkerUseCase createExecuteFileWorkerUseCase() {
      return new ExecuteFileWorkerUseCase((WorkerRepository) RepositoryModule.workerRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [GetPreviousRecordBeforeSEMUseCase].
     */
    private GetPreviousRecordBeforeSEMUseCase createGetPreviousRecordBeforeSEMUseCase() {
      return new GetPreviousRecordBeforeSEMUseCase((SEMRepository) RepositoryModule.semRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [SignInWithEmailPasswordUseCase] to sign in user with email & password.
     */
    private SignInWithEmailPasswordUseCase createSignInWithEmailPasswordUseCase() {
      return new SignInWithEmailPasswordUseCase((AuthRepository) RepositoryModule.authRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [AddTimeSheetUseCase] to add time sheet.
     */
    private AddTimeSheetUseCase createAddTimeSheetUseCase() {
      // DailyTimeSheetRepository is used only by this factory among those shown.
      return new AddTimeSheetUseCase((DailyTimeSheetRepository) RepositoryModule.dailyTimeSheetRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [ExecuteSyncWorkerUseCase].
     */
    private ExecuteSyncWorkerUseCase createExecuteSyncWorkerUseCase() {
      return new ExecuteSyncWorkerUseCase((WorkerRepository) RepositoryModule.workerRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [GetQueueItemsEmptyUseCase] to check if sync queue items are empty
     */
    private GetQueueItemsEmptyUseCase createGetQueueItemsEmptyUseCase() {
      // The sync queue provider is used only here among the factories shown.
      // GetFileQueueItemsEmptyUseCase is reached only through its static accessor.
      return new GetQueueItemsEmptyUseCase((SyncQueueRepository) RepositoryModule.syncQueueRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [SignInWithGoogleUseCase] to sign in with Google.
     */
    private SignInWithGoogleUseCase createSignInWithGoogleUseCase() {
      return new SignInWithGoogleUseCase((AuthRepository) RepositoryModule.authRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [AddTripUseCase] to add a trip.
     */
    private AddTripUseCase createAddTripUseCase() {
      return new AddTripUseCase((TripRepository) RepositoryModule.tripRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [ExecuteTimeULFWorkerUseCase].
     */
    private ExecuteTimeULFWorkerUseCase createExecuteTimeULFWorkerUseCase() {
      // This builds the same type as the factory in MessagingServiceInjector. If the constructor
      // of ExecuteTimeULFWorkerUseCase changes, both places must change together.
      return new ExecuteTimeULFWorkerUseCase((WorkerRepository) RepositoryModule.workerRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [GetRecordsForDashboardUseCase] to get records for dashboard.
     */
    private GetRecordsForDashboardUseCase createGetRecordsForDashboardUseCase() {
      // Java evaluates these arguments left to right, so the five providers are asked in this
      // order. Each cast is to a different repository type, so a reordered constructor will not
      // compile until these arguments are reordered to match.
      return new GetRecordsForDashboardUseCase((SEMRepository) RepositoryModule.semRepositoryProvider(repositoryModule).get(),
          (InspectionRepository) RepositoryModule.inspectionRepositoryProvider(repositoryModule).get(),
          (TripRepository) RepositoryModule.tripRepositoryProvider(repositoryModule).get(),
          (FillupRepository) RepositoryModule.fillupRepositoryProvider(repositoryModule).get(),
          (WorkOrderRepository) RepositoryModule.workOrderRepositoryProvider(repositoryModule).get()
      );
    }

    /**
     * Creates an instance of [SignUpPossibleUseCase] to check whether a sign-up is possible.
     */
    private SignUpPossibleUseCase createSignUpPossibleUseCase() {
      // The context is resolved through AppContextFactory from the module's context provider, not
      // through a get() call like the repositories. It is resolved before the auth repository.
      return new SignUpPossibleUseCase(AppContextFactory.provideContext(RepositoryModule.contextProvider(repositoryModule)), (AuthRepository) RepositoryModule.authRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [AddRenviToUseCase] to add inspection submission.
     */
    private AddRenviToUseCase createAddRenviToUseCase() {
      // Inspection submission, inspection task and the dashboard use case all take
      // InspectionRepository from this provider.
      return new AddRenviToUseCase((InspectionRepository) RepositoryModule.inspectionRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [EditServiceTaskUseCase] to edit service task.
     */
    private EditServiceTaskUseCase createEditServiceTaskUseCase() {
      return new EditServiceTaskUseCase((ServiceTaskRepository) RepositoryModule.serviceTaskRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [GetPageTripUseCase] to get a page of trips.
     */
    private GetPageTripUseCase createGetPageTripUseCase() {
      return new GetPageTripUseCase((TripRepository) RepositoryModule.tripRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [ObserverWorkerUseCase] to observe the worker.
     */
    private ObserverWorkerUseCase createObserverWorkerUseCase() {
      return new ObserverWorkerUseCase((WorkerRepository) RepositoryModule.workerRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [AddInspectionTaskUseCase] to add inspection task.
     */
    private AddInspectionTaskUseCase createAddInspectionTaskUseCase() {
      return new AddInspectionTaskUseCase((InspectionRepository) RepositoryModule.inspectionRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [EditServiceUseCase] to edit service.
     */
    private EditServiceUseCase createEditServiceUseCase() {
      return new EditServiceUseCase((ServiceRepository) RepositoryModule.serviceRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [GetPageUsersForVehicleUseCase] to get paginated list of users for a vehicle.
     */
    private GetPageUsersForVehicleUseCase createGetPageUsersForVehicleUseCase() {
      // OperatorVehicleRepository comes from its own provider. This factory builds the paged
      // variant only.
      return new GetPageUsersForVehicleUseCase((OperatorVehicleRepository) RepositoryModule.operatorVehicleRepositoryProvider(repositoryModule).get());
    }

    /**
     * Creates an instance of [PartModificationUseCase] to modify parts.
     */
    private PartModificationUseCase createPartModificationUseCase() {
      // The lookup by barcode and the part modification use case share the inventory provider.
      return new PartModificationUseCase((InventoryRepository) RepositoryModule.inventoryRepositoryProvider(repositoryModule).get());
    }
  }
}
