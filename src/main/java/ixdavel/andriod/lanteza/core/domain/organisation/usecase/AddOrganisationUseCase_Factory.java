/*
 * Supplies AddOrganisationUseCase objects for Dagger. It stores a provider for
 * OrganisationRepository, and whenever get() is called it obtains a repository from that provider
 * and builds the use case through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.organisation.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;

public final class AddOrganisationUseCase_Factory implements Provider {
  private final Provider organisationRepositoryProvider;

  /**
   * Keeps the provider without resolving it, so the repository is looked up only at get().
   */
  public AddOrganisationUseCase_Factory(Provider organisationRepositoryProvider) {
    this.organisationRepositoryProvider = organisationRepositoryProvider;
  }

  /**
   * javax.inject.Provider input is converted so only one constructor is needed.
   */
  public static AddOrganisationUseCase_Factory create(javax.inject.Provider organisationRepositoryProvider) {
    return new AddOrganisationUseCase_Factory(
        Providers.asDaggerProvider(organisationRepositoryProvider));
  }

  public static AddOrganisationUseCase newInstance(
      OrganisationRepository organisationRepository) {
    return new AddOrganisationUseCase(organisationRepository);
  }

  public static AddOrganisationUseCase_Factory create(Provider organisationRepositoryProvider) {
    return new AddOrganisationUseCase_Factory(organisationRepositoryProvider);
  }

  @Override
  public AddOrganisationUseCase get() {
    // The cast is needed because the stored Provider is raw; a value of another type throws
    // ClassCastException here.
    return newInstance((OrganisationRepository) organisationRepositoryProvider.get());
  }
}
