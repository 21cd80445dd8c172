/*
 * Builds and holds the application's dependency graph. The Builder takes the application context
 * module and creates RepositoryModule, the singleton component: its ProviderSwitch builds each
 * database, DAO, network service and repository by a numeric id on the first request, and a
 * DoubleCheck wrapper keeps that object for later requests. Use cases are not cached; a new one is
 * built around the cached repositories each time one is needed. RepositoryModule hands out
 * builders for the retained ScopedComponent, the activity component ActivityCImpl, the service
 * component MessagingServiceInjector and, through GatewayFactory, the view-model component
 * UseCaseComponentImpl, whose SwitchingProvider builds each screen's view model. Every child
 * component holds the same RepositoryModule, so all of them share one set of cached objects.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.datastore.core.DataStore;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import coil.ImageLoader;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.auth.ui.DashboardViewModel;
import app.dashboard2.SemPromptViewModel;
import app.inventory.batch.PartDetailViewModel;
import app.notification.NotificationChannels;
import app.service.viewmodel.ServicePartScanViewModel;
import app.service.viewmodel.ServiceTaskViewModel;
import app.aicamera.AiCameraViewModel;
import auth.viewmodel.AuthViewModel;
import expense.viewmodel.ExpenseListViewModel;
import expense.viewmodel.ExpenseTaskViewModel;
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose_MembersInjector;
import signup.SignUpViewModel;

import ixdavel.andriod.lanteza.App;
import ixdavel.andriod.lanteza.core.data.ActivityNavController;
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
import ixdavel.andriod.lanteza.core.data.appUpgrade.AppUpgradeRepository;
import ixdavel.andriod.lanteza.core.data.appUpgrade.remote.AppUpgradeService;
import ixdavel.andriod.lanteza.core.data.auth.remote.AuthService;
import ixdavel.andriod.lanteza.core.data.auth.repository.AuthRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.BootUpReceiver;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.BootUpReceiver_MembersInjector;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DailyMileageReceiver;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DailyMileageReceiver_MembersInjector;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DueRemindersAndInspectionsReceiver;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DueRemindersAndInspectionsReceiver_MembersInjector;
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
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideDocumentRenewalsDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule_ProvideWorkOrderDAOFactory;
import ixdavel.andriod.lanteza.core.data.database.DatabaseRepository;
import ixdavel.andriod.lanteza.core.data.database.SFDatabase;
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO;
import ixdavel.andriod.lanteza.core.data.expense.ExpenseRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO;
import ixdavel.andriod.lanteza.core.data.faultcode.FaultCodeRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.fcm.FCMRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.fcm.MyFirebaseMessagingService;
import ixdavel.andriod.lanteza.core.data.fcm.MyFirebaseMessagingService_MembersInjector;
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
import ixdavel.andriod.lanteza.core.data.documentRenewal.DocumentRenewalsDAO;
import ixdavel.andriod.lanteza.core.data.documentRenewal.DocumentRenewalsRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderRepositoryImpl;
import ixdavel.andriod.lanteza.core.data.workOrder.remote.WorkOrderService;
import ixdavel.andriod.lanteza.core.data.workmanager.CustomWorkerFactory;
import ixdavel.andriod.lanteza.core.data.workmanager.WorkManagerInitializer;
import ixdavel.andriod.lanteza.core.data.workmanager.WorkManagerInitializer_CreateFactory;
import ixdavel.andriod.lanteza.core.data.workmanager.WorkerRepositoryImpl;
import ixdavel.andriod.lanteza.core.domain.appUpgrade.GetAppVersionStatus;
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.GetAuthStateUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.ResetPasswordUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SendResetMailUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignInWithEmailPasswordUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignInWithGoogleUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpPossibleUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpWithEmailPasswordUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpWithGoogleUseCase;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignoutUseCase;
import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository;
import ixdavel.andriod.lanteza.core.domain.billing.usecase.GetPaymentUseCase;
import ixdavel.andriod.lanteza.core.domain.billing.usecase.SendSubscriptionUseCase;
import ixdavel.andriod.lanteza.core.domain.common.CommonRepository;
import ixdavel.andriod.lanteza.core.domain.common.usecase.CheckRecordExistsUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetLatestOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoByDateUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoFromServerAndTelematicsUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.AddTimeSheetUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.DeleteTimeSheetUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetPromptUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetAddVehicleUserFlagUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetAllKpiUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetRecordsForDashboardUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetVisibleKpiUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.UpdateKpiUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.DeleteExpenseTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.DeleteExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.EditExpenseTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.EditExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseTasksForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetPageExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.faultcode.FaultCodeRepository;
import ixdavel.andriod.lanteza.core.domain.faultcode.usecase.CreateIssueForFaultCodeUseCase;
import ixdavel.andriod.lanteza.core.domain.faultcode.usecase.GetFaultCodeUseCase;
import ixdavel.andriod.lanteza.core.domain.fcm.repository.FCMRepository;
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.AddFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.DeleteFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.EditFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetFillUpBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetFillupRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetPageFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetPreviousFillUpUseCase;
import ixdavel.andriod.lanteza.core.domain.franchise.FranchiseRepository;
import ixdavel.andriod.lanteza.core.domain.franchise.usecase.HasFranchiseAssociated;
import ixdavel.andriod.lanteza.core.domain.group.GroupRepository;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetAllGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetGroupsInHierarchyUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetValidGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionFormUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionSubmissionUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionFormUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionSubmissionUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionFormUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionSubmissionUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionFormUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionFormsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionTasksUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetPageInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetPageInspectionSubmissionUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionSubmissionUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase;
import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository;
import ixdavel.andriod.lanteza.core.domain.integration.usecase.GetIntegrationInfoUseCase;
import ixdavel.andriod.lanteza.core.domain.integration.usecase.IntegrationProviderAndTypeUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.BatchModificationUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetAllBatchLocationsUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetAllBatchUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetInventoryBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetInventoryCountUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetPageInventoryUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetPartForBarcodeUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetServicePartsUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetVehiclesForPartUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.PartModificationUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.AddIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.CheckIssueExistsUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.CloseIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.DeleteIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.EditIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetIssueBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetIssueRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetPageIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.ValidateIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.notification.NotificationRepository;
import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository;
import ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifyDTSUseCase;
import ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifySEMUseCase;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetPageUsersForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetUsersForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetVehiclesForUserUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.AddOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.EditOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.SendOrganisationFeedbackUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.AddReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.DeleteReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.EditReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetReminderRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.AddSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.DeleteSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.EditSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetNextRecordAfterSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPageSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPreviousRecordBeforeSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetSEMRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetTodayRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.SEMOperatorShowPrompt;
import ixdavel.andriod.lanteza.core.domain.service.ServicePartRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskDetailRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository;
import ixdavel.andriod.lanteza.core.domain.service.usecase.AddServiceTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.AddServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.DeleteServiceTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.DeleteServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.EditServiceTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.EditServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetLastServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetPageServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceTasksForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.GetFileQueueItemsEmptyUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.GetQueueItemsEmptyUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository;
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.AddIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.AddTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckAssociationWithTrip;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckTripExistsUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.DeleteIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.DeleteTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.EditIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.EditTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetNearestScheduledTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetOnGoingTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetPageTripUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetTripBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetTripRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.CommonULFRepository;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.DateULFRepository;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.TimeULFRepository;
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;
import ixdavel.andriod.lanteza.core.domain.user.usecase.AddUserUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.ChangeUserRoleUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.EditUserUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetPageUserUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserCountUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.AddAIReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.AddVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.DeleteVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.EditVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetCurrentActiveVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetPageVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleByVINUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleCountUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleDetailsFromVINUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleTypesUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateCurrentActiveVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateVehicleStatusUseCase;
import ixdavel.andriod.lanteza.core.domain.documentRenewal.DocumentRenewalsRepository;
import ixdavel.andriod.lanteza.core.domain.documentRenewal.usecase.GetPageDocumentRenewalUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteFileWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteSyncWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteTimeULFWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteTripTrackWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ObserverWorkerUseCase;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.SendRecordToServerUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.AddWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.CheckWorkOrderExistsUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.DeleteWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.EditWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetIssuesWithVehIdForWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetPageWorkOrderUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderNumberUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.UpdateWorkOrderStatusUseCase;
import ixdavel.andriod.lanteza.core.data.billing.BillingHelper;
import ixdavel.andriod.lanteza.core.domain.sfAI.AIRepository;
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose;

/**
 * Dependency graph of the application: its builder, the singleton component that builds each
 * repository, DAO, service and helper on demand, and the retained, activity, view-model and
 * service components below it.
 */
public abstract class AppComponent {


    /**
     * Returns a new Builder on each call. Builders share nothing, so two builds produce two
     * separate graphs, each with its own database, HTTP client, Firebase handles and cached
     * repositories. Anything that has to exist once for the whole app therefore depends on build()
     * being called only once.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Collects what RepositoryModule needs before it is created. Only appModule is required. The
     * WorkManagerInitializer is optional, and build() supplies a default when it is absent. The
     * builder keeps no link to the component it creates, so changing its fields after build() has
     * no effect on that component.
     */
    public static final class Builder {
      /**
       * Source of the application Context. build() refuses to run while this is null. Each switch
       * case that needs a Context later gets it from this module through provideContext.
       */
      private ApplicationContextModule appModule;

      /**
       * Used only by switch id 91 to create the WorkManager. It stays null until build(), which
       * fills in a default instance when none is present.
       */
      private WorkManagerInitializer workManagerInitializer;

      /**
       * Private, so builder() is the only way to get one.
       */
      private Builder() {
      }

      /**
       * Stores the module and returns this builder so calls can be chained.
       * Preconditions.checkNotNull throws NullPointerException when given null, so an explicit
       * null is rejected here. A module that was never passed is caught later by build().
       */
      public Builder appModule(ApplicationContextModule appModule) {
        this.appModule = Preconditions.checkNotNull(appModule);
        return this;
      }

      /**
       * Checks that appModule was set, throwing IllegalStateException with a "must be set" message
       * if it was not, then creates the singleton component. The constructor only wires providers.
       * No database, network client, Firebase object or repository exists until something first
       * calls get() on a provider.
       */
      public AppC build() {
        Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
        // A missing initializer is replaced by a new default one here, so the component receives a
        // non-null WorkManagerInitializer and case 91 has something to call when the WorkManager
        // is first requested.
        if (workManagerInitializer == null) {
          workManagerInitializer = new WorkManagerInitializer();
        }
        // The component keeps both objects for its whole life; the builder's fields are not read
        // again after this point.
        return new RepositoryModule(appModule, workManagerInitializer);
      }
  }


    /**
     * Singleton component implementation. Each ProviderSwitch id selects the binding it creates;
     * the scoped fields wrap those switches in a DoubleCheck.
     */
    private static final class RepositoryModule extends AppC {

      /**
       * Cached organisation DAO of id 2. BootUpReceiver, AuthRepositoryImpl,
       * OrganisationRepositoryImpl and CommonULFRepositoryImpl all receive this one instance.
       */
      private Provider organisationDAOProvider;

      private Provider binding3Provider;


      /**
       * Raw switch for id 5, kept next to its DoubleCheck wrapper. A get() on this field would run
       * the switch again and build a second UserRepositoryImpl. Code that wants the shared
       * instance goes through userRepositoryProvider.
       */
      private Provider userRepositorySwitchingProvider;

      /**
       * Cached UserRepository of id 5. DailyMileageReceiver, DueRemindersAndInspectionsReceiver,
       * every GetUserUseCase and the user use cases read it. Its first get() starts one of the
       * longest chains in the graph, traced at case 5 of ProviderSwitch.
       */
      private Provider userRepositoryProvider;









      /**
       * Raw switch of id 14, AuthRepositoryImpl. It is the same object that authRepositoryProvider
       * wraps, but calling it directly would skip the cache and build another repository.
       */
      private Provider binding14SwitchingProvider;

      private Provider binding14Provider;





      /**
       * Raw switch of id 19, the file queue repository built over the sync DAO of id 20.
       */
      private Provider binding19SwitchingProvider;



      /**
       * Raw switch of id 21, the sync queue repository. It reads the same sync DAO of id 20 as id
       * 19 does.
       */
      private Provider binding21SwitchingProvider;


      /**
       * Raw switch of id 22. Unlike the other raw switches, it is created in initialize() and
       * wrapped in initialize2(), so this field carries the value from one method to the other.
       */
      private Provider organisationRepositorySwitchingProvider;

      /**
       * Cached OrganisationRepository. GetOrganisationUseCase and GetRootImageURLUseCase both wrap
       * it. Many repositories take one or both of those use cases, so this repository is resolved
       * early in many first requests.
       */
      private Provider organisationRepositoryProvider;


      private Provider reminderRepositorySwitchingProvider;

      /**
       * Cached reminder repository of id 24. DueRemindersAndInspectionsReceiver, every
       * ShowDueReminderUseCase and the reminder use cases read it.
       */
      private Provider reminderRepositoryProvider;

      private Provider groupRepositorySwitchingProvider;

      /**
       * Cached group repository of id 25. GetVehiclesInGroupAndSubGroupsUseCase,
       * GetAllGroupsUseCase, GetGroupsInHierarchyUseCase and GetValidGroupsUseCase all wrap it.
       */
      private Provider groupRepositoryProvider;


      private Provider serviceTaskRepositorySwitchingProvider;

      /**
       * Cached service task repository of id 27. GetLastServiceUseCase, the service task use
       * cases, SendRecordToServerUseCase and AIRepositoryImpl share it; AIRepositoryImpl takes it
       * directly rather than through a use case.
       */
      private Provider serviceTaskRepositoryProvider;

      private Provider vehicleRepositorySwitchingProvider;

      /**
       * Cached vehicle repository of id 28. Its switch pulls twelve DAOs, the integration service
       * and the operator vehicle repository. The first use case that wraps it therefore opens the
       * database, if no DAO has opened it already.
       */
      private Provider vehicleRepositoryProvider;















      private Provider notificationSettingsRepositorySwitchingProvider;

      /**
       * Cached notification settings repository of id 43, built over the DAO of id 44. The
       * reminder and document renewal repositories and the due-reminder receiver share this
       * instance.
       */
      private Provider notificationSettingsRepositoryProvider;


      private Provider inspectionRepositorySwitchingProvider;

      /**
       * Cached inspection repository of id 45. ShowDueInspectionsUseCase, the due-reminder
       * receiver, the inspection use cases and GetRecordsForDashboardUseCase read it.
       */
      private Provider inspectionRepositoryProvider;

      private Provider commonRepositorySwitchingProvider;

      /**
       * Cached common repository of id 46. ValidateOdoUseCase, GetLatestOdoUseCase,
       * GetMaxOdoByDateUseCase and GetMaxOdoFromServerAndTelematicsUseCase all wrap it.
       */
      private Provider commonRepositoryProvider;

      /**
       * Raw switch of id 47, the integration repository. IntegrationProviderAndTypeUseCase and
       * GetIntegrationInfoUseCase read it through the cached integrationRepositoryProvider.
       */
      private Provider binding47SwitchingProvider;



      private Provider paymentRepositorySwitchingProvider;

      /**
       * Cached payment repository of id 49. The due-reminder receiver, GetPaymentUseCase,
       * SendSubscriptionUseCase and SendRecordToServerUseCase use it.
       */
      private Provider paymentRepositoryProvider;

      private Provider documentRenewalsRepositorySwitchingProvider;

      /**
       * Cached document renewals repository of id 50, read by the due-reminder receiver and by
       * GetPageDocumentRenewalUseCase.
       */
      private Provider documentRenewalsRepositoryProvider;


      /**
       * Raw switch of id 52, the TimeULFRepositoryImpl that CustomWorkerFactory receives.
       */
      private Provider binding52SwitchingProvider;





      /**
       * Raw switch of id 56, CommonULFRepositoryImpl. Ids 52 and 63 both take it as a dependency.
       */
      private Provider binding56SwitchingProvider;








      /**
       * Raw switch of id 63, DateULFRepositoryImpl, which is also handed to CustomWorkerFactory.
       */
      private Provider binding63SwitchingProvider;


      /**
       * Raw switch of id 64, the notification repository behind NotifyDTSUseCase, NotifySEMUseCase
       * and SendRecordToServerUseCase.
       */
      private Provider binding64SwitchingProvider;


      /**
       * Raw switch of id 65, the operator vehicle repository. Id 28 receives it as its last
       * constructor argument.
       */
      private Provider binding65SwitchingProvider;


      private Provider fillupRepositorySwitchingProvider;

      /**
       * Cached fill-up repository of id 66. GetFillupRecordUseCase wraps it, and that is how the
       * trip repository of id 72 comes to depend on it.
       */
      private Provider fillupRepositoryProvider;

      /**
       * Raw switch of id 67, ServiceRepositoryImpl. Its constructor needs ids 68 and 69 through
       * HandleServiceTaskDetailUseCase and HandleServicePartDetailUseCase.
       */
      private Provider binding67SwitchingProvider;


      private Provider serviceTaskDetailRepositorySwitchingProvider;

      /**
       * Cached service task detail repository of id 68. HandleServiceTaskDetailUseCase wraps it
       * for the service and work order repositories.
       */
      private Provider serviceTaskDetailRepositoryProvider;

      private Provider servicePartRepositorySwitchingProvider;

      /**
       * Cached service part repository of id 69. HandleServicePartDetailUseCase wraps it for the
       * service and work order repositories.
       */
      private Provider servicePartRepositoryProvider;

      /**
       * Raw switch of id 70, the expense repository. GetExpenseRecordUseCase hands it to the trip
       * repository.
       */
      private Provider binding70SwitchingProvider;


      /**
       * Raw switch of id 71, the SEM repository. The SEM use cases and
       * GetRecordsForDashboardUseCase read it through sEMRepositoryProvider.
       */
      private Provider binding71SwitchingProvider;


      /**
       * Raw switch of id 72, the trip repository. It needs the fill-up, expense and income
       * repositories through their record use cases.
       */
      private Provider binding72SwitchingProvider;


      private Provider incomeRepositorySwitchingProvider;

      /**
       * Cached income repository of id 73. The income use cases share it, and so does the trip
       * repository through GetIncomeRecordUseCase.
       */
      private Provider incomeRepositoryProvider;

      /**
       * Raw switch of id 74, the issue repository. Its switch also builds an
       * UpdateVehicleStatusUseCase over the vehicle repository.
       */
      private Provider binding74SwitchingProvider;


      /**
       * Raw switch of id 75, the work order repository, whose constructor takes twenty-eight
       * arguments.
       */
      private Provider binding75SwitchingProvider;



      /**
       * Raw switch of id 77, the daily time sheet repository, read by the time sheet use cases and
       * by SendRecordToServerUseCase.
       */
      private Provider binding77SwitchingProvider;


      /**
       * Raw switch of id 78, the inventory repository, which needs the parts category repository
       * of id 79.
       */
      private Provider binding78SwitchingProvider;


      /**
       * Raw switch of id 79, the parts category repository. Some view models take it directly:
       * PartDetailViewModel, PartsCategoryViewModel and VehicleListViewModel.
       */
      private Provider binding79SwitchingProvider;


      /**
       * Raw switch of id 80, the batches repository, built over the inventory DAO and the
       * inventory service of id 81.
       */
      private Provider binding80SwitchingProvider;









      /**
       * Raw switch of id 88, the AI repository used by the AI camera and AI reminder view models.
       */
      private Provider binding88SwitchingProvider;



      /**
       * Raw switch of id 90, the worker repository. Creating it also creates the WorkManager of id
       * 91.
       */
      private Provider binding90SwitchingProvider;



      /**
       * Raw switch of id 92, the dashboard repository behind the KPI use cases.
       */
      private Provider binding92SwitchingProvider;




      /**
       * Raw switch of id 95, the fault code repository.
       */
      private Provider binding95SwitchingProvider;



      /**
       * Raw switch of id 97, the franchise repository over the DAO of id 61.
       */
      private Provider binding97SwitchingProvider;




      /**
       * Same object as this. It is set by a field initializer, which Java runs before the
       * constructor body, so it is already non-null when the initialize methods pass it to each
       * ProviderSwitch.
       */
      private final RepositoryModule singletonCImpl = this;


      /**
       * Set once in the constructor from the builder. It is read only when id 91 first builds the
       * WorkManager.
       */
      private final WorkManagerInitializer workManagerInitializer;

