package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import providers.Provider;
import providers.ProviderHelper;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

import inject.RawProvider;

/**
 * Produces SignUpWithEmailPasswordUseCase on each get() from a stored AuthRepository provider.
 */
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
    // A fresh use case is returned per call, and the repository is re-resolved from the provider
    // every time.
    return newInstance(authRepositoryProvider.get());
  }

  // The RawProvider variant wraps its argument with ProviderHelper. The field type stays Provider
  // either way.
  public static SignUpWithEmailPasswordUseCase_Factory create(
      RawProvider<AuthRepository> authRepositoryProvider) {
    return new SignUpWithEmailPasswordUseCase_Factory(
        ProviderHelper.asProvider(authRepositoryProvider));
  }

  public static SignUpWithEmailPasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new SignUpWithEmailPasswordUseCase_Factory(authRepositoryProvider);
  }

  // This is the direct construction path, with no provider lookup.
  public static SignUpWithEmailPasswordUseCase newInstance(AuthRepository authRepository) {
    return new SignUpWithEmailPasswordUseCase(authRepository);
  }
}
