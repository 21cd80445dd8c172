/*
 * Creates SignInWithGoogleUseCase objects from an AuthRepository held behind a Provider.
 * Construction stores the provider without calling it. get() later resolves it and builds the use
 * case through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInWithGoogleUseCase_Factory implements Provider<SignInWithGoogleUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SignInWithGoogleUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SignInWithGoogleUseCase get() {
    // No result is cached here. Each call resolves the repository provider and constructs a fresh
    // SignInWithGoogleUseCase.
    return newInstance(authRepositoryProvider.get());
  }

  // This overload adapts a javax.inject.Provider with Providers. Otherwise it behaves like the Provider
  // overload below.
  public static SignInWithGoogleUseCase_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new SignInWithGoogleUseCase_Factory(Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static SignInWithGoogleUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new SignInWithGoogleUseCase_Factory(authRepositoryProvider);
  }

  // This is the shared construction step used by get(). It can also be called directly with an
  // existing AuthRepository.
  public static SignInWithGoogleUseCase newInstance(AuthRepository authRepository) {
    return new SignInWithGoogleUseCase(authRepository);
  }
}
