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
import androidx.datastore.core.DataStore;
import dagger.internal.Provider;

public abstract class AppComponent {
    /**
     * Holds the app-wide bindings. Every provider field is assigned only during construction, and
     * every accessor below reads them, so none of these methods may run before the constructor
     * returns.
     */
    private static final class RepositoryModule extends AppC {
        private Provider syncQueueRepositoryProvider;
        private Provider fillupRecordUseCaseProvider;
        private Provider incomeRecordUseCaseProvider;
        private Provider organisationRepositoryProvider;
        private Provider partConsumedDAO;
        private Provider lastServiceUseCaseProvider;
        private Provider workerFactoryProvider;
        private Provider maxOdoFromDBUseCaseProvider;
        private Provider timeULFRepositoryProvider;
        private Provider maxOdoFromServerUseCaseProvider;
        private Provider userRepositoryProvider;
        private Provider organisationUseCaseProvider;
        private Provider dateULFRepositoryProvider;
        private Provider pageUserUseCaseProvider;
        private Provider rootImageURLUseCaseProvider;
        private Provider mileageHelper;
        private Provider notificationRepositoryProvider;
        private Provider userUseCaseProvider;
        private Provider vehicleDAO;
        private Provider vehicleUseCaseProvider;
        private Provider tripHelper;
        private Provider operatorVehicleRepositoryProvider;
        private Provider vehiclesInGroupUseCaseProvider;
        private Provider partsCategoryDAO;
        private Provider servicePartDetailUseCaseProvider;
        private Provider fuelHelper;
        private Provider fillupRepositoryProvider;
        private Provider serviceTaskDetailRepositoryProvider;
        private Provider tripDAOProvider;
        private Provider servicePartRepositoryProvider;
        private Provider serviceRepositoryProvider;
        private Provider aiService;
        private Provider expenseRepositoryProvider;
        private Provider vehicleRepositoryProvider;
        private Provider semRepositoryProvider;
        private Provider connectivityHelper;
        private Provider checklistDAO;
        private Provider incomeRepositoryProvider;
        private Provider serviceTaskRepositoryProvider;
        private Provider dateFormatter;
        private Provider appSettings;
        private Provider tripRepositoryProvider;
        private Provider analyticsHelper;
        private Provider tripDistanceHelper;
        private Provider dtsDAO;
        private Provider issueRepositoryProvider;
        private Provider dataStoreProvider;
        private Provider dashboardDAO;
        private Provider dueDateHelper;
        private Provider databaseCallback;
        private Provider ioDispatcher;
        private Provider inspectionHelper;
        private Provider analyticsProvider;
        private Provider reminderRepositoryProvider;
        private Provider workOrderRepositoryProvider;
        private Provider dbProvider;
        private Provider weldeTraDAO;
        private Provider idGenerator;
        private Provider syncQueueProvider;
        private Provider syncHelper;
        private Provider dailyTimeSheetRepositoryProvider;
        private Provider expenseDAO;
        private Provider integrationRepositoryProvider;
        private Provider tripDetailDAO;
        private Provider expenseTaskDAO;
        private Provider networkHelper;
        private Provider partsCategoryRepositoryProvider;
        private Provider commonHelper;
        private Provider commonRepositoryProvider;
        private Provider partsHelper;
        private Provider fillUpDAO;
        private Provider appVersionProvider;
        private Provider inventoryRepositoryProvider;
        private Provider firebaseAuth;
        private Provider inspectionRepositoryProvider;
        private Provider serviceTaskHelper;
        private Provider notificationHelper;
        private Provider pricingHelper;
        private Provider integrationServiceProvider;
        private Provider franchiseDAO;
        private Provider paymentRepositoryProvider;
        private Provider batchesRepositoryProvider;
        private Provider timeSheetDAO;
        private Provider fileUploadHelper;
        private Provider amazonS3ClientProvider;
        private Provider groupService;
        private Provider workConstraintsProvider;
        private Provider transferUtilityProvider;
        private Provider weldeTraProvider;
        private Provider inspectionDAO;
        private Provider ulfHelper;
        private Provider reminderHelper;
        private Provider integrationDAO;
        private Provider issueHelper;
        private Provider dailyReminderProvider;
        private Provider integrationService;
        private Provider syncQueueHelper;
        private Provider vehicleStatusProvider;
        private Provider inventoryDAO;
        private Provider databaseRepositoryProvider;
        private Provider authRepositoryProvider;
        private Provider inventoryService;
        private Provider enqueueToSyncQueueUseCaseProvider;
        private Provider commonDaoProvider;
        private Provider issueDAO;
        private Provider fetchAuthTokenUseCaseProvider;
        private Provider pricingProvider;
        private Provider dashboardKpiService;
        private Provider generatePrimaryKeyUseCaseProvider;
        private Provider fileQueueRepositoryProvider;
        private Provider moshi;
        private Provider currentActiveVehicleUseCaseProvider;
        private Provider dueReminderProvider;
        private Provider notificationSettingsDAO;
        private Provider expenseRecordUseCaseProvider;
        /**
         * The component passes itself to the builders and providers it creates, so they all share
         * this one instance and its providers.
         */
        private final RepositoryModule self = this;
        /**
         * Kept so that members created later can still reach the module the component was built
         * from.
         */
        private final dagger.hilt.android.internal.modules.ApplicationContextModule componentContext;
        private final WorkManagerInitializer workManagerInitializer;

        /**
         * Both arguments are stored, then handed unchanged to each init step.
         */
        private RepositoryModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule, WorkManagerInitializer workManagerInitializer) {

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
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder a() {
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
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder c() {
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
                    ((DataStore) dataStoreProvider.get(),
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
        public DataStore getDataStore() {
            return (DataStore) dataStoreProvider.get();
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
        private static final class IndexedProvider implements Provider {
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
