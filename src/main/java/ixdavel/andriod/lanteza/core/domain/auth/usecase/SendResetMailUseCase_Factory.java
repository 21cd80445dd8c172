package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import providers.Provider;
import providers.ProviderHelper;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

import inject.RawProvider;

/**
 * Creates SendResetMailUseCase instances from a deferred AuthRepository source.
 */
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
    // This asks the repository provider again on every call and wraps the result in a new use
    // case.
    return newInstance(authRepositoryProvider.get());
  }

  // The RawProvider input is converted with ProviderHelper so the stored field always has the
  // Provider type.
  public static SendResetMailUseCase_Factory create(
      RawProvider<AuthRepository> authRepositoryProvider) {
    return new SendResetMailUseCase_Factory(ProviderHelper.asProvider(authRepositoryProvider));
  }

  public static SendResetMailUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new SendResetMailUseCase_Factory(authRepositoryProvider);
  }

  public static SendResetMailUseCase newInstance(AuthRepository authRepository) {
    return new SendResetMailUseCase(authRepository);
  }
}
