package ixdavel.andriod.lanteza.core.domain.organisation.usecase;

import di.Provider;
import di.ProviderHelper;

import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;

import inject.RawProvider;

public final class EditOrganisationUseCase_Factory implements Provider {
  private final Provider organisationRepositoryProvider;

  public EditOrganisationUseCase_Factory(Provider organisationRepositoryProvider) {
    this.organisationRepositoryProvider = organisationRepositoryProvider;
  }

  /**
   * Overload taking RawProvider, wrapped through ProviderHelper.
   */
  public static EditOrganisationUseCase_Factory create(RawProvider organisationRepositoryProvider) {
    return new EditOrganisationUseCase_Factory(
        ProviderHelper.asProvider(organisationRepositoryProvider));
  }

  public static EditOrganisationUseCase newInstance(
      OrganisationRepository organisationRepository) {
    return new EditOrganisationUseCase(organisationRepository);
  }

  public static EditOrganisationUseCase_Factory create(Provider organisationRepositoryProvider) {
    return new EditOrganisationUseCase_Factory(organisationRepositoryProvider);
  }

  /**
   * Nothing is cached, so each get() yields a separate use case. The cast from the untyped
   * provider throws if the bound value is not a repository.
   */
  @Override
  public EditOrganisationUseCase get() {
    return newInstance((OrganisationRepository) organisationRepositoryProvider.get());
  }
}
