/*
 * Produces SignUpWithGoogleUseCase objects around an AuthRepository that is obtained through a
 * stored Provider. The provider is kept unresolved until get() runs. get() then resolves it and
 * delegates construction to newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpWithGoogleUseCase_Factory implements Provider<SignUpWithGoogleUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SignUpWithGoogleUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SignUpWithGoogleUseCase get() {
    // A new SignUpWithGoogleUseCase is created per call. The provider decides whether the
    // underlying repository is the same object each time.
    return newInstance(authRepositoryProvider.get());
  }

  // This overload converts a javax.inject.Provider through Providers before delegating to the
  // constructor.
  public static SignUpWithGoogleUseCase_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new SignUpWithGoogleUseCase_Factory(Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static SignUpWithGoogleUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new SignUpWithGoogleUseCase_Factory(authRepositoryProvider);
  }

  // This lets a caller construct the use case directly from an AuthRepository it already holds.
  public static SignUpWithGoogleUseCase newInstance(AuthRepository authRepository) {
    return new SignUpWithGoogleUseCase(authRepository);
  }
}
