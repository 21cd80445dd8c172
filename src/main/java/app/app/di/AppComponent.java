package app.di;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import ixdavel.andriod.lanteza.App;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.BootUpReceiver;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DailyMileageReceiver;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DueRemindersAndInspectionsReceiver;
import ixdavel.andriod.lanteza.core.data.database.DatabaseRepository;
import ixdavel.andriod.lanteza.core.data.database.SFDatabase;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.data.workmanager.CustomWorkerFactory;
import ixdavel.andriod.lanteza.core.data.workmanager.WorkManagerInitializer;
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository;
import ixdavel.andriod.lanteza.core.domain.common.CommonRepository;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository;
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase;
import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository;
import ixdavel.andriod.lanteza.core.domain.integration.usecase.IntegrationProviderAndTypeUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository;
import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository;
import ixdavel.andriod.lanteza.core.domain.notification.NotificationRepository;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServicePartRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskDetailRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository;
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.DateULFRepository;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.TimeULFRepository;
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetCurrentActiveVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateCurrentActiveVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateVehicleStatusUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.SendRecordToServerUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository;

public abstract class AppComponent {
    /**
     * Holds the app-wide bindings. Every provider field is assigned only during construction, and
     * every accessor below reads them, so none of these methods may run before the constructor
     * returns.
     */
    private static final class RepositoryModule extends AppC {
        private l6.d_2 syncQueueRepositoryProvider;
        private l6.d_2 fillupRecordUseCaseProvider;
        private l6.d_2 incomeRecordUseCaseProvider;
        private l6.d_2 organisationRepositoryProvider;
        private l6.d_2 partConsumedDAO;
        private l6.d_2 lastServiceUseCaseProvider;
        private l6.d_2 workerFactoryProvider;
        private l6.d_2 maxOdoFromDBUseCaseProvider;
        private l6.d_2 timeULFRepositoryProvider;
        private l6.d_2 maxOdoFromServerUseCaseProvider;
        private l6.d_2 userRepositoryProvider;
        private l6.d_2 organisationUseCaseProvider;
        private l6.d_2 dateULFRepositoryProvider;
        private l6.d_2 pageUserUseCaseProvider;
        private l6.d_2 rootImageURLUseCaseProvider;
        private l6.d_2 mileageHelper;
        private l6.d_2 notificationRepositoryProvider;
        private l6.d_2 userUseCaseProvider;
        private l6.d_2 vehicleDAO;
        private l6.d_2 vehicleUseCaseProvider;
        private l6.d_2 tripHelper;
        private l6.d_2 operatorVehicleRepositoryProvider;
        private l6.d_2 vehiclesInGroupUseCaseProvider;
        private l6.d_2 partsCategoryDAO;
        private l6.d_2 servicePartDetailUseCaseProvider;
        private l6.d_2 fuelHelper;
        private l6.d_2 fillupRepositoryProvider;
        private l6.d_2 serviceTaskDetailRepositoryProvider;
        private l6.d_2 tripDAOProvider;
        private l6.d_2 servicePartRepositoryProvider;
        private l6.d_2 serviceRepositoryProvider;
        private l6.d_2 aiService;
        private l6.d_2 expenseRepositoryProvider;
        private l6.d_2 vehicleRepositoryProvider;
        private l6.d_2 semRepositoryProvider;
        private l6.d_2 connectivityHelper;
        private l6.d_2 checklistDAO;
        private l6.d_2 incomeRepositoryProvider;
        private l6.d_2 serviceTaskRepositoryProvider;
        private l6.d_2 dateFormatter;
        private l6.d_2 appSettings;
        private l6.d_2 tripRepositoryProvider;
        private l6.d_2 analyticsHelper;
        private l6.d_2 tripDistanceHelper;
        private l6.d_2 dtsDAO;
        private l6.d_2 issueRepositoryProvider;
        private l6.d_2 dataStoreProvider;
        private l6.d_2 dashboardDAO;
        private l6.d_2 dueDateHelper;
        private l6.d_2 databaseCallback;
        private l6.d_2 ioDispatcher;
        private l6.d_2 inspectionHelper;
        private l6.d_2 analyticsProvider;
        private l6.d_2 reminderRepositoryProvider;
        private l6.d_2 workOrderRepositoryProvider;
        private l6.d_2 dbProvider;
        private l6.d_2 weldeTraDAO;
        private l6.d_2 idGenerator;
        private l6.d_2 syncQueueProvider;
        private l6.d_2 syncHelper;
        private l6.d_2 dailyTimeSheetRepositoryProvider;
        private l6.d_2 expenseDAO;
        private l6.d_2 integrationRepositoryProvider;
        private l6.d_2 tripDetailDAO;
        private l6.d_2 expenseTaskDAO;
        private l6.d_2 networkHelper;
        private l6.d_2 partsCategoryRepositoryProvider;
        private l6.d_2 commonHelper;
        private l6.d_2 commonRepositoryProvider;
        private l6.d_2 partsHelper;
        private l6.d_2 fillUpDAO;
        private l6.d_2 appVersionProvider;
        private l6.d_2 inventoryRepositoryProvider;
        private l6.d_2 firebaseAuth;
        private l6.d_2 inspectionRepositoryProvider;
        private l6.d_2 serviceTaskHelper;
        private l6.d_2 notificationHelper;
        private l6.d_2 pricingHelper;
        private l6.d_2 integrationServiceProvider;
        private l6.d_2 franchiseDAO;
        private l6.d_2 paymentRepositoryProvider;
        private l6.d_2 batchesRepositoryProvider;
        private l6.d_2 timeSheetDAO;
        private l6.d_2 fileUploadHelper;
        private l6.d_2 amazonS3ClientProvider;
        private l6.d_2 groupService;
        private l6.d_2 workConstraintsProvider;
        private l6.d_2 transferUtilityProvider;
        private l6.d_2 weldeTraProvider;
        private l6.d_2 inspectionDAO;
        private l6.d_2 ulfHelper;
        private l6.d_2 reminderHelper;
        private l6.d_2 integrationDAO;
        private l6.d_2 issueHelper;
        private l6.d_2 dailyReminderProvider;
        private l6.d_2 integrationService;
        private l6.d_2 syncQueueHelper;
        private l6.d_2 vehicleStatusProvider;
        private l6.d_2 inventoryDAO;
        private l6.d_2 databaseRepositoryProvider;
        private l6.d_2 authRepositoryProvider;
        private l6.d_2 inventoryService;
        private l6.d_2 enqueueToSyncQueueUseCaseProvider;
        private l6.d_2 commonDaoProvider;
        private l6.d_2 issueDAO;
        private l6.d_2 fetchAuthTokenUseCaseProvider;
        private l6.d_2 pricingProvider;
        private l6.d_2 dashboardKpiService;
        private l6.d_2 generatePrimaryKeyUseCaseProvider;
        private l6.d_2 fileQueueRepositoryProvider;
        private l6.d_2 moshi;
        private l6.d_2 currentActiveVehicleUseCaseProvider;
        private l6.d_2 dueReminderProvider;
        private l6.d_2 notificationSettingsDAO;
        private l6.d_2 expenseRecordUseCaseProvider;
        /**
         * The component passes itself to the builders and providers it creates, so they all share
         * this one instance and its providers.
         */
        private final RepositoryModule self = this;
        /**
         * Kept so that members created later can still reach the module the component was built
         * from.
         */
        private final j6.a_2 componentContext;
        private final WorkManagerInitializer workManagerInitializer;

