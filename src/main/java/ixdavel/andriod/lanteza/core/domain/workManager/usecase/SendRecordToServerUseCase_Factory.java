package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository;
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository;
import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository;
import ixdavel.andriod.lanteza.core.domain.notification.NotificationRepository;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository;
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServicePartRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskDetailRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository;
import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository;
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository;
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository;

import p6.a_2;

/**
 * Supplies SendRecordToServerUseCase with 23 repository providers. None of them is queried when
 * the factory is built, so a missing or wrong binding shows up only on the first get(). Every
 * get() builds a new use case.
 */
public final class SendRecordToServerUseCase_Factory implements d_2 {
  private final d_2 notificationRepositoryProvider;

  private final d_2 vehicleRepositoryProvider;

  private final d_2 userRepositoryProvider;

  private final d_2 operatorVehicleRepositoryProvider;

  private final d_2 fillupRepositoryProvider;

  private final d_2 serviceRepositoryProvider;

  private final d_2 serviceTaskRepositoryProvider;

  private final d_2 serviceTaskDetailRepositoryProvider;

  private final d_2 expenseRepositoryProvider;

  private final d_2 semRepositoryProvider;

  private final d_2 tripRepositoryProvider;

  private final d_2 incomeRepositoryProvider;

  private final d_2 reminderRepositoryProvider;

  private final d_2 inspectionRepositoryProvider;

  private final d_2 issueRepositoryProvider;

  private final d_2 workOrderRepositoryProvider;

  private final d_2 organisationRepositoryProvider;

  private final d_2 paymentRepositoryProvider;

  private final d_2 dailyTimeSheetRepositoryProvider;

  private final d_2 inventoryRepositoryProvider;

  private final d_2 partsCategoryRepositoryProvider;

  private final d_2 batchesRepositoryProvider;

  private final d_2 servicePartRepositoryProvider;

  /**
   * All 23 parameters share the type d_2, so swapping two arguments still compiles. The mistake
   * surfaces only in get(), where the cast fails unless the object also implements the expected
   * repository type.
   */
  public SendRecordToServerUseCase_Factory(
      d_2 notificationRepositoryProvider,
      d_2 vehicleRepositoryProvider,
      d_2 userRepositoryProvider,
      d_2 operatorVehicleRepositoryProvider,
      d_2 fillupRepositoryProvider,
      d_2 serviceRepositoryProvider,
      d_2 serviceTaskRepositoryProvider,
      d_2 serviceTaskDetailRepositoryProvider,
      d_2 expenseRepositoryProvider,
      d_2 semRepositoryProvider,
      d_2 tripRepositoryProvider,
      d_2 incomeRepositoryProvider,
      d_2 reminderRepositoryProvider,
      d_2 inspectionRepositoryProvider,
      d_2 issueRepositoryProvider,
      d_2 workOrderRepositoryProvider,
      d_2 organisationRepositoryProvider,
      d_2 paymentRepositoryProvider,
      d_2 dailyTimeSheetRepositoryProvider,
      d_2 inventoryRepositoryProvider,
      d_2 partsCategoryRepositoryProvider,
      d_2 batchesRepositoryProvider,
      d_2 servicePartRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.operatorVehicleRepositoryProvider = operatorVehicleRepositoryProvider;
    this.fillupRepositoryProvider = fillupRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
    this.serviceTaskDetailRepositoryProvider = serviceTaskDetailRepositoryProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.semRepositoryProvider = semRepositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.incomeRepositoryProvider = incomeRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.organisationRepositoryProvider = organisationRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.dailyTimeSheetRepositoryProvider = dailyTimeSheetRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.partsCategoryRepositoryProvider = partsCategoryRepositoryProvider;
    this.batchesRepositoryProvider = batchesRepositoryProvider;
    this.servicePartRepositoryProvider = servicePartRepositoryProvider;
  }

