/*
 * Injection factory for SendOrganisationFeedbackUseCase. It keeps an OrganisationRepository
 * provider, and on each get() it resolves the repository and builds the use case through
 * newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.organisation.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;

public final class SendOrganisationFeedbackUseCase_Factory implements Provider {
  /**
   * Declared as a raw Provider; the cast in get() turns its result into an OrganisationRepository.
   */
  private final Provider organisationRepositoryProvider;

  public SendOrganisationFeedbackUseCase_Factory(Provider organisationRepositoryProvider) {
    this.organisationRepositoryProvider = organisationRepositoryProvider;
  }

  /**
   * javax.inject.Provider overload. Both create methods end in the same constructor.
   */
  public static SendOrganisationFeedbackUseCase_Factory create(
      javax.inject.Provider organisationRepositoryProvider) {
    return new SendOrganisationFeedbackUseCase_Factory(
        Providers.asDaggerProvider(organisationRepositoryProvider));
  }

  /**
   * Constructs the use case directly from a repository; both get() and outside callers can use it.
   */
  public static SendOrganisationFeedbackUseCase newInstance(
      OrganisationRepository organisationRepository) {
    return new SendOrganisationFeedbackUseCase(organisationRepository);
  }

  public static SendOrganisationFeedbackUseCase_Factory create(
      Provider organisationRepositoryProvider) {
    return new SendOrganisationFeedbackUseCase_Factory(organisationRepositoryProvider);
  }

  @Override
  public SendOrganisationFeedbackUseCase get() {
    // Every call yields a new use case object, with the repository fetched again from the
    // provider.
    return newInstance((OrganisationRepository) organisationRepositoryProvider.get());
  }
}
