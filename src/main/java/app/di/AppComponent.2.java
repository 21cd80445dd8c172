package app.di;

import androidx.work.Q_2;
import appcontext.AppModule;
import appcontext.InstanceFactory;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.moshi.Moshi;
import datastore.DataStore;
import flow.MutableStateFlow;
import inject.Provider;
import messaging.MessagingFactory;
import ixdavel.andriod.lanteza.core.data.CoilModule_ProvideCoilImageLoaderFactory;
import ixdavel.andriod.lanteza.core.data.DataStoreModule_GetDataStoreFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideAiServiceFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideAppUpgradeServiceFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideAuthServiceFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideBillingHelperFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideCommonServiceV2Factory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideCommonULFServiceFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideCoreDataULFServiceFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideDateULFServiceFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideErrorLoggerServiceFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideFCMServiceFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideIntegrationServiceFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideInventoryServiceFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideKpiServiceFactory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideSyncServiceV2Factory;
import ixdavel.andriod.lanteza.core.data.ServiceModule_ProvideWorkOrderServiceFactory;
import ixdavel.andriod.lanteza.core.data.UIModule_ProvideActivityNavControllerFactory;
import ixdavel.andriod.lanteza.core.data.UIModule_ProvideSnackbarMutableStateFlowFactory;
import ixdavel.andriod.lanteza.core.data.UIModule_ProvideSnackbarStateFlowFactory;
import ixdavel.andriod.lanteza.core.data.auth.remote.AuthService;
import ixdavel.andriod.lanteza.core.data.auth.repository.AuthRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.common.CommonRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2;
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO;
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DailyTimeSheetRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.dashboard.DashboardDAO;
import ixdavel.andriod.lanteza.core.data.dashboard.DashboardRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.dashboard.remote.DashboardKpiService;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideDTSDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideDashboardDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideDatabaseFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideWeldeTraDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideExpenseDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideExpenseTaskDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideFillupDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideFranchiseDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideGroupDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideInspectionDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideIntegrationDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideInventoryDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideIssueDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideNotificationSettingsDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideOpVehicleDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideOrganisationDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvidePartConsumedDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvidePartsCategoryDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvidePaymentDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideReminderDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideSEMDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideServiceDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideServiceTaskDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideServiceTaskDetailDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideSyncDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideTripDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideUserDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideVehicleDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideWorkOrderDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.SFDatabase;
import ixdavel.andriod.lanteza.core.data.weldeTra.WeldeTraDAO;
import ixdavel.andriod.lanteza.core.data.weldeTra.WeldeTraRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO;
import ixdavel.andriod.lanteza.core.data.expense.ExpenseRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO;
import ixdavel.andriod.lanteza.core.data.faultcode.FaultCodeRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.fcm.FCMRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.fcm.remote.FCMService;
import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO;
import ixdavel.andriod.lanteza.core.data.fillup.FillupRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.franchise.FranchiseDAO;
import ixdavel.andriod.lanteza.core.data.franchise.FranchiseRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.group.GroupDAO;
import ixdavel.andriod.lanteza.core.data.group.GroupRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO;
import ixdavel.andriod.lanteza.core.data.inspection.InspectionRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.integration.IntegrationDAO;
import ixdavel.andriod.lanteza.core.data.integration.IntegrationRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.integration.remote.IntegrationService;
import ixdavel.andriod.lanteza.core.data.inventory.BatchesRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO;
import ixdavel.andriod.lanteza.core.data.inventory.InventoryRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryDAO;
import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.inventory.remote.InventoryService;
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;
import ixdavel.andriod.lanteza.core.data.issue.IssueRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.network.AuthModule_ProvideFirebaseAuthInstanceFactory;
import ixdavel.andriod.lanteza.core.data.network.AuthModule_ProvideGoogleSignInClientFactory;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.network.NetworkModule_GetInstanceV2Factory;
import ixdavel.andriod.lanteza.core.data.network.NetworkModule_ProvideClientFactory;
import ixdavel.andriod.lanteza.core.data.network.NetworkModule_ProvideMoshiFactory;
import ixdavel.andriod.lanteza.core.data.network.NetworkModule_ProvideS3ClientFactory;
import ixdavel.andriod.lanteza.core.data.network.NetworkModule_ProvideTransferUtilFactory;
import ixdavel.andriod.lanteza.core.data.network.remote.ErrorLoggerService;
import ixdavel.andriod.lanteza.core.data.notification.NotificationRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsDAO;
import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.operatorVehicle.OpVehicleDAO;
import ixdavel.andriod.lanteza.core.data.operatorVehicle.OperatorVehicleRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO;
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO;
import ixdavel.andriod.lanteza.core.data.payment.PaymentRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.sem.SEMDAO;
import ixdavel.andriod.lanteza.core.data.sem.SEMRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;
import ixdavel.andriod.lanteza.core.data.service.ServiceRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.ServicePartRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.sfAI.AIRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.sfAI.AIService;
import ixdavel.andriod.lanteza.core.data.sync.FileQueueRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.sync.SyncDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncQueueRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.trip.IncomeRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.data.trip.TripRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.ulf.remote.CommonULFService;
import ixdavel.andriod.lanteza.core.data.ulf.remote.CoreDataULFService;
import ixdavel.andriod.lanteza.core.data.ulf.remote.ULFService;
import ixdavel.andriod.lanteza.core.data.ulf.repository.CommonULFRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.ulf.repository.DateULFRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.ulf.repository.TimeULFRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.user.UserDAO;
import ixdavel.andriod.lanteza.core.data.user.UserRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.workOrder.remote.WorkOrderService;
import ixdavel.andriod.lanteza.core.data.workmanager.WorkManagerInitializer;
import ixdavel.andriod.lanteza.core.data.workmanager.WorkManagerInitializer_CreateFactory;
import ixdavel.andriod.lanteza.core.data.workmanager.WorkerRepositoryImpl;
import ixdavel.andriod.lanteza.core.domain.fcm.repository.FCMRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository;
import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.CommonULFRepository;
import app.notification.NotificationChannels;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dependency graph of the application. Its singleton part builds each repository,
 * DAO, service and helper on demand, chosen by a provider id.
 */
