/*
 * Produces ShowDueInspectionsUseCase objects from an InspectionRepository provider held in one
 * final field. create builds the factory, and get() fetches a repository and calls newInstance,
 * which runs the use case constructor.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

public final class ShowDueInspectionsUseCase_Factory implements Provider<ShowDueInspectionsUseCase> {
  /**
   * Null is not rejected here or in the constructor; it surfaces as a NullPointerException on the
   * first get().
   */
  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  public ShowDueInspectionsUseCase_Factory(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public ShowDueInspectionsUseCase get() {
    // No instance is reused across calls, because newInstance runs the constructor every time.
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static ShowDueInspectionsUseCase_Factory create(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new ShowDueInspectionsUseCase_Factory(inspectionRepositoryProvider);
  }

  public static ShowDueInspectionsUseCase_Factory create(
      javax.inject.Provider<InspectionRepository> inspectionRepositoryProvider) {
    // Routes the javax.inject.Provider argument through Providers.asDaggerProvider so both create overloads end in the same constructor.
    return new ShowDueInspectionsUseCase_Factory(Providers.asDaggerProvider(inspectionRepositoryProvider));
  }

  /**
   * Static and stateless, so it can be used without any factory or provider.
   */
  public static ShowDueInspectionsUseCase newInstance(InspectionRepository inspectionRepository) {
    return new ShowDueInspectionsUseCase(inspectionRepository);
  }
}
