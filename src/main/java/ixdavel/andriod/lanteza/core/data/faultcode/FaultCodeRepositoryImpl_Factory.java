package ixdavel.andriod.lanteza.core.data.faultcode;

import android.content.Context;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.integration.remote.IntegrationService;
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoFromServerAndTelematicsUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase;

import p6.a_2;

/**
 * Builds FaultCodeRepositoryImpl from seven providers, one per constructor argument. Nothing is
 * cached here, so every get() call constructs a new repository.
 */
public final class FaultCodeRepositoryImpl_Factory implements d_2 {
  private final d_2 contextProvider;

  private final d_2 getVehicleUseCaseProvider;

  private final d_2 integrationServiceProvider;

  private final d_2 fetchAuthTokenUseCaseProvider;

  private final d_2 getUserUseCaseProvider;

  private final d_2 getMaxOdoFromServerAndTelematicsUseCaseProvider;

  private final d_2 issueDAOProvider;

  public FaultCodeRepositoryImpl_Factory(d_2 contextProvider,
      d_2 getVehicleUseCaseProvider, d_2 integrationServiceProvider,
      d_2 fetchAuthTokenUseCaseProvider, d_2 getUserUseCaseProvider,
      d_2 getMaxOdoFromServerAndTelematicsUseCaseProvider, d_2 issueDAOProvider) {
    this.contextProvider = contextProvider;
    this.getVehicleUseCaseProvider = getVehicleUseCaseProvider;
    this.integrationServiceProvider = integrationServiceProvider;
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getMaxOdoFromServerAndTelematicsUseCaseProvider = getMaxOdoFromServerAndTelematicsUseCaseProvider;
    this.issueDAOProvider = issueDAOProvider;
  }

  /**
   * Each a_2 is passed through e_2.a before being stored. All seven parameters share one type, so
   * two swapped arguments still compile.
   */
  public static FaultCodeRepositoryImpl_Factory create(a_2 contextProvider,
      a_2 getVehicleUseCaseProvider, a_2 integrationServiceProvider,
      a_2 fetchAuthTokenUseCaseProvider, a_2 getUserUseCaseProvider,
      a_2 getMaxOdoFromServerAndTelematicsUseCaseProvider, a_2 issueDAOProvider) {
    return new FaultCodeRepositoryImpl_Factory(e_2.a(contextProvider), e_2.a(getVehicleUseCaseProvider), e_2.a(integrationServiceProvider), e_2.a(fetchAuthTokenUseCaseProvider), e_2.a(getUserUseCaseProvider), e_2.a(getMaxOdoFromServerAndTelematicsUseCaseProvider), e_2.a(issueDAOProvider));
  }

  /**
   * Builds the repository directly, without providers. The argument order must match
   * FaultCodeRepositoryImpl's constructor.
   */
  public static FaultCodeRepositoryImpl newInstance(Context context,
      GetVehicleUseCase getVehicleUseCase, IntegrationService integrationService,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, GetUserUseCase getUserUseCase,
      GetMaxOdoFromServerAndTelematicsUseCase getMaxOdoFromServerAndTelematicsUseCase,
      IssueDAO issueDAO) {
    return new FaultCodeRepositoryImpl(context, getVehicleUseCase, integrationService, fetchAuthTokenUseCase, getUserUseCase, getMaxOdoFromServerAndTelematicsUseCase, issueDAO);
  }

  public static FaultCodeRepositoryImpl_Factory create(d_2 contextProvider,
      d_2 getVehicleUseCaseProvider, d_2 integrationServiceProvider,
      d_2 fetchAuthTokenUseCaseProvider, d_2 getUserUseCaseProvider,
      d_2 getMaxOdoFromServerAndTelematicsUseCaseProvider, d_2 issueDAOProvider) {
    return new FaultCodeRepositoryImpl_Factory(contextProvider, getVehicleUseCaseProvider, integrationServiceProvider, fetchAuthTokenUseCaseProvider, getUserUseCaseProvider, getMaxOdoFromServerAndTelematicsUseCaseProvider, issueDAOProvider);
  }

  @Override
  public FaultCodeRepositoryImpl get() {
    // The providers are untyped, so one bound to the wrong type throws ClassCastException here,
    // not when the factory is built. Providers are asked left to right. If one throws, the later
    // ones are never called and no repository is returned.
    return newInstance((Context) contextProvider.get(), (GetVehicleUseCase) getVehicleUseCaseProvider.get(), (IntegrationService) integrationServiceProvider.get(), (FetchAuthTokenUseCase) fetchAuthTokenUseCaseProvider.get(), (GetUserUseCase) getUserUseCaseProvider.get(), (GetMaxOdoFromServerAndTelematicsUseCase) getMaxOdoFromServerAndTelematicsUseCaseProvider.get(), (IssueDAO) issueDAOProvider.get());
  }
}
