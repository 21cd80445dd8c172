package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

import p6.a_2;

/**
 * Builds ShowDueInspectionsUseCase. Its single provider field is final and set once in the
 * constructor.
 */
public final class ShowDueInspectionsUseCase_Factory implements d_2<ShowDueInspectionsUseCase> {
  private final d_2<InspectionRepository> inspectionRepositoryProvider;

  public ShowDueInspectionsUseCase_Factory(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public ShowDueInspectionsUseCase get() {
    // Each call asks the provider for a repository and wraps it in a new use case. Nothing is
    // reused here.
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static ShowDueInspectionsUseCase_Factory create(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    return new ShowDueInspectionsUseCase_Factory(inspectionRepositoryProvider);
  }

  public static ShowDueInspectionsUseCase_Factory create(
      a_2<InspectionRepository> inspectionRepositoryProvider) {
    // Routes the a_2 argument through e_2.a so both create overloads end in the same constructor.
    return new ShowDueInspectionsUseCase_Factory(e_2.a(inspectionRepositoryProvider));
  }

  public static ShowDueInspectionsUseCase newInstance(InspectionRepository inspectionRepository) {
    return new ShowDueInspectionsUseCase(inspectionRepository);
  }
}
