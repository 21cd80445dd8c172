/*
 * Assembles CheckRecordExistsUseCase for Dagger from three narrower checks, one each for issues,
 * work orders and trips, each held behind its own provider. Nothing is resolved at construction.
 * get() asks all three providers for their values and passes them to newInstance, which calls the
 * constructor. The two create overloads differ only in whether the incoming providers are
 * javax.inject ones that must first be wrapped.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.issue.usecase.CheckIssueExistsUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckTripExistsUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.CheckWorkOrderExistsUseCase;

public final class CheckRecordExistsUseCase_Factory
    implements Provider<CheckRecordExistsUseCase> {
  private final Provider<CheckIssueExistsUseCase> checkIssueExistsUseCaseProvider;

  private final Provider<CheckWorkOrderExistsUseCase> checkWorkOrderExistsUseCaseProvider;

  private final Provider<CheckTripExistsUseCase> checkTripExistsUseCaseProvider;

  /**
   * The three parameters have distinct types, so a mixed-up argument order fails to compile rather
   * than wiring the wrong check into a slot.
   */
  public CheckRecordExistsUseCase_Factory(
      Provider<CheckIssueExistsUseCase> checkIssueExistsUseCaseProvider,
      Provider<CheckWorkOrderExistsUseCase> checkWorkOrderExistsUseCaseProvider,
      Provider<CheckTripExistsUseCase> checkTripExistsUseCaseProvider) {
    this.checkIssueExistsUseCaseProvider = checkIssueExistsUseCaseProvider;
    this.checkWorkOrderExistsUseCaseProvider = checkWorkOrderExistsUseCaseProvider;
    this.checkTripExistsUseCaseProvider = checkTripExistsUseCaseProvider;
  }

  public static CheckRecordExistsUseCase_Factory create(
      javax.inject.Provider<CheckIssueExistsUseCase> checkIssueExistsUseCaseProvider,
      javax.inject.Provider<CheckWorkOrderExistsUseCase> checkWorkOrderExistsUseCaseProvider,
      javax.inject.Provider<CheckTripExistsUseCase> checkTripExistsUseCaseProvider) {
    // Each of the three javax.inject providers is adapted separately before the shared constructor
    // stores them.
    return new CheckRecordExistsUseCase_Factory(
        Providers.asDaggerProvider(checkIssueExistsUseCaseProvider),
        Providers.asDaggerProvider(checkWorkOrderExistsUseCaseProvider),
        Providers.asDaggerProvider(checkTripExistsUseCaseProvider));
  }

  public static CheckRecordExistsUseCase_Factory create(
      Provider<CheckIssueExistsUseCase> checkIssueExistsUseCaseProvider,
      Provider<CheckWorkOrderExistsUseCase> checkWorkOrderExistsUseCaseProvider,
      Provider<CheckTripExistsUseCase> checkTripExistsUseCaseProvider) {
    return new CheckRecordExistsUseCase_Factory(
        checkIssueExistsUseCaseProvider,
        checkWorkOrderExistsUseCaseProvider,
        checkTripExistsUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three checks build the use case directly, with no
   * providers involved.
   */
  public static CheckRecordExistsUseCase newInstance(CheckIssueExistsUseCase checkIssueExistsUseCase,
      CheckWorkOrderExistsUseCase checkWorkOrderExistsUseCase,
      CheckTripExistsUseCase checkTripExistsUseCase) {
    return new CheckRecordExistsUseCase(
        checkIssueExistsUseCase,
        checkWorkOrderExistsUseCase,
        checkTripExistsUseCase);
  }

  @Override
  public CheckRecordExistsUseCase get() {
    // The providers are asked in argument order, issue first and trip last, and every call yields
    // a newly constructed CheckRecordExistsUseCase.
    return newInstance(
        checkIssueExistsUseCaseProvider.get(),
        checkWorkOrderExistsUseCaseProvider.get(),
        checkTripExistsUseCaseProvider.get());
  }
}
