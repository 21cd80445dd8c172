/*
 * Turns an IntegrationRepository provider into a source of IntegrationProviderAndTypeUseCase
 * objects. create stores the provider in a new factory, and get() resolves one repository per call
 * and passes it to newInstance for construction.
 */
package ixdavel.andriod.lanteza.core.domain.integration.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository;

public final class IntegrationProviderAndTypeUseCase_Factory implements Provider<IntegrationProviderAndTypeUseCase> {
  /**
   * The same provider serves the whole life of the factory; only its get() result can change
   * between calls.
   */
  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  public IntegrationProviderAndTypeUseCase_Factory(
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    this.integrationRepositoryProvider = integrationRepositoryProvider;
  }

  @Override
  public IntegrationProviderAndTypeUseCase get() {
    // Resolution is deferred to this call, so creating the factory never touches the repository.
    return newInstance(integrationRepositoryProvider.get());
  }

  public static IntegrationProviderAndTypeUseCase_Factory create(
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    return new IntegrationProviderAndTypeUseCase_Factory(integrationRepositoryProvider);
  }

  public static IntegrationProviderAndTypeUseCase_Factory create(
      javax.inject.Provider<IntegrationRepository> integrationRepositoryProvider) {
    // Converts the javax.inject.Provider argument with Providers.asDaggerProvider and otherwise matches the Provider overload.
    return new IntegrationProviderAndTypeUseCase_Factory(Providers.asDaggerProvider(integrationRepositoryProvider));
  }

  /**
   * Takes the repository directly, for callers that resolved it themselves.
   */
  public static IntegrationProviderAndTypeUseCase newInstance(
      IntegrationRepository integrationRepository) {
    return new IntegrationProviderAndTypeUseCase(integrationRepository);
  }
}