  @Override
  public SendRecordToServerUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, from notification to service part. If one throws, the later providers are never
    // queried and no use case is built. A null result passes its cast and reaches the constructor.
    return newInstance((NotificationRepository) notificationRepositoryProvider.get(), (VehicleRepository) vehicleRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get(), (OperatorVehicleRepository) operatorVehicleRepositoryProvider.get(), (FillupRepository) fillupRepositoryProvider.get(), (ServiceRepository) serviceRepositoryProvider.get(), (ServiceTaskRepository) serviceTaskRepositoryProvider.get(), (ServiceTaskDetailRepository) serviceTaskDetailRepositoryProvider.get(), (ExpenseRepository) expenseRepositoryProvider.get(), (SEMRepository) semRepositoryProvider.get(), (TripRepository) tripRepositoryProvider.get(), (IncomeRepository) incomeRepositoryProvider.get(), (ReminderRepository) reminderRepositoryProvider.get(), (InspectionRepository) inspectionRepositoryProvider.get(), (IssueRepository) issueRepositoryProvider.get(), (WorkOrderRepository) workOrderRepositoryProvider.get(), (OrganisationRepository) organisationRepositoryProvider.get(), (PaymentRepository) paymentRepositoryProvider.get(), (DailyTimeSheetRepository) dailyTimeSheetRepositoryProvider.get(), (InventoryRepository) inventoryRepositoryProvider.get(), (PartsCategoryRepository) partsCategoryRepositoryProvider.get(), (BatchesRepository) batchesRepositoryProvider.get(), (ServicePartRepository) servicePartRepositoryProvider.get());
  }

  /**
   * Wraps every argument with e_2.a and keeps the same positional order as the d_2 overload.
   * Adding a repository needs a matching entry at the same position in both overloads, the
   * constructor, the fields, get() and newInstance.
   */
  public static SendRecordToServerUseCase_Factory create(
      a_2 notificationRepositoryProvider,
      a_2 vehicleRepositoryProvider,
      a_2 userRepositoryProvider,
      a_2 operatorVehicleRepositoryProvider,
      a_2 fillupRepositoryProvider,
      a_2 serviceRepositoryProvider,
      a_2 serviceTaskRepositoryProvider,
      a_2 serviceTaskDetailRepositoryProvider,
      a_2 expenseRepositoryProvider,
      a_2 semRepositoryProvider,
      a_2 tripRepositoryProvider,
      a_2 incomeRepositoryProvider,
      a_2 reminderRepositoryProvider,
      a_2 inspectionRepositoryProvider,
      a_2 issueRepositoryProvider,
      a_2 workOrderRepositoryProvider,
      a_2 organisationRepositoryProvider,
      a_2 paymentRepositoryProvider,
      a_2 dailyTimeSheetRepositoryProvider,
      a_2 inventoryRepositoryProvider,
      a_2 partsCategoryRepositoryProvider,
      a_2 batchesRepositoryProvider,
      a_2 servicePartRepositoryProvider) {
    // Each argument is wrapped on its own, in the same order as the parameters. Moving one wrapped
    // argument shifts which field it lands in.
    return new SendRecordToServerUseCase_Factory(e_2.a(notificationRepositoryProvider), e_2.a(vehicleRepositoryProvider), e_2.a(userRepositoryProvider), e_2.a(operatorVehicleRepositoryProvider), e_2.a(fillupRepositoryProvider), e_2.a(serviceRepositoryProvider), e_2.a(serviceTaskRepositoryProvider), e_2.a(serviceTaskDetailRepositoryProvider), e_2.a(expenseRepositoryProvider), e_2.a(semRepositoryProvider), e_2.a(tripRepositoryProvider), e_2.a(incomeRepositoryProvider), e_2.a(reminderRepositoryProvider), e_2.a(inspectionRepositoryProvider), e_2.a(issueRepositoryProvider), e_2.a(workOrderRepositoryProvider), e_2.a(organisationRepositoryProvider), e_2.a(paymentRepositoryProvider), e_2.a(dailyTimeSheetRepositoryProvider), e_2.a(inventoryRepositoryProvider), e_2.a(partsCategoryRepositoryProvider), e_2.a(batchesRepositoryProvider), e_2.a(servicePartRepositoryProvider));
  }

  /**
   * Takes providers already of type d_2 and stores them unchanged. The same ordering rule applies:
   * position, not name, decides which field each provider fills.
   */
  public static SendRecordToServerUseCase_Factory create(
      d_2 notificationRepositoryProvider,
      d_2 vehicleRepositoryProvider,
      d_2 userRepositoryProvider,
      d_2 operatorVehicleRepositoryProvider,
      d_2 fillupRepositoryProvider,
      d_2 serviceRepositoryProvider,
      d_2 serviceTaskRepositoryProvider,
      d_2 serviceTaskDetailRepositoryProvider,
      d_2 expenseRepositoryProvider,
      d_2 semRepositoryProvider,
      d_2 tripRepositoryProvider,
      d_2 incomeRepositoryProvider,
      d_2 reminderRepositoryProvider,
      d_2 inspectionRepositoryProvider,
      d_2 issueRepositoryProvider,
      d_2 workOrderRepositoryProvider,
      d_2 organisationRepositoryProvider,
      d_2 paymentRepositoryProvider,
      d_2 dailyTimeSheetRepositoryProvider,
      d_2 inventoryRepositoryProvider,
      d_2 partsCategoryRepositoryProvider,
      d_2 batchesRepositoryProvider,
      d_2 servicePartRepositoryProvider) {
    return new SendRecordToServerUseCase_Factory(notificationRepositoryProvider, vehicleRepositoryProvider, userRepositoryProvider, operatorVehicleRepositoryProvider, fillupRepositoryProvider, serviceRepositoryProvider, serviceTaskRepositoryProvider, serviceTaskDetailRepositoryProvider, expenseRepositoryProvider, semRepositoryProvider, tripRepositoryProvider, incomeRepositoryProvider, reminderRepositoryProvider, inspectionRepositoryProvider, issueRepositoryProvider, workOrderRepositoryProvider, organisationRepositoryProvider, paymentRepositoryProvider, dailyTimeSheetRepositoryProvider, inventoryRepositoryProvider, partsCategoryRepositoryProvider, batchesRepositoryProvider, servicePartRepositoryProvider);
  }

  /**
   * Builds the use case directly from repositories, with no providers involved. Here the
   * parameters have distinct interface types, so passing one repository where another is expected
   * fails to compile rather than at run time. Each call returns a new use case.
   */
  public static SendRecordToServerUseCase newInstance(
      NotificationRepository notificationRepository, VehicleRepository vehicleRepository,
      UserRepository userRepository, OperatorVehicleRepository operatorVehicleRepository,
      FillupRepository fillupRepository, ServiceRepository serviceRepository,
      ServiceTaskRepository serviceTaskRepository,
      ServiceTaskDetailRepository serviceTaskDetailRepository,
      ExpenseRepository expenseRepository, SEMRepository semRepository,
      TripRepository tripRepository, IncomeRepository incomeRepository,
      ReminderRepository reminderRepository, InspectionRepository inspectionRepository,
      IssueRepository issueRepository, WorkOrderRepository workOrderRepository,
      OrganisationRepository organisationRepository, PaymentRepository paymentRepository,
      DailyTimeSheetRepository dailyTimeSheetRepository, InventoryRepository inventoryRepository,
      PartsCategoryRepository partsCategoryRepository, BatchesRepository batchesRepository,
      ServicePartRepository servicePartRepository) {
    return new SendRecordToServerUseCase(notificationRepository, vehicleRepository, userRepository, operatorVehicleRepository, fillupRepository, serviceRepository, serviceTaskRepository, serviceTaskDetailRepository, expenseRepository, semRepository, tripRepository, incomeRepository, reminderRepository, inspectionRepository, issueRepository, workOrderRepository, organisationRepository, paymentRepository, dailyTimeSheetRepository, inventoryRepository, partsCategoryRepository, batchesRepository, servicePartRepository);
  }
}
