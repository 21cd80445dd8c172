package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import providers.Provider;
import providers.ProviderHelper;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

import inject.RawProvider;

/**
 * Factory for SignoutUseCase. Only the repository provider is held, so creating the factory
 * resolves nothing.
 */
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
    // This returns a new SignoutUseCase on every call, wrapping the provider's current repository.
    return newInstance(authRepositoryProvider.get());
  }

  // The RawProvider is adapted via ProviderHelper so both create overloads store the same field
  // type.
  public static SignoutUseCase_Factory create(RawProvider<AuthRepository> authRepositoryProvider) {
    return new SignoutUseCase_Factory(ProviderHelper.asProvider(authRepositoryProvider));
  }

  public static SignoutUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new SignoutUseCase_Factory(authRepositoryProvider);
  }

  public static SignoutUseCase newInstance(AuthRepository authRepository) {
    return new SignoutUseCase(authRepository);
  }
}
