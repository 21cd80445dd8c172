/*
 * Builds CommonULFRepositoryImpl instances for Dagger from 25 providers: a Context, two remote
 * services, a vehicle use case, FirebaseAuth and twenty DAOs. The constructor, reached directly or
 * through either create overload, only stores the providers, so nothing is resolved when the
 * factory is built. get() asks each provider for its value, casts it to the expected type and
 * hands everything to newInstance, which calls the repository constructor. The factory keeps no
 * instance, so each get() builds a new repository, and whether the dependencies inside it are
 * shared depends on the providers passed in. Position is the contract: one 25-slot order runs
 * through the fields, the constructor, both create overloads, get() and newInstance.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO;
import ixdavel.andriod.lanteza.core.data.documentRenewal.DocumentRenewalsDAO;
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO;
import ixdavel.andriod.lanteza.core.data.franchise.FranchiseDAO;
import ixdavel.andriod.lanteza.core.data.group.GroupDAO;
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO;
import ixdavel.andriod.lanteza.core.data.integration.IntegrationDAO;
import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO;
import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryDAO;
import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsDAO;
import ixdavel.andriod.lanteza.core.data.operatorVehicle.OpVehicleDAO;
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO;
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncDAO;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.data.ulf.remote.CommonULFService;
import ixdavel.andriod.lanteza.core.data.ulf.remote.CoreDataULFService;
import ixdavel.andriod.lanteza.core.data.user.UserDAO;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateCurrentActiveVehicleUseCase;

/**
 * Implements Provider as a raw type, so get() can narrow its return to CommonULFRepositoryImpl,
 * while every stored provider still yields Object and needs a cast.
 */
public final class CommonULFRepositoryImpl_Factory implements Provider {
  /**
   * All provider fields have the same type Provider, so the compiler cannot tell them apart. Their
   * meaning rests only on their position, and the casts in get() are the first place a mix-up
   * shows.
   */
  private final Provider contextProvider;

  /**
   * Slots two and three hold the two remote services, and they differ only in the type they are
   * cast to. Swapping them in any provider list still compiles and only fails inside get().
   */
  private final Provider coreDataULFServiceProvider;

  private final Provider commonULFServiceProvider;

  /**
   * Slot four is the only use case among the dependencies; every slot from six onward is a DAO.
   */
  private final Provider updateCurrentActiveVehicleUseCaseProvider;

  private final Provider firebaseAuthProvider;

  private final Provider syncDAOProvider;

  private final Provider organisationDAOProvider;

  private final Provider paymentDAOProvider;

  private final Provider userDaoProvider;

  private final Provider opVehicleDAOProvider;

  private final Provider vehicleDAOProvider;

  private final Provider groupDAOProvider;

  private final Provider serviceTaskDAOProvider;

  private final Provider expenseTaskDAOProvider;

  private final Provider reminderDAOProvider;

  private final Provider inspectionDAOProvider;

  private final Provider tripDAOProvider;

  private final Provider workOrderDAOProvider;

  private final Provider dtsdaoProvider;

  private final Provider integrationDAOProvider;

  private final Provider inventoryDAOProvider;

  private final Provider documentRenewalsDAOProvider;

  private final Provider franchiseDAOProvider;

  private final Provider partsCategoryDAOProvider;

  /**
   * Slot 25, the last. A dependency added to the repository constructor must be placed at the same
   * position in every list of these providers in this class.
   */
  private final Provider notificationSettingsDAOProvider;

