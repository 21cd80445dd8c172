/*
 * Produces GeneratePrimaryKeyUseCase objects for Dagger, handing each one a GetUserUseCase taken
 * from the stored provider when get() is called. Both create overloads reach the same constructor,
 * and get() goes through newInstance so that construction stays in one spot.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

public final class GeneratePrimaryKeyUseCase_Factory
    implements Provider<GeneratePrimaryKeyUseCase> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  public GeneratePrimaryKeyUseCase_Factory(Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  public static GeneratePrimaryKeyUseCase_Factory create(
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new GeneratePrimaryKeyUseCase_Factory(Providers.asDaggerProvider(getUserUseCaseProvider));
  }

  public static GeneratePrimaryKeyUseCase_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new GeneratePrimaryKeyUseCase_Factory(getUserUseCaseProvider);
  }

  public static GeneratePrimaryKeyUseCase newInstance(GetUserUseCase getUserUseCase) {
    return new GeneratePrimaryKeyUseCase(getUserUseCase);
  }

  @Override
  public GeneratePrimaryKeyUseCase get() {
    // The GetUserUseCase is fetched on every call, so each new use case receives whatever the
    // provider returns at that moment.
    return newInstance(getUserUseCaseProvider.get());
  }
}
