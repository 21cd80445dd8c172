package ixdavel.andriod.lanteza.core.domain.integration.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository;

import p6.a_2;

/**
 * Builds GetIntegrationInfoUseCase from one IntegrationRepository provider and keeps no further
 * state.
 */
public final class GetIntegrationInfoUseCase_Factory implements d_2<GetIntegrationInfoUseCase> {
  private final d_2<IntegrationRepository> integrationRepositoryProvider;

  public GetIntegrationInfoUseCase_Factory(
      d_2<IntegrationRepository> integrationRepositoryProvider) {
    // Does not call the provider. No repository is touched until get(), where a null provider
    // would throw.
    this.integrationRepositoryProvider = integrationRepositoryProvider;
  }

  @Override
  public GetIntegrationInfoUseCase get() {
    // Returns a new use case per call, each built from whatever the provider yields at that
    // moment.
    return newInstance(integrationRepositoryProvider.get());
  }

  public static GetIntegrationInfoUseCase_Factory create(
      d_2<IntegrationRepository> integrationRepositoryProvider) {
    return new GetIntegrationInfoUseCase_Factory(integrationRepositoryProvider);
  }

  public static GetIntegrationInfoUseCase_Factory create(
      a_2<IntegrationRepository> integrationRepositoryProvider) {
    return new GetIntegrationInfoUseCase_Factory(e_2.a(integrationRepositoryProvider));
  }

  public static GetIntegrationInfoUseCase newInstance(
      IntegrationRepository integrationRepository) {
    return new GetIntegrationInfoUseCase(integrationRepository);
  }
}