        /**
         * Both arguments are stored, then handed unchanged to each init step.
         */
        private RepositoryModule(j6.a_2 appModule, WorkManagerInitializer workManagerInitializer) {

            this.componentContext = appModule;
            this.workManagerInitializer = workManagerInitializer;
            // The six init steps run once, in this fixed order. Provider fields start null, so a
            // field read by an earlier step must already be set by a step before it. Keep that in
            // mind before moving a field from one step to another.
            initProvidersA(appModule, workManagerInitializer);
            initProvidersB(appModule, workManagerInitializer);
            initProvidersC(appModule, workManagerInitializer);
            initProvidersD(appModule, workManagerInitializer);
            initProvidersE(appModule, workManagerInitializer);
            initProvidersF(appModule, workManagerInitializer);

        }

        /**
         * Each call returns a new ServiceCBuilder bound to this component.
         */
        @Override
        public g6.c_2 a() {
            return new ServiceCBuilder(self);
        }

        /**
         * Builds a new use case on each call. Only the repository comes from its provider.
         */
        private FetchAuthTokenUseCase createFetchAuthTokenUseCase() {
            return new FetchAuthTokenUseCase((AuthRepository) authRepositoryProvider.get());
        }

        /**
         * Builds a new use case on each call, with one repository per record type. The arguments
         * are positional and must follow the constructor's parameter order. Each cast must match
         * the type its provider was set up with; a mismatch shows up only at runtime, as a
         * ClassCastException on this call.
         */
        private SendRecordToServerUseCase createSendRecordToServerUseCase() {
            return new SendRecordToServerUseCase(
                    (NotificationRepository) notificationRepositoryProvider.get(),
                    (VehicleRepository) vehicleRepositoryProvider.get(),
                    (UserRepository) userRepositoryProvider.get(),
                    (OperatorVehicleRepository) operatorVehicleRepositoryProvider.get(),
                    (FillupRepository) fillupRepositoryProvider.get(),
                    (ServiceRepository) serviceRepositoryProvider.get(),
                    (ServiceTaskRepository) serviceTaskRepositoryProvider.get(),
                    (ServiceTaskDetailRepository) serviceTaskDetailRepositoryProvider.get(),
                    (ExpenseRepository) expenseRepositoryProvider.get(),
                    (SEMRepository) semRepositoryProvider.get(),
                    (TripRepository) tripRepositoryProvider.get(),
                    (IncomeRepository) incomeRepositoryProvider.get(),
                    (ReminderRepository) reminderRepositoryProvider.get(),
                    (InspectionRepository) inspectionRepositoryProvider.get(),
                    (IssueRepository) issueRepositoryProvider.get(),
                    (WorkOrderRepository) workOrderRepositoryProvider.get(),
                    (OrganisationRepository) organisationRepositoryProvider.get(),
                    (PaymentRepository) paymentRepositoryProvider.get(),
                    (DailyTimeSheetRepository) dailyTimeSheetRepositoryProvider.get(),
                    (InventoryRepository) inventoryRepositoryProvider.get(),
                    (PartsCategoryRepository) partsCategoryRepositoryProvider.get(),
                    (BatchesRepository) batchesRepositoryProvider.get(),
                    (ServicePartRepository) servicePartRepositoryProvider.get()
            );
        }

