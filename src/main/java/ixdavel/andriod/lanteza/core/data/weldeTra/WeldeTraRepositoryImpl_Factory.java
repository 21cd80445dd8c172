package ixdavel.andriod.lanteza.core.data.weldeTra;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

/**
 * Builds a WeldeTraRepositoryImpl from four providers. It holds only the providers, so no
 * dependency is resolved until get() is called.
 */
public final class WeldeTraRepositoryImpl_Factory implements Provider<WeldeTraRepositoryImpl> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider;

  private final Provider<WeldeTraDAO> weldeTraDAOProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  public WeldeTraRepositoryImpl_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<WeldeTraDAO> weldeTraDAOProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.weldeTraDAOProvider = weldeTraDAOProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
  }

  @Override
  public WeldeTraRepositoryImpl get() {
    // Each call asks all four providers again, left to right in parameter order, and returns a new
    // repository. Whether the dependencies are shared between calls depends on those providers,
    // not on this class.
    return newInstance(getUserUseCaseProvider.get(), getRootImageURLUseCaseProvider.get(), weldeTraDAOProvider.get(), notificationSettingsRepositoryProvider.get());
  }

  // Wraps raw providers before building the factory
  public static WeldeTraRepositoryImpl_Factory create(
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      javax.inject.Provider<WeldeTraDAO> weldeTraDAOProvider,
      javax.inject.Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    return new WeldeTraRepositoryImpl_Factory(Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(weldeTraDAOProvider), Providers.asDaggerProvider(notificationSettingsRepositoryProvider));
  }

  /**
   * Takes the providers as given, with no wrapping, so get() later calls these same provider
   * objects.
   */
  public static WeldeTraRepositoryImpl_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<WeldeTraDAO> weldeTraDAOProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider) {
    return new WeldeTraRepositoryImpl_Factory(getUserUseCaseProvider, getRootImageURLUseCaseProvider, weldeTraDAOProvider, notificationSettingsRepositoryProvider);
  }

  /**
   * Builds the repository from already-resolved values without going through any provider. No
   * argument is null-checked here.
   */
  public static WeldeTraRepositoryImpl newInstance(GetUserUseCase getUserUseCase,
      GetRootImageURLUseCase getRootImageURLUseCase, WeldeTraDAO weldeTraDAO,
      NotificationSettingsRepository notificationSettingsRepository) {
    return new WeldeTraRepositoryImpl(getUserUseCase, getRootImageURLUseCase, weldeTraDAO, notificationSettingsRepository);
  }
}
