/*
 * Serves GetRootImageURLUseCase objects to the injection graph. The repository provider captured
 * at construction is only queried inside get(). Its result is cast to OrganisationRepository and
 * passed through newInstance to the use case constructor.
 */
package ixdavel.andriod.lanteza.core.domain.organisation.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;

public final class GetRootImageURLUseCase_Factory implements Provider {
  private final Provider organisationRepositoryProvider;

  /**
   * Stores the provider without a null check, so a null argument only fails later in get().
   */
  public GetRootImageURLUseCase_Factory(Provider organisationRepositoryProvider) {
    this.organisationRepositoryProvider = organisationRepositoryProvider;
  }

  /**
   * Wraps the javax.inject.Provider so the stored field is always a Provider.
   */
  public static GetRootImageURLUseCase_Factory create(javax.inject.Provider organisationRepositoryProvider) {
    return new GetRootImageURLUseCase_Factory(
        Providers.asDaggerProvider(organisationRepositoryProvider));
  }

  public static GetRootImageURLUseCase newInstance(
      OrganisationRepository organisationRepository) {
    return new GetRootImageURLUseCase(organisationRepository);
  }

  /**
   * Overload for a dagger.internal.Provider, which is kept unwrapped.
   */
  public static GetRootImageURLUseCase_Factory create(Provider organisationRepositoryProvider) {
    return new GetRootImageURLUseCase_Factory(organisationRepositoryProvider);
  }

  @Override
  public GetRootImageURLUseCase get() {
    // A value of the wrong type from the raw provider throws ClassCastException at this cast.
    return newInstance((OrganisationRepository) organisationRepositoryProvider.get());
  }
}