public abstract class AppComponent {

  /**
   * This class holds one Provider field per dependency. ProviderSwitch reads these fields through
   * accessors that take this instance, and each field's id decides which case serves it.
   */
  private static final class RepositoryModule extends ComponentBase {
    private final AppModule componentContext;

    private final WorkManagerInitializer workManagerInitializer;

    /**
     * Cases needing the application context pass appContext(...) through InstanceFactory.create on
     * every get() rather than reusing a stored value.
     */
    private Provider appContext;

    private Provider commonULFRepository;

    private Provider partsCategoryRepository;

    private Provider serviceTaskRepository;

    private Provider fileQueueRepository;

    private Provider notificationSettingsRepository;

    private Provider workManager;

    private Provider errorLoggerHelper;

    private Provider fcmRepository;

    private Provider dataStore;

    private Provider retrofitProvider;

    private Provider aiService;

    private Provider authService;

    private Provider okHttpClient;

    private Provider commonServiceV2;

    private Provider commonULFService;

    private Provider coreDataULFService;

    private Provider dtsDAO;

    private Provider dashboardDAO;

    private Provider database;

    private Provider ulfService;

    private Provider weldeTraDAO;

    private Provider errorLoggerService;

    private Provider expenseDAO;

    private Provider expenseTaskDAO;

    private Provider fcmService;

    private Provider fillUpDAO;

    private Provider firebaseAuth;

    private Provider firebaseMessaging;

    private Provider franchiseDAO;

    private Provider groupDAO;

    private Provider inspectionDAO;

    private Provider integrationDAO;

    private Provider integrationService;

    private Provider inventoryDAO;

    private Provider inventoryService;

    private Provider issueDAO;

    private Provider dashboardKpiService;

    private Provider moshi;

    private Provider notificationSettingsDAO;

    private Provider opVehicleDAO;

    private Provider organisationDAO;

    private Provider partConsumedDAO;

    private Provider partsCategoryDAO;

    private Provider paymentDAO;

    private Provider reminderDAO;

    private Provider amazonS3Client;

    private Provider semDAO;

    private Provider serviceDAO;

    private Provider serviceTaskDAO;

    private Provider serviceTaskDetailDAO;

    private Provider snackbarMutableStateFlow;

    private Provider syncDAO;

    private Provider syncServiceV2;

    private Provider tripDAO;

    private Provider userDAO;

    private Provider vehicleDAO;

    private Provider workOrderDAO;

    private Provider workOrderService;

    private Provider workManagerModule;

    private Provider dateTimeHelper;

    private Provider semRepositoryProvider;

    private Provider connectivityHelper;

    private Provider incomeRepositoryProvider;

    private Provider dateFormatter;

    private Provider tripCalculator;

    private Provider tripDistanceHelper;

    private Provider tripExportHelper;

    private Provider dueDateHelper;

    private Provider inspectionHelper;

    private Provider faultCodeHelper;

    private Provider idGenerator;

    private Provider workOrderHelper;

    private Provider timestampProvider;

    private Provider networkHelper;

    private Provider deviceIdProvider;

    private Provider appVersionProvider;

    private Provider serviceCostHelper;

    private Provider serviceHelper;

    private Provider analyticsHelper;

    private Provider pricingHelper;

    private Provider transferUtilityProvider;

    private Provider ulfHelper;

    private Provider issueHelper;

    private Provider issueRepositoryProvider;

    /** Builds the dependency that belongs to its provider id. */
    private static final class ProviderSwitch implements Provider {
      /**
       * Every dependency a case needs is read through an accessor on this component. Changing
       * which provider one field holds changes what every case that reads it receives.
       */
      private final RepositoryModule singletonImpl;

      /**
       * Picks the case in get(), and with it the type of object returned. Callers cast the result
       * of a provider field to a fixed type, so a field wired with the wrong id fails with
       * ClassCastException only at that cast.
       */
      private final int providerId;

