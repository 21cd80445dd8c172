/*
 * Assembles a GetRecordsForDashboardUseCase from five repositories: SEM, inspection, trip, fillup
 * and work order. The factory holds one provider per repository and resolves none of them until
 * get() is called. get() then asks each provider in turn, casts its result and passes all five to
 * newInstance, which invokes the use case constructor. The public constructor and both create
 * overloads produce the same stored state; they differ only in whether javax.inject.Provider
 * arguments are first adapted with Providers.asDaggerProvider.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository;
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository;
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository;

public final class GetRecordsForDashboardUseCase_Factory implements Provider {
  /**
   * The fields hold the providers in the same order as the constructor parameters and the
   * newInstance arguments, and get() relies on those three orders staying aligned.
   */
  private final Provider semRepositoryProvider;

  private final Provider inspectionRepositoryProvider;

  private final Provider tripRepositoryProvider;

  private final Provider fillupRepositoryProvider;

  private final Provider workOrderRepositoryProvider;

  /**
   * All five parameters share the type Provider, so the compiler cannot catch a reordered argument. A
   * misplaced provider shows up only as a ClassCastException in get().
   */
  public GetRecordsForDashboardUseCase_Factory(Provider semRepositoryProvider,
      Provider inspectionRepositoryProvider,
      Provider tripRepositoryProvider,
      Provider fillupRepositoryProvider,
      Provider workOrderRepositoryProvider) {
    this.semRepositoryProvider = semRepositoryProvider;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.fillupRepositoryProvider = fillupRepositoryProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
  }

  @Override
  public GetRecordsForDashboardUseCase get() {
    // Providers are read left to right, from SEM through work order. If one throws, the providers
    // after it are never consulted and no use case is built.
    return newInstance((SEMRepository) semRepositoryProvider.get(), (InspectionRepository) inspectionRepositoryProvider.get(), (TripRepository) tripRepositoryProvider.get(), (FillupRepository) fillupRepositoryProvider.get(), (WorkOrderRepository) workOrderRepositoryProvider.get());
  }

  public static GetRecordsForDashboardUseCase_Factory create(
      javax.inject.Provider semRepositoryProvider,
      javax.inject.Provider inspectionRepositoryProvider,
      javax.inject.Provider tripRepositoryProvider,
      javax.inject.Provider fillupRepositoryProvider,
      javax.inject.Provider workOrderRepositoryProvider) {
    // Each javax.inject.Provider goes through Providers.asDaggerProvider separately. The argument order must match the constructor's
    // parameter order.
    return new GetRecordsForDashboardUseCase_Factory(Providers.asDaggerProvider(semRepositoryProvider), Providers.asDaggerProvider(inspectionRepositoryProvider), Providers.asDaggerProvider(tripRepositoryProvider), Providers.asDaggerProvider(fillupRepositoryProvider), Providers.asDaggerProvider(workOrderRepositoryProvider));
  }

  public static GetRecordsForDashboardUseCase_Factory create(
      Provider semRepositoryProvider,
      Provider inspectionRepositoryProvider,
      Provider tripRepositoryProvider,
      Provider fillupRepositoryProvider,
      Provider workOrderRepositoryProvider) {
    // Passes the five providers straight to the constructor in declaration order, with no wrapping
    // or checks.
    return new GetRecordsForDashboardUseCase_Factory(semRepositoryProvider, inspectionRepositoryProvider, tripRepositoryProvider, fillupRepositoryProvider, workOrderRepositoryProvider);
  }

  public static GetRecordsForDashboardUseCase newInstance(SEMRepository semRepository,
      InspectionRepository inspectionRepository, TripRepository tripRepository,
      FillupRepository fillupRepository, WorkOrderRepository workOrderRepository) {
    // Only argument positions connect each repository to its constructor parameter, and
    // newInstance adds no validation of its own.
    return new GetRecordsForDashboardUseCase(semRepository, inspectionRepository, tripRepository, fillupRepository, workOrderRepository);
  }
}
