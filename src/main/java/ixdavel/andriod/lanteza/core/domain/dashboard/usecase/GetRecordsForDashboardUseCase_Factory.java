package ixdavel.andriod.lanteza.core.domain.dashboard.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository;
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository;
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository;

import p6.a_2;

/**
 * Builds a GetRecordsForDashboardUseCase from five repository providers: SEM, inspection, trip,
 * fillup and work order.
 */
public final class GetRecordsForDashboardUseCase_Factory implements d_2 {
  private final d_2 semRepositoryProvider;

  private final d_2 inspectionRepositoryProvider;

  private final d_2 tripRepositoryProvider;

  private final d_2 fillupRepositoryProvider;

  private final d_2 workOrderRepositoryProvider;

  /**
   * All five parameters share the type d_2, so the compiler cannot catch a reordered argument. A
   * misplaced provider shows up only as a ClassCastException in get().
   */
  public GetRecordsForDashboardUseCase_Factory(d_2 semRepositoryProvider,
      d_2 inspectionRepositoryProvider,
      d_2 tripRepositoryProvider,
      d_2 fillupRepositoryProvider,
      d_2 workOrderRepositoryProvider) {
    this.semRepositoryProvider = semRepositoryProvider;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.fillupRepositoryProvider = fillupRepositoryProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
  }

  @Override
  public GetRecordsForDashboardUseCase get() {
    // The providers are read in constructor order, and each result is cast to its repository type.
    // All five reads happen before the use case is built, so one failing provider stops creation.
    return newInstance((SEMRepository) semRepositoryProvider.get(), (InspectionRepository) inspectionRepositoryProvider.get(), (TripRepository) tripRepositoryProvider.get(), (FillupRepository) fillupRepositoryProvider.get(), (WorkOrderRepository) workOrderRepositoryProvider.get());
  }

  public static GetRecordsForDashboardUseCase_Factory create(
      a_2 semRepositoryProvider,
      a_2 inspectionRepositoryProvider,
      a_2 tripRepositoryProvider,
      a_2 fillupRepositoryProvider,
      a_2 workOrderRepositoryProvider) {
    // Each a_2 goes through e_2.a separately. The argument order must match the constructor's
    // parameter order.
    return new GetRecordsForDashboardUseCase_Factory(e_2.a(semRepositoryProvider), e_2.a(inspectionRepositoryProvider), e_2.a(tripRepositoryProvider), e_2.a(fillupRepositoryProvider), e_2.a(workOrderRepositoryProvider));
  }

  public static GetRecordsForDashboardUseCase_Factory create(
      d_2 semRepositoryProvider,
      d_2 inspectionRepositoryProvider,
      d_2 tripRepositoryProvider,
      d_2 fillupRepositoryProvider,
      d_2 workOrderRepositoryProvider) {
    return new GetRecordsForDashboardUseCase_Factory(semRepositoryProvider, inspectionRepositoryProvider, tripRepositoryProvider, fillupRepositoryProvider, workOrderRepositoryProvider);
  }

  public static GetRecordsForDashboardUseCase newInstance(SEMRepository semRepository,
      InspectionRepository inspectionRepository, TripRepository tripRepository,
      FillupRepository fillupRepository, WorkOrderRepository workOrderRepository) {
    return new GetRecordsForDashboardUseCase(semRepository, inspectionRepository, tripRepository, fillupRepository, workOrderRepository);
  }
}