  /**
   * Stores the providers without calling any of them. Building the factory therefore creates no
   * dependencies and cannot fail because of a bad provider.
   */
  public CommonULFRepositoryImpl_Factory(Provider contextProvider,
      Provider coreDataULFServiceProvider,
      Provider commonULFServiceProvider,
      Provider updateCurrentActiveVehicleUseCaseProvider,
      Provider firebaseAuthProvider, Provider syncDAOProvider,
      Provider organisationDAOProvider, Provider paymentDAOProvider,
      Provider userDaoProvider, Provider opVehicleDAOProvider,
      Provider vehicleDAOProvider, Provider groupDAOProvider,
      Provider serviceTaskDAOProvider,
      Provider expenseTaskDAOProvider, Provider reminderDAOProvider,
      Provider inspectionDAOProvider, Provider tripDAOProvider,
      Provider workOrderDAOProvider, Provider dtsdaoProvider,
      Provider integrationDAOProvider, Provider inventoryDAOProvider,
      Provider documentRenewalsDAOProvider,
      Provider franchiseDAOProvider, Provider partsCategoryDAOProvider,
      Provider notificationSettingsDAOProvider) {
    // Each field is final, so these assignments are the only place the providers are set. They
    // follow parameter order one to one.
    this.contextProvider = contextProvider;
    this.coreDataULFServiceProvider = coreDataULFServiceProvider;
    this.commonULFServiceProvider = commonULFServiceProvider;
    this.updateCurrentActiveVehicleUseCaseProvider = updateCurrentActiveVehicleUseCaseProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.syncDAOProvider = syncDAOProvider;
    this.organisationDAOProvider = organisationDAOProvider;
    this.paymentDAOProvider = paymentDAOProvider;
    this.userDaoProvider = userDaoProvider;
    this.opVehicleDAOProvider = opVehicleDAOProvider;
    this.vehicleDAOProvider = vehicleDAOProvider;
    this.groupDAOProvider = groupDAOProvider;
    this.serviceTaskDAOProvider = serviceTaskDAOProvider;
    this.expenseTaskDAOProvider = expenseTaskDAOProvider;
    this.reminderDAOProvider = reminderDAOProvider;
    this.inspectionDAOProvider = inspectionDAOProvider;
    this.tripDAOProvider = tripDAOProvider;
    this.workOrderDAOProvider = workOrderDAOProvider;
    this.dtsdaoProvider = dtsdaoProvider;
    this.integrationDAOProvider = integrationDAOProvider;
    this.inventoryDAOProvider = inventoryDAOProvider;
    this.documentRenewalsDAOProvider = documentRenewalsDAOProvider;
    this.franchiseDAOProvider = franchiseDAOProvider;
    this.partsCategoryDAOProvider = partsCategoryDAOProvider;
    this.notificationSettingsDAOProvider = notificationSettingsDAOProvider;
  }

  /**
   * Each call queries all 25 providers again and builds a fresh repository. Java evaluates the
   * arguments left to right, so if the 10th provider (opVehicleDAO) throws, the first nine have
   * already run, their results are dropped and no repository is built. As an example of a
   * positional mix-up, swapping syncDAOProvider and organisationDAOProvider in the constructor
   * still compiles. The (SyncDAO) cast then receives the OrganisationDAO value and throws
   * ClassCastException, unless that object is also a SyncDAO.
   */
  @Override
  public CommonULFRepositoryImpl get() {
    return newInstance((Context) contextProvider.get(), (CoreDataULFService) coreDataULFServiceProvider.get(), (CommonULFService) commonULFServiceProvider.get(), (UpdateCurrentActiveVehicleUseCase) updateCurrentActiveVehicleUseCaseProvider.get(), (FirebaseAuth) firebaseAuthProvider.get(), (SyncDAO) syncDAOProvider.get(), (OrganisationDAO) organisationDAOProvider.get(), (PaymentDAO) paymentDAOProvider.get(), (UserDAO) userDaoProvider.get(), (OpVehicleDAO) opVehicleDAOProvider.get(), (VehicleDAO) vehicleDAOProvider.get(), (GroupDAO) groupDAOProvider.get(), (ServiceTaskDAO) serviceTaskDAOProvider.get(), (ExpenseTaskDAO) expenseTaskDAOProvider.get(), (ReminderDAO) reminderDAOProvider.get(), (InspectionDAO) inspectionDAOProvider.get(), (TripDAO) tripDAOProvider.get(), (WorkOrderDAO) workOrderDAOProvider.get(), (DTSDAO) dtsdaoProvider.get(), (IntegrationDAO) integrationDAOProvider.get(), (InventoryDAO) inventoryDAOProvider.get(), (DocumentRenewalsDAO) documentRenewalsDAOProvider.get(), (FranchiseDAO) franchiseDAOProvider.get(), (PartsCategoryDAO) partsCategoryDAOProvider.get(), (NotificationSettingsDAO) notificationSettingsDAOProvider.get());
  }

