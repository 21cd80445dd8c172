/*
 * Assembles SendRecordToServerUseCase objects from twenty-three repository providers, covering
 * notifications, vehicles, users, trips, service records, inventory and more. The factory keeps
 * one provider per final field. get() calls every provider in a fixed order, casts each result to
 * its repository type and passes them all by position to newInstance, which invokes the use case
 * constructor. Both create overloads and the constructor take the providers in that same order,
 * and a new use case is built on every get() call. Nothing is cached, so whether repositories are
 * shared between use cases depends on the providers alone.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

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

/**
 * The class implements the raw dagger.internal.Provider. Code that holds it through that interface
 * sees get() return Object, while code that holds this class's own type gets the narrower
 * SendRecordToServerUseCase return type of the override.
 */
public final class SendRecordToServerUseCase_Factory implements Provider {
  /**
   * The twenty-three fields below are set once in the constructor and read only in get(). Their
   * declaration order matches the parameter order of the constructor, both create overloads and
   * newInstance, which keeps the positional wiring easy to check against them.
   */
  private final Provider notificationRepositoryProvider;

  private final Provider vehicleRepositoryProvider;

  private final Provider userRepositoryProvider;

  private final Provider operatorVehicleRepositoryProvider;

  private final Provider fillupRepositoryProvider;

  private final Provider serviceRepositoryProvider;

  private final Provider serviceTaskRepositoryProvider;

  private final Provider serviceTaskDetailRepositoryProvider;

  private final Provider expenseRepositoryProvider;

  private final Provider semRepositoryProvider;

  private final Provider tripRepositoryProvider;

  private final Provider incomeRepositoryProvider;

  private final Provider reminderRepositoryProvider;

  private final Provider inspectionRepositoryProvider;

  private final Provider issueRepositoryProvider;

  private final Provider workOrderRepositoryProvider;

  private final Provider organisationRepositoryProvider;

  private final Provider paymentRepositoryProvider;

  private final Provider dailyTimeSheetRepositoryProvider;

  private final Provider inventoryRepositoryProvider;

  private final Provider partsCategoryRepositoryProvider;

  private final Provider batchesRepositoryProvider;

  private final Provider servicePartRepositoryProvider;

