package ixdavel.andriod.lanteza.core.data.ulf.repository;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO;
import ixdavel.andriod.lanteza.core.data.weldeTra.WeldeTraDAO;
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

import p6.a_2;

/**
 * Builds a CommonULFRepositoryImpl from twenty-five providers, one for each constructor argument.
 * It keeps no instance of its own. Each call to get() asks every provider again and constructs a
 * new repository, so any sharing of instances depends on how the providers behave.
 */
public final class CommonULFRepositoryImpl_Factory implements d_2 {
  /**
   * All provider fields have the same type d_2, so the compiler cannot tell them apart. Their
   * meaning rests only on their position, and the casts in get() are the first place a mix-up
   * shows.
   */
  private final d_2 contextProvider;

  private final d_2 coreDataULFServiceProvider;

  private final d_2 commonULFServiceProvider;

  private final d_2 updateCurrentActiveVehicleUseCaseProvider;

  private final d_2 firebaseAuthProvider;

  private final d_2 syncDAOProvider;

  private final d_2 organisationDAOProvider;

  private final d_2 paymentDAOProvider;

  private final d_2 userDaoProvider;

  private final d_2 opVehicleDAOProvider;

  private final d_2 vehicleDAOProvider;

  private final d_2 groupDAOProvider;

  private final d_2 serviceTaskDAOProvider;

  private final d_2 expenseTaskDAOProvider;

  private final d_2 reminderDAOProvider;

  private final d_2 inspectionDAOProvider;

  private final d_2 tripDAOProvider;

  private final d_2 workOrderDAOProvider;

  private final d_2 dtsdaoProvider;

  private final d_2 integrationDAOProvider;

  private final d_2 inventoryDAOProvider;

  private final d_2 weldeTraDAOProvider;

  private final d_2 franchiseDAOProvider;

  private final d_2 partsCategoryDAOProvider;

  private final d_2 notificationSettingsDAOProvider;

  /**
   * Parameters must come in the same order as the fields and as newInstance's parameters. Swapping
   * two providers still compiles and only fails when get() runs, as a ClassCastException at the
   * cast. Nothing is checked here: a null provider is stored and throws NullPointerException on
   * the first get(), not at construction.
   */
  public CommonULFRepositoryImpl_Factory(d_2 contextProvider,
      d_2 coreDataULFServiceProvider,
      d_2 commonULFServiceProvider,
      d_2 updateCurrentActiveVehicleUseCaseProvider,
      d_2 firebaseAuthProvider, d_2 syncDAOProvider,
      d_2 organisationDAOProvider, d_2 paymentDAOProvider,
      d_2 userDaoProvider, d_2 opVehicleDAOProvider,
      d_2 vehicleDAOProvider, d_2 groupDAOProvider,
      d_2 serviceTaskDAOProvider,
      d_2 expenseTaskDAOProvider, d_2 reminderDAOProvider,
      d_2 inspectionDAOProvider, d_2 tripDAOProvider,
      d_2 workOrderDAOProvider, d_2 dtsdaoProvider,
      d_2 integrationDAOProvider, d_2 inventoryDAOProvider,
      d_2 weldeTraDAOProvider,
      d_2 franchiseDAOProvider, d_2 partsCategoryDAOProvider,
      d_2 notificationSettingsDAOProvider) {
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
    this.weldeTraDAOProvider = weldeTraDAOProvider;
    this.franchiseDAOProvider = franchiseDAOProvider;
    this.partsCategoryDAOProvider = partsCategoryDAOProvider;
    this.notificationSettingsDAOProvider = notificationSettingsDAOProvider;
  }

