/*
 * Builds SendResetMailUseCase objects around an AuthRepository that comes from a stored Provider.
 * The factory holds only that provider. Each get() resolves it and calls newInstance, which
 * invokes the use case constructor with the repository.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendResetMailUseCase_Factory implements Provider<SendResetMailUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SendResetMailUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SendResetMailUseCase get() {
    // Every call creates a separate SendResetMailUseCase. Any sharing of the AuthRepository
    // between those objects comes from the provider, not from this factory.
    return newInstance(authRepositoryProvider.get());
  }

  // The javax.inject.Provider input is converted with Providers so the stored field always has the
  // Provider type.
  public static SendResetMailUseCase_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new SendResetMailUseCase_Factory(Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static SendResetMailUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new SendResetMailUseCase_Factory(authRepositoryProvider);
  }

  // This is a direct construction path for callers that already have a repository, with no
  // Provider lookup.
  public static SendResetMailUseCase newInstance(AuthRepository authRepository) {
    return new SendResetMailUseCase(authRepository);
  }
}
