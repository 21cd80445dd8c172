package ixdavel.andriod.lanteza.core.data.broadcastReceiver;

import injector.MembersInjector;

import injection.Provider;
import injection.ProviderHelper;

import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;

import provider.RawProvider;

/**
 * Fills DailyMileageReceiver's userRepository field after construction, because the system
 * instantiates receivers through a no-argument constructor.
 */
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
      RawProvider<UserRepository> userRepositoryProvider) {
    return new DailyMileageReceiver_MembersInjector(ProviderHelper.asDaggerProvider(userRepositoryProvider));
  }

  @Override
  public void injectMembers(DailyMileageReceiver instance) {
    // Resolves the repository at injection time, not when this injector is created.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(DailyMileageReceiver instance,
      UserRepository userRepository) {
    // Plain field assignment with no null check; a null argument leaves the field null.
    instance.userRepository = userRepository;
  }
}
