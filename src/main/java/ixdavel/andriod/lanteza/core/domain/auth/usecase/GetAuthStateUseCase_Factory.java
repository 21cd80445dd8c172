/*
 * Produces GetAuthStateUseCase objects from an AuthRepository supplied through a Provider. The
 * provider is stored when the factory is built, and get() then resolves it and hands the result to
 * newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAuthStateUseCase_Factory implements Provider<GetAuthStateUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public GetAuthStateUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetAuthStateUseCase get() {
    // Each call resolves the provider and constructs a new GetAuthStateUseCase. No instance is
    // kept between calls.
    return newInstance(authRepositoryProvider.get());
  }

  public static GetAuthStateUseCase_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    // Wrapping the javax.inject.Provider lets both create overloads produce a factory with the
    // same field type.
    return new GetAuthStateUseCase_Factory(Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static GetAuthStateUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new GetAuthStateUseCase_Factory(authRepositoryProvider);
  }

  public static GetAuthStateUseCase newInstance(AuthRepository authRepository) {
    return new GetAuthStateUseCase(authRepository);
  }
}
