/*
 * Injection factory for EditOrganisationUseCase. Construction records an OrganisationRepository
 * provider; get() later resolves that provider and passes the repository to newInstance, which
 * calls the use case constructor.
 */
package ixdavel.andriod.lanteza.core.domain.organisation.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;

public final class EditOrganisationUseCase_Factory implements Provider {
  private final Provider organisationRepositoryProvider;

  public EditOrganisationUseCase_Factory(Provider organisationRepositoryProvider) {
    this.organisationRepositoryProvider = organisationRepositoryProvider;
  }

  /**
   * Overload taking javax.inject.Provider, wrapped through Providers.
   */
  public static EditOrganisationUseCase_Factory create(javax.inject.Provider organisationRepositoryProvider) {
    return new EditOrganisationUseCase_Factory(
        Providers.asDaggerProvider(organisationRepositoryProvider));
  }

  /**
   * Static path that needs no factory instance, for callers already holding a repository.
   */
  public static EditOrganisationUseCase newInstance(
      OrganisationRepository organisationRepository) {
    return new EditOrganisationUseCase(organisationRepository);
  }

  /**
   * Takes a Provider directly and stores it unwrapped.
   */
  public static EditOrganisationUseCase_Factory create(Provider organisationRepositoryProvider) {
    return new EditOrganisationUseCase_Factory(organisationRepositoryProvider);
  }

  @Override
  public EditOrganisationUseCase get() {
    // Builds a fresh use case on each call; whether the repository is shared depends on the
    // provider.
    return newInstance((OrganisationRepository) organisationRepositoryProvider.get());
  }
}
