/*
 * Builds a CommonRepositoryImpl by taking one value from each of nine stored providers and passing
 * them, in a fixed order, to its constructor. A caller can build the factory with either create
 * overload or the constructor, then call get for each repository it needs, or can skip providers
 * entirely by handing finished values to newInstance. Every get asks all nine providers again, so
 * whether the dependencies are shared or fresh is decided by the providers passed in, not by this
 * factory. The factory holds no state beyond those provider references.
 */
package ixdavel.andriod.lanteza.core.data.common;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2;
import ixdavel.andriod.lanteza.core.data.integration.remote.IntegrationService;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.integration.usecase.IntegrationProviderAndTypeUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetCurrentActiveVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase;

/**
 * Serves as a Provider of the repository, so it can sit anywhere a Provider is expected; since get
 * always goes through newInstance, each call yields a new repository object.
 */
public final class CommonRepositoryImpl_Factory implements Provider<CommonRepositoryImpl> {
  /**
   * Each provider field is final and set once in the constructor; nothing here checks for null, so
   * a null provider only fails, with a NullPointerException, when get calls it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CommonServiceV2> commonServiceV2Provider;

  private final Provider<IntegrationService> integrationServiceProvider;

  private final Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider;

  private final Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider;

  private final Provider<GetVehicleUseCase> getVehicleUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<IntegrationProviderAndTypeUseCase> integrationProviderAndTypeUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public CommonRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CommonServiceV2> commonServiceV2Provider,
      Provider<IntegrationService> integrationServiceProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<IntegrationProviderAndTypeUseCase> integrationProviderAndTypeUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.commonServiceV2Provider = commonServiceV2Provider;
    this.integrationServiceProvider = integrationServiceProvider;
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.getCurrentActiveVehicleUseCaseProvider = getCurrentActiveVehicleUseCaseProvider;
    this.getVehicleUseCaseProvider = getVehicleUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.integrationProviderAndTypeUseCaseProvider = integrationProviderAndTypeUseCaseProvider;
  }

  @Override
  public CommonRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are asked in parameter order,
    // context first; that order must match the newInstance signature exactly.
    return newInstance(contextProvider.get(), commonServiceV2Provider.get(), integrationServiceProvider.get(), fetchAuthTokenUseCaseProvider.get(), getCurrentActiveVehicleUseCaseProvider.get(), getVehicleUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), getUserUseCaseProvider.get(), integrationProviderAndTypeUseCaseProvider.get());
  }

  /**
   * This overload accepts javax.inject.Provider and wraps each one with Providers.asDaggerProvider, so the factory
   * only ever keeps Provider fields. Apart from the parameter type it matches the overload below.
   */
  public static CommonRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CommonServiceV2> commonServiceV2Provider,
      javax.inject.Provider<IntegrationService> integrationServiceProvider,
      javax.inject.Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      javax.inject.Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      javax.inject.Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<IntegrationProviderAndTypeUseCase> integrationProviderAndTypeUseCaseProvider) {
    return new CommonRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(commonServiceV2Provider), Providers.asDaggerProvider(integrationServiceProvider), Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider), Providers.asDaggerProvider(getCurrentActiveVehicleUseCaseProvider), Providers.asDaggerProvider(getVehicleUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(integrationProviderAndTypeUseCaseProvider));
  }

  /**
   * Keeps the given Provider objects as they are, without wrapping, so get calls exactly what the
   * caller supplied.
   */
  public static CommonRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<CommonServiceV2> commonServiceV2Provider,
      Provider<IntegrationService> integrationServiceProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<IntegrationProviderAndTypeUseCase> integrationProviderAndTypeUseCaseProvider) {
    return new CommonRepositoryImpl_Factory(contextProvider, commonServiceV2Provider, integrationServiceProvider, fetchAuthTokenUseCaseProvider, getCurrentActiveVehicleUseCaseProvider, getVehicleUseCaseProvider, getOrganisationUseCaseProvider, getUserUseCaseProvider, integrationProviderAndTypeUseCaseProvider);
  }

  /**
   * Builds the repository from ready values with no provider involved, for callers that already
   * hold every dependency; get funnels through here, so the constructor call exists in one place
   * only.
   */
  public static CommonRepositoryImpl newInstance(Context context,
      CommonServiceV2 commonServiceV2, IntegrationService integrationService,
      FetchAuthTokenUseCase fetchAuthTokenUseCase,
      GetCurrentActiveVehicleUseCase getCurrentActiveVehicleUseCase,
      GetVehicleUseCase getVehicleUseCase, GetOrganisationUseCase getOrganisationUseCase,
      GetUserUseCase getUserUseCase,
      IntegrationProviderAndTypeUseCase integrationProviderAndTypeUseCase) {
    // Always constructs a new object; no instance is cached or reused by this method.
    return new CommonRepositoryImpl(context, commonServiceV2, integrationService, fetchAuthTokenUseCase, getCurrentActiveVehicleUseCase, getVehicleUseCase, getOrganisationUseCase, getUserUseCase, integrationProviderAndTypeUseCase);
  }
}