  @Override
  public CommonULFRepositoryImpl get() {
    // Java evaluates arguments left to right, so providers are resolved in declaration order, from
    // context first to notificationSettings last. Each cast is checked at run time. A provider
    // that returns the wrong type throws ClassCastException here, while a null result passes
    // through every cast into the constructor.
    return newInstance((Context) contextProvider.get(), (CoreDataULFService) coreDataULFServiceProvider.get(), (CommonULFService) commonULFServiceProvider.get(), (UpdateCurrentActiveVehicleUseCase) updateCurrentActiveVehicleUseCaseProvider.get(), (FirebaseAuth) firebaseAuthProvider.get(), (SyncDAO) syncDAOProvider.get(), (OrganisationDAO) organisationDAOProvider.get(), (PaymentDAO) paymentDAOProvider.get(), (UserDAO) userDaoProvider.get(), (OpVehicleDAO) opVehicleDAOProvider.get(), (VehicleDAO) vehicleDAOProvider.get(), (GroupDAO) groupDAOProvider.get(), (ServiceTaskDAO) serviceTaskDAOProvider.get(), (ExpenseTaskDAO) expenseTaskDAOProvider.get(), (ReminderDAO) reminderDAOProvider.get(), (InspectionDAO) inspectionDAOProvider.get(), (TripDAO) tripDAOProvider.get(), (WorkOrderDAO) workOrderDAOProvider.get(), (DTSDAO) dtsdaoProvider.get(), (IntegrationDAO) integrationDAOProvider.get(), (InventoryDAO) inventoryDAOProvider.get(), (WeldeTraDAO) weldeTraDAOProvider.get(), (FranchiseDAO) franchiseDAOProvider.get(), (PartsCategoryDAO) partsCategoryDAOProvider.get(), (NotificationSettingsDAO) notificationSettingsDAOProvider.get());
  }

  /**
   * This overload takes a_2 providers. Each one goes through e_2.a, whose result the constructor
   * accepts as d_2.
   */
  public static CommonULFRepositoryImpl_Factory create(
      a_2 contextProvider,
      a_2 coreDataULFServiceProvider,
      a_2 commonULFServiceProvider,
      a_2 updateCurrentActiveVehicleUseCaseProvider,
      a_2 firebaseAuthProvider, a_2 syncDAOProvider,
      a_2 organisationDAOProvider, a_2 paymentDAOProvider,
      a_2 userDaoProvider, a_2 opVehicleDAOProvider,
      a_2 vehicleDAOProvider, a_2 groupDAOProvider,
      a_2 serviceTaskDAOProvider,
      a_2 expenseTaskDAOProvider, a_2 reminderDAOProvider,
      a_2 inspectionDAOProvider, a_2 tripDAOProvider,
      a_2 workOrderDAOProvider, a_2 dtsdaoProvider,
      a_2 integrationDAOProvider,
      a_2 inventoryDAOProvider,
      a_2 weldeTraDAOProvider,
      a_2 franchiseDAOProvider,
      a_2 partsCategoryDAOProvider,
      a_2 notificationSettingsDAOProvider) {
    // The wrapped arguments match the parameter order one for one. Leaving one out or repeating
    // one would shift every later provider into the wrong slot.
    return new CommonULFRepositoryImpl_Factory(e_2.a(contextProvider), e_2.a(coreDataULFServiceProvider), e_2.a(commonULFServiceProvider), e_2.a(updateCurrentActiveVehicleUseCaseProvider), e_2.a(firebaseAuthProvider), e_2.a(syncDAOProvider), e_2.a(organisationDAOProvider), e_2.a(paymentDAOProvider), e_2.a(userDaoProvider), e_2.a(opVehicleDAOProvider), e_2.a(vehicleDAOProvider), e_2.a(groupDAOProvider), e_2.a(serviceTaskDAOProvider), e_2.a(expenseTaskDAOProvider), e_2.a(reminderDAOProvider), e_2.a(inspectionDAOProvider), e_2.a(tripDAOProvider), e_2.a(workOrderDAOProvider), e_2.a(dtsdaoProvider), e_2.a(integrationDAOProvider), e_2.a(inventoryDAOProvider), e_2.a(weldeTraDAOProvider), e_2.a(franchiseDAOProvider), e_2.a(partsCategoryDAOProvider), e_2.a(notificationSettingsDAOProvider));
  }