      /**
       * Each DoubleCheck.provider wraps a switch, so the switch's get() runs once and later calls
       * return the cached result; DoubleCheck does this under a lock, so concurrent first calls
       * still see a single instance. Wrapping creates nothing. Objects are built only on the first
       * get, and by then the constructor has run all six initialize methods, so every field a
       * switch reads has been assigned.
       */
      private void initialize(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        // Id 0: the DataStore shared by App, MainActivityCompose, CustomWorkerFactory, several
        // view models and the repositories that take one (auth, FCM, both ULF repositories,
        // fill-up, trip, dashboard and app upgrade).
        this.dataStoreProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 0));
        // Id 1: the NotificationChannels made from the app context. Its one consumer in this
        // component is injectApp.
        this.notificationChannelsProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 1));
        // Id 4: Moshi has no inputs. It is wrapped before the database and the organisation DAO,
        // but that order changes nothing, because the database case asks moshiProvider for it only
        // when it runs.
        this.moshiProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 4));
        // Id 3: the SFDatabase, built from the app context and the Moshi of id 4. Every DAO case
        // reads this field, so whichever DAO is requested first opens the one database that the
        // rest reuse.
        this.databaseProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 3));
        this.organisationDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 2));
        this.userDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 7));
        this.firebaseAuthProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 8));
        // Ids 11, 10 and 9: the OkHttp client, the Retrofit built from it and Moshi, and then the
        // error logger service made from Retrofit. All fourteen Retrofit-based services in the
        // switch go through id 10, so they share one client and one Moshi.
        this.okHttpClientProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 11));
        this.retrofitProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 10));
        this.errorLoggerServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 9));
        // Id 6: ErrorLoggerHelper needs the user DAO of id 7, the FirebaseAuth of id 8 and the
        // service of id 9. Many repositories take it, so the first repository request usually
        // resolves it along the way.
        this.errorLoggerHelperProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 6));
        this.syncServiceV2Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 12));
        this.commonServiceV2Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 13));
        this.authServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 15));
        // Ids 17, 18 and 16: FirebaseMessaging, the FCM service and then FCMRepositoryImpl, which
        // combines them with the DataStore and FirebaseAuth.
        this.firebaseMessagingProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 17));
        this.fCMServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 18));
        this.fCMRepositoryProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 16));
        // The assignment inside the call stores the raw switch in binding14SwitchingProvider and
        // wraps the same object. Both fields point at one switch, but only authRepositoryProvider
        // caches what it returns.
        this.authRepositoryProvider = DoubleCheck.provider(this.binding14SwitchingProvider = new ProviderSwitch(singletonCImpl, 14));
        // Ids 20, 19 and 21: one sync DAO feeds both the file queue repository and the sync queue
        // repository, so the two queues work through the same DAO object.
        this.syncDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 20));
        this.fileQueueRepositoryProvider = DoubleCheck.provider(this.binding19SwitchingProvider = new ProviderSwitch(singletonCImpl, 19));
        this.syncQueueRepositoryProvider = DoubleCheck.provider(this.binding21SwitchingProvider = new ProviderSwitch(singletonCImpl, 21));
        this.organisationRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 22);
      }

      /**
       * Continues the wiring. Only its first statement depends on the earlier method, through
       * organisationRepositorySwitchingProvider. The other switches are created inline and could
       * be moved between methods without effect, since nothing is built before the first get.
       */
      private void initialize2(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        // This must follow initialize(). DoubleCheck.provider rejects a null delegate with
        // NullPointerException, so wrapping this field before initialize() assigns it would fail
        // during construction.
        this.organisationRepositoryProvider = DoubleCheck.provider(organisationRepositorySwitchingProvider);
        this.groupDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 23));
        // Id 5 is wrapped here even though ids 2 to 22 were wrapped earlier. Numbering and
        // wrapping order are independent, because a switch reads the other provider fields only
        // when it runs.
        this.userRepositoryProvider = DoubleCheck.provider(this.userRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 5));
        this.vehicleDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 26));
        // Id 25, the group repository, reads the group DAO of id 23, the vehicle DAO of id 26 and
        // the user DAO of id 7.
        this.groupRepositoryProvider = DoubleCheck.provider(this.groupRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 25));
        this.expenseDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 29));
        this.fillUpDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 30));
        this.inspectionDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 31));
        this.issueDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 32));
        this.reminderDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 33));
        this.sEMDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 34));
        this.serviceDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 35));
        this.tripDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 36));
        this.workOrderDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 37));
        this.paymentDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 38));
        // Id 39, the integration service from Retrofit, is shared by the vehicle, common and fault
        // code repositories.
        this.integrationServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 39));
        // Id 28 reads DAOs whose providers are assigned in this method and in initialize2, plus
        // operatorVehicleRepositoryProvider, which is assigned only in initialize4(). That still
        // works, because the vehicle switch first runs on a get(), after the whole constructor has
        // finished.
        this.vehicleRepositoryProvider = DoubleCheck.provider(this.vehicleRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 28));
        this.serviceTaskDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 40));
        this.serviceTaskDetailDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 41));
        // Id 27 depends on the vehicle repository through GetVehicleUseCase, so resolving a
        // service task repository first also builds id 28.
        this.serviceTaskRepositoryProvider = DoubleCheck.provider(this.serviceTaskRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 27));
        this.expenseTaskDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 42));
      }

      /**
       * Third batch of singleton wiring. As in the first two, nothing here is built until a
       * provider's first get().
       */
      private void initialize3(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        this.notificationSettingsDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 44));
        // Id 43 sits on the DAO of id 44. The reminder repository wrapped on the next line reads
        // it.
        this.notificationSettingsRepositoryProvider = DoubleCheck.provider(this.notificationSettingsRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 43));
        this.reminderRepositoryProvider = DoubleCheck.provider(this.reminderRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 24));
        this.integrationDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 48));
        // Id 47 is wrapped before id 46, whose switch reads it through
        // IntegrationProviderAndTypeUseCase. Only the first get() decides when either one is
        // built.
        this.integrationRepositoryProvider = DoubleCheck.provider(this.binding47SwitchingProvider = new ProviderSwitch(singletonCImpl, 47));
        this.commonRepositoryProvider = DoubleCheck.provider(this.commonRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 46));
        this.inspectionRepositoryProvider = DoubleCheck.provider(this.inspectionRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 45));
        this.paymentRepositoryProvider = DoubleCheck.provider(this.paymentRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 49));
        this.documentRenewalsDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 51));
        this.documentRenewalsRepositoryProvider = DoubleCheck.provider(this.documentRenewalsRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 50));
        // Id 53 is the date ULF service made from Retrofit. It is stored in uLFServiceProvider,
        // and ids 52 and 63 cast it to ULFService, so both ULF repositories share one service
        // instance.
        this.uLFServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 53));
        this.inventoryDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 54));
        this.partConsumedDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 55));
        this.coreDataULFServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 57));
        this.commonULFServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 58));
        this.opVehicleDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 59));
        this.dTSDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 60));
        this.franchiseDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 61));
      }

      /**
       * Fourth batch: the ULF, notification, operator vehicle, fill-up, service, expense, SEM and
       * income repositories.
       */
      private void initialize4(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        this.partsCategoryDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 62));
        // Id 56 is wrapped before ids 52 and 63, which both read commonULFRepositoryProvider. The
        // first of the two to be built also builds id 56.
        this.commonULFRepositoryProvider = DoubleCheck.provider(this.binding56SwitchingProvider = new ProviderSwitch(singletonCImpl, 56));
        this.timeULFRepositoryProvider = DoubleCheck.provider(this.binding52SwitchingProvider = new ProviderSwitch(singletonCImpl, 52));
        this.dateULFRepositoryProvider = DoubleCheck.provider(this.binding63SwitchingProvider = new ProviderSwitch(singletonCImpl, 63));
        // Ids 64 and 65 need only services, DAOs and use cases, so the first get of either opens
        // the database and the Retrofit client if nothing has done so yet.
        this.notificationRepositoryProvider = DoubleCheck.provider(this.binding64SwitchingProvider = new ProviderSwitch(singletonCImpl, 64));
        this.operatorVehicleRepositoryProvider = DoubleCheck.provider(this.binding65SwitchingProvider = new ProviderSwitch(singletonCImpl, 65));
        // Ids 66, 68 and 69 are wrapped before id 67. ServiceRepositoryImpl reads 68 and 69
        // through its Handle use cases, so building 67 first also builds those two.
        this.fillupRepositoryProvider = DoubleCheck.provider(this.fillupRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 66));
        this.serviceTaskDetailRepositoryProvider = DoubleCheck.provider(this.serviceTaskDetailRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 68));
        this.servicePartRepositoryProvider = DoubleCheck.provider(this.servicePartRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 69));
        this.serviceRepositoryProvider = DoubleCheck.provider(this.binding67SwitchingProvider = new ProviderSwitch(singletonCImpl, 67));
        this.expenseRepositoryProvider = DoubleCheck.provider(this.binding70SwitchingProvider = new ProviderSwitch(singletonCImpl, 70));
        this.sEMRepositoryProvider = DoubleCheck.provider(this.binding71SwitchingProvider = new ProviderSwitch(singletonCImpl, 71));
        // Id 73 is wrapped here, while the trip repository of id 72 that reads it waits until
        // initialize5(); both are in place before any get().
        this.incomeRepositoryProvider = DoubleCheck.provider(this.incomeRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 73));
      }

      /**
       * Fifth batch: trip, issue, work order, time sheet, inventory and batch repositories, S3 and
       * the image loader, the UI state objects, and the AI repository with its service.
       */
      private void initialize5(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        // Id 72, the trip repository, builds a GetFillupRecordUseCase, a GetExpenseRecordUseCase
        // and a GetIncomeRecordUseCase. Its first resolution therefore also builds ids 66, 70 and
        // 73 when they are not yet cached.
        this.tripRepositoryProvider = DoubleCheck.provider(this.binding72SwitchingProvider = new ProviderSwitch(singletonCImpl, 72));
        this.issueRepositoryProvider = DoubleCheck.provider(this.binding74SwitchingProvider = new ProviderSwitch(singletonCImpl, 74));
        this.workOrderServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 76));
        this.workOrderRepositoryProvider = DoubleCheck.provider(this.binding75SwitchingProvider = new ProviderSwitch(singletonCImpl, 75));
        this.dailyTimeSheetRepositoryProvider = DoubleCheck.provider(this.binding77SwitchingProvider = new ProviderSwitch(singletonCImpl, 77));
        // Id 79 is wrapped before id 78, which reads partsCategoryRepositoryProvider. Either order
        // would work, since nothing is built at wrap time.
        this.partsCategoryRepositoryProvider = DoubleCheck.provider(this.binding79SwitchingProvider = new ProviderSwitch(singletonCImpl, 79));
        this.inventoryRepositoryProvider = DoubleCheck.provider(this.binding78SwitchingProvider = new ProviderSwitch(singletonCImpl, 78));
        this.inventoryServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 81));
        this.batchesRepositoryProvider = DoubleCheck.provider(this.binding80SwitchingProvider = new ProviderSwitch(singletonCImpl, 80));
        // Ids 82 and 83: the S3 client from the app context, then the TransferUtility built on
        // that same client. CustomWorkerFactory takes both.
        this.amazonS3ClientProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 82));
        this.transferUtilityProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 83));
        // Id 84: one image loader for the whole component, passed to MainActivityCompose and to
        // the view models that show images.
        this.imageLoaderProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 84));
        // Id 86, the snackbar MutableStateFlow, is wrapped before id 85, the StateFlow built from
        // it. Id 85's switch calls mutableStateFlowProvider.get(), so both refer to the single
        // flow that id 86 created.
        this.mutableStateFlowProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 86));
        this.stateFlowProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 85));
        // Id 87: one ActivityNavController per component. MainActivityCompose, the
        // DashboardViewModel of case 69 and the view models that get it by setter all receive this
        // one instance.
        this.activityNavControllerProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 87));
        this.aIServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 89));
        this.aIRepositoryProvider = DoubleCheck.provider(this.binding88SwitchingProvider = new ProviderSwitch(singletonCImpl, 88));
      }

      /**
       * Last batch: WorkManager and the worker repository, dashboard, fault code, app upgrade
       * service, franchise, billing and Google sign-in.
       */
      private void initialize6(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        // Id 91 is the WorkManager that the worker repository of id 90 reads. It is wrapped first,
        // but either order works for the same lazy reason as above.
        this.workManagerProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 91));
        this.workerRepositoryProvider = DoubleCheck.provider(this.binding90SwitchingProvider = new ProviderSwitch(singletonCImpl, 90));
        // Ids 93 and 94, the dashboard DAO and the KPI service, are the two dependencies of the
        // dashboard repository of id 92 besides the shared auth, user, organisation, DataStore,
        // vehicle DAO and reminder DAO objects.
        this.dashboardDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 93));
        this.dashboardKpiServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 94));
        this.dashboardRepositoryProvider = DoubleCheck.provider(this.binding92SwitchingProvider = new ProviderSwitch(singletonCImpl, 92));
        this.faultCodeRepositoryProvider = DoubleCheck.provider(this.binding95SwitchingProvider = new ProviderSwitch(singletonCImpl, 95));
        // Id 96, the app upgrade service. Each AppUpgradeRepository made in the view-model
        // component reads it.
        this.appUpgradeServiceProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 96));
        this.franchiseRepositoryProvider = DoubleCheck.provider(this.binding97SwitchingProvider = new ProviderSwitch(singletonCImpl, 97));
        // Ids 98 and 99, the billing helper and the Google sign-in client, need only the app
        // context. They are first built when the subscription, sign-up or auth view model is
        // created.
        this.billingHelperProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 98));
        this.googleSignInClientProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 99));
      }

      /**
       * Sets the receiver's organisation DAO from the cached id 2, opening the database first if
       * no DAO was requested before. It returns the same receiver it was given.
       */
      private BootUpReceiver injectBootUpReceiver2(BootUpReceiver arg0) {
        BootUpReceiver_MembersInjector.injectOrganisationDAO(arg0, (OrganisationDAO) organisationDAOProvider.get());
        return arg0;
      }

      /**
       * Gives the receiver the cached user repository. On a cold start this single get() can build
       * most of the core graph, as traced at case 5.
       */
      private DailyMileageReceiver injectDailyMileageReceiver2(DailyMileageReceiver arg0) {
        DailyMileageReceiver_MembersInjector.injectUserRepository(arg0, (UserRepository) userRepositoryProvider.get());
        return arg0;
      }

      /**
       * Injects six repositories in a fixed order. Each get() may build its repository on the
       * spot, so the first broadcast after launch can build the reminder, inspection, user,
       * payment, document renewal and notification settings repositories, together with the
       * database and network clients they need.
       */
      private DueRemindersAndInspectionsReceiver injectDueRemindersAndInspectionsReceiver2(
          DueRemindersAndInspectionsReceiver arg0) {
        DueRemindersAndInspectionsReceiver_MembersInjector.injectReminderRepository(arg0, (ReminderRepository) reminderRepositoryProvider.get());
        DueRemindersAndInspectionsReceiver_MembersInjector.injectInspectionRepository(arg0, (InspectionRepository) inspectionRepositoryProvider.get());
        DueRemindersAndInspectionsReceiver_MembersInjector.injectUserRepository(arg0, (UserRepository) userRepositoryProvider.get());
        DueRemindersAndInspectionsReceiver_MembersInjector.injectPaymentRepository(arg0, (PaymentRepository) paymentRepositoryProvider.get());
        DueRemindersAndInspectionsReceiver_MembersInjector.injectDocumentRenewalsRepository(arg0, (DocumentRenewalsRepository) documentRenewalsRepositoryProvider.get());
        DueRemindersAndInspectionsReceiver_MembersInjector.injectNotificationSettingsRepository(arg0, (NotificationSettingsRepository) notificationSettingsRepositoryProvider.get());
        return arg0;
      }

      /**
       * Builds a new use case on every call around the cached fill-up repository of id 66.
       * TripRepositoryImpl and the view model of case 3 each receive their own instance.
       */
      private GetFillupRecordUseCase getFillupRecordUseCase() {
        return new GetFillupRecordUseCase((FillupRepository) fillupRepositoryProvider.get());
      }

      /**
       * New use case per call over the cached income repository of id 73, used by the trip
       * repository and by IncomeRecordViewModel.
       */
      private GetIncomeRecordUseCase getIncomeRecordUseCase() {
        return new GetIncomeRecordUseCase((IncomeRepository) incomeRepositoryProvider.get());
      }

      /**
       * New paged-user use case per call over id 5. The work order repository and
       * UserListViewModel each get their own.
       */
      private GetPageUserUseCase getPageUserUseCase() {
        return new GetPageUserUseCase((UserRepository) userRepositoryProvider.get());
      }

      /**
       * New use case per call over the organisation repository of id 22. Many repositories and
       * several view models take one, so this line runs once for each of them.
       */
      private GetRootImageURLUseCase getRootImageURLUseCase() {
        return new GetRootImageURLUseCase((OrganisationRepository) organisationRepositoryProvider.get());
      }

      /**
       * New use case per call over the user repository of id 5. createGeneratePrimaryKeyUseCase
       * also calls this, so each primary key use case carries its own GetUserUseCase.
       */
      private GetUserUseCase getUserUseCase() {
        return new GetUserUseCase((UserRepository) userRepositoryProvider.get());
      }

      /**
       * New use case per call over the vehicle repository of id 28. The service task, inspection,
       * common, integration, fill-up, expense and fault code repositories take one.
       */
      private GetVehicleUseCase getVehicleUseCase() {
        return new GetVehicleUseCase((VehicleRepository) vehicleRepositoryProvider.get());
      }

      /**
       * New use case per call over the group repository of id 25, taken by the reminder repository
       * and by most record repositories.
       */
      private GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase() {
        return new GetVehiclesInGroupAndSubGroupsUseCase((GroupRepository) groupRepositoryProvider.get());
      }

      /**
       * Wraps the service part repository of id 69. ServiceRepositoryImpl and
       * WorkOrderRepositoryImpl are the two callers here.
       */
      private HandleServicePartDetailUseCase handleServicePartDetailUseCase() {
        return new HandleServicePartDetailUseCase((ServicePartRepository) servicePartRepositoryProvider.get());
      }

      /**
       * Wraps the service task repository of id 27. The reminder repository takes it, which is why
       * building id 24 also builds id 27 and, through it, id 28.
       */
      private GetLastServiceUseCase getLastServiceUseCase() {
        return new GetLastServiceUseCase((ServiceTaskRepository) serviceTaskRepositoryProvider.get());
      }

      /**
       * Wraps the common repository of id 46, for the work order and fault code repositories.
       */
      private GetMaxOdoFromServerAndTelematicsUseCase getMaxOdoFromServerAndTelematicsUseCase(
          ) {
        return new GetMaxOdoFromServerAndTelematicsUseCase((CommonRepository) commonRepositoryProvider.get());
      }

      /**
       * Wraps the service task detail repository of id 68, for the service and work order
       * repositories.
       */
      private HandleServiceTaskDetailUseCase handleServiceTaskDetailUseCase() {
        return new HandleServiceTaskDetailUseCase((ServiceTaskDetailRepository) serviceTaskDetailRepositoryProvider.get());
      }

      /**
       * Wraps the vehicle repository of id 28. The inspection repository and three view models
       * (inspection schedule and both reminder view models) each get one.
       */
      private GetMaxOdoFromDBUseCase getMaxOdoFromDBUseCase() {
        return new GetMaxOdoFromDBUseCase((VehicleRepository) vehicleRepositoryProvider.get());
      }

      /**
       * New use case per call over the organisation repository of id 22.
       */
      private GetOrganisationUseCase getOrganisationUseCase() {
        return new GetOrganisationUseCase((OrganisationRepository) organisationRepositoryProvider.get());
      }
    /**
     * The builder's ApplicationContextModule. Every case that needs a Context calls provideContext
     * on this field when it runs.
     */
    private final ApplicationContextModule componentContext;

    /**
     * Not assigned in this component; the switch cases get the Context from componentContext
     * instead.
     */
    private Provider appContext;






    private Provider workManager;




    /**
     * Cached Retrofit of id 10. Each Retrofit-based service case casts what this returns to
     * Retrofit.
     */
    private Provider retrofitProvider;









    private Provider database;



















    private Provider moshi;








    private Provider amazonS3Client;





    private Provider snackbarMutableStateFlow;

    private Provider syncDAO;







    private Provider workManagerModule;

    private Provider dateTimeHelper;

    private Provider semRepositoryProvider;

    private Provider connectivityHelper;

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

    private Provider notificationChannelsProvider;

    /**
     * Cached SFDatabase of id 3. createDatabaseRepository and all twenty-eight DAO cases read it.
     */
    private Provider databaseProvider;

    /**
     * Cached Moshi of id 4. The database, Retrofit, many repositories and several view models take
     * this one instance.
     */
    private Provider moshiProvider;

    /**
     * Cached ErrorLoggerHelper of id 6.
     */
    private Provider errorLoggerHelperProvider;

    /**
     * Cached user DAO of id 7, read by the error logger helper, the user, group, vehicle, ULF and
     * operator vehicle repositories.
     */
    private Provider userDAOProvider;

    /**
     * Cached FirebaseAuth of id 8, passed to most repositories, to the error logger helper and to
     * the FCM repository.
     */
    private Provider firebaseAuthProvider;

    private Provider errorLoggerServiceProvider;

    /**
     * Cached OkHttp client of id 11. Only the Retrofit case reads it.
     */
    private Provider okHttpClientProvider;

    /**
     * Cached sync service of id 12, taken by nearly every record repository.
     */
    private Provider syncServiceV2Provider;

    private Provider commonServiceV2Provider;

    private Provider authServiceProvider;

    /**
     * Cached FCM repository of id 16, shared by AuthRepositoryImpl and by each
     * MessagingServiceInjector.
     */
    private Provider fCMRepositoryProvider;

    private Provider firebaseMessagingProvider;

    private Provider fCMServiceProvider;

    /**
     * Cached sync DAO of id 20, shared by the two queue repositories and by the ULF repositories.
     */
    private Provider syncDAOProvider;

    private Provider groupDAOProvider;

    private Provider vehicleDAOProvider;

    private Provider expenseDAOProvider;

    private Provider fillUpDAOProvider;

    private Provider inspectionDAOProvider;

    private Provider issueDAOProvider;

    private Provider reminderDAOProvider;

    private Provider sEMDAOProvider;

    private Provider serviceDAOProvider;

    private Provider workOrderDAOProvider;

    private Provider paymentDAOProvider;

    private Provider serviceTaskDAOProvider;

    private Provider serviceTaskDetailDAOProvider;

    private Provider expenseTaskDAOProvider;

    private Provider notificationSettingsDAOProvider;

    private Provider integrationDAOProvider;

    private Provider documentRenewalsDAOProvider;

    private Provider uLFServiceProvider;

    private Provider inventoryDAOProvider;

    private Provider partConsumedDAOProvider;

    private Provider commonULFRepositoryProvider;

    private Provider coreDataULFServiceProvider;

    private Provider commonULFServiceProvider;

    private Provider opVehicleDAOProvider;

    private Provider dTSDAOProvider;

    private Provider franchiseDAOProvider;

    private Provider partsCategoryDAOProvider;

    /**
     * Cached SEM repository of id 71, read by the SEM use cases, GetRecordsForDashboardUseCase and
     * SendRecordToServerUseCase.
     */
    private Provider sEMRepositoryProvider;

    private Provider workOrderServiceProvider;

    private Provider inventoryServiceProvider;

    /**
     * Cached image loader of id 84.
     */
    private Provider imageLoaderProvider;

    /**
     * Cached read-only snackbar StateFlow of id 85. MainActivityCompose, SignUpViewModel and
     * AuthViewModel receive this view.
     */
    private Provider stateFlowProvider;

    /**
     * Cached snackbar MutableStateFlow of id 86. The view models that post messages receive it:
     * PartDetail, ServicePartScan, AiCamera and the DashboardViewModel of case 69.
     */
    private Provider mutableStateFlowProvider;

    /**
     * Cached ActivityNavController of id 87.
     */
    private Provider activityNavControllerProvider;

    private Provider aIRepositoryProvider;

    private Provider aIServiceProvider;

    /**
     * Cached worker repository of id 90. Every Execute...WorkerUseCase and ObserverWorkerUseCase
     * wraps it.
     */
    private Provider workerRepositoryProvider;

    /**
     * Cached WorkManager of id 91, read by the worker repository, AuthViewModel and the
     * DashboardViewModel of case 69.
     */
    private Provider workManagerProvider;

    private Provider dashboardRepositoryProvider;

    private Provider dashboardDAOProvider;

    private Provider dashboardKpiServiceProvider;

    private Provider faultCodeRepositoryProvider;

    private Provider appUpgradeServiceProvider;

    private Provider franchiseRepositoryProvider;

    private Provider billingHelperProvider;

    private Provider googleSignInClientProvider;

    private Provider incomeRecordHelper;




    private Provider sessionRepository;

    /** Builds the dependency that belongs to its provider id. */
    private static final class ProviderSwitch implements Provider {
      /**
       * Back-reference to the component. The switch reads provider fields through it at get()
       * time, not when it is created, so fields assigned after this switch was made are still
       * visible.
       */
      private final RepositoryModule singletonImpl;

      /**
       * Picks the case in get(). It is fixed for the life of the switch.
       */
      private final int providerId;

      /**
       * Only the initialize methods create these. Each pairs a DoubleCheck-wrapped field with one
       * id.
       */
      ProviderSwitch(RepositoryModule singletonImpl, int providerId) {
        this.singletonImpl = singletonImpl;
        this.providerId = providerId;
      }

      /**
       * Runs one case per call and returns a new object each time. The DoubleCheck around the
       * switch is what turns that into a single shared instance. A case that calls another
       * provider's get() builds that dependency first if it is not yet cached.
       */
      @Override
      public Object get() {
        switch (providerId) {
          // Id 0: only the app context goes in. The DataStore module turns it into the DataStore
          // that id 14, id 16 and the others read.
          case 0:
          return DataStoreModule_GetDataStoreFactory.getDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext));

          // Id 1: NotificationChannels takes only the app context. injectApp is what creates it.
          case 1:
          return new NotificationChannels(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext));

          // Id 2 and every other DAO case follow the same pattern: take the cached database of id
          // 3, which is opened on first use, and ask the database module for one DAO.
          case 2:
          return DatabaseModule_ProvideOrganisationDAOFactory.provideOrganisationDAO((SFDatabase) singletonImpl.databaseProvider.get());

          // Id 3 resolves Moshi first as an argument, so on a cold start the objects finish in the
          // order 4 and then 3.
          case 3:
          return DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (Moshi) singletonImpl.moshiProvider.get());

          // Id 4 has no dependencies, so it can be the first object built in any chain.
          case 4:
          return NetworkModule_ProvideMoshiFactory.provideMoshi();

          // Worked example of the chain when id 5 is the first binding requested: objects finish
          // building in the order 4, 3, 7, 8, 11, 10, 9, 6, 12, 13, 0, 15, 2, 17, 18, 16, 14, 20,
          // 19, 21, 22, 23 and finally 5. That is twenty-three objects, because
          // FetchAuthTokenUseCase pulls in the whole auth and FCM branch.
          case 5:
          // Arguments ending in .get() are resolved now and cast to the constructor's parameter
          // type. Use cases are built fresh by the methods of this component, around the scoped
          // repositories.
          return new UserRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (Moshi) singletonImpl.moshiProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (CommonServiceV2) singletonImpl.commonServiceV2Provider.get(), singletonImpl.createFetchAuthTokenUseCase(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getOrganisationUseCase(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (UserDAO) singletonImpl.userDAOProvider.get(), singletonImpl.getRootImageURLUseCase(), (GroupDAO) singletonImpl.groupDAOProvider.get());

          // Id 6 resolves its arguments left to right: user DAO, then FirebaseAuth, then the
          // logger service, which in turn needs Retrofit and OkHttp.
          case 6:
          return new ErrorLoggerHelper((UserDAO) singletonImpl.userDAOProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (ErrorLoggerService) singletonImpl.errorLoggerServiceProvider.get());

          case 7:
          return DatabaseModule_ProvideUserDAOFactory.provideUserDAO((SFDatabase) singletonImpl.databaseProvider.get());

          // Id 8 takes no inputs here. The auth module supplies the instance.
          case 8:
          return AuthModule_ProvideFirebaseAuthInstanceFactory.provideFirebaseAuthInstance();

          case 9:
          return ServiceModule_ProvideErrorLoggerServiceFactory.provideErrorLoggerService((Retrofit) singletonImpl.retrofitProvider.get());

          // Id 10 resolves OkHttp (id 11) before Moshi. On a cold start the client finishes first,
          // then Retrofit.
          case 10:
          return NetworkModule_GetInstanceV2Factory.getInstanceV2((OkHttpClient) singletonImpl.okHttpClientProvider.get(), (Moshi) singletonImpl.moshiProvider.get());

          case 11:
          return NetworkModule_ProvideClientFactory.provideClient();

          case 12:
          return ServiceModule_ProvideSyncServiceV2Factory.provideSyncServiceV2((Retrofit) singletonImpl.retrofitProvider.get());

          case 13:
          return ServiceModule_ProvideCommonServiceV2Factory.provideCommonServiceV2((Retrofit) singletonImpl.retrofitProvider.get());

          // Id 14 gets a new DatabaseRepository from createDatabaseRepository, while also taking
          // the cached database itself. The repository object is its own, but it wraps the same
          // SFDatabase.
          case 14:
          return new AuthRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (DataStore) singletonImpl.dataStoreProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (AuthService) singletonImpl.authServiceProvider.get(), singletonImpl.createDatabaseRepository(), (SFDatabase) singletonImpl.databaseProvider.get(), (OrganisationDAO) singletonImpl.organisationDAOProvider.get(), (FCMRepository) singletonImpl.fCMRepositoryProvider.get());

          case 15:
          return ServiceModule_ProvideAuthServiceFactory.provideAuthService((Retrofit) singletonImpl.retrofitProvider.get());

          // Id 16 reads the DataStore of id 0, which id 14 has already built when the FCM
          // repository is reached through the auth repository.
          case 16:
          return new FCMRepositoryImpl((DataStore) singletonImpl.dataStoreProvider.get(), (FirebaseMessaging) singletonImpl.firebaseMessagingProvider.get(), (FCMService) singletonImpl.fCMServiceProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get());

          // Id 17 returns the messaging instance of the default Firebase app, so the result is the
          // same object on every call.
          case 17:
          return FirebaseMessaging.getInstance();

          case 18:
          return ServiceModule_ProvideFCMServiceFactory.provideFCMService((Retrofit) singletonImpl.retrofitProvider.get());

          // Id 19 and id 21 both read syncDAOProvider, so the file queue and the sync queue share
          // one sync DAO.
          case 19:
          return new FileQueueRepositoryImpl((SyncDAO) singletonImpl.syncDAOProvider.get());

          case 20:
          return DatabaseModule_ProvideSyncDAOFactory.provideSyncDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 21:
          return new SyncQueueRepositoryImpl((SyncDAO) singletonImpl.syncDAOProvider.get());

          // Id 22 asks for FetchAuthTokenUseCase and EnqueueToSyncQueueUseCase. When it is reached
          // from id 5, both the auth repository and the sync queue are already cached and no new
          // repositories are built here.
          case 22:
          return new OrganisationRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (OrganisationDAO) singletonImpl.organisationDAOProvider.get(), singletonImpl.createDatabaseRepository(), singletonImpl.createFetchAuthTokenUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), (CommonServiceV2) singletonImpl.commonServiceV2Provider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get());

          case 23:
          return DatabaseModule_ProvideGroupDAOFactory.provideGroupDAO((SFDatabase) singletonImpl.databaseProvider.get());

          // Id 24 on a cold start also builds the group repository (25, with DAO 26), the user
          // repository (5), the service task repository (27) and, through GetVehicleUseCase, the
          // vehicle repository (28) with the operator vehicle repository (65). After those come
          // the notification settings pair 43 and 44.
          case 24:
          return new ReminderRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), singletonImpl.getVehiclesInGroupAndSubGroupsUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.getUserUseCase(), singletonImpl.getLastServiceUseCase(), (ReminderDAO) singletonImpl.reminderDAOProvider.get(), (VehicleDAO) singletonImpl.vehicleDAOProvider.get(), (ExpenseDAO) singletonImpl.expenseDAOProvider.get(), (ServiceTaskDAO) singletonImpl.serviceTaskDAOProvider.get(), (ExpenseTaskDAO) singletonImpl.expenseTaskDAOProvider.get(), (NotificationSettingsRepository) singletonImpl.notificationSettingsRepositoryProvider.get(), (Moshi) singletonImpl.moshiProvider.get());

          // Id 25 needs only three DAOs, so it is one of the few repositories that touches no
          // network client.
          case 25:
          return new GroupRepositoryImpl((GroupDAO) singletonImpl.groupDAOProvider.get(), (VehicleDAO) singletonImpl.vehicleDAOProvider.get(), (UserDAO) singletonImpl.userDAOProvider.get());

          case 26:
          return DatabaseModule_ProvideVehicleDAOFactory.provideVehicleDAO((SFDatabase) singletonImpl.databaseProvider.get());

          // Id 27 takes GetVehicleUseCase, so building a service task repository always involves
          // the vehicle repository of id 28, whether or not it was cached before.
          case 27:
          return new ServiceTaskRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.getVehicleUseCase(), (ServiceTaskDAO) singletonImpl.serviceTaskDAOProvider.get(), (ServiceTaskDetailDAO) singletonImpl.serviceTaskDetailDAOProvider.get(), (ReminderDAO) singletonImpl.reminderDAOProvider.get(), (Moshi) singletonImpl.moshiProvider.get());

          case 28:
          // This constructor takes its arguments positionally, mixing DAOs, services and use
          // cases. Reordering them needs the same change in VehicleRepositoryImpl.
          return new VehicleRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (VehicleDAO) singletonImpl.vehicleDAOProvider.get(), (ExpenseDAO) singletonImpl.expenseDAOProvider.get(), (FillUpDAO) singletonImpl.fillUpDAOProvider.get(), (InspectionDAO) singletonImpl.inspectionDAOProvider.get(), (IssueDAO) singletonImpl.issueDAOProvider.get(), (ReminderDAO) singletonImpl.reminderDAOProvider.get(), (SEMDAO) singletonImpl.sEMDAOProvider.get(), (ServiceDAO) singletonImpl.serviceDAOProvider.get(), (TripDAO) singletonImpl.tripDAOProvider.get(), (WorkOrderDAO) singletonImpl.workOrderDAOProvider.get(), (PaymentDAO) singletonImpl.paymentDAOProvider.get(), (UserDAO) singletonImpl.userDAOProvider.get(), singletonImpl.getOrganisationUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (CommonServiceV2) singletonImpl.commonServiceV2Provider.get(), (IntegrationService) singletonImpl.integrationServiceProvider.get(), singletonImpl.createFetchAuthTokenUseCase(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getVehiclesInGroupAndSubGroupsUseCase(), singletonImpl.getRootImageURLUseCase(), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (Moshi) singletonImpl.moshiProvider.get(), (OperatorVehicleRepository) singletonImpl.operatorVehicleRepositoryProvider.get());

          // Ids 29 to 38 and 40 to 42 are DAOs taken from the single cached database. Each DAO is
          // built once and shared by every repository that names it.
          case 29:
          return DatabaseModule_ProvideExpenseDAOFactory.provideExpenseDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 30:
          return DatabaseModule_ProvideFillupDAOFactory.provideFillupDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 31:
          return DatabaseModule_ProvideInspectionDAOFactory.provideInspectionDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 32:
          return DatabaseModule_ProvideIssueDAOFactory.provideIssueDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 33:
          return DatabaseModule_ProvideReminderDAOFactory.provideReminderDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 34:
          return DatabaseModule_ProvideSEMDAOFactory.provideSEMDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 35:
          return DatabaseModule_ProvideServiceDAOFactory.provideServiceDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 36:
          return DatabaseModule_ProvideTripDAOFactory.provideTripDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 37:
          return DatabaseModule_ProvideWorkOrderDAOFactory.provideWorkOrderDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 38:
          return DatabaseModule_ProvidePaymentDAOFactory.providePaymentDAO((SFDatabase) singletonImpl.databaseProvider.get());

          // Id 39 is read by the vehicle (28), common (46) and fault code (95) repositories.
          case 39:
          return ServiceModule_ProvideIntegrationServiceFactory.provideIntegrationService((Retrofit) singletonImpl.retrofitProvider.get());

          case 40:
          return DatabaseModule_ProvideServiceTaskDAOFactory.provideServiceTaskDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 41:
          return DatabaseModule_ProvideServiceTaskDetailDAOFactory.provideServiceTaskDetailDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 42:
          return DatabaseModule_ProvideExpenseTaskDAOFactory.provideExpenseTaskDAO((SFDatabase) singletonImpl.databaseProvider.get());

          // Id 43 wraps only its DAO, so it can be built without any network client.
          case 43:
          return new NotificationSettingsRepositoryImpl((NotificationSettingsDAO) singletonImpl.notificationSettingsDAOProvider.get());

          case 44:
          return DatabaseModule_ProvideNotificationSettingsDAOFactory.provideNotificationSettingsDAO((SFDatabase) singletonImpl.databaseProvider.get());

          // Id 45 pulls the common repository (46) through ValidateOdoUseCase and the reminder
          // repository (24) through ShowDueReminderUseCase, so a first inspection request can
          // build both of those chains as well.
          case 45:
          return new InspectionRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), singletonImpl.getVehiclesInGroupAndSubGroupsUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createValidateOdoUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getRootImageURLUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.getVehicleUseCase(), singletonImpl.getMaxOdoFromDBUseCase(), singletonImpl.getUserUseCase(), (IssueDAO) singletonImpl.issueDAOProvider.get(), (InspectionDAO) singletonImpl.inspectionDAOProvider.get(), singletonImpl.createShowDueReminderUseCase());

          // Id 46 builds the vehicle repository through GetCurrentActiveVehicleUseCase and the
          // integration repository (47, with DAO 48) through IntegrationProviderAndTypeUseCase.
          case 46:
          return new CommonRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (CommonServiceV2) singletonImpl.commonServiceV2Provider.get(), (IntegrationService) singletonImpl.integrationServiceProvider.get(), singletonImpl.createFetchAuthTokenUseCase(), singletonImpl.createGetCurrentActiveVehicleUseCase(), singletonImpl.getVehicleUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.getUserUseCase(), singletonImpl.createIntegrationProviderAndTypeUseCase());

          // Id 47 needs the app context, GetVehicleUseCase and the integration DAO of id 48.
          case 47:
          return new IntegrationRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), singletonImpl.getVehicleUseCase(), (IntegrationDAO) singletonImpl.integrationDAOProvider.get());

          case 48:
          return DatabaseModule_ProvideIntegrationDAOFactory.provideIntegrationDAO((SFDatabase) singletonImpl.databaseProvider.get());

          // Id 49 uses the vehicle and payment DAOs directly instead of a repository.
          case 49:
          return new PaymentRepositoryImpl((ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), singletonImpl.createFetchAuthTokenUseCase(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), singletonImpl.createEnqueueToSyncQueueUseCase(), (VehicleDAO) singletonImpl.vehicleDAOProvider.get(), (PaymentDAO) singletonImpl.paymentDAOProvider.get());

          // Id 50 shares the notification settings repository of id 43 with the reminder
          // repository.
          case 50:
          return new DocumentRenewalsRepositoryImpl(singletonImpl.getUserUseCase(), singletonImpl.getRootImageURLUseCase(), (DocumentRenewalsDAO) singletonImpl.documentRenewalsDAOProvider.get(), (NotificationSettingsRepository) singletonImpl.notificationSettingsRepositoryProvider.get());

          case 51:
          return DatabaseModule_ProvideDocumentRenewalsDAOFactory.provideDocumentRenewalsDAO((SFDatabase) singletonImpl.databaseProvider.get());

          // Id 52 casts the service cached under uLFServiceProvider (id 53) to ULFService. It also
          // takes the common ULF repository of id 56, and through
          // UpdateCurrentActiveVehicleUseCase the vehicle repository.
          case 52:
          return new TimeULFRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (DataStore) singletonImpl.dataStoreProvider.get(), (ULFService) singletonImpl.uLFServiceProvider.get(), (PaymentDAO) singletonImpl.paymentDAOProvider.get(), (VehicleDAO) singletonImpl.vehicleDAOProvider.get(), (UserDAO) singletonImpl.userDAOProvider.get(), singletonImpl.createUpdateCurrentActiveVehicleUseCase(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncDAO) singletonImpl.syncDAOProvider.get(), (FillUpDAO) singletonImpl.fillUpDAOProvider.get(), (SEMDAO) singletonImpl.sEMDAOProvider.get(), (TripDAO) singletonImpl.tripDAOProvider.get(), (ServiceDAO) singletonImpl.serviceDAOProvider.get(), (ServiceTaskDetailDAO) singletonImpl.serviceTaskDetailDAOProvider.get(), (ExpenseDAO) singletonImpl.expenseDAOProvider.get(), (InspectionDAO) singletonImpl.inspectionDAOProvider.get(), (IssueDAO) singletonImpl.issueDAOProvider.get(), (WorkOrderDAO) singletonImpl.workOrderDAOProvider.get(), (InventoryDAO) singletonImpl.inventoryDAOProvider.get(), (PartConsumedDAO) singletonImpl.partConsumedDAOProvider.get(), singletonImpl.createFetchAuthTokenUseCase(), (CommonULFRepository) singletonImpl.commonULFRepositoryProvider.get(), singletonImpl.createDatabaseRepository());

          // Id 53 is the only service that ids 52 and 63 share as their ULFService.
          case 53:
          return ServiceModule_ProvideDateULFServiceFactory.provideDateULFService((Retrofit) singletonImpl.retrofitProvider.get());

          case 54:
          return DatabaseModule_ProvideInventoryDAOFactory.provideInventoryDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 55:
          return DatabaseModule_ProvidePartConsumedDAOFactory.providePartConsumedDAO((SFDatabase) singletonImpl.databaseProvider.get());

          // Id 56 reads twenty DAOs in addition to two ULF services, so its first get() can create
          // many DAOs in one step.
          case 56:
          return new CommonULFRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (CoreDataULFService) singletonImpl.coreDataULFServiceProvider.get(), (CommonULFService) singletonImpl.commonULFServiceProvider.get(), singletonImpl.createUpdateCurrentActiveVehicleUseCase(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncDAO) singletonImpl.syncDAOProvider.get(), (OrganisationDAO) singletonImpl.organisationDAOProvider.get(), (PaymentDAO) singletonImpl.paymentDAOProvider.get(), (UserDAO) singletonImpl.userDAOProvider.get(), (OpVehicleDAO) singletonImpl.opVehicleDAOProvider.get(), (VehicleDAO) singletonImpl.vehicleDAOProvider.get(), (GroupDAO) singletonImpl.groupDAOProvider.get(), (ServiceTaskDAO) singletonImpl.serviceTaskDAOProvider.get(), (ExpenseTaskDAO) singletonImpl.expenseTaskDAOProvider.get(), (ReminderDAO) singletonImpl.reminderDAOProvider.get(), (InspectionDAO) singletonImpl.inspectionDAOProvider.get(), (TripDAO) singletonImpl.tripDAOProvider.get(), (WorkOrderDAO) singletonImpl.workOrderDAOProvider.get(), (DTSDAO) singletonImpl.dTSDAOProvider.get(), (IntegrationDAO) singletonImpl.integrationDAOProvider.get(), (InventoryDAO) singletonImpl.inventoryDAOProvider.get(), (DocumentRenewalsDAO) singletonImpl.documentRenewalsDAOProvider.get(), (FranchiseDAO) singletonImpl.franchiseDAOProvider.get(), (PartsCategoryDAO) singletonImpl.partsCategoryDAOProvider.get(), (NotificationSettingsDAO) singletonImpl.notificationSettingsDAOProvider.get());

          case 57:
          return ServiceModule_ProvideCoreDataULFServiceFactory.provideCoreDataULFService((Retrofit) singletonImpl.retrofitProvider.get());

          case 58:
          return ServiceModule_ProvideCommonULFServiceFactory.provideCommonULFService((Retrofit) singletonImpl.retrofitProvider.get());

          case 59:
          return DatabaseModule_ProvideOpVehicleDAOFactory.provideOpVehicleDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 60:
          return DatabaseModule_ProvideDTSDAOFactory.provideDTSDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 61:
          return DatabaseModule_ProvideFranchiseDAOFactory.provideFranchiseDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 62:
          return DatabaseModule_ProvidePartsCategoryDAOFactory.providePartsCategoryDAO((SFDatabase) singletonImpl.databaseProvider.get());

          // Id 63 takes the same common ULF repository (56) as id 52, so after either one is
          // built, the other reuses it.
          case 63:
          return new DateULFRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (DataStore) singletonImpl.dataStoreProvider.get(), (ULFService) singletonImpl.uLFServiceProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncDAO) singletonImpl.syncDAOProvider.get(), (FillUpDAO) singletonImpl.fillUpDAOProvider.get(), (SEMDAO) singletonImpl.sEMDAOProvider.get(), (TripDAO) singletonImpl.tripDAOProvider.get(), (ServiceDAO) singletonImpl.serviceDAOProvider.get(), (ServiceTaskDetailDAO) singletonImpl.serviceTaskDetailDAOProvider.get(), (ExpenseDAO) singletonImpl.expenseDAOProvider.get(), (InspectionDAO) singletonImpl.inspectionDAOProvider.get(), (IssueDAO) singletonImpl.issueDAOProvider.get(), (WorkOrderDAO) singletonImpl.workOrderDAOProvider.get(), (InventoryDAO) singletonImpl.inventoryDAOProvider.get(), (PartConsumedDAO) singletonImpl.partConsumedDAOProvider.get(), singletonImpl.createFetchAuthTokenUseCase(), singletonImpl.createDatabaseRepository(), (CommonULFRepository) singletonImpl.commonULFRepositoryProvider.get());

          // Id 64 builds GetUserUseCase and EnqueueToSyncQueueUseCase, which pull the user
          // repository and the sync queue.
          case 64:
          return new NotificationRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), singletonImpl.getUserUseCase(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), singletonImpl.createEnqueueToSyncQueueUseCase());

          // Id 65 reads only DAOs, the error logger helper and the sync service; it does not
          // depend on the vehicle repository that receives it.
          case 65:
          return new OperatorVehicleRepositoryImpl((OpVehicleDAO) singletonImpl.opVehicleDAOProvider.get(), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (UserDAO) singletonImpl.userDAOProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get());

          // Id 66 pulls both due-record use cases. Building it can therefore build the reminder
          // (24) and inspection (45) repositories, plus everything they need.
          case 66:
          return new FillupRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (DataStore) singletonImpl.dataStoreProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), singletonImpl.getVehiclesInGroupAndSubGroupsUseCase(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.getRootImageURLUseCase(), singletonImpl.getUserUseCase(), (FillUpDAO) singletonImpl.fillUpDAOProvider.get(), (TripDAO) singletonImpl.tripDAOProvider.get(), singletonImpl.createValidateOdoUseCase(), singletonImpl.createShowDueReminderUseCase(), singletonImpl.createShowDueInspectionsUseCase(), singletonImpl.getVehicleUseCase());

          // Id 67 takes both Handle...DetailUseCase helpers, so ids 68 and 69 are built before
          // ServiceRepositoryImpl.
          case 67:
          return new ServiceRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), singletonImpl.getVehiclesInGroupAndSubGroupsUseCase(), singletonImpl.getRootImageURLUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.getUserUseCase(), singletonImpl.handleServiceTaskDetailUseCase(), singletonImpl.handleServicePartDetailUseCase(), singletonImpl.createValidateOdoUseCase(), (ServiceDAO) singletonImpl.serviceDAOProvider.get(), (ServiceTaskDAO) singletonImpl.serviceTaskDAOProvider.get(), (ServiceTaskDetailDAO) singletonImpl.serviceTaskDetailDAOProvider.get(), (PartConsumedDAO) singletonImpl.partConsumedDAOProvider.get(), (WorkOrderDAO) singletonImpl.workOrderDAOProvider.get(), (Moshi) singletonImpl.moshiProvider.get());

          // Id 68 and id 69 read only DAOs, the sync service, FirebaseAuth and the error logger
          // helper, so neither depends on another repository.
          case 68:
          return new ServiceTaskDetailRepositoryImpl((ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (ServiceTaskDetailDAO) singletonImpl.serviceTaskDetailDAOProvider.get(), (ServiceDAO) singletonImpl.serviceDAOProvider.get(), (WorkOrderDAO) singletonImpl.workOrderDAOProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get());

          case 69:
          return new ServicePartRepositoryImpl((ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (PartConsumedDAO) singletonImpl.partConsumedDAOProvider.get(), (ServiceDAO) singletonImpl.serviceDAOProvider.get(), (WorkOrderDAO) singletonImpl.workOrderDAOProvider.get());

          // Id 70, the expense repository, uses ValidateOdoUseCase and so depends on the common
          // repository of id 46.
          case 70:
          return new ExpenseRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), singletonImpl.getVehiclesInGroupAndSubGroupsUseCase(), singletonImpl.getRootImageURLUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.getVehicleUseCase(), singletonImpl.getUserUseCase(), singletonImpl.createValidateOdoUseCase(), (ExpenseDAO) singletonImpl.expenseDAOProvider.get(), (TripDAO) singletonImpl.tripDAOProvider.get(), (ExpenseTaskDAO) singletonImpl.expenseTaskDAOProvider.get(), (ReminderDAO) singletonImpl.reminderDAOProvider.get(), (Moshi) singletonImpl.moshiProvider.get());

          // Id 71 uses GetCurrentActiveVehicleUseCase and the due-record use cases, so it depends
          // on the vehicle, reminder and inspection repositories.
          case 71:
          return new SEMRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (SEMDAO) singletonImpl.sEMDAOProvider.get(), singletonImpl.createGetCurrentActiveVehicleUseCase(), singletonImpl.getVehiclesInGroupAndSubGroupsUseCase(), singletonImpl.getUserUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.createValidateOdoUseCase(), singletonImpl.createShowDueReminderUseCase(), singletonImpl.createShowDueInspectionsUseCase());

          // Id 72 resolves the fill-up, expense and income repositories through
          // GetFillupRecordUseCase, GetExpenseRecordUseCase and GetIncomeRecordUseCase, in that
          // order.
          case 72:
          return new TripRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), (DataStore) singletonImpl.dataStoreProvider.get(), (TripDAO) singletonImpl.tripDAOProvider.get(), singletonImpl.getFillupRecordUseCase(), singletonImpl.createGetExpenseRecordUseCase(), singletonImpl.getIncomeRecordUseCase(), singletonImpl.getVehiclesInGroupAndSubGroupsUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getRootImageURLUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.getUserUseCase(), singletonImpl.createValidateOdoUseCase(), singletonImpl.createShowDueReminderUseCase(), singletonImpl.createShowDueInspectionsUseCase());

          // Id 73 reads the trip DAO directly; it does not depend on the trip repository that
          // depends on it.
          case 73:
          return new IncomeRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (TripDAO) singletonImpl.tripDAOProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), singletonImpl.getOrganisationUseCase(), singletonImpl.getUserUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase());

          // Id 74 builds UpdateVehicleStatusUseCase over the vehicle repository, in addition to
          // the shared validation and due-record use cases.
          case 74:
          return new IssueRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), singletonImpl.getVehiclesInGroupAndSubGroupsUseCase(), singletonImpl.getRootImageURLUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.getUserUseCase(), singletonImpl.createValidateOdoUseCase(), singletonImpl.createShowDueReminderUseCase(), singletonImpl.createShowDueInspectionsUseCase(), singletonImpl.createUpdateVehicleStatusUseCase(), (ServiceDAO) singletonImpl.serviceDAOProvider.get(), (IssueDAO) singletonImpl.issueDAOProvider.get());

          // Id 75 takes twenty-eight arguments: the common repository through
          // GetMaxOdoFromServerAndTelematicsUseCase, ids 68 and 69 through the Handle helpers, the
          // user repository through GetPageUserUseCase, and the work order service of id 76.
          case 75:
          return new WorkOrderRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (WorkOrderService) singletonImpl.workOrderServiceProvider.get(), singletonImpl.createFetchAuthTokenUseCase(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), singletonImpl.getVehiclesInGroupAndSubGroupsUseCase(), singletonImpl.getRootImageURLUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.createValidateOdoUseCase(), singletonImpl.createShowDueReminderUseCase(), singletonImpl.createShowDueInspectionsUseCase(), singletonImpl.createUpdateVehicleStatusUseCase(), singletonImpl.getMaxOdoFromServerAndTelematicsUseCase(), singletonImpl.getUserUseCase(), (Moshi) singletonImpl.moshiProvider.get(), singletonImpl.getPageUserUseCase(), singletonImpl.handleServiceTaskDetailUseCase(), singletonImpl.handleServicePartDetailUseCase(), (ServiceTaskDAO) singletonImpl.serviceTaskDAOProvider.get(), (ServiceTaskDetailDAO) singletonImpl.serviceTaskDetailDAOProvider.get(), (ServiceDAO) singletonImpl.serviceDAOProvider.get(), (IssueDAO) singletonImpl.issueDAOProvider.get(), (WorkOrderDAO) singletonImpl.workOrderDAOProvider.get(), (PartConsumedDAO) singletonImpl.partConsumedDAOProvider.get());

          case 76:
          return ServiceModule_ProvideWorkOrderServiceFactory.provideWorkOrderService((Retrofit) singletonImpl.retrofitProvider.get());

          // Id 77 reads the DTS DAO and the payment DAO directly.
          case 77:
          return new DailyTimeSheetRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), singletonImpl.createEnqueueToSyncQueueUseCase(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), singletonImpl.getUserUseCase(), singletonImpl.getRootImageURLUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.createGetCurrentActiveVehicleUseCase(), (DTSDAO) singletonImpl.dTSDAOProvider.get(), (PaymentDAO) singletonImpl.paymentDAOProvider.get());

          // Id 78 takes the parts category repository (79) as well as its DAO.
          case 78:
          return new InventoryRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (InventoryDAO) singletonImpl.inventoryDAOProvider.get(), (PartsCategoryDAO) singletonImpl.partsCategoryDAOProvider.get(), (PartsCategoryRepository) singletonImpl.partsCategoryRepositoryProvider.get(), singletonImpl.getRootImageURLUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.getOrganisationUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), singletonImpl.getVehiclesInGroupAndSubGroupsUseCase());

          // Id 79 takes no other repository, so it can be built before id 78.
          case 79:
          return new PartsCategoryRepositoryImpl((PartsCategoryDAO) singletonImpl.partsCategoryDAOProvider.get(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get());

          // Id 80 needs the inventory service of id 81 and FetchAuthTokenUseCase, which pulls the
          // auth repository.
          case 80:
          return new BatchesRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (InventoryDAO) singletonImpl.inventoryDAOProvider.get(), singletonImpl.getRootImageURLUseCase(), singletonImpl.createGeneratePrimaryKeyUseCase(), singletonImpl.createEnqueueToSyncQueueUseCase(), (FileQueueRepository) singletonImpl.fileQueueRepositoryProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), (SyncServiceV2) singletonImpl.syncServiceV2Provider.get(), (InventoryService) singletonImpl.inventoryServiceProvider.get(), singletonImpl.createFetchAuthTokenUseCase());

          case 81:
          return ServiceModule_ProvideInventoryServiceFactory.provideInventoryService((Retrofit) singletonImpl.retrofitProvider.get());

          // Id 82 takes only the app context. The result is shared by CustomWorkerFactory and by
          // id 83.
          case 82:
          return NetworkModule_ProvideS3ClientFactory.provideS3Client(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext));

          // Id 83 builds the TransferUtility on the cached S3 client, so both work with one
          // client.
          case 83:
          return NetworkModule_ProvideTransferUtilFactory.provideTransferUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (AmazonS3Client) singletonImpl.amazonS3ClientProvider.get());

          // Id 84 takes only the app context.
          case 84:
          return CoilModule_ProvideCoilImageLoaderFactory.provideCoilImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext));

          // Id 85 reads id 86 first, so whoever asks for the StateFlow also causes the
          // MutableStateFlow to be created.
          case 85:
          return UIModule_ProvideSnackbarStateFlowFactory.provideSnackbarStateFlow((MutableStateFlow) singletonImpl.mutableStateFlowProvider.get());

          // Id 86 takes only the app context.
          case 86:
          return UIModule_ProvideSnackbarMutableStateFlowFactory.provideSnackbarMutableStateFlow(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext));

          // Id 87 takes nothing. The UI module creates the controller object.
          case 87:
          return UIModule_ProvideActivityNavControllerFactory.provideActivityNavController();

          // Id 88 reads the service task repository (27) directly, plus the AI service of id 89.
          case 88:
          return new AIRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (Moshi) singletonImpl.moshiProvider.get(), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), singletonImpl.getUserUseCase(), singletonImpl.createFetchAuthTokenUseCase(), singletonImpl.getOrganisationUseCase(), (ErrorLoggerHelper) singletonImpl.errorLoggerHelperProvider.get(), (AIService) singletonImpl.aIServiceProvider.get(), (VehicleDAO) singletonImpl.vehicleDAOProvider.get(), (ServiceTaskDAO) singletonImpl.serviceTaskDAOProvider.get(), (ServiceTaskRepository) singletonImpl.serviceTaskRepositoryProvider.get());

          case 89:
          return ServiceModule_ProvideAiServiceFactory.provideAiService((Retrofit) singletonImpl.retrofitProvider.get());

          case 90:
          // WorkManager is resolved from the workManager provider and cast at this point.
          return new WorkerRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (WorkManager) singletonImpl.workManagerProvider.get());

          // Id 91 reads the final workManagerInitializer field, set in the constructor from the
          // builder.
          case 91:
          // The WorkManagerInitializer module of the builder creates it for the application context.
          return WorkManagerInitializer_CreateFactory.proxyCreate(singletonImpl.workManagerInitializer, ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext));

          // Id 92 reads the dashboard DAO, vehicle DAO, reminder DAO and KPI service, and builds
          // GetUserUseCase and GetOrganisationUseCase.
          case 92:
          return new DashboardRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), (FirebaseAuth) singletonImpl.firebaseAuthProvider.get(), singletonImpl.getUserUseCase(), singletonImpl.getOrganisationUseCase(), (DataStore) singletonImpl.dataStoreProvider.get(), singletonImpl.createFetchAuthTokenUseCase(), (DashboardDAO) singletonImpl.dashboardDAOProvider.get(), (VehicleDAO) singletonImpl.vehicleDAOProvider.get(), (ReminderDAO) singletonImpl.reminderDAOProvider.get(), (DashboardKpiService) singletonImpl.dashboardKpiServiceProvider.get());

          case 93:
          return DatabaseModule_ProvideDashboardDAOFactory.provideDashboardDAO((SFDatabase) singletonImpl.databaseProvider.get());

          case 94:
          return ServiceModule_ProvideKpiServiceFactory.provideKpiService((Retrofit) singletonImpl.retrofitProvider.get());

          // Id 95 builds GetMaxOdoFromServerAndTelematicsUseCase over the common repository, and
          // reads the issue DAO directly.
          case 95:
          return new FaultCodeRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext), singletonImpl.getVehicleUseCase(), (IntegrationService) singletonImpl.integrationServiceProvider.get(), singletonImpl.createFetchAuthTokenUseCase(), singletonImpl.getUserUseCase(), singletonImpl.getMaxOdoFromServerAndTelematicsUseCase(), (IssueDAO) singletonImpl.issueDAOProvider.get());

          // Id 96 is read only by AppUpgradeRepository in the view-model component.
          case 96:
          return ServiceModule_ProvideAppUpgradeServiceFactory.provideAppUpgradeService((Retrofit) singletonImpl.retrofitProvider.get());

          // Id 97 wraps only the franchise DAO of id 61.
          case 97:
          return new FranchiseRepositoryImpl((FranchiseDAO) singletonImpl.franchiseDAOProvider.get());

          // Ids 98 and 99 each take only the app context.
          case 98:
          return ServiceModule_ProvideBillingHelperFactory.provideBillingHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext));

          case 99:
          return AuthModule_ProvideGoogleSignInClientFactory.provideGoogleSignInClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.componentContext));

          // An id with no case fails here with AssertionError carrying the id. A switch made with
          // an unknown id fails on its first get(), not when it is created.
          default:
          throw new AssertionError(providerId);
        }
      }
    }
        /**
         * Cached sync queue repository of id 21. EnqueueToSyncQueueUseCase,
         * GetQueueItemsEmptyUseCase and CustomWorkerFactory read it.
         */
        private Provider syncQueueRepositoryProvider;
        private Provider fillupRecordUseCaseProvider;
        private Provider lastServiceUseCaseProvider;
        private Provider maxOdoFromDBUseCaseProvider;
        /**
         * Cached TimeULFRepository of id 52, handed to CustomWorkerFactory.
         */
        private Provider timeULFRepositoryProvider;
        private Provider maxOdoFromServerUseCaseProvider;
        /**
         * Cached DateULFRepository of id 63, handed to CustomWorkerFactory.
         */
        private Provider dateULFRepositoryProvider;
        private Provider rootImageURLUseCaseProvider;
        /**
         * Cached notification repository of id 64.
         */
        private Provider notificationRepositoryProvider;
        private Provider vehicleUseCaseProvider;
        /**
         * Cached operator vehicle repository of id 65.
         */
        private Provider operatorVehicleRepositoryProvider;
        private Provider servicePartDetailUseCaseProvider;
        /**
         * Cached trip DAO of id 36, read by CustomWorkerFactory, CheckTripExistsUseCase and
         * several repositories.
         */
        private Provider tripDAOProvider;
        /**
         * Cached service repository of id 67.
         */
        private Provider serviceRepositoryProvider;
        /**
         * Cached expense repository of id 70.
         */
        private Provider expenseRepositoryProvider;
        private Provider appSettings;
        /**
         * Cached trip repository of id 72.
         */
        private Provider tripRepositoryProvider;
        /**
         * Cached DataStore of id 0.
         */
        private Provider dataStoreProvider;
        private Provider ioDispatcher;
        /**
         * Cached work order repository of id 75.
         */
        private Provider workOrderRepositoryProvider;
        private Provider dbProvider;
        private Provider syncQueueProvider;
        /**
         * Cached daily time sheet repository of id 77.
         */
        private Provider dailyTimeSheetRepositoryProvider;
        /**
         * Cached integration repository of id 47.
         */
        private Provider integrationRepositoryProvider;
        private Provider tripDetailDAO;
        /**
         * Cached parts category repository of id 79.
         */
        private Provider partsCategoryRepositoryProvider;
        private Provider commonHelper;
        /**
         * Cached inventory repository of id 78.
         */
        private Provider inventoryRepositoryProvider;
        private Provider notificationHelper;
        /**
         * Cached integration service of id 39.
         */
        private Provider integrationServiceProvider;
        /**
         * Cached batches repository of id 80.
         */
        private Provider batchesRepositoryProvider;
        private Provider fileUploadHelper;
        /**
         * Cached S3 client of id 82.
         */
        private Provider amazonS3ClientProvider;
        private Provider groupService;
        private Provider documentRenewalsProvider;
        private Provider dailyReminderProvider;
        private Provider vehicleStatusProvider;
        /**
         * Cached auth repository of id 14. Each FetchAuthTokenUseCase and every auth use case
         * reads it.
         */
        private Provider authRepositoryProvider;
        private Provider commonDaoProvider;
        private Provider pricingProvider;
        /**
         * Cached file queue repository of id 19.
         */
        private Provider fileQueueRepositoryProvider;
        private Provider dueReminderProvider;
        /**
         * A second this-reference, passed to the child builders. Like singletonCImpl, it is set
         * before the constructor body runs.
         */
        private final RepositoryModule self = this;

        /**
         * Assigns the two builder values and then runs the six initialize methods in order. The
         * order matters where a field created in one method is wrapped in a later one. No
         * dependency is built here; the first get() on any provider does that.
         */
        private RepositoryModule(ApplicationContextModule appModule, WorkManagerInitializer workManagerInitializer) {

            // Assigned before any switch can run, because every case that needs a Context reads
            // this field.
            this.componentContext = appModule;
            this.workManagerInitializer = workManagerInitializer;
            initialize(appModule, workManagerInitializer);
            initialize2(appModule, workManagerInitializer);
            initialize3(appModule, workManagerInitializer);
            initialize4(appModule, workManagerInitializer);
            initialize5(appModule, workManagerInitializer);
            initialize6(appModule, workManagerInitializer);

        }

        /**
         * Returns a new builder for each service. Each MessagingServiceInjector it builds reads
         * this component's cached providers.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(self);
        }

        /**
         * New use case per call around the cached auth repository of id 14. The first call builds
         * the auth repository, which is why ids 0, 15 and 16 get resolved while another repository
         * is still being built.
         */
        private FetchAuthTokenUseCase createFetchAuthTokenUseCase() {
            return new FetchAuthTokenUseCase((AuthRepository) authRepositoryProvider.get());
        }

        /**
         * Resolves twenty-three repositories in argument order, from notification to service part.
         * customWorkerFactory is the one caller here, so asking for the worker factory builds all
         * of them, and everything they depend on, before the factory exists.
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
                    (SEMRepository) sEMRepositoryProvider.get(),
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

        /**
         * New use case per call over the vehicle repository. The common, SEM and time sheet
         * repositories and the DashboardViewModel of case 69 each take one.
         */
        private GetCurrentActiveVehicleUseCase createGetCurrentActiveVehicleUseCase() {
            return new GetCurrentActiveVehicleUseCase((VehicleRepository) vehicleRepositoryProvider.get());
        }

        /**
         * New use case per call over the expense repository, for the trip repository and
         * ExpenseViewModel.
         */
        private GetExpenseRecordUseCase createGetExpenseRecordUseCase() {
            return new GetExpenseRecordUseCase((ExpenseRepository) expenseRepositoryProvider.get());
        }

        /**
         * Wraps the vehicle repository, for the issue and work order repositories.
         */
        private UpdateVehicleStatusUseCase createUpdateVehicleStatusUseCase() {
            return new UpdateVehicleStatusUseCase((VehicleRepository) vehicleRepositoryProvider.get());
        }

        /**
         * Wraps the vehicle repository, for both ULF repositories and the vehicle view models of
         * cases 87 and 88.
         */
        private UpdateCurrentActiveVehicleUseCase createUpdateCurrentActiveVehicleUseCase() {
            return new UpdateCurrentActiveVehicleUseCase((VehicleRepository) vehicleRepositoryProvider.get());
        }

        /**
         * Wraps the sync queue repository of id 21. Most record repositories take one, and all of
         * them share that single queue.
         */
        private EnqueueToSyncQueueUseCase createEnqueueToSyncQueueUseCase() {
            return new EnqueueToSyncQueueUseCase((SyncQueueRepository) syncQueueRepositoryProvider.get());
        }

        /**
         * Wraps a new GetUserUseCase rather than a repository, so each primary key use case
         * reaches the cached user repository of id 5 through its own GetUserUseCase.
         */
        private GeneratePrimaryKeyUseCase createGeneratePrimaryKeyUseCase() {
            return new GeneratePrimaryKeyUseCase(getUserUseCase());
        }

        /**
         * Wraps the integration repository of id 47, for the common repository and for the
         * fill-up, SEM, vehicle detail and fault code view models.
         */
        private IntegrationProviderAndTypeUseCase createIntegrationProviderAndTypeUseCase() {
            return new IntegrationProviderAndTypeUseCase((IntegrationRepository) integrationRepositoryProvider.get());
        }

        /**
         * Wraps the reminder repository of id 24. The inspection, fill-up, SEM, trip, issue and
         * work order repositories take one.
         */
        private ShowDueReminderUseCase createShowDueReminderUseCase() {
            return new ShowDueReminderUseCase((ReminderRepository) reminderRepositoryProvider.get());
        }

        /**
         * Wraps the inspection repository of id 45, for the fill-up, SEM, trip, issue and work
         * order repositories.
         */
        private ShowDueInspectionsUseCase createShowDueInspectionsUseCase() {
            return new ShowDueInspectionsUseCase((InspectionRepository) inspectionRepositoryProvider.get());
        }

        /**
         * Wraps the common repository of id 46, for the inspection, fill-up, service, expense,
         * SEM, trip, issue and work order repositories.
         */
        private ValidateOdoUseCase createValidateOdoUseCase() {
            return new ValidateOdoUseCase((CommonRepository) commonRepositoryProvider.get());
        }

        /**
         * Returns a new repository on each call, built around the database object from databaseProvider.
         */
        private DatabaseRepository createDatabaseRepository() {
            return new DatabaseRepository((SFDatabase) databaseProvider.get());
        }

        /**
         * Entry point that fills the App instance's fields; see injectApp.
         */
        @Override
        public void injectApplication(App app) {
            injectApp(app);
        }

        /**
         * Fills App's fields from two scoped providers: the DataStore of id 0 and the
         * NotificationChannels of id 1.
         */
        private App injectApp(App instance) {
            App_MembersInjector.injectDataStore(instance, (DataStore) dataStoreProvider.get());
            App_MembersInjector.injectNotificationChannelManager(instance, (NotificationChannels) notificationChannelsProvider.get());
            return instance;
        }

        /**
         * Returns a new retained-component builder per call. Each ScopedComponent built from it
         * shares this singleton component.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(self);
        }

        /**
         * Builds a new factory on every call. Its scoped arguments are shared, while
         * SendRecordToServerUseCase, FetchAuthTokenUseCase and GetRootImageURLUseCase are new for
         * each factory.
         */
        @Override
        public CustomWorkerFactory customWorkerFactory() {
            // Arguments resolve left to right: the DataStore and trip DAO first, then both ULF
            // repositories, then the full set of repositories inside
            // createSendRecordToServerUseCase, and the S3 pair near the end.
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
                            getRootImageURLUseCase(),
                            (FileQueueRepository) fileQueueRepositoryProvider.get());
        }

        /**
         * Returns the cached DataStore of id 0, creating it on the first call.
         */
        @Override
        public DataStore getDataStore() {
            return (DataStore) dataStoreProvider.get();
        }

        /**
         * Delegates to injectBootUpReceiver2. The receiver gets the shared organisation DAO.
         */
        @Override
        public void injectBootUpReceiver(BootUpReceiver receiver) {
            injectBootUpReceiver2(receiver);
        }

        /**
         * Delegates to injectDailyMileageReceiver2.
         */
        @Override
        public void injectDailyMileageReceiver(DailyMileageReceiver receiver) {
            injectDailyMileageReceiver2(receiver);
        }

        /**
         * Delegates to injectDueRemindersAndInspectionsReceiver2.
         */
        @Override
        public void injectDueRemindersAndInspectionsReceiver(DueRemindersAndInspectionsReceiver receiver) {
            injectDueRemindersAndInspectionsReceiver2(receiver);
        }
  }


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
      // Each call builds a new use case over the worker repository of id 90. The first call also
      // creates the WorkManager of id 91.
      return new ExecuteTimeULFWorkerUseCase((WorkerRepository) repositoryModule.workerRepositoryProvider.get());
    }

    /**
     * Sets the cached FCM repository of id 16 and a new time ULF use case on the service, then
     * returns the same instance.
     */
    private MyFirebaseMessagingService injectServiceMembers(MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectFcmRepository(instance, (FCMRepository) repositoryModule.fCMRepositoryProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectExecuteTimeULFWorkerUseCase(instance, createExecuteTimeULFWorkerUseCase());
      return instance;
    }

    /**
     * Keeps only the repository module. Every injection reads from that module's cached providers.
     */
    private MessagingServiceInjector(RepositoryModule repositoryModule, Service service) {
      this.repositoryModule = repositoryModule;
    }

    /**
     * Hilt calls this for MyFirebaseMessagingService; it delegates to injectServiceMembers.
     */
    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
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

    /**
     * Wraps switch id 0 in DoubleCheck, so one ScopedComponent hands out a single
     * ActivityRetainedLifecycle however often it is asked. A second ScopedComponent gets its own.
     */
    private void initialize(final SavedStateHandleHolder holder) {
      this.activityComponentProvider = DoubleCheck.provider(new SwitchingProvider(repositoryModule, self, 0));
    }

    /** Provider that creates the value selected by its id. */
    private static final class SwitchingProvider implements Provider {
      /**
       * Copied from the constructor argument when the switch is made, so the ScopedComponent must
       * assign its own repositoryModule before creating this switch.
       */
      private final RepositoryModule repositoryModule;
      private final ScopedComponent scopedComponent;
      /**
       * Only 0 is valid; get() rejects anything else.
       */
      private final int id;

      /**
       * Stores its three arguments and creates nothing.
       */
      SwitchingProvider(final RepositoryModule repositoryModule, final ScopedComponent self,
          final int id) {
        this.repositoryModule = repositoryModule;
        this.scopedComponent = self;
        this.id = id;
      }

      @Override
      public Object get() {
        // Any id other than 0 fails with AssertionError on the first get, not when the switch is
        // made.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // This builds a new ActivityRetainedLifecycle on every call. Any reuse across calls depends on the
        // CachedProvider wrapper set up in initialize(), not on this method.
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast holds only because id 0 returns a ActivityRetainedLifecycle. If the provider is pointed
      // at another id, this throws ClassCastException at runtime.
      return (ActivityRetainedLifecycle) activityComponentProvider.get();
    }

    /**
     * Returns a new builder per activity. It passes this retained component as parent, so
     * activities built through it share its lifecycle object.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(repositoryModule, self);
    }

    /**
     * @param repositoryModule The shared [RepositoryModule] instance.
     * @param holder The holder passed on to [initialize].
     */
    private ScopedComponent(final RepositoryModule repositoryModule, final SavedStateHandleHolder holder) {
      // This must come before initialize(). SwitchingProvider copies the field's current value, so
      // swapping the two lines would leave the switch holding null.
      this.repositoryModule = repositoryModule;
      initialize(holder);
    }
  }


  /**
   * Component that creates the use cases from the repositories of [RepositoryModule].
   */
  private static final class UseCaseComponentImpl extends app.di.BaseComponent {
    private Provider twentyThirdProvider;

        /**
         * Switch id 1, not wrapped in DoubleCheck, so each get() returns a new
         * PartsBatchViewModel.
         */
        private Provider partsBatchViewModelProvider;

        /**
         * Switch id 0.
         */
        private Provider inventoryBatchViewModelProvider;

        /**
         * Switch id 5, which also sets a nav controller and snackbar state on the view model after
         * constructing it.
         */
        private Provider partDetailViewModelProvider;

        private Provider expenseViewModelProvider;

        private Provider fillUpViewModelProvider;

        private Provider incomeRecordViewModelProvider;

        private Provider inspectionScheduleViewModelProvider;

        private Provider inspectionScheduleViewModel2Provider;

        private Provider inspectionSubmissionViewModelProvider;

        private Provider semViewModelProvider;

        private Provider serviceViewModelProvider;

        private Provider tripViewModelProvider;

        private Provider userViewModelProvider;

        private Provider vehicleDetailViewModelProvider;

        private Provider workOrderViewModelProvider;

        private Provider workOrderListingViewModelProvider;

        private Provider dashboardViewModelProvider;

        private Provider dailyTimeSheetViewModelProvider;

        private Provider documentRenewalViewModelProvider;

        private Provider expenseListViewModelProvider;

        private Provider faultCodeDetailViewModelProvider;

        private Provider groupsViewModelProvider;

        private Provider inspectionTaskViewModelProvider;

        private Provider inventoryListingViewModelProvider;

        private Provider issueListViewModelProvider;

        private Provider organisationViewModelProvider;

        private Provider subscriptionViewModelProvider;

        private Provider semListViewModelProvider;

        private Provider semFilterViewModelProvider;

        private Provider appBarViewModelProvider;

        private Provider syncStatusViewModelProvider;

        private Provider tripListViewModelProvider;

        private Provider userListViewModelProvider;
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
    /**
     * Passed to each SwitchingProvider as impl; the switches read savedStateHandle and call the
     * create methods through it.
     */
    private final UseCaseComponentImpl self = this;
    /**
     * The shared singleton component. Every use case built here wraps a repository cached there.
     */
    private final RepositoryModule repositoryModule;
    /**
     * The retained component this view-model component belongs to, passed on to every
     * SwitchingProvider.
     */
    private final ScopedComponent scopedComponent;
    /**
     * The handle given to GatewayFactory. Every view model this component builds with a
     * SavedStateHandle receives this same object.
     */
    private final SavedStateHandle savedStateHandle;
    private Provider semPromptViewModelProvider;
    private Provider dashboardViewModelProvider2;
    private Provider dashboardViewModel2Provider;
    private Provider assignedOperatorsViewModelProvider;
    private Provider userSelectionViewModelProvider;
    private Provider vehicleUserSelectionViewModelProvider;
    private Provider barcodeScanViewModelProvider;
    private Provider barcodeScanViewModel2Provider;
    private Provider partsCategoryViewModelProvider;
    private Provider issueViewModelProvider;
    private Provider reminderExpenseListViewModelProvider;
    private Provider reminderServiceListViewModelProvider;
    private Provider reminderViewModelProvider;
    private Provider servicePartScanViewModelProvider;
    private Provider serviceTaskViewModelProvider;
    private Provider serviceTaskViewModel2Provider;
    private Provider documentViewModelProvider;
    private Provider licenseViewModelProvider;
    private Provider aiCameraViewModelProvider;
    private Provider vehicleListViewModelProvider;
    private Provider vehicleSelectionViewModelProvider;
    private Provider vehicleViewModelProvider;
    private Provider expenseTaskViewModelProvider;
    private Provider inspectionViewModelProvider;
    private Provider signUpViewModelProvider;
    private Provider authViewModelProvider;
    private Provider faultCodeViewModelProvider;
    private Provider fillUpViewModel2Provider;
    private Provider reminderViewModel2Provider;
    private Provider inspectionFormListViewModelProvider;
    private Provider inspectionFormViewModelProvider;
    private Provider aiReminderViewModelProvider;
    private Provider vehicleDocumentViewModelProvider;

    /**
     * Stores the three references before running the initialize methods. SwitchingProvider copies
     * repositoryModule and scopedComponent at construction, so they must already be set.
     */
    private UseCaseComponentImpl(RepositoryModule repositoryModule, ScopedComponent scopedComponent,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.repositoryModule = repositoryModule;
      this.scopedComponent = scopedComponent;
      this.savedStateHandle = savedStateHandleParam;
      // All three batches only create switches. No view model or use case is built until Hilt asks
      // a provider for one.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * The view models of the current screens, keyed by their class, each behind its switch id.
     */
    private ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseUseCase createAddExpenseUseCase() {
      // New use case per call over the cached expense repository of id 70, used by
      // ExpenseViewModel and by the static addExpenseUseCase.
      return new ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseUseCase((ExpenseRepository) repositoryModule.expenseRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.fillup.usecase.AddFillupUseCase createAddFillupUseCase() {
      // Wraps the fill-up repository of id 66, for the view model of case 3.
      return new ixdavel.andriod.lanteza.core.domain.fillup.usecase.AddFillupUseCase((FillupRepository) repositoryModule.fillupRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.trip.usecase.AddIncomeRecordUseCase createAddIncomeRecordUseCase() {
      // Wraps the income repository of id 73, for IncomeRecordViewModel.
      return new ixdavel.andriod.lanteza.core.domain.trip.usecase.AddIncomeRecordUseCase((IncomeRepository) repositoryModule.incomeRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionScheduleUseCase createAddInspectionScheduleUseCase() {
      // Wraps the inspection repository of id 45.
      return new ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionScheduleUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.sem.usecase.EditSEMUseCase createEditSEMUseCase() {
      // Wraps the SEM repository of id 71.
      return new ixdavel.andriod.lanteza.core.domain.sem.usecase.EditSEMUseCase((SEMRepository) repositoryModule.sEMRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifyDTSUseCase createNotifyDTSUseCase() {
      // Wraps the notification repository of id 64, for DailyTimeSheetViewModel.
      return new ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifyDTSUseCase((NotificationRepository) repositoryModule.notificationRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionTaskUseCase createEditInspectionTaskUseCase() {
      return new ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionTaskUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.issue.usecase.GetPageIssueUseCase createGetPageIssueUseCase() {
      // Wraps the issue repository of id 74, for IssueListViewModel.
      return new ixdavel.andriod.lanteza.core.domain.issue.usecase.GetPageIssueUseCase((IssueRepository) repositoryModule.issueRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.organisation.usecase.EditOrganisationUseCase createEditOrganisationUseCase() {
      return new ixdavel.andriod.lanteza.core.domain.organisation.usecase.EditOrganisationUseCase((OrganisationRepository) repositoryModule.organisationRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPageSEMUseCase createGetPageSEMUseCase() {
      // Wraps the SEM repository. SemListViewModel and SemFilterViewModel each get their own
      // instance.
      return new ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPageSEMUseCase((SEMRepository) repositoryModule.sEMRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.issue.usecase.EditIssueUseCase createEditIssueUseCase() {
      return new ixdavel.andriod.lanteza.core.domain.issue.usecase.EditIssueUseCase((IssueRepository) repositoryModule.issueRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderExpenseUseCase createGetPageReminderExpenseUseCase() {
      return new ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderExpenseUseCase((ReminderRepository) repositoryModule.reminderRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifySEMUseCase createNotifySEMUseCase() {
      // Wraps the notification repository. Case 68 reaches it through the static notifySEMUseCase.
      return new ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifySEMUseCase((NotificationRepository) repositoryModule.notificationRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderServiceUseCase createGetPageReminderServiceUseCase() {
      return new ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderServiceUseCase((ReminderRepository) repositoryModule.reminderRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.reminder.usecase.EditReminderUseCase createEditReminderUseCase() {
      return new ixdavel.andriod.lanteza.core.domain.reminder.usecase.EditReminderUseCase((ReminderRepository) repositoryModule.reminderRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.service.usecase.GetPageServiceUseCase createGetPageServiceUseCase() {
      // Wraps the service repository of id 67, for ServiceTaskViewModel2.
      return new ixdavel.andriod.lanteza.core.domain.service.usecase.GetPageServiceUseCase((ServiceRepository) repositoryModule.serviceRepositoryProvider.get());
    }

    private ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionFormUseCase createAddInspectionFormUseCase() {
      return new ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionFormUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
    }

    /**
     * Maps each view model class to the switch that builds it. Hilt uses the class as the lookup
     * key, so two classes with the same simple name in different packages are separate entries:
     * app.dashboard2.DashboardViewModel leads to switch 23, while the imported DashboardViewModel
     * leads to switch 69.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The 60 passed to newMapBuilder is only the starting size; the map grows to hold all
      // sixty-six entries. build() returns the entries in insertion order, and the resulting map
      // cannot be changed by callers.
      return MapBuilder.<Class<?>, javax.inject.Provider<ViewModel>>newMapBuilder(60)
          .put(app.inventory.batch.PartsBatchViewModel.class, (javax.inject.Provider) partsBatchViewModelProvider)
          .put(app.inventory.batch.InventoryBatchViewModel.class, (javax.inject.Provider) inventoryBatchViewModelProvider)
          .put(app.inventory.batch.PartDetailViewModel.class, (javax.inject.Provider) partDetailViewModelProvider)
          .put(expense.viewmodel.ExpenseViewModel.class, (javax.inject.Provider) expenseViewModelProvider)
          .put(app.fillup2.FillUpViewModel.class, (javax.inject.Provider) fillUpViewModelProvider)
          .put(app.income.IncomeRecordViewModel.class, (javax.inject.Provider) incomeRecordViewModelProvider)
          .put(app.inspection.schedule2.InspectionScheduleViewModel.class, (javax.inject.Provider) inspectionScheduleViewModelProvider)
          .put(app.inspection.schedule2.InspectionScheduleViewModel2.class, (javax.inject.Provider) inspectionScheduleViewModel2Provider)
          .put(inspection.paging.InspectionSubmissionViewModel.class, (javax.inject.Provider) inspectionSubmissionViewModelProvider)
          .put(sem.viewmodel.SemViewModel.class, (javax.inject.Provider) semViewModelProvider)
          .put(app.service.viewmodel.ServiceViewModel.class, (javax.inject.Provider) serviceViewModelProvider)
          .put(app.income.TripViewModel.class, (javax.inject.Provider) tripViewModelProvider)
          .put(app.userlist.UserViewModel.class, (javax.inject.Provider) userViewModelProvider)
          .put(ui.vehicle.viewmodel.VehicleDetailViewModel.class, (javax.inject.Provider) vehicleDetailViewModelProvider)
          .put(app.workorder.WorkOrderViewModel.class, (javax.inject.Provider) workOrderViewModelProvider)
          .put(app.workorder.WorkOrderListingViewModel.class, (javax.inject.Provider) workOrderListingViewModelProvider)
          .put(app.dashboard2.DashboardViewModel.class, (javax.inject.Provider) dashboardViewModelProvider)
          .put(app.timesheet.viewmodel.DailyTimeSheetViewModel.class, (javax.inject.Provider) dailyTimeSheetViewModelProvider)
          .put(documentrenewal.DocumentRenewalViewModel.class, (javax.inject.Provider) documentRenewalViewModelProvider)
          .put(ExpenseListViewModel.class, (javax.inject.Provider) expenseListViewModelProvider)
          .put(faultcodedetail.viewmodel.FaultCodeDetailViewModel.class, (javax.inject.Provider) faultCodeDetailViewModelProvider)
          .put(screens.tripgroups.GroupsViewModel.class, (javax.inject.Provider) groupsViewModelProvider)
          .put(inspection.viewmodel2.InspectionTaskViewModel.class, (javax.inject.Provider) inspectionTaskViewModelProvider)
          .put(app.inventory.batch.InventoryListingViewModel.class, (javax.inject.Provider) inventoryListingViewModelProvider)
          .put(app.issue.viewmodel.IssueListViewModel.class, (javax.inject.Provider) issueListViewModelProvider)
          .put(organisation.OrganisationViewModel.class, (javax.inject.Provider) organisationViewModelProvider)
          .put(subscription.SubscriptionViewModel.class, (javax.inject.Provider) subscriptionViewModelProvider)
          .put(sem.viewmodel.SemListViewModel.class, (javax.inject.Provider) semListViewModelProvider)
          .put(sem.viewmodel.SemFilterViewModel.class, (javax.inject.Provider) semFilterViewModelProvider)
          .put(app.appbar.AppBarViewModel.class, (javax.inject.Provider) appBarViewModelProvider)
          .put(app.auth.ui.SyncStatusViewModel.class, (javax.inject.Provider) syncStatusViewModelProvider)
          .put(app.income.TripListViewModel.class, (javax.inject.Provider) tripListViewModelProvider)
          .put(app.userlist.UserListViewModel.class, (javax.inject.Provider) userListViewModelProvider)
          .put(SemPromptViewModel.class, (javax.inject.Provider) semPromptViewModelProvider)
          .put(DashboardViewModel.class, (javax.inject.Provider) dashboardViewModelProvider2)
          .put(app.config2.AssignedOperatorsViewModel.class, (javax.inject.Provider) assignedOperatorsViewModelProvider)
          .put(app.config2.UserSelectionViewModel.class, (javax.inject.Provider) userSelectionViewModelProvider)
          .put(app.config2.VehicleUserSelectionViewModel.class, (javax.inject.Provider) vehicleUserSelectionViewModelProvider)
          .put(app.assetbarcode.BarcodeScanViewModel.class, (javax.inject.Provider) barcodeScanViewModelProvider)
          .put(app.inventory.batch.BarcodeScanViewModel.class, (javax.inject.Provider) barcodeScanViewModel2Provider)
          .put(app.inventory.batch.PartsCategoryViewModel.class, (javax.inject.Provider) partsCategoryViewModelProvider)
          .put(app.issue.viewmodel.IssueViewModel.class, (javax.inject.Provider) issueViewModelProvider)
          .put(app.reminder.list.ReminderExpenseListViewModel.class, (javax.inject.Provider) reminderExpenseListViewModelProvider)
          .put(app.reminder.list.ReminderServiceListViewModel.class, (javax.inject.Provider) reminderServiceListViewModelProvider)
          .put(app.reminder.list.ReminderViewModel.class, (javax.inject.Provider) reminderViewModelProvider)
          .put(app.service.viewmodel.ServicePartScanViewModel.class, (javax.inject.Provider) servicePartScanViewModelProvider)
          .put(app.service.viewmodel.ServiceTaskViewModel.class, (javax.inject.Provider) serviceTaskViewModelProvider)
          .put(app.service.viewmodel.ServiceTaskViewModel2.class, (javax.inject.Provider) serviceTaskViewModel2Provider)
          .put(app.userlist.DocumentViewModel.class, (javax.inject.Provider) documentViewModelProvider)
          .put(app.userlist.LicenseViewModel.class, (javax.inject.Provider) licenseViewModelProvider)
          .put(app.aicamera.AiCameraViewModel.class, (javax.inject.Provider) aiCameraViewModelProvider)
          .put(app.vehicle.ui.VehicleListViewModel.class, (javax.inject.Provider) vehicleListViewModelProvider)
          .put(app.vehicle.ui.VehicleSelectionViewModel.class, (javax.inject.Provider) vehicleSelectionViewModelProvider)
          .put(app.vehicle.ui.VehicleViewModel.class, (javax.inject.Provider) vehicleViewModelProvider)
          .put(expense.viewmodel.ExpenseTaskViewModel.class, (javax.inject.Provider) expenseTaskViewModelProvider)
          .put(inspection.paging.InspectionViewModel.class, (javax.inject.Provider) inspectionViewModelProvider)
          .put(signup.SignUpViewModel.class, (javax.inject.Provider) signUpViewModelProvider)
          .put(auth.viewmodel.AuthViewModel.class, (javax.inject.Provider) authViewModelProvider)
          .put(app.dashboard2.DashboardViewModel2.class, (javax.inject.Provider) dashboardViewModel2Provider)
          .put(app.faultcode.FaultCodeViewModel.class, (javax.inject.Provider) faultCodeViewModelProvider)
          .put(fillup.FillUpViewModel.class, (javax.inject.Provider) fillUpViewModel2Provider)
          .put(app.reminder.list.ReminderViewModel2.class, (javax.inject.Provider) reminderViewModel2Provider)
          .put(inspection.viewmodel.InspectionFormListViewModel.class, (javax.inject.Provider) inspectionFormListViewModelProvider)
          .put(inspection.viewmodel.InspectionViewModel.class, (javax.inject.Provider) inspectionFormViewModelProvider)
          .put(ui.vehicle.viewmodel.AiReminderViewModel.class, (javax.inject.Provider) aiReminderViewModelProvider)
          .put(ui.vehicle.viewmodel.VehicleDocumentViewModel.class, (javax.inject.Provider) vehicleDocumentViewModelProvider)
          .build();
    }

    /**
     * No view model here uses assisted creation, so Hilt gets an empty map for that lookup.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

        /**
         * Combines three existence checks in the order issue, work order, trip. Each of the three
         * reads a DAO directly (ids 32, 37 and 36) rather than a repository.
         */
        private CheckRecordExistsUseCase provideCheckRecordExistsUseCase() {
            return new CheckRecordExistsUseCase(provideCheckIssueExistsUseCase(), provideCheckWorkOrderExistsUseCase(), provideCheckTripExistsUseCase());
        }

        private GetFaultCodeUseCase provideGetFaultCodeUseCase() {
            // Wraps the fault code repository of id 95, for FaultCodeDetailViewModel and
            // FaultCodeViewModel.
            return new GetFaultCodeUseCase((FaultCodeRepository) repositoryModule.faultCodeRepositoryProvider.get());
        }

        private GetTripBaseUrlUseCase provideGetTripBaseUrlUseCase() {
            // Wraps the trip repository of id 72, for TripViewModel.
            return new GetTripBaseUrlUseCase((TripRepository) repositoryModule.tripRepositoryProvider.get());
        }

        private CloseIssueUseCase provideCloseIssueUseCase() {
            // Wraps the issue repository, for IssueViewModel.
            return new CloseIssueUseCase((IssueRepository) repositoryModule.issueRepositoryProvider.get());
        }

        private GetFileQueueItemsEmptyUseCase provideGetFileQueueItemsEmptyUseCase() {
            // Wraps the file queue repository of id 19, for SyncStatusViewModel.
            return new GetFileQueueItemsEmptyUseCase((FileQueueRepository) repositoryModule.fileQueueRepositoryProvider.get());
        }

        private GetTripRecordUseCase provideGetTripRecordUseCase() {
            return new GetTripRecordUseCase((TripRepository) repositoryModule.tripRepositoryProvider.get());
        }

        private CreateIssueForFaultCodeUseCase provideCreateIssueForFaultCodeUseCase() {
            // Wraps the fault code repository, for FaultCodeDetailViewModel.
            return new CreateIssueForFaultCodeUseCase((FaultCodeRepository) repositoryModule.faultCodeRepositoryProvider.get());
        }

        private GetFillUpBaseUrlUseCase provideGetFillUpBaseUrlUseCase() {
            // Wraps the fill-up repository, for the view model of case 3.
            return new GetFillUpBaseUrlUseCase((FillupRepository) repositoryModule.fillupRepositoryProvider.get());
        }

        private GetUserBaseUrlUseCase provideGetUserBaseUrlUseCase() {
            // Wraps the user repository, for the user and operator view models.
            return new GetUserBaseUrlUseCase((UserRepository) repositoryModule.userRepositoryProvider.get());
        }

    /**
     * Static bridges like this one take the component as an argument and forward to the matching
     * create method, so each call returns a new use case.
     */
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

    static GetInspectionFormUseCase provideGetInspectionFormUseCase(UseCaseComponentImpl component) {
      return component.createGetInspectionFormUseCase();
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

    static DeleteInspectionFormUseCase provideDeleteInspectionFormUseCase(UseCaseComponentImpl component) {
      return component.createDeleteInspectionFormUseCase();
    }

    static GetInspectionScheduleUseCase provideGetInspectionScheduleUseCase(UseCaseComponentImpl component) {
      return component.createGetInspectionScheduleUseCase();
    }

    static GetVehicleByVINUseCase provideGetVehicleByVINUseCase(UseCaseComponentImpl component) {
      return component.createGetVehicleByVinUseCase();
    }

    static DeleteInspectionScheduleUseCase provideDeleteInspectionScheduleUseCase(UseCaseComponentImpl component) {
      return component.createDeleteInspectionScheduleUseCase();
    }

    static GetInspectionSubmissionUseCase provideGetInspectionSubmissionUseCase(UseCaseComponentImpl component) {
      return component.createGetInspectionSubmissionUseCase();
    }

    static GetVehicleCountUseCase provideGetVehicleCountUseCase(UseCaseComponentImpl component) {
      return component.createGetVehicleCountUseCase();
    }

    static DeleteInspectionSubmissionUseCase provideDeleteInspectionSubmissionUseCase(UseCaseComponentImpl component) {
      return component.createDeleteInspectionSubmissionUseCase();
    }

    static GetInspectionTasksUseCase provideGetInspectionTasksUseCase(UseCaseComponentImpl component) {
      return component.createGetInspectionTasksUseCase();
    }

    static GetVehicleDetailsFromVINUseCase provideGetVehicleDetailsFromVINUseCase(UseCaseComponentImpl component) {
      return component.createGetVehicleDetailsFromVinUseCase();
    }

    static DeleteInspectionTaskUseCase provideDeleteInspectionTaskUseCase(UseCaseComponentImpl component) {
      return component.createDeleteInspectionTaskUseCase();
    }

    /**
     * Creates an instance of [AddIssueUseCase] to add an issue.
     */
    private AddIssueUseCase createAddIssueUseCase() {
      // Wraps the cached issue repository of id 74.
      return new AddIssueUseCase((IssueRepository) repositoryModule.issueRepositoryProvider.get());
    }

    /**
     * Creates an instance of [EditTripUseCase] to edit the trip.
     */
    private EditTripUseCase createEditTripUseCase() {
      // Wraps the cached trip repository of id 72.
      return new EditTripUseCase((TripRepository) repositoryModule.tripRepositoryProvider.get());
    }

    /**
     * Creates an instance of [GetPageVehicleUseCase] to get paginated list of vehicles.
     */
    private GetPageVehicleUseCase createGetPageVehicleUseCase() {
      // Wraps the vehicle repository of id 28.
      return new GetPageVehicleUseCase((VehicleRepository) repositoryModule.vehicleRepositoryProvider.get());
    }

    /**
     * Creates an instance of [ResetPasswordUseCase] to reset the user's password.
     */
    private ResetPasswordUseCase createResetPasswordUseCase() {
      // Wraps the auth repository of id 14.
      return new ResetPasswordUseCase((AuthRepository) repositoryModule.authRepositoryProvider.get());
    }

    /**
     * Creates an instance of [AddOrganisationUseCase] to add organisation.
     */
    private AddOrganisationUseCase createAddOrganisationUseCase() {
      // Wraps the organisation repository of id 22, for SignUpViewModel.
      return new AddOrganisationUseCase((OrganisationRepository) repositoryModule.organisationRepositoryProvider.get());
    }

    /**
     * Creates an instance of [EditUserUseCase] to edit the user.
     */
    private EditUserUseCase createEditUserUseCase() {
      // Wraps the user repository, for UserViewModel.
      return new EditUserUseCase((UserRepository) repositoryModule.userRepositoryProvider.get());
    }

    /**
     * Creates an instance of [GetPageWorkOrderUseCase] to get paginated list of work orders.
     */
    private GetPageWorkOrderUseCase createGetPageWorkOrderUseCase() {
      // Wraps the work order repository of id 75.
      return new GetPageWorkOrderUseCase((WorkOrderRepository) repositoryModule.workOrderRepositoryProvider.get());
    }

    /**
     * Creates an instance of [SEMOperatorShowPrompt].
     */
    private SEMOperatorShowPrompt createSEMOperatorShowPrompt() {
      // Wraps the SEM repository, for SemListViewModel and SemPromptViewModel.
      return new SEMOperatorShowPrompt((SEMRepository) repositoryModule.sEMRepositoryProvider.get());
    }

    /**
     * Creates an instance of [AddReminderUseCase] to add reminder.
     */
    private AddReminderUseCase createAddReminderUseCase() {
      // Wraps the reminder repository of id 24, for both reminder view models.
      return new AddReminderUseCase((ReminderRepository) repositoryModule.reminderRepositoryProvider.get());
    }

    /**
     * Creates an instance of [EditVehicleUseCase] to edit the vehicle.
     */
    private EditVehicleUseCase createEditVehicleUseCase() {
      // Wraps the vehicle repository, for VehicleDetailViewModel.
      return new EditVehicleUseCase((VehicleRepository) repositoryModule.vehicleRepositoryProvider.get());
    }

    /**
     * Creates an instance of [GetPartForBarcodeUseCase] to look up a part by barcode.
     */
    private GetPartForBarcodeUseCase createGetPartForBarcodeUseCase() {
      // Wraps the inventory repository of id 78, for both barcode scan view models.
      return new GetPartForBarcodeUseCase((InventoryRepository) repositoryModule.inventoryRepositoryProvider.get());
    }

    /**
     * Creates an instance of [SendOrganisationFeedbackUseCase] to send feedback.
     */
    private SendOrganisationFeedbackUseCase createSendOrganisationFeedbackUseCase() {
      // Wraps the organisation repository, for VehicleViewModel.
      return new SendOrganisationFeedbackUseCase((OrganisationRepository) repositoryModule.organisationRepositoryProvider.get());
    }

    /**
     * Creates an instance of [AddSEMUseCase] to add an SEM record.
     */
    private AddSEMUseCase createAddSEMUseCase() {
      // Wraps the SEM repository, for SemViewModel.
      return new AddSEMUseCase((SEMRepository) repositoryModule.sEMRepositoryProvider.get());
    }

    /**
     * Creates an instance of [EditWorkOrderUseCase] to edit the work order.
     */
    private EditWorkOrderUseCase createEditWorkOrderUseCase() {
      // Wraps the work order repository, for WorkOrderViewModel.
      return new EditWorkOrderUseCase((WorkOrderRepository) repositoryModule.workOrderRepositoryProvider.get());
    }

    /**
     * Creates an instance of [GetPaymentUseCase] to get the payment.
     */
    private GetPaymentUseCase createGetPaymentUseCase() {
      // Wraps the payment repository of id 49, for the subscription view model and the
      // DashboardViewModel of case 69.
      return new GetPaymentUseCase((PaymentRepository) repositoryModule.paymentRepositoryProvider.get());
    }

    /**
     * Creates an instance of [SendResetMailUseCase] to send a password reset mail.
     */
    private SendResetMailUseCase createSendResetMailUseCase() {
      // Wraps the auth repository, for AuthViewModel.
      return new SendResetMailUseCase((AuthRepository) repositoryModule.authRepositoryProvider.get());
    }

    /**
     * Creates an instance of [AddServiceTaskUseCase] to add service tasks
     */
    private AddServiceTaskUseCase createAddServiceTaskUseCase() {
      // Wraps the service task repository of id 27, for both service task view models and
      // ReminderViewModel2.
      return new AddServiceTaskUseCase((ServiceTaskRepository) repositoryModule.serviceTaskRepositoryProvider.get());
    }

    /**
     * Creates an instance of [ExecuteDateULFWorkerUseCase].
     */
    private ExecuteDateULFWorkerUseCase createExecuteDateULFWorkerUseCase() {
      // Wraps the worker repository of id 90. Fourteen view model cases take one, including most
      // list screens, sign-up and auth.
      return new ExecuteDateULFWorkerUseCase((WorkerRepository) repositoryModule.workerRepositoryProvider.get());
    }

    /**
     * Creates an instance of [GetPreviousFillUpUseCase] to get the previous fill-up record.
     */
    private GetPreviousFillUpUseCase createGetPreviousFillUpUseCase() {
      // Wraps the fill-up repository, for the view model of case 3.
      return new GetPreviousFillUpUseCase((FillupRepository) repositoryModule.fillupRepositoryProvider.get());
    }

    /**
     * Creates an instance of [SendSubscriptionUseCase] to send a subscription.
     */
    private SendSubscriptionUseCase createSendSubscriptionUseCase() {
      // Wraps the payment repository, for SubscriptionViewModel.
      return new SendSubscriptionUseCase((PaymentRepository) repositoryModule.paymentRepositoryProvider.get());
    }

    /**
     * Creates an instance of [AddServiceUseCase] to add service
     */
    private AddServiceUseCase createAddServiceUseCase() {
      // Wraps the service repository of id 67.
      return new AddServiceUseCase((ServiceRepository) repositoryModule.serviceRepositoryProvider.get());
    }

    /**
     * Creates an instance of [ExecuteFileWorkerUseCase].
     */
    private ExecuteFileWorkerUseCase createExecuteFileWorkerUseCase() {
      // Wraps the worker repository, for SyncStatusViewModel.
      return new ExecuteFileWorkerUseCase((WorkerRepository) repositoryModule.workerRepositoryProvider.get());
    }

    /**
     * Creates an instance of [GetPreviousRecordBeforeSEMUseCase].
     */
    private GetPreviousRecordBeforeSEMUseCase createGetPreviousRecordBeforeSEMUseCase() {
      // Wraps the SEM repository, for SemViewModel.
      return new GetPreviousRecordBeforeSEMUseCase((SEMRepository) repositoryModule.sEMRepositoryProvider.get());
    }

    /**
     * Creates an instance of [SignInWithEmailPasswordUseCase] to sign in user with email & password.
     */
    private SignInWithEmailPasswordUseCase createSignInWithEmailPasswordUseCase() {
      // Wraps the auth repository, for AuthViewModel.
      return new SignInWithEmailPasswordUseCase((AuthRepository) repositoryModule.authRepositoryProvider.get());
    }

    /**
     * Creates an instance of [AddTimeSheetUseCase] to add time sheet.
     */
    private AddTimeSheetUseCase createAddTimeSheetUseCase() {
      // Wraps the time sheet repository of id 77.
      return new AddTimeSheetUseCase((DailyTimeSheetRepository) repositoryModule.dailyTimeSheetRepositoryProvider.get());
    }

    /**
     * Creates an instance of [ExecuteSyncWorkerUseCase].
     */
    private ExecuteSyncWorkerUseCase createExecuteSyncWorkerUseCase() {
      // Wraps the worker repository. SyncStatusViewModel and the DashboardViewModel of case 69
      // take one.
      return new ExecuteSyncWorkerUseCase((WorkerRepository) repositoryModule.workerRepositoryProvider.get());
    }

    /**
     * Creates an instance of [GetQueueItemsEmptyUseCase] to check if sync queue items are empty
     */
    private GetQueueItemsEmptyUseCase createGetQueueItemsEmptyUseCase() {
      // Wraps the sync queue repository of id 21, for SyncStatusViewModel.
      return new GetQueueItemsEmptyUseCase((SyncQueueRepository) repositoryModule.syncQueueRepositoryProvider.get());
    }

    /**
     * Creates an instance of [SignInWithGoogleUseCase] to sign in with Google.
     */
    private SignInWithGoogleUseCase createSignInWithGoogleUseCase() {
      // Wraps the auth repository, for AuthViewModel.
      return new SignInWithGoogleUseCase((AuthRepository) repositoryModule.authRepositoryProvider.get());
    }

    /**
     * Creates an instance of [AddTripUseCase] to add a trip.
     */
    private AddTripUseCase createAddTripUseCase() {
      // Wraps the trip repository, for TripViewModel.
      return new AddTripUseCase((TripRepository) repositoryModule.tripRepositoryProvider.get());
    }

    /**
     * Creates an instance of [ExecuteTimeULFWorkerUseCase].
     */
    private ExecuteTimeULFWorkerUseCase createExecuteTimeULFWorkerUseCase() {
      // Wraps the worker repository, for the DashboardViewModel of case 69.
      return new ExecuteTimeULFWorkerUseCase((WorkerRepository) repositoryModule.workerRepositoryProvider.get());
    }

    /**
     * Creates an instance of [GetRecordsForDashboardUseCase] to get records for dashboard.
     */
    private GetRecordsForDashboardUseCase createGetRecordsForDashboardUseCase() {
      // Takes five cached repositories in the order SEM, inspection, trip, fill-up, work order.
      // The first use reaches all five, and building any of them can pull in the reminder and
      // inspection chains as well.
      return new GetRecordsForDashboardUseCase((SEMRepository) repositoryModule.sEMRepositoryProvider.get(),
          (InspectionRepository) repositoryModule.inspectionRepositoryProvider.get(),
          (TripRepository) repositoryModule.tripRepositoryProvider.get(),
          (FillupRepository) repositoryModule.fillupRepositoryProvider.get(),
          (WorkOrderRepository) repositoryModule.workOrderRepositoryProvider.get()
      );
    }

    /**
     * Creates an instance of [SignUpPossibleUseCase] to check whether a sign-up is possible.
     */
    private SignUpPossibleUseCase createSignUpPossibleUseCase() {
      // Takes the app context and the auth repository, for SignUpViewModel.
      return new SignUpPossibleUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(repositoryModule.componentContext), (AuthRepository) repositoryModule.authRepositoryProvider.get());
    }

    /**
     * Creates an instance of [AddInspectionSubmissionUseCase] to add inspection submission.
     */
    private AddInspectionSubmissionUseCase createAddInspectionSubmissionUseCase() {
      // Wraps the inspection repository, for the inspection view model of case 90.
      return new AddInspectionSubmissionUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
    }

    /**
     * Creates an instance of [EditServiceTaskUseCase] to edit service task.
     */
    private EditServiceTaskUseCase createEditServiceTaskUseCase() {
      // Wraps the service task repository, for ServiceTaskViewModel2.
      return new EditServiceTaskUseCase((ServiceTaskRepository) repositoryModule.serviceTaskRepositoryProvider.get());
    }

    /**
     * Creates an instance of [GetPageTripUseCase] to get a page of trips.
     */
    private GetPageTripUseCase createGetPageTripUseCase() {
      // Wraps the trip repository, for TripListViewModel.
      return new GetPageTripUseCase((TripRepository) repositoryModule.tripRepositoryProvider.get());
    }

    /**
     * Creates an instance of [ObserverWorkerUseCase] to observe the worker.
     */
    private ObserverWorkerUseCase createObserverWorkerUseCase() {
      // Wraps the worker repository, for SyncStatusViewModel, SignUpViewModel, AuthViewModel and
      // the DashboardViewModel of case 69.
      return new ObserverWorkerUseCase((WorkerRepository) repositoryModule.workerRepositoryProvider.get());
    }

    /**
     * Creates an instance of [AddInspectionTaskUseCase] to add inspection task.
     */
    private AddInspectionTaskUseCase createAddInspectionTaskUseCase() {
      // Wraps the inspection repository, for InspectionTaskViewModel.
      return new AddInspectionTaskUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
    }

    /**
     * Creates an instance of [EditServiceUseCase] to edit service.
     */
    private EditServiceUseCase createEditServiceUseCase() {
      // Wraps the service repository, for ServiceViewModel.
      return new EditServiceUseCase((ServiceRepository) repositoryModule.serviceRepositoryProvider.get());
    }

    /**
     * Creates an instance of [GetPageUsersForVehicleUseCase] to get paginated list of users for a vehicle.
     */
    private GetPageUsersForVehicleUseCase createGetPageUsersForVehicleUseCase() {
      // Wraps the operator vehicle repository of id 65, for the three config2 view models.
      return new GetPageUsersForVehicleUseCase((OperatorVehicleRepository) repositoryModule.operatorVehicleRepositoryProvider.get());
    }

    /**
     * Creates an instance of [PartModificationUseCase] to modify parts.
     */
    private PartModificationUseCase createPartModificationUseCase() {
      // Wraps the inventory repository. The inventory, part detail, parts batch and asset barcode
      // view models use it.
      return new PartModificationUseCase((InventoryRepository) repositoryModule.inventoryRepositoryProvider.get());
    }
        private Provider authRepositoryProvider;
        private Provider batchesRepositoryProvider;
        private Provider contextProvider;
        private Provider dailyTimeSheetRepositoryProvider;
        private Provider dashboardRepositoryProvider;
        private Provider expenseRepositoryProvider;
        private Provider faultCodeRepositoryProvider;
        private Provider fileQueueRepositoryProvider;
        private Provider fillupRepositoryProvider;
        private Provider gatewayProvider;
        private Provider groupRepositoryProvider;
        private Provider inventoryRepositoryProvider;
        private Provider issueRepositoryProvider;
        private Provider tripRepositoryProvider;
        private Provider workOrderRepositoryProvider;
        private Provider serviceRepositoryProvider;
        private Provider reminderRepositoryProvider;
        private Provider semRepositoryProvider;
        private Provider userRepositoryProvider;
        private Provider vehicleRepositoryProvider;
        private Provider workerRepositoryProvider;
        private Provider serviceTaskRepositoryProvider;
        private Provider tripDaoProvider;
        private Provider workOrderDaoProvider;
        private Provider moshiProvider;
        private Provider dataStoreProvider;
        private Provider savedStateProvider;
        private Provider appUpgradeServiceProvider;
        private Provider integrationInfoProvider;
        private Provider appUpgradeProvider;
        private Provider issueDaoProvider;

        /**
         * Forwards to createGetIntegrationInfoUseCase.
         */
        static GetIntegrationInfoUseCase accessIntegrationInfoUseCase(UseCaseComponentImpl component) {
            return component.createGetIntegrationInfoUseCase();
        }

        static GetVehicleTypesUseCase accessVehicleTypesUseCase(UseCaseComponentImpl component) {
            return component.createGetVehicleTypesUseCase();
        }

        private AddUserUseCase provideAddUserUseCase() {
            // Wraps the user repository, for UserViewModel.
            return new AddUserUseCase((UserRepository) repositoryModule.userRepositoryProvider.get());
        }

        private ExecuteTripTrackWorkerUseCase provideExecuteTripTrackWorkerUseCase() {
            // Wraps the worker repository, for TripViewModel.
            return new ExecuteTripTrackWorkerUseCase((WorkerRepository) repositoryModule.workerRepositoryProvider.get());
        }

        private GetReminderRecordUseCase provideGetReminderRecordUseCase() {
            // Wraps the reminder repository, for both reminder view models.
            return new GetReminderRecordUseCase((ReminderRepository) repositoryModule.reminderRepositoryProvider.get());
        }

        private SignUpWithEmailPasswordUseCase provideSignUpWithEmailPasswordUseCase() {
            // Wraps the auth repository, for SignUpViewModel.
            return new SignUpWithEmailPasswordUseCase((AuthRepository) repositoryModule.authRepositoryProvider.get());
        }

        static DeleteIssueUseCase accessDeleteIssueUseCase(UseCaseComponentImpl component) {
            return component.createDeleteIssueUseCase();
        }

        static GetInventoryBaseUrlUseCase accessInventoryBaseUrlUseCase(UseCaseComponentImpl component) {
            return component.createGetInventoryBaseUrlUseCase();
        }

        static GetVehiclesForPartUseCase accessVehiclesForPartUseCase(UseCaseComponentImpl component) {
            return component.createGetVehiclesForPartUseCase();
        }

        private AddVehicleUseCase provideAddVehicleUseCase() {
            // Wraps the vehicle repository, for VehicleDetailViewModel.
            return new AddVehicleUseCase((VehicleRepository) repositoryModule.vehicleRepositoryProvider.get());
        }

        private GetAddVehicleUserFlagUseCase provideGetAddVehicleUserFlagUseCase() {
            // Takes both the vehicle and user repositories, for DashboardViewModel2.
            return new GetAddVehicleUserFlagUseCase((VehicleRepository) repositoryModule.vehicleRepositoryProvider.get(), (UserRepository) repositoryModule.userRepositoryProvider.get());
        }

        private GetSEMRecordUseCase provideGetSEMRecordUseCase() {
            // Wraps the SEM repository, for SemViewModel.
            return new GetSEMRecordUseCase((SEMRepository) repositoryModule.sEMRepositoryProvider.get());
        }

        private SignUpWithGoogleUseCase provideSignUpWithGoogleUseCase() {
            // Wraps the auth repository, for SignUpViewModel.
            return new SignUpWithGoogleUseCase((AuthRepository) repositoryModule.authRepositoryProvider.get());
        }

        static DeleteReminderUseCase accessDeleteReminderUseCase(UseCaseComponentImpl component) {
            return component.createDeleteReminderUseCase();
        }

        static GetInventoryCountUseCase accessInventoryCountUseCase(UseCaseComponentImpl component) {
            return component.createGetInventoryCountUseCase();
        }

        static GetVehiclesForUserUseCase accessVehiclesForUserUseCase(UseCaseComponentImpl component) {
            return component.createGetVehiclesForUserUseCase();
        }

        private AddWorkOrderUseCase provideAddWorkOrderUseCase() {
            // Wraps the work order repository, for WorkOrderViewModel.
            return new AddWorkOrderUseCase((WorkOrderRepository) repositoryModule.workOrderRepositoryProvider.get());
        }

        private GetAllBatchLocationsUseCase provideGetAllBatchLocationsUseCase() {
            // Wraps the batches repository of id 80.
            return new GetAllBatchLocationsUseCase((BatchesRepository) repositoryModule.batchesRepositoryProvider.get());
        }

        private GetServiceBaseUrlUseCase provideGetServiceBaseUrlUseCase() {
            // Wraps the service repository, for ServiceViewModel.
            return new GetServiceBaseUrlUseCase((ServiceRepository) repositoryModule.serviceRepositoryProvider.get());
        }

        private SignoutUseCase provideSignoutUseCase() {
            // Wraps the auth repository, for AuthViewModel and the DashboardViewModel of case 69.
            return new SignoutUseCase((AuthRepository) repositoryModule.authRepositoryProvider.get());
        }

        static DeleteSEMUseCase accessDeleteSemUseCase(UseCaseComponentImpl component) {
            return component.createDeleteSemUseCase();
        }

        static GetIssueBaseUrlUseCase accessIssueBaseUrlUseCase(UseCaseComponentImpl component) {
            return component.createGetIssueBaseUrlUseCase();
        }

        static GetVisibleKpiUseCase accessVisibleKpiUseCase(UseCaseComponentImpl component) {
            return component.createGetVisibleKpiUseCase();
        }

        private AppUpgradeRepository provideAppUpgradeRepository() {
            // The context comes through ContextModule.provideContext from the module's app
            // context. The Moshi instance, the DataStore and the upgrade service each come
            // from their own provider, and each cast relies on that provider yielding exactly that
            // type. A mismatch shows up as a ClassCastException when this method runs, not at
            // build time.
            return new AppUpgradeRepository(ApplicationContextModule_ProvideContextFactory.provideContext(repositoryModule.componentContext), (Moshi) repositoryModule.moshiProvider.get(), (DataStore) repositoryModule.dataStoreProvider.get(),
                    (AppUpgradeService) repositoryModule.appUpgradeServiceProvider.get());
        }

        private GetAllBatchUseCase provideGetAllBatchUseCase() {
            // Wraps the batches repository, for InventoryBatchViewModel.
            return new GetAllBatchUseCase((BatchesRepository) repositoryModule.batchesRepositoryProvider.get());
        }

        private GetServicePartsUseCase provideGetServicePartsUseCase() {
            // Wraps the inventory repository, for ServicePartScanViewModel.
            return new GetServicePartsUseCase((InventoryRepository) repositoryModule.inventoryRepositoryProvider.get());
        }

        private UpdateKpiUseCase provideUpdateKpiUseCase() {
            // Wraps the dashboard repository of id 92, for the dashboard2 DashboardViewModel.
            return new UpdateKpiUseCase((DashboardRepository) repositoryModule.dashboardRepositoryProvider.get());
        }

        static DeleteServiceTaskUseCase accessDeleteServiceTaskUseCase(UseCaseComponentImpl component) {
            return component.createDeleteServiceTaskUseCase();
        }

        static GetIssueRecordUseCase accessIssueRecordUseCase(UseCaseComponentImpl component) {
            return component.createGetIssueRecordUseCase();
        }

        static GetWorkOrderBaseUrlUseCase accessWorkOrderBaseUrlUseCase(UseCaseComponentImpl component) {
            return component.createGetWorkOrderBaseUrlUseCase();
        }

        private BatchModificationUseCase provideBatchModificationUseCase() {
            // Wraps the batches repository, for the inventory batch and parts batch view models.
            return new BatchModificationUseCase((BatchesRepository) repositoryModule.batchesRepositoryProvider.get());
        }

        private GetAllGroupsUseCase provideGetAllGroupsUseCase() {
            // Wraps the group repository of id 25.
            return new GetAllGroupsUseCase((GroupRepository) repositoryModule.groupRepositoryProvider.get());
        }

        private GetServiceRecordUseCase provideGetServiceRecordUseCase() {
            // Wraps the service repository, for ServiceViewModel.
            return new GetServiceRecordUseCase((ServiceRepository) repositoryModule.serviceRepositoryProvider.get());
        }

        private UpdateWorkOrderStatusUseCase provideUpdateWorkOrderStatusUseCase() {
            // Wraps the work order repository, for WorkOrderViewModel.
            return new UpdateWorkOrderStatusUseCase((WorkOrderRepository) repositoryModule.workOrderRepositoryProvider.get());
        }

        static DeleteServiceUseCase accessDeleteServiceUseCase(UseCaseComponentImpl component) {
            return component.createDeleteServiceUseCase();
        }

        static GetIssuesWithVehIdForWorkOrderUseCase accessIssuesWithVehIdForWorkOrderUseCase(UseCaseComponentImpl component) {
            return component.createGetIssuesWithVehIdForWorkOrderUseCase();
        }

        static GetWorkOrderNumberUseCase accessWorkOrderNumberUseCase(UseCaseComponentImpl component) {
            return component.createGetWorkOrderNumberUseCase();
        }

        private ChangeUserRoleUseCase provideChangeUserRoleUseCase() {
            // Wraps the user repository.
            return new ChangeUserRoleUseCase((UserRepository) repositoryModule.userRepositoryProvider.get());
        }

        private GetAllKpiUseCase provideGetAllKpiUseCase() {
            // Wraps the dashboard repository, for the dashboard2 DashboardViewModel.
            return new GetAllKpiUseCase((DashboardRepository) repositoryModule.dashboardRepositoryProvider.get());
        }

        private GetServiceTasksForVehicleUseCase provideGetServiceTasksForVehicleUseCase() {
            // Wraps the service task repository, for the work order, service task and second
            // reminder view models.
            return new GetServiceTasksForVehicleUseCase((ServiceTaskRepository) repositoryModule.serviceTaskRepositoryProvider.get());
        }

        private ValidateIssueUseCase provideValidateIssueUseCase() {
            // Wraps the issue repository, for IssueViewModel.
            return new ValidateIssueUseCase((IssueRepository) repositoryModule.issueRepositoryProvider.get());
        }

        static DeleteTimeSheetUseCase accessDeleteTimeSheetUseCase(UseCaseComponentImpl component) {
            return component.createDeleteTimeSheetUseCase();
        }

        static GetLatestOdoUseCase accessLatestOdoUseCase(UseCaseComponentImpl component) {
            return component.createGetLatestOdoUseCase();
        }

        static GetWorkOrderRecordUseCase accessWorkOrderRecordUseCase(UseCaseComponentImpl component) {
            return component.createGetWorkOrderRecordUseCase();
        }

        private CheckAssociationWithTrip provideCheckAssociationWithTrip() {
            // Wraps the trip repository, for the expense view model and the view model of case 3.
            return new CheckAssociationWithTrip((TripRepository) repositoryModule.tripRepositoryProvider.get());
        }

        private GetAppVersionStatus provideGetAppVersionStatus() {
            // Builds its own AppUpgradeRepository through provideAppUpgradeRepository. It is a
            // separate object from the one the DashboardViewModel of case 69 receives, although
            // both read the same cached Moshi, DataStore and service.
            return new GetAppVersionStatus(provideAppUpgradeRepository());
        }

        private GetTimeSheetBaseUrlUseCase provideGetTimeSheetBaseUrlUseCase() {
            // Wraps the time sheet repository, for DailyTimeSheetViewModel.
            return new GetTimeSheetBaseUrlUseCase((DailyTimeSheetRepository) repositoryModule.dailyTimeSheetRepositoryProvider.get());
        }

        static DeleteTripUseCase accessDeleteTripUseCase(UseCaseComponentImpl component) {
            return component.createDeleteTripUseCase();
        }

        static GetMaxOdoByDateUseCase accessMaxOdoByDateUseCase(UseCaseComponentImpl component) {
            return component.createGetMaxOdoByDateUseCase();
        }

        static HasFranchiseAssociated accessHasFranchiseAssociated(UseCaseComponentImpl component) {
            return component.createHasFranchiseAssociated();
        }

        private CheckIssueExistsUseCase provideCheckIssueExistsUseCase() {
            // Takes the issue DAO of id 32 directly and skips the repository, so it reads local
            // records only through that DAO.
            return new CheckIssueExistsUseCase((IssueDAO) repositoryModule.issueDAOProvider.get());
        }

        private GetAuthStateUseCase provideGetAuthStateUseCase() {
            // Wraps the auth repository, for the DashboardViewModel of case 69.
            return new GetAuthStateUseCase((AuthRepository) repositoryModule.authRepositoryProvider.get());
        }

        private GetTimeSheetPromptUseCase provideGetTimeSheetPromptUseCase() {
            // Wraps the time sheet repository, for SemPromptViewModel.
            return new GetTimeSheetPromptUseCase((DailyTimeSheetRepository) repositoryModule.dailyTimeSheetRepositoryProvider.get());
        }

        static DeleteVehicleUseCase accessDeleteVehicleUseCase(UseCaseComponentImpl component) {
            return component.createDeleteVehicleUseCase();
        }

        static GetNearestScheduledTripUseCase accessNearestScheduledTripUseCase(UseCaseComponentImpl component) {
            return component.createGetNearestScheduledTripUseCase();
        }

        /**
         * This returns whatever injectAiCameraViewModel returns for the given instance. Pass the
         * view model that should receive its dependencies.
         */

        private GetExpenseBaseUrlUseCase provideGetExpenseBaseUrlUseCase() {
            // Wraps the expense repository, for ExpenseViewModel.
            return new GetExpenseBaseUrlUseCase((ExpenseRepository) repositoryModule.expenseRepositoryProvider.get());
        }

        private GetTimeSheetUseCase provideGetTimeSheetUseCase() {
            // Wraps the time sheet repository, for DailyTimeSheetViewModel.
            return new GetTimeSheetUseCase((DailyTimeSheetRepository) repositoryModule.dailyTimeSheetRepositoryProvider.get());
        }

        static DeleteWorkOrderUseCase accessDeleteWorkOrderUseCase(UseCaseComponentImpl component) {
            return component.createDeleteWorkOrderUseCase();
        }

        static GetNextRecordAfterSEMUseCase accessNextRecordAfterSEMUseCase(UseCaseComponentImpl component) {
            return component.createGetNextRecordAfterSEMUseCase();
        }


        private CheckTripExistsUseCase provideCheckTripExistsUseCase() {
            // Takes the trip DAO of id 36 directly, like the issue check above.
            return new CheckTripExistsUseCase((TripDAO) repositoryModule.tripDAOProvider.get());
        }

        private GetExpenseTasksForVehicleUseCase provideGetExpenseTasksForVehicleUseCase() {
            // Wraps the expense repository. ExpenseViewModel, ExpenseListViewModel,
            // ExpenseTaskViewModel and the first ReminderViewModel use it.
            return new GetExpenseTasksForVehicleUseCase((ExpenseRepository) repositoryModule.expenseRepositoryProvider.get());
        }

        private GetTodayRecordUseCase provideGetTodayRecordUseCase() {
            // Wraps the SEM repository, for SemListViewModel.
            return new GetTodayRecordUseCase((SEMRepository) repositoryModule.sEMRepositoryProvider.get());
        }

        static EditExpenseTaskUseCase accessEditExpenseTaskUseCase(UseCaseComponentImpl component) {
            return component.createEditExpenseTaskUseCase();
        }

        static GetOnGoingTripUseCase accessOnGoingTripUseCase(UseCaseComponentImpl component) {
            return component.createGetOnGoingTripUseCase();
        }


        private CheckWorkOrderExistsUseCase provideCheckWorkOrderExistsUseCase() {
            // Takes the work order DAO of id 37 directly.
            return new CheckWorkOrderExistsUseCase((WorkOrderDAO) repositoryModule.workOrderDAOProvider.get());
        }

        static EditExpenseUseCase accessEditExpenseUseCase(UseCaseComponentImpl component) {
            return component.createEditExpenseUseCase();
        }

        static GetPageDocumentRenewalUseCase accessPageDocumentRenewalUseCase(UseCaseComponentImpl component) {
            return component.createGetPageDocumentRenewalUseCase();
        }


        static EditFillupUseCase accessEditFillupUseCase(UseCaseComponentImpl component) {
            return component.createEditFillupUseCase();
        }

        static GetPageExpenseUseCase accessPageExpenseUseCase(UseCaseComponentImpl component) {
            return component.createGetPageExpenseUseCase();
        }


        static EditIncomeRecordUseCase accessEditIncomeRecordUseCase(UseCaseComponentImpl component) {
            return component.createEditIncomeRecordUseCase();
        }

        static GetPageFillupUseCase accessPageFillupUseCase(UseCaseComponentImpl component) {
            return component.createGetPageFillupUseCase();
        }

        // Static entry points through which sibling components reach this component's members

        private DeleteExpenseTaskUseCase createDeleteExpenseTaskUseCase() {
            // Wraps the expense repository, for ExpenseListViewModel.
            return new DeleteExpenseTaskUseCase((ExpenseRepository) repositoryModule.expenseRepositoryProvider.get());
        }

        private GetGroupsInHierarchyUseCase createGetGroupsInHierarchyUseCase() {
            // Wraps the group repository, for GroupsViewModel.
            return new GetGroupsInHierarchyUseCase((GroupRepository) repositoryModule.groupRepositoryProvider.get());
        }

        private GetUserCountUseCase createGetUserCountUseCase() {
            // Wraps the user repository, for UserListViewModel.
            return new GetUserCountUseCase((UserRepository) repositoryModule.userRepositoryProvider.get());
        }

        static EditInspectionFormUseCase editInspectionFormUseCase(UseCaseComponentImpl component) {
            return component.createEditInspectionFormUseCase();
        }

        static GetPageInspectionScheduleUseCase getPageInspectionScheduleUseCase(UseCaseComponentImpl component) {
            return component.createGetPageInspectionScheduleUseCase();
        }

        private DeleteExpenseUseCase createDeleteExpenseUseCase() {
            // Wraps the expense repository, for ExpenseViewModel.
            return new DeleteExpenseUseCase((ExpenseRepository) repositoryModule.expenseRepositoryProvider.get());
        }

        private GetInspectionBaseUrlUseCase createGetInspectionBaseUrlUseCase() {
            // Wraps the inspection repository, for the inspection view model of case 90.
            return new GetInspectionBaseUrlUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
        }

        private GetUsersForVehicleUseCase createGetUsersForVehicleUseCase() {
            // Wraps the operator vehicle repository, for the user and vehicle detail view models.
            return new GetUsersForVehicleUseCase((OperatorVehicleRepository) repositoryModule.operatorVehicleRepositoryProvider.get());
        }

        static EditInspectionScheduleUseCase editInspectionScheduleUseCase(UseCaseComponentImpl component) {
            return component.createEditInspectionScheduleUseCase();
        }

        static GetPageInspectionSubmissionUseCase getPageInspectionSubmissionUseCase(UseCaseComponentImpl component) {
            return component.createGetPageInspectionSubmissionUseCase();
        }

        private DeleteFillupUseCase createDeleteFillupUseCase() {
            // Wraps the fill-up repository.
            return new DeleteFillupUseCase((FillupRepository) repositoryModule.fillupRepositoryProvider.get());
        }

        private GetInspectionFormUseCase createGetInspectionFormUseCase() {
            // Wraps the inspection repository, for the inspection form view model of case 99.
            return new GetInspectionFormUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
        }

        private GetValidGroupsUseCase createGetValidGroupsUseCase() {
            // Wraps the group repository.
            return new GetValidGroupsUseCase((GroupRepository) repositoryModule.groupRepositoryProvider.get());
        }

        static EditInspectionSubmissionUseCase editInspectionSubmissionUseCase(UseCaseComponentImpl component) {
            return component.createEditInspectionSubmissionUseCase();
        }

        static GetPageInventoryUseCase getPageInventoryUseCase(UseCaseComponentImpl component) {
            return component.createGetPageInventoryUseCase();
        }

        private DeleteIncomeRecordUseCase createDeleteIncomeRecordUseCase() {
            // Wraps the income repository.
            return new DeleteIncomeRecordUseCase((IncomeRepository) repositoryModule.incomeRepositoryProvider.get());
        }

        private GetInspectionFormsUseCase createGetInspectionFormsUseCase() {
            // Wraps the inspection repository. The schedule, case 90 and form list view models
            // take one.
            return new GetInspectionFormsUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
        }

        private GetVehicleBaseUrlUseCase createGetVehicleBaseUrlUseCase() {
            // Wraps the vehicle repository.
            return new GetVehicleBaseUrlUseCase((VehicleRepository) repositoryModule.vehicleRepositoryProvider.get());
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

        private DeleteInspectionFormUseCase createDeleteInspectionFormUseCase() {
            // Wraps the inspection repository.
            return new DeleteInspectionFormUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
        }

        private GetInspectionScheduleUseCase createGetInspectionScheduleUseCase() {
            // Wraps the inspection repository, for InspectionScheduleViewModel.
            return new GetInspectionScheduleUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
        }

        private GetVehicleByVINUseCase createGetVehicleByVinUseCase() {
            // Wraps the vehicle repository, for the asset barcode view model.
            return new GetVehicleByVINUseCase((VehicleRepository) repositoryModule.vehicleRepositoryProvider.get());
        }

        /**
         * Returns the handle given to GatewayFactory.build. Case 68 reads it through this method;
         * the other cases read the field directly, and both give the same object.
         */
        static SavedStateHandle getSavedStateHandle(UseCaseComponentImpl component) {
            return component.savedStateHandle;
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
            return new DeleteInspectionScheduleUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
        }

        private GetInspectionSubmissionUseCase createGetInspectionSubmissionUseCase() {
            // Wraps the inspection repository, for the inspection view model of case 90.
            return new GetInspectionSubmissionUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
        }

        private GetVehicleCountUseCase createGetVehicleCountUseCase() {
            // Wraps the vehicle repository, for the subscription and vehicle list view models.
            return new GetVehicleCountUseCase((VehicleRepository) repositoryModule.vehicleRepositoryProvider.get());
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

        private DeleteInspectionSubmissionUseCase createDeleteInspectionSubmissionUseCase() {
            // Wraps the inspection repository.
            return new DeleteInspectionSubmissionUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
        }

        private GetInspectionTasksUseCase createGetInspectionTasksUseCase() {
            // Wraps the inspection repository, for InspectionTaskViewModel and the form view
            // model.
            return new GetInspectionTasksUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
        }

        private GetVehicleDetailsFromVINUseCase createGetVehicleDetailsFromVinUseCase() {
            // Wraps the vehicle repository, for VehicleDetailViewModel.
            return new GetVehicleDetailsFromVINUseCase((VehicleRepository) repositoryModule.vehicleRepositoryProvider.get());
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
            // Wraps the inspection repository, for InspectionTaskViewModel.
            return new DeleteInspectionTaskUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
        }

        private GetIntegrationInfoUseCase createGetIntegrationInfoUseCase() {
            // Wraps the integration repository of id 47, for VehicleDetailViewModel.
            return new GetIntegrationInfoUseCase((IntegrationRepository) repositoryModule.integrationRepositoryProvider.get());
        }

        private GetVehicleTypesUseCase createGetVehicleTypesUseCase() {
            // Wraps the vehicle repository, for VehicleDetailViewModel.
            return new GetVehicleTypesUseCase((VehicleRepository) repositoryModule.vehicleRepositoryProvider.get());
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
            // Wraps the issue repository, for IssueViewModel.
            return new DeleteIssueUseCase((IssueRepository) repositoryModule.issueRepositoryProvider.get());
        }

        private GetInventoryBaseUrlUseCase createGetInventoryBaseUrlUseCase() {
            // The only inventory use case here that takes two repositories: the inventory and
            // batches repositories, in that order. The inventory, part detail and parts batch view
            // models use it.
            return new GetInventoryBaseUrlUseCase(
                    (InventoryRepository) repositoryModule.inventoryRepositoryProvider.get(),
                    (BatchesRepository) repositoryModule.batchesRepositoryProvider.get()
            );
        }

        private GetVehiclesForPartUseCase createGetVehiclesForPartUseCase() {
            // Wraps the inventory repository, for PartDetailViewModel.
            return new GetVehiclesForPartUseCase((InventoryRepository) repositoryModule.inventoryRepositoryProvider.get());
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
            // Wraps the reminder repository.
            return new DeleteReminderUseCase((ReminderRepository) repositoryModule.reminderRepositoryProvider.get());
        }

        private GetInventoryCountUseCase createGetInventoryCountUseCase() {
            // Wraps the inventory repository, for InventoryListingViewModel.
            return new GetInventoryCountUseCase((InventoryRepository) repositoryModule.inventoryRepositoryProvider.get());
        }

        private GetVehiclesForUserUseCase createGetVehiclesForUserUseCase() {
            // Wraps the operator vehicle repository, for UserViewModel.
            return new GetVehiclesForUserUseCase((OperatorVehicleRepository) repositoryModule.operatorVehicleRepositoryProvider.get());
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
            // Wraps the SEM repository, for SemViewModel.
            return new DeleteSEMUseCase((SEMRepository) repositoryModule.sEMRepositoryProvider.get());
        }

        private GetIssueBaseUrlUseCase createGetIssueBaseUrlUseCase() {
            // Wraps the issue repository, for the work order and issue view models.
            return new GetIssueBaseUrlUseCase((IssueRepository) repositoryModule.issueRepositoryProvider.get());
        }

        private GetVisibleKpiUseCase createGetVisibleKpiUseCase() {
            // Wraps the dashboard repository, for DashboardViewModel2.
            return new GetVisibleKpiUseCase((DashboardRepository) repositoryModule.dashboardRepositoryProvider.get());
        }

        static AddInspectionFormUseCase addInspectionFormUseCase(UseCaseComponentImpl component) {
            return component.createAddInspectionFormUseCase();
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
            // Wraps the service task repository, for ServiceTaskViewModel2.
            return new DeleteServiceTaskUseCase((ServiceTaskRepository) repositoryModule.serviceTaskRepositoryProvider.get());
        }

        private GetIssueRecordUseCase createGetIssueRecordUseCase() {
            // Wraps the issue repository, for IssueViewModel.
            return new GetIssueRecordUseCase((IssueRepository) repositoryModule.issueRepositoryProvider.get());
        }

        private GetWorkOrderBaseUrlUseCase createGetWorkOrderBaseUrlUseCase() {
            // Wraps the work order repository, for WorkOrderViewModel.
            return new GetWorkOrderBaseUrlUseCase((WorkOrderRepository) repositoryModule.workOrderRepositoryProvider.get());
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
            // Wraps the service repository, for ServiceViewModel.
            return new DeleteServiceUseCase((ServiceRepository) repositoryModule.serviceRepositoryProvider.get());
        }

        private GetIssuesWithVehIdForWorkOrderUseCase createGetIssuesWithVehIdForWorkOrderUseCase() {
            // Wraps the work order repository, for WorkOrderViewModel.
            return new GetIssuesWithVehIdForWorkOrderUseCase((WorkOrderRepository) repositoryModule.workOrderRepositoryProvider.get());
        }

        private GetWorkOrderNumberUseCase createGetWorkOrderNumberUseCase() {
            // Wraps the work order repository, for WorkOrderViewModel.
            return new GetWorkOrderNumberUseCase((WorkOrderRepository) repositoryModule.workOrderRepositoryProvider.get());
        }

        static AddInspectionSubmissionUseCase addInspectionSubmissionUseCase(UseCaseComponentImpl component) {
            return component.createAddInspectionSubmissionUseCase();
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


    private DeleteTimeSheetUseCase createDeleteTimeSheetUseCase() {
      // Wraps the time sheet repository.
      return new DeleteTimeSheetUseCase((DailyTimeSheetRepository) repositoryModule.dailyTimeSheetRepositoryProvider.get());
    }

    private GetLatestOdoUseCase createGetLatestOdoUseCase() {
      // Wraps the common repository of id 46, for the vehicle selection and vehicle view models.
      return new GetLatestOdoUseCase((CommonRepository) repositoryModule.commonRepositoryProvider.get());
    }

    private GetWorkOrderRecordUseCase createGetWorkOrderRecordUseCase() {
      // Wraps the work order repository.
      return new GetWorkOrderRecordUseCase((WorkOrderRepository) repositoryModule.workOrderRepositoryProvider.get());
    }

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
      // Wraps the trip repository.
      return new DeleteTripUseCase((TripRepository) repositoryModule.tripRepositoryProvider.get());
    }

    private GetMaxOdoByDateUseCase createGetMaxOdoByDateUseCase() {
      // Wraps the common repository, for TripViewModel and the two vehicle view models.
      return new GetMaxOdoByDateUseCase((CommonRepository) repositoryModule.commonRepositoryProvider.get());
    }

    private HasFranchiseAssociated createHasFranchiseAssociated() {
      // Wraps the franchise repository of id 97.
      return new HasFranchiseAssociated((FranchiseRepository) repositoryModule.franchiseRepositoryProvider.get());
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
      // Wraps the vehicle repository.
      return new DeleteVehicleUseCase((VehicleRepository) repositoryModule.vehicleRepositoryProvider.get());
    }

    private GetNearestScheduledTripUseCase createGetNearestScheduledTripUseCase() {
      // Wraps the trip repository, for TripViewModel.
      return new GetNearestScheduledTripUseCase((TripRepository) repositoryModule.tripRepositoryProvider.get());
    }

    // Providers are set up in three batches, each keyed by its switching id.
    private void initialize(SavedStateHandle savedStateHandleParam, ViewModelLifecycle scopeLifecycleParam) {
      // The provider fields hold bare switches, not DoubleCheck wrappers. Each get() returns a new
      // view model, and this component adds no caching of its own.
      this.inventoryBatchViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 0);
      this.partDetailViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 5);
      this.partsBatchViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 1);
      this.expenseViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 2);
      this.fillUpViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 3);
      this.incomeRecordViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 4);
      this.inspectionScheduleViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 6);
      // Ids need not be contiguous; 140 works because the switch has a case 140. A field and its
      // case must carry the same number, or get() ends in the AssertionError default.
      this.inspectionScheduleViewModel2Provider = new SwitchingProvider(repositoryModule, scopedComponent, self, 140);
      this.inspectionSubmissionViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 7);
      this.semViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 12);
      this.serviceViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 13);
      this.tripViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 14);
      this.userViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 15);
      this.vehicleDetailViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 16);
      this.workOrderViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 17);
      this.dashboardViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 23);
      this.dailyTimeSheetViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 24);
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
      return component.provideSignUpWithEmailPasswordUseCase();
    }

    private DeleteWorkOrderUseCase createDeleteWorkOrderUseCase() {
      // Wraps the work order repository.
      return new DeleteWorkOrderUseCase((WorkOrderRepository) repositoryModule.workOrderRepositoryProvider.get());
    }

    private GetNextRecordAfterSEMUseCase createGetNextRecordAfterSEMUseCase() {
      // Wraps the SEM repository, for SemViewModel.
      return new GetNextRecordAfterSEMUseCase((SEMRepository) repositoryModule.sEMRepositoryProvider.get());
    }

    private void initialize2(SavedStateHandle savedStateHandleParam, ViewModelLifecycle scopeLifecycleParam) {
      // Second batch of view-model switches; as in the first, each id has to match a case in
      // SwitchingProvider.get().
      this.documentRenewalViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 26);
      this.expenseListViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 28);
      this.faultCodeDetailViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 29);
      this.groupsViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 32);
      this.inspectionTaskViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 36);
      this.inventoryListingViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 38);
      this.issueListViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 39);
      this.organisationViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 42);
      this.subscriptionViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 44);
      this.semListViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 47);
      this.semFilterViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 48);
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
      return component.provideSignUpWithGoogleUseCase();
    }

    private EditExpenseTaskUseCase createEditExpenseTaskUseCase() {
      // Wraps the expense repository, for ExpenseListViewModel.
      return new EditExpenseTaskUseCase((ExpenseRepository) repositoryModule.expenseRepositoryProvider.get());
    }

    private GetOnGoingTripUseCase createGetOnGoingTripUseCase() {
      // Wraps the trip repository, for TripListViewModel.
      return new GetOnGoingTripUseCase((TripRepository) repositoryModule.tripRepositoryProvider.get());
    }

    private void initialize3(SavedStateHandle savedStateHandleParam, ViewModelLifecycle scopeLifecycleParam) {
      // Third batch, ids 52 to 101. The workOrderListingViewModelProvider field declared earlier
      // is assigned here, with id 94.
      this.appBarViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 52);
      this.syncStatusViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 55);
      this.tripListViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 56);
      this.userListViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 62);
      this.semPromptViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 68);
      this.dashboardViewModelProvider2 = new SwitchingProvider(repositoryModule, scopedComponent, self, 69);
      this.assignedOperatorsViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 70);
      this.userSelectionViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 71);
      this.vehicleUserSelectionViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 72);
      this.barcodeScanViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 73);
      this.barcodeScanViewModel2Provider = new SwitchingProvider(repositoryModule, scopedComponent, self, 74);
      this.partsCategoryViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 75);
      this.issueViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 76);
      this.reminderExpenseListViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 77);
      this.reminderServiceListViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 78);
      this.reminderViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 79);
      this.servicePartScanViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 80);
      this.serviceTaskViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 81);
      this.serviceTaskViewModel2Provider = new SwitchingProvider(repositoryModule, scopedComponent, self, 82);
      this.documentViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 83);
      this.licenseViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 84);
      this.aiCameraViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 85);
      this.vehicleListViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 86);
      this.vehicleSelectionViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 87);
      this.vehicleViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 88);
      this.expenseTaskViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 89);
      this.inspectionViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 90);
      this.signUpViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 91);
      this.authViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 92);
      this.dashboardViewModel2Provider = new SwitchingProvider(repositoryModule, scopedComponent, self, 93);
      this.workOrderListingViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 94);
      this.faultCodeViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 95);
      this.fillUpViewModel2Provider = new SwitchingProvider(repositoryModule, scopedComponent, self, 96);
      this.reminderViewModel2Provider = new SwitchingProvider(repositoryModule, scopedComponent, self, 97);
      this.inspectionFormListViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 98);
      this.inspectionFormViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 99);
      this.aiReminderViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 100);
      this.vehicleDocumentViewModelProvider = new SwitchingProvider(repositoryModule, scopedComponent, self, 101);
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
      return component.provideSignoutUseCase();
    }

    private EditExpenseUseCase createEditExpenseUseCase() {
      // Wraps the expense repository, for ExpenseViewModel.
      return new EditExpenseUseCase((ExpenseRepository) repositoryModule.expenseRepositoryProvider.get());
    }

    private GetPageDocumentRenewalUseCase createGetPageDocumentRenewalUseCase() {
      // Wraps the document renewals repository of id 50, for DocumentRenewalViewModel.
      return new GetPageDocumentRenewalUseCase((DocumentRenewalsRepository) repositoryModule.documentRenewalsRepositoryProvider.get());
    }

    // Field injection after construction.

    static AddServiceTaskUseCase getAddServiceTaskUseCase(UseCaseComponentImpl component) {
      return component.createAddServiceTaskUseCase();
    }

    static ExecuteTripTrackWorkerUseCase getExecuteTripTrackWorkerUseCase(UseCaseComponentImpl component) {
      return component.provideExecuteTripTrackWorkerUseCase();
    }

    static GetReminderRecordUseCase getGetReminderRecordUseCase(UseCaseComponentImpl component) {
      return component.provideGetReminderRecordUseCase();
    }

    static UpdateKpiUseCase getUpdateKpiUseCase(UseCaseComponentImpl component) {
      return component.provideUpdateKpiUseCase();
    }

    private EditFillupUseCase createEditFillupUseCase() {
      // Wraps the fill-up repository.
      return new EditFillupUseCase((FillupRepository) repositoryModule.fillupRepositoryProvider.get());
    }

    private GetPageExpenseUseCase createGetPageExpenseUseCase() {
      // Wraps the expense repository, for ExpenseListViewModel.
      return new GetPageExpenseUseCase((ExpenseRepository) repositoryModule.expenseRepositoryProvider.get());
    }


    static AddServiceUseCase getAddServiceUseCase(UseCaseComponentImpl component) {
      return component.createAddServiceUseCase();
    }

    static GetAddVehicleUserFlagUseCase getGetAddVehicleUserFlagUseCase(UseCaseComponentImpl component) {
      return component.provideGetAddVehicleUserFlagUseCase();
    }

    static GetSEMRecordUseCase getGetSEMRecordUseCase(UseCaseComponentImpl component) {
      return component.provideGetSEMRecordUseCase();
    }

    static UpdateWorkOrderStatusUseCase getUpdateWorkOrderStatusUseCase(UseCaseComponentImpl component) {
      return component.provideUpdateWorkOrderStatusUseCase();
    }

    private EditIncomeRecordUseCase createEditIncomeRecordUseCase() {
      // Wraps the income repository.
      return new EditIncomeRecordUseCase((IncomeRepository) repositoryModule.incomeRepositoryProvider.get());
    }

    private GetPageFillupUseCase createGetPageFillupUseCase() {
      // Wraps the fill-up repository, for the fillup.FillUpViewModel of case 96.
      return new GetPageFillupUseCase((FillupRepository) repositoryModule.fillupRepositoryProvider.get());
    }


    static AddTimeSheetUseCase getAddTimeSheetUseCase(UseCaseComponentImpl component) {
      return component.createAddTimeSheetUseCase();
    }

    static GetAllBatchLocationsUseCase getGetAllBatchLocationsUseCase(UseCaseComponentImpl component) {
      return component.provideGetAllBatchLocationsUseCase();
    }

    static GetServiceBaseUrlUseCase getGetServiceBaseUrlUseCase(UseCaseComponentImpl component) {
      return component.provideGetServiceBaseUrlUseCase();
    }

    static ValidateIssueUseCase getValidateIssueUseCase(UseCaseComponentImpl component) {
      return component.provideValidateIssueUseCase();
    }

    private EditInspectionFormUseCase createEditInspectionFormUseCase() {
      // Wraps the inspection repository.
      return new EditInspectionFormUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
    }

    private GetPageInspectionScheduleUseCase createGetPageInspectionScheduleUseCase() {
      // Wraps the inspection repository, for InspectionScheduleViewModel2.
      return new GetPageInspectionScheduleUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
    }


    static AddTripUseCase getAddTripUseCase(UseCaseComponentImpl component) {
      return component.createAddTripUseCase();
    }

    static GetAllBatchUseCase getGetAllBatchUseCase(UseCaseComponentImpl component) {
      return component.provideGetAllBatchUseCase();
    }

    static GetServicePartsUseCase getGetServicePartsUseCase(UseCaseComponentImpl component) {
      return component.provideGetServicePartsUseCase();
    }

    private AddAIReminderUseCase createAddAIReminderUseCase() {
      // Wraps the vehicle repository, for AiReminderViewModel.
      return new AddAIReminderUseCase((VehicleRepository) repositoryModule.vehicleRepositoryProvider.get());
    }

    private EditInspectionScheduleUseCase createEditInspectionScheduleUseCase() {
      // Wraps the inspection repository.
      return new EditInspectionScheduleUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
    }

    private GetPageInspectionSubmissionUseCase createGetPageInspectionSubmissionUseCase() {
      // Wraps the inspection repository, for InspectionSubmissionViewModel.
      return new GetPageInspectionSubmissionUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
    }


    static AddUserUseCase getAddUserUseCase(UseCaseComponentImpl component) {
      return component.provideAddUserUseCase();
    }

    static GetAllGroupsUseCase getGetAllGroupsUseCase(UseCaseComponentImpl component) {
      return component.provideGetAllGroupsUseCase();
    }

    static GetServiceRecordUseCase getGetServiceRecordUseCase(UseCaseComponentImpl component) {
      return component.provideGetServiceRecordUseCase();
    }

    private AddExpenseTaskUseCase createAddExpenseTaskUseCase() {
      // Wraps the expense repository. ExpenseViewModel, ExpenseListViewModel and
      // ExpenseTaskViewModel each get their own.
      return new AddExpenseTaskUseCase((ExpenseRepository) repositoryModule.expenseRepositoryProvider.get());
    }

    private EditInspectionSubmissionUseCase createEditInspectionSubmissionUseCase() {
      // Wraps the inspection repository.
      return new EditInspectionSubmissionUseCase((InspectionRepository) repositoryModule.inspectionRepositoryProvider.get());
    }

    private GetPageInventoryUseCase createGetPageInventoryUseCase() {
      // Wraps the inventory repository, for InventoryListingViewModel.
      return new GetPageInventoryUseCase((InventoryRepository) repositoryModule.inventoryRepositoryProvider.get());
    }


    static AddVehicleUseCase getAddVehicleUseCase(UseCaseComponentImpl component) {
      return component.provideAddVehicleUseCase();
    }

        /**
         * Builds one view model per get() from the id it was made with. Use cases come from impl,
         * scoped objects from module.
         */
        private static final class SwitchingProvider implements Provider {

            /**
             * The singleton component, read for cached objects such as the image loader, Moshi and
             * the nav controller.
             */
            private final RepositoryModule module;

            private final ScopedComponent scopedComponent;

            /**
             * The owning view-model component. The switch reads savedStateHandle and calls the
             * create methods through it.
             */
            private final UseCaseComponentImpl impl;

            /**
             * Fixed at construction. Must equal one of the cases below.
             */
            private final int id;

            SwitchingProvider(RepositoryModule module, ScopedComponent scopedComponent,
                    UseCaseComponentImpl impl, int id) {
                this.module = module;
                this.scopedComponent = scopedComponent;
                this.impl = impl;
                this.id = id;
            }

            // Creates the view model selected by this provider's id.
            @Override
            public Object get() {
                // Each case builds its arguments in order. A use case argument is new, while the
                // repository inside it is the cached singleton.
                switch (id) {

                    case 0: {
                        // Id 0 takes the handle, the inventory base-URL use case, the image loader
                        // and four inventory use cases.
                        return new app.inventory.batch.InventoryBatchViewModel(impl.savedStateHandle, impl.createGetInventoryBaseUrlUseCase(), (ImageLoader) module.imageLoaderProvider.get(), impl.createPartModificationUseCase(), impl.provideGetAllBatchLocationsUseCase(), impl.provideGetAllBatchUseCase(), impl.provideBatchModificationUseCase());
                    }

                    case 5: {
                        // Member injection: the scanner callbacks pop back through the activity's nav controller and show the snackbar.
                        PartDetailViewModel partDetailViewModel = new PartDetailViewModel(impl.savedStateHandle, impl.createGetInventoryBaseUrlUseCase(), (ImageLoader) module.imageLoaderProvider.get(), impl.createPartModificationUseCase(), impl.createGetVehiclesForPartUseCase(), (PartsCategoryRepository) module.partsCategoryRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(module.componentContext));
                        // The setters run after the constructor returns, so code that runs inside
                        // the constructor cannot yet see the nav controller or the snackbar state.
                        partDetailViewModel.setNavActivityController((ActivityNavController) module.activityNavControllerProvider.get());
                        partDetailViewModel.set_snackBarState((MutableStateFlow) module.mutableStateFlowProvider.get());
                        return partDetailViewModel;
                    }

                    case 1: {
                        // Id 1 uses the same part and batch use cases as id 0, without the image
                        // loader.
                        return new app.inventory.batch.PartsBatchViewModel(impl.savedStateHandle, impl.createPartModificationUseCase(), impl.createGetInventoryBaseUrlUseCase(), impl.provideBatchModificationUseCase(), impl.provideGetAllBatchLocationsUseCase());
                    }

                    case 2: {
                        // Id 2 mixes use cases from this component with
                        // createGetExpenseRecordUseCase from the singleton component. Both end up
                        // wrapping the same cached expense repository.
                        return new expense.viewmodel.ExpenseViewModel(impl.savedStateHandle, impl.provideGetExpenseBaseUrlUseCase(), module.createGetExpenseRecordUseCase(), impl.provideGetExpenseTasksForVehicleUseCase(), impl.createAddExpenseTaskUseCase(), impl.createAddExpenseUseCase(), impl.createEditExpenseUseCase(), impl.createDeleteExpenseUseCase(), impl.provideCheckAssociationWithTrip());
                    }

                    case 3: {
                        // Id 3 takes seven use cases, the integration use case from the singleton
                        // component, and the cached Moshi.
                        return new app.fillup2.FillUpViewModel(impl.savedStateHandle, impl.provideGetFillUpBaseUrlUseCase(), impl.createAddFillupUseCase(), impl.createEditFillupUseCase(), impl.createDeleteFillupUseCase(), module.getFillupRecordUseCase(), impl.createGetPreviousFillUpUseCase(), impl.provideCheckAssociationWithTrip(), module.createIntegrationProviderAndTypeUseCase(), (Moshi) module.moshiProvider.get());
                    }

                    case 4: {
                        // Id 4 takes four income use cases; GetIncomeRecordUseCase comes from the
                        // singleton component.
                        return new app.income.IncomeRecordViewModel(impl.savedStateHandle, module.getIncomeRecordUseCase(), impl.createAddIncomeRecordUseCase(), impl.createEditIncomeRecordUseCase(), impl.createDeleteIncomeRecordUseCase());
                    }


                    case 6: {
                        // Id 6 gets GetMaxOdoFromDBUseCase from the singleton component, over the
                        // vehicle repository.
                        return new app.inspection.schedule2.InspectionScheduleViewModel(impl.savedStateHandle, impl.createGetInspectionFormsUseCase(), impl.createGetInspectionScheduleUseCase(), module.getMaxOdoFromDBUseCase(), impl.createAddInspectionScheduleUseCase(), impl.createEditInspectionScheduleUseCase(), impl.createDeleteInspectionScheduleUseCase());
                    }

                    case 140: {
                        // The schedule listing's paged view model.
                        return new app.inspection.schedule2.InspectionScheduleViewModel2(impl.createGetPageInspectionScheduleUseCase(), impl.createExecuteDateULFWorkerUseCase());
                    }

                    case 7: {
                        // Id 7 takes no SavedStateHandle, only the paged submission use case and
                        // the date ULF worker use case.
                        return new inspection.paging.InspectionSubmissionViewModel(impl.createGetPageInspectionSubmissionUseCase(), impl.createExecuteDateULFWorkerUseCase());
                    }





                    case 12: {
                        // Id 12 takes seven SEM use cases plus the integration use case.
                        return new sem.viewmodel.SemViewModel(impl.savedStateHandle, impl.provideGetSEMRecordUseCase(), impl.createAddSEMUseCase(), impl.createEditSEMUseCase(), impl.createDeleteSemUseCase(), impl.createGetNextRecordAfterSEMUseCase(), impl.createGetPreviousRecordBeforeSEMUseCase(), module.createIntegrationProviderAndTypeUseCase());
                    }

                    case 13: {
                        // Id 13 takes the service use cases and Moshi.
                        return new app.service.viewmodel.ServiceViewModel(impl.savedStateHandle, impl.provideGetServiceBaseUrlUseCase(), impl.provideGetServiceRecordUseCase(), impl.createAddServiceUseCase(), impl.createEditServiceUseCase(), impl.createDeleteServiceUseCase(), (Moshi) module.moshiProvider.get());
                    }

                    case 14: {
                        // Id 14 is the one view model here that takes the DataStore directly,
                        // together with the app context and the trip-tracking worker use case.
                        return new app.income.TripViewModel(impl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(module.componentContext), impl.provideGetTripBaseUrlUseCase(), impl.provideGetTripRecordUseCase(), impl.createAddTripUseCase(), impl.createEditTripUseCase(), impl.createDeleteTripUseCase(), (DataStore) module.dataStoreProvider.get(), impl.provideExecuteTripTrackWorkerUseCase(), impl.createGetMaxOdoByDateUseCase(), impl.createGetNearestScheduledTripUseCase());
                    }

                    case 15: {
                        // Id 15 takes user use cases from both components, the image loader, Moshi
                        // and the two group use cases.
                        return new app.userlist.UserViewModel(impl.savedStateHandle, impl.provideGetUserBaseUrlUseCase(), impl.createGetVehiclesForUserUseCase(), impl.createGetUsersForVehicleUseCase(), module.getUserUseCase(), impl.provideAddUserUseCase(), impl.createEditUserUseCase(), (ImageLoader) module.imageLoaderProvider.get(), (Moshi) module.moshiProvider.get(), impl.provideGetAllGroupsUseCase(), impl.createGetValidGroupsUseCase());
                    }

                    case 16: {
                        // Id 16 takes seventeen arguments, including GetAllGroupsUseCase and
                        // GetValidGroupsUseCase and both vehicle-by-VIN lookups.
                        return new ui.vehicle.viewmodel.VehicleDetailViewModel(impl.savedStateHandle, module.getOrganisationUseCase(), module.getVehicleUseCase(), impl.createGetVehicleBaseUrlUseCase(), impl.createGetUsersForVehicleUseCase(), (ImageLoader) module.imageLoaderProvider.get(), impl.provideAddVehicleUseCase(), impl.createEditVehicleUseCase(), impl.createDeleteVehicleUseCase(), impl.provideGetAllGroupsUseCase(), module.getUserUseCase(), module.createIntegrationProviderAndTypeUseCase(), impl.createGetIntegrationInfoUseCase(), impl.createGetVehicleTypesUseCase(), impl.createGetVehicleDetailsFromVinUseCase(), (Moshi) module.moshiProvider.get(), impl.createGetValidGroupsUseCase());
                    }

                    case 17: {
                        // Id 17 takes eleven work order, issue and service task use cases plus
                        // Moshi.
                        return new app.workorder.WorkOrderViewModel(impl.savedStateHandle, impl.createGetWorkOrderBaseUrlUseCase(), impl.createGetIssueBaseUrlUseCase(), impl.createGetWorkOrderNumberUseCase(), impl.createGetWorkOrderRecordUseCase(), impl.provideGetServiceTasksForVehicleUseCase(), impl.createGetIssuesWithVehIdForWorkOrderUseCase(), impl.provideAddWorkOrderUseCase(), impl.createEditWorkOrderUseCase(), impl.createDeleteWorkOrderUseCase(), impl.provideUpdateWorkOrderStatusUseCase(), (Moshi) module.moshiProvider.get());
                    }






                    case 23: {
                        // Id 23 builds app.dashboard2.DashboardViewModel from the KPI use cases.
                        return new app.dashboard2.DashboardViewModel(impl.savedStateHandle, impl.provideGetAllKpiUseCase(), impl.provideUpdateKpiUseCase());
                    }

                    case 24: {
                        // Id 24 takes five time sheet use cases, one of them NotifyDTSUseCase.
                        return new app.timesheet.viewmodel.DailyTimeSheetViewModel(impl.savedStateHandle, impl.provideGetTimeSheetUseCase(), impl.provideGetTimeSheetBaseUrlUseCase(), impl.createAddTimeSheetUseCase(), impl.createDeleteTimeSheetUseCase(), impl.createNotifyDTSUseCase());
                    }


                    case 26: {
                        // Id 26 takes the paged renewal use case and the image loader.
                        return new documentrenewal.DocumentRenewalViewModel(impl.createGetPageDocumentRenewalUseCase(), (ImageLoader) module.imageLoaderProvider.get());
                    }


                    case 28: {
                        // Id 28 has no SavedStateHandle. It pairs paged expenses with the expense
                        // task use cases.
                        return new ExpenseListViewModel(impl.createGetPageExpenseUseCase(), impl.provideGetExpenseTasksForVehicleUseCase(), impl.createAddExpenseTaskUseCase(), impl.createEditExpenseTaskUseCase(), impl.createDeleteExpenseTaskUseCase(), impl.createExecuteDateULFWorkerUseCase());
                    }

                    case 29: {
                        // Id 29 takes the fault code lookup and the use case that creates an issue
                        // from a fault code.
                        return new faultcodedetail.viewmodel.FaultCodeDetailViewModel(impl.savedStateHandle, impl.provideGetFaultCodeUseCase(), impl.provideCreateIssueForFaultCodeUseCase());
                    }



                    case 32: {
                        // Id 32 takes the group hierarchy and valid-group use cases.
                        return new screens.tripgroups.GroupsViewModel(impl.savedStateHandle, impl.createGetGroupsInHierarchyUseCase(), impl.createGetValidGroupsUseCase());
                    }




                    case 36: {
                        // Id 36 takes the four inspection task use cases.
                        return new inspection.viewmodel2.InspectionTaskViewModel(impl.createGetInspectionTasksUseCase(), impl.createAddInspectionTaskUseCase(), impl.createEditInspectionTaskUseCase(), impl.createDeleteInspectionTaskUseCase());
                    }


                    case 38: {
                        // Id 38 takes paged inventory, the inventory count, base URL, image loader
                        // and part modification.
                        return new app.inventory.batch.InventoryListingViewModel(impl.createGetPageInventoryUseCase(), impl.createGetInventoryCountUseCase(), impl.createGetInventoryBaseUrlUseCase(), (ImageLoader) module.imageLoaderProvider.get(), impl.createPartModificationUseCase());
                    }

                    case 39: {
                        // Id 39 takes the paged issue use case and the date ULF worker use case.
                        return new app.issue.viewmodel.IssueListViewModel(impl.savedStateHandle, impl.createGetPageIssueUseCase(), impl.createExecuteDateULFWorkerUseCase());
                    }



                    case 42: {
                        // Id 42 takes organisation use cases from both components and the image
                        // loader.
                        return new organisation.OrganisationViewModel(impl.savedStateHandle, module.getOrganisationUseCase(), impl.createEditOrganisationUseCase(), module.getRootImageURLUseCase(), (ImageLoader) module.imageLoaderProvider.get());
                    }


                    case 44: {
                        // Id 44 is the one view model here that takes the billing helper of id 98.
                        return new subscription.SubscriptionViewModel(impl.savedStateHandle, (BillingHelper) module.billingHelperProvider.get(), impl.createGetPaymentUseCase(), impl.createGetVehicleCountUseCase(), impl.createSendSubscriptionUseCase());
                    }



                    case 47: {
                        // Id 47 takes four SEM-related use cases and the date ULF worker use case.
                        return new sem.viewmodel.SemListViewModel(impl.savedStateHandle, impl.createGetPageSEMUseCase(), impl.createSEMOperatorShowPrompt(), impl.createExecuteDateULFWorkerUseCase(), impl.provideGetTodayRecordUseCase());
                    }

                    case 48: {
                        // Id 48 takes the same paged SEM use case as id 47, but no prompt or
                        // today-record use case.
                        return new sem.viewmodel.SemFilterViewModel(impl.savedStateHandle, impl.createGetPageSEMUseCase(), impl.createExecuteDateULFWorkerUseCase());
                    }




                    case 52: {
                        // Id 52 takes no dependencies.
                        return new app.appbar.AppBarViewModel();
                    }



                    case 55: {
                        // Id 55 pairs the sync queue and file queue empty-checks with the sync and
                        // file workers and the worker observer.
                        return new app.auth.ui.SyncStatusViewModel(impl.createGetQueueItemsEmptyUseCase(), impl.createExecuteSyncWorkerUseCase(), impl.provideGetFileQueueItemsEmptyUseCase(), impl.createExecuteFileWorkerUseCase(), impl.createObserverWorkerUseCase());
                    }

                    case 56: {
                        // Id 56 takes paged trips, the ongoing-trip lookup and the date ULF worker
                        // use case.
                        return new app.income.TripListViewModel(impl.savedStateHandle, impl.createGetPageTripUseCase(), impl.createGetOnGoingTripUseCase(), impl.createExecuteDateULFWorkerUseCase());
                    }






                    case 62: {
                        // Id 62 takes GetPageUserUseCase from the singleton component, with user
                        // count and base URL.
                        return new app.userlist.UserListViewModel(impl.savedStateHandle, module.getPageUserUseCase(), impl.provideGetUserBaseUrlUseCase(), (ImageLoader) module.imageLoaderProvider.get(), impl.createGetUserCountUseCase());
                    }
                    case 68: {
                        // Id 68 uses the static accessors getSavedStateHandle and
                        // notifySEMUseCase, which return the same handle and the same kind of new
                        // use case that the direct calls would.
                        SemPromptViewModel semPromptViewModel = new SemPromptViewModel(
                                getSavedStateHandle(impl),
                                impl.createSEMOperatorShowPrompt(),
                                impl.provideGetTimeSheetPromptUseCase(),
                                notifySEMUseCase(impl));
                        // Member injection: the prompts navigate through the activity's nav controller.
                        semPromptViewModel.setNavActivityController((ActivityNavController) module.activityNavControllerProvider.get());
                        return semPromptViewModel;
                    }

                    // This case builds the DashboardViewModel imported from app.auth.ui, filed
                    // under DashboardViewModel.class in getHiltViewModelMap. It is a different
                    // class from app.dashboard2.DashboardViewModel of case 23.
                    case 69: {
                        // The activity's view model (MainActivityCompose's mainViewModel).
                        return new DashboardViewModel(
                                getSavedStateHandle(impl),
                                module.getUserUseCase(),
                                impl.createGetPaymentUseCase(),
                                module.getOrganisationUseCase(),
                                module.createGetCurrentActiveVehicleUseCase(),
                                impl.createGetRecordsForDashboardUseCase(),
                                impl.createExecuteTimeULFWorkerUseCase(),
                                impl.createExecuteSyncWorkerUseCase(),
                                impl.createObserverWorkerUseCase(),
                                impl.provideGetAuthStateUseCase(),
                                impl.provideSignoutUseCase(),
                                impl.provideCheckRecordExistsUseCase(),
                                impl.provideAppUpgradeRepository(),
                                (MutableStateFlow) module.mutableStateFlowProvider.get(),
                                (ActivityNavController) module.activityNavControllerProvider.get(),
                                (DataStore) module.dataStoreProvider.get(),
                                (ImageLoader) module.imageLoaderProvider.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(module.componentContext),
                                (WorkManager) module.workManagerProvider.get());
                    }
                    case 70: {
                        // Ids 70, 71 and 72 take identical arguments: the paged users-for-vehicle
                        // use case, the user base URL and the image loader.
                        return new app.config2.AssignedOperatorsViewModel(impl.createGetPageUsersForVehicleUseCase(), impl.provideGetUserBaseUrlUseCase(), (ImageLoader) module.imageLoaderProvider.get());
                    }

                    case 71: {
                        return new app.config2.UserSelectionViewModel(impl.createGetPageUsersForVehicleUseCase(), impl.provideGetUserBaseUrlUseCase(), (ImageLoader) module.imageLoaderProvider.get());
                    }

                    case 72: {
                        return new app.config2.VehicleUserSelectionViewModel(impl.createGetPageUsersForVehicleUseCase(), impl.provideGetUserBaseUrlUseCase(), (ImageLoader) module.imageLoaderProvider.get());
                    }

                    case 73: {
                        // Id 73 combines the VIN and barcode lookups with GetVehicleUseCase and
                        // GetUserUseCase from the singleton component.
                        return new app.assetbarcode.BarcodeScanViewModel(impl.createGetVehicleByVinUseCase(), impl.createGetPartForBarcodeUseCase(), module.getVehicleUseCase(), impl.createPartModificationUseCase(), module.getUserUseCase());
                    }

                    case 74: {
                        // Id 74 takes only the handle and the part-by-barcode use case.
                        return new app.inventory.batch.BarcodeScanViewModel(impl.savedStateHandle, impl.createGetPartForBarcodeUseCase());
                    }

                    case 75: {
                        // Id 75 takes the cached parts category repository itself, with no use
                        // case in between.
                        return new app.inventory.batch.PartsCategoryViewModel((PartsCategoryRepository) module.partsCategoryRepositoryProvider.get());
                    }

                    case 76: {
                        // Id 76 takes the app context, seven issue use cases and Moshi.
                        return new app.issue.viewmodel.IssueViewModel(impl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(module.componentContext), impl.createGetIssueBaseUrlUseCase(), impl.createGetIssueRecordUseCase(), impl.createAddIssueUseCase(), impl.createEditIssueUseCase(), impl.provideValidateIssueUseCase(), impl.provideCloseIssueUseCase(), impl.createDeleteIssueUseCase(), (Moshi) module.moshiProvider.get());
                    }

                    case 77: {
                        // Ids 77 and 78 pair a paged reminder use case with the date ULF worker
                        // use case.
                        return new app.reminder.list.ReminderExpenseListViewModel(impl.createGetPageReminderExpenseUseCase(), impl.createExecuteDateULFWorkerUseCase());
                    }

                    case 78: {
                        return new app.reminder.list.ReminderServiceListViewModel(impl.createGetPageReminderServiceUseCase(), impl.createExecuteDateULFWorkerUseCase());
                    }

                    case 79: {
                        // Id 79 reads expense tasks, while id 97 reads service tasks; otherwise
                        // they share the reminder use cases.
                        return new app.reminder.list.ReminderViewModel(impl.savedStateHandle, impl.provideGetExpenseTasksForVehicleUseCase(), impl.provideGetReminderRecordUseCase(), module.getMaxOdoFromDBUseCase(), impl.createAddReminderUseCase(), impl.createEditReminderUseCase(), impl.createDeleteReminderUseCase());
                    }

                    case 80: {
                        // Member injection, as for PartDetailViewModel: the scan handlers navigate and show the snackbar.
                        app.service.viewmodel.ServicePartScanViewModel servicePartScanViewModel = new app.service.viewmodel.ServicePartScanViewModel(impl.savedStateHandle, impl.provideGetServicePartsUseCase());
                        servicePartScanViewModel.setNavActivityController((ActivityNavController) module.activityNavControllerProvider.get());
                        servicePartScanViewModel.set_snackBarState((MutableStateFlow) module.mutableStateFlowProvider.get());
                        return servicePartScanViewModel;
                    }

                    case 81: {
                        // Id 81 takes the service tasks-for-vehicle lookup and the add use case.
                        return new app.service.viewmodel.ServiceTaskViewModel(impl.savedStateHandle, impl.provideGetServiceTasksForVehicleUseCase(), impl.createAddServiceTaskUseCase());
                    }

                    case 82: {
                        // Id 82 takes paged services with the full set of service task use cases.
                        return new app.service.viewmodel.ServiceTaskViewModel2(impl.createGetPageServiceUseCase(), impl.provideGetServiceTasksForVehicleUseCase(), impl.createAddServiceTaskUseCase(), impl.createEditServiceTaskUseCase(), impl.createDeleteServiceTaskUseCase(), impl.createExecuteDateULFWorkerUseCase());
                    }

                    case 83: {
                        // Ids 83 and 84 each take only the handle and Moshi.
                        return new app.userlist.DocumentViewModel(impl.savedStateHandle, (Moshi) module.moshiProvider.get());
                    }

                    case 84: {
                        return new app.userlist.LicenseViewModel(impl.savedStateHandle, (Moshi) module.moshiProvider.get());
                    }

                    case 85: {
                        // Member injection, as for PartDetailViewModel: the AI calls' errors show in the snackbar.
                        app.aicamera.AiCameraViewModel aiCameraViewModel = new app.aicamera.AiCameraViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(module.componentContext), impl.savedStateHandle, (AIRepository) module.aIRepositoryProvider.get(), (ImageLoader) module.imageLoaderProvider.get());
                        aiCameraViewModel.set_snackBarState((MutableStateFlow) module.mutableStateFlowProvider.get());
                        return aiCameraViewModel;
                    }

                    case 86: {
                        // Id 86 takes eight arguments, including the parts category repository
                        // itself.
                        return new app.vehicle.ui.VehicleListViewModel(impl.savedStateHandle, impl.createGetPageVehicleUseCase(), impl.createGetVehicleBaseUrlUseCase(), impl.provideGetAllGroupsUseCase(), (ImageLoader) module.imageLoaderProvider.get(), impl.createGetValidGroupsUseCase(), (PartsCategoryRepository) module.partsCategoryRepositoryProvider.get(), impl.createGetVehicleCountUseCase());
                    }

                    case 87: {
                        // Id 87 takes UpdateCurrentActiveVehicleUseCase from the singleton
                        // component, over the vehicle repository.
                        return new app.vehicle.ui.VehicleSelectionViewModel(impl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(module.componentContext), module.getOrganisationUseCase(), impl.createGetMaxOdoByDateUseCase(), impl.createGetLatestOdoUseCase(), module.createUpdateCurrentActiveVehicleUseCase(), (ImageLoader) module.imageLoaderProvider.get());
                    }

                    case 88: {
                        // Id 88 takes the same arguments as id 87, plus GetVehicleUseCase and the
                        // feedback use case.
                        return new app.vehicle.ui.VehicleViewModel(impl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(module.componentContext), module.getOrganisationUseCase(), impl.createGetMaxOdoByDateUseCase(), impl.createGetLatestOdoUseCase(), module.createUpdateCurrentActiveVehicleUseCase(), module.getVehicleUseCase(), impl.createSendOrganisationFeedbackUseCase(), (ImageLoader) module.imageLoaderProvider.get());
                    }

                    case 89: {
                        // Id 89 takes the expense tasks-for-vehicle lookup and the add use case.
                        return new expense.viewmodel.ExpenseTaskViewModel(impl.savedStateHandle, impl.provideGetExpenseTasksForVehicleUseCase(), impl.createAddExpenseTaskUseCase());
                    }

                    case 90: {
                        // Id 90 builds inspection.paging.InspectionViewModel. Case 99 builds the
                        // different inspection.viewmodel.InspectionViewModel class.
                        return new inspection.paging.InspectionViewModel(impl.savedStateHandle, impl.createGetInspectionSubmissionUseCase(), impl.createGetInspectionFormsUseCase(), impl.createGetInspectionBaseUrlUseCase(), impl.createAddInspectionSubmissionUseCase(), impl.createEditInspectionSubmissionUseCase(), impl.createDeleteInspectionSubmissionUseCase());
                    }

                    case 91: {
                        // Id 91 takes the Google sign-in client of id 99, both sign-up use cases
                        // and the add-organisation use case.
                        signup.SignUpViewModel signUpViewModel = new signup.SignUpViewModel(impl.savedStateHandle, impl.createExecuteDateULFWorkerUseCase(), impl.createObserverWorkerUseCase(), impl.createSignUpPossibleUseCase(), (GoogleSignInClient) module.googleSignInClientProvider.get(), impl.provideSignUpWithEmailPasswordUseCase(), impl.provideSignUpWithGoogleUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(module.componentContext), impl.createAddOrganisationUseCase(), module.getRootImageURLUseCase(), (ImageLoader) module.imageLoaderProvider.get());
                        // Member injection: the nav controller and the snackbar state the view model uses.
                        signUpViewModel.setNavActivityController((ActivityNavController) module.activityNavControllerProvider.get());
                        // Sign-up receives the read-only StateFlow of id 85, unlike the view
                        // models that take the MutableStateFlow of id 86.
                        signUpViewModel.setSnackBarState((kotlinx.coroutines.flow.StateFlow) module.stateFlowProvider.get());
                        return signUpViewModel;
                    }

                    case 92: {
                        // Id 92 is the one view model here that takes the WorkManager of id 91
                        // directly, besides case 69.
                        auth.viewmodel.AuthViewModel authViewModel = new auth.viewmodel.AuthViewModel(impl.savedStateHandle, impl.createExecuteDateULFWorkerUseCase(), impl.createObserverWorkerUseCase(), (GoogleSignInClient) module.googleSignInClientProvider.get(), impl.createSignInWithGoogleUseCase(), impl.createSignInWithEmailPasswordUseCase(), (WorkManager) module.workManagerProvider.get(), impl.createResetPasswordUseCase(), impl.createSendResetMailUseCase(), impl.provideSignoutUseCase());
                        authViewModel.setNavActivityController((ActivityNavController) module.activityNavControllerProvider.get());
                        // Auth receives the read-only StateFlow, like sign-up.
                        authViewModel.setSnackBarState((kotlinx.coroutines.flow.StateFlow) module.stateFlowProvider.get());
                        return authViewModel;
                    }

                    case 93: {
                        // The dashboard's own view model (RootHome): KPIs, recent records, add cards.
                        return new app.dashboard2.DashboardViewModel2(impl.savedStateHandle, impl.createGetVisibleKpiUseCase(), impl.provideGetAddVehicleUserFlagUseCase(), impl.createGetRecordsForDashboardUseCase());
                    }

                    case 94: {
                        // Id 94 takes the paged work order use case and the date ULF worker use
                        // case.
                        return new app.workorder.WorkOrderListingViewModel(impl.savedStateHandle, impl.createGetPageWorkOrderUseCase(), impl.createExecuteDateULFWorkerUseCase());
                    }

                    case 95: {
                        // Id 95 takes the fault code lookup and the integration use case.
                        return new app.faultcode.FaultCodeViewModel(impl.provideGetFaultCodeUseCase(), module.createIntegrationProviderAndTypeUseCase());
                    }

                    case 96: {
                        // Id 96 builds fillup.FillUpViewModel, a different class from the
                        // app.fillup2.FillUpViewModel of case 3.
                        return new fillup.FillUpViewModel(impl.createGetPageFillupUseCase(), impl.createExecuteDateULFWorkerUseCase());
                    }

                    case 97: {
                        // Id 97 also takes AddServiceTaskUseCase, which id 79 lacks.
                        return new app.reminder.list.ReminderViewModel2(impl.savedStateHandle, impl.provideGetServiceTasksForVehicleUseCase(), impl.provideGetReminderRecordUseCase(), module.getMaxOdoFromDBUseCase(), impl.createAddReminderUseCase(), impl.createEditReminderUseCase(), impl.createDeleteReminderUseCase(), impl.createAddServiceTaskUseCase());
                    }

                    case 98: {
                        // Id 98 takes only GetInspectionFormsUseCase.
                        return new inspection.viewmodel.InspectionFormListViewModel(impl.createGetInspectionFormsUseCase());
                    }

                    case 99: {
                        // Id 99 takes the five form and task use cases.
                        return new inspection.viewmodel.InspectionViewModel(impl.savedStateHandle, impl.createGetInspectionTasksUseCase(), impl.createGetInspectionFormUseCase(), impl.createAddInspectionFormUseCase(), impl.createEditInspectionFormUseCase(), impl.createDeleteInspectionFormUseCase());
                    }

                    case 100: {
                        // Id 100 takes the AI repository itself together with
                        // AddAIReminderUseCase.
                        return new ui.vehicle.viewmodel.AiReminderViewModel(impl.savedStateHandle, (AIRepository) module.aIRepositoryProvider.get(), impl.createAddAIReminderUseCase());
                    }

                    case 101: {
                        // Id 101 takes only the handle and Moshi.
                        return new ui.vehicle.viewmodel.VehicleDocumentViewModel(impl.savedStateHandle, (Moshi) module.moshiProvider.get());
                    }









                    // A provider field with an id that has no case fails here with AssertionError
                    // when first used.
                    default: {
                        throw new AssertionError(id);
                    }
                }
            }
        }
  }


    /**
     * Activity-level component. It injects MainActivityCompose and gives Hilt the view-model keys
     * and a GatewayFactory for building view-model components.
     */
    private static final class ActivityCImpl extends ComponentBase {

        /**
         * Self-reference; not passed to any builder in this class.
         */
        private final ActivityCImpl self = this;

        /**
         * The singleton component, read for the activity's injected objects.
         */
        private final RepositoryModule module;

        /**
         * The retained component, passed on to each GatewayFactory.
         */
        private final ScopedComponent parent;

        /**
         * Sets the image loader, data store, snackbar state and activity nav controller on the
         * given activity, in that order, then returns the same instance.
         */
        private MainActivityCompose injectMainActivity(MainActivityCompose instance) {
            MainActivityCompose_MembersInjector.injectImageLoader(
                    instance,
                    (ImageLoader) module.imageLoaderProvider.get());
            MainActivityCompose_MembersInjector.injectDataStore(
                    instance,
                    (DataStore) module.dataStoreProvider.get());
            MainActivityCompose_MembersInjector.injectSnackbarState(
                    instance,
                    (kotlinx.coroutines.flow.StateFlow) module.stateFlowProvider.get());
            MainActivityCompose_MembersInjector.injectActivityNavController(
                    instance,
                    (ActivityNavController) module.activityNavControllerProvider.get());
            return instance;
        }

        /**
         * Each call makes a new GatewayFactory from the same module and parent, paired with the
         * full key map.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    getViewModelKeys(), new GatewayFactory(module, parent));
        }

        /**
         * Hilt's entry point for the activity; it delegates to injectMainActivity.
         */
        @Override
        public void injectMainActivityCompose(MainActivityCompose activity) {
            injectMainActivity(activity);
        }

        // Keys of every view model that can be created for this activity.
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Lists the same sixty-six classes as getHiltViewModelMap, each with the value TRUE. A
            // class added to one map needs adding to the other, and the 60 is only a starting
            // size.
            return MapBuilder.<Class<?>, Boolean>newMapBuilder(60)
                    .put(app.inventory.batch.PartsBatchViewModel.class, Boolean.TRUE)
                    .put(app.inventory.batch.InventoryBatchViewModel.class, Boolean.TRUE)
                    .put(app.inventory.batch.PartDetailViewModel.class, Boolean.TRUE)
                    .put(expense.viewmodel.ExpenseViewModel.class, Boolean.TRUE)
                    .put(app.fillup2.FillUpViewModel.class, Boolean.TRUE)
                    .put(app.income.IncomeRecordViewModel.class, Boolean.TRUE)
                    .put(app.inspection.schedule2.InspectionScheduleViewModel.class, Boolean.TRUE)
                    .put(app.inspection.schedule2.InspectionScheduleViewModel2.class, Boolean.TRUE)
                    .put(inspection.paging.InspectionSubmissionViewModel.class, Boolean.TRUE)
                    .put(sem.viewmodel.SemViewModel.class, Boolean.TRUE)
                    .put(app.service.viewmodel.ServiceViewModel.class, Boolean.TRUE)
                    .put(app.income.TripViewModel.class, Boolean.TRUE)
                    .put(app.userlist.UserViewModel.class, Boolean.TRUE)
                    .put(ui.vehicle.viewmodel.VehicleDetailViewModel.class, Boolean.TRUE)
                    .put(app.workorder.WorkOrderViewModel.class, Boolean.TRUE)
                    .put(app.workorder.WorkOrderListingViewModel.class, Boolean.TRUE)
                    .put(app.dashboard2.DashboardViewModel.class, Boolean.TRUE)
                    .put(app.timesheet.viewmodel.DailyTimeSheetViewModel.class, Boolean.TRUE)
                    .put(documentrenewal.DocumentRenewalViewModel.class, Boolean.TRUE)
                    .put(ExpenseListViewModel.class, Boolean.TRUE)
                    .put(faultcodedetail.viewmodel.FaultCodeDetailViewModel.class, Boolean.TRUE)
                    .put(screens.tripgroups.GroupsViewModel.class, Boolean.TRUE)
                    .put(inspection.viewmodel2.InspectionTaskViewModel.class, Boolean.TRUE)
                    .put(app.inventory.batch.InventoryListingViewModel.class, Boolean.TRUE)
                    .put(app.issue.viewmodel.IssueListViewModel.class, Boolean.TRUE)
                    .put(organisation.OrganisationViewModel.class, Boolean.TRUE)
                    .put(subscription.SubscriptionViewModel.class, Boolean.TRUE)
                    .put(sem.viewmodel.SemListViewModel.class, Boolean.TRUE)
                    .put(sem.viewmodel.SemFilterViewModel.class, Boolean.TRUE)
                    .put(app.appbar.AppBarViewModel.class, Boolean.TRUE)
                    .put(app.auth.ui.SyncStatusViewModel.class, Boolean.TRUE)
                    .put(app.income.TripListViewModel.class, Boolean.TRUE)
                    .put(app.userlist.UserListViewModel.class, Boolean.TRUE)
                    .put(SemPromptViewModel.class, Boolean.TRUE)
                    .put(DashboardViewModel.class, Boolean.TRUE)
                    .put(app.config2.AssignedOperatorsViewModel.class, Boolean.TRUE)
                    .put(app.config2.UserSelectionViewModel.class, Boolean.TRUE)
                    .put(app.config2.VehicleUserSelectionViewModel.class, Boolean.TRUE)
                    .put(app.assetbarcode.BarcodeScanViewModel.class, Boolean.TRUE)
                    .put(app.inventory.batch.BarcodeScanViewModel.class, Boolean.TRUE)
                    .put(app.inventory.batch.PartsCategoryViewModel.class, Boolean.TRUE)
                    .put(app.issue.viewmodel.IssueViewModel.class, Boolean.TRUE)
                    .put(app.reminder.list.ReminderExpenseListViewModel.class, Boolean.TRUE)
                    .put(app.reminder.list.ReminderServiceListViewModel.class, Boolean.TRUE)
                    .put(app.reminder.list.ReminderViewModel.class, Boolean.TRUE)
                    .put(app.service.viewmodel.ServicePartScanViewModel.class, Boolean.TRUE)
                    .put(app.service.viewmodel.ServiceTaskViewModel.class, Boolean.TRUE)
                    .put(app.service.viewmodel.ServiceTaskViewModel2.class, Boolean.TRUE)
                    .put(app.userlist.DocumentViewModel.class, Boolean.TRUE)
                    .put(app.userlist.LicenseViewModel.class, Boolean.TRUE)
                    .put(app.aicamera.AiCameraViewModel.class, Boolean.TRUE)
                    .put(app.vehicle.ui.VehicleListViewModel.class, Boolean.TRUE)
                    .put(app.vehicle.ui.VehicleSelectionViewModel.class, Boolean.TRUE)
                    .put(app.vehicle.ui.VehicleViewModel.class, Boolean.TRUE)
                    .put(expense.viewmodel.ExpenseTaskViewModel.class, Boolean.TRUE)
                    .put(inspection.paging.InspectionViewModel.class, Boolean.TRUE)
                    .put(signup.SignUpViewModel.class, Boolean.TRUE)
                    .put(auth.viewmodel.AuthViewModel.class, Boolean.TRUE)
                    .put(app.dashboard2.DashboardViewModel2.class, Boolean.TRUE)
                    .put(app.faultcode.FaultCodeViewModel.class, Boolean.TRUE)
                    .put(fillup.FillUpViewModel.class, Boolean.TRUE)
                    .put(app.reminder.list.ReminderViewModel2.class, Boolean.TRUE)
                    .put(inspection.viewmodel.InspectionFormListViewModel.class, Boolean.TRUE)
                    .put(inspection.viewmodel.InspectionViewModel.class, Boolean.TRUE)
                    .put(ui.vehicle.viewmodel.AiReminderViewModel.class, Boolean.TRUE)
                    .put(ui.vehicle.viewmodel.VehicleDocumentViewModel.class, Boolean.TRUE)
                    .build();
        }

        /**
         * Returns a new builder on each call; none of its state carries over between view models.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new GatewayFactory(module, parent);
        }

        /**
         * Keeps the module and the retained parent. The activity argument is checked by the
         * builder.
         */
        private ActivityCImpl(RepositoryModule module, ScopedComponent parent, Activity activity) {
            this.module = module;
            this.parent = parent;
        }
  }


    /**
     * Builds the service component; requires a Service before build().
     */
    private static final class ServiceCBuilder implements ServiceComponentBuilder {

        /**
         * Null until service() is called; build() checks it.
         */
        private Service service;

        private final RepositoryModule module;

        /**
         * Fails with IllegalStateException if no service was set, otherwise returns a
         * MessagingServiceInjector on the shared module.
         */
        @Override
        public MessagingServiceInjector build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new MessagingServiceInjector(module, service);
        }

        /**
         * Rejects null with NullPointerException and returns this builder for chaining.
         */
        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        /**
         * Private; only serviceComponentBuilder creates it.
         */
        private ServiceCBuilder(RepositoryModule module) {
            this.module = module;
        }
  }


    /**
     * Builder for the view-model component. Both the handle and the lifecycle must be set before
     * build().
     */
    private static final class GatewayFactory implements ViewModelComponentBuilder {

        private final RepositoryModule module;

        private final ScopedComponent parent;

        /**
         * Must be set through viewModelLifecycle(); build() checks it.
         */
        private ViewModelLifecycle viewModelFactories;

        /**
         * Must be set through savedStateHandle(); build() checks it, and it then becomes the
         * handle for every view model of the new component.
         */
        private SavedStateHandle handle;

        /**
         * Checks the handle first and then the lifecycle, so when both are missing the error names
         * SavedStateHandle. It returns a new component each time.
         */
        @Override
        public BaseComponent build() {
            Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelFactories, ViewModelLifecycle.class);
            return new UseCaseComponentImpl(
                    module, parent, handle, viewModelFactories);
        }

        /**
         * Rejects null and returns this builder for chaining.
         */
        @Override
        public GatewayFactory savedStateHandle(SavedStateHandle handle) {
            this.handle = Preconditions.checkNotNull(handle);
            return this;
        }

        /**
         * Rejects null and returns this builder for chaining.
         */
        @Override
        public GatewayFactory viewModelLifecycle(ViewModelLifecycle viewModelFactories) {
            this.viewModelFactories = Preconditions.checkNotNull(viewModelFactories);
            return this;
        }

        /**
         * Private; created by ActivityCImpl for each factory request.
         */
        private GatewayFactory(RepositoryModule module, ScopedComponent parent) {
            this.module = module;
            this.parent = parent;
        }
  }


    /**
     * Builds ActivityCImpl once an Activity is set.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {

        private Activity activity;

        private final RepositoryModule module;

        private final ScopedComponent parent;

        /**
         * Rejects null and returns this builder for chaining.
         */
        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Fails with IllegalStateException if no activity was set, otherwise returns a new
         * activity component.
         */
        @Override
        public ComponentBase build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(module, parent, activity);
        }

        /**
         * Private; created by ScopedComponent.activityComponentBuilder.
         */
        private ActivityCBuilder(RepositoryModule module, ScopedComponent parent) {
            this.module = module;
            this.parent = parent;
        }
  }


    /**
     * Builds the retained ScopedComponent once a SavedStateHandleHolder is given.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

        /**
         * Null until savedStateHandleHolder() is called.
         */
        private SavedStateHandleHolder context;

        private final RepositoryModule module;

        /**
         * Returns a new ScopedComponent each time, sharing the module.
         */
        @Override
        public ExecutorProviders build() {
            // The saved state holder must be set before a ScopedComponent can be created from it.
            Preconditions.checkBuilderRequirement(context, SavedStateHandleHolder.class);
            return new ScopedComponent(module, context);
        }

        /**
         * Rejects null and returns this builder for chaining.
         */
        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        /**
         * Private; created by RepositoryModule.retainedComponentBuilder.
         */
        private ActivityRetainedCBuilder(RepositoryModule module) {
            this.module = module;
        }
  }
}
