/*
 * Creates SignInWithEmailPasswordUseCase objects that depend on an AuthRepository delivered
 * through a Provider. The provider passed to create or to the constructor is kept unresolved.
 * get() resolves it on demand and forwards the repository to newInstance for construction.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInWithEmailPasswordUseCase_Factory implements Provider<SignInWithEmailPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SignInWithEmailPasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SignInWithEmailPasswordUseCase get() {
    // The provider is resolved on every call, and a new SignInWithEmailPasswordUseCase is returned
    // each time.
    return newInstance(authRepositoryProvider.get());
  }

  public static SignInWithEmailPasswordUseCase_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    // Providers.asDaggerProvider adapts the javax.inject.Provider, so the stored field has one
    // type for both create overloads.
    return new SignInWithEmailPasswordUseCase_Factory(
        Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static SignInWithEmailPasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new SignInWithEmailPasswordUseCase_Factory(authRepositoryProvider);
  }

  public static SignInWithEmailPasswordUseCase newInstance(AuthRepository authRepository) {
    return new SignInWithEmailPasswordUseCase(authRepository);
  }
}