  /**
   * This overload takes providers that are already of type d_2 and stores them as given, without
   * wrapping.
   */
  public static CommonULFRepositoryImpl_Factory create(
      d_2 contextProvider,
      d_2 coreDataULFServiceProvider,
      d_2 commonULFServiceProvider,
      d_2 updateCurrentActiveVehicleUseCaseProvider,
      d_2 firebaseAuthProvider, d_2 syncDAOProvider,
      d_2 organisationDAOProvider, d_2 paymentDAOProvider,
      d_2 userDaoProvider, d_2 opVehicleDAOProvider,
      d_2 vehicleDAOProvider, d_2 groupDAOProvider,
      d_2 serviceTaskDAOProvider,
      d_2 expenseTaskDAOProvider, d_2 reminderDAOProvider,
      d_2 inspectionDAOProvider, d_2 tripDAOProvider,
      d_2 workOrderDAOProvider, d_2 dtsdaoProvider,
      d_2 integrationDAOProvider,
      d_2 inventoryDAOProvider,
      d_2 weldeTraDAOProvider,
      d_2 franchiseDAOProvider,
      d_2 partsCategoryDAOProvider,
      d_2 notificationSettingsDAOProvider) {
    return new CommonULFRepositoryImpl_Factory(contextProvider, coreDataULFServiceProvider, commonULFServiceProvider, updateCurrentActiveVehicleUseCaseProvider, firebaseAuthProvider, syncDAOProvider, organisationDAOProvider, paymentDAOProvider, userDaoProvider, opVehicleDAOProvider, vehicleDAOProvider, groupDAOProvider, serviceTaskDAOProvider, expenseTaskDAOProvider, reminderDAOProvider, inspectionDAOProvider, tripDAOProvider, workOrderDAOProvider, dtsdaoProvider, integrationDAOProvider, inventoryDAOProvider, weldeTraDAOProvider, franchiseDAOProvider, partsCategoryDAOProvider, notificationSettingsDAOProvider);
  }

  /**
   * This is the only place that calls the CommonULFRepositoryImpl constructor. Any change to that
   * constructor's parameters needs matching edits here, in get(), in both create overloads and in
   * the field list, all in the same order.
   */
  public static CommonULFRepositoryImpl newInstance(Context context,
      CoreDataULFService coreDataULFService, CommonULFService commonULFService,
      UpdateCurrentActiveVehicleUseCase updateCurrentActiveVehicleUseCase,
      FirebaseAuth firebaseAuth, SyncDAO syncDAO, OrganisationDAO organisationDAO,
      PaymentDAO paymentDAO, UserDAO userDAO, OpVehicleDAO opVehicleDAO, VehicleDAO vehicleDAO,
      GroupDAO groupDAO, ServiceTaskDAO serviceTaskDAO, ExpenseTaskDAO expenseTaskDAO,
      ReminderDAO reminderDAO, InspectionDAO inspectionDAO, TripDAO tripDAO,
      WorkOrderDAO workOrderDAO, DTSDAO dtsdao, IntegrationDAO integrationDAO,
      InventoryDAO inventoryDAO, WeldeTraDAO weldeTraDAO,
      FranchiseDAO franchiseDAO, PartsCategoryDAO partsCategoryDAO, NotificationSettingsDAO notificationSettingsDAO) {
    return new CommonULFRepositoryImpl(context, coreDataULFService, commonULFService, updateCurrentActiveVehicleUseCase, firebaseAuth, syncDAO, organisationDAO, paymentDAO, userDAO, opVehicleDAO, vehicleDAO, groupDAO, serviceTaskDAO, expenseTaskDAO, reminderDAO, inspectionDAO, tripDAO, workOrderDAO, dtsdao, integrationDAO, inventoryDAO, weldeTraDAO, franchiseDAO, partsCategoryDAO, notificationSettingsDAO);
  }
}