  /**
   * This overload takes javax.inject.Provider providers. Each one goes through Providers.asDaggerProvider, whose result the constructor
   * accepts as Provider.
   */
  public static CommonULFRepositoryImpl_Factory create(
      javax.inject.Provider contextProvider,
      javax.inject.Provider coreDataULFServiceProvider,
      javax.inject.Provider commonULFServiceProvider,
      javax.inject.Provider updateCurrentActiveVehicleUseCaseProvider,
      javax.inject.Provider firebaseAuthProvider, javax.inject.Provider syncDAOProvider,
      javax.inject.Provider organisationDAOProvider, javax.inject.Provider paymentDAOProvider,
      javax.inject.Provider userDaoProvider, javax.inject.Provider opVehicleDAOProvider,
      javax.inject.Provider vehicleDAOProvider, javax.inject.Provider groupDAOProvider,
      javax.inject.Provider serviceTaskDAOProvider,
      javax.inject.Provider expenseTaskDAOProvider, javax.inject.Provider reminderDAOProvider,
      javax.inject.Provider inspectionDAOProvider, javax.inject.Provider tripDAOProvider,
      javax.inject.Provider workOrderDAOProvider, javax.inject.Provider dtsdaoProvider,
      javax.inject.Provider integrationDAOProvider,
      javax.inject.Provider inventoryDAOProvider,
      javax.inject.Provider documentRenewalsDAOProvider,
      javax.inject.Provider franchiseDAOProvider,
      javax.inject.Provider partsCategoryDAOProvider,
      javax.inject.Provider notificationSettingsDAOProvider) {
    // Wrapping keeps every field the same provider type, so get() calls them the same way
    // whichever overload built the factory. The 25 arguments reach the constructor in the order
    // they arrive here.
    return new CommonULFRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(coreDataULFServiceProvider), Providers.asDaggerProvider(commonULFServiceProvider), Providers.asDaggerProvider(updateCurrentActiveVehicleUseCaseProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncDAOProvider), Providers.asDaggerProvider(organisationDAOProvider), Providers.asDaggerProvider(paymentDAOProvider), Providers.asDaggerProvider(userDaoProvider), Providers.asDaggerProvider(opVehicleDAOProvider), Providers.asDaggerProvider(vehicleDAOProvider), Providers.asDaggerProvider(groupDAOProvider), Providers.asDaggerProvider(serviceTaskDAOProvider), Providers.asDaggerProvider(expenseTaskDAOProvider), Providers.asDaggerProvider(reminderDAOProvider), Providers.asDaggerProvider(inspectionDAOProvider), Providers.asDaggerProvider(tripDAOProvider), Providers.asDaggerProvider(workOrderDAOProvider), Providers.asDaggerProvider(dtsdaoProvider), Providers.asDaggerProvider(integrationDAOProvider), Providers.asDaggerProvider(inventoryDAOProvider), Providers.asDaggerProvider(documentRenewalsDAOProvider), Providers.asDaggerProvider(franchiseDAOProvider), Providers.asDaggerProvider(partsCategoryDAOProvider), Providers.asDaggerProvider(notificationSettingsDAOProvider));
  }

  /**
   * This overload takes providers that are already of type Provider and stores them as given, without
   * wrapping.
   */
  public static CommonULFRepositoryImpl_Factory create(
      Provider contextProvider,
      Provider coreDataULFServiceProvider,
      Provider commonULFServiceProvider,
      Provider updateCurrentActiveVehicleUseCaseProvider,
      Provider firebaseAuthProvider, Provider syncDAOProvider,
      Provider organisationDAOProvider, Provider paymentDAOProvider,
      Provider userDaoProvider, Provider opVehicleDAOProvider,
      Provider vehicleDAOProvider, Provider groupDAOProvider,
      Provider serviceTaskDAOProvider,
      Provider expenseTaskDAOProvider, Provider reminderDAOProvider,
      Provider inspectionDAOProvider, Provider tripDAOProvider,
      Provider workOrderDAOProvider, Provider dtsdaoProvider,
      Provider integrationDAOProvider,
      Provider inventoryDAOProvider,
      Provider documentRenewalsDAOProvider,
      Provider franchiseDAOProvider,
      Provider partsCategoryDAOProvider,
      Provider notificationSettingsDAOProvider) {
    // Passes all 25 arguments straight through in order, so a null provider is stored as null and
    // only fails once get() calls it.
    return new CommonULFRepositoryImpl_Factory(contextProvider, coreDataULFServiceProvider, commonULFServiceProvider, updateCurrentActiveVehicleUseCaseProvider, firebaseAuthProvider, syncDAOProvider, organisationDAOProvider, paymentDAOProvider, userDaoProvider, opVehicleDAOProvider, vehicleDAOProvider, groupDAOProvider, serviceTaskDAOProvider, expenseTaskDAOProvider, reminderDAOProvider, inspectionDAOProvider, tripDAOProvider, workOrderDAOProvider, dtsdaoProvider, integrationDAOProvider, inventoryDAOProvider, documentRenewalsDAOProvider, franchiseDAOProvider, partsCategoryDAOProvider, notificationSettingsDAOProvider);
  }

  /**
   * Static and provider-free, so code that already holds the resolved dependencies can build a
   * repository directly; get() is one such caller. It adds no null checks or defaults.
   */
  public static CommonULFRepositoryImpl newInstance(Context context,
      CoreDataULFService coreDataULFService, CommonULFService commonULFService,
      UpdateCurrentActiveVehicleUseCase updateCurrentActiveVehicleUseCase,
      FirebaseAuth firebaseAuth, SyncDAO syncDAO, OrganisationDAO organisationDAO,
      PaymentDAO paymentDAO, UserDAO userDAO, OpVehicleDAO opVehicleDAO, VehicleDAO vehicleDAO,
      GroupDAO groupDAO, ServiceTaskDAO serviceTaskDAO, ExpenseTaskDAO expenseTaskDAO,
      ReminderDAO reminderDAO, InspectionDAO inspectionDAO, TripDAO tripDAO,
      WorkOrderDAO workOrderDAO, DTSDAO dtsdao, IntegrationDAO integrationDAO,
      InventoryDAO inventoryDAO, DocumentRenewalsDAO documentRenewalsDAO,
      FranchiseDAO franchiseDAO, PartsCategoryDAO partsCategoryDAO, NotificationSettingsDAO notificationSettingsDAO) {
    // The only step where the values carry their real types instead of the raw Provider type. They
    // are forwarded in the same order as this method's own parameters.
    return new CommonULFRepositoryImpl(context, coreDataULFService, commonULFService, updateCurrentActiveVehicleUseCase, firebaseAuth, syncDAO, organisationDAO, paymentDAO, userDAO, opVehicleDAO, vehicleDAO, groupDAO, serviceTaskDAO, expenseTaskDAO, reminderDAO, inspectionDAO, tripDAO, workOrderDAO, dtsdao, integrationDAO, inventoryDAO, documentRenewalsDAO, franchiseDAO, partsCategoryDAO, notificationSettingsDAO);
  }
}
