/*
 * Builds SignUpPossibleUseCase objects from two dependencies, an Android Context and an
 * AuthRepository, each supplied through its own Provider. Both providers are stored at
 * construction. get() resolves both and passes them to newInstance in the order the use case
 * constructor takes them.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpPossibleUseCase_Factory implements Provider<SignUpPossibleUseCase> {
  // This holds the Context source, which is resolved on each get().
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SignUpPossibleUseCase_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SignUpPossibleUseCase get() {
    // The Context provider is resolved before the repository provider. The argument order, context
    // first, must match newInstance and the constructor.
    return newInstance(contextProvider.get(), authRepositoryProvider.get());
  }

  public static SignUpPossibleUseCase_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    // Each javax.inject.Provider is adapted separately, so both fields end up with the
    // dagger.internal.Provider type.
    return new SignUpPossibleUseCase_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static SignUpPossibleUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SignUpPossibleUseCase_Factory(contextProvider, authRepositoryProvider);
  }

  // Direct construction for callers that already have both the Context and the AuthRepository.
  public static SignUpPossibleUseCase newInstance(Context context, AuthRepository authRepository) {
    return new SignUpPossibleUseCase(context, authRepository);
  }
}
