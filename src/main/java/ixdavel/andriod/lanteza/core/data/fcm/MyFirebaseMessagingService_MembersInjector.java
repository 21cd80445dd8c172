package ixdavel.andriod.lanteza.core.data.fcm;

import ixdavel.andriod.lanteza.core.domain.fcm.repository.FCMRepository;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteTimeULFWorkerUseCase;

import l6.d_2;
import l6.e_2;

/**
 * Sets fcmRepository and executeTimeULFWorkerUseCase on a MyFirebaseMessagingService. Both fields
 * are written directly from this class, so they must stay non-private.
 */
public final class MyFirebaseMessagingService_MembersInjector implements b6.a_2 {
  private final d_2 fcmRepositoryProvider;

  private final d_2 executeTimeULFWorkerUseCaseProvider;

  public MyFirebaseMessagingService_MembersInjector(d_2 fcmRepositoryProvider,
      d_2 executeTimeULFWorkerUseCaseProvider) {
    this.fcmRepositoryProvider = fcmRepositoryProvider;
    this.executeTimeULFWorkerUseCaseProvider = executeTimeULFWorkerUseCaseProvider;
  }

  public static b6.a_2 create(d_2 fcmRepositoryProvider,
      d_2 executeTimeULFWorkerUseCaseProvider) {
    return new MyFirebaseMessagingService_MembersInjector(fcmRepositoryProvider, executeTimeULFWorkerUseCaseProvider);
  }

  public static b6.a_2 create(p6.a_2 fcmRepositoryProvider,
      p6.a_2 executeTimeULFWorkerUseCaseProvider) {
    return new MyFirebaseMessagingService_MembersInjector(e_2.a(fcmRepositoryProvider), e_2.a(executeTimeULFWorkerUseCaseProvider));
  }

  public void injectMembers(Object instance) {
    // An instance of any other type throws ClassCastException.
    injectMembers((MyFirebaseMessagingService) instance);
  }

  public void injectMembers(MyFirebaseMessagingService instance) {
    // Both providers are asked again on every call. fcmRepository is assigned first. If the second
    // provider throws, fcmRepository stays set and the other field does not.
    injectFcmRepository(instance, (FCMRepository) fcmRepositoryProvider.get());
    injectExecuteTimeULFWorkerUseCase(instance, (ExecuteTimeULFWorkerUseCase) executeTimeULFWorkerUseCaseProvider.get());
  }

  public static void injectExecuteTimeULFWorkerUseCase(MyFirebaseMessagingService instance,
      ExecuteTimeULFWorkerUseCase executeTimeULFWorkerUseCase) {
    instance.executeTimeULFWorkerUseCase = executeTimeULFWorkerUseCase;
  }

  public static void injectFcmRepository(MyFirebaseMessagingService instance, FCMRepository fcmRepository) {
    instance.fcmRepository = fcmRepository;
  }
}
