package ixdavel.andriod.lanteza.core.domain.documentRenewal.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.documentRenewal.DocumentRenewalsRepository;

/**
 * Builds a GetPageDocumentRenewalUseCase from a document renewals repository provider,
 * constructing a new use case each time get() runs.
 */
public final class GetPageDocumentRenewalUseCase_Factory implements Provider {
  private final Provider documentRenewalsRepositoryProvider;

  /**
   * The provider is kept without a null check. A null value fails only later, with a
   * NullPointerException in get().
   */
  public GetPageDocumentRenewalUseCase_Factory(
      Provider documentRenewalsRepositoryProvider) {
    this.documentRenewalsRepositoryProvider = documentRenewalsRepositoryProvider;
  }

  @Override
  public GetPageDocumentRenewalUseCase get() {
    return newInstance((DocumentRenewalsRepository) documentRenewalsRepositoryProvider.get());
  }

  public static GetPageDocumentRenewalUseCase_Factory create(
      javax.inject.Provider documentRenewalsRepositoryProvider) {
    return new GetPageDocumentRenewalUseCase_Factory(Providers.asDaggerProvider(documentRenewalsRepositoryProvider));
  }

  public static GetPageDocumentRenewalUseCase_Factory create(
      Provider documentRenewalsRepositoryProvider) {
    return new GetPageDocumentRenewalUseCase_Factory(documentRenewalsRepositoryProvider);
  }

  public static GetPageDocumentRenewalUseCase newInstance(
      DocumentRenewalsRepository documentRenewalsRepository) {
    return new GetPageDocumentRenewalUseCase(documentRenewalsRepository);
  }
}
