/*
 * Sets the fcmRepository and executeTimeULFWorkerUseCase fields of a MyFirebaseMessagingService
 * instance. injectMembers pulls one value from each provider, the repository first, and writes
 * each value through a static inject helper. The helpers assign the fields directly, so those
 * fields must be visible from this package. The create overloads differ only in wrapping
 * javax.inject providers with Providers.asDaggerProvider.
 */
package ixdavel.andriod.lanteza.core.data.fcm;

import ixdavel.andriod.lanteza.core.domain.fcm.repository.FCMRepository;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteTimeULFWorkerUseCase;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyFirebaseMessagingService_MembersInjector implements dagger.MembersInjector {
  private final Provider fcmRepositoryProvider;

  private final Provider executeTimeULFWorkerUseCaseProvider;

  /**
   * Only stores the two providers; nothing is fetched until injectMembers runs.
   */
  public MyFirebaseMessagingService_MembersInjector(Provider fcmRepositoryProvider,
      Provider executeTimeULFWorkerUseCaseProvider) {
    this.fcmRepositoryProvider = fcmRepositoryProvider;
    this.executeTimeULFWorkerUseCaseProvider = executeTimeULFWorkerUseCaseProvider;
  }

  public static dagger.MembersInjector create(Provider fcmRepositoryProvider,
      Provider executeTimeULFWorkerUseCaseProvider) {
    return new MyFirebaseMessagingService_MembersInjector(fcmRepositoryProvider, executeTimeULFWorkerUseCaseProvider);
  }

  public static dagger.MembersInjector create(javax.inject.Provider fcmRepositoryProvider,
      javax.inject.Provider executeTimeULFWorkerUseCaseProvider) {
    return new MyFirebaseMessagingService_MembersInjector(Providers.asDaggerProvider(fcmRepositoryProvider), Providers.asDaggerProvider(executeTimeULFWorkerUseCaseProvider));
  }

  /**
   * Untyped entry point from dagger.MembersInjector; an argument that is not a
   * MyFirebaseMessagingService throws ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((MyFirebaseMessagingService) instance);
  }

  public void injectMembers(MyFirebaseMessagingService instance) {
    // Each call fetches fresh values from the providers, so injecting the same service twice
    // assigns whatever the providers return the second time.
    injectFcmRepository(instance, (FCMRepository) fcmRepositoryProvider.get());
    injectExecuteTimeULFWorkerUseCase(instance, (ExecuteTimeULFWorkerUseCase) executeTimeULFWorkerUseCaseProvider.get());
  }

  /**
   * Static so a field can be set with a ready value and no provider; a null argument is assigned
   * as it is.
   */
  public static void injectExecuteTimeULFWorkerUseCase(MyFirebaseMessagingService instance,
      ExecuteTimeULFWorkerUseCase executeTimeULFWorkerUseCase) {
    instance.executeTimeULFWorkerUseCase = executeTimeULFWorkerUseCase;
  }

  public static void injectFcmRepository(MyFirebaseMessagingService instance, FCMRepository fcmRepository) {
    instance.fcmRepository = fcmRepository;
  }
}
