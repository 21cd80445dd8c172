/*
 * Supplies SignoutUseCase objects built on an AuthRepository from a Provider. The factory stores
 * the provider at construction. get() resolves it and hands the repository to newInstance, which
 * runs the SignoutUseCase constructor.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignoutUseCase_Factory implements Provider<SignoutUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SignoutUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SignoutUseCase get() {
    // The provider is resolved again on every call, and each call returns a new SignoutUseCase.
    return newInstance(authRepositoryProvider.get());
  }

  // The javax.inject.Provider is adapted via Providers so both create overloads store the same field
  // type.
  public static SignoutUseCase_Factory create(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new SignoutUseCase_Factory(Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static SignoutUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new SignoutUseCase_Factory(authRepositoryProvider);
  }

  // This constructs the use case from an AuthRepository the caller already has, without going
  // through any provider.
  public static SignoutUseCase newInstance(AuthRepository authRepository) {
    return new SignoutUseCase(authRepository);
  }
}