      /**
       * Each call runs the matching case again. Cases that use new build a fresh object on every
       * call, so sharing one instance has to come from how this provider is held, not from get()
       * itself.
       */
      @Override
      public Object get() {
        switch (providerId) {
          case 0:
          // DataStore is built from the application context alone.
          return DataStoreModule_GetDataStoreFactory.getDataStore(InstanceFactory.create(appContext(singletonImpl)));

          case 1:
          // NotificationChannels is constructed anew on every call to get().
          return new NotificationChannels(InstanceFactory.create(appContext(singletonImpl)));

          case 2:
          // Each DAO case has the same shape: take the SFDatabase from the database provider and
          // ask it for one DAO. Nothing else feeds a DAO.
          return DatabaseModule_ProvideOrganisationDAOFactory.provideOrganisationDAO((SFDatabase) database(singletonImpl).get());

          case 3:
          // The database is built from the application context and the Moshi the moshi provider
          // returns. Every DAO case opens its DAO from whatever SFDatabase the database provider
          // returns.
          return DatabaseModule_ProvideDatabaseFactory.provideDatabase(InstanceFactory.create(appContext(singletonImpl)), (Moshi) moshi(singletonImpl).get());

          case 4:
          // Takes no dependencies. The result feeds the database, Retrofit and several
          // repositories that parse JSON.
          return NetworkModule_ProvideMoshiFactory.provideMoshi();

          case 5:
          // Arguments ending in .get() are resolved now and cast to the constructor's parameter
          // type. Bare provider arguments such as connectivityHelper or idGenerator are passed
          // unresolved and left to the repository to resolve.
          return new UserRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (Moshi) moshi(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (CommonServiceV2) commonServiceV2(singletonImpl).get(), connectivityHelper(singletonImpl), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), semRepositoryProvider(singletonImpl), idGenerator(singletonImpl), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (UserDAO) userDAO(singletonImpl).get(), timestampProvider(singletonImpl), (GroupDAO) groupDAO(singletonImpl).get());

          case 6:
          // ErrorLoggerHelper needs the user DAO, auth and the remote error logger service. Most
          // repositories resolve it eagerly, so building any of them also builds or fetches this
          // helper and its database and network chain.
          return new ErrorLoggerHelper((UserDAO) userDAO(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (ErrorLoggerService) errorLoggerService(singletonImpl).get());

          case 7:
          return DatabaseModule_ProvideUserDAOFactory.provideUserDAO((SFDatabase) database(singletonImpl).get());

          case 8:
          // Takes no arguments.
          return AuthModule_ProvideFirebaseAuthInstanceFactory.provideFirebaseAuthInstance();

          case 9:
          // Like every service case, this only adapts the Retrofit from retrofitProvider and holds
          // no state of its own here.
          return ServiceModule_ProvideErrorLoggerServiceFactory.provideErrorLoggerService((Retrofit) retrofitProvider(singletonImpl).get());

          case 10:
          // Retrofit is built from the OkHttpClient and Moshi providers. Every service case in
          // this switch creates its interface from whatever retrofitProvider returns, so client
          // and converter settings apply to all of them.
          return NetworkModule_GetInstanceV2Factory.getInstanceV2((OkHttpClient) okHttpClient(singletonImpl).get(), (Moshi) moshi(singletonImpl).get());

          case 11:
          // Takes no arguments, so the whole client configuration lives in the factory.
          return NetworkModule_ProvideClientFactory.provideClient();

          case 12:
          return ServiceModule_ProvideSyncServiceV2Factory.provideSyncServiceV2((Retrofit) retrofitProvider(singletonImpl).get());

          case 13:
          return ServiceModule_ProvideCommonServiceV2Factory.provideCommonServiceV2((Retrofit) retrofitProvider(singletonImpl).get());

          case 14:
          // Besides OrganisationDAO, this repository receives the SFDatabase itself. It also
          // resolves FCMRepository eagerly, so FCM setup happens when the auth repository is first
          // built.
          return new AuthRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (DataStore) dataStore(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (AuthService) authService(singletonImpl).get(), dateTimeHelper(singletonImpl), (SFDatabase) database(singletonImpl).get(), (OrganisationDAO) organisationDAO(singletonImpl).get(), (FCMRepository) fcmRepository(singletonImpl).get());

          case 15:
          return ServiceModule_ProvideAuthServiceFactory.provideAuthService((Retrofit) retrofitProvider(singletonImpl).get());

          case 16:
          // Needs DataStore, messaging, the FCM service and auth, all resolved at construction.
          return new FCMRepositoryImpl((DataStore) dataStore(singletonImpl).get(), (FirebaseMessaging) firebaseMessaging(singletonImpl).get(), (FCMService) fcmService(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get());

          case 17:
          // Takes no arguments.
          return MessagingFactory.create();

          case 18:
          return ServiceModule_ProvideFCMServiceFactory.provideFCMService((Retrofit) retrofitProvider(singletonImpl).get());

          case 19:
          // The file queue and the sync queue repository below are both backed by the SyncDAO from
          // the syncDAO provider.
          return new FileQueueRepositoryImpl((SyncDAO) syncDAO(singletonImpl).get());

          case 20:
          return DatabaseModule_ProvideSyncDAOFactory.provideSyncDAO((SFDatabase) database(singletonImpl).get());

          case 21:
          // Shares its DAO source with FileQueueRepositoryImpl above.
          return new SyncQueueRepositoryImpl((SyncDAO) syncDAO(singletonImpl).get());

          case 22:
          return new OrganisationRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (OrganisationDAO) organisationDAO(singletonImpl).get(), dateTimeHelper(singletonImpl), connectivityHelper(singletonImpl), semRepositoryProvider(singletonImpl), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), (CommonServiceV2) commonServiceV2(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get());

          case 23:
          return DatabaseModule_ProvideGroupDAOFactory.provideGroupDAO((SFDatabase) database(singletonImpl).get());

          case 24:
          // NotificationSettingsRepository is resolved eagerly, so the notification settings DAO
          // chain is built or fetched before the reminder repository.
          return new ReminderRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), appVersionProvider(singletonImpl), incomeRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl), idGenerator(singletonImpl), networkHelper(singletonImpl), dueDateHelper(singletonImpl), (ReminderDAO) reminderDAO(singletonImpl).get(), (VehicleDAO) vehicleDAO(singletonImpl).get(), (ExpenseDAO) expenseDAO(singletonImpl).get(), (ServiceTaskDAO) serviceTaskDAO(singletonImpl).get(), (ExpenseTaskDAO) expenseTaskDAO(singletonImpl).get(), (NotificationSettingsRepository) notificationSettingsRepository(singletonImpl).get(), (Moshi) moshi(singletonImpl).get());

