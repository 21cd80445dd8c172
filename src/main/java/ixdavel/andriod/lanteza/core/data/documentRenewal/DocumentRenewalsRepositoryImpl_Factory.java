package ixdavel.andriod.lanteza.core.data.documentRenewal;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

/**
 * Builds a DocumentRenewalsRepositoryImpl from four providers. It holds only the providers, so no
 * dependency is resolved until get() is called.
 */
public final class DocumentRenewalsRepositoryImpl_Factory implements Provider<DocumentRenewalsRepositoryImpl> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider;

  private final Provider<DocumentRenewalsDAO> documentRenewalsDAOProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  public DocumentRenewalsRepositoryImpl_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<DocumentRenewalsDAO> documentRenewalsDAOProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.documentRenewalsDAOProvider = documentRenewalsDAOProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
  }

  @Override
  public DocumentRenewalsRepositoryImpl get() {
    // Each call asks all four providers again, left to right in parameter order, and returns a new
    // repository. Whether the dependencies are shared between calls depends on those providers,
    // not on this class.
    return newInstance(getUserUseCaseProvider.get(), getRootImageURLUseCaseProvider.get(), documentRenewalsDAOProvider.get(), notificationSettingsRepositoryProvider.get());
  }

  // Wraps raw providers before building the factory
  public static DocumentRenewalsRepositoryImpl_Factory create(
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      javax.inject.Provider<DocumentRenewalsDAO> documentRenewalsDAOProvider,
      javax.inject.Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    return new DocumentRenewalsRepositoryImpl_Factory(Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(documentRenewalsDAOProvider), Providers.asDaggerProvider(notificationSettingsRepositoryProvider));
  }

  /**
   * Takes the providers as given, with no wrapping, so get() later calls these same provider
   * objects.
   */
  public static DocumentRenewalsRepositoryImpl_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<DocumentRenewalsDAO> documentRenewalsDAOProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    return new DocumentRenewalsRepositoryImpl_Factory(getUserUseCaseProvider, getRootImageURLUseCaseProvider, documentRenewalsDAOProvider, notificationSettingsRepositoryProvider);
  }

  /**
   * Builds the repository from already-resolved values without going through any provider. No
   * argument is null-checked here.
   */
  public static DocumentRenewalsRepositoryImpl newInstance(GetUserUseCase getUserUseCase,
      GetRootImageURLUseCase getRootImageURLUseCase, DocumentRenewalsDAO documentRenewalsDAO,
      NotificationSettingsRepository notificationSettingsRepository) {
    return new DocumentRenewalsRepositoryImpl(getUserUseCase, getRootImageURLUseCase, documentRenewalsDAO, notificationSettingsRepository);
  }
}