        private GetCurrentActiveVehicleUseCase createGetCurrentActiveVehicleUseCase() {
            return new GetCurrentActiveVehicleUseCase((VehicleRepository) vehicleRepositoryProvider.get());
        }

        private GetExpenseRecordUseCase createGetExpenseRecordUseCase() {
            return new GetExpenseRecordUseCase((ExpenseRepository) expenseRepositoryProvider.get());
        }

        private UpdateVehicleStatusUseCase createUpdateVehicleStatusUseCase() {
            return new UpdateVehicleStatusUseCase((VehicleRepository) vehicleRepositoryProvider.get());
        }

        private UpdateCurrentActiveVehicleUseCase createUpdateCurrentActiveVehicleUseCase() {
            return new UpdateCurrentActiveVehicleUseCase((VehicleRepository) vehicleRepositoryProvider.get());
        }

        private EnqueueToSyncQueueUseCase createEnqueueToSyncQueueUseCase() {
            return new EnqueueToSyncQueueUseCase((SyncQueueRepository) syncQueueRepositoryProvider.get());
        }

        /**
         * Gets its dependency from createUserUseCase() rather than from a provider. Each
         * primary-key use case therefore gets its own user use case.
         */
        private GeneratePrimaryKeyUseCase createGeneratePrimaryKeyUseCase() {
            return new GeneratePrimaryKeyUseCase(createUserUseCase());
        }

