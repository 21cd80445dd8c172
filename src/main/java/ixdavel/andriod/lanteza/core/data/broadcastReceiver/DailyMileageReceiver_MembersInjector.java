/*
 * Fills the userRepository field of a DailyMileageReceiver: injectMembers takes a value from
 * userRepositoryProvider and assigns it through the static injectUserRepository.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;

public final class DailyMileageReceiver_MembersInjector implements MembersInjector<DailyMileageReceiver> {
  private final Provider<UserRepository> userRepositoryProvider;

  public DailyMileageReceiver_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<DailyMileageReceiver> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new DailyMileageReceiver_MembersInjector(userRepositoryProvider);
  }

  public static MembersInjector<DailyMileageReceiver> create(
      javax.inject.Provider<UserRepository> userRepositoryProvider) {
    return new DailyMileageReceiver_MembersInjector(Providers.asDaggerProvider(userRepositoryProvider));
  }

  @Override
  public void injectMembers(DailyMileageReceiver instance) {
    // The provider is consulted on each call, so a second injection overwrites the field with a
    // fresh lookup.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Needs no injector instance, so it can set the field on a receiver set up by hand; it assigns
   * the value as given, null included.
   */
  public static void injectUserRepository(DailyMileageReceiver instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
