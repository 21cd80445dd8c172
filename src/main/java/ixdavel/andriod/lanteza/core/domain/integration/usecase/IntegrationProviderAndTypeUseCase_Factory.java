package ixdavel.andriod.lanteza.core.domain.integration.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository;

import p6.a_2;

/**
 * Builds IntegrationProviderAndTypeUseCase. The name integrationRepositoryProvider refers to the
 * injected source, not the integration provider the use case deals with.
 */
public final class IntegrationProviderAndTypeUseCase_Factory implements d_2<IntegrationProviderAndTypeUseCase> {
  private final d_2<IntegrationRepository> integrationRepositoryProvider;

  public IntegrationProviderAndTypeUseCase_Factory(
      d_2<IntegrationRepository> integrationRepositoryProvider) {
    this.integrationRepositoryProvider = integrationRepositoryProvider;
  }

  @Override
  public IntegrationProviderAndTypeUseCase get() {
    // Each call fetches the repository again and constructs a separate use case.
    return newInstance(integrationRepositoryProvider.get());
  }

  public static IntegrationProviderAndTypeUseCase_Factory create(
      d_2<IntegrationRepository> integrationRepositoryProvider) {
    return new IntegrationProviderAndTypeUseCase_Factory(integrationRepositoryProvider);
  }

  public static IntegrationProviderAndTypeUseCase_Factory create(
      a_2<IntegrationRepository> integrationRepositoryProvider) {
    // Converts the a_2 argument with e_2.a and otherwise matches the d_2 overload.
    return new IntegrationProviderAndTypeUseCase_Factory(e_2.a(integrationRepositoryProvider));
  }

  public static IntegrationProviderAndTypeUseCase newInstance(
      IntegrationRepository integrationRepository) {
    return new IntegrationProviderAndTypeUseCase(integrationRepository);
  }
}