        private IntegrationProviderAndTypeUseCase createIntegrationProviderAndTypeUseCase() {
            return new IntegrationProviderAndTypeUseCase((IntegrationRepository) integrationRepositoryProvider.get());
        }

        private ShowDueReminderUseCase createShowDueReminderUseCase() {
            return new ShowDueReminderUseCase((ReminderRepository) reminderRepositoryProvider.get());
        }

        private ShowDueInspectionsUseCase createShowDueInspectionsUseCase() {
            return new ShowDueInspectionsUseCase((InspectionRepository) inspectionRepositoryProvider.get());
        }

        private ValidateOdoUseCase createValidateOdoUseCase() {
            return new ValidateOdoUseCase((CommonRepository) commonRepositoryProvider.get());
        }

        /**
         * Returns a new repository on each call, built around the database object from dbProvider.
         */
        private DatabaseRepository createDatabaseRepository() {
            return new DatabaseRepository((SFDatabase) dbProvider.get());
        }

        /**
         * Member injection for the application object goes through injectApp. This entry point
         * adds nothing of its own.
         */
        @Override
        public void injectApplication(App app) {
            injectApp(app);
        }

        /**
         * Each call returns a new ActivityRetainedCBuilder bound to this component.
         */
        @Override
        public g6.b_2 c() {
            return new ActivityRetainedCBuilder(self);
        }

        /**
         * Builds a new worker factory on each call. The auth-token, send-record and root-image-URL
         * use cases are created fresh for it. The data store, DAO, repositories and S3 objects
         * come from their providers. The argument order must match the CustomWorkerFactory
         * constructor.
         */
        @Override
        public CustomWorkerFactory customWorkerFactory() {
            return new CustomWorkerFactory
                    ((g2.h_2) dataStoreProvider.get(),
                            (TripDAO) tripDAOProvider.get(),
                            (TimeULFRepository) timeULFRepositoryProvider.get(),
                            (DateULFRepository) dateULFRepositoryProvider.get(),
                            createFetchAuthTokenUseCase(),
                            (SyncQueueRepository) syncQueueRepositoryProvider.get(),
                            createSendRecordToServerUseCase(),
                            (AmazonS3Client) amazonS3ClientProvider.get(),
                            (TransferUtility) transferUtilityProvider.get(),
                            createRootImageURLUseCase(),
                            (FileQueueRepository) fileQueueRepositoryProvider.get());
        }

        /**
         * Returns the same provider-backed data store that customWorkerFactory passes to its
         * workers.
         */
        @Override
        public g2.h_2 getDataStore() {
            return (g2.h_2) dataStoreProvider.get();
        }

        /**
         * Each receiver entry point forwards to its own members-injection helper. Nothing else
         * happens here.
         */
        @Override
        public void injectBootUpReceiver(BootUpReceiver receiver) {
            injectBootUpReceiverMembers(receiver);
        }

        @Override
        public void injectDailyMileageReceiver(DailyMileageReceiver receiver) {
            injectDailyMileageReceiverMembers(receiver);
        }

        @Override
        public void injectDueRemindersAndInspectionsReceiver(DueRemindersAndInspectionsReceiver receiver) {
            injectDueRemindersAndInspectionsReceiverMembers(receiver);
        }

        // Provider tied to this component and identified by an index.
        private static final class IndexedProvider implements l6.d_2 {
            /**
             * The owning component, so get can reach the component's other providers.
             */
            private final RepositoryModule component;
            /**
             * The index that tells apart the bindings served by this single class. Both fields are
             * fixed once constructed.
             */
            private final int id;

            IndexedProvider(RepositoryModule component, int id) {
                this.component = component;
                this.id = id;
            }
        }
    }
}
