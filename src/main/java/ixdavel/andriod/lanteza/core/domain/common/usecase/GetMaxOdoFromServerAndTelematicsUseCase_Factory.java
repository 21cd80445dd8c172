/*
 * Hands GetMaxOdoFromServerAndTelematicsUseCase objects to Dagger, building each from a
 * CommonRepository drawn from the held provider at the moment get() runs. Both create overloads
 * converge on the same constructor, and get() delegates to newInstance, which is also callable
 * directly with a repository in hand.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.common.CommonRepository;

public final class GetMaxOdoFromServerAndTelematicsUseCase_Factory
    implements Provider<GetMaxOdoFromServerAndTelematicsUseCase> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public GetMaxOdoFromServerAndTelematicsUseCase_Factory(
      Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  public static GetMaxOdoFromServerAndTelematicsUseCase_Factory create(
      javax.inject.Provider<CommonRepository> commonRepositoryProvider) {
    // The javax.inject provider is wrapped into a Dagger provider here because the constructor
    // takes only the Dagger type.
    return new GetMaxOdoFromServerAndTelematicsUseCase_Factory(
        Providers.asDaggerProvider(commonRepositoryProvider));
  }

  public static GetMaxOdoFromServerAndTelematicsUseCase_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new GetMaxOdoFromServerAndTelematicsUseCase_Factory(commonRepositoryProvider);
  }

  public static GetMaxOdoFromServerAndTelematicsUseCase newInstance(
      CommonRepository commonRepository) {
    return new GetMaxOdoFromServerAndTelematicsUseCase(commonRepository);
  }

  @Override
  public GetMaxOdoFromServerAndTelematicsUseCase get() {
    // Nothing is cached: the repository is requested and a new use case constructed on each call.
    return newInstance(commonRepositoryProvider.get());
  }
}
