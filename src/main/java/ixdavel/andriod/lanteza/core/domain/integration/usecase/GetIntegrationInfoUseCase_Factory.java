/*
 * Creates GetIntegrationInfoUseCase instances from an IntegrationRepository provider. The factory
 * stores the provider, and each get() resolves it once and constructs a new use case with the
 * result.
 */
package ixdavel.andriod.lanteza.core.domain.integration.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository;

public final class GetIntegrationInfoUseCase_Factory implements Provider<GetIntegrationInfoUseCase> {
  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  public GetIntegrationInfoUseCase_Factory(
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    this.integrationRepositoryProvider = integrationRepositoryProvider;
  }

  @Override
  public GetIntegrationInfoUseCase get() {
    // If the provider's get() throws, the exception passes straight through and no use case is
    // built.
    return newInstance(integrationRepositoryProvider.get());
  }

  public static GetIntegrationInfoUseCase_Factory create(
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    // Equivalent to calling the constructor; the factory keeps the given provider as is, without
    // wrapping.
    return new GetIntegrationInfoUseCase_Factory(integrationRepositoryProvider);
  }

  public static GetIntegrationInfoUseCase_Factory create(
      javax.inject.Provider<IntegrationRepository> integrationRepositoryProvider) {
    return new GetIntegrationInfoUseCase_Factory(Providers.asDaggerProvider(integrationRepositoryProvider));
  }

  public static GetIntegrationInfoUseCase newInstance(
      IntegrationRepository integrationRepository) {
    return new GetIntegrationInfoUseCase(integrationRepository);
  }
}
