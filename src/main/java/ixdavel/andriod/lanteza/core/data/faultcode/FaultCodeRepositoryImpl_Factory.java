/*
 * Supplies FaultCodeRepositoryImpl instances to Dagger from seven providers. Each get() call asks
 * every provider for one value, casts it to the matching constructor parameter type and hands all
 * seven to newInstance, which calls the constructor, so every call builds a new repository.
 * Nothing is cached in the factory; whether the dependencies themselves are shared depends on the
 * providers passed in. The two create overloads differ only in whether javax.inject providers are
 * first wrapped by Providers.asDaggerProvider.
 */
package ixdavel.andriod.lanteza.core.data.faultcode;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.integration.remote.IntegrationService;
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoFromServerAndTelematicsUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase;

public final class FaultCodeRepositoryImpl_Factory implements Provider {
  /**
   * Providers are kept untyped, so the value each one returns is only checked by the cast in
   * get().
   */
  private final Provider contextProvider;

  private final Provider getVehicleUseCaseProvider;

  private final Provider integrationServiceProvider;

  private final Provider fetchAuthTokenUseCaseProvider;

  private final Provider getUserUseCaseProvider;

  private final Provider getMaxOdoFromServerAndTelematicsUseCaseProvider;

  private final Provider issueDAOProvider;

  /**
   * Only stores the providers; none is called here, so a missing or failing dependency shows up on
   * the first get(), not at construction.
   */
  public FaultCodeRepositoryImpl_Factory(Provider contextProvider,
      Provider getVehicleUseCaseProvider, Provider integrationServiceProvider,
      Provider fetchAuthTokenUseCaseProvider, Provider getUserUseCaseProvider,
      Provider getMaxOdoFromServerAndTelematicsUseCaseProvider, Provider issueDAOProvider) {
    this.contextProvider = contextProvider;
    this.getVehicleUseCaseProvider = getVehicleUseCaseProvider;
    this.integrationServiceProvider = integrationServiceProvider;
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getMaxOdoFromServerAndTelematicsUseCaseProvider = getMaxOdoFromServerAndTelematicsUseCaseProvider;
    this.issueDAOProvider = issueDAOProvider;
  }

  /**
   * Each javax.inject.Provider is passed through Providers.asDaggerProvider before being stored. All seven parameters share one type, so
   * two swapped arguments still compile.
   */
  public static FaultCodeRepositoryImpl_Factory create(javax.inject.Provider contextProvider,
      javax.inject.Provider getVehicleUseCaseProvider, javax.inject.Provider integrationServiceProvider,
      javax.inject.Provider fetchAuthTokenUseCaseProvider, javax.inject.Provider getUserUseCaseProvider,
      javax.inject.Provider getMaxOdoFromServerAndTelematicsUseCaseProvider, javax.inject.Provider issueDAOProvider) {
    return new FaultCodeRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(getVehicleUseCaseProvider), Providers.asDaggerProvider(integrationServiceProvider), Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(getMaxOdoFromServerAndTelematicsUseCaseProvider), Providers.asDaggerProvider(issueDAOProvider));
  }

  /**
   * Builds the repository straight from ready dependencies without any provider; get() routes
   * through this same call, so the constructor is invoked in one place.
   */
  public static FaultCodeRepositoryImpl newInstance(Context context,
      GetVehicleUseCase getVehicleUseCase, IntegrationService integrationService,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, GetUserUseCase getUserUseCase,
      GetMaxOdoFromServerAndTelematicsUseCase getMaxOdoFromServerAndTelematicsUseCase,
      IssueDAO issueDAO) {
    return new FaultCodeRepositoryImpl(context, getVehicleUseCase, integrationService, fetchAuthTokenUseCase, getUserUseCase, getMaxOdoFromServerAndTelematicsUseCase, issueDAO);
  }

  /**
   * For callers already holding dagger.internal.Provider values: they are stored as given, without
   * wrapping.
   */
  public static FaultCodeRepositoryImpl_Factory create(Provider contextProvider,
      Provider getVehicleUseCaseProvider, Provider integrationServiceProvider,
      Provider fetchAuthTokenUseCaseProvider, Provider getUserUseCaseProvider,
      Provider getMaxOdoFromServerAndTelematicsUseCaseProvider, Provider issueDAOProvider) {
    return new FaultCodeRepositoryImpl_Factory(contextProvider, getVehicleUseCaseProvider, integrationServiceProvider, fetchAuthTokenUseCaseProvider, getUserUseCaseProvider, getMaxOdoFromServerAndTelematicsUseCaseProvider, issueDAOProvider);
  }

  /**
   * With the raw Provider type, the interface's get() returns Object; this override narrows the
   * return type to FaultCodeRepositoryImpl.
   */
  @Override
  public FaultCodeRepositoryImpl get() {
    // Arguments are evaluated left to right, so context is fetched first and issueDAO last. If,
    // say, the third provider returns something other than an IntegrationService, its cast throws
    // ClassCastException after the first two providers have already been called and before the
    // constructor runs.
    return newInstance((Context) contextProvider.get(), (GetVehicleUseCase) getVehicleUseCaseProvider.get(), (IntegrationService) integrationServiceProvider.get(), (FetchAuthTokenUseCase) fetchAuthTokenUseCaseProvider.get(), (GetUserUseCase) getUserUseCaseProvider.get(), (GetMaxOdoFromServerAndTelematicsUseCase) getMaxOdoFromServerAndTelematicsUseCaseProvider.get(), (IssueDAO) issueDAOProvider.get());
  }
}