  /**
   * All 23 parameters share the type Provider, so swapping two arguments still compiles. The mistake
   * surfaces only in get(), where the cast fails unless the object also implements the expected
   * repository type.
   */
  public SendRecordToServerUseCase_Factory(
      Provider notificationRepositoryProvider,
      Provider vehicleRepositoryProvider,
      Provider userRepositoryProvider,
      Provider operatorVehicleRepositoryProvider,
      Provider fillupRepositoryProvider,
      Provider serviceRepositoryProvider,
      Provider serviceTaskRepositoryProvider,
      Provider serviceTaskDetailRepositoryProvider,
      Provider expenseRepositoryProvider,
      Provider semRepositoryProvider,
      Provider tripRepositoryProvider,
      Provider incomeRepositoryProvider,
      Provider reminderRepositoryProvider,
      Provider inspectionRepositoryProvider,
      Provider issueRepositoryProvider,
      Provider workOrderRepositoryProvider,
      Provider organisationRepositoryProvider,
      Provider paymentRepositoryProvider,
      Provider dailyTimeSheetRepositoryProvider,
      Provider inventoryRepositoryProvider,
      Provider partsCategoryRepositoryProvider,
      Provider batchesRepositoryProvider,
      Provider servicePartRepositoryProvider) {
    // The constructor makes no null checks and takes no defensive copies. A null provider is kept
    // as given and fails only when get() later calls it, with a NullPointerException.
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

  /**
   * Overrides Provider.get() with a narrower return type. Each call asks all twenty-three
   * providers again and produces a new use case, so the cost of one call includes whatever work
   * those providers do.
   */
  @Override
  public SendRecordToServerUseCase get() {
    // Java evaluates arguments left to right, so the providers run from notification first to
    // servicePart last. If one throws, the use case is never built, and the providers before it
    // have already been invoked. For example, if the inventory provider, the twentieth, throws,
    // the nineteen before it have run. Each cast fails with ClassCastException when a provider
    // yields an object that is not of the named repository type.
    return newInstance((NotificationRepository) notificationRepositoryProvider.get(), (VehicleRepository) vehicleRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get(), (OperatorVehicleRepository) operatorVehicleRepositoryProvider.get(), (FillupRepository) fillupRepositoryProvider.get(), (ServiceRepository) serviceRepositoryProvider.get(), (ServiceTaskRepository) serviceTaskRepositoryProvider.get(), (ServiceTaskDetailRepository) serviceTaskDetailRepositoryProvider.get(), (ExpenseRepository) expenseRepositoryProvider.get(), (SEMRepository) semRepositoryProvider.get(), (TripRepository) tripRepositoryProvider.get(), (IncomeRepository) incomeRepositoryProvider.get(), (ReminderRepository) reminderRepositoryProvider.get(), (InspectionRepository) inspectionRepositoryProvider.get(), (IssueRepository) issueRepositoryProvider.get(), (WorkOrderRepository) workOrderRepositoryProvider.get(), (OrganisationRepository) organisationRepositoryProvider.get(), (PaymentRepository) paymentRepositoryProvider.get(), (DailyTimeSheetRepository) dailyTimeSheetRepositoryProvider.get(), (InventoryRepository) inventoryRepositoryProvider.get(), (PartsCategoryRepository) partsCategoryRepositoryProvider.get(), (BatchesRepository) batchesRepositoryProvider.get(), (ServicePartRepository) servicePartRepositoryProvider.get());
  }

  /**
   * Wraps every argument with Providers.asDaggerProvider and keeps the same positional order as the Provider overload.
   * Adding a repository needs a matching entry at the same position in both overloads, the
   * constructor, the fields, get() and newInstance.
   */
  public static SendRecordToServerUseCase_Factory create(
      javax.inject.Provider notificationRepositoryProvider,
      javax.inject.Provider vehicleRepositoryProvider,
      javax.inject.Provider userRepositoryProvider,
      javax.inject.Provider operatorVehicleRepositoryProvider,
      javax.inject.Provider fillupRepositoryProvider,
      javax.inject.Provider serviceRepositoryProvider,
      javax.inject.Provider serviceTaskRepositoryProvider,
      javax.inject.Provider serviceTaskDetailRepositoryProvider,
      javax.inject.Provider expenseRepositoryProvider,
      javax.inject.Provider semRepositoryProvider,
      javax.inject.Provider tripRepositoryProvider,
      javax.inject.Provider incomeRepositoryProvider,
      javax.inject.Provider reminderRepositoryProvider,
      javax.inject.Provider inspectionRepositoryProvider,
      javax.inject.Provider issueRepositoryProvider,
      javax.inject.Provider workOrderRepositoryProvider,
      javax.inject.Provider organisationRepositoryProvider,
      javax.inject.Provider paymentRepositoryProvider,
      javax.inject.Provider dailyTimeSheetRepositoryProvider,
      javax.inject.Provider inventoryRepositoryProvider,
      javax.inject.Provider partsCategoryRepositoryProvider,
      javax.inject.Provider batchesRepositoryProvider,
      javax.inject.Provider servicePartRepositoryProvider) {
    // Wrapping happens once, when the factory is created, not on each get(). The wrapped providers
    // stored in the fields are the ones get() calls later.
    return new SendRecordToServerUseCase_Factory(Providers.asDaggerProvider(notificationRepositoryProvider), Providers.asDaggerProvider(vehicleRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(operatorVehicleRepositoryProvider), Providers.asDaggerProvider(fillupRepositoryProvider), Providers.asDaggerProvider(serviceRepositoryProvider), Providers.asDaggerProvider(serviceTaskRepositoryProvider), Providers.asDaggerProvider(serviceTaskDetailRepositoryProvider), Providers.asDaggerProvider(expenseRepositoryProvider), Providers.asDaggerProvider(semRepositoryProvider), Providers.asDaggerProvider(tripRepositoryProvider), Providers.asDaggerProvider(incomeRepositoryProvider), Providers.asDaggerProvider(reminderRepositoryProvider), Providers.asDaggerProvider(inspectionRepositoryProvider), Providers.asDaggerProvider(issueRepositoryProvider), Providers.asDaggerProvider(workOrderRepositoryProvider), Providers.asDaggerProvider(organisationRepositoryProvider), Providers.asDaggerProvider(paymentRepositoryProvider), Providers.asDaggerProvider(dailyTimeSheetRepositoryProvider), Providers.asDaggerProvider(inventoryRepositoryProvider), Providers.asDaggerProvider(partsCategoryRepositoryProvider), Providers.asDaggerProvider(batchesRepositoryProvider), Providers.asDaggerProvider(servicePartRepositoryProvider));
  }

  /**
   * Takes providers already of type Provider and stores them unchanged. The same ordering rule applies:
   * position, not name, decides which field each provider fills.
   */
  public static SendRecordToServerUseCase_Factory create(
      Provider notificationRepositoryProvider,
      Provider vehicleRepositoryProvider,
      Provider userRepositoryProvider,
      Provider operatorVehicleRepositoryProvider,
      Provider fillupRepositoryProvider,
      Provider serviceRepositoryProvider,
      Provider serviceTaskRepositoryProvider,
      Provider serviceTaskDetailRepositoryProvider,
      Provider expenseRepositoryProvider,
      Provider semRepositoryProvider,
      Provider tripRepositoryProvider,
      Provider incomeRepositoryProvider,
      Provider reminderRepositoryProvider,
      Provider inspectionRepositoryProvider,
      Provider issueRepositoryProvider,
      Provider workOrderRepositoryProvider,
      Provider organisationRepositoryProvider,
      Provider paymentRepositoryProvider,
      Provider dailyTimeSheetRepositoryProvider,
      Provider inventoryRepositoryProvider,
      Provider partsCategoryRepositoryProvider,
      Provider batchesRepositoryProvider,
      Provider servicePartRepositoryProvider) {
    // Passes the arguments straight through in unchanged order, so this overload adds nothing
    // beyond the constructor except a static entry point.
    return new SendRecordToServerUseCase_Factory(notificationRepositoryProvider, vehicleRepositoryProvider, userRepositoryProvider, operatorVehicleRepositoryProvider, fillupRepositoryProvider, serviceRepositoryProvider, serviceTaskRepositoryProvider, serviceTaskDetailRepositoryProvider, expenseRepositoryProvider, semRepositoryProvider, tripRepositoryProvider, incomeRepositoryProvider, reminderRepositoryProvider, inspectionRepositoryProvider, issueRepositoryProvider, workOrderRepositoryProvider, organisationRepositoryProvider, paymentRepositoryProvider, dailyTimeSheetRepositoryProvider, inventoryRepositoryProvider, partsCategoryRepositoryProvider, batchesRepositoryProvider, servicePartRepositoryProvider);
  }

  /**
   * Being static and taking the repositories themselves, it lets code that already holds all
   * twenty-three repositories build the use case without any provider. get() also ends here, so
   * any change to how the use case is built applies to both paths.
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
    // Arguments are forwarded by position, so the parameter order here must follow the use case
    // constructor's order exactly.
    return new SendRecordToServerUseCase(notificationRepository, vehicleRepository, userRepository, operatorVehicleRepository, fillupRepository, serviceRepository, serviceTaskRepository, serviceTaskDetailRepository, expenseRepository, semRepository, tripRepository, incomeRepository, reminderRepository, inspectionRepository, issueRepository, workOrderRepository, organisationRepository, paymentRepository, dailyTimeSheetRepository, inventoryRepository, partsCategoryRepository, batchesRepository, servicePartRepository);
  }
}