          case 25:
          return new GroupRepositoryImpl((GroupDAO) groupDAO(singletonImpl).get(), (VehicleDAO) vehicleDAO(singletonImpl).get(), (UserDAO) userDAO(singletonImpl).get());

          case 26:
          return DatabaseModule_ProvideVehicleDAOFactory.provideVehicleDAO((SFDatabase) database(singletonImpl).get());

          case 27:
          return new ServiceTaskRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), incomeRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl), idGenerator(singletonImpl), deviceIdProvider(singletonImpl), (ServiceTaskDAO) serviceTaskDAO(singletonImpl).get(), (ServiceTaskDetailDAO) serviceTaskDetailDAO(singletonImpl).get(), (ReminderDAO) reminderDAO(singletonImpl).get(), (Moshi) moshi(singletonImpl).get());

          case 28:
          // This constructor takes 27 positional arguments, mixing DAOs, services and unresolved
          // providers. Reordering them needs the same change in VehicleRepositoryImpl.
          return new VehicleRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (VehicleDAO) vehicleDAO(singletonImpl).get(), (ExpenseDAO) expenseDAO(singletonImpl).get(), (FillUpDAO) fillUpDAO(singletonImpl).get(), (InspectionDAO) inspectionDAO(singletonImpl).get(), (IssueDAO) issueDAO(singletonImpl).get(), (ReminderDAO) reminderDAO(singletonImpl).get(), (SEMDAO) semDAO(singletonImpl).get(), (ServiceDAO) serviceDAO(singletonImpl).get(), (TripDAO) tripDAO(singletonImpl).get(), (WorkOrderDAO) workOrderDAO(singletonImpl).get(), (PaymentDAO) paymentDAO(singletonImpl).get(), (UserDAO) userDAO(singletonImpl).get(), idGenerator(singletonImpl), incomeRepositoryProvider(singletonImpl), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (CommonServiceV2) commonServiceV2(singletonImpl).get(), (IntegrationService) integrationService(singletonImpl).get(), connectivityHelper(singletonImpl), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), semRepositoryProvider(singletonImpl), appVersionProvider(singletonImpl), timestampProvider(singletonImpl), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (Moshi) moshi(singletonImpl).get());

          case 29:
          return DatabaseModule_ProvideExpenseDAOFactory.provideExpenseDAO((SFDatabase) database(singletonImpl).get());

          case 30:
          return DatabaseModule_ProvideFillupDAOFactory.provideFillupDAO((SFDatabase) database(singletonImpl).get());

          case 31:
          return DatabaseModule_ProvideInspectionDAOFactory.provideInspectionDAO((SFDatabase) database(singletonImpl).get());

          case 32:
          return DatabaseModule_ProvideIssueDAOFactory.provideIssueDAO((SFDatabase) database(singletonImpl).get());

          case 33:
          return DatabaseModule_ProvideReminderDAOFactory.provideReminderDAO((SFDatabase) database(singletonImpl).get());

          case 34:
          return DatabaseModule_ProvideSEMDAOFactory.provideSEMDAO((SFDatabase) database(singletonImpl).get());

          case 35:
          return DatabaseModule_ProvideServiceDAOFactory.provideServiceDAO((SFDatabase) database(singletonImpl).get());

          case 36:
          return DatabaseModule_ProvideTripDAOFactory.provideTripDAO((SFDatabase) database(singletonImpl).get());

          case 37:
          return DatabaseModule_ProvideWorkOrderDAOFactory.provideWorkOrderDAO((SFDatabase) database(singletonImpl).get());

          case 38:
          return DatabaseModule_ProvidePaymentDAOFactory.providePaymentDAO((SFDatabase) database(singletonImpl).get());

          case 39:
          return ServiceModule_ProvideIntegrationServiceFactory.provideIntegrationService((Retrofit) retrofitProvider(singletonImpl).get());

          case 40:
          return DatabaseModule_ProvideServiceTaskDAOFactory.provideServiceTaskDAO((SFDatabase) database(singletonImpl).get());

          case 41:
          return DatabaseModule_ProvideServiceTaskDetailDAOFactory.provideServiceTaskDetailDAO((SFDatabase) database(singletonImpl).get());

          case 42:
          return DatabaseModule_ProvideExpenseTaskDAOFactory.provideExpenseTaskDAO((SFDatabase) database(singletonImpl).get());

          case 43:
          return new NotificationSettingsRepositoryImpl((NotificationSettingsDAO) notificationSettingsDAO(singletonImpl).get());

          case 44:
          return DatabaseModule_ProvideNotificationSettingsDAOFactory.provideNotificationSettingsDAO((SFDatabase) database(singletonImpl).get());

          case 45:
          // transferUtilityProvider is passed unresolved, so S3 transfer setup is not forced just
          // by building this repository.
          return new InspectionRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), appVersionProvider(singletonImpl), incomeRepositoryProvider(singletonImpl), issueRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl), timestampProvider(singletonImpl), idGenerator(singletonImpl), deviceIdProvider(singletonImpl), inspectionHelper(singletonImpl), networkHelper(singletonImpl), (IssueDAO) issueDAO(singletonImpl).get(), (InspectionDAO) inspectionDAO(singletonImpl).get(), transferUtilityProvider(singletonImpl));

          case 46:
          return new CommonRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (CommonServiceV2) commonServiceV2(singletonImpl).get(), (IntegrationService) integrationService(singletonImpl).get(), connectivityHelper(singletonImpl), dateFormatter(singletonImpl), deviceIdProvider(singletonImpl), idGenerator(singletonImpl), networkHelper(singletonImpl), analyticsHelper(singletonImpl));

          case 47:
          return new IntegrationRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), deviceIdProvider(singletonImpl), (IntegrationDAO) integrationDAO(singletonImpl).get());

          case 48:
          return DatabaseModule_ProvideIntegrationDAOFactory.provideIntegrationDAO((SFDatabase) database(singletonImpl).get());

          case 49:
          return new PaymentRepositoryImpl((ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), connectivityHelper(singletonImpl), (SyncServiceV2) syncServiceV2(singletonImpl).get(), semRepositoryProvider(singletonImpl), (VehicleDAO) vehicleDAO(singletonImpl).get(), (PaymentDAO) paymentDAO(singletonImpl).get());

          case 50:
          // Like the reminder repository, this resolves NotificationSettingsRepository immediately
          // instead of taking a provider.
          return new WeldeTraRepositoryImpl(networkHelper(singletonImpl), timestampProvider(singletonImpl), (WeldeTraDAO) weldeTraDAO(singletonImpl).get(), (NotificationSettingsRepository) notificationSettingsRepository(singletonImpl).get());

          case 51:
          return DatabaseModule_ProvideWeldeTraDAOFactory.provideWeldeTraDAO((SFDatabase) database(singletonImpl).get());

          case 52:
          // The CommonULFRepository is resolved eagerly with get(), so building this repository
          // first builds or fetches the common one. CommonULFRepositoryImpl, whose arguments
          // include no ULF repository, must keep it that way or this chain loops.
          return new TimeULFRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (DataStore) dataStore(singletonImpl).get(), (ULFService) ulfService(singletonImpl).get(), (PaymentDAO) paymentDAO(singletonImpl).get(), (VehicleDAO) vehicleDAO(singletonImpl).get(), (UserDAO) userDAO(singletonImpl).get(), ulfHelper(singletonImpl), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncDAO) syncDAO(singletonImpl).get(), (FillUpDAO) fillUpDAO(singletonImpl).get(), (SEMDAO) semDAO(singletonImpl).get(), (TripDAO) tripDAO(singletonImpl).get(), (ServiceDAO) serviceDAO(singletonImpl).get(), (ServiceTaskDetailDAO) serviceTaskDetailDAO(singletonImpl).get(), (ExpenseDAO) expenseDAO(singletonImpl).get(), (InspectionDAO) inspectionDAO(singletonImpl).get(), (IssueDAO) issueDAO(singletonImpl).get(), (WorkOrderDAO) workOrderDAO(singletonImpl).get(), (InventoryDAO) inventoryDAO(singletonImpl).get(), (PartConsumedDAO) partConsumedDAO(singletonImpl).get(), connectivityHelper(singletonImpl), (CommonULFRepository) commonULFRepository(singletonImpl).get(), dateTimeHelper(singletonImpl));

          case 53:
          return ServiceModule_ProvideDateULFServiceFactory.provideDateULFService((Retrofit) retrofitProvider(singletonImpl).get());

          case 54:
          return DatabaseModule_ProvideInventoryDAOFactory.provideInventoryDAO((SFDatabase) database(singletonImpl).get());

          case 55:
          return DatabaseModule_ProvidePartConsumedDAOFactory.providePartConsumedDAO((SFDatabase) database(singletonImpl).get());

          case 56:
          // This is the widest DAO consumer, taking one DAO of nearly every kind plus both ULF
          // services. Its argument order is positional and must follow the constructor exactly,
          // since many arguments are plain DAOs of different types.
          return new CommonULFRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (CoreDataULFService) coreDataULFService(singletonImpl).get(), (CommonULFService) commonULFService(singletonImpl).get(), ulfHelper(singletonImpl), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncDAO) syncDAO(singletonImpl).get(), (OrganisationDAO) organisationDAO(singletonImpl).get(), (PaymentDAO) paymentDAO(singletonImpl).get(), (UserDAO) userDAO(singletonImpl).get(), (OpVehicleDAO) opVehicleDAO(singletonImpl).get(), (VehicleDAO) vehicleDAO(singletonImpl).get(), (GroupDAO) groupDAO(singletonImpl).get(), (ServiceTaskDAO) serviceTaskDAO(singletonImpl).get(), (ExpenseTaskDAO) expenseTaskDAO(singletonImpl).get(), (ReminderDAO) reminderDAO(singletonImpl).get(), (InspectionDAO) inspectionDAO(singletonImpl).get(), (TripDAO) tripDAO(singletonImpl).get(), (WorkOrderDAO) workOrderDAO(singletonImpl).get(), (DTSDAO) dtsDAO(singletonImpl).get(), (IntegrationDAO) integrationDAO(singletonImpl).get(), (InventoryDAO) inventoryDAO(singletonImpl).get(), (WeldeTraDAO) weldeTraDAO(singletonImpl).get(), (FranchiseDAO) franchiseDAO(singletonImpl).get(), (PartsCategoryDAO) partsCategoryDAO(singletonImpl).get(), (NotificationSettingsDAO) notificationSettingsDAO(singletonImpl).get());

          case 57:
          return ServiceModule_ProvideCoreDataULFServiceFactory.provideCoreDataULFService((Retrofit) retrofitProvider(singletonImpl).get());

          case 58:
          return ServiceModule_ProvideCommonULFServiceFactory.provideCommonULFService((Retrofit) retrofitProvider(singletonImpl).get());

          case 59:
          return DatabaseModule_ProvideOpVehicleDAOFactory.provideOpVehicleDAO((SFDatabase) database(singletonImpl).get());

          case 60:
          return DatabaseModule_ProvideDTSDAOFactory.provideDTSDAO((SFDatabase) database(singletonImpl).get());

          case 61:
          return DatabaseModule_ProvideFranchiseDAOFactory.provideFranchiseDAO((SFDatabase) database(singletonImpl).get());

          case 62:
          return DatabaseModule_ProvidePartsCategoryDAOFactory.providePartsCategoryDAO((SFDatabase) database(singletonImpl).get());

          case 63:
          // As with the time repository, CommonULFRepository is resolved at construction. Any
          // dependency back from the common repository to this one would recurse.
          return new DateULFRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (DataStore) dataStore(singletonImpl).get(), (ULFService) ulfService(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncDAO) syncDAO(singletonImpl).get(), (FillUpDAO) fillUpDAO(singletonImpl).get(), (SEMDAO) semDAO(singletonImpl).get(), (TripDAO) tripDAO(singletonImpl).get(), (ServiceDAO) serviceDAO(singletonImpl).get(), (ServiceTaskDetailDAO) serviceTaskDetailDAO(singletonImpl).get(), (ExpenseDAO) expenseDAO(singletonImpl).get(), (InspectionDAO) inspectionDAO(singletonImpl).get(), (IssueDAO) issueDAO(singletonImpl).get(), (WorkOrderDAO) workOrderDAO(singletonImpl).get(), (InventoryDAO) inventoryDAO(singletonImpl).get(), (PartConsumedDAO) partConsumedDAO(singletonImpl).get(), connectivityHelper(singletonImpl), dateTimeHelper(singletonImpl), (CommonULFRepository) commonULFRepository(singletonImpl).get());

          case 64:
          return new NotificationRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), networkHelper(singletonImpl), (FirebaseAuth) firebaseAuth(singletonImpl).get(), semRepositoryProvider(singletonImpl));

          case 65:
          return new OperatorVehicleRepositoryImpl((OpVehicleDAO) opVehicleDAO(singletonImpl).get(), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (UserDAO) userDAO(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get());

          case 66:
          return new FillupRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (DataStore) dataStore(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), appVersionProvider(singletonImpl), (SyncServiceV2) syncServiceV2(singletonImpl).get(), incomeRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl), idGenerator(singletonImpl), timestampProvider(singletonImpl), networkHelper(singletonImpl), (FillUpDAO) fillUpDAO(singletonImpl).get(), (TripDAO) tripDAO(singletonImpl).get(), issueRepositoryProvider(singletonImpl), transferUtilityProvider(singletonImpl), pricingHelper(singletonImpl), deviceIdProvider(singletonImpl));

          case 67:
          return new ServiceRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), appVersionProvider(singletonImpl), timestampProvider(singletonImpl), incomeRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl), idGenerator(singletonImpl), networkHelper(singletonImpl), serviceHelper(singletonImpl), serviceCostHelper(singletonImpl), issueRepositoryProvider(singletonImpl), (ServiceDAO) serviceDAO(singletonImpl).get(), (ServiceTaskDAO) serviceTaskDAO(singletonImpl).get(), (ServiceTaskDetailDAO) serviceTaskDetailDAO(singletonImpl).get(), (PartConsumedDAO) partConsumedDAO(singletonImpl).get(), (WorkOrderDAO) workOrderDAO(singletonImpl).get(), (Moshi) moshi(singletonImpl).get());

          case 68:
          return new ServiceTaskDetailRepositoryImpl((ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (ServiceTaskDetailDAO) serviceTaskDetailDAO(singletonImpl).get(), (ServiceDAO) serviceDAO(singletonImpl).get(), (WorkOrderDAO) workOrderDAO(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get());

          case 69:
          return new ServicePartRepositoryImpl((ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (PartConsumedDAO) partConsumedDAO(singletonImpl).get(), (ServiceDAO) serviceDAO(singletonImpl).get(), (WorkOrderDAO) workOrderDAO(singletonImpl).get());

          case 70:
          return new ExpenseRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), appVersionProvider(singletonImpl), timestampProvider(singletonImpl), incomeRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl), idGenerator(singletonImpl), deviceIdProvider(singletonImpl), networkHelper(singletonImpl), issueRepositoryProvider(singletonImpl), (ExpenseDAO) expenseDAO(singletonImpl).get(), (TripDAO) tripDAO(singletonImpl).get(), (ExpenseTaskDAO) expenseTaskDAO(singletonImpl).get(), (ReminderDAO) reminderDAO(singletonImpl).get(), (Moshi) moshi(singletonImpl).get());

          case 71:
          // SEMRepositoryImpl receives semRepositoryProvider as a Provider, not a value. Resolving
          // it here would recurse if that provider builds this same case.
          return new SEMRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (SEMDAO) semDAO(singletonImpl).get(), dateFormatter(singletonImpl), appVersionProvider(singletonImpl), networkHelper(singletonImpl), incomeRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl), idGenerator(singletonImpl), issueRepositoryProvider(singletonImpl), transferUtilityProvider(singletonImpl), pricingHelper(singletonImpl));

          case 72:
          return new TripRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), (DataStore) dataStore(singletonImpl).get(), (TripDAO) tripDAO(singletonImpl).get(), tripDistanceHelper(singletonImpl), tripCalculator(singletonImpl), tripExportHelper(singletonImpl), appVersionProvider(singletonImpl), semRepositoryProvider(singletonImpl), timestampProvider(singletonImpl), incomeRepositoryProvider(singletonImpl), idGenerator(singletonImpl), networkHelper(singletonImpl), issueRepositoryProvider(singletonImpl), transferUtilityProvider(singletonImpl), pricingHelper(singletonImpl));

          case 73:
          // IncomeRepositoryImpl is handed incomeRepositoryProvider unresolved. If that provider
          // yields this same repository, calling get() here would re-enter this case without end,
          // so it must stay a Provider.
          return new IncomeRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (TripDAO) tripDAO(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), idGenerator(singletonImpl), networkHelper(singletonImpl), incomeRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl));

          case 74:
          // IssueRepositoryImpl receives issueRepositoryProvider as a Provider, not a value.
          // Resolving it here would recurse if that provider builds this same case.
          return new IssueRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), appVersionProvider(singletonImpl), timestampProvider(singletonImpl), incomeRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl), idGenerator(singletonImpl), networkHelper(singletonImpl), issueRepositoryProvider(singletonImpl), transferUtilityProvider(singletonImpl), pricingHelper(singletonImpl), issueHelper(singletonImpl), (ServiceDAO) serviceDAO(singletonImpl).get(), (IssueDAO) issueDAO(singletonImpl).get());

          case 75:
          return new WorkOrderRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (WorkOrderService) workOrderService(singletonImpl).get(), connectivityHelper(singletonImpl), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), appVersionProvider(singletonImpl), timestampProvider(singletonImpl), incomeRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl), idGenerator(singletonImpl), issueRepositoryProvider(singletonImpl), transferUtilityProvider(singletonImpl), pricingHelper(singletonImpl), issueHelper(singletonImpl), faultCodeHelper(singletonImpl), networkHelper(singletonImpl), (Moshi) moshi(singletonImpl).get(), workOrderHelper(singletonImpl), serviceHelper(singletonImpl), serviceCostHelper(singletonImpl), (ServiceTaskDAO) serviceTaskDAO(singletonImpl).get(), (ServiceTaskDetailDAO) serviceTaskDetailDAO(singletonImpl).get(), (ServiceDAO) serviceDAO(singletonImpl).get(), (IssueDAO) issueDAO(singletonImpl).get(), (WorkOrderDAO) workOrderDAO(singletonImpl).get(), (PartConsumedDAO) partConsumedDAO(singletonImpl).get());

          case 76:
          return ServiceModule_ProvideWorkOrderServiceFactory.provideWorkOrderService((Retrofit) retrofitProvider(singletonImpl).get());

          case 77:
          return new DailyTimeSheetRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), semRepositoryProvider(singletonImpl), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), networkHelper(singletonImpl), timestampProvider(singletonImpl), idGenerator(singletonImpl), dateFormatter(singletonImpl), (DTSDAO) dtsDAO(singletonImpl).get(), (PaymentDAO) paymentDAO(singletonImpl).get());

          case 78:
          // PartsCategoryRepository is resolved eagerly here. Building inventory therefore builds
          // or fetches the parts-category repository, which in turn takes no inventory repository.
          return new InventoryRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (InventoryDAO) inventoryDAO(singletonImpl).get(), (PartsCategoryDAO) partsCategoryDAO(singletonImpl).get(), (PartsCategoryRepository) partsCategoryRepository(singletonImpl).get(), timestampProvider(singletonImpl), incomeRepositoryProvider(singletonImpl), idGenerator(singletonImpl), semRepositoryProvider(singletonImpl), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), appVersionProvider(singletonImpl));

          case 79:
          return new PartsCategoryRepositoryImpl((PartsCategoryDAO) partsCategoryDAO(singletonImpl).get(), incomeRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get());

          case 80:
          return new BatchesRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (InventoryDAO) inventoryDAO(singletonImpl).get(), timestampProvider(singletonImpl), incomeRepositoryProvider(singletonImpl), semRepositoryProvider(singletonImpl), (FileQueueRepository) fileQueueRepository(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), (SyncServiceV2) syncServiceV2(singletonImpl).get(), (InventoryService) inventoryService(singletonImpl).get(), connectivityHelper(singletonImpl));

          case 81:
          return ServiceModule_ProvideInventoryServiceFactory.provideInventoryService((Retrofit) retrofitProvider(singletonImpl).get());

          case 82:
          // The S3 client depends only on the application context.
          return NetworkModule_ProvideS3ClientFactory.provideS3Client(InstanceFactory.create(appContext(singletonImpl)));

          case 83:
          // The transfer utility needs the S3 client resolved from amazonS3Client, so that client
          // is built or fetched first.
          return NetworkModule_ProvideTransferUtilFactory.provideTransferUtil(InstanceFactory.create(appContext(singletonImpl)), (AmazonS3Client) amazonS3Client(singletonImpl).get());

          case 84:
          // Takes only the application context.
          return CoilModule_ProvideCoilImageLoaderFactory.provideCoilImageLoader(InstanceFactory.create(appContext(singletonImpl)));

          case 85:
          // The read-only flow is built from the object the snackbarMutableStateFlow provider
          // returns, which is resolved here.
          return UIModule_ProvideSnackbarStateFlowFactory.provideSnackbarStateFlow((MutableStateFlow) snackbarMutableStateFlow(singletonImpl).get());

          case 86:
          // The mutable flow is built from the application context.
          return UIModule_ProvideSnackbarMutableStateFlowFactory.provideSnackbarMutableStateFlow(InstanceFactory.create(appContext(singletonImpl)));

          case 87:
          // Takes no arguments.
          return UIModule_ProvideActivityNavControllerFactory.provideActivityNavController();

          case 88:
          // ServiceTaskRepository is resolved at construction, so it is built or fetched before
          // the AI repository exists.
          return new AIRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (Moshi) moshi(singletonImpl).get(), (FirebaseAuth) firebaseAuth(singletonImpl).get(), networkHelper(singletonImpl), connectivityHelper(singletonImpl), idGenerator(singletonImpl), (ErrorLoggerHelper) errorLoggerHelper(singletonImpl).get(), (AIService) aiService(singletonImpl).get(), (VehicleDAO) vehicleDAO(singletonImpl).get(), (ServiceTaskDAO) serviceTaskDAO(singletonImpl).get(), (ServiceTaskRepository) serviceTaskRepository(singletonImpl).get());

          case 89:
          return ServiceModule_ProvideAiServiceFactory.provideAiService((Retrofit) retrofitProvider(singletonImpl).get());

          case 90:
          // Q_2 is resolved from the workManager provider and cast at this point.
          return new WorkerRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (Q_2) workManager(singletonImpl).get());

          case 91:
          // workManagerModule is passed unresolved together with the application context.
          return WorkManagerInitializer_CreateFactory.proxyCreate(workManagerModule(singletonImpl), InstanceFactory.create(appContext(singletonImpl)));

          case 92:
          return new DashboardRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), (FirebaseAuth) firebaseAuth(singletonImpl).get(), networkHelper(singletonImpl), idGenerator(singletonImpl), (DataStore) dataStore(singletonImpl).get(), connectivityHelper(singletonImpl), (DashboardDAO) dashboardDAO(singletonImpl).get(), (VehicleDAO) vehicleDAO(singletonImpl).get(), (ReminderDAO) reminderDAO(singletonImpl).get(), (DashboardKpiService) dashboardKpiService(singletonImpl).get());

          case 93:
          return DatabaseModule_ProvideDashboardDAOFactory.provideDashboardDAO((SFDatabase) database(singletonImpl).get());

          case 94:
          return ServiceModule_ProvideKpiServiceFactory.provideKpiService((Retrofit) retrofitProvider(singletonImpl).get());

          case 95:
          return new FaultCodeRepositoryImpl(InstanceFactory.create(appContext(singletonImpl)), deviceIdProvider(singletonImpl), (IntegrationService) integrationService(singletonImpl).get(), connectivityHelper(singletonImpl), networkHelper(singletonImpl), faultCodeHelper(singletonImpl), (IssueDAO) issueDAO(singletonImpl).get());

          case 96:
          return ServiceModule_ProvideAppUpgradeServiceFactory.provideAppUpgradeService((Retrofit) retrofitProvider(singletonImpl).get());

          case 97:
          return new FranchiseRepositoryImpl((FranchiseDAO) franchiseDAO(singletonImpl).get());

          case 98:
          // Takes only the application context.
          return ServiceModule_ProvideBillingHelperFactory.provideBillingHelper(InstanceFactory.create(appContext(singletonImpl)));

          case 99:
          // Takes only the application context.
          return AuthModule_ProvideGoogleSignInClientFactory.provideGoogleSignInClient(InstanceFactory.create(appContext(singletonImpl)));

          default:
          // The switch covers ids 0 to 99 with no gaps. Any other id lands here with the id as the
          // message, and only when get() is first called, not when the provider is created.
          throw new AssertionError(providerId);
        }
      }
    }
  }
}
