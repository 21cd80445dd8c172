/*
 * Produces SignUpWithEmailPasswordUseCase objects backed by an AuthRepository fetched through a
 * Provider. The factory keeps only the provider it was given. Each get() resolves that provider
 * and passes the repository to newInstance, which calls the use case constructor.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpWithEmailPasswordUseCase_Factory implements Provider<SignUpWithEmailPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SignUpWithEmailPasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SignUpWithEmailPasswordUseCase get() {
    // Each call yields a distinct SignUpWithEmailPasswordUseCase. The repository behind it is
    // whatever the provider returns on that call.
    return newInstance(authRepositoryProvider.get());
  }

  // The javax.inject.Provider variant wraps its argument with Providers. The field type stays Provider
  // either way.
  public static SignUpWithEmailPasswordUseCase_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new SignUpWithEmailPasswordUseCase_Factory(
        Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static SignUpWithEmailPasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new SignUpWithEmailPasswordUseCase_Factory(authRepositoryProvider);
  }

  // This construction path takes a ready AuthRepository. It is used by get() and can also be
  // called without a provider.
  public static SignUpWithEmailPasswordUseCase newInstance(AuthRepository authRepository) {
    return new SignUpWithEmailPasswordUseCase(authRepository);
  }
}
