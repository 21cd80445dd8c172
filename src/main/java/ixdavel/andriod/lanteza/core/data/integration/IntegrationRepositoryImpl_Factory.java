/*
 * Supplies a new IntegrationRepositoryImpl for Dagger on each get(), from three providers stored
 * by the constructor: context, GetVehicleUseCase and IntegrationDAO. get() resolves them in that
 * order and hands the values to newInstance. A provider that throws stops construction before the
 * later providers are called.
 */
package ixdavel.andriod.lanteza.core.data.integration;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase;

public final class IntegrationRepositoryImpl_Factory implements Provider<IntegrationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<GetVehicleUseCase> getVehicleUseCaseProvider;

  private final Provider<IntegrationDAO> integrationDAOProvider;

  /**
   * Stores the three providers without calling them, so dependencies are created only when get()
   * runs.
   */
  public IntegrationRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      Provider<IntegrationDAO> integrationDAOProvider) {
    this.contextProvider = contextProvider;
    this.getVehicleUseCaseProvider = getVehicleUseCaseProvider;
    this.integrationDAOProvider = integrationDAOProvider;
  }

  @Override
  public IntegrationRepositoryImpl get() {
    return newInstance(contextProvider.get(), getVehicleUseCaseProvider.get(), integrationDAOProvider.get());
  }

  // Wraps each raw provider before building the factory.
  public static IntegrationRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      javax.inject.Provider<IntegrationDAO> integrationDAOProvider) {
    return new IntegrationRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(getVehicleUseCaseProvider), Providers.asDaggerProvider(integrationDAOProvider));
  }

  public static IntegrationRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      Provider<IntegrationDAO> integrationDAOProvider) {
    // Passes the providers through unchanged, in the same order the constructor takes them.
    return new IntegrationRepositoryImpl_Factory(contextProvider, getVehicleUseCaseProvider, integrationDAOProvider);
  }

  /**
   * Builds the repository straight from resolved dependencies. get() routes through here, so a
   * change to the constructor's arguments is made in one place.
   */
  public static IntegrationRepositoryImpl newInstance(Context context,
      GetVehicleUseCase getVehicleUseCase, IntegrationDAO integrationDAO) {
    return new IntegrationRepositoryImpl(context, getVehicleUseCase, integrationDAO);
  }
}
