package ixdavel.andriod.lanteza.core.domain.faultcode.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.faultcode.FaultCodeRepository;

/**
 * Builds a CreateIssueForMivoNoUseCase from a repository provider held for the factory's
 * lifetime.
 */
public final class CreateIssueForMivoNoUseCase_Factory implements Provider {
  private final Provider faultCodeRepositoryProvider;

  public CreateIssueForMivoNoUseCase_Factory(
      Provider faultCodeRepositoryProvider) {
    this.faultCodeRepositoryProvider = faultCodeRepositoryProvider;
  }

  @Override
  public CreateIssueForMivoNoUseCase get() {
    // The repository is fetched on every call, so each get() returns a new use case. A provider
    // yielding another type fails here with ClassCastException.
    return newInstance((FaultCodeRepository) faultCodeRepositoryProvider.get());
  }

  // Wraps the raw provider before building the factory.
  public static CreateIssueForMivoNoUseCase_Factory create(
      javax.inject.Provider faultCodeRepositoryProvider) {
    return new CreateIssueForMivoNoUseCase_Factory(
        Providers.asDaggerProvider(faultCodeRepositoryProvider));
  }

  public static CreateIssueForMivoNoUseCase_Factory create(
      Provider faultCodeRepositoryProvider) {
    return new CreateIssueForMivoNoUseCase_Factory(faultCodeRepositoryProvider);
  }

  public static CreateIssueForMivoNoUseCase newInstance(
      FaultCodeRepository faultCodeRepository) {
    return new CreateIssueForMivoNoUseCase(faultCodeRepository);
  }
}
