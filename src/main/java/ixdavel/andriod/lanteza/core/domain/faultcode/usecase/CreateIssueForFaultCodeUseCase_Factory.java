/*
 * Supplies CreateIssueForFaultCodeUseCase instances to Dagger. The factory keeps one provider for
 * the fault-code repository; each get() asks that provider for a repository, casts it, and passes
 * it to newInstance, so every call yields a new use case. The two create overloads differ only in
 * whether the provider is wrapped first.
 */
package ixdavel.andriod.lanteza.core.domain.faultcode.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.faultcode.FaultCodeRepository;

/**
 * Builds a CreateIssueForFaultCodeUseCase from a repository provider held for the factory's
 * lifetime.
 */
public final class CreateIssueForFaultCodeUseCase_Factory implements Provider {
  private final Provider faultCodeRepositoryProvider;

  /**
   * Only stores the provider; no repository is fetched until get() runs.
   */
  public CreateIssueForFaultCodeUseCase_Factory(
      Provider faultCodeRepositoryProvider) {
    this.faultCodeRepositoryProvider = faultCodeRepositoryProvider;
  }

  @Override
  public CreateIssueForFaultCodeUseCase get() {
    return newInstance((FaultCodeRepository) faultCodeRepositoryProvider.get());
  }

  // Wraps the raw provider before building the factory.
  public static CreateIssueForFaultCodeUseCase_Factory create(
      javax.inject.Provider faultCodeRepositoryProvider) {
    return new CreateIssueForFaultCodeUseCase_Factory(
        Providers.asDaggerProvider(faultCodeRepositoryProvider));
  }

  public static CreateIssueForFaultCodeUseCase_Factory create(
      Provider faultCodeRepositoryProvider) {
    return new CreateIssueForFaultCodeUseCase_Factory(faultCodeRepositoryProvider);
  }

  public static CreateIssueForFaultCodeUseCase newInstance(
      FaultCodeRepository faultCodeRepository) {
    return new CreateIssueForFaultCodeUseCase(faultCodeRepository);
  }
}
