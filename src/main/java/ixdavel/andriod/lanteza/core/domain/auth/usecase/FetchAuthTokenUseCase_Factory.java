/*
 * Supplies FetchAuthTokenUseCase objects that wrap an AuthRepository obtained through a stored
 * Provider. The provider is captured at construction and is not read until get() runs. get() then
 * asks it for a repository and routes that repository through newInstance to the use case
 * constructor.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchAuthTokenUseCase_Factory implements Provider<FetchAuthTokenUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public FetchAuthTokenUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public FetchAuthTokenUseCase get() {
    // Each call reads the provider again and creates a fresh FetchAuthTokenUseCase, so the factory
    // itself caches nothing.
    return newInstance(authRepositoryProvider.get());
  }

  // Accepts a javax.inject.Provider and adapts it through Providers before storing it, so get() can
  // treat both overloads the same way.
  public static FetchAuthTokenUseCase_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new FetchAuthTokenUseCase_Factory(Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static FetchAuthTokenUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new FetchAuthTokenUseCase_Factory(authRepositoryProvider);
  }

  // Callers that already hold an AuthRepository can build the use case here directly, with no
  // provider involved.
  public static FetchAuthTokenUseCase newInstance(AuthRepository authRepository) {
    return new FetchAuthTokenUseCase(authRepository);
  }
}
