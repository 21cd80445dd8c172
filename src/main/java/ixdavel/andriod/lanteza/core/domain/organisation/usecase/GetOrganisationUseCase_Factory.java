/*
 * Produces GetOrganisationUseCase instances for Dagger by resolving an OrganisationRepository from
 * its stored provider on each get() and passing it to newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.organisation.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;

public final class GetOrganisationUseCase_Factory implements Provider {
  /**
   * Declared as a raw Provider, hence the cast in get().
   */
  private final Provider organisationRepositoryProvider;

  public GetOrganisationUseCase_Factory(Provider organisationRepositoryProvider) {
    this.organisationRepositoryProvider = organisationRepositoryProvider;
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider so that one constructor serves
   * both create overloads.
   */
  public static GetOrganisationUseCase_Factory create(javax.inject.Provider organisationRepositoryProvider) {
    return new GetOrganisationUseCase_Factory(
        Providers.asDaggerProvider(organisationRepositoryProvider));
  }

  public static GetOrganisationUseCase newInstance(
      OrganisationRepository organisationRepository) {
    return new GetOrganisationUseCase(organisationRepository);
  }

  public static GetOrganisationUseCase_Factory create(Provider organisationRepositoryProvider) {
    return new GetOrganisationUseCase_Factory(organisationRepositoryProvider);
  }

  @Override
  public GetOrganisationUseCase get() {
    // Nothing is cached: every call constructs a new use case.
    return newInstance((OrganisationRepository) organisationRepositoryProvider.get());
  }
}
