/*
 * Produces ResetPasswordUseCase objects backed by an AuthRepository that is read from a Provider.
 * Construction only stores the provider. get() resolves it and passes the repository to
 * newInstance, and newInstance is also public for callers that already hold a repository.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPasswordUseCase_Factory implements Provider<ResetPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ResetPasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // Each invocation resolves the repository provider anew and returns a new ResetPasswordUseCase
    // rather than a cached one.
    return newInstance(authRepositoryProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new ResetPasswordUseCase_Factory(Providers.asDaggerProvider(authRepositoryProvider));
  }

  // This overload passes the provider through unchanged. The javax.inject.Provider overload above wraps its
  // argument first.
  public static ResetPasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ResetPasswordUseCase_Factory(authRepositoryProvider);
  }

  // This path skips the provider entirely. Whatever AuthRepository is passed goes straight into
  // the constructor.
  public static ResetPasswordUseCase newInstance(AuthRepository authRepository) {
    return new ResetPasswordUseCase(authRepository);
  }
}
